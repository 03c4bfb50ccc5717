/*
 * Shows one fragment at a time in the content view. onCreate sets full-screen immersive flags,
 * registers on the EventBus, shows the default start screen and starts MainService. ACTION_SHOW_*
 * events then swap in the channel or a start screen in a given state. Menu requests from either
 * fragment come through handleMenuAction, which opens the dialog or posts the chosen action on the
 * bus; this activity receives ACTION_CLOSE_APP there too and finishes.
 */
package pl.ixdavo.WGSplayer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.FragmentActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.StartFragmentEnums;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;

import wgsplayer.R;

/**
 * The launcher: shows the start screen or the channel as MainService asks over the EventBus, opens
 * the menu on a touch and passes the menu's choices on to MainService.
 */
public class MainActivity extends FragmentActivity implements StartFragment.StartFragmentActionListener, ChannelFragment.ChannelFragmentActionListener {

    private AlertDialog menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        MainApplication.setStartActivity(this);
        // Registered before startService, so events MainService posts afterwards find a
        // subscriber.
        EventBus.getDefault().register(this);
        showStartFragment(StartFragmentEnums.SHOW_DEFAULT);
        startService(new Intent(this, MainService.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void showStartFragment(StartFragmentEnums action) {
        Bundle bundle = new Bundle();
        // The screen state goes to the fragment as a Serializable argument under "action".
        bundle.putSerializable("action", action);
        StartFragment fragment = new StartFragment();
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // Events can still arrive after finish; they are ignored then.
        if (isFinishing() || isDestroyed()) return;
        // replace drops the previous fragment. commitAllowingStateLoss also works after
        // onSaveInstanceState, where commit would throw, though the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread even when the event was posted from DataProviderService's worker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEventMessage(ActionEventBus msg) {
        switch (msg.action) {
            case ACTION_SHOW_CHANNEL:
                showFragment(new ChannelFragment());
                break;
            case ACTION_SHOW_START_ACTIVITY:
                showStartFragment(StartFragmentEnums.SHOW_DEFAULT);
                break;
            case ACTION_SHOW_DOWNLOAD_ACTIVITY:
                showStartFragment(StartFragmentEnums.SHOW_DOWNLOAD_PROGRESS);
                break;
            case ACTION_SHOW_NETWORK_NOT_AVAILABLE:
                showStartFragment(StartFragmentEnums.SHOW_NETWORK_NOT_AVAILABLE);
                break;
            case ACTION_SHOW_SERVER_ERROR:
                showStartFragment(StartFragmentEnums.SHOW_SERVER_ERROR);
                break;
            case ACTION_SHOW_CHANNEL_EMPTY:
                showStartFragment(StartFragmentEnums.SHOW_CHANNEL_EMPTY);
                break;
            case ACTION_SHOW_DATA_CORRUPTED:
                showStartFragment(StartFragmentEnums.SHOW_DATA_CORRUPTED);
                break;
            case ACTION_CLOSE_APP:
                finish();
                break;
            // Other actions, such as ACTION_RESTART, are left for other subscribers.
            default:
                break;
        }
    }

    @Override
    public void handleStartFragmentMesssage(FragmentActionEnums action) {
        handleMenuAction(action);
    }

    @Override
    public void handleChannelFragmentMesssage(FragmentActionEnums action) {
        handleMenuAction(action);
    }

    /**
     * MENU_MAIN opens the dialog; the other three choices only post an action on the bus.
     */
    void handleMenuAction(FragmentActionEnums action) {
        switch (action) {
            case MENU_MAIN:
                showMenu();
                break;
            case MENU_CLOSE_APP:
                EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_CLOSE_APP));
                break;
            case MENU_HARD_RESTART:
                EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_HARD_RESTART));
                break;
            case MENU_RESTART:
                EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_RESTART));
                break;
        }
    }

    /**
     * The menu's items are MENU_CLOSE_APP, MENU_HARD_RESTART and MENU_RESTART, in that order.
     */
    private void showMenu() {
        // Stops a second dialog from stacking on one that is already shown.
        if (menu != null && menu.isShowing()) return;
        menu = new AlertDialog.Builder(this)
                .setTitle(R.string.menu_title)
                .setItems(R.array.menu_items, (dialog, which) -> handleMenuAction(FragmentActionEnums.values()[which]))
                .setOnDismissListener(dialog -> MainApplication.setMenuActivityVisible(false))
                .create();
        // The flag is set before show, and the dismiss listener clears it.
        MainApplication.setMenuActivityVisible(true);
        menu.show();
    }
}
