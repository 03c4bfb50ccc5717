/*
 * Draws an overlay of on-screen widgets on top of other content: a scrolling ticker strip, date,
 * clock or bell-countdown widgets in the top corners, and images in the bottom corners. start()
 * either hands the view to a demo helper or runs updateCreateWidgets every 15 s; a rebuild happens
 * only when the data holder's timestamp changes. A rebuild fills six fixed WidgetConf slots
 * through addWidget and removeWidget. createWidgets then builds the containers in stages chained
 * through post() callbacks, so each stage reads sizes that have already been laid out. Per-slot
 * main-looper handlers refresh the date, clock and bell text until removal or detach, and one
 * global status decides whether the top and bottom containers are visible.
 */
package pl.ixdavo.WGSplayer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_POS_CHOICES;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_TYPE_CHOICES;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGTES_STATUS_CHOICES;

/**
 * Views are nested in this order: this view, then the bottom strip and the two top corner
 * containers, then the ticker and bottom corner containers inside the strip, then each slot's
 * container, then its bgContainer, then its text or image views. All view work runs on the UI
 * thread through post or main-looper handlers, so the shared fields are not synchronised.
 */
public class OSDWidgetsView extends FrameLayout  {
    private static final String TAG = "DBG "+OSDWidgetsView.class.getSimpleName();
    /**
     * Height of the bottom strip as a fraction of this view's height; on a 1080-px-tall view the
     * strip is (int)(1080*0.16) = 172 px.
     */
    private static final float BOTTOM_WIDGET_CONTAINER_HEIGHT_PERCENT = 0.16f;
    /**
     * Share of the strip's width that each bottom corner container takes. The same amount is taken
     * off the ticker's width for every active corner, so with only bottom-left active on a 1000-px
     * strip the ticker is 850 px wide.
     */
    private static final float BOTTOM_WIDGET_CONTAINER_WIDTH_PERCENT = 0.15f;
    /**
     * Default pace for WidgetPropsTicker; updateCreateWidgets replaces it with the ticker's own
     * pace.
     */
    private static final int WIDGET_TICKER_SPEED_DEFAUL = 4000;
    /**
     * Last data timestamp that a rebuild used. updateCreateWidgets rebuilds only when the holder
     * reports a different value, and builds nothing while that value is 0.
     */
    private long api_widgets_ver = 0;

    /**
     * Polling period of updateCreateWidgets outside demo mode; with 15 s, data changes appear on
     * screen at most about 15 s late.
     */
    private static final long UPDATE_INTERVAL_MS = 15 * 1000L;
    /**
     * Self-rescheduling poll task. While it is non-null, start() does not create a second one;
     * onDetachedFromWindow sets it back to null so a later start() can poll again.
     */
    private Runnable apiWidgetsRunnable;

    // Kontenery do wyświetlenia widgetów na ekranie
    private FrameLayout bottomWidgetContainer;
    /**
     * These two containers and tickerContainer are children of bottomWidgetContainer, while the
     * strip and the two top corner containers are children of this view. Each one is created on
     * first use and reused by later rebuilds, which only replace its layout params.
     */
    private FrameLayout bottomLeftWidgetContainer;
    private FrameLayout bottomRightWidgetContainer;
    private FrameLayout tickerContainer;
    private FrameLayout topRightWidgetContainer;
    private FrameLayout topLeftWidgetContainer;

    //Globalny status widgetów - wyłączony, widoczny lub widoczne tylko na górze
    // OSDWIDGTES_STATUS_CHOICES
    private OSDWIDGTES_STATUS_CHOICES globalOsdWidgetsStatus;

    /**
     * Set by start(). updateCreateWidgets returns at once while it is null. getNextBell reads
     * ViewDataHolder.getInstance() instead of this field.
     */
    ViewDataHolder viewDataHolder;


