/*
 * Three screen areas for widgets: bottom, top left, top right.
 */
package pl.ixdavo.WGSplayer;

public enum ScreenWidgetContainers {
    MAIN_BOTTOM,
    MAIN_TOP_LEFT,
    MAIN_TOP_RIGHT
}
