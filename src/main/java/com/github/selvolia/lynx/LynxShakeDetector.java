package com.github.selvolia.lynx;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;

import com.squareup.seismic.ShakeDetector;

/**
 * LynxShakeDetector uses a ShakeDetector to listen for shake events.
 * When a shake event is detected and the current feature is enabled, launches LynxActivity forwarding the given
 * configuration as parameter.
 * <p>
 * LynxShakeDetector don't implement logic to disable the current feature on closed if Lynx activity is closed.
 *
 * @see LynxActivity
 * @see LynxView
 */

public class LynxShakeDetector {

    private final Context context;
    /**
     * Static, so enable() and disable() act on every detector and every listener already started.
     */
    private static boolean isEnabled = true;

    public LynxShakeDetector(Context context) {
        this.context = context;
    }

    public void init() {
        init(null);
    }

    /**
     * Initialize Lynx Shake Detection.
     * This mechanism detects shake gestures and if the current feature is enabled, launches
     * LynxActivity to show your application traces.
     * Launches LynxActivity forwarding the given configuration as parameter.
     *
     * @param lynxConfig with initialization configurations.
     */
    public void init(final LynxConfig lynxConfig) {
        // Each call builds and starts its own detector, so calling init more than once leaves
        // several listeners running on the same shakes.
        ShakeDetector shakeDetector = new ShakeDetector(new ShakeDetector.Listener() {
            @Override public void hearShake() {
                // Read when the shake arrives, not at init, so a disable() after init still takes
                // effect.
                if (isEnabled) {
                    openLynxActivity(lynxConfig);
                }
            }
        });
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shakeDetector.start(sensorManager);
    }

    /**
     * Call this method to enable feauture implemented by LynxShakeDetector.
     * After call this method LynxActivity will be displayed when a shake event is detected if it is disabled.
     */
    static void enable() {
        isEnabled = true;
    }

    /**
     * Call this method to disable feauture implemented by LynxShakeDetector.
     * After call this method LynxActivity won't be displayed when a shake event is detected if it is enabled.
     */
    static void disable() {
        isEnabled = false;
    }

    private void openLynxActivity(LynxConfig lynxConfig) {
        Intent lynxActivityIntent = LynxActivity.getIntent(context, lynxConfig);
        // startActivity from a Context that is not an Activity, such as the application context,
        // needs this flag.
        lynxActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lynxActivityIntent);
    }
}
