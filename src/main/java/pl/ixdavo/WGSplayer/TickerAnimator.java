/*
 * Scrolls a ticker TextView leftwards on every display frame using Choreographer. start() reads
 * the current translation, derives a pixel speed from the widget's configured speed, and posts a
 * frame callback that re-posts itself while tickerRunning is true. stop() clears the flag and
 * removes the callback. Each frame moves the text by speedPxPerSecond divided by a smoothed
 * frame-rate estimate clamped to 30..60. Once the text has fully left on the left, it wraps back
 * to the parent's right edge.
 */
package pl.ixdavo.WGSplayer;

import android.view.Choreographer;
import android.widget.FrameLayout;
import android.widget.TextView;

class TickerAnimator {
    private boolean tickerRunning = false;
    private long lastFrameTimeNanos = 0;
    private float speedPxPerSecond = 40f;
    private float shiftFactor = 60f;
    private float currentX;
    private float lastDeltaSec = 0;
    private final float minShiftFactor = 30.0f;
    private final float maxShiftFactor = 60.0f;

    private final OSDWidgetsView.WidgetConf widgetConf;

    public TickerAnimator(OSDWidgetsView.WidgetConf conf) {
        this.widgetConf = conf;
    }

    private final Choreographer.FrameCallback tickerFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!tickerRunning) {
                return;
            }

            // Obliczamy deltaTime w sekundach
            float deltaSec;
            if (lastFrameTimeNanos > 0)
                deltaSec = (frameTimeNanos - lastFrameTimeNanos) / 1e9f;
            else
                deltaSec = 1f/60f; // fallback na start
            lastFrameTimeNanos = frameTimeNanos;

            // --- wygładzanie deltaTime (EMA) ---
            lastDeltaSec = 0.9f * lastDeltaSec + 0.1f * deltaSec;

            // --- wygładzanie shiftFactor (EMA delikatna) ---
            float targetShiftFactor = 1f / lastDeltaSec;

            // At a steady 60 fps, lastDeltaSec settles at 1/60 s and shiftFactor at 60, so each
            // frame moves 40/60 ≈ 0.67 px, i.e. 40 px/s. Below 30 fps the clamp holds shiftFactor
            // at 30, so the text moves slower than the set speed.
            shiftFactor += (targetShiftFactor - shiftFactor) * 0.1f;
            // --- ograniczenie zakresu shiftFactor ---
            if (shiftFactor < minShiftFactor) shiftFactor = minShiftFactor;
            if (shiftFactor > maxShiftFactor) shiftFactor = maxShiftFactor;

            // --- aktualizacja pozycji ---
            float ticks = speedPxPerSecond / shiftFactor; // ilość px do przesunięcia
            currentX -= ticks;

            TextView textView = widgetConf.textView;
            // The cast requires the TextView to sit directly inside a FrameLayout. Its width is
            // the right edge the text restarts from.
            FrameLayout parent = (FrameLayout) textView.getParent();
            float textWidth = textView.getWidth();
            float viewWidth = parent.getWidth();

            textView.setTranslationX(currentX);

            // jeśli tekst uciekł poza lewo → wróć do prawej
            if (currentX < -textWidth) {
                currentX = viewWidth;
            }

            // rejestrujemy kolejny frame
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public void start() {
        if (tickerRunning) return;
        tickerRunning = true;
        // Zeroing the last frame time makes the first frame use the 1/60 s fallback instead of
        // counting the time since the previous stop.
        lastFrameTimeNanos = 0;
        currentX = widgetConf.textView.getTranslationX();
        if (widgetConf.widgetProps instanceof OSDWidgetsView.WidgetPropsTicker) {
            // The whole text width passes in speed / 750 seconds. Example: a 1500 px text with
            // speed 3000 scrolls at 1500 / 4 = 375 px/s.
            speedPxPerSecond = (float) (widgetConf.textView.getWidth() / (((OSDWidgetsView.WidgetPropsTicker) widgetConf.widgetProps).speed / 750.0));
        }
        Choreographer.getInstance().postFrameCallback(tickerFrameCallback);
    }

    public void stop() {
        // Clearing the flag also ends a callback already queued, because doFrame returns before
        // re-posting.
        tickerRunning = false;
        lastFrameTimeNanos = 0;
        Choreographer.getInstance().removeFrameCallback(tickerFrameCallback);
    }


}
