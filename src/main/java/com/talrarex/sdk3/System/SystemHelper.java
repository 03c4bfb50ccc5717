/*
 * Exposes device system controls as a thin facade over the UNFSystem singleton: most public
 * methods forward their arguments to one UNFSystem call and return its result unchanged. A few
 * adapt types on the way, turning enum ordinals into ints, Intents into URI strings, user records
 * to and from JSON through Gson, and a raw screen dump into a Bitmap. The one piece of mutable
 * shared state is the subscriber list. registerNotifyListener adds to it and subscribes one
 * internal bridge listener for four callback ids, and the bridge fans each platform event out to a
 * snapshot of the list. A handful of settings skip UNFSystem and go through UNFDatabase system
 * properties or DatabaseHelper's string provider instead.
 */
package com.talrarex.sdk3.System;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.System.XbhStackInfo;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class SystemHelper {
    private static final String TAG = "XBH-SDK-SystemHelper";
    /**
     * System property read only by screenShot to size the bitmap: true selects 3840x2160, false or
     * unset selects 1920x1080.
     */
    private static final String PERSYSTE_PROP_DISPLAY_4K2K = "persist.sys.display.4k2k";

    public static final int MULTIWINDOW_SPLITSCREEN_MODE = 0;
    public static final int MULTIWINDOW_FREEDOM_MODE = 1;
    public static final int MULTIWINDOW_PIP_MODE = 2;
    /**
     * Holds the literal text "true" or "false", written by setScreenOffTipState.
     */
    private static final String PROPERTY_SCREENOFFTIP_STATE = "sys.xbh.screenofftip.state";
    /**
     * Holds the literal text "true" or "false", written by setScreenOffTipEnable and read back by
     * getScreenOffTipEnable.
     */
    private static final String PROPERTY_SCREENOFFTIP_ENABLE = "sys.xbh.screenofftip.enable";

    private static final Object object = new Object();

    /**
     * Subscribers that mUNFSystemNotifyListener fans events out to. The list is also the monitor
     * that guards every access to it. Because registration removes before adding, a listener
     * appears at most once.
     */
    private final List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList<>();

    /**
     * Hands the callback straight to UNFSystem. It is not kept in mSystemNotifyListenerList, so
     * the bridge below never calls it, and unregisterNotifyListener does not affect it.
     */
    public boolean registerKeyAppActionCallBack(UNFKeyAppActionCallBack keyAppActionCallBack) {
        return UNFSystem.getInstance().UNFRegisterKeyAppActionCallBack(keyAppActionCallBack);
    }

    /**
     * Mirrors registerKeyAppActionCallBack by passing the same callback object to UNFSystem's
     * unregister call.
     */
    public boolean unRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack keyAppActionCallBack) {
        return UNFSystem.getInstance().UNFUnRegisterKeyAppActionCallBack(keyAppActionCallBack);
    }

    /**
     * A single bridge registered with UNFSystem for all four system callback ids. It switches on
     * systemType and forwards the codes to each subscriber. Ids other than these four fall through
     * the switch and are dropped without logging.
     */
    private final UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener() {
        @Override
        public void notifyMessage(int systemType, int code1, int code2, int code3, List<String> extraList) {
            switch (systemType) {
                // Key events pass only code1 and code2 on. code3 and extraList are ignored for
                // this id.
                case UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT: {
                    // The loop walks a copy of the list, so a listener that registers or
                    // unregisters from inside its callback cannot cause a
                    // ConcurrentModificationException. That re-entry works while the lock is held
                    // because Java monitors are reentrant on the same thread.
                    synchronized (mSystemNotifyListenerList) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                listener.onKeyEventCallBack(code1, code2);
                            }
                        }
                    }
                    break;
                }
                // OTA check progress forwards code1, code2 and the extra strings, and drops code3.
                case UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START: {
                    synchronized (mSystemNotifyListenerList) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                listener.onLocalOtaCheckProgress(code1, code2, extraList);
                            }
                        }
                    }
                    break;
                }

                // Multi-window changes forward the same two codes as key events.
                case UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE: {
                    synchronized (mSystemNotifyListenerList) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                listener.onMultiWindowCallBack(code1, code2);
                            }
                        }
                    }
                    break;
                }

                // Task drag is the only event that forwards all three codes plus the extra list.
                case UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG: {
                    synchronized (mSystemNotifyListenerList) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener listener : new ArrayList<>(mSystemNotifyListenerList)) {
                                listener.onTaskDragAction(code1, code2, code3, extraList);
                            }
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Each call re-registers the shared bridge for all four ids, even when it is already
     * subscribed. How UNFSystem handles a repeated registration of the same listener is up to
     * UNFSystem.
     */
    public boolean registerNotifyListener(SystemNotifyListener listener) {
        synchronized (mSystemNotifyListenerList) {
            // Removing first moves an already-registered listener to the end of the list instead
            // of adding a second copy. Matching relies on the listener's equals.
            mSystemNotifyListenerList.remove(listener);
            mSystemNotifyListenerList.add(listener);
        }

        // The && chain stops at the first failed registration, so the later ids are skipped and
        // false is returned. The listener added above stays in the list in that case.
        return UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, mUNFSystemNotifyListener)
                && UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START, mUNFSystemNotifyListener)
                && UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_CHANGE, mUNFSystemNotifyListener)
                && UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_MULTIWINDOW_TASK_DRAG, mUNFSystemNotifyListener);
    }

    /**
     * Returns true whether or not the listener was present. The result of UNFSystem's unregister
     * call is not reflected in the return value.
     */
    public boolean unregisterNotifyListener(SystemNotifyListener listener) {
        synchronized (mSystemNotifyListenerList) {
            if (mSystemNotifyListenerList == null) {
                PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                return false;
            }

            mSystemNotifyListenerList.remove(listener);
            // The bridge is unsubscribed only when the last subscriber leaves, so the remaining
            // subscribers keep receiving events. A single call drops the bridge for all four ids,
            // and the next registerNotifyListener subscribes it again.
            if (mSystemNotifyListenerList.size() == 0) {
                UNFSystem.getInstance().UNFUnregisterNotifyListener(mUNFSystemNotifyListener);
            }
        }

        return true;
    }

    /**
     * Returns whatever string UNFSystem produces for the command, without parsing or checking it.
     */
    public String executeCommand(String command) {
        return UNFSystem.getInstance().UNFExecuteCommand(command);
    }

    public boolean getBurnInModeState() {
        return UNFSystem.getInstance().UNFGetBurnInModeState();
    }

    public boolean setBurnInModeState(boolean opened) {
        return UNFSystem.getInstance().UNFSetBurnInModeState(opened);
    }

    /**
     * Logs the request and calls the two-argument UNFUpdateSystemExt. Tip behaviour is left to
     * that overload on the UNFSystem side.
     */
    public boolean updateSystem(String path, boolean isReboot) {
        PlatformLogUtil.d(TAG, "path=" + path + ", isReboot = " + isReboot);
        return UNFSystem.getInstance().UNFUpdateSystemExt(path, isReboot);
    }

    /**
     * Same as the two-argument form, but passes showTips through to the three-argument
     * UNFUpdateSystemExt.
     */
    public boolean updateSystem(String path, boolean isReboot, boolean showTips) {
        PlatformLogUtil.d(TAG, "path=" + path + ", isReboot = " + isReboot + ", showTips = " + showTips);
        return UNFSystem.getInstance().UNFUpdateSystemExt(path, isReboot, showTips);
    }

    /**
     * Reaches the same UNFGotoSleep call as gotoSleep and as setAPMCommand mode 3.
     */
    public boolean sleep() {
        return UNFSystem.getInstance().UNFGotoSleep();
    }

    public boolean powerOff() {
        return UNFSystem.getInstance().UNFPowerOff();
    }

    public boolean reboot() {
        return UNFSystem.getInstance().UNFReboot();
    }

    //region Power On Mode + Information
    public EnumSystemPowerOnMode getPowerOnMode() {
        // Maps the platform int to the enum by ordinal, so EnumSystemPowerOnMode's declaration
        // order must match UNFSystem's numbering. A value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return EnumSystemPowerOnMode.values()[UNFSystem.getInstance().UNFGetPowerOnMode()];
    }

    public boolean setPowerOnMode(EnumSystemPowerOnMode mode) {
        // The reverse mapping: the enum's ordinal is sent, so reordering the enum constants
        // changes the values written to the platform.
        return UNFSystem.getInstance().UNFSetPowerOnMode(mode.ordinal());
    }

    public boolean setSntpServerEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetSntpServerEnable(enable);
    }

    public boolean getSntpServerEnable() {
        return UNFSystem.getInstance().UNFGetSntpServerEnable();
    }

    public String getPanelResolution() {
        return UNFSystem.getInstance().UNFGetPanelResolution();
    }

    public boolean rotate(EnumRotateType type) {
        // The rotation is sent as the ordinal of EnumRotateType, so the constant order is part of
        // the platform contract.
        return UNFSystem.getInstance().UNFRotate(type.ordinal());
    }
    //endregion

    //region Screen Capture
    public String screenShotWithDirectory(String directory) {
        // Returns the path UNFSystem reports for the saved capture.
        return UNFSystem.getInstance().UNFScreenShotWithDirectory(directory);
    }

    /**
     * Reads the raw ARGB screen capture from the cache file into a bitmap.
     */
    public Bitmap screenShot() {
        Bitmap mScreenBitmap = null;
        try {
            // Passing null asks UNFScreenShotWithDirectory for its default location, and the path
            // it returns is opened directly as a file. A null return is not caught by the handlers
            // below and propagates to the caller.
            String cache = UNFSystem.getInstance().UNFScreenShotWithDirectory(null);
            PlatformLogUtil.d(TAG, "cache: " + cache);
            FileInputStream inputStream = new FileInputStream(new File(cache));
            byte[] temp = new byte[4096];
            int len;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies the whole file in 4096-byte chunks, so the array ends up with the complete
            // dump whatever its size.
            while ((len = inputStream.read(temp)) != -1)
                baos.write(temp, 0, len);
            byte[] ScreenCapBuffer = baos.toByteArray();
            baos.close();
            inputStream.close();
            if (ScreenCapBuffer != null) {
                PlatformLogUtil.d(TAG, "Get ScreenCapBuffer Len : " + ScreenCapBuffer.length);
                boolean systemProp = UNFDatabase.getInstance().UNFGetBooleanSystemProperties(PERSYSTE_PROP_DISPLAY_4K2K, false);
                // The dimensions are not read from the file; they come only from the 4K property.
                // The bitmap needs width * height * 4 bytes: 1920 * 1080 * 4 = 8,294,400, or 3840
                // * 2160 * 4 = 33,177,600. copyPixelsFromBuffer throws a RuntimeException if the
                // dump is shorter than that.
                int width = systemProp ? 3840 : 1920;
                int height = systemProp ? 2160 : 1080;
                mScreenBitmap = Bitmap.createBitmap(width,
                        height, Bitmap.Config.ARGB_8888);
                ByteBuffer buffer = ByteBuffer.wrap(ScreenCapBuffer);
                // copyPixelsFromBuffer reads from the buffer's current position, so the position
                // is set to 0 before the copy.
                buffer.rewind();
                mScreenBitmap.copyPixelsFromBuffer(buffer);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mScreenBitmap;
    }

    public boolean cleanScreenShot(String directory) {
        return false;
    }

    /**
     * The three capture modes each map to their own UNFSystem call and return its success flag.
     */
    public boolean screenCaptureGlobal() {
        return UNFSystem.getInstance().UNFScreenCaptureGlobal();
    }

    public boolean screenCaptureLocal() {
        return UNFSystem.getInstance().UNFScreenCaptureLocal();
    }

    public boolean screenCaptureRegion() {
        return UNFSystem.getInstance().UNFScreenCaptureRegion();
    }

    /**
     * Distinct from cleanScreenShot: this one reaches UNFClearScreenShot and takes no directory.
     */
    public boolean clearScreenShot() {
        return UNFSystem.getInstance().UNFClearScreenShot();
    }
    //endregion

    public boolean getFreezeControl() {
        return false;
    }

    public boolean setFreezeControl(boolean enable) {
        return false;
    }

    /**
     * Wake-on-LAN state is read from and written to UNFSystem directly, with no caching here.
     */
    public boolean getWOLStatus() {
        return UNFSystem.getInstance().UNFGetWOLStatus();
    }

    public boolean setWOLStatus(boolean enable) {
        return UNFSystem.getInstance().UNFSetWOLStatus(enable);
    }

    public boolean getRS232Control() {
        return false;
    }

    public boolean setRS232Control(boolean enable) {
        return false;
    }

    /**
     * Reads the setting that setRS232Status writes. It is separate from getRS232Control, which
     * does not touch UNFSystem.
     */
    public boolean getRS232Status() {
        return UNFSystem.getInstance().UNFGetRS232Enable();
    }

    /**
     * lan232 module enable
     */
    public boolean getLan232Enable() {
        return UNFSystem.getInstance().UNFGetLan232Enable();
    }

    /**
     * lan232 module enable
     */
    public boolean setLan232Enable(boolean enable) {
        return UNFSystem.getInstance().UNFSetLan232Enable(enable);
    }

    /**
     * The port number is passed as given. Range checking, if any, happens inside UNFSystem.
     */
    public boolean setLan232Port(int portNo) {
        return UNFSystem.getInstance().UNFSetLan232Port(portNo);
    }

    public int getLan232Port() {
        return UNFSystem.getInstance().UNFGetLan232Port();
    }

    /**
     * The flag goes unchanged to UNFSetForbidInstallAppsStatus; nothing here inverts it. Its
     * meaning is therefore whatever UNFSystem assigns to that call, and getApkInstallEnable reads
     * the matching status back the same way.
     */
    public boolean setApkInstallEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetForbidInstallAppsStatus(isEnable);
    }

    public boolean getApkInstallEnable() {
        return UNFSystem.getInstance().getForbidInstallAppsStatus();
    }

    public boolean setRS232Status(boolean status) {
        return UNFSystem.getInstance().UNFSetRS232Enable(status);
    }

    //region Lock states
    public boolean getIRLockState() {
        return false;
    }

    public boolean setIRLockState(boolean irLockState) {
        return false;
    }

    public boolean getKeyLockState() {
        return false;
    }

    public boolean setKeyLockState(boolean keyLockState) {
        return false;
    }

    public boolean setIRLockStatus(EnumLockStatus status) {
        // The platform numbers lock states from 1, so the enum ordinal is shifted up by one. For
        // example, the first constant is sent as 1 and the third as 3.
        return UNFSystem.getInstance().UNFSetIRLockStatus(status.ordinal() + 1);
    }

    public EnumLockStatus getIRLockStatus() {
        int irLockStatus = UNFSystem.getInstance().UNFGetIRLockStatus();
        // The inverse shift: platform value 1 maps to the first constant. A value of 0, a negative
        // value, or one above the number of constants throws ArrayIndexOutOfBoundsException.
        return EnumLockStatus.values()[irLockStatus - 1];
    }

    public boolean setKeypadLockStatus(EnumLockStatus status) {
        // PRIMARY and SECONDARY are rejected for the keypad before UNFSystem is called.
        // setIRLockStatus accepts every constant.
        if (status == EnumLockStatus.PRIMARY || status == EnumLockStatus.SECONDARY) {
            return false;
        }

        return UNFSystem.getInstance().UNFSetKeypadLockStatus(status.ordinal() + 1);
    }

    public EnumLockStatus getKeypadLockStatus() {
        int keyLockStatus = UNFSystem.getInstance().UNFGetKeypadLockStatus();
        // Uses the same minus-one mapping as getIRLockStatus, with the same out-of-range
        // behaviour.
        return EnumLockStatus.values()[keyLockStatus - 1];
    }
    //endregion

    //region CEC/Debug
    public boolean setCecEnable(boolean enable) {
        // Each CEC setter below has a matching getter that reads the same UNFSystem flag back.
        return UNFSystem.getInstance().UNFSetCecEnable(enable);
    }

    public boolean getCecEnable() {
        return UNFSystem.getInstance().UNFGetCecEnable();
    }

    public boolean setCecOneTouchPlayEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetCecOneTouchPlayEnable(enable);
    }

    public boolean getCecOneTouchPlayEnable() {
        return UNFSystem.getInstance().UNFGetCecOneTouchPlayEnable();
    }

    public boolean setCecAutoPowerOffEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetCecAutoPowerOffEnable(enable);
    }

    public boolean getCecAutoPowerOffEnable() {
        return UNFSystem.getInstance().UNFGetCecAutoPowerOffEnable();
    }

    public boolean setCecAutoWakeUpEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetCecAutoWakeUpEnable(enable);
    }

    public boolean getCecAutoWakeUpEnable() {
        return UNFSystem.getInstance().UNFGetCecAutoWakeUpEnable();
    }

    public boolean enableDebug(boolean enable) {
        return UNFSystem.getInstance().UNFSetDebugEnable(enable);
    }

    public boolean isDebugEnable() {
        return UNFSystem.getInstance().UNFGetDebugEnable();
    }

    /**
     * CPU and memory usage are returned as UNFSystem computes them; their scale is not converted
     * here.
     */
    public float getCPUUsage() {
        return UNFSystem.getInstance().UNFGetCPUUsage();
    }

    public float getMemoryUsage() {
        return UNFSystem.getInstance().UNFGetMemoryUsage();
    }

    public List<String> getTopTasks() {
        return null;
    }

    /**
     * Free and total storage come from two separate UNFSystem calls. They are not read together,
     * so they may reflect slightly different moments.
     */
    public float getFreeStorageCapacity() {
        return UNFSystem.getInstance().UNFGetFreeStorageCapacity();
    }

    public float getAllStorageCapacity() {
        return UNFSystem.getInstance().UNFGetAllStorageSize();
    }
    //endregion

    //region ADB
    public boolean enableADB(boolean enable) {
        // ADB state is switched by UNFSystem, and isADBEnable reads it back from there.
        return UNFSystem.getInstance().UNFEnableADB(enable);
    }

    public boolean isADBEnable() {
        return UNFSystem.getInstance().UNFIsADBEnable();
    }
    //endregion

    //region AlarmTime/PowerOffUp
    public boolean setAlarmTime(int week, int date, int hour, int minute, boolean enable) {
        // The week/date form always passes 0 for UNFSetAlarmTime's first two arguments and
        // forwards the rest in order.
        return UNFSystem.getInstance().UNFSetAlarmTime(0, 0, week, date, hour, minute, enable);
    }

    public boolean setAlarmTime(int second) {
        // The seconds-only overload reaches a different UNFSetAlarmTime overload.
        return UNFSystem.getInstance().UNFSetAlarmTime(second);
    }

    public boolean setPowerOnTime(int year, int month, int day, int hour, int minute, boolean on) {
        // Stores the time as a dash-joined string in the TIMING_POWER_ON provider entry, without
        // zero padding. For example, month 3 and minute 5 are written as 3 and 5, not 03 and 05.
        if (on) {
            String powerOnTimeStamp = String.format("%d-%d-%d-%d-%d", year, month, day, hour, minute);
            return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, powerOnTimeStamp);
        }

        // Turning the timer off writes an empty value rather than removing the entry.
        // getPowerOnTime returns the raw stored string, so callers must handle both forms.
        return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
    }

    public String getPowerOnTime() {
        return DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);
    }

    /**
     * The arrays are passed through untouched, and their layout is defined by UNFSystem. The set
     * variants and the add variants differ only in which UNFSystem call they reach.
     */
    public boolean setPowerOnOffWithWeekly(int[] powerOnTime, int[] powerOffTime, int[] workDays){
        return UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(powerOnTime, powerOffTime, workDays);
    }

    public boolean setPowerOnOffWithDate(int[] powerOnTime, int[] powerOffTime){
        return UNFSystem.getInstance().UNFSetPowerOnOffWithDate(powerOnTime, powerOffTime);
    }

    public boolean addPowerOnOffWithWeekly(int[] powerOnTime, int[] powerOffTime, int[] workDays){
        return UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(powerOnTime, powerOffTime, workDays);
    }

    public boolean addPowerOnOffWithDate(int[] powerOnTime, int[] powerOffTime){
        return UNFSystem.getInstance().UNFAddPowerOnOffWithDate(powerOnTime, powerOffTime);
    }

    /**
     * Returns the schedule as an unparsed JSON string. Parsing is left to the caller.
     */
    public String getPowerOnOffWithWeeklyJson(){
        return UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
    }

    public String getPowerOnOffWithDateJson(){
        return UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
    }

    /**
     * Clears only the weekly schedule data. cleanPowerOnOffWithDateData clears the date-based data
     * separately.
     */
    public boolean cleanPowerOnOffWithWeeklyData(){
        return UNFSystem.getInstance().UNFCleanPowerOnOffWithWeeklyData();
    }

    public boolean cleanPowerOnOffWithDateData(){
        return UNFSystem.getInstance().UNFCleanPowerOnOffWithDateData();
    }
    //endregion

    //region Sensor
    public boolean getMotionSensorEnable() {
        return UNFSystem.getInstance().UNFGetMotionSensorEnable();
    }

    public void setPowerOnOff(int[] powerOn, int[] powerOff) {

    }

    public boolean setMotionSensorEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetMotionSensorEnable(enable);
    }

    public boolean getHallSensorEnable() {
        return UNFSystem.getInstance().UNFGetHallSensorEnable();
    }

    public boolean setHallSensorEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetHallSensorEnable(enable);
    }

    /**
     * Reports whether UNFSystem detects a microphone, through UNFIsMicrophoneExist.
     */
    public boolean getAnalogMicStatus() {
        return UNFSystem.getInstance().UNFIsMicrophoneExist();
    }

    public boolean setWakeOnProximity(boolean enable) {
        return false;
    }

    public boolean getWakeOnProximity() {
        return false;
    }

    /**
     * Device temperature and the temperature sensor value come from two different UNFSystem calls
     * and may differ.
     */
    public int getDeviceTemperature() {
        return UNFSystem.getInstance().UNFGetDeviceTemperature();
    }

    public int getTemperatureSensorValue() {
        return UNFSystem.getInstance().UNFGetTemperatureSensorValue();
    }

    public int getHumidity() {
        return UNFSystem.getInstance().UNFGetHumidity();
    }

    /**
     * Each environmental sensor reading is a raw int from UNFSystem, with no unit conversion here.
     */
    public int getLightSensorValue() {
        return UNFSystem.getInstance().UNFGetLightSensorValue();
    }

    public int getCo2SensorValue() {
        return UNFSystem.getInstance().UNFGetCo2SensorValue();
    }

    public int getPm2p5SensorValue() {
        return UNFSystem.getInstance().UNFGetPm2p5SensorValue();
    }

    public int getTvocSensorValue() {
        return UNFSystem.getInstance().UNFGetTvocSensorValue();
    }

    public boolean setEnvironmentTemperature(int temperature) {
        return false;
    }

    public boolean getEnvironmentTemperature() {
        return false;
    }
    //endregion

    //region Info/DebugMode/FactoryUI
    public String getCurrentBuildTime() {
        // The build time, version and model name come straight from UNFSystem accessors that lack
        // the UNF prefix.
        return UNFSystem.getInstance().getCurrentBuildTime();
    }

    public String getCurrentBuildVersion() {
        return UNFSystem.getInstance().getCurrentBuildVersion();
    }

    public String getCurrentModelName() {
        return UNFSystem.getInstance().getCurrentModelName();
    }

    public String getCurrentUserCode() {
        return UNFSystem.getInstance().UNFGetCurrentUserCode();
    }

    public boolean getTouchControl() {
        return UNFSystem.getInstance().UNFGetTouchControl();
    }

    public boolean setTouchControl(boolean enable) {
        return UNFSystem.getInstance().UNFSetTouchControl(enable);
    }

    public boolean setMaxTouchCount(int touchCount) {
        return false;
    }

    /**
     * Maps to UNF's non-through-touch region call, using an id plus a top-left corner and a size.
     */
    public boolean setTouchMaskRegion(int id, int leftTopX, int leftTopY, int width, int height) {
        return UNFSystem.getInstance().UNFSetNonThroughTouchRegion(id, leftTopX, leftTopY, width, height);
    }

    /**
     * Deletion passes the same id and rectangle fields as setTouchMaskRegion rather than the id
     * alone.
     */
    public boolean deleteTouchMaskRegion(int id, int leftTopX, int leftTopY, int width, int height) {
        return UNFSystem.getInstance().UNFDelNonThroughTouchRegion(id, leftTopX, leftTopY, width, height);
    }

    public int getSleepTime() {
        return UNFSystem.getInstance().UNFGetSleepTime();
    }

    /**
     * The sleep delay is forwarded as an int without unit conversion. The shutdown setters below
     * follow the same pattern.
     */
    public boolean setSleepTime(int sleepTime) {
        return UNFSystem.getInstance().UNFSetSleepTime(sleepTime);
    }

    public boolean getShutdownEnable() {
        return UNFSystem.getInstance().UNFGetShutdownEnable();
    }

    public boolean setShutdownEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetShutdownEnable(enable);
    }

    public int getShutdownTime() {
        return UNFSystem.getInstance().UNFGetShutdownTime();
    }

    public boolean setShutdownTime(int sleepTime) {
        return UNFSystem.getInstance().UNFSetShutdownTime(sleepTime);
    }

    /**
     * User settings and system settings are restored by two separate UNFSystem calls.
     */
    public boolean restoreUserSettings() {
        return UNFSystem.getInstance().UNFRestoreUserSettings();
    }

    public boolean restoreSystemSettings() {
        return UNFSystem.getInstance().UNFRestoreSystemSettings();
    }
    //endregion

    //region Usb/Udisk/OTAServer/ChipRuntime
    public boolean setUsbEnable(boolean enable) {
        // setUsbEnable and setUdiskEnable reach the same UNFSetUsbEnable call, and both getters
        // read UNFGetUsbEnable. The USB and U-disk settings therefore cannot differ.
        return UNFSystem.getInstance().UNFSetUsbEnable(enable);
    }

    public boolean setUdiskEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetUsbEnable(enable);
    }

    public boolean getUsbEnable() {
        return UNFSystem.getInstance().UNFGetUsbEnable();
    }

    public boolean getUdiskEnable() {
        return UNFSystem.getInstance().UNFGetUsbEnable();
    }

    public boolean mountUsb(String volId) {
        return UNFSystem.getInstance().mountUsb(volId);
    }

    /**
     * Chip runtime and system runtime are stored as separate long values in UNFSystem.
     */
    public boolean setChipRuntime(long time) {
        return UNFSystem.getInstance().UNFSetChipRuntime(time);
    }

    public long getChipRuntime() {
        return UNFSystem.getInstance().UNFGetChipRuntime();
    }

    public boolean setSystemRuntime(long time) {
        return UNFSystem.getInstance().UNFSetSystemRuntime(time);
    }

    public long getSystemRuntime() {
        return UNFSystem.getInstance().UNFGetSystemRuntime();
    }

    /**
     * set OTA server address
     */
    public boolean setOTAServerCustomAddress(String customServerAddress) {
        return UNFSystem.getInstance().UNFSetOTAServerAddress(customServerAddress);
    }

    public ArrayList<String> getFixedOTAServerList() {
        ArrayList<String> otaServerList = new ArrayList<>();
        // UNFSystem returns all servers as one underscore-joined string. A null string throws
        // NullPointerException at isEmpty.
        String serverList = UNFSystem.getInstance().UNFGetFixedOTAServerList();

        // servers are joined with '_'
        if (!serverList.isEmpty()) {
            // String.split drops trailing empty pieces. "a_b_" yields [a, b], while "a__b" yields
            // [a, , b] with an empty middle entry. An empty input gives an empty list, because the
            // split is skipped.
            String[] servers = serverList.split("_");

            for (String server : servers) {
                otaServerList.add(server);
            }
        }

        return otaServerList;
    }

    public String getOTAServerCustomAddress() {
        return UNFSystem.getInstance().UNFGetOTAServerCustomAddress();
    }
    //endregion

    //region UsbKeyLock
    public boolean setUsbKeyLock(boolean lockState) {
        return false;
    }

    public boolean isUsbKeyLock() {
        return false;
    }

    public boolean getUsbKeyLockedEnable() {
        return false;
    }

    public boolean setUsbKeyLockedEnable(boolean lockedEnable) {
        return false;
    }
    //endregion

    //region Misc
    public boolean setWOSStatus(boolean enable) {
        return UNFSystem.getInstance().UNFSetWOSStatus(enable);
    }

    public boolean getWOSStatus() {
        return UNFSystem.getInstance().UNFGetWOSStatus();
    }

    /**
     * The same UNFGotoSleep call as sleep; setAPMCommand uses this name.
     */
    public boolean gotoSleep() {
        return UNFSystem.getInstance().UNFGotoSleep();
    }

    /**
     * Registers the caller's observer directly with UNFSystem for any callback id, bypassing
     * mSystemNotifyListenerList. unregisterNotifyListener unregisters only the internal bridge, so
     * it never removes this observer.
     */
    public boolean setOnDatabaseChangeListenner(int callBackId, UNFSystemNotifyListener observer) {
        return UNFSystem.getInstance().UNFRegisterNotifyListener(callBackId, observer);
    }

    /**
     * The direction and the enable flag are raw ints passed through; getTouchState reads back the
     * value for one direction.
     */
    public boolean setTouchState(int direct, int enable) {
        return UNFSystem.getInstance().UNFSetTouchState(direct, enable);
    }

    public int getTouchState(int direct) {
        return UNFSystem.getInstance().UNFGetTouchState(direct);
    }

    /**
     * The child lock on/off state and the child lock parameter further down are separate UNFSystem
     * values.
     */
    public boolean setChildLockEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetChildLockState(isEnable);
    }

    public boolean getChildLockEnable() {
        return UNFSystem.getInstance().UNFGetChildLockState();
    }

    public boolean setTwoFingerGestureEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetTwoFingerGestureEnable(isEnable);
    }

    public boolean getTwoFingerGestureEnable() {
        return UNFSystem.getInstance().UNFGetTwoFingerGestureEnable();
    }

    public boolean setTouchInductoinEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetTouchInductoinEnable(isEnable);
    }

    public boolean getTouchInductoinEnable() {
        return UNFSystem.getInstance().UNFGetTouchInductoinEnable();
    }
    //endregion

    //region ScreenCast/Record
    public boolean setScreenCastActivationCode(int screenCastDevId, String activationCode) {
        // The activation code is stored per screen-cast device id, and getScreenCastActivationCode
        // reads it back by the same id.
        return UNFSystem.getInstance().setScreenCastActivationCode(screenCastDevId, activationCode);
    }

    public String getScreenCastActivationCode(int screenCastDevId) {
        return UNFSystem.getInstance().getScreenCastActivationCode(screenCastDevId);
    }

    public boolean setScreenRecorderSoundMode(int mode) {
        return UNFSystem.getInstance().setScreenRecorderSoundMode(mode);
    }

    /**
     * The width, height, frame rate and save path reach UNFSystem unchecked. pauseScreenRecorder
     * toggles pause with one boolean rather than using separate pause and resume calls.
     */
    public boolean startScreenRecorder(int width, int height, int frameRate, String savePath) {
        return UNFSystem.getInstance().startScreenRecorder(width, height, frameRate, savePath);
    }

    public boolean pauseScreenRecorder(boolean pause) {
        return UNFSystem.getInstance().pauseScreenRecorder(pause);
    }

    public boolean stopScreenRecorder() {
        return UNFSystem.getInstance().stopScreenRecorder();
    }
    //endregion

    public boolean setChildLockParam(int param) {
        return UNFSystem.getInstance().setChildLockParam(param);
    }

    public int getChildLockParam() {
        return UNFSystem.getInstance().getChildLockParam();
    }

    /**
     * The offsets are forwarded as given, with no bounds check here.
     */
    public boolean setSourceScreenOffset(int offsetX, int offsetY) {
        return UNFSystem.getInstance().UNFSetSourceScreenOffset(offsetX, offsetY);
    }

    /**
     * Each identifier below has a matching getter and setter pair that reads and writes the same
     * UNFSystem value.
     */
    public boolean setSerialNumber(String sn) {
        return UNFSystem.getInstance().UNFSetSerialNumber(sn);
    }

    public String getSerialNumber() {
        return UNFSystem.getInstance().UNFGetSerialNumber();
    }

    public String getDeviceId() {
        return UNFSystem.getInstance().UNFGetDeviceId();
    }

    public boolean setDeviceId(String deviceID) {
        return UNFSystem.getInstance().UNFSetDeviceId(deviceID);
    }

    public String getMonitorId() {
        return UNFSystem.getInstance().UNFGetMonitorId();
    }

    public boolean setMonitorId(String monitorId) {
        return UNFSystem.getInstance().UNFSetMonitorId(monitorId);
    }

    public String getGroupId() {
        return UNFSystem.getInstance().UNFGetGroupId();
    }

    public boolean setGroupId(String groupId) {
        return UNFSystem.getInstance().UNFSetGroupId(groupId);
    }

    public String getControlMonitorId() {
        return UNFSystem.getInstance().UNFGetControlMonitorId();
    }

    public boolean setControlMonitorId(String ctrlMonId) {
        return UNFSystem.getInstance().UNFSetControlMonitorId(ctrlMonId);
    }

    public String getControlGroupId() {
        return UNFSystem.getInstance().UNFGetControlGroupId();
    }

    public boolean setControlGroupId(String ctrlGrpId) {
        return UNFSystem.getInstance().UNFSetControlGroupId(ctrlGrpId);
    }

    public boolean setEnvironmentProp(String key, String value) {
        return UNFSystem.getInstance().UNFSetEnvironmentProp(key, value);
    }

    /**
     * defValue is handed to UNFSystem, which decides when it is returned in place of a stored
     * value.
     */
    public String getEnvironmentProp(String key, String defValue) {
        return UNFSystem.getInstance().UNFGetEnvironmentProp(key, defValue);
    }

    public boolean isDigitalMicExist() {
        return UNFSystem.getInstance().isDigitalMicExist();
    }

    public String getDigitalMicList() {
        return UNFSystem.getInstance().getDigitalMicList();
    }

    public String getDefaultDigitalMic() {
        return UNFSystem.getInstance().getDefaultDigitalMic();
    }

    /**
     * set default device for Mic
     */
    public boolean setDefaultDigitalMic(String usbDevice) {
        // TextUtils.isEmpty rejects both null and zero-length names, so UNFSystem is never called
        // with them.
        if (TextUtils.isEmpty(usbDevice)) {
            Log.d(TAG, "setDefaultDigitalMic , usbDevice is not valid");
            return false;
        }

        // The result is logged together with the device name before it is returned, and logged the
        // same way for both outcomes.
        boolean setRes = UNFSystem.getInstance().setDefaultDigitalMic(usbDevice);
        Log.d(TAG, "setDefaultDigitalMic , usbDevice = " + usbDevice + ", result = " + setRes);
        return setRes;
    }

    public boolean isDigitalSpkExist() {
        return UNFSystem.getInstance().isDigitalSpkExist();
    }

    public String getDigitalSpkList() {
        return UNFSystem.getInstance().getDigitalSpkList();
    }

    public String getDefaultDigitalSpk() {
        return UNFSystem.getInstance().getDefaultDigitalSpk();
    }

    /**
     * set default device for speaker
     */
    public boolean setDefaultDigitalSpk(String usbDevice) {
        // The same null and zero-length guard as setDefaultDigitalMic, applied to the speaker.
        if (TextUtils.isEmpty(usbDevice)) {
            Log.d(TAG, "setDefaultDigitalSpk , usbDevice is not valid");
            return false;
        }

        boolean setRes = UNFSystem.getInstance().setDefaultDigitalSpk(usbDevice);
        Log.d(TAG, "setDefaultDigitalSpk , usbDevice = " + usbDevice + ", result = " + setRes);
        return setRes;
    }

    //region MultiWindow
    public boolean startSplitScreenMode(boolean dockTopLeft, Intent intent) {
        // Intent.toUri(0) serialises the intent into a URI string so it can be passed to
        // UNFSystem. A null intent throws NullPointerException before any call is made. Every
        // Intent-taking method below does the same.
        String parseIntent = intent.toUri(0);
        return UNFSystem.getInstance().startSplitScreenMode(dockTopLeft, parseIntent);
    }

    public boolean dismissSplitScreenMode(boolean isLeftTop) {
        return UNFSystem.getInstance().dismissSplitScreenMode(isLeftTop);
    }

    public boolean swapDockedAndFullscreenStack() {
        return UNFSystem.getInstance().swapDockedAndFullscreenStack();
    }

    public boolean replaceSplitSreenStack(boolean isLeftTop, Intent intent) {
        String parseIntent = intent.toUri(0);
        // The URI string goes to replaceSplitSreenWithStackId, whose name differs from this
        // method's.
        return UNFSystem.getInstance().replaceSplitSreenWithStackId(isLeftTop, parseIntent);
    }

    public boolean isInMultiWindowMode() {
        return UNFSystem.getInstance().isInMultiWindowMode();
    }

    public XbhStackInfo getSplitScreenPrimaryStack() {
        return UNFSystem.getInstance().getSplitScreenPrimaryStack();
    }

    public XbhStackInfo getSplitScreenSecondStack() {
        return UNFSystem.getInstance().getSplitScreenSecondStack();
    }

    public boolean startFreedomMode(Intent intent, int left, int top, int width, int height) {
        String parseIntent = intent.toUri(0);
        // The freeform window is placed by its left and top corner plus a width and a height.
        // resizeTask instead takes right and bottom edges.
        return UNFSystem.getInstance().UNFStartFreedomMode(parseIntent, left, top, width, height);
    }

    public boolean dismissFreedomMode(Intent intent, boolean isTop) {
        String parseIntent = intent.toUri(0);
        return UNFSystem.getInstance().UNFDismissFreedomMode(parseIntent, isTop);
    }

    public boolean isAppSupportMultiWindowMode(Intent intent, int mode, boolean isForceFilter) {
        String parseIntent = intent.toUri(0);
        // The mode int and the filter flag are passed through unchanged for UNFSystem to evaluate.
        return UNFSystem.getInstance().UNFIsAppSupportMultiWindowMode(parseIntent, mode, isForceFilter);
    }

    public ArrayList<String> getMultiWindowModeAppList(int mode) {
        return UNFSystem.getInstance().UNFGetMultiWindowModeAppList(mode);
    }

    public List<XbhStackInfo> getStackInfos(int mode, boolean onlyVisible) {
        return UNFSystem.getInstance().UNFGetStackInfos(mode, onlyVisible);
    }

    /**
     * The bounds are edge coordinates (left, top, right, bottom), not a width and a height.
     */
    public boolean resizeTask(int taskId, int left, int top, int right, int bottom) {
        return UNFSystem.getInstance().UNFResizeTask(taskId, left, top, right, bottom);
    }

    public boolean switchFreeFormWindowMode(int taskId, boolean withAnim, int mode) {
        return UNFSystem.getInstance().UNFSwitchFreeFormWindowMode(taskId, withAnim, mode);
    }
    //endregion

    public void setScreenOffTipEnable(boolean enable) {
        // Stored as the literal text that getScreenOffTipEnable reads back.
        UNFDatabase.getInstance().UNFSetStringSystemProperties(PROPERTY_SCREENOFFTIP_ENABLE
                , Boolean.toString(enable));
    }

    public boolean getScreenOffTipEnable() {
        // Defaults to "true" when the property is unset. Because the check uses contains, any
        // stored text that includes "true" counts as enabled.
        return UNFDatabase.getInstance().UNFGetStringSystemProperties(PROPERTY_SCREENOFFTIP_ENABLE
                , "true").contains("true");
    }

    public void setScreenOffTipState(boolean enable) {
        // Writes the state property in the same true/false text form as the enable property.
        UNFDatabase.getInstance().UNFSetStringSystemProperties(PROPERTY_SCREENOFFTIP_STATE
                , Boolean.toString(enable));
    }

    public int createUser(XbhUserInfo userInfo){
        // Serialises the record to JSON with a new Gson instance. The int result is returned as
        // UNFSystem reports it.
        return UNFSystem.getInstance().UNFCreateUser(new Gson().toJson(userInfo));
    }

    public int removeUser(int userId){
        return UNFSystem.getInstance().UNFRemoveUser(userId);
    }

    public int updateUser(XbhUserInfo userInfo){
        return UNFSystem.getInstance().UNFUpdateUser(new Gson().toJson(userInfo));
    }

    public XbhUserInfo getUser(int userId){
        String stringUserInfo = UNFSystem.getInstance().UNFGetUser(userId);
        // Gson.fromJson returns null when given a null string, so getUser can return null.
        return new Gson().fromJson(stringUserInfo,XbhUserInfo.class);
    }

    public List<XbhUserInfo> getUsers(){
        ArrayList<XbhUserInfo> xbhUserInfos = new ArrayList<>();
        // Each JSON string is parsed separately and kept in the platform's order. A null list from
        // UNFSystem throws NullPointerException in the for-each.
        List<String> stringUserInfos = UNFSystem.getInstance().UNFGetUsers();
        for (String info : stringUserInfos){
            xbhUserInfos.add(new Gson().fromJson(info,XbhUserInfo.class));
        }
        return xbhUserInfos;
    }

    public int switchUser(int userId,String password){
        return UNFSystem.getInstance().UNFSwitchUser(userId,password);
    }

    public boolean hasUserRestriction(int userId,String keys){
        return UNFSystem.getInstance().UNFHasUserRestriction(userId,keys);
    }

    public List<XbhUserRestriction> getUserTypeRestrictions(String userType){
        ArrayList<XbhUserRestriction> xbhUserInfos = new ArrayList<>();
        // Parses each restriction string the same way getUsers does, with the same null behaviour.
        List<String> stringUserInfos = UNFSystem.getInstance().UNFGetUserTypeRestrictions(userType);
        for (String info : stringUserInfos){
            xbhUserInfos.add(new Gson().fromJson(info,XbhUserRestriction.class));
        }
        return xbhUserInfos;
    }

    public int setUserTypeRestrictions(String userType,List<XbhUserRestriction> xbhUserRestrictions){
        ArrayList<String> strings = new ArrayList<>();
        // Each restriction is serialised individually into its own JSON string, the reverse of
        // getUserTypeRestrictions.
        for (XbhUserRestriction restriction : xbhUserRestrictions){
            strings.add(new Gson().toJson(restriction));
        }
        return UNFSystem.getInstance().UNFSetUserTypeRestrictions(userType,strings);
    }

    /**
     * The password calls pass plain strings through and return UNFSystem's int status unchanged.
     */
    public int modifyUserPassword(int userId,String oldPassword,String newPassword){
        return UNFSystem.getInstance().UNFModifyUserPassword(userId,oldPassword,newPassword);
    }


    public int verifyUserPassword(int userId,String password){
        return UNFSystem.getInstance().UNFVerifyUserPassword(userId,password);
    }

    public int resetUserPassword(int userId,String password){
        return UNFSystem.getInstance().UNFResetUserPassword(userId, password);
    }

    public int getPowerStatus() {
        return UNFSystem.getInstance().UNFGetPowerStatus();
    }

    public boolean gotoScreenUp() {
        return UNFSystem.getInstance().UNFGotoScreenUp();
    }

    public boolean getPM2P5SensorEnable() {
        return UNFSystem.getInstance().UNFGetPM2P5SensorEnable();
    }

    public boolean setPM2P5SensorEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetPM2P5SensorEnable(enable);
    }

    /**
     * The enable flag and the detection mode reach UNFPixelDetectionMode together in one call.
     */
    public boolean setPixelDetectionMode(boolean enable, int mode) {
        return UNFSystem.getInstance().UNFPixelDetectionMode(enable, mode);
    }

    public int getCurPanelIndex() {
        return UNFSystem.getInstance().UNFGetCurPanelIndex();
    }

    /**
     * 1 reboot, 2 power off, 3 sleep, 4 screen up
     */
    public void setAPMCommand(int mode) {
        // Codes outside 1 to 4 do nothing. The return values of the called methods are discarded,
        // so the caller gets no success signal.
        switch (mode) {
            case 1:
                reboot();
                break;
            case 2:
                powerOff();
                break;
            case 3:
                // Mode 3 goes through gotoSleep, which reaches the same UNFGotoSleep call as
                // sleep.
                gotoSleep();
                break;
            case 4:
                gotoScreenUp();
                break;
        }
    }

    public boolean setBootLogo(String bin_path) {
        // The logo path is forwarded as given. getBootLogo reads back whatever UNFSystem stores.
        return UNFSystem.getInstance().UNFSetBootLogo(bin_path);
    }

    public String getBootLogo() {
        return UNFSystem.getInstance().UNFGetBootLogo();
    }

    public void setBootAnimation(String zip_path) {
        // Any result from UNFSetBootAnimation is ignored here, since this method returns void.
        UNFSystem.getInstance().UNFSetBootAnimation(zip_path);
    }

    public boolean setSDMSettings(int status) {
        return UNFSystem.getInstance().UNFSetSDMSettings(status);
    }

    public int getSDMSettings() {
        return UNFSystem.getInstance().UNFGetSDMSettings();
    }

    public boolean setPowersaveMode(int status) {
        return UNFSystem.getInstance().UNFSetPowersaveMode(status);
    }

    public int getPowersaveMode() {
        return UNFSystem.getInstance().UNFGetPowersaveMode();
    }

    public String getBootAnimation() {
        return UNFSystem.getInstance().UNFGetBootAnimation();
    }

    public boolean setBootLogoAndAnimationStatus(int status) {
        // The combined status int covers both the boot logo and the animation, and
        // resetBootLogoAndAnimation resets both in one call.
        return UNFSystem.getInstance().UNFSetBootLogoAndAnimationStatus(status);
    }

    public int getBootLogoAndAnimationStatus() {
        return UNFSystem.getInstance().UNFGetBootLogoAndAnimationStatus();
    }

    public boolean resetBootLogoAndAnimation() {
        return UNFSystem.getInstance().UNFResetBootLogoAndAnimation();
    }

    public boolean setPixelShiftStatus(int status) {
        // The pixel-shift on/off status and the interval are separate ints in UNFSystem.
        return UNFSystem.getInstance().UNFSetPixelShiftStatus(status);
    }

    public int getPixelShiftStatus() {
        return UNFSystem.getInstance().UNFGetPixelShiftStatus();
    }

    public boolean setPixelShiftInterval(int interval) {
        return UNFSystem.getInstance().UNFSetPixelShiftInterval(interval);
    }

    public int getPixelShiftInterval() {
        return UNFSystem.getInstance().UNFGetPixelShiftInterval();
    }

    /**
     * @return true mode1, false mode0
     */
    public boolean getPowerLEDLight() {
        // Only LED mode 1 reads as true. Mode 0 and any other value read as false.
        return UNFSystem.getInstance().UNFGetLedMode() == 1;
    }

    /**
     * @param enable true mode1, false mode0
     */
    public boolean setPowerLEDLight(boolean enable) {
        // Writes mode 1 for true and mode 0 for false, matching the test in getPowerLEDLight.
        return UNFSystem.getInstance().UNFSetLedMode(enable ? 1 : 0);
    }
}
