/*
 * Runs the app's main loop end to end against a local ContentServer: each test launches
 * MainActivity through Fixtures, lets Host start the services the app asks for and advance the
 * looper, and checks the start screen's status text, the stored error code, DataProviderService
 * starts and the su commands logged to SU_LOG. The server's replies are steered by rewriting
 * tokens.txt and state.json in the temporary folder while the app runs. host.heartbeat.beat()
 * forces a heartbeat instead of waiting for the next one. Statics are reset before each test, and
 * tearDown stops MainService's thread, the heartbeat and the server.
 */
package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import pl.ixdavo.WGSplayer.Enumerators.Defs;
import pl.ixdavo.WGSplayer.Enumerators.FragmentActionEnums;
import pl.ixdavo.WGSplayer.stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainLoopTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;
    private Host host;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // The server accepts only tokens listed here, so "dev-1" must match the token put into the
        // preferences below.
        Files.writeString(folder.getRoot().toPath().resolve("tokens.txt"), "dev-1\n");
        Files.writeString(folder.getRoot().toPath().resolve("state.json"), "{\"contentVer\": 3}");
        server = new ContentServer(folder.getRoot().toPath());
        prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        // error_token 0 means no stored error waits for the server's confirmation.
        prefs.edit().putString("server_url", server.url()).putString("token", "dev-1").putInt("error_token", 0).commit();
        // The log is cleared so a reboot logged by an earlier test cannot satisfy this test's
        // assertions.
        Files.deleteIfExists(suLog());
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) host.stop();
        server.stop();
    }

    private static Path suLog() {
        // SU_LOG must be set in the test environment, or Paths.get receives null.
        return Paths.get(System.getenv("SU_LOG"));
    }

    private static String su() throws Exception {
        // An absent log reads as no su command run.
        return Files.exists(suLog()) ? Files.readString(suLog()) : "";
    }

    private static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(wgsplayer.R.id.warningView)).getText().toString();
    }

    @Test
    public void heartbeatShowsServerAndAuthorizationOnTheStartScreen() throws Exception {
        CommonHelpers.saveErrorCode(1, 1);
        MainActivity activity = Fixtures.launch().get();
        // The heartbeat binder is registered only after launch; the app binds to it during the run
        // that follows.
        host = new Host(true);
        host.run(3000);
        assertTrue(status(activity), status(activity).contains("połączenie z serwerem: OK"));
        assertTrue(status(activity), status(activity).contains("autoryzacja: OK"));
        assertEquals("the stored error went to the server", 1, server.lastHeartbeat().get("error_1_code").getAsInt());
        assertEquals("and its confirmation cleared it", 0, prefs.getInt("error_token", -1));

        // A token missing from tokens.txt: the server still answers, but the device counts as not
        // authorized.
        prefs.edit().putString("token", "stolen").commit();
        host.heartbeat.beat();
        host.run(2000);
        assertTrue(status(activity), status(activity).contains("połączenie z serwerem: OK"));
        assertTrue(status(activity), status(activity).contains("autoryzacja: brak"));

        // With the server down, the next beat gets no answer at all, so the connection status
        // fails too.
        server.stop();
        host.heartbeat.beat();
        host.run(2000);
        assertTrue(status(activity), status(activity).contains("połączenie z serwerem: brak"));
    }

    /** a touch on the screen opens the menu; the item is clicked */
    private static void chooseFromTheMenu(MainActivity activity, FragmentActionEnums item) {
        // The menu opens on any touch of the fragment's view; (10, 10) is merely a point inside
        // it.
        android.view.View screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(MainApplication.isMenuActivityVisible());
        android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Items are clicked by the enum's ordinal, so the menu's item order must match
        // FragmentActionEnums' declaration order.
        org.robolectric.Shadows.shadowOf(menu).clickOnItem(item.ordinal());
        // Runs the click's work before the menu's visibility flag is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(MainApplication.isMenuActivityVisible());
    }

    @Test
    public void restartsFromTheServerAndTheMenu() throws Exception {
        MainActivity activity = Fixtures.launch().get();
        host = new Host(true);
        host.run(4000);
        // Each pass through INIT starts DataProviderService once, so its start count tracks
        // restarts.
        assertEquals("INIT fetched the channel once", 1, host.dataProviderStarts);

        chooseFromTheMenu(activity, FragmentActionEnums.MENU_RESTART);
        host.run(4000);
        assertEquals("the restart went through INIT again", 2, host.dataProviderStarts);

        // The restart flag is served only until the next rewrite, so a single beat triggers a
        // single restart.
        Files.writeString(folder.getRoot().toPath().resolve("state.json"), "{\"contentVer\": 3, \"restart\": true}");
        host.heartbeat.beat();
        host.run(6000);
        Files.writeString(folder.getRoot().toPath().resolve("state.json"), "{\"contentVer\": 3}");
        host.heartbeat.beat();
        // ">=" allows for a further beat that may have reached the server before state.json was
        // rewritten.
        assertTrue("the server's restart went through INIT again", host.dataProviderStarts >= 3);
        // (a device without an id, with no eth0 here, restarts at every INIT)
        if (!CommonHelpers.getDeviceId().equals(Defs.UNKNOWN_DEVICE_ID)) assertFalse(su().contains("reboot"));

        host.run(3000);  // past INIT, which drops the flags raised before it
        // Puts a channel.json back in place so the hard restart's clearing of the widgets can be
        // seen.
        Fixtures.placeChannelJson();
        chooseFromTheMenu(activity, FragmentActionEnums.MENU_HARD_RESTART);
        host.run(4000);
        assertTrue(su(), su().contains("su -c reboot now"));
        assertFalse("the hard restart cleared the widgets", Files.exists(Fixtures.widgets().toPath().resolve("channel.json")));

        chooseFromTheMenu(activity, FragmentActionEnums.MENU_CLOSE_APP);
        host.run(2000);
        assertTrue(activity.isFinishing());
        // Closing the app ends MainService's loop; join waits up to 3 s for its thread.
        host.mainLoop.join(3000);
        assertFalse("MainService stopped", host.mainLoop.isAlive());
    }

    @Test
    public void noKeepaliveFor180SecondsRestartsTheDevice() throws Exception {
        Fixtures.launch();
        // Without HeartbeatService's binder no keepalive ever arrives.
        host = new Host(false);
        host.run(2000);
        assertEquals(0, prefs.getInt("error_1_code", 0));
        // Moves only the looper's clock 181 s forward, just past the 180 s limit, without waiting
        // that long in real time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        host.run(2000);
        assertTrue(su(), su().contains("su -c reboot now"));
        // The forced restart first stored error code 1.
        assertEquals(1, prefs.getInt("error_1_code", 0));
        assertFalse(host.mainLoop.isAlive());
    }

    @Test
    public void heartbeatAnswersCarryTheServerStateOrTheFailure() throws Exception {
        // Every field the heartbeat can carry is set, to check that each is copied into the
        // answer's Bundle.
        Files.writeString(folder.getRoot().toPath().resolve("state.json"), "{\"contentVer\": 7, \"restart\": false, \"clearAndRestart\": true,"
                + " \"upgrade\": true, \"upgradeKey\": \"apk/player.apk\", \"upgradeFile\": \"wgsmedia/apk/player.apk\","
                + " \"tv_timer\": true, \"tv_on\": 420, \"tv_off\": 1320, \"tv_dow\": 31, \"time_synchronized\": true, \"logoType\": 2}");
        // Calls report() directly, without an activity, and reads its Message: what says success
        // or failure, and obj holds the state.
        Message answer = host().heartbeat.report();
        Bundle state = (Bundle) answer.obj;
        assertEquals(Defs.MSG_DATA_HEARTBEAT, answer.what);
        assertEquals(7, state.getInt("contentVer"));
        assertTrue(state.getBoolean("clearAndRestart") && state.getBoolean("upgrade") && state.getBoolean("tv_timer"));
        assertEquals("wgsmedia/apk/player.apk", state.getString("upgradeFile"));
        assertEquals(420, state.getInt("tv_on"));
        assertTrue(state.getBoolean("isAuthorized") && state.getBoolean("isServerResp"));

        prefs.edit().putString("token", "unknown").commit();
        answer = host.heartbeat.report();
        assertEquals(Defs.MSG_TX_ERR, answer.what);
        // The server answered, but it rejected the token.
        assertTrue(((Bundle) answer.obj).getBoolean("isServerResp"));
        assertFalse(((Bundle) answer.obj).getBoolean("isAuthorized"));

        server.stop();
        answer = host.heartbeat.report();
        assertEquals(Defs.MSG_TX_ERR, answer.what);
        assertFalse(((Bundle) answer.obj).getBoolean("isServerResp"));
    }

    private Host host() {
        // Kept in the field so tearDown stops it.
        host = new Host(true);
        return host;
    }
}
