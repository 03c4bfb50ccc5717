/*
 * Runs a long-lived supervisor loop on the IntentService worker thread. The loop steps a
 * MainStateEnum state machine through init, download, run, restart and update, pacing each pass
 * with a sleep. A bound heartbeat service is reached through Messengers: the loop pushes status
 * bundles to it, and its replies arrive in HB_mHandler, which sets atomic flags (restart,
 * clear-and-restart, upgrade, authorization, TV schedule) that the loop reads on each pass. If no
 * keepalive arrives for 180 s, the device is restarted. In USB monitor-control builds, the loop
 * also periodically switches the monitor from a stored schedule. EventBus events, delivered on
 * other threads, raise restart flags, count flipper activity, and end the loop through the
 * volatile exit flag.
 */
package pl.ixdavo.WGSplayer;

import static pl.ixdavo.WGSplayer.Enumerators.MainStateEnum.*;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.Defs;
import pl.ixdavo.WGSplayer.Enumerators.DownoladStatus;
import pl.ixdavo.WGSplayer.Enumerators.MainStateEnum;
import pl.ixdavo.WGSplayer.Enumerators.PlayerErr;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;
import pl.ixdavo.WGSplayer.EventBus.DownloadProgressEventBus;
import pl.ixdavo.WGSplayer.MonitorControl.MonitorControlService;

import wgsplayer.BuildConfig;

public class MainService extends IntentService implements Runnable {

    private static final String TAG = "DBG MainService";
    /**
     * Pass count between monitor-control checks; the counter is reset to this after each check, so
     * with monitorControl connected a check runs every 11th pass.
     */
    public static final int USB_CHECK_TIMER = 10;
    public static final int TV_TIMER_ON = 1;
    public static final int TV_TIMER_OFF = 0;
    /**
     * State before any heartbeat schedule is known; in this state the loop forces the monitor on
     * (request 1).
     */
    public static final int TV_TIMER_UNKNOWN = 2;

    /**
     * Volatile because ACTION_CLOSE_APP sets it on an EventBus background thread while run() polls
     * it on the worker thread.
     */
    volatile boolean exit;
    Helpers helpers;

