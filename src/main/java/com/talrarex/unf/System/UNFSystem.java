/*
 * Exposes device-level system controls (power and reboot, timed power schedules, OTA update,
 * sensors, touch, USB, identifiers, user accounts, split-screen and free-form windows, CEC and
 * more) through one shared object. Most methods turn their arguments into a function id from
 * UNF_ID, three int slots and one string, and pass them to
 * API.getInstance().getFuncAPI().executeFunc_B, _S, _I or _F, chosen by the result type.
 * Structured arguments are first packed into a JSON string with PlatformJsonUtil; structured
 * replies are parsed back into UNF_JSON or, for task stacks, Base64-decoded through a Parcel. A
 * RemoteException is printed and replaced by a fixed fallback that differs per method, so callers
 * cannot tell it from a real reply of the same value. Notification listeners are wrapped in a
 * binder stub, tracked in a map under a shared lock, and registered with the middleware through
 * API.
 */
package com.talrarex.unf.System;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * Holds no device state apart from the listener map above, whose keys are the binder wrappers
 * built per registration and whose values are the caller's listeners; only the register and
 * unregister methods touch that map, and both do so while holding the `object` lock.
 */
public class UNFSystem {

    /**
     * NotifyListener Hash列表
     */
    private HashMap<XBHMessageListener, UNFSystemNotifyListener> mXBHMessageListenerHashMap = new HashMap<>();
    /**
     * Assigned only inside the synchronized block of getInstance. Being volatile, a thread that
     * reads it as non-null outside the lock also sees a fully constructed object.
     */
    private static volatile UNFSystem instance;
    /**
     * Lock guarding the listener map in the register and unregister methods; it is separate from
     * the UNFSystem.class monitor used by getInstance, so listener bookkeeping never waits on
     * instance creation.
     */
    private static final Object object = new Object();
    /**
     * Log tag shared by the PlatformLogUtil.d calls in this class and in the wrapper's
     * notifyMessage.
     */
    private static final String TAG = "XBH-SDK-UNFSystem";


    /**
     * Protected rather than private, which lets a subclass call it; inside this class it is
     * invoked only from getInstance.
     */
    protected UNFSystem() {

    }


