package pl.ixdavo.WGSplayer;

/**
 * One bell of the day: time "HH:mm" as the server sends it, hour and min as prepareTimes reads it.
 */
class BellSwitch {
    String time;
    /**
     * Stays 0 while prepareTimes skips a bell whose time is null.
     */
    int hour;
    int min;
}
