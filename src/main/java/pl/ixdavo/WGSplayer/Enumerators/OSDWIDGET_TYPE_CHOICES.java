/*
 * Kinds of on-screen widgets; each constant carries a fixed int from 0 to 6, so a stored int can
 * be turned back into a constant.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public enum OSDWIDGET_TYPE_CHOICES {

    OSDWIDGET_TYPE_NONE(0),
    OSDWIDGET_TYPE_TICKER_1(1),
    OSDWIDGET_TYPE_TICKER_2(2),
    OSDWIDGET_TYPE_CLOCK_1(3),
    OSDWIDGET_TYPE_IMG_1(4),
    OSDWIDGET_TYPE_DATE_1(5),
    OSDWIDGET_TYPE_BELL_1(6);

    private final int value;

    OSDWIDGET_TYPE_CHOICES(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Searches values() in turn for a matching int. An unmatched value such as 9 returns
     * OSDWIDGET_TYPE_NONE, never null or an exception.
     */
    public static OSDWIDGET_TYPE_CHOICES fromInt(int value) {
        for (OSDWIDGET_TYPE_CHOICES e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_NONE;
    }

}