    /**
     * Double-checked locking: the unlocked null test skips the monitor once an instance exists,
     * and the second test inside the lock stops two racing threads from each creating one.
     */
    public static UNFSystem getInstance() {

        if (null == instance) {
            synchronized (UNFSystem.class) {
                if (null == instance) {
                    // API.isApiInit is read only while instance is still null, so a later change
                    // of the flag never replaces the object already handed out.
                    if (API.isApiInit) {
                        instance = new UNFSystem();
                    } else {
                        // If the adapter manager returns null, instance stays null, this method
                        // returns null, and the next call repeats the whole check.
                        instance = UNFAdapterManager.getUNFSystemAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 下发指令
     *
     * @param command 指令
     * @return 指令执行结果
     */
    public String UNFExecuteCommand(String command) {
        try {
            // The command text travels in the string slot with all three int slots at zero, and
            // the service's reply string is returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_EXECUTECMD,
                    0,
                    0,
                    0,
                    command
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, so null here means the call did not complete,
        // unless the service itself can also answer null.
        return null;
    }

    /**
     * UNFExecuteCommandWithUser
     *
     * @param command command
     * @return String
     */
    public String UNFExecuteCommandWithUser(String command) {
        try {
            // Same argument layout as UNFExecuteCommand; only the function id,
            // FUNC_ID_S_SYSTEM_EXECUTECMD_USER, differs, so the service decides how the two
            // differ.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_EXECUTECMD_USER,
                    0,
                    0,
                    0,
                    command
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null fallback on RemoteException, the same contract as UNFExecuteCommand.
        return null;
    }

    /**
     * UNFGetBurnInModeState
     *
     * @return boolean
     */
    public boolean UNFGetBurnInModeState() {
        try {
            // A pure query: every int slot is zero and the string is null, and the boolean reply
            // is returned as is.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETBURNINMODESTATE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False is both the failure fallback and a valid "off" reply, so a false result does not
        // prove the mode is off.
        return false;
    }

    /**
     * UNF系统 烧机信号
     *
     * @param status 开关
     * @return boolean
     */
    public boolean UNFSetBurnInModeState(boolean status) {
        try {
            // The boolean is encoded in the first int slot as 1 for true and 0 for false, the
            // convention most boolean setters in this class follow.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETBURNINMODESTATE,
                    status ? 1 : 0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException; callers cannot tell a refused request from a failed call.
        return false;
    }

    /**
     * UNFUpdateSystem
     *
     * @param path path
     * @return boolean
     */
    public boolean UNFUpdateSystem(String path) {
        try {
            // Uses the same function id as UNFUpdateSystemExt and sends 0 in both the reboot and
            // tips slots, so it behaves like UNFUpdateSystemExt(path, false, false).
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_UPDATESYSTEM_EXT,
                    0,
                    0,
                    0,
                    path
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a rejected update.
        return false;
    }

    /**
     * UNFUpdateSystemExt
     *
     * @param path     path
     * @param isReboot 是否升级完成后重启
     * @return boolean
     */
    public boolean UNFUpdateSystemExt(String path, boolean isReboot) {
        // Delegates with showTips fixed to false; for example (path, true) reaches the service as
        // intReboot 1 and intTips 0.
        return UNFUpdateSystemExt(path, isReboot, false);
    }

    /**
     * 立即升级
     *
     * @param path     OTA升级路径
     * @param fgReboot 是否升级完成后重启
     * @param showTips 是否显示提示
     * @return 是否升级OTA成功
     */
    public boolean UNFUpdateSystemExt(String path, boolean fgReboot, boolean showTips) {
        // fgReboot goes into the first int slot and showTips into the second; for example fgReboot
        // true with showTips false sends (1, 0, 0, path).
        int intReboot = fgReboot ? 1 : 0;
        int intTips = showTips ? 1 : 0;
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_UPDATESYSTEM_EXT,
                    intReboot,
                    intTips,
                    0,
                    path);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, indistinguishable from an update the service refused.
        return false;
    }

    /**
     * 设置当前OTA服务器地址
     *
     * @param strUrl 地址名称
     * @return true 成功，false 失败
     */
    public boolean UNFSetOTAServerAddress(String strUrl) {
        try {
            // The address string is forwarded unchanged in the string slot; no format check
            // happens on this side.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETOTASERVERADDR,
                    0,
                    0,
                    0,
                    strUrl
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, so a failed call looks like a rejected address.
        return false;
    }

    /**
     * 获取OTA可用服务器名称以及地址
     *
     * @return 配置文件字符串
     */
    public String UNFGetFixedOTAServerList() {
        try {
            // Sends an empty string rather than null in the string slot, and returns the
            // configuration text without parsing it.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETOTAFIXEDSERVERLIST,
                    0,
                    0,
                    0,
                    ""
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unlike many String getters here, failure yields an empty string instead of null, so a
        // null check does not detect it.
        return "";
    }

    /**
     * 获得当前自定义OTA地址
     *
     * @return 当前自定义OTA地址
     */
    public String UNFGetOTAServerCustomAddress() {
        try {
            // Same call shape as the fixed server list: zero ints, an empty string, and the reply
            // returned as is.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETOTACUSTOMADDRESS,
                    0,
                    0,
                    0,
                    ""
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty-string fallback, the same as a service reporting no custom address.
        return "";
    }

    /**
     * 立即关机
     *
     * @return 是否成功
     */
    public boolean UNFPowerOff() {
        try {
            // No argument is needed; every int slot is zero and the string is null.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_POWEROFF,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, so the caller cannot tell whether the power-off request was
        // delivered.
        return false;
    }

    /**
     * UNF定时关机
     *
     * @param time 延时(毫秒)
     * @return boolean
     */
    public boolean UNFPowerOff(int time) {
        try {
            // The delay is forwarded unchanged in the first int slot under a separate delayed
            // power-off id; for example 5000 sends (5000, 0, 0, null), and no range check is made
            // here.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_DELAY_POWEROFF,
                    time,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a refused request.
        return false;
    }

    /**
     * UNF立即息屏
     *
     * @return boolean
     */
    public boolean UNFGotoSleep() {
        try {
            // Immediate screen-off request with every slot zero and a null string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GOTO_SLEEP,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, also what a refusal returns.
        return false;
    }


    /**
     * UNFRotate
     *
     * @param dir 旋转方向
     * @return boolean
     */
    public boolean UNFRotate(int dir) {
        try {

            // dir is forwarded unchecked in the first int slot, so the service alone decides which
            // directions are valid.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ROTATE,
                    dir,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, indistinguishable from an unsupported direction.
        return false;
    }


    /**
     * UNFReboot
     *
     * @param time 延时(毫秒)
     * @return boolean
     */
    public boolean UNFReboot(int time) {
        try {
            // The delay goes in the first int slot under FUNC_ID_B_SYSTEM_DELAY_REBOOT, a
            // different id from the immediate reboot, so a delay of 0 is still sent through this
            // id.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_DELAY_REBOOT,
                    time,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, the same as a refused reboot.
        return false;
    }

    /**
     * UNFReboot
     *
     * @return boolean
     */
    public boolean UNFReboot() {
        try {
            // Immediate reboot uses its own id with every int slot zero, not the delayed id with
            // zero delay.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_REBOOT,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException; a true reply may be the last thing received before the device
        // goes down.
        return false;
    }

    /**
     * 获得上电开机信号状态
     *
     * @return 上电开机信号状态, 失败返回-1
     */
    public int UNFGetPowerOnMode() {
        try {
            // Integer query with all-zero ints and a null string; the mode value is returned
            // unchanged.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETPOWERONMODE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 is the failure value here, so the service is expected never to report -1 as a real
        // mode.
        return -1;
    }

    /**
     * 设置上电开机信号状态
     *
     * @param mode 上电开机信号状态
     * @return 是否成功
     */
    public boolean UNFSetPowerOnMode(int mode) {
        try {

            // mode is forwarded unchecked in the first int slot; an invalid value is the service's
            // to reject.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETPOWERONMODE,
                    mode,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a rejected mode.
        return false;
    }


    /**
     * UNF设置开机动画
     *
     * @param bootanimationPath bootanimationPath
     * @return boolean
     */
    public boolean UNFSetBootAnimation(String bootanimationPath) {

        try {

            // Passes UNF_ID.INT_DEF in every int slot instead of 0, unlike the boot logo setter,
            // and the animation path in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETBOOTANIMATION,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    bootanimationPath
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, which also covers a path the service refused.
        return false;
    }


    /**
     * UNF获取开机动画路径
     *
     * @return String
     */
    public String UNFGetBootAnimation() {
        try {

            // Query for the current animation path, returned as the service sends it.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETBOOTANIMATION,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Failure gives an empty string here, whereas the panel resolution getter gives null on
        // the same kind of failure.
        return "";
    }

    /**
     * UNF 设置开机logo
     *
     * @param bootlogoPath bootlogoPath
     * @return boolean
     */
    public boolean UNFSetBootLogo(String bootlogoPath) {
        try {

            // The logo path goes in the string slot with zero ints; nothing checks that the file
            // exists before sending.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETBOOTLOGO,
                    0,
                    0,
                    0,
                    bootlogoPath
            );


        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, the same as a refused path.
        return false;
    }

    /**
     * UNF获取开机Logo路径
     *
     * @return UNF获取开机Logo路径
     */
    public String UNFGetBootLogo() {
        try {

            // Query for the current logo path, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETBOOTLOGO,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Empty-string fallback on RemoteException, matching the boot animation getter.
        return "";
    }

    /**
     * 设置网络校时开关
     *
     * @param enable 网络校时开关
     * @return 是否成功
     */
    public boolean UNFSetSntpServerEnable(boolean enable) {
        try {

            // The switch state is sent as 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSNTPENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a refusal.
        return false;
    }

    /**
     * 获取网络校时开关状态
     *
     * @return 网络校时开关
     */
    public boolean UNFGetSntpServerEnable() {
        try {

            // Query with no arguments; the boolean reply is the switch state.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETSNTPENABLE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False here can mean the switch is off or the call failed.
        return false;
    }

    /**
     * 检测麦克风是否存在
     *
     * @return boolean
     */
    public boolean UNFIsMicrophoneExist() {

        try {

            // Presence check with no arguments; the service's answer is returned directly.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ISMICEXIST,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, so a transport failure reads as "no microphone".
        return false;
    }

    /**
     * UNF查询Mic声音开关
     *
     * @return boolean
     */
    public boolean UNFGetMICEnable() {
        try {
            // Query with no arguments; the boolean reply is returned as is.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETMICENABLE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False means either muted or a failed call.
        return false;
    }

    /**
     * UNF 设置Mic声音开关
     *
     * @param enable 开关
     * @return boolean
     */
    public boolean UNFSetMICEnable(boolean enable) {
        try {
            // true becomes 1 and false becomes 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETMICENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, the same as a refused change.
        return false;
    }

    /**
     * 获取panel分辨率
     *
     * @return String
     */
    public String UNFGetPanelResolution() {
        try {
            // The resolution is returned in whatever string form the service uses; nothing is
            // parsed here.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETPANELRESOLUTION,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException, unlike several other String getters that fall back to an empty
        // string.
        return null;
    }

    /**
     * UNF系统设置截屏保存路径
     *
     * @param path String
     * @return String
     */
    public String UNFScreenShotWithDirectory(String path) {
        try {
            // The directory path is the only argument, sent in the string slot; the reply string
            // is passed back unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_SCREENSHOTWITHDIR,
                    0,
                    0,
                    0,
                    path
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Null on RemoteException, so callers should check before using the result.
        return null;

    }

    /**
     * 获取Freeze功能开关
     *
     * @return boolean
     */
    public boolean UNFGetFreezeEnable() {
        try {
            // Query for the freeze switch with zero ints and a null string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETFREEZEENABLE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False here is both "disabled" and "call failed".
        return false;
    }

    /**
     * 设置Freeze功能开关
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetFreezeEnable(boolean enable) {

        try {
            // Switch state sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETFREEZEENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, the same as a refusal.
        return false;
    }

    /**
     * UNF获取WOLStatus
     *
     * @return boolean
     */
    public boolean UNFGetWOLStatus() {
        try {

            // Query for the wake-on-LAN flag; the boolean reply is returned directly.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETWOLSTATE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, indistinguishable from wake-on-LAN being off.
        return false;
    }

    /**
     * UNF设置SetWOLStatus
     *
     * @param enable "开启用: true, 关闭用: false"
     * @return boolean
     */
    public boolean UNFSetWOLStatus(boolean enable) {
        try {
            // Sends 1 to enable and 0 to disable in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETWOLSTATE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a refused change.
        return false;
    }


    /**
     * 获取DebugEnable
     *
     * @return boolean
     */
    public boolean UNFGetDebugEnable() {
        try {
            // Query with no arguments; the reply is the debug flag.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETDEBUGENABLE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False covers both "debug off" and a failed call.
        return false;
    }

    /**
     * 设置Debug SDK 调试模式
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetDebugEnable(boolean enable) {
        try {
            // The setter uses FUNC_ID_B_SYSTEM_SETENABLEDEBUG, whose name does not mirror the
            // getter's id, with the flag as 1/0 in the first slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETENABLEDEBUG,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, the same as a refusal.
        return false;
    }

    /**
     * 设置禁止应用安装状态
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetForbidInstallAppsStatus(boolean enable) {
        try {
            // The forbid flag goes as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETFORBIDINSTALLAPP,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a rejected change.
        return false;
    }

    /**
     * 获取禁止应用安装状态
     *
     * @return boolean
     */
    public boolean getForbidInstallAppsStatus() {
        try {
            // Query counterpart of the forbid setter; note the method name lacks the UNF prefix
            // used elsewhere.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETFORBIDINSTALLAPP,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False means either installs are allowed or the call failed.
        return false;
    }

    /**
     * 获取CPU使用率
     *
     * @return float
     */
    public float UNFGetCPUUsage() {
        try {
            // A float query; the value is returned in whatever scale the service reports, with no
            // conversion here.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETCPUUSAGE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f is the failure value, which looks the same as an idle reading.
        return 0.0f;
    }

    /**
     * 获取内存使用率
     *
     * @return float
     */
    public float UNFGetMemoryUsage() {
        try {
            // Float query for memory usage, returned without conversion.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETMEMUSAGE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f on RemoteException, the same as zero usage.
        return 0.0f;
    }

    /**
     * 获取剩余存储空间
     *
     * @return float
     */
    public float UNFGetFreeStorageCapacity() {

        try {

            // Float query; units are whatever the service uses, since nothing is converted here.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETFREESTORAGECAPACITY,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f on failure, which also reads as "no space left".
        return 0.0f;
    }

    /**
     * 获取所有存储空间
     *
     * @return float
     */
    public float UNFGetAllStorageSize() {
        try {
            // Float query for total storage, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETSTORAGESIZE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f on RemoteException, an impossible real total, so it reliably marks failure here.
        return 0.0f;
    }

    /**
     * 打开/关闭 ADB 功能
     *
     * @param enable 开启|关闭
     * @return boolean
     */
    public boolean UNFEnableADB(boolean enable) {
        try {
            // ADB state as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ENABLEADB,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a refused change.
        return false;
    }

    /**
     * 查询是否开启 ADB 功能
     *
     * @return boolean
     */
    public boolean UNFIsADBEnable() {
        try {

            // Query with no arguments; the reply is the ADB state.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ISADBENABLE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "ADB disabled" and a failed call.
        return false;
    }

    /**
     * 设置定时开关操作
     *
     * @param year   int
     * @param month  int
     * @param week   int
     * @param date   int
     * @param hour   int
     * @param minute int
     * @param enable enable
     * @return boolean
     */
    public boolean UNFSetAlarmTime(int year, int month, int week, int date, int hour, int minute, boolean enable) {

        try {
            // Field order is year, month, week, date, hour, minute; UNFSetRtcTime uses a different
            // order, with date before hour and week last, so values must not be copied between the
            // two by position.
            int[] valus = {year, month, week, date, hour, minute};
            // A new PlatformJsonUtil per call, so no values left from another request end up in
            // this JSON.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(valus);
            String res = pj.getJsonString();

            // enable is sent as 1/0 in the first int slot and the six time fields as one JSON int
            // list in the string slot; the other two slots carry INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETALARM,
                    enable ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, the same as a refused alarm.
        return false;
    }

    /**
     * 调整RTC时间
     *
     * @param year   年
     * @param month  月
     * @param date   day
     * @param hour   时
     * @param minute 分
     * @param second 秒
     * @param week   week
     * @return 是否成功
     */
    public boolean UNFSetRtcTime(int year, int month, int date,
                                 int hour, int minute, int second,
                                 int week) {
        try {

            // Only position identifies each value in the JSON int list, so the order year, month,
            // date, hour, minute, second, week must match what the service reads.
            int[] values = {year, month, date, hour, minute, second, week};
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(values);
            String res = pj.getJsonString();
            // All three int slots are INT_DEF; the whole time value travels in the JSON string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETRTCTIME,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    res
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a rejected time.
        return false;
    }

    /**
     * UNF设置Alarm时间
     *
     * @param param1 延时(秒)
     * @return boolean
     */
    public boolean UNFSetAlarmTime(int param1) {
        try {
            // Shares FUNC_ID_B_SYSTEM_SETALARM with the six-field overload but puts the delay in
            // the first int slot and UNF_ID.STR_DEF in the string slot, where that overload puts
            // the 1/0 flag and the JSON.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETALARM,
                    param1,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, the same as a refusal.
        return false;
    }

    /**
     * 设置开关机定时:周定时
     *
     * @param powerOnTime  powerOnTime
     * @param powerOffTime powerOffTime
     * @param workday      workday
     * @return boolean
     */
    public boolean UNFSetPowerOnOffWithWeekly(int[] powerOnTime, int[] powerOffTime, int[] workday) {
        try {
            // Builds the JSON in three groups: powerOnTime as ints, powerOffTime widened to longs
            // and workday narrowed to bytes. All three arrays must be non-null, because a null one
            // throws NullPointerException at .length, and only RemoteException is caught here.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(powerOnTime);
            long[] tmpLong = new long[powerOffTime.length];
            // Widening int to long never changes a value, so this loop only alters the element
            // type recorded in the JSON.
            for (int i = 0; i < tmpLong.length; i++) {
                tmpLong[i] = powerOffTime[i];
            }
            pj.putLong(tmpLong);
            byte[] tmpByte = new byte[workday.length];
            // The (byte) cast keeps only the low 8 bits, so values outside -128..127 change; for
            // example 200 becomes -56 and 300 becomes 44.
            for (int i = 0; i < tmpByte.length; i++) {
                tmpByte[i] = (byte) workday[i];
            }
            pj.putByte(tmpByte);
            String res = pj.getJsonString();
            // The int slots are all zero; the whole schedule rides in the JSON string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_WEEK_POWERONOFF,
                    0,
                    0,
                    0,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a rejected schedule.
        return false;
    }


    /**
     * 设置开关机定时:日定时
     *
     * @param powerOnTime  powerOnTime
     * @param powerOffTime powerOffTime
     * @return boolean
     */
    public boolean UNFSetPowerOnOffWithDate(int[] powerOnTime, int[] powerOffTime) {
        try {
            // Same packing as the weekly setter minus the workday bytes: on-times as ints, then
            // off-times as longs.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(powerOnTime);
            long[] tmpLong = new long[powerOffTime.length];
            // Plain widening copy, so the off-time values reach the JSON unchanged.
            for (int i = 0; i < tmpLong.length; i++) {
                tmpLong[i] = powerOffTime[i];
            }
            pj.putLong(tmpLong);
            String res = pj.getJsonString();

            // Zero int slots and the JSON in the string slot, as in the weekly setter.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_DATE_POWERONOFF,
                    0,
                    0,
                    0,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, the same as a refusal.
        return false;
    }

    /**
     * 添加开关机定时：周定时
     *
     * @param powerOnTime  powerOnTime
     * @param powerOffTime powerOffTime
     * @param workDay      workDay
     * @return boolean
     */
    public boolean UNFAddPowerOnOffWithWeekly(int[] powerOnTime, int[] powerOffTime, int[] workDay) {
        try {
            // Identical JSON layout to UNFSetPowerOnOffWithWeekly; only the function id (ADD
            // rather than SET) differs, so how the two differ is up to the service.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(powerOnTime);
            long[] tmpLong = new long[powerOffTime.length];
            for (int i = 0; i < tmpLong.length; i++) {
                tmpLong[i] = powerOffTime[i];
            }
            pj.putLong(tmpLong);
            byte[] tmpByte = new byte[workDay.length];
            // Same 8-bit narrowing as the weekly setter: values outside -128..127 wrap.
            for (int i = 0; i < tmpByte.length; i++) {
                tmpByte[i] = (byte) workDay[i];
            }
            pj.putByte(tmpByte);
            String res = pj.getJsonString();
            // Zero int slots, schedule JSON in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ADD_WEEK_POWERONOFF,
                    0,
                    0,
                    0,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 添加开关日定时
     *
     * @param powerOnTime  powerOnTime
     * @param powerOffTime powerOffTime
     * @return boolean
     */
    public boolean UNFAddPowerOnOffWithDate(int[] powerOnTime, int[] powerOffTime) {
        try {
            // Same packing as UNFSetPowerOnOffWithDate; only the ADD function id differs.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(powerOnTime);
            long[] tmpLong = new long[powerOffTime.length];
            for (int i = 0; i < tmpLong.length; i++) {
                tmpLong[i] = powerOffTime[i];
            }
            pj.putLong(tmpLong);
            String res = pj.getJsonString();

            // Zero int slots and the two-group JSON as the string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ADD_DATE_POWERONOFF,
                    0,
                    0,
                    0,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a refusal.
        return false;
    }

    /**
     * UNF获取周定时任务
     *
     * @return String
     */
    public String UNFGetPowerOnOffWithWeeklyJson() {
        try {

            // Returns the weekly schedule as an unparsed JSON string; callers decode it
            // themselves.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_WEEK_POWERONOFF,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Null on RemoteException, so callers must null-check before parsing.
        return null;
    }

    /**
     * 获取日定时任务
     *
     * @return String
     */
    public String UNFGetPowerOnOffWithDateJson() {
        try {

            // Returns the date schedule JSON unparsed, like the weekly getter.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_DATE_POWERONOFF,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Null on RemoteException.
        return null;
    }


    /**
     * 删除周定时任务
     *
     * @return boolean
     */
    public boolean UNFCleanPowerOnOffWithWeeklyData() {
        try {

            // Clears weekly entries only; date entries have their own clear call below.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_CLEAN_WEEK_POWERONOFF,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, so the caller cannot tell whether anything was cleared.
        return false;
    }

    /**
     * 删除日期任务
     *
     * @return boolean
     */
    public boolean UNFCleanPowerOnOffWithDateData() {
        try {

            // Clears date entries only, leaving weekly entries in place.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_CLEAN_DATE_POWERONOFF,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 开启/关闭 windows ink 功能
     *
     * @param state boolean
     * @return boolean
     */
    public boolean UNFSetWindowsInkState(boolean state) {
        try {
            // The ink state is sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_WINDOWS_INK_STATE,
                    state ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a refusal.
        return false;
    }

    /**
     * 查询windows ink 功能开启/关闭状态
     *
     * @return boolean
     */
    public boolean UNFGetWindowsInkState() {
        try {
            // Query with no arguments; the reply is the current state.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GET_WINDOWS_INK_STATE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False means either disabled or a failed call.
        return false;
    }


    /**
     * 设置靠近唤醒功能
     *
     * @param wakeOnProximity 开关
     * @return boolean
     */
    public boolean UNFSetWakeOnProximity(boolean wakeOnProximity) {
        try {
            // The flag is sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETWAKEONPROXIMITY,
                    wakeOnProximity ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 查询靠近唤醒功能
     *
     * @return boolean
     */
    public boolean UNFGetWakeOnProximity() {
        try {
            // Query for the proximity wake flag; the boolean reply is returned directly.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETWAKEONPROXIMITY,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "off" and a failed call.
        return false;
    }

    /**
     * 获取设备温度
     *
     * @return int
     */
    public int UNFGetDeviceTemperature() {
        try {
            // An int query; the value is passed through with no scaling here.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 is the failure value and also a plausible reading, so a caller cannot separate the
        // two.
        return 0;
    }

    /**
     * 获取温度传感器值
     *
     * @return int
     */
    public int UNFGetTemperatureSensorValue() {
        try {
            // Int query for the temperature sensor, returned unscaled.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETTEMPERATURESENSORVALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on RemoteException, indistinguishable from a real zero.
        return 0;
    }

    /**
     * 获取湿度
     *
     * @return int
     */
    public int UNFGetHumidity() {
        try {
            // Int query for humidity, returned as the service sends it.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETHUMIDITY,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, which also looks like a real reading.
        return 0;
    }

    /**
     * 获取光感传感器值
     *
     * @return int
     */
    public int UNFGetLightSensorValue() {
        try {
            // Int query for the light sensor value, unscaled.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETLIGHTSENSORVALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on RemoteException, the same as total darkness would read.
        return 0;
    }

    /**
     * 获取PM1.0传感器值
     *
     * @return int
     */
    public int UNFGetPm1p0SensorValue() {
        try {
            // Int query for the PM1.0 value, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORPM1P0VALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, identical to a clean-air reading.
        return 0;
    }


    /**
     * 获取PM2.5传感器值
     *
     * @return int
     */
    public int UNFGetPm2p5SensorValue() {
        try {
            // Int query for PM2.5, returned unchanged; a separate UART-based PM2.5 getter appears
            // further down with its own id.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORPM2P5VALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on RemoteException.
        return 0;
    }


    /**
     * 获取pm10传感器值
     *
     * @return int
     */
    public int UNFGetPm10SensorValue() {
        try {
            // Int query for PM10, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORPM10VAULE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, indistinguishable from a real zero.
        return 0;
    }

    /**
     * 获取TVOC传感器值
     *
     * @return int
     */
    public int UNFGetTvocSensorValue() {
        try {
            // Int query for the TVOC value, unscaled.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORTVOCVALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on RemoteException.
        return 0;
    }

    /**
     * 获取CO2传感器值
     *
     * @return int
     */
    public int UNFGetCo2SensorValue() {
        try {
            // Int query for CO2, returned as the service sends it.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSENSORCO2VALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, which no real CO2 reading would normally be but is not checked here.
        return 0;
    }

    /**
     * 设置环境温度关机
     *
     * @param temp 环境温度阀值
     * @return boolean
     */
    public boolean UNFSetEnvTemperatureToPoweroff(int temp) {
        try {
            // The threshold goes unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETBOARDTEMPERATURETOPOWEROFF,
                    temp,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a rejected threshold.
        return false;
    }

    /**
     * 获取环境温度关机阀值
     *
     * @return int
     */
    public int UNFGetEnvTemperatureToPoweroff() {
        try {
            // Int query for the power-off threshold.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURETOPOWEROFF,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure, unlike the sensor getters above, which return 0.
        return -1;
    }

    /**
     * 设置环境温度预警
     *
     * @param temp 环境温度阀值
     * @return boolean
     */
    public boolean UNFSetEnvTemperatureToWarnning(int temp) {
        try {
            // The warning threshold goes unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETBOARDTEMPERATURETOWARNNING,
                    temp,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取环境温度预警值
     *
     * @return int
     */
    public int UNFGetEnvTemperatureToWarnning() {
        try {
            // Int query for the warning threshold.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETBOARDTEMPERATURETOWARNNING,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure, matching the power-off threshold getter.
        return -1;
    }

    /**
     * 系统编译时间
     *
     * @return String
     */
    public String getCurrentBuildTime() {
        try {
            // String query with no arguments; the text is returned as the service formats it.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTBUILDTIME,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }


    /**
     * 系统编译版本
     *
     * @return String
     */
    public String getCurrentBuildVersion() {
        try {
            // String query for the build version, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTBUILDVERSION,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * getCurrentModelName
     *
     * @return String
     */
    public String getCurrentModelName() {
        try {
            // String query for the model name, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTMODELNAME,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }

    /**
     * UNFGetCurrentUserCode
     *
     * @return String
     */
    public String UNFGetCurrentUserCode() {
        try {
            // String query for the user code, returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETCURRENTUSERCODE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 获取触摸控制
     *
     * @return boolean
     */
    public boolean UNFGetTouchControl() {
        try {
            // Query for the touch control flag with no arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETTOUCHCONTROL,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False covers both "off" and a failed call.
        return false;
    }

    /**
     * UNFSetTouchControl
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetTouchControl(boolean enable) {
        try {
            // The flag goes as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETTOUCHCONTROL,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * UNFGetSleepTime
     *
     * @return int
     */
    public int UNFGetSleepTime() {
        try {
            // Int query for the sleep time; units are whatever the service uses.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSLEEPTIME,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, which may also be a real setting.
        return 0;
    }

    /**
     * UNFSetSleepTime
     *
     * @param time int
     * @return boolean
     */
    public boolean UNFSetSleepTime(int time) {
        try {
            // time is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSLEEPTIME,
                    time,
                    0,
                    0,
                    null
            );


        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a refused value.
        return false;
    }

    /**
     * UNFGetShutdownEnable
     *
     * @return boolean
     */
    public boolean UNFGetShutdownEnable() {
        try {
            // Query for the shutdown switch.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETSHUTDOWNENABLE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False covers both "disabled" and a failed call.
        return false;
    }

    /**
     * UNFSetShutdownEnable
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetShutdownEnable(boolean enable) {
        try {
            // Switch sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSHUTDOWNENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNFGetShutdownTime
     *
     * @return int
     */
    public int UNFGetShutdownTime() {
        try {
            // Int query for the shutdown time, returned as is.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSHUTDOWNTIME,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, possibly also a real value.
        return 0;
    }

    /**
     * UNFSetShutdownTime
     *
     * @param time int
     * @return boolean
     */
    public boolean UNFSetShutdownTime(int time) {
        try {

            // time is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSHUTDOWNTIME,
                    time,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * 恢复用户设置
     *
     * @return boolean
     */
    public boolean UNFRestoreUserSettings() {
        try {


            // A single request with no arguments; what gets restored is decided entirely by the
            // service.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_RESTOREUSERSETTINGS,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, so the caller cannot know whether the restore began.
        return false;
    }


    /**
     * UNF恢复出厂设置
     *
     * @return boolean
     */
    public boolean UNFRestoreSystemSettings() {
        try {
            // No arguments and no confirmation step on this side; the request is sent as soon as
            // the method is called.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_RESTORESYSTEMSETTINGS,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException, identical to a refusal.
        return false;
    }

    /**
     * System Set Chip Runtime  未实现
     *
     * @param param1 long
     * @return boolean
     */
    public boolean UNFSetChipRuntime(long param1) {
        return false;
    }

    /**
     * System GetChip Runtime 获取SOC运行时间
     *
     * @return int
     */
    public int UNFGetChipRuntime() {
        try {
            // Unlike most queries here, every slot carries the UNF_ID defaults INT_DEF and STR_DEF
            // instead of zeros or null.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETCHIPRUNTIME,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, the same as a freshly started chip.
        return 0;
    }

    /**
     * SetSystemRuntime 未实现
     *
     * @param param1 long
     * @return boolean
     */
    public boolean UNFSetSystemRuntime(long param1) {
        return false;
    }


    /**
     * UNFGetSystemRuntime
     *
     * @return long
     */
    public long UNFGetSystemRuntime() {
        // Starts at 0; the remote int is widened to long on return, so the value is limited to the
        // int range even though the return type is long.
        int runtime = 0;
        try {

            // Same default-filled slots as the chip runtime query, under the system runtime id.
            runtime = API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSYSTEMRUNTIME,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );

        } catch (RemoteException e) {
            e.printStackTrace();
            // Explicit 0 on RemoteException, the same value runtime already held.
            return 0;
        }
        return runtime;
    }

    /**
     * 设置设备serialNumber
     *
     * @param serialNumber serialNumber
     * @return boolean
     */
    public boolean UNFSetSerialNumber(String serialNumber) {
        try {
            // The serial number goes in the string slot, unvalidated.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSN,
                    0,
                    0,
                    0,
                    serialNumber
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a rejected serial.
        return false;
    }

    /**
     * 获取序列号
     *
     * @return String
     */
    public String UNFGetSerialNumber() {
        try {
            // String query for the serial number.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETSN,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 设置id
     *
     * @param id id
     * @return boolean
     */
    public boolean UNFSetDeviceId(String id) {
        try {
            // The id string is sent unchanged in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_DEVICE_ID,
                    0,
                    0,
                    0,
                    id
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取id
     *
     * @return String
     */
    public String UNFGetDeviceId() {

        try {
            // String query for the device id.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_DEVICE_ID,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Null on failure.
        return null;
    }

    /**
     * UNF设置Monitor_ID
     *
     * @param sn sn
     * @return boolean
     */
    public boolean UNFSetMonitorId(String sn) {
        try {
            // The monitor id travels as the string argument, unchecked.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_MONITOR_ID,
                    0,
                    0,
                    0,
                    sn
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 获取 monitor id
     *
     * @return String
     */
    public String UNFGetMonitorId() {

        try {
            // String query for the monitor id.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_MONITOR_ID,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * UNF设置groupId
     *
     * @param sn sn
     * @return boolean
     */
    public boolean UNFSetGroupId(String sn) {

        try {
            // The group id goes in the string slot unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_GROUP_ID,
                    0,
                    0,
                    0,
                    sn
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取groupId
     *
     * @return String
     */
    public String UNFGetGroupId() {
        try {
            // String query for the group id.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_GROUP_ID,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * UNF设置controlMonitorid
     *
     * @param id String
     * @return boolean
     */
    public boolean UNFSetControlMonitorId(String id) {
        try {
            // The control monitor id is sent raw in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_CONTROL_MONITOR_ID,
                    0,
                    0,
                    0,
                    id
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取controlMonitorid
     *
     * @return String
     */
    public String UNFGetControlMonitorId() {
        try {
            // String query for the control monitor id.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_CONTROL_MONITOR_ID,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 设置ControlGroupId
     *
     * @param id id
     * @return boolean
     */
    public boolean UNFSetControlGroupId(String id) {
        try {
            // The control group id goes unchanged in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_CONTROL_GROUP_ID,
                    0,
                    0,
                    0,
                    id
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 获取ControlGroupId
     *
     * @return String
     */
    public String UNFGetControlGroupId() {
        try {
            // String query for the control group id; the extra parentheses do not change the
            // result.
            return (API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GET_CONTROL_GROUP_ID,
                    0,
                    0,
                    0,
                    null
            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 获取自定义存储
     *
     * @return String
     */
    public String UNFGetCustomPersistentData() {

        try {
            // Returns the stored string as the service keeps it; nothing is decoded here.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETCUSTOMPERSISTENTDATA,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Null on RemoteException, distinct from an empty stored value only if the service never
        // stores null.
        return null;
    }

    /**
     * UNF设置自定义持久化数据
     *
     * @param id id
     * @return boolean
     */
    public boolean UNFSetCustomPersistentData(String id) {
        try {
            // The value to persist is sent raw in the string slot, whatever its content.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETCUSTOMPERSISTENTDATA,
                    0,
                    0,
                    0,
                    id
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, so the caller cannot tell whether the data was written.
        return false;
    }

    /**
     * 烧录HDCP秘钥
     *
     * @param hdcpkeyPath  hdcpkeyPath
     * @param hdcpkeyIndex hdcpkeyIndex
     * @return boolean
     */
    public boolean UNFBurnHDCPKey(String hdcpkeyPath, int hdcpkeyIndex) {
        try {

            // hdcpkeyIndex goes in the first int slot and the key file path in the string slot;
            // neither is validated on this side.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_BURNHDCP,
                    hdcpkeyIndex,
                    0,
                    0,
                    hdcpkeyPath
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a failed burn.
        return false;
    }

    /**
     * 获取重力感应数据
     *
     * @return int[]
     */
    public int[] UNFGetGravityXBYRaw() {
        try {
            // Sends an empty string argument; the reply is JSON text that PlatformJsonUtil turns
            // into UNF_JSON.
            String int_tmp = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETGRAVITYXYZRAW,
                    0,
                    0,
                    0,
                    ""
            );
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(int_tmp);
            // Returns the parsed int array itself, so its length is whatever the reply contained.
            return unf_json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }

    /**
     * 检查光感传感器是否功能可用
     *
     * @return boolean
     */
    public boolean UNFIsLightSensorExist() {
        try {
            // Presence check with no arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ISEXISTLIGHTSENSOR,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure, which reads as "no light sensor".
        return false;
    }

    /**
     * 设置属性
     *
     * @param key key
     * @param val val
     * @return boolean
     */
    public boolean UNFSetEnvironmentProp(String key, String val) {
        try {
            // key then val are appended in that order, so the JSON holds a two-string list with
            // the key first.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(key);
            pj.putString(val);
            String res = pj.getJsonString();
            // Zero int slots; the pair rides in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETENVIRONMENT,
                    0,
                    0,
                    0,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取属性
     *
     * @param key          key
     * @param defaultvalue defaultvalue
     * @return String
     */
    public String UNFGetEnvironmentProp(String key, String defaultvalue) {
        try {
            // The default value travels with the key in the same JSON, so the fallback is applied
            // by the service; on RemoteException this method returns null, not defaultvalue.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(key);
            pj.putString(defaultvalue);
            String res = pj.getJsonString();
            // Zero int slots and the key/default JSON as the string; the reply is the property
            // value.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETENVIRONMENT,
                    0,
                    0,
                    0,
                    res
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure even when a default was supplied.
        return null;
    }


    /**
     * 获取LED灯模式
     *
     * @return int
     */
    public int UNFGetLedMode() {
        try {
            // Int query for the LED mode.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETLEDMODE,
                    0,
                    0,
                    0,
                    null
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 marks failure.
        return -1;
    }

    /**
     * UNF 设置LED灯模式
     *
     * @param mode mode
     * @return boolean
     */
    public boolean UNFSetLedMode(int mode) {
        try {
            // mode goes unchecked in the first int slot.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETLEDMODE,
                    mode,
                    0,
                    0,
                    null
            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * UNF 设置LED灯开关
     *
     * @param state state
     * @return boolean
     */
    public boolean UNFSetLedState(boolean state) {

        try {
            // LED state sent as 1/0 in the first int slot.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETLEDSTATUS,
                    state ? 1 : 0,
                    0,
                    0,
                    null
            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * UNF写DB
     *
     * @param cmd cmd
     * @return boolean
     */
    public boolean UNFSetDataBase(String cmd) {
        try {
            // cmd is sent raw in the string slot; its syntax is whatever the service accepts.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETDATABASE,
                    0,
                    0,
                    0,
                    cmd
            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a failed write.
        return false;
    }

    /**
     * UNF读DB
     *
     * @param cmd cmd
     * @return boolean
     */
    public boolean UNFGetDataBase(String cmd) {
        try {

            // cmd is the only argument, and the reply is read as a boolean.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETDATABASE,
                    0,
                    0,
                    0,
                    cmd
            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 触摸无效区域(设置)
     *
     * @param id id
     * @param x  x
     * @param y  y
     * @param w  width
     * @param h  height
     * @return boolean
     */
    public boolean UNFSetNonThroughTouchRegion(int id, int x, int y, int w, int h) {
        try {
            // Five ints appended in the order id, x, y, w, h; for example region 1 at (0, 0) sized
            // 200 by 100 becomes 1, 0, 0, 200, 100.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(id);
            pj.putInt(x);
            pj.putInt(y);
            pj.putInt(w);
            pj.putInt(h);
            String res = pj.getJsonString();
            // All int slots are zero; the region rides in the JSON string.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETNONTHROUGHTOUCHREGION,
                    0,
                    0,
                    0,
                    res
            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a rejected region.
        return false;
    }


    /**
     * 触摸无效区域(删除)
     *
     * @param id id
     * @param x  x
     * @param y  y
     * @param w  width
     * @param h  height
     * @return boolean
     */
    public boolean UNFDelNonThroughTouchRegion(int id, int x, int y, int w, int h) {
        try {
            // Sends the full rectangle along with the id, in the same order as the set call, so a
            // caller must supply the same values it registered if the service matches on them.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putInt(id);
            pj.putInt(x);
            pj.putInt(y);
            pj.putInt(w);
            pj.putInt(h);
            String res = pj.getJsonString();
            // Zero int slots with the region JSON as the string.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_DELNONTHROUGHTOUCHREGION,
                    0,
                    0,
                    0,
                    res
            ));

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 设置 RS232 开关
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetRS232Enable(boolean enable) {
        try {
            // Switch state sent as 1/0 in the first int slot.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETENABLERS232,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            ));

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取rs232状态
     *
     * @return boolean
     */
    public boolean UNFGetRS232Enable() {
        try {
            // Query for the RS232 switch.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETRS232ENABLE,
                    0,
                    0,
                    0,
                    null
            ));

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False covers both "disabled" and a failed call.
        return false;
    }


    /**
     * Lan232
     *
     * @param enable boolean
     * @return boolean
     */
    public boolean UNFSetLan232Enable(boolean enable) {
        try {
            // Switch state sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_LAN_232_ENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * Lan232Enable
     *
     * @return boolean
     */
    public boolean UNFGetLan232Enable() {
        try {
            // Query for the LAN-232 switch.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GET_LAN_232_ENABLE,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False covers both "off" and a failed call.
        return false;
    }

    /**
     * Lan232
     *
     * @return int
     */
    public int UNFGetLan232Port() {
        try {
            // Int query for the TCP port.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_LAN_232_TCP_PORT,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 marks failure; it is never a valid port.
        return -1;
    }

    /**
     * UNF设置Lan232
     *
     * @param port port
     * @return boolean
     */
    public boolean UNFSetLan232Port(int port) {
        try {
            // port goes unchecked in the first int slot, so out-of-range values are left to the
            // service.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_LAN_232_TCP_PORT,
                    port,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * UNFSetIRLockStatus
     *
     * @param is int
     * @return boolean
     */
    public boolean UNFSetIRLockStatus(int is) {
        try {
            // The lock status is an int, not a boolean, and is forwarded unchanged in the first
            // int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_IR_LOCK_STATUS,
                    is,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;

    }

    /**
     * UNF获取IRLock状态
     *
     * @return int
     */
    public int UNFGetIRLockStatus() {
        try {
            // Int query for the IR lock status.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_IR_LOCK_STATUS,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 marks failure.
        return -1;
    }

    /**
     * UNF设置键盘锁状态
     *
     * @param is int
     * @return boolean
     */
    public boolean UNFSetKeypadLockStatus(int is) {
        try {
            // Keypad lock status forwarded as an int in the first slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_KEYPAD_LOCK_STATUS,
                    is,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取键盘锁状态
     *
     * @return int
     */
    public int UNFGetKeypadLockStatus() {
        try {
            // Int query for the keypad lock status.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_KEYPAD_LOCK_STATUS,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 on failure, as with the IR lock getter.
        return -1;
    }

    /**
     * UNF获取待机模式
     *
     * @return int
     */
    public int UNFGetStandbyMode() {
        try {
            // Int query for the standby mode.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETSTANDBYMODE,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 marks failure.
        return -1;
    }

    /**
     * UNF设置待机模式
     *
     * @param mode int
     * @return boolean
     */
    public boolean UNFSetStandbyMode(int mode) {
        try {
            // mode is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSTANDBYMODE,
                    mode,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取电源状态
     *
     * @return int
     */
    public int UNFGetPowerStatus() {
        try {
            // Int query for the power status.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETPOWERSTATUS,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure.
        return -1;
    }

    /**
     * UNFSetWOSStatus
     *
     * @param status boolean
     * @return boolean
     */
    public boolean UNFSetWOSStatus(boolean status) {

        try {
            // Status sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETWOSSTATUS,
                    status ? 1 : 0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取WOSStatus
     *
     * @return boolean
     */
    public boolean UNFGetWOSStatus() {
        try {
            // Query for the WOS status.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETWOSSTATUS,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "off" and a failed call.
        return false;
    }


    /**
     * UNF全屏截图
     *
     * @return boolean
     */
    public boolean UNFScreenCaptureGlobal() {
        try {
            // No arguments; where the capture is stored is decided by the service.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GLOBAL_SCREENSHOT,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 区域截屏
     *
     * @return boolean
     */
    public boolean UNFScreenCaptureLocal() {
        try {

            // Same argument-free shape as the global capture, under the local-screenshot id.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_LOCAL_SCREENSHOT,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 指定区域截图
     *
     * @return boolean
     */
    public boolean UNFScreenCaptureRegion() {
        try {
            // The region itself is not passed from here; every slot is zero or null.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SCREEN_CAPTURE_REGION,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNF清除截图
     *
     * @return boolean
     */
    public boolean UNFClearScreenShot() {
        try {
            // Argument-free request to clear screenshots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_CLEARSCREENSHOT,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, so the caller cannot tell whether anything was cleared.
        return false;
    }

    /**
     * 设置触摸状态，仅支持type为0
     *
     * @param type  触摸类型
     * @param state 状态
     * @return boolean
     */
    public boolean UNFSetTouchState(int type, int state) {
        // Only type 0 is forwarded; any other type returns false from the default branch without
        // contacting the service.
        switch (type) {
            case 0:
                try {
                    // state is forwarded unchanged in the first int slot; type itself is not sent,
                    // since only 0 reaches this call.
                    return API.getInstance().getFuncAPI().executeFunc_B(
                            UNF_ID.FUNC_ID_B_SYSTEM_SETSRCTOUCHSTATE,
                            state,
                            0,
                            0,
                            null

                    );
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                // After a RemoteException in case 0, control leaves the switch and ends at the
                // final return false.
                break;
            default:
                return false;

        }
        return false;
    }

    /**
     * 获取触摸状态
     *
     * @param type 触摸类型
     * @return int
     */
    public int UNFGetTouchState(int type) {
        try {
            // Unlike the setter, type is sent to the service in the first int slot, and any type
            // value is accepted.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETSRCTOUCHSTATE,
                    type,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The failure value is 1, not -1 or 0, so a caller cannot tell a failed call from a real
        // state of 1.
        return 1;
    }

    /**
     * UNF设置USB权限
     *
     * @param isEnabled boolean
     * @return boolean
     */
    public boolean UNFSetUsbEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot and UNF_ID defaults in the rest.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETUSBENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取USB权限
     *
     * @return boolean
     */
    public boolean UNFGetUsbEnable() {
        try {
            // Query with every slot at the UNF_ID defaults.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETUSBENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "disabled" and a failed call.
        return false;
    }

    /**
     * UNF设置USB mount
     *
     * @param volumeId String
     * @return boolean
     */
    public boolean mountUsb(String volumeId) {
        try {

            // volumeId is passed raw in the string slot with INT_DEF in every int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_USBMOUNT,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    volumeId

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException, identical to a failed mount.
        return false;
    }

    /**
     * UNF使能双指手势
     *
     * @param isEnabled boolean
     * @return boolean
     */
    public boolean UNFSetTwoFingerGestureEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETTWOFINGERGESTUREENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取双指手势
     *
     * @return boolean
     */
    public boolean UNFGetTwoFingerGestureEnable() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETTWOFINGERGESTUREENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "off" and a failed call.
        return false;
    }

    /**
     * UNF使能触摸
     *
     * @param isEnabled boolean
     * @return boolean
     */
    public boolean UNFSetTouchInductoinEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot, defaults elsewhere.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETTOUCHINDUCTIONENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * UNF获取触摸
     *
     * @return boolean
     */
    public boolean UNFGetTouchInductoinEnable() {
        try {
            // Query with default-filled slots; the extra parentheses do not change the result.
            return (API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETTOUCHINDUCTIONENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            ));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }

    /**
     * UNF创建用户
     *
     * @param userinfo String
     * @return int
     */
    public int UNFCreateUser(String userinfo) {

        try {
            // userinfo is wrapped as a one-string JSON list rather than sent raw, unlike
            // UNFSwitchUser, whose credential goes in the string slot directly.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(userinfo);
            // Every int slot is INT_DEF; the reply int is returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_CREATE_USER,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString()

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 on RemoteException, so callers should treat it as failure.
        return -1;
    }

    /**
     * 移除用户
     *
     * @param userid int
     * @return int
     */
    public int UNFRemoveUser(int userid) {
        try {
            // userid goes in the second int slot with INT_DEF in the first and third, the position
            // every user-management call here uses for a user id.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_REMOVE_USER,
                    UNF_ID.INT_DEF,
                    userid,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 on failure.
        return -1;
    }


    /**
     * UNF更新用户
     *
     * @param userinfo String
     * @return int
     */
    public int UNFUpdateUser(String userinfo) {
        try {

            // Same one-string JSON wrapping as UNFCreateUser.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(userinfo);

            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_UPDATE_USER,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString()

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 on RemoteException.
        return -1;
    }


    /**
     * UNF获取用户
     *
     * @param userid int
     * @return String
     */
    public String UNFGetUser(int userid) {
        try {
            // userid in the second int slot; the reply is JSON, not the user record directly.
            String json = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_UM_GET_USER,
                    UNF_ID.INT_DEF,
                    userid,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );

            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(json);
            // Returns only the first string of paramsStr; for example a reply parsed to ["u1",
            // "u2"] gives "u1". A null parse, a missing array or an empty array all end in "".
            if (unf_json != null) {
                if (unf_json.paramsStr != null && unf_json.paramsStr.length != 0) {
                    return unf_json.paramsStr[0];
                }
            }
            return "";
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Empty string on RemoteException, the same value as "no user found".
        return "";
    }


    /**
     * UNF 获取用户列表
     *
     * @return List
     */
    public List<String> UNFGetUsers() {

        // Created before the call so every exit, including RemoteException and an unparsable
        // reply, returns a list and never null.
        List<String> list = new ArrayList<>();
        try {
            String json = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_UM_LIST_USERS,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );

            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(json);
            // An unparsable reply yields the empty list rather than an error.
            if (unf_json == null) {
                return list;
            }
            if (unf_json.paramsStr == null) {
                return list;
            }
            // Copies strings in reply order, duplicates included.
            if (unf_json.paramsStr != null && unf_json.paramsStr.length != 0) {
                for (String str : unf_json.paramsStr) {
                    list.add(str);
                }
            }
            return list;

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Empty list on RemoteException, the same as a device with no users.
        return list;
    }

    /**
     * UNF切换用户
     *
     * @param userid  int
     * @param credent String
     * @return int
     */
    public int UNFSwitchUser(int userid, String credent) {
        try {
            // The credential goes raw in the string slot, userid in the second int slot.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_SWITCH_USER,
                    UNF_ID.INT_DEF,
                    userid,
                    UNF_ID.INT_DEF,
                    credent);


        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // -1 on RemoteException.
        return -1;
    }

    /**
     * UNF校验用户权限
     *
     * @param userId         int
     * @param limitationType String
     * @return boolean
     */
    public boolean UNFHasUserRestriction(int userId, String limitationType) {
        try {
            // userId in the second int slot and the restriction name raw in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_UM_HAS_RESTRICTION,
                    UNF_ID.INT_DEF,
                    userId,
                    UNF_ID.INT_DEF,
                    limitationType);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure, which reads as "restriction not set".
        return false;
    }

    /**
     * UNF获取用户权限
     *
     * @param accountType String
     * @return List
     */
    public List<String> UNFGetUserTypeRestrictions(String accountType) {
        // Same empty-list-on-failure contract as UNFGetUsers: the result is never null.
        List<String> strings = new ArrayList<String>();
        try {

            // accountType goes raw in the string slot; the reply is a JSON string list.
            String strings_json = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_UM_GET_RESTRICTIONS,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    accountType);

            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(strings_json);
            if (unf_json == null) {
                return strings;
            }
            if (unf_json.paramsStr == null) {
                return strings;
            }
            // Copies every entry in reply order.
            if (unf_json.paramsStr != null && unf_json.paramsStr.length != 0) {
                for (String str : unf_json.paramsStr) {
                    strings.add(str);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returned on every path, empty when the call or parse failed.
        return strings;
    }

    /**
     * UNF设置用户权限
     *
     * @param accountType  String : 用户类型
     * @param restrictions List<String>：权限列表
     * @return int
     */
    public int UNFSetUserTypeRestrictions(String accountType, List<String> restrictions) {
        try {
            // accountType is appended first and each restriction after it, so ("guest", ["a",
            // "b"]) becomes ["guest", "a", "b"] and an empty list sends only the account type;
            // restrictions must be non-null.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(accountType);
            for (String str : restrictions) {
                pj.putString(str);
            }
            // Default-filled int slots; the combined JSON is the only data sent.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_SET_RESTRICTIONS,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString());


        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on RemoteException.
        return -1;
    }

    /**
     * UNF修改用户密码
     *
     * @param userID      int
     * @param oldPassword String
     * @param newPassword String
     * @return int
     */
    public int UNFModifyUserPassword(int userID, String oldPassword, String newPassword) {
        try {
            // Old password first, then new; the first int slot stays INT_DEF, which the verify and
            // reset calls replace with 1 and 2 on the same function id.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(oldPassword);
            pj.putString(newPassword);
            // userID in the second int slot and the two-password JSON in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_MODIFY_USER_PSW,
                    UNF_ID.INT_DEF,
                    userID,
                    UNF_ID.INT_DEF,
                    pj.getJsonString());

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure.
        return -1;
    }

    /**
     * UNF校验密码
     *
     * @param userID   int
     * @param password String
     * @return int
     */
    public int UNFVerifyUserPassword(int userID, String password) {
        try {
            // Reuses the modify-password id with 1 in the first slot, and sends the password raw
            // rather than as JSON.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_MODIFY_USER_PSW,
                    1,//验证密码
                    userID,
                    UNF_ID.INT_DEF,
                    password);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on RemoteException.
        return -1;
    }

    /**
     * UNF重置密码
     *
     * @param userID   int
     * @param password String
     * @return int
     */

    public int UNFResetUserPassword(int userID, String password) {
        try {

            // Same id with 2 in the first slot; the new password goes raw in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_UM_MODIFY_USER_PSW,
                    2,//重置密码
                    userID,
                    UNF_ID.INT_DEF,
                    password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 on failure.
        return -1;
    }


    /**
     * 添加消息监听
     *
     * @return bool
     */
    public boolean UNFRegisterNotifyListener(int nCmdID, UNFSystemNotifyListener listener) {

        // Holding `object` across the map update and the remote registration means a concurrent
        // unregister sees the wrapper either fully registered or not at all.
        synchronized (object) {

            // A fresh wrapper per call, so registering the same listener twice yields two
            // wrappers, two remote registrations and two map entries.
            XBHMessageListener xbhMessageListener = new XBHMessageListener(listener);
            // The wrapper goes into the map before the remote registration and is taken out
            // again, with false returned, when registration throws.
            mXBHMessageListenerHashMap.put(xbhMessageListener, listener);
            try {
                // nCmdID is passed through to the middleware unchanged; this class does not filter
                // messages by it.
                API.getInstance().registerMiddlewareListener(nCmdID, xbhMessageListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                mXBHMessageListenerHashMap.remove(xbhMessageListener);
                return false;
            }
        }
        return true;
    }

    /**
     * 注册关键APP回调，未实现
     *
     * @param listener : 回调
     * @return 是否注册成功
     */
    public boolean UNFRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack listener) {
        return false;
    }

    /**
     * 取消注册的关键APP回调，未实现
     *
     * @param listener : 回调
     * @return 是否取消成功
     */
    public boolean UNFUnRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack listener) {
        return false;
    }

    /**
     * 删除消息监听
     *
     * @return bool
     */
    public boolean UNFUnregisterNotifyListener(UNFSystemNotifyListener listener) {

        synchronized (object) {

            // Matching wrappers are collected first and removed afterwards, because removing from
            // the map while iterating its keySet would throw ConcurrentModificationException.
            ArrayList<XBHMessageListener> xbhMessageListeners = new ArrayList<>();
            try {

                for (XBHMessageListener xbhMessageListener : mXBHMessageListenerHashMap.keySet()) {

                    UNFSystemNotifyListener notifyListener = mXBHMessageListenerHashMap.get(xbhMessageListener);
                    // Matches by equals on the stored listener, so every wrapper made for that
                    // listener is removed; after two registrations both go. A listener with no
                    // registration removes nothing and still returns true.
                    if (notifyListener.equals(listener)) {
                        xbhMessageListeners.add(xbhMessageListener);
                    }
                }

                for (XBHMessageListener xbhMessageListener : xbhMessageListeners) {
                    // Each wrapper leaves the map before its remote unregister; if that call
                    // throws, the wrapper is already out of the map, earlier ones stay removed,
                    // and false is returned.
                    mXBHMessageListenerHashMap.remove(xbhMessageListener);
                    API.getInstance().unregisterMiddlewareListener(xbhMessageListener);

                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * this function is used to open or close the childlock status.
     *
     * @param enabled true/false
     * @return true/false
     */
    public boolean UNFSetChildLockState(boolean enabled) {
        try {
            // Flag as 1/0 in the first int slot with UNF_ID defaults elsewhere.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETCHILDLOCKSTATE,
                    enabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * Get the childlock status
     *
     * @return true /false
     */
    public boolean UNFGetChildLockState() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETCHILDLOCKSTATE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False covers both "unlocked" and a failed call.
        return false;
    }

    /**
     * 配置设备端的触摸点偏移
     *
     * @param x X坐标偏移量
     * @param y Y坐标偏移量
     * @return true/false
     */
    public boolean UNFSetSourceScreenOffset(int x, int y) {
        try {
            // Logs both offsets before sending, so the request shows in the log even if the call
            // fails.
            PlatformLogUtil.d(TAG, "UNFSetSourceScreenOffset offsetX:" + x + "| offsetY:" + y);
            // x and y fill the first two int slots; for example (10, -5) sends 10, -5, INT_DEF
            // with STR_DEF as the string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SOURCESCREENOFFSET,
                    x,
                    y,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 设置投屏激活码
     *
     * @param vendor 投屏厂商
     * @param code   投屏激活码
     * @return true/false
     */
    public boolean setScreenCastActivationCode(int vendor, String code) {

        try {
            // vendor in the first int slot and the code raw in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETACTIVATIONCODE,
                    vendor,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    code
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on RemoteException.
        return false;
    }

    /**
     * 获取投屏激活码
     *
     * @param vendor 投屏厂商
     * @return 投屏激活码
     */
    public String getScreenCastActivationCode(int vendor) {

        try {
            // vendor selects which code is read; the other slots carry defaults.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETACTIVATIONCODE,
                    vendor,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 设置录屏声音模式
     *
     * @param mode mode
     * @return 结果，通信异常时返回true
     */
    public boolean setScreenRecorderSoundMode(int mode) {

        try {
            // mode is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_SCREENRECORDER_SOUNDMODE,
                    mode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On RemoteException this returns true, unlike the false fallback of most setters; the
        // three recorder calls below do the same, so true does not confirm the recorder changed.
        return true;
    }

    /**
     * 启动录屏
     *
     * @param width     width
     * @param height    height
     * @param frameRate frameRate
     * @param savePath  savePath
     * @return 结果，通信异常时返回true
     */
    public boolean startScreenRecorder(int width, int height, int frameRate, String savePath) {
        try {
            // All three int slots are used, for width, height and frame rate, e.g. 1920, 1080, 30,
            // with the save path in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_START_SCREENRECORDER,
                    width,
                    height,
                    frameRate,
                    savePath
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // True on RemoteException, as with the other recorder calls.
        return true;
    }

    /**
     * 暂停录屏
     *
     * @param isEnabled isEnabled
     * @return 结果，通信异常时返回true
     */
    public boolean pauseScreenRecorder(boolean isEnabled) {
        try {
            // The flag is sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_PAUSE_SCREENRECORDER,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // True even when the call failed.
        return true;
    }

    /**
     * 停止录屏
     *
     * @return 结果，通信异常时返回true
     */
    public boolean stopScreenRecorder() {
        try {
            // Argument-free stop request with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_STOP_SCREENRECORDER,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // True on RemoteException, so callers cannot rely on the result to know the recording
        // ended.
        return true;
    }


    /**
     * 设置Child Lock Param
     *
     * @param param param
     * @return success:true|failed:false
     */
    public boolean setChildLockParam(int param) {
        try {
            // param is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_CHILDLOCKPARAMS,
                    param,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * Get Child Lock Param
     *
     * @return param:success|0:failed
     */
    public int getChildLockParam() {
        try {

            // Int query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_CHILDLOCKPARAMS,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, which the Javadoc also uses for failure.
        return 0;

    }

    /**
     * 检查USB Digital Mic是否存在
     *
     * @return true/false
     */
    public boolean isDigitalMicExist() {
        try {
            // Presence check with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ISDIGITALMICEXIST,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure reads as "no digital mic".
        return false;
    }

    /**
     * 获取USB Digital Mic设备信息
     *
     * @return String
     */
    public String getDigitalMicList() {
        try {
            // The device list comes back as one unparsed string.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETDIGITALMICLIST,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }

    /**
     * 获取已设置为默认Digital Mic
     *
     * @return 已设置为默认Digital Mic
     */
    public String getDefaultDigitalMic() {
        try {
            // String query for the current default mic.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETDEFAULTDIGITALMIC,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 指定USB Mic作为默认Mic
     *
     * @param usbDevice mic信息
     * @return true/false
     */
    public boolean setDefaultDigitalMic(String usbDevice) {
        try {
            // The device description goes raw in the string slot; its format must match what the
            // list getter returns if the service compares them.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETDEFAULTDIGITALMIC,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    usbDevice
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;

    }

    /**
     * 检查USB Spk是否存在
     *
     * @return true/false
     */
    public boolean isDigitalSpkExist() {

        try {
            // Presence check with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ISDIGITALSPKEXIST,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure, which reads as "no speaker".
        return false;

    }

    /**
     * 获取USB Spk设备信息
     *
     * @return 设备信息
     */
    public String getDigitalSpkList() {

        try {
            // Speaker list returned as one unparsed string.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETDIGITALSPKLIST,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }

    /**
     * 获取已设置为默认Digital Spk
     *
     * @return 设备信息
     */
    public String getDefaultDigitalSpk() {
        try {
            // String query for the current default speaker.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETDEFAULTDIGITALSPK,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 指定USB Spk作为默认Spk
     *
     * @param usbDevice spk信息
     * @return true/false
     */
    public boolean setDefaultDigitalSpk(String usbDevice) {
        try {
            // Device description sent raw in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETDEFAULTDIGITALSPK,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    usbDevice
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;

    }


    /**
     * 启动分屏模式
     *
     * @param isLeftTop 是否停靠在左上
     * @param intent    启动的应用信息
     * @return true：成功，false：其他
     * @hide
     */
    public boolean startSplitScreenMode(boolean isLeftTop, String intent) {

        try {
            // isLeftTop as 1/0 in the first int slot and the intent string passed as is.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_STARTSPLITSCREENMODE,
                    isLeftTop ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    intent
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;

    }

    /**
     * 关闭分屏模式
     *
     * @param isLeftTop true : 左上分屏关闭, false : 右下分屏关闭
     * @return true:成功, false
     * @hide
     */
    public boolean dismissSplitScreenMode(boolean isLeftTop) {

        try {
            // The side to close is sent as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_DISMISSSPLITSCREENMODE,
                    isLeftTop ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;

    }

    /**
     * 切换分屏应用顺序
     *
     * @return true : 成功, false : 失败
     * @hide
     */
    public boolean swapDockedAndFullscreenStack() {

        try {
            // Argument-free swap request with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SWAPSPLITSCREEN,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;

    }

    /**
     * 替换当前分屏
     *
     * @param isLeftTop 是否替换左上分屏
     * @param intent    替换的应用信息
     * @return true : 替换成功, false : 替换失败
     * @hide
     */
    public boolean replaceSplitSreenWithStackId(boolean isLeftTop, String intent) {

        try {
            // Same layout as startSplitScreenMode: side as 1/0, intent string as given.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_REPLACESPLITSCREENMODE,
                    isLeftTop ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    intent
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;

    }


    /**
     * 查询当前是否在多窗口模式中
     *
     * @return true/false
     */
    public boolean isInMultiWindowMode() {

        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_ISMULTIWINDOWMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "not in multi-window" and a failed call.
        return false;

    }

    /**
     * Decodes a Base64 string into bytes, loads them into a Parcel and rebuilds an XbhStackInfo
     * through its CREATOR; null or empty input yields null without touching Parcel.
     */
    private XbhStackInfo toXbhStackInfo(String valueBase64) {
        if (valueBase64 != null && !valueBase64.isEmpty()) {
            // Base64.DEFAULT decoding; malformed input makes Base64.decode throw
            // IllegalArgumentException, which the callers here do not catch since they catch only
            // RemoteException.
            byte[] frameInfoByte = Base64.decode(valueBase64, Base64.DEFAULT);
            // 将bytes[]转换为Parcel对象
            Parcel frameInfoParcel = Parcel.obtain();
            // unmarshall copies the bytes in but leaves the read position at the end of the data.
            frameInfoParcel.unmarshall(frameInfoByte, 0, frameInfoByte.length);
            // Rewinds to the start so createFromParcel reads from the first byte; without it the
            // read would begin past the data.
            frameInfoParcel.setDataPosition(0);
            // 从Parcel对象中恢复XbhStackInfo
            XbhStackInfo stackInfo = XbhStackInfo.CREATOR.createFromParcel(frameInfoParcel);
            // Returns the Parcel to the pool once the object has been read out; it must not be
            // used after this.
            frameInfoParcel.recycle();
            return stackInfo;
        } else {
            return null;
        }
    }

    /**
     * 获取当前分屏的一级的任务栈信息
     *
     * @return XbhStackInfo
     */
    public XbhStackInfo getSplitScreenPrimaryStack() {
        try {
            // The reply string is treated as Base64 of a parcelled XbhStackInfo and decoded by
            // toXbhStackInfo, so null or empty gives null.
            String stackInfoJson = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSSTEM_GETSPLITSCREENDOCKSTACK,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );

            return toXbhStackInfo(stackInfoJson);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }

    /**
     * 获取当前分屏的二级的任务栈信息
     *
     * @return XbhStackInfo
     */
    public XbhStackInfo getSplitScreenSecondStack() {

        try {
            // Same decoding path as the primary-stack getter, under the second-stack id.
            String stackInfoJson = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETSPLITSCREENSECONDSTACK,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
            return toXbhStackInfo(stackInfoJson);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure.
        return null;
    }

    /**
     * 启动freedom模式
     *
     * @param amin   : 启动的应用信息
     * @param left   : left position
     * @param top    : top position
     * @param width  : 宽
     * @param height : 高
     * @return 是否成功
     * @hide
     */
    public boolean UNFStartFreedomMode(String amin, int left, int top, int width, int height) {
        // JSON order is amin, left, top, width, height; for example amin, 0, 0, 800, 600.
        PlatformJsonUtil pj = new PlatformJsonUtil();
        pj.cleanJsonData();
        pj.putString(amin);
        pj.putInt(left);
        pj.putInt(top);
        pj.putInt(width);
        pj.putInt(height);

        try {
            // Every int slot is INT_DEF; the window data travels only in the JSON.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_STARTFREEDOMMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString()
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * Packs packageName and isTop, a string then a boolean, into one JSON string; the int slots
     * carry INT_DEF, and false comes back on RemoteException.
     */
    public boolean UNFDismissFreedomMode(String packageName, boolean isTop) {

        PlatformJsonUtil pj = new PlatformJsonUtil();
        pj.cleanJsonData();
        pj.putString(packageName);
        pj.putBool(isTop);

        try {
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_DISMISSFREEDOMMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString()
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询应用是否支持多窗口模式
     *
     * @param packageName    : 应用信息
     * @param checkMode      : 模式类型
     * @param needForceCheck : 是否需要强制重新过滤
     * @return 是否支持多窗口模式
     * @hide
     */
    public boolean UNFIsAppSupportMultiWindowMode(String packageName, int checkMode, boolean needForceCheck) {

        // JSON order is packageName, checkMode, needForceCheck.
        PlatformJsonUtil pj = new PlatformJsonUtil();
        pj.cleanJsonData();
        pj.putString(packageName);
        pj.putInt(checkMode);
        pj.putBool(needForceCheck);

        try {
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_IS_SUPPORTMULTIWINDOWSUBMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString()
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure, which reads as "not supported".
        return false;
    }


    /**
     * 查询当时可进入多窗口的应用列表
     *
     * @param checkMode : 模式类型
     * @return 应用列表
     * @hide
     */
    public ArrayList<String> UNFGetMultiWindowModeAppList(int checkMode) {

        // Stays null if the call throws, so the null check below covers both a null reply and a
        // RemoteException.
        String string = null;
        try {
            string = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETMULTIWINDOWAPPLIST,
                    checkMode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (string == null) {
            return null;
        }
        PlatformJsonUtil pj = new PlatformJsonUtil();
        UNF_JSON unf_json = pj.getJsonObj(string);
        // Returns null for an unparsable reply or one without paramsStr, where UNFGetUsers would
        // return an empty list, so callers must null-check.
        if (unf_json == null || unf_json.paramsStr == null) {
            return null;
        }
        ArrayList<String> strings = new ArrayList<>();
        for (String str : unf_json.paramsStr) {
            strings.add(str);
        }
        return strings;
    }


    /**
     * 获取当前多窗口栈的信息
     *
     * @param checkMode   : 模式类型
     * @param onlyVisible : 是否只获取可视窗口
     * @return 栈信息列表
     * @hide
     */
    public List<XbhStackInfo> UNFGetStackInfos(int checkMode, boolean onlyVisible) {

        // Created up front but returned only on success; the failure paths below return null.
        List<XbhStackInfo> xbhStackInfoInfoList = new ArrayList<>();
        try {
            String string = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETSTACKINFOLIST,
                    checkMode,
                    onlyVisible ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );


            // A null reply returns null rather than the empty list.
            if (string == null) {
                return null;
            }
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(string);
            if (unf_json.paramsStr == null) {
                return null;
            }
            for (String str : unf_json.paramsStr) {
                // Null or empty entries are skipped, so the list may be shorter than the reply;
                // for example ["A", "", "B"] yields two stack infos.
                if (str != null && !str.isEmpty()) {
                    xbhStackInfoInfoList.add(toXbhStackInfo(str));
                }
            }
            return xbhStackInfoInfoList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }

    /**
     * 设置指定任务Id的新位置和大小
     *
     * @param taskId : 任务Id
     * @param left   : 左
     * @param top    : 上
     * @param right  : 右
     * @param bottom ：下
     * @return success:true|failed:false
     * @hide
     */

    public boolean UNFResizeTask(int taskId, int left, int top, int right, int bottom) {
        // taskId goes in the first int slot and the rectangle as JSON in left, top, right, bottom
        // order, for example 100, 50, 900, 650.
        PlatformJsonUtil pj = new PlatformJsonUtil();
        pj.cleanJsonData();
        pj.putInt(left);
        pj.putInt(top);
        pj.putInt(right);
        pj.putInt(bottom);
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_RESIZETASK,
                    taskId,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    pj.getJsonString()

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 切换当前Task模式为指定多窗口模式
     *
     * @param taskId   : 任务Id
     * @param withAnim : 是否带动画
     * @param windMode : 模式类型
     * @return success:true|failed:false
     * @hide
     */


    public boolean UNFSwitchFreeFormWindowMode(int taskId, boolean withAnim, int windMode) {

        try {
            // Uses all three int slots, for taskId, withAnim as 1/0 and windMode; the string slot
            // is null.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SWITCH_FREEFORMWINDOWMODE,
                    taskId,
                    withAnim ? 1 : 0,
                    windMode,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }


    /**
     * Set CEC ENABLE/DISABLE
     *
     * @param isEnabled boolean
     * @return success:true|failed:false
     */
    public boolean UNFSetCecEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETCECENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * Get CEC ENABLE/DISABLE
     *
     * @return 开关状态
     */
    public boolean UNFGetCecEnable() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETCECENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "off" and a failed call.
        return false;
    }

    /**
     * Set CEC ONE TOUCH PLAY ENABLE/DISABLE
     *
     * @param isEnabled boolean
     * @return success:true|failed:false
     */
    public boolean UNFSetCecOneTouchPlayEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETCECONETOUCHPLAYENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * Get CEC ONE TOUCH PLAY ENABLE/DISABLE
     *
     * @return 开关状态
     */
    public boolean UNFGetCecOneTouchPlayEnable() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETCECONETOUCHPLAYENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }


    /**
     * Set CEC AUTO POWER OFF
     *
     * @param isEnabled boolean
     * @return success:true|failed:false
     */
    public boolean UNFSetCecAutoPowerOffEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETCECAUTOPOWEROFFENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * Get CEC AUTO POWER OFF
     *
     * @return 开关状态
     */
    public boolean UNFGetCecAutoPowerOffEnable() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETCECAUTOPOWEROFFENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }


    /**
     * Set CEC AUTO WAKE UP
     *
     * @param isEnabled boolean
     * @return success:true|failed:false
     */
    public boolean UNFSetCecAutoWakeUpEnable(boolean isEnabled) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETCECAUTOWAKEUPENABLE,
                    isEnabled ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * Get CEC AUTO WAKE UP
     *
     * @return 开关状态
     */
    public boolean UNFGetCecAutoWakeUpEnable() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETCECAUTOWAKEUPENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }

    /**
     * 系统更新数据库
     *
     * @return boolean
     */
    public Boolean UNFSetSettingDatabase(int dataBaseNum, int CmdID, String settingData, String _default) {
        // settingData and _default become one two-string list, the setting first; dataBaseNum and
        // CmdID go in the first two int slots.
        String[] valus = {settingData, _default};
        PlatformJsonUtil pj = new PlatformJsonUtil();
        pj.putString(valus);
        String res = pj.getJsonString();


        try {
            // The boolean reply is autoboxed to Boolean; the method never returns null, since the
            // false fallback is boxed too.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETSETTINGSDATABASE,
                    dataBaseNum,
                    CmdID,
                    UNF_ID.INT_DEF,
                    res
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 系统获取数据库
     *
     * @return String
     */
    public String UNFGetSettingDatabase(int dataBaseNum, String key) {
        // Logs the database number and key before the call, so the query shows in the log even
        // when it fails.
        PlatformLogUtil.d(TAG, "UNFGetSettingDatabase: level+" + dataBaseNum + ", key = " + key);
        try {
            // dataBaseNum in the first int slot and the key raw in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETSETTINGSDATABASE,
                    dataBaseNum,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    key
            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty string on failure, the same as an unset key.
        return "";
    }

    /**
     * set palm type
     *
     * @return success:true|failed:false
     */
    public boolean UNFSetPalmType(int IRT) {
        try {
            // The value is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETPALMTYPE,
                    IRT,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 获取AutoWakeupSwStatus
     *
     * @return AutoWakeupSwStatus, 失败返回-1
     */
    public int UNFGetAutoWakeUpSwStatus() {
        try {
            // Int query with zeros and a null string.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETAUTOWAKEUPSWSTATUS,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 marks failure.
        return -1;
    }

    /**
     * 获取动作传感器开关
     *
     * @return Motion sensor status
     */
    public boolean UNFGetMotionSensorEnable() {
        try {
            // Query for the motion sensor switch.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETMOTIONSENSORENABLE,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "off" and a failed call.
        return false;
    }

    /**
     * 设置动作传感器开关
     *
     * @param enable true/false
     * @return success:true|failed:false
     */
    public boolean UNFSetMotionSensorEnable(boolean enable) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETMOTIONSENSORENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取PIR待机时间
     *
     * @return 待机时间
     */
    public int UNFGetPirStandbyTime() {
        try {
            // Int query for the standby time.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETPIRSTANDBYTIME,
                    0,
                    0,
                    0,
                    null

            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, possibly also a real value.
        return 0;
    }

    /**
     * @param par 单位为毫秒
     * @return success:true|failed:false
     */
    public boolean UNFSetPirStandbyTime(int par) {
        try {
            // par is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETPIRSTANDBYTIME,
                    par,
                    0,
                    0,
                    null

            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * @return success:true|failed:false
     */
    public boolean UNFGetHallSensorEnable() {
        try {
            // Query for the hall sensor switch.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETHALLSENSORENABLE,
                    0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }

    /**
     * @param par true/false
     * @return success:true|failed:false
     */
    public boolean UNFSetHallSensorEnable(boolean par) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETHALLSENSORENABLE,
                    par ? 1 : 0,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * @return 动作传感器第一个值
     */
    public float UNFGetMotionSensorFirstValue() {
        try {
            // Float query under the first distance-value id, returned unscaled.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETSENSORDISTANCEVALUE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f on failure, the same as a zero reading.
        return 0.0f;
    }

    /**
     * @return 动作传感器第二个值
     */
    public float UNFGetMotionSensorSecondValue() {
        try {
            // Same shape as the first value, under the second distance id.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETSENSORDISTANCE2VALUE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f on failure.
        return 0.0f;
    }

    /**
     * @return 动作传感器第三个值
     */
    public float UNFGetMotionSensorThirdValue() {
        try {
            // Same shape again, under the third distance id.
            return API.getInstance().getFuncAPI().executeFunc_F(
                    UNF_ID.FUNC_ID_F_SYSTEM_GETSENSORDISTANCE3VALUE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0.0f on failure.
        return 0.0f;
    }

    /**
     * 设置AutoWakeupSwStatus
     *
     * @return success:true|failed:false
     */
    public boolean UNFSetAutoWakeUpSwStatus(int IRT) {
        try {
            // The value goes unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETAUTOWAKEUPSWSTATUS,
                    IRT,
                    0,
                    0,
                    null

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 设置空气净化器开关
     *
     * @return success:true|failed:false
     * @see #UNFGetAirIonizerEnable()
     */
    public boolean UNFSetAirIonizerEnable(boolean enable) {
        try {
            // Flag as 1/0 in the first int slot with defaults elsewhere.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETAIRIONIZERENABLE,
                    enable ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取空气净化器开关，未实现
     *
     * @return false
     */
    public boolean UNFGetAirIonizerEnable() {

        return false;
    }

    /**
     * 设置空气净化器模式
     *
     * @param airMode 模式
     * @return success:true|failed:false
     */
    public boolean UNFSetAirIonizerMode(int airMode) {
        try {
            // airMode is forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETAIRIONIZERMODE,
                    airMode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }

    /**
     * getAirIonizerMode
     *
     * @return 模式
     */
    public int UNFGetAirIonizerMode() {
        try {
            // Int query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETAIRIONIZERMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, possibly also a real mode.
        return 0;
    }

    /**
     * 设置距离唤醒开关
     *
     * @param enable true/false
     * @return success:true|failed:false
     */
    public boolean UNFSetDistanceWakeUpEnable(boolean enable) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETDISTANCEWAKEUPENABLE,
                    enable ? 1 : 0,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * 获取距离唤醒开关
     *
     * @return 开关状态
     */
    public boolean UNFGetDistanceWakeUpEnable() {
        try {
            // Query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETDISTANCEWAKEUPENABLE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF

            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on failure.
        return false;
    }


    /**
     * Get CodecVer
     *
     * @param checkMode 版本类型
     * @return 版本号
     */
    public String UNFGetCodecVer(int checkMode) {

        try {
            // checkMode selects which version string is read, in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETCODECVER,
                    checkMode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Null on RemoteException.
        return null;
    }


    /**
     * GotoScreenUp
     *
     * @return success:true|failed:false
     */
    public boolean UNFGotoScreenUp() {

        try {
            // Argument-free request with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GOTO_SCREENUP,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // False on failure.
        return false;
    }


    /**
     * Get Project ID
     *
     * @return Get Project ID
     */
    public String UNFGetProjectIDVersion() {
        try {
            // String query with default-filled slots.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETPROJECTIDVER,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on RemoteException.
        return null;
    }


    /**
     * 设置USB锁模式
     *
     * @param mode 模式
     * @return success:true|failed:false
     */
    public boolean UNFSetUsbLockMode(int mode) {
        try {
            // mode in the first int slot; unlike most default-filled calls, the string slot here
            // is null rather than STR_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETUSBLOCKMODE,
                    mode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 获取USB锁模式
     *
     * @return int mode
     */
    public int UNFGetUsbLockMode() {

        try {
            // Int query with INT_DEF ints and a null string.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETUSBLOCKMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, possibly also a real mode.
        return 0;
    }


    /**
     * 阵列麦克风开关设置
     *
     * @param mode 模式
     * @return success:true|failed:false
     */
    public boolean UNFSetArrayMicSwitchMode(int mode) {
        try {
            // mode forwarded unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETARRAYMICSWITCHMODE,
                    mode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 阵列麦克风开关获取
     *
     * @return mode
     */
    public int UNFGetArrayMicSwitchMode() {

        try {
            // Int query with INT_DEF ints and a null string.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETARRAYMICSWITCHMODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure.
        return 0;
    }


    /**
     * 获取hdcpKeyName
     *
     * @param mHdcpkeyName int
     * @return String
     */
    public String UNFGetHdcpKeyName(int mHdcpkeyName) {

        try {
            // The index goes in the first int slot; the key name is returned as a string.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_SYSTEM_GETHDCPKEYNAME,
                    mHdcpkeyName,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Empty string on failure.
        return "";
    }


    /**
     * ScreenBlank
     *
     * @param screen_state int
     * @param isBlank      boolean
     * @param isMute       boolean
     */
    public void UNFChangeScreenBlankStatus(int screen_state, boolean isBlank, boolean isMute) {

        try {
            // screen_state and the two flags fill all three int slots; the boolean reply is
            // discarded and a RemoteException is only printed, so the caller gets no sign of
            // either outcome.
            API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_CHANGESCREENBLANKSTATUS,
                    screen_state,
                    isBlank ? 1 : 0,
                    isMute ? 1 : 0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * get ScreenBlank Status，未实现
     *
     * @return -1
     */
    public int UNFGetScreenBlankStatus() {

        return -1;
    }


    /**
     * 获得pm25开关
     *
     * @return boolean isEnabled
     */
    public boolean UNFGetPM2P5SensorEnable() {
        try {
            // Query for the PM2.5 sensor switch.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_GETPM2P5SENSORENABLE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both "off" and a failed call.
        return false;
    }


    /**
     * 设置pm25开关
     *
     * @return boolean
     */
    public boolean UNFSetPM2P5SensorEnable(boolean enable) {
        try {
            // Flag as 1/0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETPM2P5SENSORENABLE,
                    enable ? 1 : 0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }

    /**
     * setProjectID
     *
     * @param projectID projectID
     * @return 总是返回false
     */
    public boolean UNFSetProjectID(int projectID) {
        try {
            // The boolean reply is discarded, so this method returns false after success and
            // failure alike and its return value carries no information.
            API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETPROJECTID,
                    projectID,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获得pm2.5值
     *
     * @return pm2.5值
     */
    public int UNFGetUartPm2p5SensorValue() {
        try {
            // Int query under the UART PM2.5 id, separate from UNFGetPm2p5SensorValue.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GETUARTSENSORPM2P5VALUE,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure.
        return 0;
    }


    /**
     * 开启像素检测模式开关
     *
     * @param on          开关
     * @param g_ImageType 图像类型
     * @return 是否成功
     */
    public boolean UNFPixelDetectionMode(boolean on, int g_ImageType) {
        try {
            // on as 1/0 in the first int slot and the image type in the second.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SETPIXELDETECTIONMODE,
                    on ? 1 : 0,
                    g_ImageType,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * 获取当前屏幕型号索引
     *
     * @return 索引
     */
    public int UNFGetCurPanelIndex() {
        try {
            // Int query for the panel index.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_CUR_PANEL_INDEX,
                    0,
                    0,
                    0,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, which is also a valid-looking index.
        return 0;
    }

    /**
     * SetSDMSettings
     *
     * @param state state
     * @return 总是返回false
     */
    public boolean UNFSetSDMSettings(int state) {
        try {
            // Same pattern as UNFSetProjectID: the reply is dropped and false is returned in every
            // case.
            API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_SDM_SETTING,
                    state,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * GetSDMSettings
     *
     * @return SDM设置
     */
    public int UNFGetSDMSettings() {
        try {
            // Int query with INT_DEF ints and a null string.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_SDM_SETTING,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure.
        return 0;
    }


    /**
     * 额外的 powermode 设定
     *
     * @param mode mode
     * @return 总是返回false
     */
    public boolean UNFSetPowersaveMode(int mode) {
        try {
            // The reply is discarded; false is returned whether or not the mode was applied.
            API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_POWER_SAVE_MODE,
                    mode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 额外的 powermode 查询
     *
     * @return mode
     */
    public int UNFGetPowersaveMode() {
        try {
            // Int query with INT_DEF ints and a null string.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_POWER_SAVE_MODE,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure.
        return 0;
    }


    /**
     * 开启或关闭开机logo 与 开机动画
     *
     * @param mode mode
     * @return 总是返回false
     */
    public boolean UNFSetBootLogoAndAnimationStatus(int mode) {
        try {
            // mode forwarded in the first slot; the reply is dropped and false always returned.
            API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_LOGO_ANIMATION_STATUS,
                    mode,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 查看开机logo与开机动画状态
     *
     * @return 状态
     */
    public int UNFGetBootLogoAndAnimationStatus() {
        try {
            // Int query for the combined logo and animation status.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_LOGO_ANIMATION_STATUS,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure.
        return 0;
    }


    /**
     * 恢复开机图标与动画
     *
     * @return 总是返回false
     */
    public boolean UNFResetBootLogoAndAnimation() {
        try {
            // Argument-free reset whose reply is discarded, so the false result never reflects the
            // outcome.
            API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_RESETBOOTLOGOANDANIMATION,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set Pixel Shift 开关
     *
     * @return 是否成功
     */
    public boolean UNFSetPixelShiftStatus(int on) {
        try {
            // on is an int, not a boolean, forwarded unchanged in the first slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_PIXELSHIFT_STATUS,
                    on,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * get Pixel Shift 开关
     *
     * @return 开关状态
     */
    public int UNFGetPixelShiftStatus() {
        try {
            // Int query for the pixel shift status.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_PIXELSHIFT_STATUS,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 on failure, which also reads as "off".
        return 0;
    }


    /**
     * set Pixel Shift 间隔
     *
     * @return 是否成功
     */
    public boolean UNFSetPixelShiftInterval(int time) {
        try {
            // The interval goes unchecked in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_SYSTEM_SET_PIXELSHIFT_INTERVAL,
                    time,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False on RemoteException.
        return false;
    }


    /**
     * get Pixel Shift 间隔
     *
     * @return 间隔，失败返回10
     */
    public int UNFGetPixelShiftInterval() {
        try {
            // Int query for the pixel shift interval.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_SYSTEM_GET_PIXELSHIFT_INTERVAL,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    null
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A caller cannot tell this fallback from a real interval of 10.
        return 10;
    }

    /**
     * Binder stub that receives middleware messages and relays them to one
     * UNFSystemNotifyListener; it serves as the key in the listener map, and as a non-static inner
     * class it holds a reference to its UNFSystem.
     */
    private class XBHMessageListener extends IXBHMessageListener.Stub {


        /**
         * Set once in the constructor and read in notifyMessage and getListener.
         */
        private UNFSystemNotifyListener mListener;

        /**
         * Stores the listener as given; a null listener is accepted and makes notifyMessage a
         * no-op.
         */
        public XBHMessageListener(UNFSystemNotifyListener listener) {

            mListener = listener;
        }

        /**
         * Exposes the wrapped listener; this class does not call it itself.
         */
        public UNFSystemNotifyListener getListener() {

            return mListener;
        }

        /**
         * Invoked through binder, so it runs on a binder thread rather than the main thread, and
         * the listener must do its own thread switching.
         */
        @Override
        public void notifyMessage(int msgID, int param1, int param2, int param3, List<String> list) {

            // With a listener present, the ints are logged and all five values, the list included,
            // are passed on unchanged.
            if (null != mListener) {
                PlatformLogUtil.d(TAG, "notifyMessage i:" + msgID + "| i1:" + param1 + "| i2:" + param2 + "| i3:" + param3);
                mListener.notifyMessage(msgID, param1, param2, param3, list);
            }
        }


    }

}
