/*
 * Exposes system-UI actions and queries (dialogs, frame freeze, status bar, listener switches,
 * list strings, timer lists and temperature protection) through one lazily created singleton, and
 * each method forwards a single call to API.getInstance().getFuncAPI(). Boolean results go through
 * executeFunc_B and string results through executeFunc_S. Each call passes a UNF_ID function ID,
 * three int slots and one string slot, fills any slot it does not use with UNF_ID.INT_DEF or
 * UNF_ID.STR_DEF, and encodes boolean arguments as 1 or 0. The methods keep no state of their own,
 * so once getInstance has returned they can be called in any order. A RemoteException is printed
 * and turned into false or an empty string.
 */
package com.talrarex.unf.SystemUI;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

public class UNFSystemUI {

    /**
     * Cached singleton. It is volatile so that a thread reading it outside the synchronized block
     * in getInstance sees a fully constructed object once another thread has assigned it.
     */
    private static volatile UNFSystemUI instance = null;

    /**
     * Protected rather than private, so other code can subclass this type; getInstance itself
     * calls it only when API.isApiInit is set.
     */
    protected UNFSystemUI() {
    }

    /**
     * Double-checked locking: the first null test lets later calls skip the lock, and the second
     * test inside the lock stops two threads that both saw null from each creating an instance.
     * The source is chosen only by the call that creates the instance, so a later change to
     * API.isApiInit does not replace the cached object.
     */
    public static UNFSystemUI getInstance() {
        if (instance == null) {
            synchronized (UNFSystemUI.class) {
                if (instance == null) {
                    // When API.isApiInit is true a plain local instance is built. Otherwise
                    // UNFAdapterManager.getUNFSystemUIAidl() supplies it, and if that returns null
                    // the field stays null and the next call tries again.
                    if (API.isApiInit) {
                        instance = new UNFSystemUI();
                    } else {
                        // aidl
                        instance = UNFAdapterManager.getUNFSystemUIAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 显示童锁系统弹窗
     *
     * @return true，false
     */
    public boolean UNFShowChildLockDialog() {
        try {
            // Pattern shared by the methods below: the function ID picks the operation, the three
            // INT_DEF values and STR_DEF fill the unused int and string slots, and the boolean
            // result is returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SHOW_CHILDLOCK_DIALOG, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        // Reached only after a RemoteException, so false here means the call failed, and callers
        // cannot tell that apart from a genuine false answer.
        return false;
    }

    /**
     * 显示关机系统弹窗
     *
     * @return true，false
     */
    public boolean UNFShowShutdownDialog() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SHUTDOWN_DIALOG, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public boolean UNFShowShutdownOpsDialog() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SHUTDOWN_OPS_DIALOG, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 显示sdm弹窗
     *
     * @return true，false
     */
    public boolean UNFShowShutdownSdmDialog() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SHUTDOWN_SDM_DIALOG, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 显示重启系统弹窗
     *
     * @return true，false
     */
    public boolean UNFShowRebootDialog() {
        // Uses msgType 0 as the default type for the overload below.
        return UNFShowRebootDialog(0);
    }

    /**
     * 显示重启系统弹窗
     *
     * @param msgType 类型
     *
     * @return true，false
     */
    public boolean UNFShowRebootDialog(int msgType) {
        try {
            // msgType goes into the first int slot unchanged; the other two int slots and the
            // string slot keep their defaults.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_REBOOT_DIALOG, msgType, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 启动冻帧
     *
     * @return true，false
     */
    public boolean UNFOpenFreeze() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_FREEZE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 退出冻帧
     *
     * @return true，false
     */
    public boolean UNFExitFreeze() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_EXIT_FREEZE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 获取冻帧状态
     *
     * @return true：冻帧，false
     */
    public boolean UNFIsFreeze() {
        try {
            // A false result is ambiguous because it comes both from this call and from the catch
            // path below, so it can mean not frozen or a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_IS_FREEZE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 设置冻帧开关
     *
     * @param isEnable true：打开，false：关闭
     *
     * @return true：成功，false：失败
     */
    public boolean UNFSetFreezeControl(boolean isEnable) {
        try {
            // The switch is sent as 1 for true and 0 for false in the first int slot, and
            // UNFGetFreezeControl reads it back through a separate function ID.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SET_FREEZE_CONTROL, isEnable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 获得冻帧开关状态
     *
     * @return true：打开，false：关闭
     */
    public boolean UNFGetFreezeControl() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_GET_FREEZE_CONTROL, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 显示Hdmi信息弹窗
     *
     * @return true，false
     */
    public boolean UNFShowHdmiVersionDialog() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SHOW_HDMI_INPUT_VERSION_DIALOG, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 获取应用列表字符串
     *
     * @return 应用列表字符串
     */
    public String UNFGetAppList() {
        try {
            // String methods use executeFunc_S with the same slot layout and pass the returned
            // string through without parsing it.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SUI_GETAPPLIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        // An empty string, not null, signals a RemoteException, so a caller that parses the list
        // gets an empty value.
        return "";
    }

    /**
     * 获取快捷工具列表字符串
     *
     * @param filterSwitchTool 是否过滤切换工具
     * @param isMipmap         是否使用mipmap资源
     *
     * @return 快捷工具列表字符串
     */
    public String UNFGetLnkToolList(boolean filterSwitchTool, boolean isMipmap) {
        try {
            // Both flags travel as ints, filterSwitchTool in the first slot and isMipmap in the
            // second; for example (true, false) is sent as 1, 0, INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SUI_GETLNKTOOLLIST, filterSwitchTool ? 1 : 0, isMipmap ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * 获取信号源列表字符串
     *
     * @param filterAvailable 是否过滤可用信号源
     * @param isMipmap        是否使用mipmap资源
     *
     * @return 信号源列表字符串
     */
    public String UNFGetSourceResList(boolean filterAvailable, boolean isMipmap) {
        try {
            // Same layout as UNFGetLnkToolList, with filterAvailable in the first int slot and
            // isMipmap in the second.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SUI_GETSOURCERESLIST, filterAvailable ? 1 : 0, isMipmap ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * 设置定时开关机列表
     */
    public String UNFSetTimerSwitchList(String jsonStr) {
        try {
            // The caller's jsonStr fills the string slot that other methods fill with STR_DEF, all
            // three int slots keep their defaults, and the call's string result is returned.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SUI_SET_TIMER_SWITCH_LIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, jsonStr);
        } catch (RemoteException exception) {
            exception.printStackTrace();
            // Returning inside the catch gives the same empty-string result as the methods that
            // return after the try block.
            return "";
        }
    }

    /**
     * 获取定时开关机列表
     */
    public String UNFGetTimerSwitchList() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SUI_GET_TIMER_SWITCH_LIST, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return "";
    }


    /**
     * 开启AloneListen监听
     *
     * @param start true：开启 false：关闭
     *
     * @return true式成功，false失败
     */
    public boolean UNFEnableAloneListen(boolean start) {
        try {
            // start is sent as 1 or 0; UNFEnableSourceList and UNFEnablePowerManager below use the
            // same encoding with their own function IDs.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_ALONE_LISTEN, start ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 开启SourceList监听
     *
     * @param start true：开启 false：关闭
     *
     * @return true式成功，false失败
     */
    public boolean UNFEnableSourceList(boolean start) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SOURCE_LIST, start ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 开启PowrManager监听
     *
     * @param start true：开启 false：关闭
     *
     * @return true式成功，false失败
     */
    public boolean UNFEnablePowerManager(boolean start) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_POWER_MANAGER, start ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 显示截图窗口
     *
     * @return true式成功，false失败
     */
    public boolean UNFShowScreenshot() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SCREEN_SHOT, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 获取PowrManager状态
     *
     * @return true式成功，false失败
     */
    public boolean UNFIsPowerManagerShowing() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_POWER_MANAGER_SHOWING, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 获取SourceList状态
     *
     * @return true式成功，false失败
     */
    public boolean UNFIsSourceListShowing() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SOURCE_LIST_SHOWING, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 显示状态栏
     *
     * @param flag true: 有判断 false: 无判断
     *
     * @return true式成功，false失败
     */
    public boolean UNFShowStatusBar(boolean flag) {
        try {
            // flag goes in the first int slot as 1 or 0, and UNFHideStatusBar sends its flag the
            // same way under a different ID.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SHOW_STATUS_BAR, flag ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 隐藏状态栏
     *
     * @param flag true: 有判断 false: 无判断
     *
     * @return true式成功，false失败
     */
    public boolean UNFHideStatusBar(boolean flag) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_HIDE_STATUS_BAR, flag ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 启动温度检测开关
     *
     * @param enable true式启动，false关闭
     *
     * @return true式成功，false失败
     */
    public boolean UNFSetTemperatureCheckEnable(boolean enable) {
        try {
            // enable is sent as 1 or 0; after a RemoteException the method returns false from
            // inside the catch.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SET_TEMPSENSOR_CHECK_ENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前温度保护的状态
     *
     */
    public boolean UNFGetTemperatureProtection() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_GET_TEMPSENSOR_PROTECTION, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
            return false;

        }
    }

    /**
     * 设置温度保护
     *
     * @param isOpen true: 打开 false: 关闭
     *
     * @return 是否设置成功
     */
    public boolean UNFSetTemperatureProtection(boolean isOpen) {
        try {
            // isOpen is sent as 1 or 0, and UNFGetTemperatureProtection reads the state through
            // its own function ID with no arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SUI_SET_TEMPSENSOR_PROTECTION, isOpen ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }

        // Reached only after a RemoteException, because the try block always returns.
        return false;
    }

}
