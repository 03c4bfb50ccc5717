/*
 * Keeps process-wide static state: the application context for helpers that lack their own, the
 * start activity, a count of channel screens and volatile visibility flags read from other
 * threads. It also has helpers to empty the cache and widgets folders and to read "HH:mm" times.
 * The context is set in onCreate, so the static helpers that use it work only once the application
 * exists.
 */
package pl.ixdavo.WGSplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The application: holds the context the static helpers use, the activity that shows the screens,
 * and which of the channel and the menu screens are visible for MainService's loop.
 */
public class MainApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    static Context context;
    @SuppressLint("StaticFieldLeak")
    private static Activity startActivity;
    /**
     * Changed only inside the synchronized methods below.
     */
    private static int channelActivityInstances = 0;
    private static volatile boolean channelActivityVisible = false;
    private static volatile boolean menuActivityVisible = false;
    private static volatile boolean channelEmpty = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // S3 transfers (media and app updates) pause and resume with the network through it
        TransferNetworkLossHandler.getInstance(context);
    }

    static Activity getStartActivity() {
        return startActivity;
    }

    static void setStartActivity(Activity activity) {
        startActivity = activity;
    }

    static synchronized void setChannelActivityInstances() {
        channelActivityInstances++;
    }

    static synchronized void releaseChannelActivityInstances() {
        // Example: with one instance, a release gives 0 and clears visibility. An extra release
        // would give -1 and is reset to 0.
        if (--channelActivityInstances <= 0) {
            channelActivityInstances = 0;
            channelActivityVisible = false;
        }
    }

    static void channelActivityResumed() {
        channelActivityVisible = true;
    }

    static void channelActivityPaused() {
        channelActivityVisible = false;
    }

    static void channelActivityStopped() {
        channelActivityVisible = false;
    }

    static boolean isChannelActivityVisible() {
        return channelActivityVisible;
    }

    static void setMenuActivityVisible(boolean visible) {
        menuActivityVisible = visible;
    }

    static boolean isMenuActivityVisible() {
        return menuActivityVisible;
    }

    static void setChannelEmpty(boolean empty) {
        channelEmpty = empty;
    }

    static void clearCache() {
        // Only the contents are removed; the cache folder itself stays.
        deleteContents(context.getCacheDir());
    }

    static void clearWidgetFolder() {
        deleteContents(new File(context.getFilesDir(), "widgets"));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder is missing or is not a folder; then there is
        // nothing to delete.
        if (files == null) return;
        for (File file : files) {
            // Children go first because File.delete does not remove a folder that still has files.
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }

    /**
     * "HH:mm" as minutes after midnight, e.g. "07:30" gives 450.
     */
    static Integer splitAndCountMinute(String hhmm) {
        // Example: "7:5" gives 425. Text with no colon throws ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /**
     * The whole file as text; with removeNewLines the line breaks are dropped.
     */
    static String loadFileAsString(String filePath, boolean removeNewLines) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.UTF_8);
        // Both halves of "\r\n" are removed.
        return removeNewLines ? text.replace("\r", "").replace("\n", "") : text;
    }
}
