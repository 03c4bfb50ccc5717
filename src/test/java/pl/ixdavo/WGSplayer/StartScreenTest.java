/*
 * Exercises the start screen without Host or a server: MainActivity is built and set up directly,
 * and each test drives the screen by posting ActionEventBus and DownloadProgressEventBus events on
 * the default EventBus. The main looper is idled after each post before the views are read.
 * Fixtures.reset gives each test a new EventBus and ViewDataHolder, and tearDown takes the
 * activity through pause, stop and destroy so its fragment and timers end.
 */
package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;
import pl.ixdavo.WGSplayer.EventBus.DownloadProgressEventBus;

import wgsplayer.R;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work queued during setup, such as the start fragment's first updates.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsVersionReasonAndStartsMainService() {
        MainActivity activity = start();
        // The version string is compared literally, so this test must change whenever the app's
        // version does.
        assertEquals("8.2.2511061323", text(activity, R.id.appVersion));
        assertEquals(activity.getString(R.string.start_string), text(activity, R.id.textView));
        // Robolectric only records started services; the first one recorded is MainService, and it
        // is not run here.
        assertEquals(MainService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachShowActionShowsItsReason() {
        MainActivity activity = start();
        // Each row pairs an action with the string resource the main text should show afterwards.
        // START comes last so the final case returns the screen to its opening text.
        Object[][] cases = {
                {ActionEnums.ACTION_SHOW_DOWNLOAD_ACTIVITY, R.string.data_load},
                {ActionEnums.ACTION_SHOW_NETWORK_NOT_AVAILABLE, R.string.no_internet},
                {ActionEnums.ACTION_SHOW_SERVER_ERROR, R.string.server_error},
                {ActionEnums.ACTION_SHOW_DATA_CORRUPTED, R.string.broken_data},
                {ActionEnums.ACTION_SHOW_CHANNEL_EMPTY, R.string.empty_channel},
                {ActionEnums.ACTION_SHOW_START_ACTIVITY, R.string.start_string},
        };
        for (Object[] c : cases) {
            EventBus.getDefault().post(new ActionEventBus((ActionEnums) c[0]));
            // The post's effect reaches the views only once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
            // The action's name labels the failing case.
            assertEquals(c[0].toString(), activity.getString((Integer) c[1]), text(activity, R.id.textView));
        }
        // Posted after the START case, so the bars have to reappear from the start screen's
        // layout.
        EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_SHOW_DOWNLOAD_ACTIVITY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spinner).getVisibility());
    }

    @Test
    public void downloadProgressMovesTheBarsAndShowsFailures() throws Exception {
        MainActivity activity = start();
        EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_SHOW_DOWNLOAD_ACTIVITY));
        shadowOf(Looper.getMainLooper()).idle();
        // The last argument 400 of 1000 fills the byte bar. The third argument, 2, is the failure
        // count that appears in tipView.
        EventBus.getDefault().post(new DownloadProgressEventBus(5, 3, 2, 1000, 400));
        shadowOf(Looper.getMainLooper()).idle();
        ProgressBar files = activity.findViewById(R.id.progressBar);
        ProgressBar bytes = activity.findViewById(R.id.progressBar2);
        // The file bar's maximum comes out at 4 from these arguments, not at the first argument,
        // 5.
        assertEquals(4, files.getMax());
        assertEquals(3, files.getProgress());
        assertEquals(1000, bytes.getMax());
        assertEquals(400, bytes.getProgress());
        assertEquals(activity.getString(R.string.failed_downloads) + "2", text(activity, R.id.tipView));
    }

    @Test
    public void statusPanelShowsTheServerAndAuthorization() throws Exception {
        // Set before start so the panel's first render already reads these flags.
        ViewDataHolder.getInstance().setIsServerRespond(true);
        ViewDataHolder.getInstance().setIsAuthorized(false);
        MainActivity activity = start();
        // The timer runs on its own thread, so real time must pass before its post reaches the
        // main looper.
        Thread.sleep(300);  // the panel's timer posts to the UI thread
        shadowOf(Looper.getMainLooper()).idle();
        String status = text(activity, R.id.warningView);
        assertTrue(status, status.contains("sieć: OK"));
        assertTrue(status, status.contains("połączenie z serwerem: OK"));
        assertTrue(status, status.contains("autoryzacja: brak"));
        assertTrue(text(activity, R.id.clockViewWarning).startsWith("czas systemowy: OK"));

        // the panel's timer ends with the fragment's view
        StartFragment fragment = (StartFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // commitNow destroys the fragment's view synchronously, which is meant to end the panel's
        // timer.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after the detach; any later timer post would write the status text back.
        fragment.warningView.setText("");
        // Real time for further timer ticks, which the following idle would run if the timer were
        // still alive.
        Thread.sleep(1700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", fragment.warningView.getText().toString());
    }
}
