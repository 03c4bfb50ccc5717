/*
 * Static facade over the UNFDatabase singleton for typed provider values, Android system
 * properties and change notifications. The typed getters and setters pass the enum constant's name
 * as the key, so renaming a constant changes the stored key. EnumProperties values are turned into
 * property names by a fixed switch before they reach the plain string-key calls. One shared
 * UNFDaoNotifyListener is registered with UNFDatabase and fans two callback types out to a locally
 * held list of DaoNotifyListener objects, and every access to that list holds the list's own
 * monitor.
 */
package com.talrarex.sdk3.database;

import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumFloatProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumIntegerProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumLongProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;
import com.talrarex.unf.Dao.UNFDaoNotifyListener;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

/**
 * Every value call goes straight to UNFDatabase.getInstance(), so no provider or property value is
 * cached between calls; the only state kept here is the subscriber list and the adapter.
 */
public final class DatabaseHelper {
    private static final String TAG = "XBH-SDK-DatabaseHelper";
    private static final Object object = new Object();

    /**
     * The key written is func.name(), and the returned flag is whatever UNFDatabase reports for
     * the write.
     */
    public static boolean setBooleanDataFromProvider(EnumBooleanProvider func, boolean data) {
        return UNFDatabase.getInstance().UNFSetBooleanDataFromProvider(func.name(), data);
    }

    /**
     * defData is handed to UNFDatabase rather than applied here, so UNFDatabase decides whether it
     * comes back for a missing key.
     */
    public static boolean getBooleanDataFromProvider(EnumBooleanProvider func, boolean defData) {
        return UNFDatabase.getInstance().UNFGetBooleanDataFromProvider(func.name(), defData);
    }

    /**
     * Same name-as-key scheme as the boolean pair; a float stored under one enum name is separate
     * from any other typed entry.
     */
    public static boolean setFloatDataFromProvider(EnumFloatProvider func, float data) {
        return UNFDatabase.getInstance().UNFSetFloatDataFromProvider(func.name(), data);
    }

    public static float getFloatDataFromProvider(EnumFloatProvider func, float defData) {
        return UNFDatabase.getInstance().UNFGetFloatDataFromProvider(func.name(), defData);
    }

    /**
     * The result reports only the outcome of the UNFDatabase write; no range check is done on data
     * here.
     */
    public static boolean setIntDataFromProvider(EnumIntegerProvider func, int data) {
        return UNFDatabase.getInstance().UNFSetIntDataFromProvider(func.name(), data);
    }

    public static int getIntDataFromProvider(EnumIntegerProvider func, int defData) {
        return UNFDatabase.getInstance().UNFGetIntDataFromProvider(func.name(), defData);
    }

    public static boolean setStringDataFromProvider(EnumStringProvider func, String data) {
        return UNFDatabase.getInstance().UNFSetStringDataFromProvider(func.name(), data);
    }

    /**
     * This overload leaves the missing-key result entirely to UNFDatabase; the next overload
     * supplies an explicit fallback.
     */
    public static String getStringDataFromProvider(EnumStringProvider func) {
        return UNFDatabase.getInstance().UNFGetStringDataFromProvider(func.name());
    }

    public static String getStringDataFromProvider(EnumStringProvider func, String def) {
        return UNFDatabase.getInstance().UNFGetStringDataFromProvider(func.name(), def);
    }

    /**
     * Long values follow the same pattern: func.name() as key, the result taken directly from
     * UNFDatabase.
     */
    public static boolean setLongDataFromProvider(EnumLongProvider func, long data) {
        return UNFDatabase.getInstance().UNFSetLongDataFromProvider(func.name(), data);
    }

    /**
     * No default is passed, so what a missing key yields is decided by UNFDatabase, not here.
     */
    public static long getLongDataFromProvider(EnumLongProvider func) {
        return UNFDatabase.getInstance().UNFGetLongDataFromProvider(func.name());
    }

    public static long getLongDataFromProvider(EnumLongProvider func, long def) {
        return UNFDatabase.getInstance().UNFGetLongDataFromProvider(func.name(), def);
    }

    /**
     * Subscribers that the shared adapter forwards to. Because registration removes before adding,
     * an equal listener is held at most once. The list is also the lock for every read and write
     * of itself.
     */
    private static List<DaoNotifyListener> mDaoNotifyListenerList = new ArrayList<>();

