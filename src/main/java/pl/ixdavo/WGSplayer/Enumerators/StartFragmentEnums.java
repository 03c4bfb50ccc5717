/*
 * Screens the start fragment can show: default, empty channel, download progress, network
 * unavailable, server error or corrupted data.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public enum StartFragmentEnums {
    SHOW_DEFAULT,
    SHOW_CHANNEL_EMPTY,
    SHOW_DOWNLOAD_PROGRESS,
    SHOW_NETWORK_NOT_AVAILABLE,
    SHOW_SERVER_ERROR,
    SHOW_DATA_CORRUPTED
}
