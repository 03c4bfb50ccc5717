/*
 * Menu actions: close the app, hard restart, restart, or return to the main menu.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public enum FragmentActionEnums {
    MENU_CLOSE_APP,
    MENU_HARD_RESTART,
    MENU_RESTART,
    MENU_MAIN
}
