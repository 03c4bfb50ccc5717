/*
 * Screen positions for on-screen widgets; each constant carries a fixed int from 0 to 6, so a
 * stored int can be turned back into a constant.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public enum OSDWIDGET_POS_CHOICES {
    OSDWIDGET_POS_NONE(0),
    OSDWIDGET_POS_TICKER_1(1),
    OSDWIDGET_POS_TICKER_2(2),

    OSDWIDGET_POS_BOTTOM_LEFT(3),
    OSDWIDGET_POS_BOTTOM_RIGHT(4),
    OSDWIDGET_POS_TOP_LEFT(5),
    OSDWIDGET_POS_TOP_RIGHT(6);

    private final int value;

    OSDWIDGET_POS_CHOICES(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Searches values() in turn for a matching int. An unmatched value such as 7 or -1 returns
     * OSDWIDGET_POS_NONE, never null or an exception.
     */
    public static OSDWIDGET_POS_CHOICES fromInt(int value) {
        for (OSDWIDGET_POS_CHOICES e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_NONE;
    }
}
