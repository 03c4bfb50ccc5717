package pl.ixdavo.WGSplayer;

import java.util.List;

/**
 * The bells of the channel: their times and the days they ring on. dow has bit 0 for Monday up to
 * bit 6 for Sunday, as the server sends it; androidDOW has bit (Calendar.DAY_OF_WEEK - 1), so bit
 * 0 is Sunday.
 */
class BellsData {
    int dow;
    int androidDOW;
    List<BellSwitch> bellSwitches;

    void prepareTimes() {
        // Rebuilt from zero, so calling prepareTimes again gives the same mask.
        androidDOW = 0;
        for (int day = 0; day < 7; day++) {
            // Monday (day 0) moves to bit 1 and Sunday (day 6) to bit 0, so dow 65 gives
            // androidDOW 3.
            if ((dow & (1 << day)) != 0) androidDOW |= 1 << ((day + 1) % 7);
        }
        if (bellSwitches == null) return;
        for (BellSwitch bell : bellSwitches) {
            if (bell.time == null) continue;
            Integer minutes = MainApplication.splitAndCountMinute(bell.time);
            // For example "07:30" gives 450 minutes, so hour 7 and min 30.
            bell.hour = minutes / 60;
            bell.min = minutes % 60;
        }
    }
}
