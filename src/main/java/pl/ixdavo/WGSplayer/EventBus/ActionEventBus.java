package pl.ixdavo.WGSplayer.EventBus;

import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;

/**
 * An action posted on the EventBus between MainActivity, MainService, DataProviderService and the
 * fragments.
 */
public class ActionEventBus {
    /**
     * Final, so every subscriber sees the same action.
     */
    public final ActionEnums action;

    public ActionEventBus(ActionEnums action) {
        this.action = action;
    }
}