    /**
     * Each slot stays bound to one screen position. addWidget picks a slot from the incoming type
     * and position and overwrites its props, so each position holds at most one widget at a time.
     */
    private WidgetConf ticker_1_Conf = new WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_1);
    private WidgetConf ticker_2_Conf = new WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_2);
    private WidgetConf topLeft_1_Conf = new WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT);
    private WidgetConf topRight_1_Conf = new WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT);
    private WidgetConf bottomLeft_1_Conf = new WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT);
    private WidgetConf bottomRight_1_Conf = new WidgetConf(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT);

    /**
     * The same six slots as an array, used to look them up by position or type and to stop every
     * timer; each position appears in exactly one element.
     */
    private WidgetConf[] widgetConfigs = {
            ticker_1_Conf,
            ticker_2_Conf,
            topLeft_1_Conf,
            topRight_1_Conf,
            bottomLeft_1_Conf,
            bottomRight_1_Conf
    };

    // Konstruktory (wymagane przez Android)
    public OSDWidgetsView(Context context) { super(context); }

    /**
     * The inflation constructors do no setup of their own: every field is initialised inline, and
     * no polling starts until start() is called.
     */
    public OSDWidgetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OSDWidgetsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //METODY
    @Override
    protected void onDetachedFromWindow() {
        // The date, clock and bell handlers use the main looper rather than this view, so their
        // pending ticks keep firing after detach unless they are removed here.
        super.onDetachedFromWindow();
        stopAllClockRunable();

        // The poll task is removed in a posted step. Setting the field to null afterwards lets a
        // later start() schedule polling again.
        post(() -> {
                    if (apiWidgetsRunnable != null) {
                        removeCallbacks(apiWidgetsRunnable);
                        apiWidgetsRunnable = null;
                    }
       });
    }

    /**
     * Keeps the holder and defers the rest to the UI queue. In demo mode the demo helper updates
     * the widgets; otherwise a single poll task is created, run at once, and then repeated every
     * UPDATE_INTERVAL_MS.
     */
    public void start(ViewDataHolder viewDataHolder, boolean demo) {
        this.viewDataHolder = viewDataHolder;
        post(() -> {
            if (demo) {
                new OSDWidgetsViewDemo(this).updateDemoWidgets();
            } else {
                // A second non-demo start() while polling is running would otherwise add a second
                // loop, and every rebuild would then run twice.
                if (apiWidgetsRunnable != null) return;
                apiWidgetsRunnable = new Runnable() {
                    @Override
                    public void run() {
                        updateCreateWidgets();
                        // The task reschedules itself whether or not anything changed, because the
                        // timestamp comparison happens inside updateCreateWidgets.
                        postDelayed(this, UPDATE_INTERVAL_MS);
                    }
                };
                post(apiWidgetsRunnable);
            }

        });
    }

    /**
     * Rebuilds only on a new timestamp. For example, with polls that see 0, then T, then T again:
     * the first matches the initial 0 and does nothing, the second stores T and rebuilds, and the
     * third matches and leaves every view as it is.
     */
    public void updateCreateWidgets() {

        if(viewDataHolder == null) return;
        if (api_widgets_ver != viewDataHolder.get_curr_timeStamp()) {
            api_widgets_ver = viewDataHolder.get_curr_timeStamp();
            // The version is stored before this check, so a fall back to 0 is remembered and
            // nothing is rebuilt until a nonzero timestamp arrives.
            if (api_widgets_ver == 0) return;

            //ustaw konfigurację paska tickera
            final boolean is_ticker;
            final Ticker ticker = viewDataHolder.getTicker();
            if (ticker != null && ticker.isVisible()) {
                is_ticker = true;
                // Anonymous WidgetProps subclass filled in its initialiser. The ticker's font size
                // becomes heightPercent, which configureWidget reads as a percent of the strip
                // height; a value of 50 on a 172-px strip gives an 86-px ticker.
                addWidget(new WidgetProps() {{
                    type = OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_1;
                    backgroundColor = ticker.getBckgColor();
                    fontColor = ticker.getFontColor();
                    heightPercent = ticker.getFontSize();
                    WidgetPropsTicker tickerProps = new WidgetPropsTicker();
                    tickerProps.speed = ticker.getPace();
                    widgetProps = tickerProps;
                }});
            } else {
                is_ticker = false;
                // showTicker acts only on ticker slots that are marked active, so when no ticker
                // has been built yet this call does nothing.
                showTicker(false);
            }

            // The four corner positions checked on every rebuild. Tickers are handled above
            // because they come from getTicker rather than getOsdWidgetFromPos.
            OSDWIDGET_POS_CHOICES[] _pos = {
                    OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT,
                    OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT,
                    OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT,
                    OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT
            };


            for (OSDWIDGET_POS_CHOICES pos : _pos) {

                OSDWidgetType osdwidget = viewDataHolder.getOsdWidgetFromPos(pos);
                if (osdwidget != null) {
                    WidgetConf tempWidgetConf  = getWidgetConfFromPos( osdwidget.getPos());
                    // When a slot already holds a different type, its views are dropped first.
                    // configureWidget and the configure* methods reuse any container, bgContainer,
                    // TextView or ImageView they find, so a top-left slot switching from clock to
                    // bell would otherwise keep the clock's TextView instead of building the
                    // bell's layout.
                    if (tempWidgetConf != null && (tempWidgetConf.type != OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_NONE && tempWidgetConf.type != osdwidget.getType())) {
                        removeWidget(pos);

                    }

                    // Only type, position and colours are copied, so heightPercent stays 0 and
                    // margin stays null for corner widgets. addWidget drops any pair whose type
                    // cannot sit at that position, such as a clock reported at bottom-left.
                    WidgetProps widgetsProps = new WidgetProps();
                    widgetsProps.type = osdwidget.getType();
                    widgetsProps.widgetPos = osdwidget.getPos();
                    widgetsProps.fontColor = osdwidget.getFontColor();
                    widgetsProps.backgroundColor = osdwidget.getBgColor();
                    addWidget(widgetsProps);

                } else {
                    // An empty position loses its views and is marked inactive, so createWidgets
                    // skips it and the corner stays blank.
                    removeWidget(pos);
                }

            }

            //wykonaj tworzenie kontenerów i zawartości widgetów
            createWidgets(() -> {

                if(is_ticker) {
                    // setText stores the text in the slot, so configureTickerView picks it up even
                    // when its TextView is created after this call.
                    setText(OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_1, ticker.getText(), null);
                    // Starts the slide-in; showTicker retries for up to about 5 s until the ticker
                    // TextView exists.
                    showTicker(true);
                }

                // Margins are fractions of this view's size: on a 1920x1080 view, 0.015 gives a
                // left margin of 28 px and a top margin of 16 px. They are set again on every
                // build because the create* methods replace the layout params, which drops earlier
                // margins.
                containerMargins(ScreenWidgetContainers.MAIN_TOP_LEFT, new Margins(0.015, 0.015, 0, 0));
                containerMargins(ScreenWidgetContainers.MAIN_TOP_RIGHT, new Margins(0, 0.015, 0.015, 0));
                // containers made just now follow the status already set
                setGlobalVisibleStatus(globalOsdWidgetsStatus);

            });
        }
    }

    /**
     * Detaches a view from its parent when the parent is a ViewGroup. A null or parentless view is
     * skipped, so teardown can run on slots that were never built.
     */
    private static void removeSafely(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Linear search over the six slots; it returns null only for a position that has no slot.
     */
    public WidgetConf getWidgetConfFromPos(OSDWIDGET_POS_CHOICES pos) {
        for (WidgetConf c : widgetConfigs) {
            if (c.widgetPos == pos) {
                return c;
            }
        }
        return null;
    }

    //usuń dany widget z parenta
    private void removeWidget(OSDWIDGET_POS_CHOICES pos){

        // The slot's timer is stopped first so no further ticks are scheduled. Views are then
        // detached from the innermost outward, and the references are set to null so the next
        // configureWidget builds new views. Clearing active makes createWidgets skip the slot; the
        // shared corner and strip containers stay in place.
        for (WidgetConf c : widgetConfigs) {
            if (c.widgetPos == pos) {

                if (c.clockHandler != null && c.clockRunnable != null) {
                    c.clockHandler.removeCallbacks(c.clockRunnable);
                }
                removeSafely(c.imageView);
                c.imageView = null;

                removeSafely(c.textView);
                c.textView = null;

                removeSafely(c.bgContainer);
                c.bgContainer = null;

                removeSafely(c.container);
                c.container = null;

                c.active = false;
            }
        }
    }

    /**
     * Ustala globalny status wszystkich widgetów na ekranie: wyłączony, widoczny lub górne rogi.
     * Manipuluje widocznością kontenerów widgetów gdy status ulegnie zmianie.
     */
    public void setGlobalVisibleStatus(OSDWIDGTES_STATUS_CHOICES osdWidgetsStatus){
        // The stored status is also read by changeViewVisibility on every bell tick. It is applied
        // again after each build so that containers created later follow it too.
        this.globalOsdWidgetsStatus = osdWidgetsStatus;

        if (this.globalOsdWidgetsStatus == OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_OFF){
            // OFF hides the top and bottom containers. BOTTOM_OFF hides only the bottom strip and
            // shows the top containers.
            if (topRightWidgetContainer != null) topRightWidgetContainer.setVisibility(INVISIBLE);
            if (topLeftWidgetContainer != null) topLeftWidgetContainer.setVisibility(INVISIBLE);
            if (bottomWidgetContainer != null) bottomWidgetContainer.setVisibility(INVISIBLE);
        }else{
            // Any other value, including null before the first call, shows all three containers.
            // Containers that do not exist yet are skipped here and receive the status at the end
            // of the next build.
            if(this.globalOsdWidgetsStatus == OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_BOTTOM_OFF) {
                if (bottomWidgetContainer != null) bottomWidgetContainer.setVisibility(INVISIBLE);
                if (topRightWidgetContainer != null) topRightWidgetContainer.setVisibility(VISIBLE);
                if (topLeftWidgetContainer != null) topLeftWidgetContainer.setVisibility(VISIBLE);
            }else {
                if (topRightWidgetContainer != null) topRightWidgetContainer.setVisibility(VISIBLE);
                if (topLeftWidgetContainer != null) topLeftWidgetContainer.setVisibility(VISIBLE);
                if (bottomWidgetContainer != null) bottomWidgetContainer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Ustala widoczność indywidualnego widgeta w zależności od ustawień jego oraz ustawień globalnych.
     */
    private void changeViewVisibility(WidgetConf widgetConf, boolean force_off){

        // Only built, active slots are touched; the shown callers are the bell ticks.
        if (widgetConf == null) return;
        if (!widgetConf.active) return;
        if (widgetConf.bgContainer == null) return;

        //jeżeli wymuszony status widżet nie będzie widoczny
        if(force_off || globalOsdWidgetsStatus == OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_OFF){
            widgetConf.bgContainer.setVisibility(INVISIBLE);
            return;
        }

        // Under BOTTOM_OFF the bottom and ticker slots also hide their own background, in addition
        // to the whole strip that setGlobalVisibleStatus hides.
        if(globalOsdWidgetsStatus == OSDWIDGTES_STATUS_CHOICES.OSDWIDGTES_STATUS_BOTTOM_OFF
                && (
                        widgetConf.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT
                        || widgetConf.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT
                        || widgetConf.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_1
                        || widgetConf.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_2
                    )
        ) {
            widgetConf.bgContainer.setVisibility(INVISIBLE);
            return;
        }
        // Date, clock and bell are made visible only when CommonHelpers.isTimeValid() returns
        // true. Otherwise their current visibility is left unchanged, so this method can hide them
        // but never shows them in that case.
        switch (widgetConf.type) {
            case OSDWIDGET_TYPE_DATE_1:
            case OSDWIDGET_TYPE_CLOCK_1:
                if (CommonHelpers.isTimeValid()) {
                    widgetConf.bgContainer.setVisibility(VISIBLE);
                }
                break;
            case OSDWIDGET_TYPE_BELL_1:
                // A bell is shown only when, on top of a valid time, the holder kept in
                // viewDataHolder reports bell data.
                if (CommonHelpers.isTimeValid() && !viewDataHolder.isBellsDataEmpty())
                    widgetConf.bgContainer.setVisibility(VISIBLE);
                break;
            case OSDWIDGET_TYPE_TICKER_1:
            case OSDWIDGET_TYPE_TICKER_2:
                widgetConf.bgContainer.setVisibility(VISIBLE);

            case OSDWIDGET_TYPE_IMG_1:
                break;

        }

    }


    /**
     * Usuwa dany widget i jego zawartość.
     */
    private void removeWidget_(OSDWIDGET_TYPE_CHOICES type) {

        for (WidgetConf c : widgetConfigs) {
            if (c.type == type) {
                if (c.clockHandler != null && c.clockRunnable != null) {
                    c.clockHandler.removeCallbacks(c.clockRunnable);
                }
                removeSafely(c.imageView);
                c.imageView = null;

                removeSafely(c.textView);
                c.textView = null;

                removeSafely(c.bgContainer);
                c.bgContainer = null;

                removeSafely(c.container);
                c.container = null;

                c.active = false;
            }
        }
    }

    /**
     * Dodaje informacje o nowym widgecie.
     */
    public void addWidget(WidgetProps widgetProps) {
        WidgetConf widgetConf = null;
        OSDWIDGET_POS_CHOICES widgetPos = null;

        // A null type makes this switch throw a NullPointerException, so callers must always set
        // type.
        switch (widgetProps.type) {
            case OSDWIDGET_TYPE_TICKER_1:
                widgetConf = ticker_1_Conf;
                widgetPos = OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_1;
                break;
            case OSDWIDGET_TYPE_TICKER_2:
                widgetConf = ticker_2_Conf;
                widgetPos = OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_2;
                break;
            case OSDWIDGET_TYPE_DATE_1:
            case OSDWIDGET_TYPE_CLOCK_1:
            case OSDWIDGET_TYPE_BELL_1:
                if (widgetProps.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT) {
                    widgetConf = topLeft_1_Conf;
                    widgetPos = OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT;
                }
                else if (widgetProps.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT) {
                    widgetConf = topRight_1_Conf;
                    widgetPos = OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT;
                }
                else return;
                break;


                case OSDWIDGET_TYPE_IMG_1:
                if (widgetProps.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT) {
                    widgetConf = bottomLeft_1_Conf;
                    widgetPos = OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT;
                }
                else if (widgetProps.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT) {
                    widgetConf = bottomRight_1_Conf;
                    widgetPos = OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT;
                }
                else return;
                break;


            default:
                break;
        }
        // Types with no case here, such as NONE, and types given an unsupported position leave
        // every slot untouched.
        if (widgetConf == null || widgetPos == null) return;


        // Every prop is overwritten, not merged, so values missing from the incoming props fall
        // back to WidgetProps defaults; postDelay becomes 0, for example, in place of the 1000 set
        // in the WidgetConf constructor.
        widgetConf.type = widgetProps.type;
        widgetConf.active = true;
        widgetConf.heightPercent = widgetProps.heightPercent;
        widgetConf.fontColor = widgetProps.fontColor;
        widgetConf.backgroundColor = widgetProps.backgroundColor;

        widgetConf.widgetPos = widgetPos;
        widgetConf.margin = widgetProps.margin;
        widgetConf.postDelay = widgetProps.postDelay;
        widgetConf.widgetProps = widgetProps.widgetProps;
    }

    //tworzenie kontenerów głównych dla widgetów górnych
    private void createTopLeftContainers(Runnable onComplete)
    {
        // When the slot is inactive, the callback runs at once and any existing container keeps
        // its old params and children.
        if (topLeft_1_Conf.active) {
            if (topLeftWidgetContainer == null) {
                topLeftWidgetContainer = new FrameLayout(getContext());
                topLeftWidgetContainer.setBackgroundColor(Color.TRANSPARENT);
                addView(topLeftWidgetContainer);
            }
            //Size And Margins
            // Ustawiamy parametry layoutu dla widgetów - odległości od krawędzi ekranu
            int containerWidth = (int) (getWidth() * 0.09f);
            int containerHeight = (int) (getHeight() * 0.09f);

            FrameLayout.LayoutParams params_c1 = new FrameLayout.LayoutParams(
                    containerWidth, // width
                    containerHeight // height
            );
            params_c1.gravity = Gravity.TOP | Gravity.START;
            topLeftWidgetContainer.setLayoutParams(params_c1);
            // The callback is posted after the new params are set, so configureWidget reads the
            // container's size after the layout pass those params request.
            topLeftWidgetContainer.post(() -> {
                if (onComplete != null) onComplete.run();
            });
        }else{
            if (onComplete != null) onComplete.run();
        }
    }

    //tworzenie kontenerów głównych dla widgetów górnych
    private void createTopRightContainers(Runnable onComplete)
    {
        // Same as the top-left builder, except the container is anchored to the top end edge.
        if (topRight_1_Conf.active) {
            if (topRightWidgetContainer == null) {
                topRightWidgetContainer = new FrameLayout(getContext());
                topRightWidgetContainer.setBackgroundColor(Color.TRANSPARENT);
                addView(topRightWidgetContainer);
            }
            //Size And Margins
            // Ustawiamy parametry layoutu dla widgetów - odległości od krawędzi ekranu
            int containerWidth = (int) (getWidth() * 0.09f);
            int containerHeight = (int) (getHeight() * 0.09f);

            FrameLayout.LayoutParams params_c1 = new FrameLayout.LayoutParams(
                    containerWidth, // width
                    containerHeight // height
            );
            params_c1.gravity = Gravity.TOP | Gravity.END;
            topRightWidgetContainer.setLayoutParams(params_c1);
            topRightWidgetContainer.post(() -> {
                if (onComplete != null) onComplete.run();
            });
        }else{
            if (onComplete != null) onComplete.run();
        }
    }




    //tworzenie kontenerów głównych, ktory zależy od tego czy beda widgety tickera, bottom_left, bottom_Right
    private void createBottomContainer(Runnable onComplete){

        boolean createTickerContainer = ticker_1_Conf.active || ticker_2_Conf.active;
        boolean createBottomLeftWidgetContainer = bottomLeft_1_Conf.active;

        // The ticker, bottom-left or bottom-right widgets create the bottom strip.
        if (createTickerContainer | createBottomLeftWidgetContainer | bottomRight_1_Conf.active) {
            if (bottomWidgetContainer == null) {
                bottomWidgetContainer = new FrameLayout(getContext());
                bottomWidgetContainer.setBackgroundColor(Color.TRANSPARENT);
                addView(bottomWidgetContainer); // Dodanie kontenera na dole
            }
            //Size And Margins
            // Ustawiamy parametry layoutu dla widgetów - odległości od krawędzi ekranu
            int containerWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            // For example, a 1080-px-tall view gives a 172-px strip that spans the full width at
            // the bottom.
            int containerHeight = (int) (getHeight() * BOTTOM_WIDGET_CONTAINER_HEIGHT_PERCENT);

            FrameLayout.LayoutParams params_c1 = new FrameLayout.LayoutParams(
                    containerWidth, // width
                    containerHeight // height
            );
            params_c1.gravity = Gravity.BOTTOM;
            bottomWidgetContainer.setLayoutParams(params_c1);
            bottomWidgetContainer.post(() -> {
                if (onComplete != null) onComplete.run();
            });
        }else{
            if (onComplete != null) onComplete.run();
        }
    }

    /**
     * Builds the ticker, bottom-left and bottom-right containers one after another, each in the
     * previous step's callback, so every step reads the strip's laid-out width. Without a strip it
     * calls back at once, since the children have no parent to join.
     */
    private void createBottomLayout(Runnable onComplete){
        if(bottomWidgetContainer == null) {
            if (onComplete != null) onComplete.run();
            return;
        }

        createTickerContainer(() -> {
            //tworzenie dla bottomLeft
            createBottomSmallContainers(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT, () -> {
                //tworzenie dla bottomRight
                createBottomSmallContainers(OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_RIGHT, () -> {
                        if (onComplete != null) onComplete.run();
                });
            });
        });
    }

    private void createTickerContainer(Runnable onComplete) {

        // Booleans also counted in createBottomSmallContainers; they must agree there so the
        // ticker and the corner containers do not overlap.
        boolean createTickerContainer = ticker_1_Conf.active || ticker_2_Conf.active;
        boolean createBottomLeftWidgetContainer = bottomLeft_1_Conf.active;
        boolean createBottomRightWidgetContainer = bottomRight_1_Conf.active;

        if (createTickerContainer) {

            if (tickerContainer == null) {
                tickerContainer = new FrameLayout(getContext());
                tickerContainer.setBackgroundColor(Color.TRANSPARENT);
                bottomWidgetContainer.addView(tickerContainer);
            }

            //Size And Margins

            //policz liczbę kontenerów bottom_small
            int leftMultiFactor = (createBottomLeftWidgetContainer ? 1 : 0);
            int rightMultiFactor = (createBottomRightWidgetContainer ? 1 : 0);
            int multiFactor = leftMultiFactor + rightMultiFactor;
            int width = FrameLayout.LayoutParams.MATCH_PARENT;

            if (multiFactor > 0) {
                // The ticker width is what remains after the active corners. With only bottom-left
                // active on a 1000-px strip, the width is (int)(0.85*1000) = 850. With both
                // active, 0.3 of the width is taken off.
                width = (int) ((1-(BOTTOM_WIDGET_CONTAINER_WIDTH_PERCENT*multiFactor))*bottomWidgetContainer.getWidth());

            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    width, // width
                    FrameLayout.LayoutParams.MATCH_PARENT // height
            );
            //Ustawienie kontenerów do grawitacji prawo / dół
            lp.gravity = Gravity.END | Gravity.BOTTOM;

            // margines z prawej zostawia miejsce tylko na kontener bottom_right
            int marginRight = (int) (rightMultiFactor*BOTTOM_WIDGET_CONTAINER_WIDTH_PERCENT*bottomWidgetContainer.getWidth());
            int marginBottom = 0;
            lp.setMargins(0, 0, marginRight, marginBottom);
            tickerContainer.setLayoutParams(lp);
            tickerContainer.post(() -> {
                if (onComplete != null) onComplete.run();

            });
        }else{
            if (onComplete != null) onComplete.run();
        }
    }

    //tworzenie kontenerów do bottomLeft i bottomRight
    private void createBottomSmallContainers(OSDWIDGET_POS_CHOICES widgetPos, Runnable onComplete) {
        // Sizes one bottom corner container to 15% of the strip's width and its full height,
        // anchored START or END; a 1000-px strip gives 150 px. Positions other than the two bottom
        // corners call back at once.
        boolean createContainer = false;
        FrameLayout container = null;
        int gravity = 0;

        if (bottomWidgetContainer == null) {
            if (onComplete != null) onComplete.run();
            return;
        }
        switch (widgetPos) {
            case OSDWIDGET_POS_BOTTOM_LEFT:
                if (bottomLeft_1_Conf.active) {
                    createContainer = true;
                    if (bottomLeftWidgetContainer == null) {
                        bottomLeftWidgetContainer = new FrameLayout(getContext());
                        bottomLeftWidgetContainer.setBackgroundColor(Color.TRANSPARENT);
                        bottomWidgetContainer.addView(bottomLeftWidgetContainer); // Dodanie kontenera na dole

                    }
                    container = bottomLeftWidgetContainer;
                    gravity = Gravity.START;
                }
                break;

            case OSDWIDGET_POS_BOTTOM_RIGHT:
                if (bottomRight_1_Conf.active) {
                    createContainer = true;
                    if (bottomRightWidgetContainer == null) {
                        bottomRightWidgetContainer = new FrameLayout(getContext());
                        bottomRightWidgetContainer.setBackgroundColor(Color.TRANSPARENT);
                        bottomWidgetContainer.addView(bottomRightWidgetContainer); // Dodanie kontenera na dole
                    }
                    container = bottomRightWidgetContainer;
                    gravity = Gravity.END;
                }
                break;

            default:
                if (onComplete != null) onComplete.run();
                return;
        }

        // Inactive slots keep any existing container untouched, and their callback runs at once
        // rather than through post.
        if(createContainer) {
            int parentWidth = bottomWidgetContainer.getWidth();
            // Ustawiamy parametry layoutu dla widgetów
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) (parentWidth * BOTTOM_WIDGET_CONTAINER_WIDTH_PERCENT), // Szerokość to PROCENT
                    ViewGroup.LayoutParams.MATCH_PARENT // Wysokość to ALL
            );
            layoutParams.gravity = gravity;

            container.setLayoutParams(layoutParams);

            container.post(() -> {
                if (onComplete != null) {
                    onComplete.run();
                }
            });


        }else{
            if (onComplete != null) onComplete.run();
        }
    }

    /**
     * Starts three independent chains, for the bottom layout and the two top corners. onComplete
     * runs once, when the third of them has finished configuring its widgets. Every branch of
     * every chain calls taskCompleted exactly once, which is what makes the count reach 3.
     */
    public void createWidgets(Runnable onComplete) {

        // Must equal the number of chains below that call taskCompleted, or onComplete would never
        // run or would run too early.
        final int totalTasks = 3;
        final AtomicInteger finishedTasks = new AtomicInteger(0);

        Runnable taskCompleted = () -> {
            if (finishedTasks.incrementAndGet() == totalTasks && onComplete != null) {
                onComplete.run();
            }
        };

        ///Bottom Layout is: 1xContainer Big (tickers), 2x Container Small (bottom_left, bottom_right)
        createBottomContainer(() -> {
            createBottomLayout(() -> {
                // Both ticker slots share tickerContainer. configureWidget skips inactive slots
                // and logs then returns when a container was never built.
                configureWidget(tickerContainer, ticker_1_Conf);
                configureWidget(tickerContainer, ticker_2_Conf);
                configureWidget(bottomLeftWidgetContainer, bottomLeft_1_Conf);
                configureWidget(bottomRightWidgetContainer, bottomRight_1_Conf);
                taskCompleted.run();
            });
        });

        createTopLeftContainers(() -> {
            configureWidget(topLeftWidgetContainer, topLeft_1_Conf);
            taskCompleted.run();
        });

        createTopRightContainers(() -> {
            configureWidget(topRightWidgetContainer, topRight_1_Conf);
            taskCompleted.run();
        });


    }



    /**
     * Works out the size of the widget's own container from its type and the parent's laid-out
     * size. It then creates or reuses the container and its bgContainer, and posts the
     * type-specific view setup so that setup sees the bgContainer after layout.
     */
    private void configureWidget(FrameLayout mainContainer, WidgetConf widgetConf) {
        if (mainContainer==null) {
            Log.e("CONFIG_WIDGET", "mainContainer jest NULL!");
            Log.e("CONFIG_WIDGET", "dla" + widgetConf.widgetPos);
            return;
        }

        if (mainContainer == null || !widgetConf.active) return;

        // By default the widget fills its parent; only clock, bell and tickers compute their own
        // size below.
        int w = FrameLayout.LayoutParams.MATCH_PARENT;
        int h = FrameLayout.LayoutParams.MATCH_PARENT;
        int pY = FrameLayout.LayoutParams.MATCH_PARENT;

        int containerWidth = 0;
        int containerHeight = 0;
        int containerGravity = 0;

        int parentWidth = mainContainer.getWidth();
        int parentHeight = mainContainer.getHeight();

        switch (widgetConf.type) {
            case OSDWIDGET_TYPE_CLOCK_1:
            case OSDWIDGET_TYPE_BELL_1:

                // Ustaw rozmiar kontenera dla widgetu zegara
                containerWidth = parentWidth;
                containerHeight = parentHeight;
                float clockAspectRatio = 2;
                int maxClockContainerHeight = (int) (getHeight()*0.08);

                // Oblicz wysokość, aby zachować proporcje 2:1
                h = (int) (containerWidth/clockAspectRatio);
                w = containerWidth;
                if (h > containerHeight) {
                    h = containerHeight;
                    w = (int) (h * clockAspectRatio);
                }

                if (h > maxClockContainerHeight) {
                    h = maxClockContainerHeight;
                    w = (int) (h * clockAspectRatio);
                }


                // The box sits in the top corner on the side of its slot's position.
                if (widgetConf.widgetPos == OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT) {
                    containerGravity = Gravity.TOP | Gravity.LEFT;
                } else {
                    containerGravity = Gravity.TOP | Gravity.RIGHT;
                }
            break;

            case OSDWIDGET_TYPE_TICKER_1:
                // The ticker height is heightPercent percent of the strip's height, and the ticker
                // is placed at the bottom of the container: a 172-px strip at 50% gives h = 86 and
                // pY = 172 - 86 = 86.
                h = bottomWidgetContainer.getHeight() * widgetConf.heightPercent / 100;
                pY = parentHeight - h;
                break;
            case OSDWIDGET_TYPE_TICKER_2:
                h = bottomWidgetContainer.getHeight() * widgetConf.heightPercent / 100;
                // Ticker 2 sits directly above ticker 1 when ticker 1 is active; with a 172-px
                // strip and both at 50%, pY = 172 - 86 - 86 = 0.
                pY = parentHeight - (ticker_1_Conf.active ? bottomWidgetContainer.getHeight() * ticker_1_Conf.heightPercent / 100 : 0) - h;
                break;
            default:
                break;
        }

        // Konfiguracja Głównego Kontenera Widgetu
        if (widgetConf.container == null) {
            widgetConf.container = new FrameLayout(getContext());
            widgetConf.container.setBackgroundColor(Color.TRANSPARENT);
            mainContainer.addView(widgetConf.container);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);

        if (containerGravity != 0) {
            layoutParams.gravity = containerGravity;
        }
        widgetConf.container.setLayoutParams(layoutParams);
        // An absolute Y offset that the tickers use to stack; no gravity is set for them, so this
        // value alone decides their vertical position.
        widgetConf.container.setY(pY);

        // Ustawienie tła na kontenerze tła widgetu
        if (widgetConf.bgContainer == null) {
            // A new background takes its colour on creation. When the existing background is
            // already inside this container, only its colour is refreshed, so colour changes from
            // the data apply on the next rebuild.
            widgetConf.bgContainer = new FrameLayout(getContext());
            widgetConf.bgContainer.setBackgroundColor(widgetConf.backgroundColor);
        }


        if (widgetConf.bgContainer.getParent() != widgetConf.container) {
            widgetConf.container.addView(widgetConf.bgContainer);
        } else {
            widgetConf.bgContainer.setBackgroundColor(widgetConf.backgroundColor);
        }
        FrameLayout.LayoutParams bgLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Margin fractions are multiplied by the container's width or height; for example, a left
        // value of 0.1 on a 172-px-wide container gives 17 px.
        if (widgetConf.margin != null) {
            bgLayoutParams.setMargins(
                    (int) (widgetConf.margin.left * widgetConf.container.getWidth()),
                    (int) (widgetConf.margin.top * widgetConf.container.getHeight()),
                    (int) (widgetConf.margin.right * widgetConf.container.getWidth()),
                    (int) (widgetConf.margin.bottom * widgetConf.container.getHeight())
            );
        }
        widgetConf.bgContainer.setLayoutParams(bgLayoutParams);

        // Odroczenie konfiguracji View do post()
        int finalH = h;
        // Deferred so the type-specific setup runs after the bgContainer's layout;
        // configureClockView, for example, bases its text size on bgContainer.getHeight().
        widgetConf.bgContainer.post(() -> {

            switch (widgetConf.type) {
                case OSDWIDGET_TYPE_DATE_1:
                    configureDateView(widgetConf);
                    break;
                case OSDWIDGET_TYPE_CLOCK_1:
                    configureClockView(widgetConf);
                    break;
                case OSDWIDGET_TYPE_BELL_1:
                    configureBellView(widgetConf);
                    break;
                case OSDWIDGET_TYPE_TICKER_1:
                case OSDWIDGET_TYPE_TICKER_2:
                    // Używamy przekazanego 'h' z finalH, bo to jest stała
                    configureTickerView(widgetConf, finalH);
                    break;
                case OSDWIDGET_TYPE_IMG_1:
                    configureWidgetImageView(widgetConf);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The TextView is made once, centred, bold and 18 sp. Its colour is refreshed on every build,
     * and startDate replaces any earlier timer for this slot.
     */
    private void configureDateView(WidgetConf widgetConf) {
        if (widgetConf.textView == null) {
            widgetConf.textView = new TextView(getContext());
            widgetConf.textView.setGravity(Gravity.CENTER);
            widgetConf.textView.setSingleLine(true);
            widgetConf.textView.setIncludeFontPadding(false);
            widgetConf.textView.setTypeface(Typeface.DEFAULT_BOLD);
            widgetConf.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            widgetConf.bgContainer.addView(widgetConf.textView);
        }
        widgetConf.textView.setTextColor(widgetConf.fontColor);

        // Handler i Runnable
        startDate(widgetConf);

    }

    private void startDate(WidgetConf widgetConf) {
        // Zatrzymaj poprzedni runnable
        if (widgetConf.clockHandler != null && widgetConf.clockRunnable != null) {
            widgetConf.clockHandler.removeCallbacks(widgetConf.clockRunnable);
        }

        widgetConf.clockHandler = new Handler(Looper.getMainLooper());
        widgetConf.clockRunnable = new Runnable() {
            @Override
            public void run() {

                Date now = new Date();

                // Dates are always formatted in Polish, whatever the device locale. A dot is
                // appended to the first line only when the formatter did not already end it with
                // one.
                SimpleDateFormat sdfDate = new SimpleDateFormat("d MMM", new Locale("pl"));
                SimpleDateFormat sdfDay = new SimpleDateFormat("EEEE", new Locale("pl"));

                String line1 = sdfDate.format(now);
                if (!line1.endsWith(".")) {
                    line1 += ".";
                }

                String line2 = sdfDay.format(now);

                String text = line1 + "\n" + line2;

                // Undoes the single-line setting made at creation, so the newline shows the day
                // name on a second line.
                widgetConf.textView.setSingleLine(false);
                widgetConf.textView.setText(text);

                // Refreshes 60 s after each tick, not at the minute boundary, so the new day can
                // appear up to about a minute late.
                widgetConf.clockHandler.postDelayed(this, 60_000);


            }
        };
        widgetConf.clockHandler.post(widgetConf.clockRunnable);
    }

    /**
     * The TextView and its font, loaded from the app's assets, are created once. The text size is
     * 80% of the background's height in pixels, so an 86-px box gives 68.8-px digits.
     */
    private void configureClockView(WidgetConf widgetConf) {

        // Inicjalizuj i konfiguruj TextView
        if (widgetConf.textView == null) {
            widgetConf.textView = new TextView(getContext());
            widgetConf.textView.setGravity(Gravity.CENTER);
            widgetConf.textView.setSingleLine(true);
            widgetConf.textView.setIncludeFontPadding(false);
            Typeface lcdFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/digital-7-mono.ttf");
            widgetConf.textView.setTypeface(lcdFont);

            widgetConf.bgContainer.addView(widgetConf.textView);
        }

        // Ustaw kolor tekstu
        widgetConf.textView.setTextColor(widgetConf.fontColor);

        // Ustaw rozmiar tekstu na 80% wysokości kontenera tła
        int containerHeight = widgetConf.bgContainer.getHeight();
        float textSizeInPixels = containerHeight * 0.8f;
        widgetConf.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixels);


        // Uruchom zegar
        startClock(widgetConf);
    }

    private void startClock(WidgetConf widgetConf) {
        // Zatrzymaj poprzedni runnable, jeśli istnieje
        if (widgetConf.clockHandler != null && widgetConf.clockRunnable != null) {
            widgetConf.clockHandler.removeCallbacks(widgetConf.clockRunnable);
        }

        widgetConf.clockHandler = new Handler(Looper.getMainLooper());
        widgetConf.clockRunnable = new Runnable() {
            @Override
            public void run() {
                // HH:mm in the device's default locale. Ticking every 2 s keeps a minute change at
                // most about 2 s late.
                String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault())
                        .format(new Date());
                widgetConf.textView.setText(currentTime);

                // uruchom ponownie co 2 sekundy
                widgetConf.clockHandler.postDelayed(this, 2_000);
            }
        };

        widgetConf.clockHandler.post(widgetConf.clockRunnable);
    }

    //zatrzymaj pracę zegara
    private void stopAllClockRunable(){
        for (WidgetConf c : widgetConfigs) {
            if (c.clockHandler != null && c.clockRunnable != null) {
                c.clockHandler.removeCallbacks(c.clockRunnable);
            }
        }
    }

    /**
     * Builds a vertical layout with the bell icon above a text line; both have height 0 and weight
     * 0.5, so each takes half of the background. A LinearLayout already at child 0 is reused;
     * otherwise the background is emptied first, which drops views left from another type.
     */
    private void configureBellView(WidgetConf widgetConf) {

        LinearLayout mainLayout;

        // 1. Konfiguracja LinearLayout (Główny Kontener)
        // Sprawdzamy, czy kontener został już dodany do tła.
        if (!(widgetConf.bgContainer.getChildAt(0) instanceof LinearLayout)) {
            mainLayout = new LinearLayout(getContext());
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.setGravity(Gravity.CENTER);
            mainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));

            widgetConf.bgContainer.removeAllViews(); // Usuń potencjalne stare elementy
            widgetConf.bgContainer.addView(mainLayout);
        } else {
            // Pobranie istniejącego kontenera, jeśli istnieje
            mainLayout = (LinearLayout) widgetConf.bgContainer.getChildAt(0);
        }

        // 2. Konfiguracja ImageView
        if (widgetConf.imageView == null) {
            ImageView iv = new ImageView(getContext());

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0,
                    0.5f
            );
            iv.setLayoutParams(imageParams);
            iv.setImageResource(wgsplayer.R.drawable.ic_bell);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setAdjustViewBounds(true);
            mainLayout.addView(iv);
            widgetConf.imageView = iv;
        }

        // The icon is tinted with the font colour so it matches the countdown text.
        if (widgetConf.imageView != null) {
            widgetConf.imageView.setImageTintList(ColorStateList.valueOf(widgetConf.fontColor));
        }

        // 3. Konfiguracja TextView
        if (widgetConf.textView == null) {
            TextView tv = new TextView(getContext());

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0,
                    0.5f
            );

            tv.setLayoutParams(textParams);
            tv.setGravity(Gravity.CENTER);
            tv.setText(""); // Puste na start
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setIncludeFontPadding(false);

            mainLayout.addView(tv);
            widgetConf.textView = tv;
        }

        if (widgetConf.textView != null) {
            widgetConf.textView.setTextColor(widgetConf.fontColor);
        }

        // 4. Uruchomienie logiki dzwonka
        startBell(widgetConf);
    }

    /**
     * Each tick works out the time to the next bell, updates visibility and text, and then chooses
     * its own delay before the next tick.
     */
    private void startBell(WidgetConf widgetConf) {

        // Zatrzymaj poprzedni runnable
        if (widgetConf.clockHandler != null && widgetConf.clockRunnable != null) {
            widgetConf.clockHandler.removeCallbacks(widgetConf.clockRunnable);
        }

        widgetConf.clockHandler = new Handler(Looper.getMainLooper());

        widgetConf.clockRunnable = new Runnable() {

            @Override
            public void run() {
                //widget w tej chwili jest nieaktywny
                if (widgetConf.imageView == null || widgetConf.textView == null) return;

                ImageView imageView = widgetConf.imageView;
                TextView textView = widgetConf.textView;

                Long nextBellTime = getNextBell();

                if (nextBellTime == null) Log.i(TAG, "nextBellTime is null");
                // With no upcoming bell the widget is forced hidden; otherwise the global status,
                // the time check and the bell-data check decide.
                changeViewVisibility(widgetConf, nextBellTime == null);

                long delayMs;
                if (nextBellTime == null) {
                    textView.setText("");
                    imageView.setRotation(0f);
                    // With nothing scheduled, the tick checks again every 30 s.
                    delayMs = 30_000;
                } else {
                    // Each unit is rounded up from the previous one: 3 725 400 ms gives 3726 s,
                    // then ceil(62.1) = 63 min, then ceil(1.05) = 2 h, then 1 day.
                    long nextBell_s = (long) Math.ceil(nextBellTime / 1000.0);
                    long nextBell_min = (long) Math.ceil(nextBell_s / 60.0);
                    long nextBell_hours = (long) Math.ceil(nextBell_min / 60.0);
                    long nextBell_days = (long) Math.ceil(nextBell_hours / 24.0);

                    String txt;

                    // After rounding up, ≤1 s means the bell falls within its last second. The 20
                    // s delay matches the animation's length, and getNextBell counts only future
                    // bells, so the next tick reports the following bell.
                    if(nextBell_s <= 1) {
                        //dzwonek teraz (z milisekundami, zaokrąglane w górę, więc 1 sekunda)
                        txt = "Dzwonek!";
                        textView.setText(txt);
                        delayMs = 20_000;

                        //uruchom animację dzwonka
                        startBellAnimation(imageView);
                    } else if (nextBell_s < 60) {
                        //za ile sekund
                        txt = String.format(Locale.getDefault(), "za %d s", nextBell_s);
                        delayMs = 1_000;
                    } else if (nextBell_min < 10) {
                        //za ile minut i sekund
                        long min = nextBell_s / 60;
                        long sec = nextBell_s % 60;
                        txt = String.format(Locale.getDefault(), "za %.0f min %d s", (double) min, sec);
                        delayMs = 1_000;
                    } else if( nextBell_s <= 30 ) {
                        //za ile sekund
                        txt = String.format(Locale.getDefault(), "za %d s", nextBell_s);
                        delayMs = 1_000;
                    } else if ( nextBell_s < 60){ //za poniżej 1minuty
                        txt = "za < 1 min.";
                        delayMs = (nextBell_s - 30)*1000;
                    } else if (nextBell_hours < 4) {
                        //za ile minut
                        nextBell_min = (long) Math.ceil(nextBell_min);
                        txt = String.format(Locale.getDefault(), "za %.0f min", (double) nextBell_min);
                        delayMs = calcNextHalfMinuteDelay();
                    } else if (nextBell_hours < 96) {
                        //za ile godzin
                        txt = String.format(Locale.getDefault(), "za %.0f godz.", (double) nextBell_hours);
                        delayMs = calcNextHalfMinuteDelay();
                    } else {
                        //za ile dni
                        txt = String.format(Locale.getDefault(), "za %.0f dni", (double) nextBell_days);
                        delayMs = calcNextHalfMinuteDelay();
                    }

                    textView.setText(txt);
                    imageView.setRotation(0f);
                }

                widgetConf.clockHandler.postDelayed(this, delayMs);
            }

            // Milliseconds until the wall clock next reaches second :30 or :00. At 12.345 s past
            // the minute it returns (30 - 12)*1000 - 345 = 17 655; at 45.200 s it returns (60 -
            // 45)*1000 - 200 = 14 800.
            private long calcNextHalfMinuteDelay() {
                long nowMs = System.currentTimeMillis();
                long ms = nowMs % 1000;
                long sec = (nowMs / 1000) % 60;

                if (sec < 30) {
                    // do :30
                    return (30 - sec) * 1000L - ms;
                } else {
                    // do następnej minuty (aktualizacja co 1 min :00)
                    return (60 - sec) * 1000L - ms;
                }
            }
        };

        widgetConf.clockHandler.post(widgetConf.clockRunnable);
    }

    /**
     * Milliseconds until the nearest future bell, searched over today and the next six days; it
     * returns null with no bell data or when nothing in that window is ahead. For example, at
     * Monday 10:00, with bells at 08:00 and 12:30 and the Monday bit set, today's 08:00 is skipped
     * as past and 12:30 gives 9 000 000 ms.
     */
    private Long getNextBell() {
        ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();
        BellsData bellsData = viewDataHolder.getBellsData();

        if (bellsData == null || bellsData.bellSwitches == null || bellsData.bellSwitches.isEmpty()) {
            return null;
        }

        // Teraźniejszy czas
        Calendar now = Calendar.getInstance();
        long nowMillis = now.getTimeInMillis();

        long minDiff = Long.MAX_VALUE;

        // Szukamy najbliższego dzwonka na następne 7 dni
        for (int dayOffset = 0; dayOffset < 7; dayOffset++) {

            // Each day works on a clone so now stays fixed, and adding to DAY_OF_YEAR lets
            // Calendar roll over month and year ends.
            Calendar dayDate = (Calendar) now.clone();
            dayDate.add(Calendar.DAY_OF_YEAR, dayOffset);

            // Pobranie Android DOW (Calendar.SUNDAY = 1 ... Calendar.SATURDAY = 7)
            int androidDow = dayDate.get(Calendar.DAY_OF_WEEK);

            // Mask 1 bit na dzień
            int mask = 1 << (androidDow - 1);

            // androidDOW zawiera bity dni, w których działa dzwonek
            if ((bellsData.androidDOW & mask) == 0) {
                continue;
            }

            for (BellSwitch bell : bellsData.bellSwitches) {

                Calendar bellTime = (Calendar) dayDate.clone();
                bellTime.set(Calendar.HOUR_OF_DAY, bell.hour);
                bellTime.set(Calendar.MINUTE, bell.min);
                // Bell times fall on whole minutes, while now keeps its seconds and milliseconds,
                // so the difference counts down to the exact minute.
                bellTime.set(Calendar.SECOND, 0);
                bellTime.set(Calendar.MILLISECOND, 0);

                long diff = bellTime.getTimeInMillis() - nowMillis;

                // Interesuje nas tylko przyszłość
                if (diff > 0 && diff < minDiff) {
                    minDiff = diff;
                }
            }
        }

        // Long.MAX_VALUE is the starting value, and it is still there only when no bell was found.
        return (minDiff == Long.MAX_VALUE ? null : minDiff);
    }

    private Long _getNextBell() {

        ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();
        BellsData bellsData = viewDataHolder.getBellsData();
        if (bellsData == null || bellsData.bellSwitches == null || bellsData.bellSwitches.isEmpty()) return null;


        Calendar cal = Calendar.getInstance();

        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMin = cal.get(Calendar.MINUTE);
        long minDiff = Long.MAX_VALUE;

        int currentDow = cal.get(Calendar.DAY_OF_WEEK); // SUNDAY=1 ... SATURDAY=7
        int dowOffset = 0;

        for (int dow = currentDow; dow < currentDow + 7; dow++) {
            int bit = 1 << (dow % 7);
            if ((bellsData.dow & bit) == 0) {
                dowOffset++;
                continue;
            }

            for (BellSwitch bell : bellsData.bellSwitches) {

                long diff = (bell.hour - currentHour) * 60L * 60L * 1000L
                        + (bell.min - currentMin) * 60L * 1000L;
                if (dowOffset > 0) diff += dowOffset * 24L * 60L * 60L * 1000L;

                if (diff < 0) {
                    continue;
                }

                if (diff < minDiff) minDiff = diff;
            }

            if (minDiff != Long.MAX_VALUE) break;

        }

        return (minDiff == Long.MAX_VALUE) ? null : minDiff;
    }

    private void startBellAnimation(ImageView imageView) {

        // The icon swings between -15° and 15°, 300 ms each way, reversing without end until the
        // delayed step below cancels it after 20 s and sets the rotation back to 0.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", -15f, 15f);
        rotate.setDuration(300);
        rotate.setRepeatMode(ObjectAnimator.REVERSE);
        rotate.setRepeatCount(ObjectAnimator.INFINITE);

        rotate.start();

        // zatrzymaj animację po 20s
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rotate.cancel();
                imageView.setRotation(0f);
            }
        }, 20_000);
    }

    /**
     * The ImageView is created once and fills the background with FIT_CENTER, which keeps the
     * image's proportions. The asset is decoded again on every build; on an IOException the trace
     * is printed and the previous image stays.
     */
    private void configureWidgetImageView(WidgetConf widgetConf) {
        if (widgetConf.imageView == null) {
            widgetConf.imageView = new ImageView(getContext());
            // Ustawiamy ScaleType, aby obraz dopasował się do kontenera, zachowując proporcje
            widgetConf.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            widgetConf.bgContainer.addView(widgetConf.imageView);

        }

        try {
            // Ładowanie obrazu z folderu assets
            InputStream is = getContext().getAssets().open("witaj_widget.png");
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            widgetConf.imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Dopasowanie obrazu do ramki
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        widgetConf.imageView.setLayoutParams(params);
    }

    /**
     * Top and bottom padding are each 10% of h, and the text size is 80% of h minus both paddings:
     * h = 86 gives padding 8 and 68.8 - 16 = 52.8-px text. The text comes from the slot, so text
     * stored earlier by setText appears here.
     */
    private void configureTickerView(WidgetConf widgetConf, int h) {
        if (widgetConf.textView == null) {
            widgetConf.textView = new TextView(getContext());
            widgetConf.textView.setGravity(Gravity.CENTER_VERTICAL);
            widgetConf.textView.setSingleLine(true);
            widgetConf.textView.setIncludeFontPadding(false);
            widgetConf.bgContainer.addView(widgetConf.textView);
        }

        int padding = (int) (h*0.1f);
        widgetConf.textView.setPadding(0, padding, 0, padding);

        widgetConf.textView.setText(widgetConf.text);
        widgetConf.textView.setTextColor(widgetConf.fontColor);
        widgetConf.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) h * 0.8f - (padding * 2));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        widgetConf.textView.setLayoutParams(params);
    }

    public void setText(OSDWIDGET_TYPE_CHOICES osdwidget_type_choices, String text, Integer fontColor) {
        // Only the two ticker types take text; any other type is ignored.
        if (osdwidget_type_choices == OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_1) {
            _setText(ticker_1_Conf, text, fontColor);

        } else if (osdwidget_type_choices == OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_2) {
            _setText(ticker_2_Conf, text, fontColor);
        }
    }

    /**
     * The text is stored even when no TextView exists yet, so configureTickerView applies it
     * later. A null fontColor keeps the current colour. The TextView's width is not changed here;
     * startAnimator measures it when an animation starts.
     */
    private void _setText(WidgetConf widgetConf, String text, Integer fontColor) {
        widgetConf.text = text;

        // Nadpisz kolor czcionki, jeśli podano
        if (fontColor != null) {
            widgetConf.fontColor = fontColor;
        }

        // Jeśli textView istnieje, zaktualizuj je natychmiast
        if (widgetConf.textView != null) {
            widgetConf.textView.setText(text);
            widgetConf.textView.setTextColor(widgetConf.fontColor);
        }
    }

    /**
     * Margins are fractions of this view's size, and each case writes only the margins for its own
     * edges. Nothing happens for containers that do not exist yet; the cast works because the
     * create* methods always set FrameLayout params.
     */
    public void containerMargins(ScreenWidgetContainers screenWidgetContainers, Margins padding) {
        switch (screenWidgetContainers) {
            case MAIN_BOTTOM:
                if (bottomWidgetContainer != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomWidgetContainer.getLayoutParams();
                    params.bottomMargin = (int) (padding.bottom * getHeight());
                    bottomWidgetContainer.setLayoutParams(params);
                }
                break;
            case MAIN_TOP_LEFT:
                if (topLeftWidgetContainer != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topLeftWidgetContainer.getLayoutParams();
                    params.leftMargin = (int) (padding.left * getWidth());
                    params.topMargin = (int) (padding.top * getHeight());
                    topLeftWidgetContainer.setLayoutParams(params);
                }
                break;
            case MAIN_TOP_RIGHT:
                if (topRightWidgetContainer != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topRightWidgetContainer.getLayoutParams();
                    params.rightMargin = (int) (padding.right * getWidth());
                    params.topMargin = (int) (padding.top * getHeight());
                    topRightWidgetContainer.setLayoutParams(params);
                }
                break;
        }
    }

    /**
     * For each active ticker slot, a retry loop is posted that waits up to 50 × 100 ms for the
     * TextView, which configureTickerView creates in a posted step. If it never appears, no
     * animation runs.
     */
    public void showTicker(boolean showOrHide) {
        if (ticker_1_Conf.active) {
            post(new Runnable() {
                int retries = 0;

                public void run() {
                    if (ticker_1_Conf.textView != null) {
                        startAnimator(ticker_1_Conf, showOrHide ? AnimationWidgetType.START : AnimationWidgetType.STOP );
                    } else if (retries < 50) {
                        retries++;
                        postDelayed(this, 100);
                    }
                }
            });
        }
        if (ticker_2_Conf.active) {
            post(new Runnable() {
                int retries = 0;

                public void run() {
                    if (ticker_2_Conf.textView != null) {
                        startAnimator(ticker_2_Conf, showOrHide ? AnimationWidgetType.START : AnimationWidgetType.STOP);
                    } else if (retries < 50) {
                        retries++;
                        postDelayed(this, 100);
                    }
                }
            });
        }
    }

    /**
     * START moves the ticker's background down by its own height and slides it back to 0 over 1.5
     * s; STOP slides it from 0 down by that height. Any earlier slide is cancelled first. Both are
     * posted so the measured height is used.
     */
    private void startAnimator(WidgetConf widgetConf, AnimationWidgetType animationWidgetType) {
        if (widgetConf.bgContainer == null) return;
        if (widgetConf.textView == null) return;

        if (animationWidgetType == AnimationWidgetType.START) {

            widgetConf.bgContainer.post(() -> {
                float zero = 0f;
                float h = widgetConf.bgContainer.getHeight();
                widgetConf.bgContainer.setTranslationY(h);

                if (widgetConf.initAnimator != null)
                {
                    widgetConf.initAnimator.cancel();
                    widgetConf.initAnimator = null;
                }

                widgetConf.initAnimator = ObjectAnimator.ofFloat(widgetConf.bgContainer, "translationY", h, zero);
                widgetConf.initAnimator.setDuration(1500);
                widgetConf.initAnimator.setInterpolator(new LinearInterpolator());
                widgetConf.initAnimator.start();

            });

        }
        if (animationWidgetType == AnimationWidgetType.STOP) {

            widgetConf.bgContainer.post(() -> {
                float zero = 0f;
                float h = widgetConf.bgContainer.getHeight();

                if (widgetConf.initAnimator != null)
                {
                    widgetConf.initAnimator.cancel();
                    widgetConf.initAnimator = null;
                }

                widgetConf.initAnimator = ObjectAnimator.ofFloat(widgetConf.bgContainer, "translationY", zero, h);
                widgetConf.initAnimator.setDuration(1500);
                widgetConf.initAnimator.setInterpolator(new LinearInterpolator());
                widgetConf.initAnimator.start();

            });
        }
        // START and RUN also restart the scrolling, after the text has been laid out.
        if (animationWidgetType == AnimationWidgetType.START || animationWidgetType == AnimationWidgetType.RUN) {


            widgetConf.textView.post(() -> {

                // for ticker newsline is width of text
                float textWidth = widgetConf.textView.getPaint().measureText(widgetConf.textView.getText().toString());
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) widgetConf.textView.getLayoutParams();
                // The TextView is made as wide as its measured text, so the whole line is laid out
                // instead of being cut to the container's width.
                params.width = (int) textWidth;
                widgetConf.textView.setLayoutParams(params);

                if (widgetConf.animator != null)
                {
                    widgetConf.animator.cancel();
                    widgetConf.animator = null;
                }
                // The previous TickerAnimator is stopped before a new one is made, so only one
                // animator drives each slot.
                if (widgetConf.tickerAnimator != null) widgetConf.tickerAnimator.stop();
                widgetConf.tickerAnimator = new TickerAnimator(widgetConf);
                widgetConf.tickerAnimator.start();

            });
        }


    }



    /**
     * Extra props for tickers, carried in WidgetProps.widgetProps.
     */
    public static class WidgetPropsTicker {
        public int speed = WIDGET_TICKER_SPEED_DEFAUL;
    }

    /**
     * State of one screen slot: the props that addWidget copied in, plus the views and timers the
     * slot owns. The view fields are null until configureWidget and its posted setup build them,
     * and removeWidget sets them back to null.
     */
    public static class WidgetConf extends WidgetProps {
        public FrameLayout container;
        public ImageView imageView;
        public TextView textView;
        public FrameLayout bgContainer;

        public boolean active;
        /**
         * Starts empty, so a ticker built before setText shows no text rather than null.
         */
        public String text = "";
        public ObjectAnimator animator;
        public ObjectAnimator initAnimator;
        TickerAnimator tickerAnimator;

        /**
         * One pair per slot, shared by date, clock and bell. Each start* method cancels the old
         * pair before installing a new one, so changing a slot's type never leaves two loops
         * running.
         */
        private Handler clockHandler;
        private Runnable clockRunnable;

        /**
         * Slots start inactive and of type NONE, so updateCreateWidgets treats them as empty and
         * createWidgets skips them until addWidget fills them.
         */
        public WidgetConf(OSDWIDGET_POS_CHOICES pos)
        {
            this.widgetPos = pos;
            active = false;
            type = OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_NONE;
            postDelay = 1000;
        }
    }

    /**
     * Incoming description of a widget. Unset fields keep these defaults: a transparent
     * background, black text, height 0 and no margin.
     */
    public static class WidgetProps {
        OSDWIDGET_POS_CHOICES widgetPos;
        /**
         * Type-specific props; the ticker stores a WidgetPropsTicker here.
         */
        public Object widgetProps;
        public int postDelay;
        public int backgroundColor = Color.TRANSPARENT;
        public int fontColor = Color.BLACK;

        public OSDWIDGET_TYPE_CHOICES type;

        /**
         * Percent of the bottom strip's height; only the ticker sizing in configureWidget reads
         * it.
         */
        public int heightPercent = 0;
        public Margins margin;
    }

    /**
     * Fractions of a reference size, not pixels: this view's size in containerMargins, and the
     * widget container's size in configureWidget.
     */
    public static class Margins {
        public double left, top, right, bottom;
        public Margins(double left, double top, double right, double bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }



}
