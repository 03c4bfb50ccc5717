/*
 * Serializable holder for one channel's settings: content version, bells, OSD widgets, playlists,
 * widgets, media URL and ticker.
 */
package pl.ixdavo.WGSplayer;

import java.io.Serializable;
import java.util.List;

import pl.ixdavo.WGSplayer.Elements.WidgetElementWidget;

class ChannelConfig implements Serializable {

    int content_ver;
    BellsData bellsData;
    List<OSDWidgetType> osdWidgets;
    List<PlayList> playList;
    List<WidgetElementWidget> widgets;
    String mediaURL;
    Ticker ticker;


}
