/*
 * Holds the config for one widget: an OSD status, start and stop strings, an h_dow int, and loop
 * and type ints. osdWidgetsStatus has no default and stays null until assigned.
 */
package pl.ixdavo.WGSplayer.Elements;

import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGTES_STATUS_CHOICES;

public class WidgetElementConfig {

    public OSDWIDGTES_STATUS_CHOICES    osdWidgetsStatus;
    public String                       h_start = "";
    public String                       h_stop = "";
    public int                          h_dow = 0;
    public int                          skipLoop = 1;
    public int                          h_type = 0;

    public WidgetElementConfig(){
        h_start = "";
        h_stop = "";
        // 0x7F is 127, the seven low bits set; it replaces the field initializer value of 0.
        h_dow = 0x7F;   // default is always run
    }
}
