/*
 * Draws a horizontally scrolling line of text along the bottom of a transparent, always-on-top
 * surface, plus an optional hour:minute clock, using settings read from the shared ViewDataHolder
 * ticker. The surface callbacks start a render thread running run() and a watchdog thread, and
 * tell both to stop when the surface is destroyed. The render loop re-reads the ticker settings
 * every 10 seconds, or on every pass while nothing is visible, and each re-read increments a
 * shared atomic counter. The watchdog samples that counter every 12 seconds and restarts the
 * application or device when it stops changing, while the render loop itself restarts the device
 * after long runs of failed canvas locks.
 */
package pl.ixdavo.WGSplayer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

class ScrollingTextView extends SurfaceView implements SurfaceHolder.Callback, Runnable{
    private static final String TAG = "DBG STicker";
    /**
     * The render thread currently allowed to draw; an older loop that sees a different value here
     * ends its while loop.
     */
    volatile Thread thread;
    private TickerWDThread tickerWDThread;
    /**
     * Heartbeat shared with the watchdog: the render loop increments it on each settings refresh
     * and the watchdog only reads it.
     */
    private final AtomicInteger wDCounter = new AtomicInteger(0);

    // screen data
    private int screenWidth;
    private int screenHeight;

    // text data
    private String text;
    private Paint tickerPaint;
    private Paint tickerPaintBcg;
    private int tickerX;
    private int tickerY;
    private int textWidth;
    /**
     * Divisor turning accumulated milliseconds into pixels of scroll, so a larger value scrolls
     * slower; starts at 1 until the first refresh sets 2, 3 or 4.
     */
    private int div;
    /**
     * Top edge of the ticker's background band, measured from the top of the surface.
     */
    private int bckgHeight;

    volatile Boolean exit;

    // data source
    ViewDataHolder viewDataHolder;

    // clock data
    String clockText;
    private Paint clockPaint;
    private Paint clockPaintBcg;
    private int clockX;
    private int clockY;
    /**
     * Static, so one instance is shared by all views; it is overwritten with the clock text bounds
     * on each frame.
     */
    private final static Rect clockTextBounds = new Rect();
    private static final RectF TMP_RECT = null;

