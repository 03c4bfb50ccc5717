package pl.ixdavo.WGSplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import pl.ixdavo.WGSplayer.stubs.ContentServer;
import pl.ixdavo.WGSplayer.stubs.S3StandIn;

/**
 * The program's start in its host, Robolectric (README): the content server stand-in and the S3
 * stand-in (S3Proxy) are started with the channel of -Dchannel (a folder with channel.json and its
 * media; default: the demo channel of src/test/resources/channel), the device's token -Dtoken is
 * known to the server, MainActivity is launched and the services it starts run (Host) for
 * -Dseconds (default 40). Whenever the screen or its texts change they are printed; the last
 * screen is saved as target/screenshots/player.png. -Dstate gives the server's state (JSON);
 * -Dlog=true prints Android's log.
 * Not part of the test run (no Test suffix); run it with -Dtest=PlayerStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlayerStart {

    @Test
    public void run() throws Exception {
        // Integer.getInteger reads a system property, not an environment variable; for example
        // -Dseconds=10 gives 100 steps.
        int seconds = Integer.getInteger("seconds", 40);
        // Sending Robolectric's log stream to stdout interleaves Android's log with the screen
        // lines.
        if (Boolean.getBoolean("log")) ShadowLog.stream = System.out;
        Path channel = Paths.get(System.getProperty("channel", "src/test/resources/channel"));
        String token = System.getProperty("token", "demo-token");
        // A fixed folder reused across runs; the copies below replace what an earlier run left
        // behind.
        Path data = Paths.get("target/player");
        Path serverData = Files.createDirectories(data.resolve("server"));
        Files.copy(channel.resolve("channel.json"), serverData.resolve("channel.json"), StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(serverData.resolve("tokens.txt"), token + "\n");
        Files.writeString(serverData.resolve("state.json"), System.getProperty("state", "{\"contentVer\": 1}"));
        ContentServer server = new ContentServer(serverData);
        S3StandIn s3 = new S3StandIn(data.resolve("s3"));
        s3.createBucket("wgsmedia");
        // Media keys are read from the same channel.json the server serves, so the bucket holds
        // exactly what the channel names.
        JsonObject config = JsonParser.parseString(Files.readString(channel.resolve("channel.json"))).getAsJsonObject();
        for (JsonElement widget : config.getAsJsonArray("widgets")) {
            for (JsonElement media : widget.getAsJsonObject().getAsJsonArray("media")) {
                String key = media.getAsJsonObject().get("fileSrc").getAsString();
                // Only the key's last path segment locates the file, so "channels/1/logo.png" is
                // looked up as logo.png in the channel folder. Files that are not found are
                // skipped and never uploaded.
                Path file = channel.resolve(Uri.parse(key).getLastPathSegment());
                if (Files.exists(file)) s3.put("wgsmedia", key, Files.readAllBytes(file));
            }
        }
        PreferenceManager.getDefaultSharedPreferences(MainApplication.context).edit()
                .putString("server_url", server.url()).putString("token", token).putString("s3_endpoint", s3.endpoint()).commit();
        System.out.println("content server " + server.url() + ", S3 " + s3.endpoint() + ", channel " + channel.toAbsolutePath());

        MainActivity activity = Fixtures.launch().get();
        Host host = new Host(true);
        String last = "";
        try {
            // One tick is 100 ms, so the integer tick / 10 is whole seconds: tick 57 prints as "[5
            // s]".
            for (int tick = 0; tick < seconds * 10; tick++) {
                host.run(100);
                String screen = describe(activity);
                if (!screen.equals(last)) System.out.println("[" + tick / 10 + " s] " + screen);
                last = screen;
            }
            // Reached only when the loop ends normally, so a failed run leaves no screenshot.
            screenshot(activity.getWindow().getDecorView(), new File("target/screenshots/player.png"));
        } finally {
            host.stop();
            server.stop();
            s3.stop();
        }
    }

    private static String describe(MainActivity activity) {
        // Checked first because a finishing activity may still hold its last fragment.
        if (activity.isFinishing()) return "the application is closed";
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        if (fragment != null && fragment.getView() != null) collectTexts(fragment.getView(), texts);
        // The screen line is the fragment's class name followed by its texts in List.toString
        // form, e.g. "StartFragment [a, b]".
        String name = fragment == null ? "no screen" : fragment.getClass().getSimpleName();
        // Adding the widget id means a flip between widgets prints a line even when the texts do
        // not change.
        if (fragment instanceof ChannelFragment) name += " widget " + ViewDataHolder.getInstance().curr_widgetId.get();
        return name + " " + texts;
    }
    private static void collectTexts(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, so texts under a GONE or INVISIBLE parent are
        // not listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Line breaks become " / " so each screen stays on one printed line.
            if (!text.isEmpty()) texts.add(text.replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, which an unlaid-out root would give;
        // at least 1 × 1 is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
