/*
 * Shared table of int and String constants for the player: build config names, logo choices, image
 * size limits, download kinds, widget and media type codes, heartbeat and message codes, player
 * states and timing values. Callers compare plain ints against these, so each value must stay
 * stable once stored or exchanged.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public class Defs {

    public static final String BUILD_DEV_CONFIG_IIYAMA = "Iiyama";
    public static final String BUILD_DEV_CONFIG_ANDROIDOS = "AndoidOS";

    public static final String DEBUG_LOG_PREFIX = " DBG ";

    public static final int LOGO_WGS = 1;
    public static final int LOGO_EKRANYONLINE = 2;

    public static final String UNKNOWN_DEVICE_ID = "unknown";

    /**
     * Upper bounds on image size: 1920 wide by 1080 high.
     */
    public static final int IMG_MAX_WIDTH = 1920;
    public static final int IMG_MAX_HEIGHT = 1080;

    public static final int DOWNLOAD_TYPE_REMOTE = 1;
    public static final int DOWNLOAD_TYPE_LOCAL = 2;
    
    /**
     * The same numbers 0, 1, 5 and 90 are listed beside WidgetElementWidget.widgetType, so the two
     * must change together.
     */
    public static final int WIDGET_TYPE_NONE = 0;  
    public static final int WIDGET_TYPE_HTML = 1;  
    public static final int WIDGET_TYPE_VIDEO = 5;  
    public static final int WIDGET_TYPE_IMG = 90;  

    /**
     * Media type codes are a separate set from widget type codes: image is 3 here but 90 as a
     * widget type.
     */
    public static final int MEDIA_TYPE_NONE = 0;
    public static final int MEDIA_TYPE_TEMPL = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_IMG = 3;
    public static final int MEDIA_TYPE_FONT = 4;
    
    public static final int MEDIA_TYPE_JS = 40;

    public static final int HB_RESTART = 5;
    public static final int HB_STORE_ERR = 6;

    public static final int HB_MSG_DATA = 7;
    public static final int HB_STOP = 9;

    public static final int HB_IS_AUTHORIZED = 4;


    /**
     * Message codes 1, 2 and 8 do not collide with the HB_ codes 4 to 7 and 9.
     */
    public static final int MSG_DATA_HEARTBEAT = 2;
    public static final int MSG_TX_ERR = 1;
    public static final int MSG_DATA_HB_KEEPALIVE = 8;


    public static final int PLAYER_STATE_BROADCASTING = 1;
    public static final int PLAYER_STATE_ON_ERROR = 2;
    public static final int PLAYER_STATE_DOWNLOADING = 3;
    public static final int PLAYER_STATE_UPGRADING = 4;

    /**
     * Each of the four timing values below is 180000.
     */
    public static final int HB_PROCESS_SILENCE_TIME = 180000;
    public static final int HB_PROCESS_BOOUP_TIME = 180000;

    public final static int MAIN_PROCESS_SILENCE_TIME = 180000;

    public final static int MAIN_PROCESS_BOOUP_TIME = 180000;

}