    public ScrollingTextView(ChannelFragment channelFragment)
    {
        super(channelFragment.getActivity());
        getHolder().addCallback(this);
        setWillNotDraw(false);
        // Placing the surface above the window and using a transparent format lets the views
        // underneath show through wherever nothing is drawn.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        div = 1;

        viewDataHolder=ViewDataHolder.getInstance();

        // Created here but started in surfaceCreated, sharing the same counter the render loop
        // increments.
        tickerWDThread = new TickerWDThread(wDCounter);
        tickerWDThread.setName("WGS_" + "TickerWD");

    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder)
    {
        Log.i(TAG, "Ticker Surface Created");

        try {
            thread = new Thread(this);
            thread.start();
            // A Thread can only be started once, so a watchdog that surfaceDestroyed ended is
            // replaced by a new one, and one that has not ended yet keeps running.
            if (tickerWDThread.getState() == Thread.State.TERMINATED) {
                tickerWDThread = new TickerWDThread(wDCounter);
                tickerWDThread.setName("WGS_" + "TickerWD");
            }
            // A watchdog that is still alive only has its exit flag cleared; a new or replaced one
            // is started.
            if (!tickerWDThread.isAlive())
                tickerWDThread.start();
            else
                tickerWDThread.setExit(false);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height)
    {
        Log.i(TAG, "Ticker Surface Changed");
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder)
    {
        Log.i(TAG, "Ticker Surface Destroyed");
        if (tickerWDThread != null)
            tickerWDThread.setExit(true);
        // Stops the render loop; a loop that is not the current thread ends as well.
        exit = true;
    }


    @Override
    public void run()
    {
        // Logged whenever a frame ends without a canvas to post.
        String tickerErrorMessage = "TICKER ERROR POWOD 4";
        long lastTimeControl = 0;
        Canvas canvas = null;
        int currShift = 0;
        Rect rect = new Rect();
        Log.d(TAG, "Ticker Thread Created");
        exit = false;

        int counterCanvasIsNull=0;
        int errorCounter=0;
        boolean isTickerVisible = false;
        boolean isClockVisible = false;

        // The flags start false, so the first frame refreshes the settings anyway; the offset only
        // moves the first timed refresh earlier.
        long refreshTime = System.currentTimeMillis()-2000;
        int timeDiffAvgFromLast = 0;

        while (!exit && thread == Thread.currentThread())
        {

            // The first pass only records a start time, so the first frame never measures from
            // zero.
            if (lastTimeControl == 0L) {
                lastTimeControl = System.currentTimeMillis();
                continue;
            }

            final int timeDiffFromLast = (int) (System.currentTimeMillis() - lastTimeControl);

            // limit the frame rate
            if (timeDiffFromLast < 14)
                continue;


            lastTimeControl = System.currentTimeMillis();

            // After a gap over 30 seconds, such as a clock jump or a long stall, the frame is
            // skipped; the timestamp was already updated, so the next frame measures from now.
            if (Math.abs(timeDiffFromLast) > 30000)
                continue;

            // Running average of frame time, halving the weight of older frames: 16 then 24 gives
            // (16+24)/2 = 20.
            if (timeDiffAvgFromLast == 0)
                timeDiffAvgFromLast = timeDiffFromLast;
            else
                timeDiffAvgFromLast = (timeDiffAvgFromLast+timeDiffFromLast)/2;
            
            // Values above 20 ms are pulled halfway back toward 20, so a slow frame cannot make
            // the text jump far: 40 becomes (40-20)/2+20 = 30.
            if (timeDiffAvgFromLast > 20)
                timeDiffAvgFromLast = ((timeDiffAvgFromLast-20)/2)+20;

            if ((System.currentTimeMillis()-refreshTime > 10000) | !(isClockVisible | isTickerVisible))
            {

                // This increment is the heartbeat the watchdog checks; if refreshes stop, the
                // watchdog sees the same value twice.
                wDCounter.incrementAndGet();
                refreshTime = System.currentTimeMillis();

                Ticker ticker = viewDataHolder.getTicker();

                // With no ticker yet, waits a second and retries; refreshTime is already set, but
                // the visibility flags keep forcing a refresh on the next pass.
                if (ticker==null)
                {
                    try
                    {
                        Thread.sleep(1000);
                        continue;
                    }
                    catch (Exception ignored){}
                }

                screenWidth = viewDataHolder.getScreenWidth();
                screenHeight = viewDataHolder.getScreenHeigh();
                rect.set(0, 0, screenWidth, screenHeight);

                if (tickerPaint == null)
                    tickerPaint = new Paint();


                // Font size is scaled relative to a 1080-pixel-high screen: size 10 on a
                // 1080-pixel screen gives 10*4 = 40 px, and on 720 pixels gives about 26.7 px.
                tickerPaint.setTextSize((float) ticker.getFontSize() * (float) ((screenHeight*4.0)/1080));

                try
                {
                    tickerPaint.setColor(ticker.getFontColor());
                }
                catch (Exception ignored) { }

                textWidth = (int) tickerPaint.measureText(ticker.getText());
                text = ticker.getText();

                // Pace 1500 maps to divisor 2, 3000 to 3, and any other value to 4, so one elapsed
                // millisecond moves the text 1/2, 1/3 or 1/4 pixel.
                if (ticker.getPace() == 1500)
                    div = 2;
                else if (ticker.getPace() == 3000)
                    div = 3;
                else
                    div = 4;


                // Baseline sits above the bottom edge by 30% of the scaled text height: size 10 on
                // 1080 pixels gives 1080 - round(40*0.3) = 1068.
                tickerY = screenHeight-((int)(Math.round(((int)Math.round((double)ticker.getFontSize()*4 * ((double)screenHeight/1080))) * 0.3)));

                // Band is 1.3 times the text size tall: 40 px text gives a band from 1028 to 1080.
                bckgHeight = screenHeight - (int)(tickerPaint.getTextSize()*1.3);

                if (tickerPaintBcg==null)
                    tickerPaintBcg=new Paint();

                try
                {
                    tickerPaintBcg.setColor(ticker.getBckgColor());
                }
                catch (Exception ignored) {  }

                isTickerVisible = ticker.isVisible();
                isClockVisible = ticker.isClockVisible();

                if (isClockVisible)
                {
                    if (clockPaint == null)
                        clockPaint = new Paint();

                    // Any failure while reading the clock settings or loading its font hides the
                    // clock instead of ending the thread.
                    try
                    {
                        clockPaint.setTypeface(ResourcesCompat.getFont(getContext(), wgsplayer.R.font.seven_segment));
                        clockPaint.setColor(ticker.getClockColor());
                        clockPaint.setTextSize(ticker.getClockSize());
                        if (clockPaintBcg==null) clockPaintBcg=new Paint();
                        clockPaintBcg.setColor(ticker.getClockBckgColor());
                    }
                    catch (Exception e)
                    {
                        isClockVisible = false;
                    }

                    // Top-right places the clock 250 px in from the right edge; every other
                    // position uses the top-left corner, both with a baseline 100 px down.
                    switch (ticker.getClockPos())
                    {
                        case OSDWIDGET_POS_TOP_RIGHT:
                            clockX = screenWidth-50-200;
                            clockY = 100;
                            break;
                        default:
                            clockX = 50;
                            clockY = 100;
                            break;
                    }
                }
            }


            // errorCounter only grows through the null-canvas path below and is reset after any
            // successful lock, so a restart needs 21 increments, about 1050 consecutive null
            // canvases.
            if (errorCounter>0)
            {
                Log.d(TAG, "TICKER ERROR COUNTER: " + errorCounter);
                if (errorCounter>20)
                {
                    Log.d(TAG, "TICKER ERROR - RESTART DEVICE");
                    CommonHelpers.restartDevice();
                    errorCounter=0;
                }
            }

            try
            {
                // Locks the region held in rect, the whole screen as last read, so the ticker and
                // the clock both fall inside it.
                canvas = getHolder().lockCanvas(rect);

                // A null canvas skips drawing; every 50th consecutive one counts as an error and
                // pauses the loop for a second.
                if (canvas == null) {

                    counterCanvasIsNull++;

                    if (counterCanvasIsNull % 50 == 0) {

                        errorCounter++;

                        try {
                            Log.d(TAG, "TICKER ERROR POWOD 3");
                            Thread.sleep(1000);
                        } catch (InterruptedException ignored) {
                        } finally {
                            Log.d(TAG, "CANVAS IS NUUUUUUUUUL");
                        }
                    }

                    continue;
                }

                counterCanvasIsNull=0;
                errorCounter=0;

                // Position is computed before the shift grows, so each frame draws at the offset
                // accumulated so far: width 1920, divisor 2 and shift 1000 give x = 1420.
                tickerX = (screenWidth) - (currShift / div);

                currShift += timeDiffAvgFromLast;

                // Clears the locked region to full transparency, so text from the previous frame
                // does not remain.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                if (isTickerVisible)
                {
                    canvas.drawRect(0, bckgHeight, screenWidth, screenHeight, tickerPaintBcg);
                    canvas.drawText(text, tickerX, tickerY, tickerPaint);
                }

                if (isClockVisible)
                {
                    Calendar rightNow = Calendar.getInstance();

                    // The clock is drawn only when the device calendar year passes this check.
                    if (rightNow.get(Calendar.YEAR)>=2023)
                    {
                        final int minute = rightNow.get(Calendar.MINUTE);

                        // Hours are not padded but minutes are, so 9:05 and 14:30.
                        clockText = rightNow.get(Calendar.HOUR_OF_DAY) +
                                ":" +
                                (minute<10 ? "0" : "") +
                                minute;

                        clockPaint.getTextBounds(clockText, 0, clockText.length(), clockTextBounds);
                        // Background box pads the measured text by 10 px on the left, top and
                        // bottom and 20 px on the right.
                        canvas.drawRoundRect(clockX-10, clockY-10-clockTextBounds.height(), clockX+20+clockTextBounds.width(), clockY+10, 10, 10, clockPaintBcg);

                        canvas.drawText(clockText, clockX, clockY, clockPaint);
                    }
                }
                    
            }
            finally
            {
                try
                {
                            // The canvas is posted only if it was locked; a failure while posting
                            // is swallowed so the loop keeps running.
                            if (canvas != null)
                                getHolder().unlockCanvasAndPost(canvas);
                            else
                            {
                                Log.d(TAG, tickerErrorMessage);
                            }

                        }
                        catch (Exception ignored) {
                        }

                        // Once the text has moved fully past the left edge, the shift resets and
                        // the text re-enters from the right edge.
                        if (tickerX < -textWidth)
                            currShift = 0;

            }

            // With nothing to draw the loop rests 3 seconds per pass; otherwise it yields for 1 ms
            // before the frame limiter.
            if (!(isClockVisible | isTickerVisible))
            {
                try
                {
                    Thread.sleep(3000);
                }
                catch (InterruptedException ignored)
                {
                }
            }
            else
            {
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException ignored)
                {
                }
            }
        }
        Log.i(TAG, "Ticker Thread Finished");
    }