    /**
     * This single adapter is registered with UNFDatabase for all subscribers; it ignores param1 to
     * param3 and reads only eventType and the string payload.
     */
    private static UNFDaoNotifyListener mUNFDaoNotifyListener = new UNFDaoNotifyListener() {
        @Override
        public void notifyMessage(int eventType, int param1, int param2, int param3, List<String> datas) {
            // Only the whiteboard clip path event and the soft AP client event are forwarded; any
            // other event type is dropped by the default branch.
            switch (eventType) {
                // whiteboard clip path changed
                case UNF_CB_ID.CALLBACK_CUSTOMER_WB_CLIP_PATH_LIST_CHANGE:
                    // The break sits inside the synchronized block but still leaves the switch, so
                    // this case never falls through into the soft AP case.
                    synchronized (mDaoNotifyListenerList) {
                        // No subscribers, or a null or empty payload, means nobody is called; only
                        // the first entry is passed on as the clip path.
                        if (!mDaoNotifyListenerList.isEmpty() && datas != null && !datas.isEmpty()) {
                            // Iterating over a copy lets a callback register or unregister on this
                            // same thread (the monitor is reentrant) without a
                            // ConcurrentModificationException on the live list.
                            for (DaoNotifyListener l : new ArrayList<>(mDaoNotifyListenerList)) {
                                l.onWbClipPathChanged(datas.get(0));
                            }
                        }
                        break;
                    }
                // soft AP connected / blocked clients changed
                case UNF_CB_ID.CALLBACK_CUSTOMER_SOFT_AP_CONNECTED_CLIENTS:
                    synchronized (mDaoNotifyListenerList) {
                        // The blocked clients are passed on only when the payload holds a second
                        // entry.
                        if (!mDaoNotifyListenerList.isEmpty() && datas != null && !datas.isEmpty()) {
                            for (DaoNotifyListener l : new ArrayList<>(mDaoNotifyListenerList)) {
                                // Example: datas ["a", "b"] gives each listener connected "a" and
                                // then blocked "b"; datas ["a"] gives connected "a" and no blocked
                                // call.
                                l.onSoftConnectedClientsChanged(datas.get(0));
                                if (datas.size() > 1) l.onSoftBlockedClientsChanged(datas.get(1));
                            }
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Adds the listener locally, then registers the shared adapter with UNFDatabase using mask.
     * mask is neither stored nor merged here, so each call passes only its own mask for the same
     * adapter object.
     */
    public static boolean registerNotifyListener(int mask, DaoNotifyListener listener) {
        synchronized (mDaoNotifyListenerList) {
            // Removing first keeps a repeated registration from adding a duplicate entry, and
            // moves that listener to the end of the notification order.
            mDaoNotifyListenerList.remove(listener);
            mDaoNotifyListenerList.add(listener);
        }
        // This runs outside the lock and on every registration, even when the adapter was
        // registered before; the return value reflects only this UNFDatabase call.
        return UNFDatabase.getInstance().UNFRegisterNotifyListener(mask, mUNFDaoNotifyListener);
    }

    /**
     * Returns true whether or not the listener was in the list.
     */
    public static boolean unregisterNotifyListener(DaoNotifyListener listener) {
        synchronized (mDaoNotifyListenerList) {
            if (mDaoNotifyListenerList == null) {
                PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: " + "mDaoNotifyListenerList is null.");
                return false;
            }

            mDaoNotifyListenerList.remove(listener);

            // The shared adapter is detached from UNFDatabase only when the last subscriber
            // leaves, so any one remaining listener keeps it registered.
            if (mDaoNotifyListenerList.size() == 0) {
                UNFDatabase.getInstance().UNFUnregisterNotifyListener(mUNFDaoNotifyListener);
            }

            return true;
        }
    }

    /**
    * Android原生属性
    * */
    public static boolean setSystemProperties(String key, String value) {
        // Raw property access: key goes to UNFDatabase unchanged, with no emptiness check of the
        // kind the enum-based overloads make.
        return UNFDatabase.getInstance().UNFSetStringSystemProperties(key, value);
    }

    public static String getStringSystemProperties(String key) {
        return UNFDatabase.getInstance().UNFGetStringSystemProperties(key);
    }

    /**
     * def is forwarded as is; UNFDatabase decides when it applies.
     */
    public static String getStringSystemProperties(String key, String def) {
        return UNFDatabase.getInstance().UNFGetStringSystemProperties(key, def);
    }

    /**
     * Converting the stored value to int, and falling back to def, are both left to UNFDatabase.
     */
    public static int getIntSystemProperties(String key, int def) {
        return UNFDatabase.getInstance().UNFGetIntSystemProperties(key, def);
    }

    public static long getLongSystemProperties(String key, long def) {
        return UNFDatabase.getInstance().UNFGetLongSystemProperties(key, def);
    }

    /**
     * Same delegation as the int and long readers, with a boolean fallback.
     */
    public static boolean getBooleanSystemProperties(String key, boolean def) {
        return UNFDatabase.getInstance().UNFGetBooleanSystemProperties(key, def);
    }

    /**
     * 自定义属性
     * */
    public static boolean setStringSystemProperties(EnumProperties enumProperties, String value) {
        // The enum is translated into its property name first; a constant without a mapping yields
        // an empty key.
        String key = getPropKeyByEnum(enumProperties);

        // An unmapped constant is refused with false rather than written to an empty property
        // name.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        return setSystemProperties(key, value);
    }

    public static String getStringSystemProperties(EnumProperties enumProperties, String def) {
        String key = getPropKeyByEnum(enumProperties);
        if (TextUtils.isEmpty(key)) {
            // The unmapped case returns null, not def, so callers must handle null even when they
            // pass a default.
            return null;
        }

        // Example: PERSIST_SYS_TIMEZONE becomes "persist.sys.timezone", which is then read through
        // the plain string-key overload with def.
        return getStringSystemProperties(key, def);
    }

    /**
     * Fixed mapping from EnumProperties constants to property names. A constant with no case
     * leaves the key empty, and both callers treat that as unsupported. A null argument makes the
     * switch throw NullPointerException before any lookup.
     */
    private static String getPropKeyByEnum(EnumProperties properties) {
        // The empty starting value is what tells callers that no mapping exists.
        String key = "";

        // Each case assigns once and breaks. A constant added to EnumProperties needs a case here,
        // or its calls fail as unmapped.
        switch (properties) {
            // Property names are written out in full rather than built from the constant names,
            // and several differ from them. The literal here is the name actually read and
            // written.
            case SYS_USB_SWITCH_STATUS:
                key = "sys.usb.switch.status";
                break;
            case PERSIST_SYS_DISABLETV:
                key = "persist.sys.disabletv";
                break;
            case SYS_DP_RES_STATUS:
                key = "sys.dp.res.status";
                break;
            case PERSIST_HARDWARE_WAKEUP:
                key = "persist.hardware.wakeup";
                break;
            case PERSIST_SYS_TIMEZONE:
                key = "persist.sys.timezone";
                break;
            case PERSIST_SYS_NAVI_AUTOHIDE:
                key = "persist.sys.navi.autohide";
                break;
            case RO_PRODUCT_DEF_AP_NAME:
                key = "ro.product.def.ap_name";
                break;
            case RO_PRODUCT_DEF_AP_PASSWORD:
                key = "ro.product.def.ap_password";
                break;
            case SYS_XBH_TIMER_TIME:
                key = "sys.xbh.timer.time";
                break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_WIDTH:
                key = "persist.threshold.small.pencil_width";
                break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_HEIGHT:
                key = "persist.threshold.small.pencil_height";
                break;
            case PERSIST_THRESHOLD_BIG_PENCIL_WIDTH:
                key = "persist.threshold.big.pencil_width";
                break;
            case PERSIST_THRESHOLD_BIG_PENCIL_HEIGHT:
                key = "persist.threshold.big.pencil_height";
                break;
            case PERSIST_SYS_STD_TOUCH_POINT:
                key = "persist.sys.std_touch.point";
                break;
            case PERSIST_SYS_SIM_TOUCH_POINT:
                key = "persist.sys.sim_touch.point";
                break;
            case PERSIST_XBH_APP_LOG_ENABLE:
                key = "persist.xbh.app_log.enable";
                break;
            case PERSIST_XBH_APP_LOGFILE_ENABLE:
                key = "persist.xbh.app_logfile.enable";
                break;
            case PERSIST_XBH_APP_CATCH_ENABLE:
                key = "persist.xbh.app_catch.enable";
                break;
            case PERSIST_XBH_TIME_FORMAT:
                key = "persist.xbh.time.format";
                break;
            case PERSIST_XBH_NAVIGATION_ENABLE:
                key = "persist.xbh.navigation.enable";
                break;
            case PERSIST_XBH_TWOFINGER_SLEEP:
                key = "persist.xbh.twofinger.sleep";
                break;
            case PERSIST_BOOT_DEFOPENAP:
                key = "persist.boot.defOpenAp";
                break;
            case PERSIST_ENABLE_ORIGINAL_HANDWRITING:
                key = "persist.enable.original.handwriting";
                break;
            case PERSIST_VENDOR_GPU_TE:
                key = "persist.vendor.gpu.te";
                break;
            case PERSIST_SYS_WB_SHOW_SIMPLEMODE:
                key = "persist.sis.wb.show.simplemode";
                break;
            case PERSIST_SYS_LAUNCH_BROWSER:
                key = "persist.sys.launch.browser";
                break;
            case PERSIST_SYS_LAUNCH_CALCULATOR:
                key = "persist.sys.launch.calculator";
                break;
            case PERSIST_SYS_LAUNCH_CALENDAR:
                key = "persist.sys.launch.calendar";
                break;
            case PERSIST_SYS_LAUNCH_GALLERY:
                key = "persist.sys.launch.gallery";
                break;
            case SYS_TVPLAYER_SHOWN:
                key = "sys.tvplayer.shown";
                break;
            case SYS_CONTROLPANEL_RESUME:
                key = "sys.controlpanel.resume";
                break;
            case SYS_SOURCEMENU_RESUME:
                key = "sys.sourcemenu.resume";
                break;
            case PERSIST_STANDBY_ENABLE:
                key = "persist.standby.enable";
                break;
            case PERSIST_STANDBY_TIMEOUT:
                key = "persist.standby.timeout";
                break;
            case PERSIST_LOCKSCREEN_TIMEOUT:
                key = "persist.lockscreen.timeout";
                break;
            case PERSIST_XBH_DATE_FORMAT:
                key = "persist.xbh.date.format";
                break;
            case PERSIST_PRODUCT_CHILDLOCK:
                key = "persist.product.childLock";
                break;
            case SYS_CHILDLOCK_CONFIRM_SHOWING:
                key = "sys.childlock.confirm.showing";
                break;
            case PERSIST_PRODUCT_CHILDLOCK_CONFIRM:
                key = "persist.product.childLock.confirm";
                break;
            case PERSIST_SYS_MUTE_STATE:
                key = "persist.sys.mute.state";
                break;
            case PERSIST_SYS_STANDARD_MODE:
                key = "persist.sys.standard_mode";
                break;
            case SYS_LANGO_FATT_MODE:
                key = "sys.lango.fatt.mode";
                break;
            case RO_PRODUCT_CUSTOMER_CODE:
                key = "ro.product.customer.ver";
                break;
            case PERSIST_SYS_DEFSUBJECT:
                key = "persist.sys.defsubject";
                break;
            case SYS_OTA_BOOT_FIRST:
                key = "sys.ota.boot.first";
                break;
            case PERSIST_CUSTOM_OPS_SAVE:
                key = "persist.custom.ops.save";
                break;
            case PERSIST_CUSTOM_LIGHT_SAVE:
                key = "persist.custom.light.save";
                break;
            case AUDIO_VOLUME_SHOW_UI_FLAG:
                key = "audio.volume.show_ui.flag";
                break;
            case PERSIST_SYS_NAVI_AUTOHIDEMODEL:
                key = "persist.sys.navi.autohidemodel";
                break;
            case PERSIST_LISTENALONE_STATUS:
                key = "persist.listenalone.status";
                break;
            case PERSIST_SYS_EVENTDRAW:
                key = "persist.sys.eventdraw";
                break;
            case PERSIST_SYS_STANDARD_BIG_SMALL_ENABLE:
                key = "persist.sys.standard.big_small.enable";
                break;
            case PERSIST_SYS_QRCODE_IP:
                key = "persist.sys.qrcode.ip";
                break;
            case PERSIST_SYS_DISPLAY_4K2K:
                key = "persist.sys.display.4k2k";
                break;
            case SYSTEM_DRAWBOARD_ACTIVITY_ISSHOW:
                key = "system.drawboard_activity.isshow";
                break;
            case PERSIST_SYS_OFFBLACKBOARDLIGHT:
                key = "persist.sys.offblackboardlight";
                break;
            case PERSIST_XBH_FLOATBALL_ENABLE:
                key = "persist.xbh.floatball.enable";
                break;
            case PERSIST_PRODUCT_SLIDEBARANIMATION:
                key = "persist.product.slidebarAnimation";
                break;
            case PERSIST_SYS_XBH_ERASER_WIDTH:
                key = "persist.sys.xbh.eraser_width";
                break;
            case PERSIST_SYS_XBH_ERASER_HEIGHT:
                key = "persist.sys.xbh.eraser_height";
                break;
            case PERSIST_SYS_XBH_ERASER_FACTOR:
                key = "persist.sys.xbh.eraser_factor";
                break;
            case PERSIST_SYS_XBH_ERASER_MAX_WID:
                key = "persist.sys.xbh.eraser_max_wid";
                break;
            case PERSIST_SIMPLE_ERASER_FACTOR:
                key = "persist.simple.eraser_factor";
                break;
            case PERSIST_SYS_WB_MAX_NUM:
                key = "persist.sys.wb.max.num";
                break;
            case TEMP_DISABLE_TOUCH_INDUCTION:
                key = "temp.disable.touch.induction";
                break;
            case SYS_KEY_LOCK_MODE:
                key = "sys.key.lock.mode";
                break;
            case SYS_POWER_POWERDIALOGSHOW:
                key = "sys.power.PowerDialogShow";
                break;
            case PERSIST_XBH_STANDBY_TEMP:
                key = "persist.xbh.standby.temp";
                break;
            case PERSIST_XBH_WARNING_TEMP:
                key = "persist.xbh.warning.temp";
                break;
            case PERSIST_CONTROLFAN_CHECKCOUNT:
                key = "persist.controlFan.checkCount";
                break;
            case PERSIST_TEMPTHRESHOLD_ENABLEFAN:
                key = "persist.tempThreshold.enableFan";
                break;
            case PERSIST_TIMEOUT_OPS_SHUTDOWN:
                key = "persist.timeout.ops.shutdown";
                break;
            case PERSIST_LAUNCHER_MARQUEE_TYPE:
                key = "persist.launcher.marquee.type";
                break;
            case RO_LANGO_SOURCE_HDMI4:
                key = "ro.lango.SOURCE_HDMI4";
                break;
            case PERSIST_SUS_LAUNCH_SCREENCAST:
                key = "persist.sys.launch.screencast";
                break;
            case PERSIST_SYS_POWER_EVENT:
                key = "persist.sys.power.event";
                break;
            case ENABLE_MUTE_BY_OFF_BLACK_BOARD:
                key = "enableMuteByOffBlackBoard";
                break;
            case PERSIST_SYS_THREE_FINGER_GESTURES:
                key = "persist.xbh.threefinger.gestures";
                break;
            case RO_PRODUCT_OTA_SERVER:
                key = "ro.product.ota.server";
                break;
            case PERSIST_SETUPWIZARD_COMPLETE:
                key = "persist.setupwizard.complete";
                break;
            case SYS_HOTKEY_INTERCEPT:
                key = "sys.hotkey.intercept";
                break;
            case PERSIST_SYS_AGING_VIDEO:
                key = "persist.sys.aging.video";
                break;
            case PERSIST_SYS_DEFAULT_HOME_SOURCE:
                key = "persist.xbh.default.homesource";
                break;
            case RO_PRODUCT_CHIP_TYPE:
                key = "ro.product.chip.type";
                break;
            case PERSIST_SYS_SCREEN_OFFSET_ENABLE:
                key = "persist.xbh.screenoffset.enable";
                break;
            case RO_BACKLIGHT_AUTO_UI_ENABLE:
                key = "ro.backlight.auto.ui.enable";
                break;
            case RO_PRODUCT_BOARD_TYPE:
                key = "ro.product.board.type";
                break;
            case RO_NAVITIMER_ALARM_SOUND:
                key = "ro.navitimer.alarm.sound";
                break;
        }

        // The result is either a mapped property name or the empty default, never null.
        return key;
    }
}
