/*
 * On-screen widget display status, each constant carrying a fixed int.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public enum OSDWIDGTES_STATUS_CHOICES  {
    /**
     * Declaration order differs from the values: OFF is 3 while TOP_OFF and BOTTOM_OFF are 1 and
     * 2.
     */
    OSDWIDGTES_STATUS_ON(0),
    OSDWIDGTES_STATUS_OFF(3),
    OSDWIDGTES_STATUS_TOP_OFF(1),
    OSDWIDGTES_STATUS_BOTTOM_OFF(2);

    private final int value;

    OSDWIDGTES_STATUS_CHOICES(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A null input returns null. A non-null int that matches no constant, such as 7, falls back to
     * OSDWIDGTES_STATUS_ON. The == unboxes the Integer, so matching is by numeric value.
     */
    public static OSDWIDGTES_STATUS_CHOICES fromValue(Integer value) {

        if(value == null )
            return null;

        for (OSDWIDGTES_STATUS_CHOICES e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_ON;
    }
}
