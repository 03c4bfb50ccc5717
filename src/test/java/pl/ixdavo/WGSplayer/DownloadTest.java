/*
 * End-to-end download tests. An S3StandIn bucket holds the three fixture media, and a
 * ContentServer serves a token list, a state file and channel.json from a folder. Preferences
 * point the app at both servers before DataProviderService runs. A Recorder on the EventBus
 * collects the action and progress events, and each test checks them together with the download
 * status and the cache afterward, including the texts for an empty playlist and for a missing
 * server.
 */
package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.DownoladStatus;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;
import pl.ixdavo.WGSplayer.EventBus.DownloadProgressEventBus;
import pl.ixdavo.WGSplayer.stubs.ContentServer;
import pl.ixdavo.WGSplayer.stubs.S3StandIn;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static S3StandIn s3;
    private static final Path SERVER_DATA = Paths.get("target/download-test/server");
    private ContentServer server;

    /**
     * The lists are CopyOnWriteArrayList, so events added on another thread can be read safely by
     * the test thread.
     */
    public static class Recorder {
        final List<ActionEnums> actions = new CopyOnWriteArrayList<>();
        final List<DownloadProgressEventBus> progress = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onAction(ActionEventBus event) {
            actions.add(event.action);
        }

        @Subscribe
        public void onProgress(DownloadProgressEventBus event) {
            progress.add(event);
        }
    }

    private final Recorder recorder = new Recorder();

    @BeforeClass
    public static void startS3() throws Exception {
        s3 = new S3StandIn(Paths.get("target/download-test/s3"));
        s3.createBucket("wgsmedia");
        // Each medium is stored in bucket wgsmedia under channels/demo/ followed by its name.
        for (String name : new String[]{"widget.html", "photo.png", "clip.mp4"}) {
            s3.put("wgsmedia", "channels/demo/" + name, Files.readAllBytes(Fixtures.CHANNEL.resolve(name)));
        }
    }

    @AfterClass
    public static void stopS3() {
        s3.stop();
    }

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        Files.createDirectories(SERVER_DATA);
        // tokens.txt accepts dev-1, the token set in preferences below, and state.json reports
        // content version 3.
        Files.writeString(SERVER_DATA.resolve("tokens.txt"), "dev-1\n");
        Files.writeString(SERVER_DATA.resolve("state.json"), "{\"contentVer\": 3}");
        Files.copy(Fixtures.CHANNEL.resolve("channel.json"), SERVER_DATA.resolve("channel.json"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new ContentServer(SERVER_DATA);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        // commit writes synchronously, so the URLs and token are stored before any service starts.
        prefs.edit().putString("server_url", server.url()).putString("token", "dev-1").putString("s3_endpoint", s3.endpoint()).commit();
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        // Unregistering keeps one test's recorder from receiving the next test's events.
        EventBus.getDefault().unregister(recorder);
        server.stop();
    }

    private void download() throws Exception {
        // The flag is set before the service starts, so the wait loop does not end at once; the
        // service clears it when the download ends.
        ViewDataHolder.getInstance().downloadTaskActive.set(true);
        Robolectric.buildService(DataProviderService.class, new Intent().putExtra("silentMode", false)).create().startCommand(0, 1);
        // At most 150 steps; the assert after the loop fails if the download is still running.
        for (int wait = 0; wait < 150 && ViewDataHolder.getInstance().downloadTaskActive.get(); wait++) Fixtures.step();
        assertFalse("the download ended", ViewDataHolder.getInstance().downloadTaskActive.get());
    }

    @Test
    public void startScreenShowsTheDownloadThenTheChannelPlays() throws Exception {
        MainActivity activity = Fixtures.launch().get();
        Host host = new Host(true);
        try {
            // Up to 300 rounds of host.run(100) until the channel shows; the host is stopped in
            // finally even when the assert fails.
            for (int wait = 0; wait < 300 && !MainApplication.isChannelActivityVisible(); wait++) host.run(100);
            assertTrue("the channel shows", MainApplication.isChannelActivityVisible());
        } finally {
            host.stop();
        }
        assertTrue(recorder.actions.toString(), recorder.actions.contains(ActionEnums.INFO_DOWNLOAD_STARTED));
        assertTrue(recorder.actions.contains(ActionEnums.INFO_DOWNLOAD_COMPLETED));
        // The last progress event counts 3 of 3 files finished, with the current file fully
        // downloaded.
        DownloadProgressEventBus last = recorder.progress.get(recorder.progress.size() - 1);
        assertEquals(3, last.getMaxFiles());
        assertEquals(3, last.getFinished());
        assertTrue(last.getCurrFileSize() > 0);
        assertEquals(last.getCurrFileSize(), last.getCurrFileDownloaded());
        assertTrue(new CheckCache().check());
        assertEquals(3, ViewDataHolder.getInstance().getDataLength());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ChannelFragment);
    }

    @Test
    public void aMediumMissingFromS3CountsAsFailedAndTheChannelIsNotComplete() throws Exception {
        // Pointing the playlist at missing.mp4, which is not in the bucket, makes one file fail: 2
        // finished, 1 failed, status ERROR and an incomplete cache.
        Files.writeString(SERVER_DATA.resolve("channel.json"), Files.readString(Fixtures.CHANNEL.resolve("channel.json")).replace("channels/demo/clip.mp4", "channels/demo/missing.mp4"));
        download();
        assertTrue(recorder.actions.contains(ActionEnums.INFO_DOWNLOAD_FAILED));
        assertEquals(DownoladStatus.ERROR, ViewDataHolder.getInstance().getDownloadStatus());
        DownloadProgressEventBus last = recorder.progress.get(recorder.progress.size() - 1);
        assertEquals(1, last.getFailed());
        assertEquals(2, last.getFinished());
        assertFalse(new CheckCache().check());
    }

    @Test
    public void aCorruptLocalFileIsFetchedAgain() throws Exception {
        Fixtures.placeChannel();
        File photo = new File(Fixtures.widgets(), "photo.png");
        // Only the broken photo is queued, so the first progress event counts one file; after the
        // download, its checksum matches and version 3 is cached.
        Files.write(photo.toPath(), "broken".getBytes());
        download();
        assertEquals(1, recorder.progress.get(0).getMaxFiles());
        assertTrue(Helpers.compareMd5OfFile(photo.getPath()));
        assertEquals(DownoladStatus.SUCCESS, ViewDataHolder.getInstance().getDownloadStatus());
        assertEquals(3, ViewDataHolder.getInstance().GetCachedContentVersion());
    }

    @Test
    public void anEmptyPlaylistOrNoServerShowTheirTexts() throws Exception {
        // A version-4 channel with no playlist or widgets leads to the empty-channel action and
        // the cached empty flag.
        Files.writeString(SERVER_DATA.resolve("channel.json"), "{\"content_ver\": 4, \"playList\": [], \"widgets\": []}");
        download();
        assertTrue(recorder.actions.toString(), recorder.actions.contains(ActionEnums.ACTION_SHOW_CHANNEL_EMPTY));
        assertTrue(ViewDataHolder.getInstance().GetCacheIsChannelEmpty());

        server.stop();
        // Clearing the list first means only the second run's events are checked; with the server
        // stopped, that run reports the server error.
        recorder.actions.clear();
        download();
        assertTrue(recorder.actions.toString(), recorder.actions.contains(ActionEnums.ACTION_SHOW_SERVER_ERROR));
    }
}
