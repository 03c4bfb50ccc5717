/*
 * Runs the player screen: a CustomViewFlipper cycles through widget pages (HTML web views, images
 * and video shown through an ExoPlayer view), sized to the full display. onCreate builds the
 * flipper with two service HTML pages and a shared image slot, and onCreateView attaches it,
 * creates the player and starts flipping. Each layout change of the flipper drives one switch in
 * layoutChangeListener, which works with the background SwitchWidgetTask only through the atomic
 * flags in switchWidget. The listener picks or adds the child to show, sets how long it stays and
 * restarts flipping. Videos are queued in one concatenated source, each followed by a blank item.
 */
package pl.ixdavo.WGSplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewClientCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.ixdavo.WGSplayer.Elements.SwitchWidget;
import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Elements.WidgetElementWidget;
import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.Defs;
import pl.ixdavo.WGSplayer.Enumerators.FragmentActionEnums;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;

public class ChannelFragment extends Fragment {

    private static final String TAG = " DBG ChannelFragment";

    /**
     * State shared with the SwitchWidgetTask thread, read and written only through its atomic
     * fields (busy, widgetReady, dataSwitched, reload, viewDataHolderReload, ready_dataHolderIdx
     * and the skip pair), so the UI thread and the task can hand work over without locks.
     */
    SwitchWidget switchWidget = new SwitchWidget();

    /**
     * Handle of the current task thread; StartSwitchWidgetTask replaces it once the thread has
     * finished.
     */
    Thread switchWidgetTaskThread;
    public static final int BLANK_SLOT = 0;

    /**
     * Children: slots 0 and 1 are service HTML pages, slot 2 is the shared image view tagged -1,
     * and later children are added on demand, each tagged with its widget id.
     */
    CustomViewFlipper flipview;
    PlayerView playerView;
    TextView logo;
    OSDWidgetsView osdWidgets;

    /**
     * Counts switches in which the task did not get a widget ready in time.
     */
    int emergency_IdleFlips = 0;

    ViewDataHolder viewDataHolder;
    DataSource.Factory dataSourceFactory;

    LayoutInflater inflater;
    ExoPlayer player;
    /**
     * Created lazily in playVideo and kept across switches, so a video already queued is found
     * again by findVideo rather than added twice.
     */
    ConcatenatingMediaSource concatenatedSource;

    /**
     * Real display size, filled in onCreateView and copied into the data holder.
     */
    Point point;


    /**
     * Starts a task thread only when none exists or the last one has ended, so repeated calls from
     * each switch do not pile up threads from this fragment.
     */
    private void StartSwitchWidgetTask() {
        if ( switchWidgetTaskThread == null || !switchWidgetTaskThread.isAlive())
        {
            if (switchWidgetTaskThread == null)
                Log.i(TAG, "IS CREATED");
            else
                Log.i(TAG, "IS REBORN");

            SwitchWidgetTask switchWidgetTask = new SwitchWidgetTask( switchWidget );
            switchWidgetTaskThread = new Thread(switchWidgetTask);
            switchWidgetTaskThread.start();
        }
    }

    /**
     * Blocks the calling thread, which is the UI thread when called from the layout listener. When
     * the holder reports new content, it raises viewDataHolderReload and polls once per second, up
     * to ten times, until the task clears it. Example: if the flag is cleared after 2.3 s, the
     * checks at 0, 1 and 2 s still see it set and the check at 3 s breaks out. It then checks
     * widgetReady twice, 500 ms apart. The worst case is about 11 s of sleeping before it returns
     * false.
     */
    public boolean WaitForWidgetReady() {

        if  (viewDataHolder.checkNewContent())
        {
            switchWidget.viewDataHolderReload.set(true);
            for (int idx=0;idx<10;idx++)
                if (switchWidget.viewDataHolderReload.get()) {
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // An interrupted sleep during the reload wait ends the wait with no widget
                        // ready.
                        return false;
                    }
                }
                else {
                    break;
                }
        }

