package pl.ixdavo.WGSplayer;

import pl.ixdavo.WGSplayer.Elements.WidgetElementConfig;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGTES_STATUS_CHOICES;

/**
 * One entry of the channel's playlist: which widget plays, its schedule and the OSD status.
 */
class PlayList {
    int widgetId;
    /**
     * An Integer, so the status may be missing from the JSON; fromValue then gets null.
     */
    Integer osdWidgetsStatus;
    WidgetElementConfig scheduler;

    OSDWIDGTES_STATUS_CHOICES getOsdWidgetsStatusEnum() {
        return OSDWIDGTES_STATUS_CHOICES.fromValue(osdWidgetsStatus);
    }
}