    /**
     * Returned from onBind and set as replyTo on every outgoing heartbeat message, so heartbeat
     * replies are handled by HB_mHandler on the looper of the thread that constructs the service.
     */
    private final Messenger mainServiceMessenger = new Messenger(new HB_mHandler());
    public MonitorControlService monitorControl;
    ActionReceiver receiver;
    /**
     * Last content version reported by the heartbeat; set to -1 at the start of each init cycle.
     */
    private int reqContent;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);

    private final AtomicBoolean isTokenValid = new AtomicBoolean(true);
    /**
     * Set false by INFO_DOWNLOAD_STARTED and on re-init, and set true by INFO_DOWNLOAD_COMPLETED.
     */
    boolean channelDownloaded = false;
    private final AtomicBoolean updateRequired = new AtomicBoolean(false);
    private final AtomicBoolean restartRequired = new AtomicBoolean(false);
    private final AtomicBoolean HBRestartRequired = new AtomicBoolean(false);
    private final AtomicBoolean clearAndRestartRequired = new AtomicBoolean(false);
    /**
     * elapsedRealtime of the last heartbeat keepalive. It starts at construction time, so the 180
     * s watchdog gives the heartbeat that long to report first.
     */
    private final AtomicLong hbProcess_TimeMillis = new AtomicLong(SystemClock.elapsedRealtime());
    /**
     * Both are filled from each heartbeat data bundle (null when the key is absent) and passed to
     * AppUpdateService by updateApp.
     */
    String upgradeKey;
    String upgradeFile;

    /**
     * Replaced wholesale by each DownloadProgressEventBus event; reset with initVariables on
     * re-init and read when building the heartbeat status bundle.
     */
    private DownloadProgressEventBus downloadProgress = new DownloadProgressEventBus();


    /**
     * Persisted to prefs by the loop and restored at start-up. TVOnTime and TVOffTime are compared
     * against the value splitAndCountMinute derives from the current HH:mm. TVOnDow is a weekday
     * bit mask.
     */
    private final AtomicInteger TVTimerState = new AtomicInteger(TV_TIMER_UNKNOWN);
    private final AtomicInteger TVOnTime = new AtomicInteger(0);
    private final AtomicInteger TVOffTime = new AtomicInteger(0);
    private final AtomicInteger TVOnDow = new AtomicInteger(0);
    /**
     * Reported to the heartbeat as tv_is_on: 1 after an on request, 0 after an off request, and 2
     * until the first decision.
     */
    private final AtomicInteger TVIsOn = new AtomicInteger(2);
    private final AtomicBoolean timeSynchronized = new AtomicBoolean(false);

    /**
     * When the heartbeat connects, its binder is wrapped in a Messenger and an HB_RESTART message
     * is sent immediately. When it disconnects, the device is restarted.
     */
    private final ServiceConnection heartbeatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            heartbeatService = new Messenger(iBinder);
            sendMessageToHeartbeat(Defs.HB_RESTART, null);
            Log.i(TAG, "heartbeatConnection: HB service connected");

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            heartbeatService = null;
            Log.i(TAG, "heartbeatConnection: HB service disconnected");
            CommonHelpers.restartDevice();
        }
    };
    /**
     * Null until heartbeatConnection connects; sendMessageToHeartbeat silently drops messages
     * while it is null.
     */
    Messenger heartbeatService = null;


    private final MonitorControl_mHandler monitorControl_mHandler = new MonitorControl_mHandler();


    /**
     * Both counters are incremented by flipper EventBus events and reported in each status bundle.
     * An idle count above 200 forces re-initialisation.
     */
    final AtomicInteger flipper_idleCounter = new AtomicInteger(0);
    final AtomicInteger flipper_switchCounter = new AtomicInteger(0);

    ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();

    public MainService() {
        super("MainService");
    }


    public void initIiyama() {
    }

    /*================================================================
                              OVERRIDE METHODS
=================================================================*/
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "Binded to HB");
        return mainServiceMessenger.getBinder();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        helpers = new Helpers();

        IntentFilter filter = new IntentFilter();
        filter.addAction("pl.ixdavo.WGSplayer.AUTH_SERVICE_MESSAGE");
        filter.addAction("pl.ixdavo.WGSplayer.DATA_PROVIDER_SERVICE_MESSAGE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        receiver = new ActionReceiver();
        registerReceiver(receiver, filter);

        // Blocks this IntentService worker thread until exit is set, so any further start intents
        // wait in the queue.
        run();
    }

    /**
     * The service is started only when its static SERVICE_CONNECTED flag is false, but it is bound
     * in either case. The bound service reaches this class through the given connection's
     * onServiceConnected.
     */
    private void startUSBService(Class<?> s, ServiceConnection connection) {
        if (!MonitorControlService.SERVICE_CONNECTED) {
            Intent startService = new Intent(MainService.this, s);
            startService(startService);
        }
        Intent bindingIntent = new Intent(MainService.this, s);
        try {
            bindService(bindingIntent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.i(TAG, "startUSBService exception" + e.getMessage());
        }
    }

    @Override
    public void run() {

        initIiyama();

        // count is the number of consecutive passes spent in one non-RUN state; timeout is the
        // per-state limit, which each state sets when entered.
        int count = 0, timeout = 100;
        exit = false;


        // The first pass begins a full init cycle. prevState differs from mainState, so the fuse
        // counter starts from zero.
        MainStateEnum mainState = SWITCH_TO_INIT_01;
        MainStateEnum prevState = INIT;

        int runStateTimer = 0;
        int init0StateTimer = 0;

        int HBStateTimer = 0;

        int LogTimer = 0;
        int LogTimerNo = 0;
        boolean initRestartRequired = false;
        boolean showDownloadWindow = false;
        int USBStateTimer = USB_CHECK_TIMER;


        //Bind to background services (HB)
        try {
            bindService(new Intent(this, HeartbeatService.class), heartbeatConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.i(TAG, "ERROR: Cannot bind HB");
        }

        // The schedule is restored from prefs. timeSynchronized is trusted only if it was saved as
        // set and the current calendar year is after 2023.
        if (BuildConfig.USBMonitorControl) {
            startUSBService(MonitorControlService.class, usbConnection);
            TVTimerState.set(prefs.getInt("TVTimerState", TV_TIMER_UNKNOWN));
            TVOnTime.set(prefs.getInt("TVOnTime", 0));
            TVOffTime.set(prefs.getInt("TVOffTime", 0));
            TVOnDow.set(prefs.getInt("TVOnDow", 0));
            if ((prefs.getInt("timeSynchronized", 0) > 0) && (Calendar.getInstance().get(Calendar.YEAR) > 2023)) {
                timeSynchronized.set(true);
            }
        }

        // Binding is asynchronous, so if the heartbeat binder has not yet arrived, this
        // stored-error message is dropped without being sent.
        sendMessageToHeartbeat(Defs.HB_STORE_ERR, null);
        ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();

        // Pacing: there is no sleep in SWITCH_TO_RUN, 450 ms in SWITCH_TO_RUN_01 and 1 s
        // otherwise. All pass-counted timers below are therefore roughly seconds in most states.
        while (!exit) {
            /* MAIN LOOP */
            if (mainState == SWITCH_TO_RUN) {
                // Do nothing;
            } else if (mainState == SWITCH_TO_RUN_01) {
                try {
                    Thread.sleep(450);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // After 180 000 ms (3 minutes) with no keepalive, the error code is saved and the
            // device restarted. exit plus continue then ends the loop without running the state
            // machine.
            if (Math.abs(SystemClock.elapsedRealtime() - hbProcess_TimeMillis.get()) > 180000L) {
                Log.w(TAG, "HB process lost(1) -> Emergency restart");
                CommonHelpers.saveErrorCode(PlayerErr.PLAYER_ERR_HB_DEAD, 1);
                CommonHelpers.restartDevice();
                exit = true;
                continue;
            }


            if (BuildConfig.USBMonitorControl) {
                /*================================================
                                      USB SERVICES
                ===============================================*/
                if (USBStateTimer <= 0 && monitorControl != null) {
                    // The schedule is written only once it is known, so an UNKNOWN state never
                    // overwrites a stored schedule. commit writes synchronously.
                    if (TVTimerState.get() != TV_TIMER_UNKNOWN) {
                        //Save timer options in prefs.
                        prefs.edit().putInt("TVTimerState", TVTimerState.get()).commit();
                        prefs.edit().putInt("TVOnTime", TVOnTime.get()).commit();
                        prefs.edit().putInt("TVOffTime", TVOffTime.get()).commit();
                        prefs.edit().putInt("TVOnDow", TVOnDow.get()).commit();
                        prefs.edit().putInt("timeSynchronized", timeSynchronized.get() ? 1 : 0).commit();
                    }

                    // The schedule is applied only when it is enabled and the clock is
                    // synchronized, and nothing is sent while either time is zero.
                    if ((TVTimerState.get() == TV_TIMER_ON) && timeSynchronized.get()) {
                        if ((TVOnTime.get() > 0) && (TVOffTime.get() > 0)) {
                            String currTimeStr = new SimpleDateFormat("HH:mm").format(new Date());
                            Integer currTime = MainApplication.splitAndCountMinute(currTimeStr);
                            Calendar calendar = Calendar.getInstance();
                            int dow = calendar.get(Calendar.DAY_OF_WEEK);
                            int day = 0;
                            // Maps Calendar weekdays (Sunday is 1) to bit indexes with Monday 0
                            // through Sunday 6. For example, with TVOnDow 31 (bits 0–4), Saturday
                            // gives day 5, 31 & 32 is 0, and request 2 is sent.
                            switch (dow) {
                                case Calendar.MONDAY:
                                    day = 0;
                                    break;
                                case Calendar.TUESDAY:
                                    day = 1;
                                    break;
                                case Calendar.WEDNESDAY:
                                    day = 2;
                                    break;
                                case Calendar.THURSDAY:
                                    day = 3;
                                    break;
                                case Calendar.FRIDAY:
                                    day = 4;
                                    break;
                                case Calendar.SATURDAY:
                                    day = 5;
                                    break;
                                case Calendar.SUNDAY:
                                    day = 6;
                                    break;
                            }
                            if ((TVOnDow.get() & (1 << day)) == 0) {
                                monitorControl.SendRequest(2);
                                TVIsOn.set(0);
                            } else {
                                // Both bounds are strict. With TVOnTime 480 and TVOffTime 1200,
                                // currTime 480 sends 2 and 481 sends 1. If the on value is not
                                // below the off value, this never matches and request 2 is always
                                // sent.
                                if ((currTime > TVOnTime.get()) && (currTime < TVOffTime.get())) {
                                    monitorControl.SendRequest(1);
                                    TVIsOn.set(1);
                                } else {
                                    monitorControl.SendRequest(2);
                                    TVIsOn.set(0);
                                }
                            }
                        }
                    } else if (TVTimerState.get() == TV_TIMER_UNKNOWN) {
                        monitorControl.SendRequest(1);
                        TVIsOn.set(1);
                    } else {
                        // When the timer is off, request 100 is sent and TVIsOn keeps its last
                        // value.
                        monitorControl.SendRequest(100);
                    }
                    USBStateTimer = USB_CHECK_TIMER;
                } else {
                    USBStateTimer--;
                }
            }
            /*================================================
                                  Periodic log
            ===============================================*/
            if (LogTimer <= 0) {
                Log.i(TAG, "MAIN SERVICE ("+LogTimerNo+")");
                LogTimer = 60;
                LogTimerNo++;
            } else {
                LogTimer--;
            }

            /*================================================
                                HEARTBEAT SERVICES
            ===============================================*/
            if (HBStateTimer <= 0) {
                try {
                    bindService(new Intent(this, HeartbeatService.class), heartbeatConnection, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    Log.i(TAG, "ERROR: Cannot bind HB - 2");
                    e.printStackTrace();
                }
                // send status to HB
                Bundle msgObj = new Bundle();
                msgObj.putString("mainState", mainState.toString());
                msgObj.putInt("flipper_idleCounter", flipper_idleCounter.get());
                msgObj.putInt("flipper_switchCounter", flipper_switchCounter.get());
                msgObj.putInt("curr_content_ver", viewDataHolder.getVisibleContentVersion());
                msgObj.putInt("curr_widget_id", viewDataHolder.curr_widgetId.get());
                // If any progress getter throws, the remaining progress keys are skipped but the
                // bundle is still sent.
                try {
                    msgObj.putInt("down_progress_maxFiles", downloadProgress.getMaxFiles());
                    msgObj.putInt("down_progress_finished", downloadProgress.getFinished());
                    msgObj.putInt("down_progress_failed", downloadProgress.getFailed());
                    msgObj.putInt("down_progress_currFileSize", downloadProgress.getCurrFileSize());
                    msgObj.putInt("down_progress_currFileDownloaded", downloadProgress.getCurrFileDownloaded());
                } catch (Exception e) {
                    Log.i(TAG, "DATA_PROGRESSSS ________ EEERRRR");
                }
                if (BuildConfig.USBMonitorControl) {
                    msgObj.putInt("tv_is_on", TVIsOn.get());
                }
                sendMessageToHeartbeat(Defs.HB_MSG_DATA, msgObj);

                HBStateTimer = 20;

                //Emergency Switch To INIT
                if (flipper_idleCounter.get() > 200) {
                    mainState = SWITCH_TO_INIT_01;
                    Log.i(TAG, "Emergency switch (flipper_idle_counter) ->" + mainState);
                    flipper_idleCounter.set(0);
                }
            } else {
                HBStateTimer--;
            }

            // Fuse. In any state other than RUN, the count rises on each pass with no state
            // change. When it reaches a multiple of timeout, the loop forces SWITCH_TO_RESTART
            // with initRestartRequired. For example, INIT_01 with timeout 15 trips after 15
            // unchanged passes.
            if ((mainState != RUN) && (mainState == prevState)) {
                count++;
                if ((count % timeout) == 0) {
                    mainState = SWITCH_TO_RESTART;
                    initRestartRequired = true;
                    Log.i(TAG, "FUSE(emergency) " + prevState + "->" + mainState);
                }
            } else {
                count = 0;
                prevState = mainState;
            }

            // Cases without break fall through on purpose: each SWITCH_TO_ state sets itself up
            // and then runs its target state's logic in the same pass.
            switch (mainState) {
                case INIT_02:
                    // INIT_01 always sets init0StateTimer to 0 before entering here, so the first
                    // test passes and the state moves on at once. The non-short-circuit | still
                    // evaluates downloadTaskActive.
                    if (((init0StateTimer % 5) == 0) | (viewDataHolder.downloadTaskActive.get())) {
                        mainState = SWITCH_TO_INIT;
                    } else {
                        continue;
                    }
                // All pending restart and update requests are discarded here; the heartbeat can
                // raise them again on its next message.
                case SWITCH_TO_INIT:
                    runStateTimer = 0;
                    restartRequired.set(false);
                    HBRestartRequired.set(false);
                    updateRequired.set(false);
                    clearAndRestartRequired.set(false);
                    timeout = 60;
                    mainState = INIT;
                    Log.i(TAG, prevState + "->" + mainState);
                    FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                case INIT:
                    // The update check runs after the restart check, so when both are pending,
                    // SWITCH_TO_UPDATE wins.
                    mainState = IsRestartRequired(mainState);
                    mainState = IsUpdateRequired(mainState);
                    if (mainState != INIT) {
                        break;
                    }
                    if (viewDataHolder.IsContentToDisplay()) {
                        mainState = SWITCH_TO_RUN;
                        Log.i(TAG, prevState + "->" + mainState);
                        FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                    } else {
                        mainState = SWITCH_TO_DOWNLOAD;
                        Log.i(TAG, prevState + "->" + mainState);
                        FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                    }
                    break;

                case SWITCH_TO_RUN:
                    timeout = 60;
                    mainState = SWITCH_TO_RUN_01;
                case SWITCH_TO_RUN_01:
                    mainState = IsRestartRequired(mainState);
                    mainState = IsUpdateRequired(mainState);
                    if (mainState != SWITCH_TO_RUN_01) {
                        break;
                    }

                    // Until the channel or menu activity is visible, the loop asks for the channel
                    // on every 10th pass and stays here. With timeout 60 at 450 ms per pass, the
                    // fuse restarts after about 27 s.
                    if (!MainApplication.isChannelActivityVisible() && !MainApplication.isMenuActivityVisible()) {
                        if ((runStateTimer % 10) == 0) {
                            sendEventBusAction(ActionEnums.ACTION_SHOW_CHANNEL);
                            Log.e(TAG, "(SWITCH_TO_RUN) Channel is not Visible");
                        }
                        runStateTimer++;

                        break;
                    }
                    mainState = RUN;
                    runStateTimer = 0;
                    Log.i(TAG, SWITCH_TO_RUN + "->" + mainState);
                // runStateTimer is 0 on entry. Two consecutive passes with neither activity
                // visible make it 2 and switch to SWITCH_TO_RESTART; any visible pass resets it.
                case RUN:
                    if (!MainApplication.isChannelActivityVisible() && !MainApplication.isMenuActivityVisible()) {
                        runStateTimer++;

                        if ((runStateTimer % 2) == 0) {
                            mainState = SWITCH_TO_RESTART;
                            Log.i(TAG, RUN + "->" + mainState);
                            FirebaseCrashlytics.getInstance().log(RUN + "->" + mainState);
                        }
                    } else {
                        runStateTimer = 0;
                    }

                    // The flag checks keep an earlier SWITCH_TO_RESTART unless an update is
                    // pending, because the following test only asks whether the state is still
                    // RUN.
                    mainState = IsRestartRequired(mainState);
                    mainState = IsUpdateRequired(mainState);
                    if (mainState != RUN) {
                        break;
                    }
                    // An in-progress download with an empty channel drops back to the download
                    // state.
                    if ((viewDataHolder.getDownloadStatus() == DownoladStatus.IN_PROGRESS) && (viewDataHolder.IsChannelEmpty()) ) {
                        mainState = SWITCH_TO_DOWNLOAD;
                        Log.i(TAG, RUN + "->" + mainState);
                    }
                    break;

                // Stays here with no content and no authorization; timeout 300 lets the fuse wait
                // about 5 minutes before restarting.
                case SWITCH_TO_DOWNLOAD:
                    timeout = 300;
                    FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                    if (!viewDataHolder.IsContentToDisplay() && !viewDataHolder.getIsAuthorized()) {
                        break;
                    }
                    mainState = DOWNLOAD;
                    Log.i(TAG, prevState + "->" + mainState);

                    // Makes the download activity appear only once per entry into DOWNLOAD.
                    showDownloadWindow = true;

                case DOWNLOAD:
                    //RESTART
                    mainState = IsRestartRequired(mainState);
                    //UPDATE
                    mainState = IsUpdateRequired(mainState);
                    if (mainState != DOWNLOAD) {
                        break;
                    }
                    // DOWNLOAD is left when content can be displayed or the download reports
                    // SUCCESS. Other statuses keep waiting under the 300-pass fuse.
                    if (viewDataHolder.IsContentToDisplay()) {
                        mainState = SWITCH_TO_RUN;
                        Log.i(TAG, prevState + "->" + mainState);
                    } else if (viewDataHolder.getDownloadStatus() == DownoladStatus.SUCCESS) {
                        mainState = SWITCH_TO_RUN;
                    } else if (viewDataHolder.getDownloadStatus() == DownoladStatus.IN_PROGRESS) {
                        if (showDownloadWindow) {
                            // Call download information to Tube
                            sendEventBusAction(ActionEnums.ACTION_SHOW_DOWNLOAD_ACTIVITY);
                            showDownloadWindow = false;
                        }
                    }
                    break;

                // While the channel activity is visible, the start activity is requested on every
                // pass and the state is left unchanged. Only after the channel activity goes away
                // does the restart proceed.
                case SWITCH_TO_RESTART:
                    timeout = 10;
                case RESTART:
                    if (MainApplication.isChannelActivityVisible()) {
                        sendEventBusAction(ActionEnums.ACTION_SHOW_START_ACTIVITY);

                    } else {

                        // A hard restart clears the cache and the widget folder and reloads
                        // content. It then restarts the application in TEST builds and the device
                        // otherwise.
                        if (clearAndRestartRequired.get()) {
                            MainApplication.clearCache();
                            MainApplication.clearWidgetFolder();
                            viewDataHolder.reloadContent();

                            mainState = SWITCH_TO_INIT_01;
                            Log.i(TAG, RESTART + "->" + mainState);
                            FirebaseCrashlytics.getInstance().log(RESTART + "-(1)->" + mainState);

                            if (BuildConfig.TEST) {
                                CommonHelpers.restartApplication();
                            } else {
                                CommonHelpers.restartDevice();
                            }
                        } else if (initRestartRequired) {
                            initRestartRequired = false;
                            mainState = SWITCH_TO_INIT_01;
                            Log.i(TAG, RESTART + "->" + mainState);
                            FirebaseCrashlytics.getInstance().log(RESTART + "-(2)->" + mainState);
                        } else {
                            mainState = SWITCH_TO_INIT_01;
                            Log.i(TAG, RESTART + "->" + mainState);
                            FirebaseCrashlytics.getInstance().log(RESTART + "-(3)->" + mainState);
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // An unknown device id requests a device restart, but this case still falls
                // through and re-initialises per-cycle state.
                case SWITCH_TO_INIT_01:
                    FirebaseCrashlytics.getInstance().log("SWITCH_TO_INIT_01");
                    if (CommonHelpers.getDeviceId().equals(Defs.UNKNOWN_DEVICE_ID)) {
                        CommonHelpers.restartDevice();
                    }
                    isTokenValid.set(false);
                    reqContent = -1;
                    channelDownloaded = false;
                    init0StateTimer = 0;
                    downloadProgress.initVariables();

                    mainState = INIT_01;

                case INIT_01:
                    init0StateTimer++;
                    // The loop proceeds to the media fetch when the system time check passes, or
                    // on every 5th pass regardless. For example, four failed checks followed by a
                    // fifth pass make init0StateTimer 5 and proceed.
                    if (((init0StateTimer % 5) == 0) | (DateTimeHelper.checkSystemTime(false))) {
                        init0StateTimer = 0;
                        timeout = 15;
                        // Starts DataProviderService unless it is already running. The 15-pass
                        // timeout then covers INIT_02.
                        getMedia(false);
                        mainState = INIT_02;
                    }
                    break;

                case CONTENT_CORRUPTED:
                    timeout = 300;
                    //RESTART
                    mainState = IsRestartRequired(mainState);
                    //UPDATE
                    mainState = IsUpdateRequired(mainState);

                    // Both tests run after the restart and update checks, and either one replaces
                    // their result with SWITCH_TO_DOWNLOAD.
                    if (viewDataHolder.getDownloadStatus() == DownoladStatus.IN_PROGRESS) {
                        mainState = SWITCH_TO_DOWNLOAD;
                        Log.i(TAG, prevState + "->" + mainState);
                        FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                    }
                    if (!viewDataHolder.GetCacheIsDataCorrupted()) {
                        mainState = SWITCH_TO_DOWNLOAD;
                        Log.i(TAG, prevState + "->" + mainState);
                        FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                    }
                    break;


                case SWITCH_TO_UPDATE:
                    timeout = 10;

                    // updateApp always returns true, so this always moves to SWITCH_TO_INIT, which
                    // also clears every other pending flag.
                    if (updateApp()) {
                        mainState = SWITCH_TO_INIT;
                        Log.i(TAG, prevState + "->" + mainState);
                        FirebaseCrashlytics.getInstance().log(prevState + "->" + mainState);
                    }
                    updateRequired.set(false);
                    break;
            }
        }
        // Reached after ACTION_CLOSE_APP or the keepalive watchdog. The USB binding is released
        // and the service stops itself.
        Log.w(TAG, "Main Service Soft Stop");
        if (BuildConfig.USBMonitorControl) {
            try {
                unbindService(usbConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MainService.this.stopService(new Intent(MainService.this, MainService.class));
    } //void run()


    //STATE - Helper
    private MainStateEnum IsRestartRequired(MainStateEnum hostState) {
        // Any of three sources (EventBus restart, hard restart, or heartbeat restart) triggers
        // SWITCH_TO_RESTART. Callers then pass the result through IsUpdateRequired, which can
        // override it.
        if (restartRequired.get() || clearAndRestartRequired.get() || HBRestartRequired.get()) {
            Log.i(TAG, hostState + "->SWITCH_TO_RESTART");
            return MainStateEnum.SWITCH_TO_RESTART;
        }
        return hostState;
    }

    private MainStateEnum IsUpdateRequired(MainStateEnum hostState) {
        if (updateRequired.get()) {
            Log.i(TAG, hostState + "->SWITCH_TO_UPDATE");
            return MainStateEnum.SWITCH_TO_UPDATE;
        }
        return hostState;
    }

    /**
     * Scans running services only to log that an updater is already running; the updater is
     * started either way. The stored upgrade key and file are passed to it, and the UI is told to
     * show the firmware download.
     */
    private boolean updateApp() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        try {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if ("pl.ixdavo.WGSplayer.AppUpdateService".equals(service.service.getClassName())) {
                    Log.w(TAG, "updateApp: is already running");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.w(TAG, "updateApp: initialize update (1)");
        Intent appUpdater = new Intent(getApplicationContext(), AppUpdateService.class);
        appUpdater.putExtra("upgradeKey", upgradeKey);
        appUpdater.putExtra("upgradeFile", upgradeFile);
        startService(appUpdater);

        sendEventBusAction(ActionEnums.ACTION_DOWNLOAD_FIRMWARE);
        return true;
    }



    /**
     * Returns without sending when the heartbeat Messenger is still null (the exception is caught)
     * or its binder is dead. Both arg1 and what carry the type, and replyTo routes answers back to
     * HB_mHandler.
     */
    private void sendMessageToHeartbeat(Integer msgType, Bundle msg_obj) {

        boolean isAlive;
        try {
            isAlive = heartbeatService.getBinder().isBinderAlive();
        } catch (Exception e) {
            return;
        }
        if (!isAlive) {
            return;
        }
        boolean needSend = true;

        Message msg = Message.obtain();
        msg.arg1 = msgType;
        msg.replyTo = mainServiceMessenger;
        switch (msgType) {
            case Defs.HB_MSG_DATA:
                msg.what = Defs.HB_MSG_DATA;
                msg.obj = msg_obj;
                break;
            // Forwards the error token, code and argument stored in prefs, with 0 for any missing
            // key.
            case Defs.HB_STORE_ERR:
                msg.what = Defs.HB_STORE_ERR;
                Bundle rdata = new Bundle();
                rdata.putInt("error_token", prefs.getInt("error_token", 0));
                rdata.putInt("error_1_code", prefs.getInt("error_1_code", 0));
                rdata.putInt("error_1_arg", prefs.getInt("error_1_arg", 0));
                msg.obj = rdata;
                break;
            case Defs.HB_RESTART:
                msg.what = Defs.HB_RESTART;
                break;
            case Defs.HB_STOP:
                msg.what = Defs.HB_STOP;
                break;
            // Unknown message types are recycled from the pool but never sent.
            default:
                needSend = false;
        }

        if (needSend) {
            try {
                heartbeatService.send(msg);
            } catch (Exception e) {
                Log.e(TAG, "Error sending message");
                e.printStackTrace();
            }
        }
    }

    //region DataProvider methods
    boolean getMedia(boolean onlyList) {
        // Returns true without starting anything if DataProviderService is already running.
        // Otherwise it starts the service with onlyList as the silentMode extra and returns false.
        // The loop ignores the result.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("pl.ixdavo.WGSplayer.DataProviderService".equals(service.service.getClassName())) {
                Log.w(TAG, "getMedia: is already running");
                return true;
            }
        }

        Intent i = new Intent(this, DataProviderService.class);
        i.putExtra("silentMode", onlyList);
        startService(i);
        return false;
    }

    void sendEventBusAction(ActionEnums action) {
        EventBus.getDefault().post(new ActionEventBus(action));
    }

    //endregion

    /**********************************************************************************************
     *                                   Handlers
     *********************************************************************************************/

    private class HB_mHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Bundle.getBoolean returns false for a missing key, so the catch branches here fire
            // only when msg.obj is null or not a Bundle. In that case authorization and server
            // response are both cleared.
            switch (msg.what) {
                case Defs.MSG_TX_ERR:
                    try {
                        isTokenValid.set(((Bundle) msg.obj).getBoolean("isAuthorized"));
                        viewDataHolder.setIsAuthorized(((Bundle) msg.obj).getBoolean("isAuthorized"));
                        viewDataHolder.setIsServerRespond(((Bundle) msg.obj).getBoolean("isServerResp"));

                    } catch (Exception e) {
                        isTokenValid.set(false);
                        viewDataHolder.setIsAuthorized(false);
                        viewDataHolder.setIsServerRespond(false);
                    }

                    break;
                // Every field is overwritten on each heartbeat. A clearAndRestartRequired set by
                // ACTION_HARD_RESTART therefore holds only until the next heartbeat bundle, which
                // supplies false if the key is absent.
                case Defs.MSG_DATA_HEARTBEAT:
                    if (msg.obj != null) {
                        reqContent = ((Bundle) msg.obj).getInt("contentVer");
                        ViewDataHolder.getInstance().SetSerwerContentVersion(reqContent);
                        try {
                            isTokenValid.set(((Bundle) msg.obj).getBoolean("isAuthorized"));
                            viewDataHolder.setIsAuthorized(((Bundle) msg.obj).getBoolean("isAuthorized"));
                            viewDataHolder.setIsServerRespond(((Bundle) msg.obj).getBoolean("isServerResp"));

                        } catch (Exception e) {
                            isTokenValid.set(false);
                            viewDataHolder.setIsAuthorized(false);
                            viewDataHolder.setIsServerRespond(false);
                        }

                        try {
                            clearAndRestartRequired.set(((Bundle) msg.obj).getBoolean("clearAndRestart"));
                        } catch (Exception e) {
                            clearAndRestartRequired.set(false);
                        }
                        try {
                            HBRestartRequired.set(((Bundle) msg.obj).getBoolean("restart"));
                        } catch (Exception e) {
                            HBRestartRequired.set(false);
                        }
                        try {
                            timeSynchronized.set(((Bundle) msg.obj).getBoolean("time_synchronized"));
                        } catch (Exception e) {
                            timeSynchronized.set(false);
                        }
                        try {
                            updateRequired.set(((Bundle) msg.obj).getBoolean("upgrade"));
                        } catch (Exception e) {
                            updateRequired.set(false);
                        }
                        try {
                            CommonHelpers.clearErrors(((Bundle) msg.obj).getInt("confirmed_error_token", 0));
                        } catch (Exception e) {
                            //do nothing
                        }
                        try {
                            // A missing tv_timer key reads as false and gives TV_TIMER_OFF;
                            // UNKNOWN is set only when reading the bundle throws.
                            if (((Bundle) msg.obj).getBoolean("tv_timer")) {
                                TVTimerState.set(TV_TIMER_ON);
                            } else {
                                TVTimerState.set(TV_TIMER_OFF);
                            }
                        } catch (Exception e) {
                            TVTimerState.set(TV_TIMER_UNKNOWN);
                        }



                        // The times and weekday mask are refreshed only while the timer is on, so
                        // turning it off keeps the last schedule in memory.
                        if (TVTimerState.get() == TV_TIMER_ON) {
                            try {
                                TVOnTime.set( ((Bundle) msg.obj).getInt("tv_on"));
                            } catch (Exception e) {
                                TVOnTime.set(0);
                            }
                            try {
                                TVOffTime.set( ((Bundle) msg.obj).getInt("tv_off"));
                            } catch (Exception e) {
                                TVOffTime.set(0);
                            }
                            try {
                                TVOnDow.set(((Bundle) msg.obj).getInt("tv_dow"));
                            } catch (Exception e) {
                                TVOnDow.set(0);
                            }
                        }

                        upgradeKey = ((Bundle) msg.obj).getString("upgradeKey");
                        upgradeFile = ((Bundle) msg.obj).getString("upgradeFile");

                        try {
                            // A missing logoType reads as 0, and that 0 is still stored in prefs.
                            int logoType = ((Bundle) msg.obj).getInt("logoType");
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            prefsEditor.putInt("logoType", logoType);
                            prefsEditor.commit();
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                    break;

                // Feeds the 180 s watchdog in run(); any keepalive message resets it.
                case Defs.MSG_DATA_HB_KEEPALIVE:
                    hbProcess_TimeMillis.set(SystemClock.elapsedRealtime());
                    Log.w(TAG, "RX HP activity: " + hbProcess_TimeMillis.get());
                    break;

            }
            super.handleMessage(msg);
        }
    }

    /**
     * Only logs USB readiness and serial port messages from the monitor-control service.
     */
    private static class MonitorControl_mHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MonitorControlService.ACTION_USB_READY:
                    Log.i("asw", "ACTION_USB_READY");
                    break;
                case MonitorControlService.ACTION_NO_USB:
                    Log.i("asw", "ACTION_NO_USB");
                    break;
                case 0:
                    Log.i("asw", "MESSAGE_FROM_SERIAL_PORT");
                    break;
            }
        }
    }


    // ------ USB ------
    private final ServiceConnection usbConnection = new ServiceConnection() {
        // The binder is cast to UsbBinder, and the service is given the logging handler. After a
        // disconnect, monitorControl is null and the loop skips monitor checks.
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            monitorControl = ((MonitorControlService.UsbBinder)arg1).getService();
            monitorControl.setHandler(monitorControl_mHandler);

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            monitorControl = null;
        }
    };


    public static class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {

        }
    }

    /*=================================================================================================================
                                                    EVENTBUS RECEVER
    =================================================================================================================*/

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onActionEventMessage(ActionEventBus msg) {
        switch (msg.action) {
            case ACTION_HARD_RESTART:
                this.clearAndRestartRequired.set(true);
                break;
            case ACTION_RESTART:
                this.restartRequired.set(true);
                break;
            case ACTION_CLOSE_APP:
                Log.w(TAG, "ACTION_CLOSE_APP");
                // The loop sees exit only after its current pass and sleep. Stopping the heartbeat
                // through an explicit unbind does not invoke onServiceDisconnected, so no device
                // restart follows.
                exit = true;
                sendMessageToHeartbeat(Defs.HB_STOP, null);
                try {
                    MainService.this.unbindService(heartbeatConnection);
                    MainService.this.stopService(new Intent(MainService.this, HeartbeatService.class));
                } catch (Exception e) {

                }
                try {
                    EventBus.getDefault().unregister(this);
                } catch (Exception e) {

                }
                try {
                    unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INFO_DOWNLOAD_STARTED:
                channelDownloaded = false;
                break;
            case INFO_DOWNLOAD_COMPLETED:
                channelDownloaded = true;
                break;
            case FLIPPER_IDLE_DETECTED:
                flipper_idleCounter.incrementAndGet();
                break;
            case FLIPPER_SWITCHED:
                flipper_switchCounter.incrementAndGet();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getDownloadProgressEvent(DownloadProgressEventBus msg) {
        downloadProgress = msg;
    }


}
