package pl.ixdavo.WGSplayer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start in its host, Robolectric (README): launches MainActivity and keeps the main
 * looper running for -Dseconds (default 20), printing which screen shows and its texts every
 * second, and saves a screenshot of the last screen as target/screenshots/player.png. Not part of
 * the test run (no Test suffix); run it with -Dtest=PlayerStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlayerStart {

    @Test
    public void run() throws Exception {
        int seconds = Integer.getInteger("seconds", 20);
        MainActivity activity = Fixtures.launch().get();
        String last = "";
        for (int tick = 0; tick < seconds * 10; tick++) {
            Fixtures.step();
            if (tick % 10 == 0) {
                String screen = describe(activity);
                if (!screen.equals(last)) System.out.println("[" + tick / 10 + " s] " + screen);
                last = screen;
            }
        }
        screenshot(activity.getWindow().getDecorView(), new File("target/screenshots/player.png"));
    }

    private static String describe(MainActivity activity) {
        if (activity.isFinishing()) return "the application is closed";
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        if (fragment != null && fragment.getView() != null) collectTexts(fragment.getView(), texts);
        return (fragment == null ? "no screen" : fragment.getClass().getSimpleName()) + " " + texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text.replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
