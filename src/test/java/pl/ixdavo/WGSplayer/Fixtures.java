package pl.ixdavo.WGSplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;

/**
 * Test helpers: a fresh ViewDataHolder and the demo channel of src/test/resources/channel placed
 * in files/widgets as a finished download leaves it (each medium with its ETag in "<file>.md5").
 */
final class Fixtures {
    /**
     * Relative to the working directory, so the tests must run from the module's root.
     */
    static final Path CHANNEL = Paths.get("src/test/resources/channel");

    /**
     * Kept between steps; launch() clears channelShown so the flipper of a new activity is told it
     * shows.
     */
    private static MainActivity activity;
    private static ChannelFragment channelShown;

    /**
     * MainActivity started as the device starts it, Robolectric's clock set to the machine's time
     * (the start screen's TextClock reads it). Frames come as the looper's clock moves rather than
     * each frame moving the clock (the ticker draws every frame).
     */
    static ActivityController<MainActivity> launch() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));  // the first frame
        activity = controller.get();
        channelShown = null;
        return controller;
    }

    /**
     * Runs the main looper for about the given time, its clock moving with the real one.
     */
    static void run(long millis) throws InterruptedException {
        // Whole 100 ms steps, rounded up: 250 ms runs three steps, and 0 or less runs none.
        for (long t = 0; t < millis; t += 100) step();
    }

    /**
     * 100 ms of the main looper. Robolectric keeps the app's window hidden, and a ViewFlipper does
     * not flip in a hidden window: the host tells the channel's flipper that its window shows.
     */
    static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The looper's clock and real time move together, so MainService's thread and the timers,
        // which run in real time, keep pace with the UI.
        Thread.sleep(100);
        // Before any launch, only the looper and the sleep run.
        if (activity == null) return;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Each ChannelFragment is told once, and only after its flipper is attached; until then
        // the next step tries again, and a replacing fragment is told anew.
        if (fragment instanceof ChannelFragment && fragment != channelShown && ((ChannelFragment) fragment).flipview.isAttachedToWindow()) {
            channelShown = (ChannelFragment) fragment;
            channelShown.flipview.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    /** the texts of every TextView in the tree */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth first: a parent's text comes before its children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Each test starts as a freshly started app: the singletons and statics that Robolectric does
     * not reset between tests (ViewDataHolder, EventBus, MainApplication's screen flags) are new.
     */
    static void reset() throws Exception {
        // By reflection on private fields: a rename of any of them fails here with
        // NoSuchFieldException.
        setStatic(ViewDataHolder.class, "ourInstance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(MainApplication.class, "channelActivityVisible", false);
        setStatic(MainApplication.class, "menuActivityVisible", false);
        // The boxed 0 is unboxed by Field.set into the int field.
        setStatic(MainApplication.class, "channelActivityInstances", 0);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static File widgets() {
        File dir = new File(MainApplication.context.getFilesDir(), "widgets");
        // An existing directory is fine; the result of mkdirs is not checked.
        dir.mkdirs();
        return dir;
    }

    static void placeChannelJson() throws Exception {
        Files.copy(CHANNEL.resolve("channel.json"), widgets().toPath().resolve("channel.json"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    static void placeMedium(String name) throws Exception {
        Path target = widgets().toPath().resolve(name);
        Files.copy(CHANNEL.resolve(name), target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Files.write(Paths.get(target + ".md5"), md5(Files.readAllBytes(target)).getBytes());
    }

    static void placeChannel() throws Exception {
        placeChannelJson();
        for (String name : new String[]{"widget.html", "photo.png", "clip.mp4"}) placeMedium(name);
    }

    static String md5(byte[] data) throws Exception {
        // The digest is read as unsigned, and %032x restores leading zeros, so a digest starting
        // with 0x00 still gives 32 digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }
}
