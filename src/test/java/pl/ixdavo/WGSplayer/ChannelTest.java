/*
 * Robolectric tests of the channel path. The fixture channel passes the CheckCache check and is
 * parsed into ViewDataHolder. MainActivity then plays it while the test follows curr_widgetId, the
 * flipper's displayed child and the OSD ticker text. A second test checks which media CheckCache
 * queues for download when they are missing or changed, and how it maps the playlist into widget
 * data.
 */
package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    @Test
    public void channelPlaysItsWidgetsInPlaylistOrder() throws Exception {
        Fixtures.placeChannel();
        CheckCache cache = new CheckCache();
        assertTrue(cache.check());
        cache.parseChannel();

        MainActivity activity = Fixtures.launch().get();
        EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_SHOW_CHANNEL));
        List<Integer> shown = new ArrayList<>();
        // At most 250 steps; an id is recorded only when it differs from the last one, so a widget
        // held over several steps counts once, and negative ids are ignored.
        for (int tick = 0; tick < 250 && shown.size() < 4; tick++) {
            Fixtures.step();
            int id = ViewDataHolder.getInstance().curr_widgetId.get();
            if (id >= 0 && (shown.isEmpty() || shown.get(shown.size() - 1) != id)) {
                shown.add(id);
                // the widget's view (an image widget's is the image slot, child 2) is the flipper's current child, and shows
                CustomViewFlipper flipview = ((ChannelFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).flipview;
                assertEquals(id == 20 ? 2 : flipview.findDisplayChildByWidgetId(id), flipview.getDisplayedChild());
                assertEquals("widget " + id + " shows", View.VISIBLE, flipview.getCurrentView().getVisibility());
            }
        }
        // Ending with 10 again shows that the playlist starts over after its last widget.
        assertEquals(List.of(10, 20, 30, 10), shown);
        assertTrue(MainApplication.isChannelActivityVisible());
        OSDWidgetsView osd = activity.findViewById(wgsplayer.R.id.OSDWidgets);
        assertTrue("the ticker shows", Fixtures.texts(osd).contains("Witamy w WGS: to jest pasek informacyjny"));
        // a touch on the channel opens the menu, as on the start screen
        activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView()
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(MainApplication.isMenuActivityVisible());
    }

    @Test
    public void checkCacheQueuesMissingAndCorruptMediaOnceAndMapsThePlaylist() throws Exception {
        Fixtures.placeChannelJson();
        CheckCache cache = new CheckCache();
        assertFalse(cache.check());
        // With only channel.json in place, all three media are queued by their server paths.
        assertEquals(List.of("channels/demo/widget.html", "channels/demo/photo.png", "channels/demo/clip.mp4"), cache.getToDownoladPaths());

        Fixtures.placeChannel();
        // Other bytes in clip.mp4 make its check fail, so only that file is queued again.
        Files.write(new File(Fixtures.widgets(), "clip.mp4").toPath(), "changed".getBytes());
        cache = new CheckCache();
        assertFalse(cache.check());
        assertEquals(List.of("channels/demo/clip.mp4"), cache.getToDownoladPaths());

        Fixtures.placeMedium("clip.mp4");
        cache = new CheckCache();
        assertTrue(cache.check());
        // After every file passes, the content version from channel.json, 3, is reported.
        assertEquals(3, cache.getContentVersion());
        cache.parseChannel();
        ArrayList<WidgetElement> data = ViewDataHolder.getInstance().getData();
        assertEquals(3, data.size());
        // The HTML widget keeps its placeholder, the image's directPath points into the widgets
        // folder, and the third widget's duration is 2000.
        assertTrue(data.get(0).widget.HTMLTemplate.contains("[[paramId=1]]"));
        assertEquals(new File(Fixtures.widgets(), "photo.png").getPath(), data.get(1).widget.directPath);
        assertEquals(pl.ixdavo.WGSplayer.Enumerators.OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_BOTTOM_OFF, data.get(1).confWidget.osdWidgetsStatus);
        assertEquals(2000, data.get(2).widget.duration);

        Files.write(new File(Fixtures.widgets(), "channel.json").toPath(), new byte[0]);
        assertFalse("an empty channel.json is no channel", new CheckCache().check());
        // After a failed check on an empty channel.json, the checkingCache flag is back to false.
        assertFalse(ViewDataHolder.getInstance().checkingCache.get());
    }
}