        // The second check comes 500 ms after the first, and there is no check after the last
        // sleep.
        for (int idx=0;idx<2;idx++)
        {
            if (switchWidget.widgetReady.get()) {
                return true;
            }
            else
            {
                try {
                    Thread.sleep(500);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Contract through which a host can receive FragmentActionEnums messages from this fragment.
     */
    interface ChannelFragmentActionListener
    {
        void handleChannelFragmentMesssage (FragmentActionEnums action);
    }


    /**
     * The holder must be fetched before createViewFlipper, because that method writes templates
     * into the holder's info entries. The flipper is built here, before any view exists, and
     * onCreateView only attaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MainApplication.setChannelActivityInstances();
        MainApplication.channelActivityResumed();

        viewDataHolder = ViewDataHolder.getInstance();

        flipview = createViewFlipper();
        if (flipview == null)
        {
            Log.i(TAG, "COOO TERAZ ZROBIC");
            return;
        }

        // Makes sure the widgets directory exists, because flipper_addHTMLView serves /widgets/
        // from it; mkdir simply fails when the directory is already there.
        File serviceDir = new File(MainApplication.context.getFilesDir(), "widgets/");
        serviceDir.mkdir();

        Log.i(TAG, "onCreate");

    }


    /**
     * Registers only when not yet registered, because EventBus throws when the same subscriber
     * registers twice; any failure is only logged.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        catch (Exception e)
        {
            Log.i(TAG, "ERROR - eventbus register");
        }

        MainApplication.channelActivityResumed();
        Log.i(TAG, "onStart");

    }



    /**
     * Unregisters on every stop and ignores any failure, so the fragment receives no bus events
     * while stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e)
        {
        }
        MainApplication.channelActivityStopped();

        Log.i(TAG, "onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.channelActivityResumed();
        Log.i(TAG, "onResume");
    }


    /**
     * The player exists only once onCreateView has run, hence the null check. Unregistering again
     * covers a destroy that was not preceded by a successful stop, and any exception there is
     * ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (player != null)
                player.release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e)
        {
        }
        MainApplication.releaseChannelActivityInstances();
        Log.i(TAG, "onDestroy");
    }


    /**
     * Reads BlankPage.html in a single read sized by available(). If the asset cannot be opened or
     * there is no context, the template stays empty. Both the raw and the rendered template are
     * stored in the first two info entries of the holder, which must therefore hold at least two
     * entries. Each service page is tagged with its info widget id.
     */
    CustomViewFlipper createViewFlipper() {
        String widgetTemplateRendered, widgetTemplate = "";
        flipview = new CustomViewFlipper(getActivity());

        try {
            InputStream source = getContext().getAssets().open("BlankPage.html");
            int size = source.available();
            byte[] buffer = new byte[size];
            source.read(buffer);

            source.close();
            widgetTemplate = new String(buffer);

        }
        catch (IOException | NullPointerException e)
        {
        }

        widgetTemplateRendered = CommonHelpers.htmlParser(widgetTemplate);

        for (int childIdx=0;childIdx<2;childIdx++) {
            flipper_addServiceHTMLView(childIdx);

            viewDataHolder.getInfoData().get(childIdx).widget.HTMLTemplate = widgetTemplate;
            viewDataHolder.getInfoData().get(childIdx).widget.HTMLTemplateRendered = widgetTemplateRendered;

            ((CustomWebView) flipview.getChildAt(childIdx)).setUrl(viewDataHolder.getInfoData().get(childIdx).widget.HTMLTemplateRendered);
            ((CustomWebView) flipview.getChildAt(childIdx)).loadWidget();
            flipview.getChildAt(childIdx).setBackgroundColor(Color.WHITE);
            flipview.getChildAt(childIdx).setTag(viewDataHolder.getInfoData().get(childIdx).widget.widgetId);
        }

        // The shared image slot is tagged -1. The cleanup loop in the layout listener removes only
        // children with tags of zero or more, so this slot always survives.
        flipper_addImageView(2);
        flipview.getChildAt(2).setTag(-1);
        return flipview;
    }

    /**
     * No-op listener; each of its callbacks is empty.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    };

    /**
     * No-op listener like the one above.
     */
    Animation.AnimationListener animationOutListener = new Animation.AnimationListener() {
        /**
         * <p>Notifies the start of the animation.</p>
         *
         * @param animation The started animation.
         */
        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * <p>Notifies the end of the animation. This callback is not invoked
         * for animations with repeat count set to INFINITE.</p>
         *
         * @param animation The animation which reached its end.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
        }

        /**
         * <p>Notifies the repetition of the animation.</p>
         *
         * @param animation The animation which was repeated.
         */
        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Runs once per layout change of the flipper. Flips and the view changes made here both cause
     * layout changes, so the skip flags filter out the changes this method causes itself. Every
     * path past the busy check must clear busy again, or all later switches would return at once.
     */
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // These defaults stay in place when no widget is ready: a negative data index leads to
            // the error widget, and the type matches none of the handled cases below.
            int reqDisplayChildId=-1, currWidgetId=-1, currDataHolderId=-1, widgetType=0;

            // The skip flag is consumed on the first layout change after it is armed, whatever the
            // time. Example: with a 500 ms window armed at t, a change at t+200 ms returns here,
            // while a first change at t+700 ms clears the flag and carries on.
            if (switchWidget.skipOnLayoutChangeListener.getAndSet(false) && switchWidget.skipOnLayoutChangeListenerTimeout.get() > System.currentTimeMillis())
            {
                Log.i (TAG, "ZMIANA  flip - exit");
                return;
            }

            Log.i (TAG, "ZMIANA  flip");

            // Re-entry guard: a layout change that arrives while a switch is still running is
            // dropped.
            if (switchWidget.busy.getAndSet(true))
                return;

            // Stops the flipper so that it cannot advance on its own while this method waits for
            // the task.
            flipview.stopFlipping();

            int skipNextFrameinMs=0;

            StartSwitchWidgetTask();

            if (WaitForWidgetReady()) {
                // dataSwitched marks that the holder's data set changed. Children that are no
                // longer to be displayed are removed from the last one down, so removals do not
                // shift indexes still to be visited. Child 0 and any child tagged -1 are always
                // kept. The loop stops early if the holder switches its view array again midway.
                if (switchWidget.dataSwitched.getAndSet(false)) {
                    try {
                        int viewArray_idx = viewDataHolder.getViewArray_idx();

                        for (int childIdx = flipview.getChildCount() - 1; childIdx > 0 && viewArray_idx == viewDataHolder.getViewArray_idx(); childIdx--) {
                            int child_widgetId = (int) flipview.getChildAt(childIdx).getTag();
                            if ((child_widgetId >= 0) && (!viewDataHolder.IsWidgetToDisplay(child_widgetId)))
                                flipview.removeViewAt(childIdx);
                        }
                    }
                    catch (Exception e)
                    {
                        // Failures during removal are logged and reported to Crashlytics, and the
                        // switch continues with whatever children remain.
                        Log.e("CHF","Wyjątek przy usuwaniu elementów z flipview");
                        FirebaseCrashlytics.getInstance().log("Wyjątek przy usuwaniu elementów z flipview");
                        e.printStackTrace();
                    }

                }
                try {
                    // The task publishes the data index of the prepared widget. A negative value
                    // means nothing is ready, and the error widget is used instead.
                    currDataHolderId = switchWidget.ready_dataHolderIdx.get();
                    if (currDataHolderId >= 0) {
                        currWidgetId = viewDataHolder.getData().get(currDataHolderId).widget.widgetId;
                        widgetType = viewDataHolder.getData().get(currDataHolderId).widget.widgetType;
                    }
                }
                catch  (Exception e)
                {
                    Log.e("CHF","Wyjątek przy przełączaniu slajdów");
                    e.printStackTrace();
                }
            }
            else
            {
                // Timeout path: error code 1 selects the "not prepared in time" message below, and
                // the idle event lets other subscribers react.
                viewDataHolder.setErrorCode(1);
                sendActionViaEventBus(ActionEnums.FLIPPER_IDLE_DETECTED);
                emergency_IdleFlips++;
            }

            if (currDataHolderId < 0)
                currWidgetId = switchWidget.getErrorWidgetId();

            // Images always reuse slot 2. The bitmap is moved into the view and then cleared from
            // the holder, so each image bitmap is handed over only once.
            if (widgetType == Defs.WIDGET_TYPE_IMG) {
                reqDisplayChildId = 2;
                ((ImageView)flipview.getChildAt(reqDisplayChildId)).setImageBitmap(viewDataHolder.getBitmap(currDataHolderId));
                viewDataHolder.clearBitmap(currDataHolderId);
            }
            else
            {
                // Other types look for an existing child with the same widget id, which gives -1
                // when there is none.
                reqDisplayChildId = flipview.findDisplayChildByWidgetId(currWidgetId);
            }

            // When there is no child for the widget, a new one is appended at index childCount.
            // HTML widgets get a web view loading their rendered template. Videos get an image
            // view showing their rendered bitmap until playback starts. If the add fails, flipping
            // restarts and busy is cleared, so this switch is skipped and the next flip tries
            // again.
            if ( reqDisplayChildId == -1)
            {
                boolean switchWidgetError = false;

                reqDisplayChildId = flipview.getChildCount();

                if (widgetType == Defs.WIDGET_TYPE_HTML) {
                    if (flipper_addHTMLView(reqDisplayChildId)) {
                        ((CustomWebView) flipview.getChildAt(reqDisplayChildId)).setUrl(viewDataHolder.getData().get(currDataHolderId).widget.HTMLTemplateRendered);
                        ((CustomWebView) flipview.getChildAt(reqDisplayChildId)).loadWidget();
                        flipview.getChildAt(reqDisplayChildId).setTag(viewDataHolder.getData().get(currDataHolderId).widget.widgetId);
                    }
                    else
                    {
                        switchWidgetError = true;
                    }
                }
                else if (widgetType == Defs.WIDGET_TYPE_IMG || widgetType == Defs.WIDGET_TYPE_VIDEO)
                {
                    if (flipper_addImageView(reqDisplayChildId)) {
                        ((ImageView) flipview.getChildAt(reqDisplayChildId)).setImageBitmap(viewDataHolder.getData().get(currDataHolderId).widget.BitmapRendered);
                        flipview.getChildAt(reqDisplayChildId).setTag(viewDataHolder.getData().get(currDataHolderId).widget.widgetId);
                        viewDataHolder.clearBitmap(currDataHolderId);
                    }
                    else
                    {
                        switchWidgetError = true;
                    }
                }
                if  (switchWidgetError) {
                    flipview.startFlipping();
                    switchWidget.busy.set(false);
                    return;
                }

            }

            // A video whose poster bitmap was re-rendered gets the new bitmap and is marked as
            // done, so it is set only once. The 200 ms skip swallows the layout change caused by
            // that bitmap update.
            if (widgetType == Defs.WIDGET_TYPE_VIDEO) {
                if (viewDataHolder.getData().get(currDataHolderId).widget.BitmapRenderedStatus == WidgetElementWidget.IMG_RENDER_NEW) {
                    ((ImageView) flipview.getChildAt(reqDisplayChildId)).setImageBitmap(viewDataHolder.getData().get(currDataHolderId).widget.BitmapRendered);
                    viewDataHolder.getData().get(currDataHolderId).widget.BitmapRenderedStatus = WidgetElementWidget.IMG_RENDER_OK;
                    skipNextFrameinMs = 200;
                }
            }

            // Changing the displayed child causes a layout change, so the next change is skipped
            // for 500 ms; this replaces the 200 ms set above.
            if (flipview.getDisplayedChild() != reqDisplayChildId)
            {
                flipview.setDisplayedChild(reqDisplayChildId);
                skipNextFrameinMs=500;
            }

            // With no widget, the messages are chosen in a fixed order: the timeout code, then the
            // empty-schedule code, then an ongoing cache check, then an empty channel, and
            // otherwise a generic processing message. The error code is reset before the page is
            // reloaded with a JSON-like string holding the time-valid flag and both messages.
            if  (currWidgetId < 0)
            {
                String info1;
                String info2;
                if  (viewDataHolder.getErrorCode() == 1) {
                    info1 = "Ups... nie zdążyłem przygotować fiszki na czas.";
                    info2 = "Proszę poczekaj chwilkę, próbuję rozwiązać problem.";
                }
                else if  (viewDataHolder.getErrorCode() == ViewDataHolder.CHANNEL_ERROR_SCHEDULE_EMPTY) {
                    info1 = "Chwilowo nie mam nic do wyświetlenia.";
                    info2 = "Jest to zgodne ze zdefiniowanym przez Ciebie harmonogramem.";
                }
                else if (viewDataHolder.checkingCache.get())
                {
                    info1 = "Przygotowuję fiszki do wyświetlenia.";
                    info2 = "Proszę poczekaj chwilkę.";
                }
                else if (viewDataHolder.IsChannelEmpty())
                {
                    info1 = "Nie mam nic do wyświetlenia :(";
                    info2 = "Proszę dodaj coś na ekran!";
                }
                else {
                    info1 = "Przetwarzam dane.";
                    info2 = "Proszę poczekaj chwilkę.";
                }
                viewDataHolder.setErrorCode(ViewDataHolder.CHANNEL_ERROR_NONE);
                CommonHelpers.reloadCustomWebView((CustomWebView) flipview.getChildAt(reqDisplayChildId), "{'timeValid':" + CommonHelpers.isTimeValid() + ",'info1': '" + info1 + "','info2': '" + info2 + "'}");
            }
            else
            {
                // The reload request is consumed on every switch with a real widget, but only HTML
                // children are actually reloaded.
                if  (switchWidget.reload.getAndSet(false))
                {
                    if (widgetType == Defs.WIDGET_TYPE_HTML)
                        CommonHelpers.reloadCustomWebView((CustomWebView) flipview.getChildAt(reqDisplayChildId), null);
                }
            }

            if (widgetType == Defs.WIDGET_TYPE_VIDEO) {
                try {
                    playVideo(viewDataHolder.getData().get(currDataHolderId));
                }
                catch (Exception e) {
                    Log.e("CHF","Wyjątek w przetwarzaniu plików wideo.");
                    e.printStackTrace();
                }
            }
            else
            {
                // For non-video widgets the player is hidden through alpha 0 and paused.
                // onIsPlayingChanged restores alpha 1 once a video plays.
                playerView.setAlpha(0);
                player.pause();
            }


            Log.i(TAG, "Wyświetlam widgetId: " + currWidgetId );


            // Sets how long the widget stays up. The error screen gets 900 ms. A video uses the
            // player duration minus a margin: 30000 ms gives 28000 ms, and 10000 ms gives 9667 ms.
            // An unknown player duration (C.TIME_UNSET, which is negative) or one over a day falls
            // back to the widget's durationMs, and then to its duration field. Other types use
            // durationMs, or duration when durationMs is zero or less.
            try {
                long duration;
                if (currWidgetId < 0) {
                    duration = 900;
                }
                else if (widgetType == Defs.WIDGET_TYPE_VIDEO) {
                    duration = player.getDuration();
                    if (duration > (1000 * 60 * 60))
                        duration -= 2000;
                    else if (duration > 21000)
                        duration -= 2000;
                    else if (duration > 0)
                        duration -= 333;

                    if (duration < 0 || duration > (1000 * 60 * 60 * 24 + 1 )) {
                        duration = viewDataHolder.getData().get(currDataHolderId).widget.durationMs;
                        if  (duration <= 0)
                            duration = viewDataHolder.getData().get(currDataHolderId).widget.duration;
                    }
                }
                else
                {
                    duration = viewDataHolder.getData().get(currDataHolderId).widget.durationMs;
                    if  (duration <= 0)
                        duration = viewDataHolder.getData().get(currDataHolderId).widget.duration;

                }

                // Publishes the widget now on screen to the holder.
                viewDataHolder.curr_widgetId.set(currWidgetId);

                if  (currDataHolderId >= 0 && osdWidgets != null)
                    osdWidgets.setGlobalVisibleStatus(viewDataHolder.getData().get(currDataHolderId).confWidget.osdWidgetsStatus);

                // The long value is cast to int for the flip interval.
                flipview.setFlipInterval((int)duration);

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the 10 ms interval makes the flipper advance almost at once, so a
                // new switch is attempted.
                flipview.setFlipInterval(10);
            }

            if (skipNextFrameinMs > 0)
            {
                switchWidget.skipOnLayoutChangeListener.set(true);
                switchWidget.skipOnLayoutChangeListenerTimeout.set(System.currentTimeMillis() + skipNextFrameinMs);
            }

            flipview.startFlipping();
            // widgetReady is cleared so that the next switch waits for the task to prepare a new
            // widget. busy is cleared last, after all flipper changes are done.
            switchWidget.widgetReady.set(false);
            switchWidget.busy.set(false);


            sendActionViaEventBus(ActionEnums.FLIPPER_SWITCHED);

        }
    };


    /**
     * Adding the flipper at index 0 makes it draw first, beneath the player and OSD views from the
     * layout. The flipper is sized to the real display, including system bars, and the size is
     * stored in the holder for widget rendering.
     */
    @Nullable
    @Override
    
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)

