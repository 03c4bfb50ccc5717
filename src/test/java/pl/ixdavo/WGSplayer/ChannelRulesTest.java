/*
 * Robolectric tests of the channel's choices. Some tests fill the ViewDataHolder singleton and run
 * SwitchWidgetTask on its own thread to record which data index it picks. One test reads the bell
 * countdown from the OSD of a launched MainActivity. Others check OSD corner visibility as the
 * status changes, check that a TickerAnimator restart keeps its pace, and check the clamping of
 * Ticker props. Dates are built relative to today, so the schedules hold on any day, and
 * Fixtures.reset clears the shared state before each test.
 */
package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pl.ixdavo.WGSplayer.Elements.SwitchWidget;
import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_POS_CHOICES;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGTES_STATUS_CHOICES;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;

/**
 * The rules the channel rests on: which widget the schedule lets play, the bell's next time and the
 * ticker's props.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRulesTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /**
     * Returns today's date moved by offset days, in yyyy-MM-dd form, followed by a space and the
     * given time; for example, offset -1 with "08:00:00" gives yesterday's date at 08:00:00.
     */
    private static String day(int offset, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return DAY.format(c.getTime()) + " " + time;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so (d + 5) % 7 maps Monday (2) to bit
     * 0 and Sunday (1) to bit 6; a Wednesday (4) gives 9 % 7 = 2, which is 4, and 0x7F sets all
     * seven days.
     */
    private static int mondayFirstBit(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, dayOffset);
        return 1 << ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    /**
     * These tests use h_type 0 with empty times as a widget with no limits, h_type 1 with a start
     * and a stop, and h_type 2 with a date range plus a day-of-week mask.
     */
    private static WidgetElement widget(int hType, String start, String stop, int dow, int skipLoop) {
        WidgetElement element = new WidgetElement();
        element.widget.widgetType = 1;
        element.widget.HTMLTemplate = "<p>widget</p>";
        element.confWidget.h_type = hType;
        element.confWidget.h_start = start;
        element.confWidget.h_stop = stop;
        element.confWidget.h_dow = dow;
        element.confWidget.skipLoop = skipLoop;
        return element;
    }

    /**
     * Polls every 100 ms, at most 100 times (about 10 s). Each time widgetReady is set, it records
     * ready_dataHolderIdx and clears the flag so the next pick counts as new. A shorter list than
     * count comes back when time runs out, and the equality check then fails.
     */
    private static List<Integer> chosen(int count) throws InterruptedException {
        SwitchWidget switchWidget = new SwitchWidget();
        new Thread(new SwitchWidgetTask(switchWidget)).start();
        List<Integer> chosen = new ArrayList<>();
        for (int wait = 0; wait < 100 && chosen.size() < count; wait++) {
            Thread.sleep(100);
            if (switchWidget.widgetReady.get()) {
                chosen.add(switchWidget.ready_dataHolderIdx.get());
                switchWidget.widgetReady.set(false);
            }
        }
        return chosen;
    }

    @Test
    public void scheduleSkipsWhatItRulesOut() throws Exception {
        ViewDataHolder holder = ViewDataHolder.getInstance();
        int today = mondayFirstBit(0);
        holder.setData(widget(0, "", "", 0x7F, 1));                                                        // 0: always
        holder.setData(widget(1, day(-2, "08:00:00"), day(-1, "08:00:00"), 0x7F, 1));                      // 1: its time is over
        // 0x7F & ~today clears only today's bit, so this widget is allowed every day but today.
        holder.setData(widget(2, day(-1, "00:00:00"), day(1, "23:59:59"), 0x7F & ~today, 1));             // 2: not today
        holder.setData(widget(2, day(-1, "00:00:00"), day(1, "23:59:59"), today, 1));                     // 3: today, all day
        holder.setData(widget(0, "", "", 0x7F, 2));                                                        // 4: every other loop
        holder.setTimeStamp(1);
        // The expected order reads as two passes: 0 and 3 on the first, then 0, 3 and 4 on the
        // second, where widget 4 has skipLoop 2; widgets 1 and 2 never appear.
        assertEquals(List.of(0, 3, 0, 3, 4), chosen(5));
    }

    @Test
    public void anImageThatDoesNotRenderIsSkipped() throws Exception {
        ViewDataHolder holder = ViewDataHolder.getInstance();
        WidgetElement image = widget(0, "", "", 0x7F, 1);
        // Type 90 with a directPath to a file that does not exist; the expected [1, 1] means index
        // 0 is never chosen.
        image.widget.widgetType = 90;
        image.widget.directPath = new File(Fixtures.widgets(), "missing.png").getPath();
        holder.setData(image);
        holder.setData(widget(0, "", "", 0x7F, 1));
        holder.setTimeStamp(1);
        assertEquals(List.of(1, 1), chosen(2));
    }

    @Test
    public void nothingAllowedGivesTheScheduleError() throws Exception {
        ViewDataHolder holder = ViewDataHolder.getInstance();
        holder.setData(widget(1, day(-2, "08:00:00"), day(-1, "08:00:00"), 0x7F, 1));
        holder.setData(widget(2, day(-1, "00:00:00"), day(1, "23:59:59"), 0x7F & ~mondayFirstBit(0), 1));
        holder.setTimeStamp(1);
        // When no widget is allowed, the task reports -1 and the holder records the empty-schedule
        // error.
        assertEquals(List.of(-1), chosen(1));
        assertEquals(ViewDataHolder.CHANNEL_ERROR_SCHEDULE_EMPTY, holder.getErrorCode());
    }

    /**
     * The bell time is now plus 90 minutes in HH:mm with the seconds dropped, so at 10:15 it is
     * "11:45"; dow is the mask of days on which it rings.
     */
    private static BellsData bellIn90Minutes(int dow) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 90);
        BellsData bells = new Gson().fromJson("{\"dow\": " + dow + ", \"bellSwitches\": [{\"time\": \""
                + new SimpleDateFormat("HH:mm", Locale.US).format(at.getTime()) + "\"}]}", BellsData.class);
        return bells;
    }

    @Test
    public void bellShowsTheTimeToItsNextRingingDay() throws Exception {
        // The fixture channel must pass the cache check and be parsed into the holder before the
        // activity launches and the channel is shown.
        Fixtures.placeChannel();
        CheckCache cache = new CheckCache();
        assertTrue(cache.check());
        cache.parseChannel();
        ViewDataHolder.getInstance().setBellsDataFromApi(bellIn90Minutes(0x7F));
        MainActivity activity = Fixtures.launch().get();
        EventBus.getDefault().post(new ActionEventBus(ActionEnums.ACTION_SHOW_CHANNEL));
        Fixtures.run(1500);
        View osd = activity.findViewById(wgsplayer.R.id.OSDWidgets);
        // 89 when a minute turned between setting the bell and showing it
        assertTrue(Fixtures.texts(osd).toString(), Fixtures.texts(osd).contains("za 90 min") || Fixtures.texts(osd).contains("za 89 min"));

        // the same bell rings only two days later
        Calendar now = Calendar.getInstance();
        // When now plus 90 minutes reaches midnight, the bell's clock time falls tomorrow, so its
        // day two days later is three days from today; at 23:00, 1380 + 90 = 1470, which is not
        // below 1440.
        boolean pastMidnight = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + 90 >= 24 * 60;
        // The mask holds only the day two days after the bell's clock time, so the wait is 48
        // hours plus 90 minutes, about 49.5 hours, which the text shows as 50.
        ViewDataHolder.getInstance().setBellsDataFromApi(bellIn90Minutes(mondayFirstBit(pastMidnight ? 3 : 2)));
        // Moves the main looper's clock 31 seconds forward before reading the OSD text again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertTrue(Fixtures.texts(osd).toString(), Fixtures.texts(osd).contains("za 50 godz."));
    }

    @Test
    public void osdCornersFollowTheStatusFromTheStart() {
        ViewDataHolder holder = ViewDataHolder.getInstance();
        // Two OSD widgets are parsed as a List of OSDWidgetType, with their colors given as hex
        // strings.
        holder.setOSDWidgetFromApi(new Gson().fromJson("[{\"type\": 4, \"pos\": 4, \"fontColor\": \"000000\", \"bgColor\": \"FFFFFF\"},"
                + " {\"type\": 3, \"pos\": 5, \"fontColor\": \"000000\", \"bgColor\": \"FFFFFF\"}]", new TypeToken<List<OSDWidgetType>>() {}.getType()));
        holder.setTimeStamp(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OSDWidgetsView osd = new OSDWidgetsView(activity);
        activity.setContentView(osd);
        // The status is OFF before start, so the widgets are created while hidden.
        osd.setGlobalVisibleStatus(OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_OFF);
        osd.start(holder, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        OSDWidgetsView.WidgetConf image = osd.getWidgetConfFromPos(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT);
        assertNotNull("a bottom-right image alone gets the bottom strip", image.imageView);
        // The bottom strip is the grandparent of the image's container, and the top area is the
        // parent of the top-left container; BOTTOM_OFF then shows the top while the bottom stays
        // hidden.
        View bottom = (View) image.container.getParent().getParent();
        View top = (View) osd.getWidgetConfFromPos(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT).container.getParent();
        assertEquals("made while OFF", View.INVISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        osd.setGlobalVisibleStatus(OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_BOTTOM_OFF);
        assertEquals("BOTTOM_OFF shows the top", View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
    }

    /**
     * A 500 px text view inside a 1000 x 50 strip, laid out by hand without being attached to a
     * window.
     */
    private static OSDWidgetsView.WidgetConf tickerIn(Activity activity) {
        OSDWidgetsView.WidgetConf conf = new OSDWidgetsView.WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_1);
        FrameLayout strip = new FrameLayout(activity);
        conf.textView = new TextView(activity);
        strip.addView(conf.textView);
        strip.layout(0, 0, 1000, 50);
        conf.textView.layout(0, 0, 500, 50);
        return conf;
    }

    @Test
    public void aTickerStoppedAndStartedAgainKeepsItsSpeed() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);  // frames as the clock moves
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OSDWidgetsView.WidgetConf once = tickerIn(activity), again = tickerIn(activity);
        // The first animator starts once, and the second is started, stopped and started again;
        // after 500 ms both texts must have moved left by the same amount, within 0.01.
        new TickerAnimator(once).start();
        TickerAnimator animator = new TickerAnimator(again);
        animator.start();
        animator.stop();
        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(once.textView.getTranslationX() < 0);
        assertEquals(once.textView.getTranslationX(), again.textView.getTranslationX(), 0.01);
    }

    @Test
    public void tickerPropsAreClampedAndColoured() {
        // As asserted: fontSize 100 stays, pace 10000 is cut to 6000 and "FF0000" becomes red;
        // fontSize 0 becomes 30, pace -2000 becomes 1500, an unreadable color falls back to
        // half-transparent white, and a missing clockPos gives the top right.
        Ticker big = new Gson().fromJson("{\"fontSize\": 100, \"pace\": 10000, \"fontColor\": \"FF0000\", \"clockPos\": 1}", Ticker.class);
        assertEquals(100, (int) big.getFontSize());
        assertEquals(6000, (int) big.getPace());
        assertEquals(Color.RED, big.getFontColor());
        assertEquals(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT, big.getClockPos());
        Ticker small = new Gson().fromJson("{\"fontSize\": 0, \"pace\": -2000, \"bckgColor\": \"zzz\"}", Ticker.class);
        assertEquals(30, (int) small.getFontSize());
        assertEquals(1500, (int) small.getPace());
        assertEquals(Color.argb(128, 255, 255, 255), small.getBckgColor());
        assertEquals(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT, small.getClockPos());
    }
}
