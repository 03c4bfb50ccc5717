package wgsplayer;

/**
 * This build's constants.
 */
public final class BuildConfig {
    /** a build for the test server: the version text says so and a hard restart restarts the app only */
    public static final boolean TEST = false;
    /** the monitor is switched on and off over the USB serial link */
    public static final boolean USBMonitorControl = true;
}