    {
        ViewGroup view = (ViewGroup)inflater.inflate(wgsplayer.R.layout.channel_activity, container, false);

        view.addView(flipview, 0);

        osdWidgets = view.findViewById(wgsplayer.R.id.OSDWidgets);
        osdWidgets.start(viewDataHolder,false);

        playerView = view.findViewById(wgsplayer.R.id.player);

        WindowManager w = getActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        point = new Point();
        d.getRealSize(point);

        flipview.getLayoutParams().width = point.x;
        flipview.getLayoutParams().height= point.y;

        viewDataHolder.setScreenWidth(point.x);
        viewDataHolder.setScreenHeight(point.y);


        if ("WGS".contains("Test")) {
            logo = view.findViewById(wgsplayer.R.id.logo);
            logo.setText(wgsplayer.R.string.test_channel);
        }

        flipview.setInAnimation(getActivity(), wgsplayer.R.anim.slide_anims);
        flipview.addOnLayoutChangeListener(layoutChangeListener);

        flipview.setAnimateFirstView(false);

        // Data source factory shared by every media source created in playVideo.
        dataSourceFactory = new DefaultDataSource.Factory(MainApplication.context);

        // One player per view, released in onDestroy.
        player = new ExoPlayer.Builder(getActivity()).build();


        player.addListener(exoPlayerEventListener);
        playerView.setPlayer(player);

        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER);
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER);
        // Keeps the last frame on reset, uses a white shutter to match the white pages, and shows
        // no controls.
        playerView.setKeepContentOnPlayerReset(true);
        playerView.setShutterBackgroundColor(Color.WHITE);
        playerView.setUseController(false);

        if (concatenatedSource != null )
            concatenatedSource.clear();
        player.setPlayWhenReady(true);

        initializeFlipView();

        Log.i(TAG, "onCreateView");
        return view;
    }

    /**
     * The player view stays hidden until a video actually plays. If the channel state cannot be
     * set, the method returns false before the flipper starts. Otherwise it shows child 0 for 2500
     * ms, and the first flip then triggers the layout listener.
     */
    boolean initializeFlipView() {
        playerView.setVisibility(View.GONE);

        try {
            MainApplication.setChannelEmpty(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        StartSwitchWidgetTask();
        flipview.setDisplayedChild(0);
        flipview.setFlipInterval(2500);
        flipview.startFlipping();

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        MainApplication.channelActivityPaused();

    }

    /**
     * Starts playback once the player is ready and shows the player view only when it is really
     * playing, so a loading video never covers the flipper.
     */
    Player.Listener exoPlayerEventListener = new Player.Listener() {
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_READY:
                    synchronized (this) {
                        player.play();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if  (!isPlaying)
                return;

            synchronized (this) {
                playerView.setVisibility(View.VISIBLE);
                playerView.setAlpha(1);
            }
        }

        // Stops playback, hides the player view and lets the flipper run again.
        private void detachPlayer() {
            synchronized (this) {
                player.setPlayWhenReady(false);
                player.stop();
                playerView.setVisibility(View.GONE);

                flipview.startFlipping();
            }
        }
    };

    /**
     * Linear search by media id, parsed back to the int widget id. Blank items have id -2. A media
     * id that cannot be parsed ends the search with -1. The concatenated source must exist before
     * this is called, which playVideo ensures.
     */
    int findVideo (int widgetId)
    {
        for (int idx = 0;idx<concatenatedSource.getSize();idx++)
        {
            int fnd_widgetId;
            try {
                fnd_widgetId = Integer.parseInt(concatenatedSource.getMediaSource(idx).getMediaItem().mediaId);
            }
            catch (Exception e)
            {
                return -1;
            }

            if (fnd_widgetId == widgetId)
                return idx;
        }
        return -1;
    }
    /**
     * Each new video is appended together with a blank item, and the player is reset to the whole
     * source and prepared. Example: the first video gets index 0 with its blank at 1, and the
     * second gets index 2 with its blank at 3. The lookup is repeated to get the new index. The
     * player then seeks to the start of that item, or to 0 when it is already the current item. It
     * is prepared again if it has gone idle.
     */
    void playVideo (WidgetElement widgetEl)
    {
        if (concatenatedSource == null)
            concatenatedSource = new ConcatenatingMediaSource();

        int addSource = findVideo(widgetEl.widget.widgetId);
        if (addSource < 0)
        {
            // The widget id is used as both media id and tag, so findVideo can match it later.
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(Uri.parse(widgetEl.widget.directPath))
                    .setMediaId(widgetEl.widget.widgetId.toString())
                    .setTag(widgetEl.widget.widgetId.toString())
                    .build();

            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

            concatenatedSource.addMediaSource(mediaSource);
            player.setMediaSource(concatenatedSource);

            MediaItem mediaItem_BLANK = new MediaItem.Builder()
                    .setUri(Uri.parse("android.resource://pl.ixdavo.WGSplayer/" + wgsplayer.R.drawable.ekranyonline))
                    .setMediaId("-2")
                    .setTag(-2)
                    .build();

            MediaSource mediaSource_BLANK = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem_BLANK);

            concatenatedSource.addMediaSource(mediaSource_BLANK);
            player.setMediaSource(concatenatedSource);
            player.prepare();

            addSource = findVideo(widgetEl.widget.widgetId);
        }
        if (player.getCurrentMediaItemIndex() != addSource) {
            player.seekTo(addSource, 0);
        }
        else {
            player.seekTo(0);
        }
        if (player.getPlaybackState() == Player.STATE_IDLE)
            player.prepare();

    }

    /**
     * An index equal to the child count appends the view, and any larger index is rejected with
     * false.
     */
    boolean flipper_addImageView (int dataIdx) {

        if  (dataIdx > flipview.getChildCount())
        {
            Log.e("CHF","addImage out of Index");
            return false;
        }

        ImageView imageView = new ImageView(MainApplication.context);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setFocusable (true);
        imageView.setFocusableInTouchMode(true);
        flipview.addView(imageView, dataIdx);

        return true;
    }


    /**
     * Builds a service page that can load app assets (/assets/) and resources (/res/) through the
     * asset loader on its default domain. JavaScript is enabled, and web content debugging is
     * turned on only for debuggable builds. The method returns false when the flipper rejects the
     * index.
     */
    boolean flipper_addServiceHTMLView (int dataIdx)
    {
        Context context = MainApplication.context;

        this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomWebView newCustomWebView = (CustomWebView) inflater.inflate(wgsplayer.R.layout.custom_webview, null);

        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(context))
                .addPathHandler("/res/", new WebViewAssetLoader.ResourcesPathHandler(context))
                .build();

        newCustomWebView.setWebViewClient(new LocalContentWebViewClient(assetLoader));

        WebSettings websetting = newCustomWebView.getSettings();
        websetting.setJavaScriptEnabled(true);
        websetting.setLoadWithOverviewMode(true);
        websetting.setUseWideViewPort(true);
        WebView.setWebContentsDebuggingEnabled(isDebuggable(context));

        try {
            flipview.addView(newCustomWebView, dataIdx);
        }
        catch (Exception e)
        {
            Log.e(TAG,"Out of index");
            return false;
        }
        return true;

    }

    /**
     * A null context counts as not debuggable.
     */
    private static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Builds a widget page that can load files from the internal widgets directory under /widgets/
     * through the asset loader. Page console output goes to the log. File-URL access is off, while
     * DOM storage, pre-rastering, hardware layers, media autoplay without a gesture, a JavaScript
     * interface named Android and third-party cookies are on. The method returns false when the
     * flipper rejects the index.
     */
    boolean flipper_addHTMLView(int dataIdx) {
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/widgets/", new WebViewAssetLoader.InternalStoragePathHandler(MainApplication.context, new File(MainApplication.context.getFilesDir(), "widgets")))
                .build();


        WebViewClient webViewClient = new WebViewClientCompat() {

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                              final WebResourceRequest request) {
                return assetLoader.shouldInterceptRequest(request.getUrl());
            }

            // Older WebView versions call this string overload, so it routes to the same loader.
            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                              final String url) {
                return assetLoader.shouldInterceptRequest(Uri.parse(url));
            }

        };

        this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomWebView newCustomWebView = (CustomWebView) inflater.inflate(wgsplayer.R.layout.custom_webview, null);

        newCustomWebView.setWebViewClient(webViewClient);

        newCustomWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {

                Log.d("WebView console: ", cmsg.message() + " -- From line "
                        + cmsg.lineNumber() + " of "
                        + cmsg.sourceId());
                return true;
            }
        });
        WebView.setWebContentsDebuggingEnabled(isDebuggable(MainApplication.context));

        newCustomWebView.setBackgroundColor(Color.WHITE);
        newCustomWebView.setVerticalScrollBarEnabled(false);
        newCustomWebView.setHorizontalScrollBarEnabled(false);
        newCustomWebView.setFocusable (true);
        newCustomWebView.setFocusableInTouchMode(true);

        WebSettings websetting = newCustomWebView.getSettings();
        websetting.setJavaScriptEnabled(true);
        websetting.setAllowFileAccessFromFileURLs(false);
        websetting.setAllowUniversalAccessFromFileURLs(false);
        websetting.setLoadsImagesAutomatically(true);
        websetting.setDomStorageEnabled(true);
        websetting.setLoadWithOverviewMode(true);
        websetting.setUseWideViewPort(true);
        websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        websetting.setOffscreenPreRaster(true);
        newCustomWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        websetting.setMediaPlaybackRequiresUserGesture(false);
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        newCustomWebView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
        CookieManager.getInstance().setAcceptThirdPartyCookies(newCustomWebView, true);

        try {
            flipview.addView(newCustomWebView, dataIdx);
        }
        catch (Exception e)
        {
            Log.e(TAG,"Out of index");
            return false;
        }
        return true;
    }


    /**
     * Passes both request overloads to the asset loader. Paths the loader does not handle return
     * null, so the WebView loads them normally.
     */
    private static class LocalContentWebViewClient extends WebViewClientCompat {

        private final WebViewAssetLoader mAssetLoader;

        LocalContentWebViewClient(WebViewAssetLoader assetLoader) {
            mAssetLoader = assetLoader;
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                          final WebResourceRequest request) {
            return mAssetLoader.shouldInterceptRequest(request.getUrl());
        }

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view,
                                                          final String url) {
            return mAssetLoader.shouldInterceptRequest(Uri.parse(url));
        }
    }

    /**
     * Posts to the default bus; other subscribers receive the event, since this fragment's own
     * handler is empty.
     */
    void sendActionViaEventBus (ActionEnums event)
    {
        EventBus.getDefault().post(new ActionEventBus(event));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void receiveActionViaEventBus(ActionEventBus ev) {
    }


}