    /**
     * Separate thread that restarts the app or device when the shared counter stops changing
     * across several samples.
     */
    protected static class TickerWDThread extends Thread
    {
        private final AtomicBoolean exit = new AtomicBoolean(false);
        private final AtomicInteger wDCounter;
        /**
         * False until the first sample is taken, so the first pass only records a baseline value.
         */
        private Boolean wDCounter_flg;
        private Integer last_wDCounter;

        public TickerWDThread(AtomicInteger wdCount)
        {
            this.wDCounter = wdCount;
            this.wDCounter_flg = false;
        }

        /**
         * True asks the loop to end after its current sleep; run() resets it to false when it
         * starts.
         */
        public void setExit(boolean run)
        {
            this.exit.set(run);
        }

        @Override
        public void run()
        {
            int counter = 0;
            int wdLogCounter = 0;

            exit.set(false);

            while (!exit.get())
            {
                try
                {
                    // An interrupt only cuts the sleep short and does not end the loop.
                    Thread.sleep(12000);
                }
                catch (InterruptedException e)
                {
                    //ignore
                }

                if (!wDCounter_flg)
                {
                    last_wDCounter = wDCounter.get();
                    wDCounter_flg = true;
                }
                else
                {

                    Integer tmp = wDCounter.get();
                    // Integer.equals compares values, not object identity.
                    if (tmp.equals(last_wDCounter))
                    {
                        Log.w(TAG, "Is ticker dead ??? " + counter);
                        counter++;
                        // counter reaches 4 after four unchanged samples following the baseline,
                        // about 60 seconds of no refreshes; it is not reset here, so each later
                        // unchanged sample restarts again.
                        if (counter > 3)
                        {
                            Log.e(TAG, "Ticker is dead - restart");

                            // Android 9 (API 28, P) and later restart the application; older
                            // versions restart the device.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                CommonHelpers.restartApplication();
                            else
                                CommonHelpers.restartDevice();
                        }
                    }
                    else
                        counter = 0;
                    last_wDCounter = tmp;
                }

                wdLogCounter++;

                // Logs every tenth pass, about every two minutes.
                if (wdLogCounter % 10 == 0)
                    Log.d(TAG, "Ticker Watch Dog (no. " + wdLogCounter / 10 + ")");
            }
        }
    }
}
