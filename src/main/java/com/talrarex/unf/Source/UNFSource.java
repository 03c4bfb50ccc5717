/*
 * Exposes input-source control as one shared object. Most methods forward a request to a remote
 * function service through API.getInstance().getFuncAPI(): each sends a UNF_ID function id, three
 * int slots and one string slot, then returns the reply as an int, boolean or string. Source
 * events travel the other way. The constructor registers a binder stub with the middleware for the
 * source-status module, and the stub turns each message code into a call on every registered
 * UNFSourceNotifyListener. getInstance creates the object once, either directly or through
 * UNFAdapterManager. A caught RemoteException is printed and replaced by a fallback value that
 * differs from method to method.
 */
package com.talrarex.unf.Source;

import android.os.RemoteException;
import android.util.Log;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * 信号源管理接口类(Source Control)
 * Note: UNFSource is a singleton class, you can get its instance: UNFSource.getInstance().
 * Example:
 *         UNFSource unfSource= UNFSource.getInstance();
 *         //register your UNFSourceNotifyListener.
 *         unfSource.UNFRegisterUNFSourceListener(unfSourceNotifyListenerYouImpl);
 *         //unregister your UNFSourceNotifyListener while you will not use it.
 *         unfSource.UNFUnregisterUNFSourceListener(unfSourceNotifyListenerYouImpl);
 * */
public class UNFSource {
    /**
     * Log tag used by the PlatformLogUtil calls and by the one direct Log.d call in
     * UNFSetExtenSourceWhiteBalance, so all output from this class can be filtered together.
     */
    private static final String TAG = "XBH-SDK-UNFSource";

    // 信源状态钩子消息（信源插入消息）
    public static final int MESSAGE_SOURCE_PLUGIN 					= 0;
    // 信源状态钩子消息（信源移除消息）
    public static final int MESSAGE_SOURCE_PLUGOUT 					= 1;
    // 信源状态钩子消息（信源切换完成消息）
    public static final int MESSAGE_SOURCE_SELECTED_COMPLETE 		= 2;
    // 信源状态钩子消息（信源状态改变消息）
    public static final int MESSAGE_SOURCEST_CHANGE 				= 3;
    // 信源状态钩子消息（信源名称改变消息）
    public static final int MESSAGE_SOURCE_NAME_CHANGED 			= 4;
    // 远程控制中心相关信令钩子消息（信号源切换前被回调消息）
    public static final int MESSAGE_SOURCE_SWITCH_BEFORE 			= 5;
    // 信源状态钩子消息（信源使能状态改变消息）
    public static final int MESSAGE_SOURCE_DISABLE_STATUS_CHANGE 	= 6;
    
    /**
     * Holds the stub built in the constructor, which is the same object passed to
     * registerMiddlewareListener. Keeping it in a field ties its lifetime to this instance rather
     * than to the constructor's local scope.
     */
    private IXBHMessageListener mIXBHMessageListener;

    // singleton instance
    private volatile static UNFSource instance = null;
    /**
     * Listeners in registration order; dispatch calls them in this order. Register, unregister and
     * the stub's dispatch all synchronize on this list object, not on the UNFSource instance.
     * Replacing the list with a new one would split that lock.
     */
    protected List<UNFSourceNotifyListener> mSourceNotifyListener = new ArrayList<>();

    /**
     * The stub is built before it is registered, so the middleware never receives a half-made
     * listener. getInstance calls this constructor inside its class-level lock, and only when
     * API.isApiInit is true at that moment.
     */
    protected UNFSource() {
        PlatformLogUtil.v(TAG, "UNFSource===");
        // notifyMessage runs on whatever thread delivers the binder call, typically a binder
        // thread when the sender is in another process. Every listener callback therefore runs on
        // that thread, not on the application's main thread.
        mIXBHMessageListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int module, int message, int indexId, int state, List<String> res) throws RemoteException {
                PlatformLogUtil.v(TAG, "notifyMessage===" + module + ", type : " + message);
                // Only the source-status module is handled; any other module value reaches the
                // default branch and is dropped. This is the same constant used in the
                // registration call at the end of the constructor, so the two stay paired.
                switch (module) {
                    // source middleware module
                    case UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE:
                        // The lock on the listener list is held while every listener runs.
                        // Register and unregister take the same lock, so they block until dispatch
                        // finishes. The list therefore cannot change under the for-each iterator,
                        // which would otherwise throw ConcurrentModificationException. A listener
                        // that calls register or unregister from its own callback runs on the same
                        // thread and takes the monitor again; the loops run over a copy, so that
                        // change does not break them.
                        synchronized (mSourceNotifyListener) {
                            // When the list is empty, the message is dropped after the lock is
                            // taken. Nothing is queued, so a listener registered later never sees
                            // earlier events.
                            if (!mSourceNotifyListener.isEmpty()) {
                                // The message code selects the callback: 0 is plug-in, 1 plug-out,
                                // 2 selection complete, 3 signal change, 4 name change, 5 before
                                // switch and 6 enable-state change. A code outside 0 to 6 matches
                                // no case and is ignored. indexId reaches every callback
                                // unchanged.
                                switch (message) {
                                    case MESSAGE_SOURCE_PLUGIN:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "onSourcePlugIn===" + indexId);
                                            // If a listener throws an unchecked exception, the
                                            // loop ends there: listeners later in the copy miss
                                            // this event, and the exception leaves notifyMessage
                                            // while the list lock is released.
                                            notifyListener.UNFOnSourcePlugIn(indexId);
                                        }
                                        break;
                                    case MESSAGE_SOURCE_PLUGOUT:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "onSourcePlugOut===" + indexId);
                                            notifyListener.UNFOnSourcePlugOut(indexId);
                                        }
                                        break;
                                    case MESSAGE_SOURCE_SELECTED_COMPLETE:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "onSourceSelectedComplete===" + indexId);
                                            notifyListener.UNFOnSourceSelectComplete(indexId);
                                        }
                                        break;
                                    case MESSAGE_SOURCEST_CHANGE:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "onSourceChange===" + indexId);
                                            notifyListener.UNFOnSourceSignalChanged(indexId);
                                        }
                                        break;
                                    case MESSAGE_SOURCE_NAME_CHANGED:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "OnSourceNameChanged===" + indexId);
                                            notifyListener.UNFOnSourceNameChanged(indexId);
                                        }
                                        break;
                                    case MESSAGE_SOURCE_SWITCH_BEFORE:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "OnBeforeSourceSwitch===" + indexId);
                                            // Delivered for message code 5, which the constant's
                                            // own comment ties to the remote control centre. The
                                            // listener receives only indexId here, and nothing in
                                            // this class waits for the callbacks before a switch
                                            // goes ahead.
                                            notifyListener.UNFOnBeforeSourceSwitch(indexId);
                                        }
                                        break;
                                        case MESSAGE_SOURCE_DISABLE_STATUS_CHANGE:
                                        for (UNFSourceNotifyListener notifyListener : new ArrayList<>(mSourceNotifyListener)) {
                                            PlatformLogUtil.v(TAG, "OnAvailableInputsChanged===" + indexId);
                                            // Only this case reads state, and it is narrowed to a
                                            // boolean: 1 gives true, and any other value, such as
                                            // 0 or 2, gives false. No case reads the res list.
                                            notifyListener.UNFOnAvailableInputsChanged(indexId, state == 1);
                                        }
                                        break;
                                }
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        // If registration throws, the exception is only printed, and the instance is still created
        // and cached. It then receives no source events, so its listeners are never called, and
        // nothing in this class retries the registration.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_SOURCE_STATUE_CHANGE, mIXBHMessageListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get the singleton instance of UNFSource class.
     *
     * @return the singleton instance.
     */
    public static UNFSource getInstance() {
        // Double-checked locking. The unlocked test keeps every call after the first free of
        // locking. Because instance is volatile, another thread that sees a non-null value also
        // sees the fully constructed object.
        if (instance == null) {
            synchronized (UNFSource.class) {
                if (instance == null) {
                    // API.isApiInit is read once, when the instance is created. Once instance is
                    // non-null, later changes to the flag do not replace it. If the adapter
                    // manager hands back null, instance stays null and the next call tries again.
                    if (API.isApiInit == true) {
                        instance = new UNFSource();
                    } else {
                        instance = UNFAdapterManager.getUNFSourceAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Register for UNFSourceNotifyListener
     * 注册信源广播监听器
     *
     * @param unfSourceNotifyListener: Source state listener
     *                                 信号源状态监听器
     * 1. 应用可通过此函数注册源监听器，注册后应用可收到信源状态广播.
     * 2. Application can use this interface to register notify listener and get source state
     * notification, such as InsertSource/RemoveSource/SwitchCompleteNotification etc.
     * */
    public void UNFRegisterUNFSourceListener(UNFSourceNotifyListener unfSourceNotifyListener) {
        // Removing before adding keeps each listener in the list at most once and moves a
        // re-registered one to the end. For example, registering A, then B, then A again leaves
        // the order B, A, so B is notified first. Removal matches by equals, so a listener that
        // overrides equals can replace an equal one.
        synchronized (this.mSourceNotifyListener) {
            this.mSourceNotifyListener.remove(unfSourceNotifyListener);
            this.mSourceNotifyListener.add(unfSourceNotifyListener);
        }
    }

    /**
     * Unregister for UNFSourceNotifyListener
     * 注销信源广播监听器
     *
     * @param unfSourceNotifyListener: Source state listener
     *                                 信号源状态监听器
     *
     * 1. 应用可通过此函数注销注册的源监听器，注销后将收不到源广播.
     * 2. Application can use this interface to unregister registered notify listener and will
     * not get change source state notification
     */
    public void UNFUnregisterUNFSourceListener(UNFSourceNotifyListener unfSourceNotifyListener) {
        synchronized (this.mSourceNotifyListener) {
            // Removes the single matching entry, which is the only one because register never
            // stores duplicates; an unknown listener is ignored. From another thread this waits
            // for any dispatch in progress. Called from inside a callback, it does not stop the
            // current pass: a listener later in that pass's copy still gets the event.
            this.mSourceNotifyListener.remove(unfSourceNotifyListener);
        }
    }

    /**
     * Get Current Source ID
     * 获取当前信号源ID
     * @return 信号源IDs:
     *         详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *              {@link UNF_ID#SOURCE_ID_VGA2}
     *              {@link UNF_ID#SOURCE_ID_VGA3}
     *              {@link UNF_ID#SOURCE_ID_VGA4}
     *              {@link UNF_ID#SOURCE_ID_CVBS1}
     *              {@link UNF_ID#SOURCE_ID_CVBS2}
     *              {@link UNF_ID#SOURCE_ID_HDMI1}
     *              {@link UNF_ID#SOURCE_ID_HDMI2}
     *              {@link UNF_ID#SOURCE_ID_HDMI3}
     *              {@link UNF_ID#SOURCE_ID_HDMI4}
     *              {@link UNF_ID#SOURCE_ID_DTV}
     *              {@link UNF_ID#SOURCE_ID_BROWSER}
     *              {@link UNF_ID#SOURCE_ID_OPTION}
     *              {@link UNF_ID#SOURCE_ID_DP1}
     *              {@link UNF_ID#SOURCE_ID_DP2}
     *              {@link UNF_ID#SOURCE_ID_DP3}
     *              {@link UNF_ID#SOURCE_ID_DP4}
     *              {@link UNF_ID#SOURCE_ID_IDP}
     *              {@link UNF_ID#SOURCE_ID_IPC}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM2}
     * */
    public int UNFGetCurSourceId() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_INPUTSRC_GETCURRENTSOURCE, 0,
                    0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 comes back only when the remote call throws; the method never inspects the reply it
        // forwards.
        return -1;
    }

    /**
     * Get previous Source
     * 获取前一个信号源ID
     * @return 信号源IDs:
     *         详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *              {@link UNF_ID#SOURCE_ID_VGA2}
     *              {@link UNF_ID#SOURCE_ID_VGA3}
     *              {@link UNF_ID#SOURCE_ID_VGA4}
     *              {@link UNF_ID#SOURCE_ID_CVBS1}
     *              {@link UNF_ID#SOURCE_ID_CVBS2}
     *              {@link UNF_ID#SOURCE_ID_HDMI1}
     *              {@link UNF_ID#SOURCE_ID_HDMI2}
     *              {@link UNF_ID#SOURCE_ID_HDMI3}
     *              {@link UNF_ID#SOURCE_ID_HDMI4}
     *              {@link UNF_ID#SOURCE_ID_DTV}
     *              {@link UNF_ID#SOURCE_ID_BROWSER}
     *              {@link UNF_ID#SOURCE_ID_OPTION}
     *              {@link UNF_ID#SOURCE_ID_DP1}
     *              {@link UNF_ID#SOURCE_ID_DP2}
     *              {@link UNF_ID#SOURCE_ID_DP3}
     *              {@link UNF_ID#SOURCE_ID_DP4}
     *              {@link UNF_ID#SOURCE_ID_IDP}
     *              {@link UNF_ID#SOURCE_ID_IPC}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM2}
     *              {@link UNF_ID#SOURCE_ID_NONE}
     * */
    public int getPreviousSource() {
        try {
            // The same argument-free query as UNFGetCurSourceId under another id. A normal reply
            // may be SOURCE_ID_NONE, which is distinct from the -1 produced when the call fails.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_INPUTSRC_GETPREVIOUSSOURCE, 0,
                    0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Get Power-On Initial Source
     * 获取开机初始信号源
     * @param :  none
     * @return: 信号源IDs:
     *          详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *               {@link UNF_ID#SOURCE_ID_VGA2}
     *               {@link UNF_ID#SOURCE_ID_VGA3}
     *               {@link UNF_ID#SOURCE_ID_VGA4}
     *               {@link UNF_ID#SOURCE_ID_CVBS1}
     *               {@link UNF_ID#SOURCE_ID_CVBS2}
     *               {@link UNF_ID#SOURCE_ID_HDMI1}
     *               {@link UNF_ID#SOURCE_ID_HDMI2}
     *               {@link UNF_ID#SOURCE_ID_HDMI3}
     *               {@link UNF_ID#SOURCE_ID_HDMI4}
     *               {@link UNF_ID#SOURCE_ID_DTV}
     *               {@link UNF_ID#SOURCE_ID_BROWSER}
     *               {@link UNF_ID#SOURCE_ID_OPTION}
     *               {@link UNF_ID#SOURCE_ID_DP1}
     *               {@link UNF_ID#SOURCE_ID_DP2}
     *               {@link UNF_ID#SOURCE_ID_DP3}
     *               {@link UNF_ID#SOURCE_ID_DP4}
     *               {@link UNF_ID#SOURCE_ID_IDP}
     *               {@link UNF_ID#SOURCE_ID_IPC}
     *               {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *               {@link UNF_ID#SOURCE_ID_CUSTOM2}
     *               {@link UNF_ID#SOURCE_ID_NONE}
     * */
    public int UNFGetPowerOnChangeSourceType() {
        try {
            // Reads the stored power-on source with all slots zero; -1 is returned only when the
            // remote call fails.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_INPUTSRC_GETPOWERONCHANGESOURCETYPE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Set Power-On Initial Source
     * 设置开机初始信号源
     * @param src: power-on initial soruce.
     *                 开机初始信号源:
     *            详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *                 {@link UNF_ID#SOURCE_ID_VGA2}
     *                 {@link UNF_ID#SOURCE_ID_VGA3}
     *                 {@link UNF_ID#SOURCE_ID_VGA4}
     *                 {@link UNF_ID#SOURCE_ID_CVBS1}
     *                 {@link UNF_ID#SOURCE_ID_CVBS2}
     *                 {@link UNF_ID#SOURCE_ID_HDMI1}
     *                 {@link UNF_ID#SOURCE_ID_HDMI2}
     *                 {@link UNF_ID#SOURCE_ID_HDMI3}
     *                 {@link UNF_ID#SOURCE_ID_HDMI4}
     *                 {@link UNF_ID#SOURCE_ID_DTV}
     *                 {@link UNF_ID#SOURCE_ID_BROWSER}
     *                 {@link UNF_ID#SOURCE_ID_OPTION}
     *                 {@link UNF_ID#SOURCE_ID_DP1}
     *                 {@link UNF_ID#SOURCE_ID_DP2}
     *                 {@link UNF_ID#SOURCE_ID_DP3}
     *                 {@link UNF_ID#SOURCE_ID_DP4}
     *                 {@link UNF_ID#SOURCE_ID_IDP}
     *                 {@link UNF_ID#SOURCE_ID_IPC}
     *                 {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *                 {@link UNF_ID#SOURCE_ID_CUSTOM2}
     *            And, the "UNF_ID.SOURCE_ID_NONE" is invalid input value.
     *                          "UNF_ID.SOURCE_ID_NONE" 不支持此接口
     *
     * @return:
     *          true(成功): set ok
     *          false(失败): set failed
     * */
    public boolean UNFSetPowerOnChangeSourceType(int src) {
        try {
            // src is sent unchecked in the first int slot. The SOURCE_ID_NONE restriction in the
            // doc is not enforced by this method, so such a value goes out as given.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETPOWERONCHANGESOURCETYPE,
                    src, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @return 信号源连接状态，值为如下:
     *          1 是没信号
     *          0 是有信号
     *          3 不支持获取信号状态
     * */
    public int UNFGetCurSignalStatus() {
        try {
            // The reply is forwarded without mapping. The failure fallback of -1 lies outside the
            // documented 0, 1 and 3, so a caller can tell a failed call from a real status.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_INPUTSRC_GETCURRSINGALSTATE, 0,
                    0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
    * Changes source to the source type provided
    * @param src: 信号源:
     *          详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *              {@link UNF_ID#SOURCE_ID_VGA2}
     *              {@link UNF_ID#SOURCE_ID_VGA3}
     *              {@link UNF_ID#SOURCE_ID_VGA4}
     *              {@link UNF_ID#SOURCE_ID_CVBS1}
     *              {@link UNF_ID#SOURCE_ID_CVBS2}
     *              {@link UNF_ID#SOURCE_ID_HDMI1}
     *              {@link UNF_ID#SOURCE_ID_HDMI2}
     *              {@link UNF_ID#SOURCE_ID_HDMI3}
     *              {@link UNF_ID#SOURCE_ID_HDMI4}
     *              {@link UNF_ID#SOURCE_ID_DTV}
     *              {@link UNF_ID#SOURCE_ID_BROWSER}
     *              {@link UNF_ID#SOURCE_ID_OPTION}
     *              {@link UNF_ID#SOURCE_ID_DP1}
     *              {@link UNF_ID#SOURCE_ID_DP2}
     *              {@link UNF_ID#SOURCE_ID_DP3}
     *              {@link UNF_ID#SOURCE_ID_DP4}
     *              {@link UNF_ID#SOURCE_ID_IDP}
     *              {@link UNF_ID#SOURCE_ID_IPC}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM2}
     *
     * @return:
     *              true(成功): set ok
     *              false(失败): set failed
    * */
    public boolean UNFChangeToSource(int src) {
        try {
            // One int slot carries the target source. true or false is the service's boolean
            // reply, and false is also returned when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_CHANGETOSOURCE,
                    src, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Changes windows source based on the winIndex provided and screen mode set
     * @param srcIdx: 要切换的信号源ID
     *          详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *              {@link UNF_ID#SOURCE_ID_VGA2}
     *              {@link UNF_ID#SOURCE_ID_VGA3}
     *              {@link UNF_ID#SOURCE_ID_VGA4}
     *              {@link UNF_ID#SOURCE_ID_CVBS1}
     *              {@link UNF_ID#SOURCE_ID_CVBS2}
     *              {@link UNF_ID#SOURCE_ID_HDMI1}
     *              {@link UNF_ID#SOURCE_ID_HDMI2}
     *              {@link UNF_ID#SOURCE_ID_HDMI3}
     *              {@link UNF_ID#SOURCE_ID_HDMI4}
     *              {@link UNF_ID#SOURCE_ID_DTV}
     *              {@link UNF_ID#SOURCE_ID_BROWSER}
     *              {@link UNF_ID#SOURCE_ID_OPTION}
     *              {@link UNF_ID#SOURCE_ID_DP1}
     *              {@link UNF_ID#SOURCE_ID_DP2}
     *              {@link UNF_ID#SOURCE_ID_DP3}
     *              {@link UNF_ID#SOURCE_ID_DP4}
     *              {@link UNF_ID#SOURCE_ID_IDP}
     *              {@link UNF_ID#SOURCE_ID_IPC}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM2}
     * @param winIndex: 要切换的窗口
     *                  0:  左屏幕
     *                  1:  左屏幕
     *                  2:  右屏幕
     *                  3:  右屏幕
     * @return
     *          true(成功): set ok
     *          false(失败): set failed
     * */
    public boolean UNFChangeToSourceInMultiWindowMode(int srcIdx, int winIndex) {
        try {
            // srcIdx and winIndex fill the first two int slots, and the third stays 0. winIndex is
            // not range-checked here, so a value such as 5 is sent as it is.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_CHANGETOSOURCEINMULTIWINDOWMODE,
                    srcIdx, winIndex, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get signal source human-readable name
     * 获取具体信号源可读名称
     * @param srcIdx: 可参考UNFChangeToSource
     * @return String name
     * */
    public String UNFGetSourceName(int srcIdx) {
        try {
            // srcIdx travels in the first slot. The name is returned as the service gives it, and
            // null is returned when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETSOURCENAME,
                    srcIdx, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  set signal source enable or disable.
     *  设置信号源可用使能
     * @param srcIdx: 可参考UNFChangeToSource
     * @param enabled: true(可用) , false(不可用)
     * @return: true(成功)  false(失败)
     */
    public boolean setInputEnable(int srcIdx, boolean enabled) {
        try {
            // The flag is encoded as 1 or 0 in the second slot, after srcIdx. Disabling a source
            // with id n sends (n, 0, 0) and a null string.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETINPUTENABLE,
                    srcIdx, enabled ? 1 : 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get signal source enable state
     * 获取信号源可用使能状态
     * @param srcIdx：引用 UNFChangeToSource参数
     * @return:  true(可用) , false(不可用)
     * */
    public boolean getInputEnable(int srcIdx) {
        try {
            // Asks about one source via the first slot. A false result can mean either a disabled
            // source or a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETINPUTENABLE,
                    srcIdx, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Change or not change specific signal source, set window position and size.
     * 切换指定信号源或不切换源，设置窗口位置大小
     * @param srcIdx:   可参考UNFChangeToSource
     * @param is_Change: true(需要切换源), false(不需要切换源)
     * @param x : 窗口位置 x
     * @param y : 窗口位置 y
     * @param width：窗口大小
     * @param height: 窗口大小
     * @return: true(成功) , false(失败)
     * */
    public boolean UNFChangeSourceAndSetWindow(int srcIdx, boolean is_Change, int x, int y, int width, int height) {
        try {
            // All six values are packed into one string in the order of the put calls: srcIdx,
            // is_Change, x, y, width, height. For example, switching to a source and filling a
            // 1920 by 1080 area at the origin packs srcIdx, true, 0, 0, 1920, 1080. The three int
            // slots are then sent as 0.
            PlatformJsonUtil platformJsonUtil =new PlatformJsonUtil();
            platformJsonUtil.putInt(srcIdx);
            platformJsonUtil.putBool(is_Change);
            platformJsonUtil.putInt(x);
            platformJsonUtil.putInt(y);
            platformJsonUtil.putInt(width);
            platformJsonUtil.putInt(height);
            String res = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_CHANGESRCANDSETWINDOW,
                    0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get all available source name type[], default all source are enable.
     * 获取当前可用的源列表,应用层可通过此接口判断某个源是否可用.
     * @return pairs of srcIdx(可参考UNFChangeToSource) and status, for example: {0,2,1,0}
     *          0表示源可用
     *          1表示源不可用
     *          2表示不存在此源
     *                                  0
     *                      0                         2
     *                 0          1               1        0
     *           vga1     vga2    hmi1     hmi2   dp1       dp2
     * */
    public int[] UNFGetAvailSourceList() {
        try {
            // The list comes back as a string. PlatformJsonUtil parses it, and the int array held
            // by the parsed object is returned directly. Only RemoteException is caught, so an
            // exception raised while parsing reaches the caller.
            String str = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETAVAILSOURCELIST,
                    0, 0, 0, null);
            PlatformJsonUtil platformJsonUtil =new PlatformJsonUtil();
            UNF_JSON json = platformJsonUtil.getJsonObj(str);
            return json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null only when the remote call throws; a reply that parses is returned as whatever array
        // it holds.
        return null;
    }

    /**
     * Get all source name type[].
     * 获取所有端口的名称,无论是否插有该硬件
     *
     * @return names types array
     *          名称类型数组
     *          详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *               {@link UNF_ID#SOURCE_ID_VGA2}
     *               {@link UNF_ID#SOURCE_ID_VGA3}
     *               {@link UNF_ID#SOURCE_ID_VGA4}
     *               {@link UNF_ID#SOURCE_ID_CVBS1}
     *               {@link UNF_ID#SOURCE_ID_CVBS2}
     *               {@link UNF_ID#SOURCE_ID_HDMI1}
     *               {@link UNF_ID#SOURCE_ID_HDMI2}
     *               {@link UNF_ID#SOURCE_ID_HDMI3}
     *               {@link UNF_ID#SOURCE_ID_HDMI4}
     *               {@link UNF_ID#SOURCE_ID_DTV}
     *               {@link UNF_ID#SOURCE_ID_BROWSER}
     *               {@link UNF_ID#SOURCE_ID_OPTION}
     *               {@link UNF_ID#SOURCE_ID_DP1}
     *               {@link UNF_ID#SOURCE_ID_DP2}
     *               {@link UNF_ID#SOURCE_ID_DP3}
     *               {@link UNF_ID#SOURCE_ID_DP4}
     *               {@link UNF_ID#SOURCE_ID_IDP}
     *               {@link UNF_ID#SOURCE_ID_IPC}
     *               {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *               {@link UNF_ID#SOURCE_ID_CUSTOM2}
     *               {@link UNF_ID#SOURCE_ID_NONE}
     * */
    public int[] UNFGetAllSourceIdList() {
        try {
            // Same fetch-and-parse path as UNFGetAvailSourceList under a different id. The
            // returned array is the parsed object's own field, handed over without copying in this
            // method.
            String str = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETALLSOURCELIST,
                    0, 0, 0, null);
            PlatformJsonUtil platformJsonUtil =new PlatformJsonUtil();
            UNF_JSON json = platformJsonUtil.getJsonObj(str);
            return json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same string-then-parse path as UNFGetAllSourceIdList with its own function id. It returns
     * the parsed int array, or null when the remote call throws.
     */
    public int[] UNFGetAllInputAndAppIdList() {
        try {
            String str = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GET_ALL_INPUT_AND_APP_LIST,
                    0, 0, 0, null);
            PlatformJsonUtil platformJsonUtil =new PlatformJsonUtil();
            UNF_JSON json = platformJsonUtil.getJsonObj(str);
            return json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * inputId goes in the first slot and the name string is returned as received; null when the
     * call throws.
     */
    public String UNFGetAppSourceName(int inputId) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GET_APP_SOURCE_NAME,
                    inputId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup shape as UNFGetAppSourceName under another id: inputId in the first slot, the
     * string reply returned, null on remote failure.
     */
    public String UNFGetAppSourcePackage(int inputId) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GET_APP_SOURCE_PACKAGE,
                    inputId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup shape again: inputId in the first slot, the reply string returned unchanged,
     * null when the remote call throws.
     */
    public String UNFGetAppSourceAction(int inputId) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GET_APP_SOURCE_ACTION,
                    inputId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike most argument-free getters, this one fills the first slot with UNF_ID.INT_DEF rather
     * than 0, and still sends a null string. null is returned on remote failure.
     */
    public String UNFGetCustomSourceApp(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GET_CUSTOM_SOURCE_APP,
                    UNF_ID.INT_DEF, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The package name rides in the string slot, and all three int slots carry UNF_ID.INT_DEF. The
     * name is passed through without any check, including null.
     */
    public boolean UNFSetCustomSourceApp(String packageName){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SET_CUSTOM_SOURCE_APP,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, packageName);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores a pair in one call: sourceId in the first slot and inputId in the second, with
     * UNF_ID.INT_DEF in the third.
     */
    public boolean UNFSetLastSourceId(int sourceId, int inputId) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SET_LAST_SOURCE_ID,
                    sourceId, inputId, UNF_ID.INT_DEF, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 when the remote call fails. A caller cannot tell that fallback from a real reply
     * of 0.
     */
    public int UNFGetLastSourceId(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GET_LAST_SOURCE_ID,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The flag becomes 1 or 0 in the first slot, and the remaining slots are 0 with a null string.
     */
    public boolean UNFSetHdmiOutEnable(boolean enable) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIOUTENABLE,
                    enable ? 1 :0 , 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHdmiOutEnable: 是否开启hdmi自定义格式状态
     * @return true(开启) false(关闭)
     */
    public boolean UNFGetHdmiOutEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETHDMIOUTENABLE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetHdmiOutTimming: 设置hdmi自定义格式参数
     * @param timming 0xABB,A(0:17x17  1:20x20),
     *                BB(00:vga
     *                   01:svga
     *                   02:xga
     *                   03:sxga
     *                   04:fhdtv
     *                   05:uxgatv)
     * @return true(成功) false(失败)
     */
    public boolean UNFSetHdmiOutTimming(int timming) {
        try {
            // timming is forwarded unchanged, so packing it is the caller's job. Following the
            // doc's layout, 0x104 (260) puts 1 in the high digit and 04 in the low byte.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIOUTTIMMING,
                    timming, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHdmiOutTimming: 获取hdmi自定义模式参数
     * @return 0xABB,A(0:17x17  1:20x20),
     *                BB(00:vga
     *                   01:svga
     *                   02:xga
     *                   03:sxga
     *                   04:fhdtv
     *                   05:uxgatv)
     */
    public int UNFGetHdmiOutTimming() {
        try {
            // The fallback -1 cannot be a packed value in the documented 0xABB layout, because
            // those are all non-negative, so a failed call stands out.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETHDMIOUTTIMMING,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * UNFSetHdmiOutHdcpEnable: 设置HDMI输出是否在HDCP加密状态(默认是打开)
     * @param enable ：true(打开) false(关闭)
     * @return true(成功) false(失败)
     */
    public boolean UNFSetHdmiOutHdcpEnable(boolean enable) {
        try {
            // The flag goes in the first slot as 1 or 0. The method returns the service's
            // confirmation, or false when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIOUTHDCPENABLE,
                    enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHdmiOutHdcpEnable: 获取HDMI输出是否在HDCP加密状态
     * @return true(打开) false(关闭)
     */
    public boolean UNFGetHdmiOutHdcpEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETHDMIOUTHDCPENABLE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service's answer as received. false covers both a disconnected output and a
     * failed call.
     */
    public boolean UNFGetHdmiOutConnectStatus() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETHDMIOUTCONNECTSTATUS,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFAutoAdjust: 自动调整当前信号源窗口
     * @return true(成功) false(失败)
     */
    public boolean UNFAutoAdjust() {
        try {
            // An argument-free command; the boolean reply is passed on, and false is returned when
            // the call throws.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_PC_AUTOADJUST,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetHPosition: 设置当前信号源窗口左偏移
     * @param position 左偏移量值(范围：[0~100])
     * @return true(成功) false(失败)
     */
    public boolean UNFSetHPosition(int position) {
        try {
            // position is sent as it is. The [0~100] range in the doc is not enforced here, so 150
            // goes out as 150.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_PC_SETHPOSITION,
                    position, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHPosition: 获取当前信号源窗口左偏移
     * @return 左偏移的值
     */
    public int UNFGetHPosition() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_PC_GETHPOSITION,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback 0 lies inside the documented range, so a failed read looks the same as a
        // real offset of 0.
        return 0;
    }

    /**
     * UNFSetVPosition: 设置当前窗口上偏移
     * @param position 上偏移量值(范围：[0~100])
     * @return true(成功) false(失败)
     */
    public boolean UNFSetVPosition(int position) {
        try {
            // Same shape as UNFSetHPosition for the vertical offset: the value is unclamped and
            // goes in the first slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_PC_SETVPOSITION,
                    position, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetVPosition: 获取当前窗口上偏移
     * @return 上偏移的值
     */
    public int UNFGetVPosition() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_PC_GETVPOSITION,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // As with the horizontal getter, the fallback 0 is also a valid offset, so failure cannot
        // be detected from the result.
        return 0;
    }

    /**
     * UNFSetClock: 设置当前信号源时钟
     * @param clock 时钟值(范围：[0~100])
     * @return true(成功) false(失败)
     */
    public boolean UNFSetClock(int clock) {
        try {
            // clock goes in the first slot without range checking; false on a remote failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_PC_SETCLOCK,
                    clock, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetClock: 获取当前信号源时钟
     * @return 时钟值(范围：[0~100])
     */
    public int UNFGetClock() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_PC_GETCLOCK,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback 0 falls within the documented 0 to 100, so it reads like a real clock
        // setting.
        return 0;
    }

    /**
     * UNFSetPhase: 设置当前信号源相位
     * @param phase 相位值(范围：[0~100])
     * @return true(成功) false(失败)
     */
    public boolean UNFSetPhase(int phase) {
        try {
            // phase is forwarded unclamped in the first slot, in the same pattern as UNFSetClock.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_PC_SETPHASE,
                    phase, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetPhase: 获取当前信号源相位
     * @return 相位值(范围：[0~100])
     */
    public int UNFGetPhase() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_PC_GETPHASE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed read returns 0, which is also a legal phase value under the doc's range.
        return 0;
    }

    /**
     * An argument-free command whose result is the service's boolean reply, or false when the call
     * throws.
     */
    public boolean UNFRestoreModeTable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_RESTOREMODETABLE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetHdmirxEdidType: 修改HDMI接收端EDID类型
     * @param version   1(1.4版本) 2(2.0版本)
     * @return true(成功) false(失败)
     */
    public boolean UNFSetHdmirxEdidType(int version){
        try {
            // version is not filtered; values other than the documented 1 and 2 still go out in
            // the first slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIRXEDIDTYPE,
                    version, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHdmirxEdidType: 获取HDMI接收端EDID类型
     * @return 1(1.4版本) 2(2.0版本)
     */
    public int UNFGetHdmirxEdidType(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETHDMIRXEDIDTYPE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 marks a remote failure and is distinct from both documented versions, 1 and 2.
        return -1;
    }

    /**
     * UNFSetDPEdidType: 修改DP接收端EDID类型
     * @param version   1(1.4版本) 2(2.0版本)
     * @return true(成功) false(失败)
     */
    public boolean UNFSetDPEdidType(int version){
        try {
            // Same shape as UNFSetHdmirxEdidType under the DP id; version is unchecked.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETDPEDIDTYPE,
                    version, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetDPEdidType: 获取DP接收端EDID类型
     * @return 1(1.2版本) 2(1.4版本)
     */
    public int UNFGetDPEdidType(){
        // Returns the service's int unchanged, or -1 when the call throws.
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETDPEDIDTYPE,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * UNFIsOpsPlugIn: OPS插入状态
     * @return true(插入) false(没有插入)
     */
    public boolean UNFIsOpsPlugIn(){
        try {
            // Every slot holds a UNF_ID default, so the request is identified only by its id.
            // false means either no OPS or a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_ISOPSPLUGIN,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetOpsStartMode: 设置OPS休眠模式
     * @return true(开启休眠模式) false(关闭休眠模式)
     */
    public boolean UNFSetOpsStartMode(String value){
        try {
            // String.valueOf on a null String picks the Object overload and yields the
            // four-character text "null", so a null argument reaches the service as that text
            // rather than as a null reference.
            value = String.valueOf(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETOPSSTARTMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetOpsStartMode: 获取OPS休眠模式
     * @return Y：表示OPS休眠开机  N：表示非休眠开机
     */
    public String UNFGetOpsStartMode(){
        try {
            // Returns the service's string unchanged; the doc lists Y and N as the expected
            // answers.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETOPSSTARTMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is the literal text "null", not a null reference. A caller comparing the
        // result with Y or N sees neither when the call fails.
        return "null";
    }

    /**
     * UNFSetOpsPowerEnable: 设置OPS该功能模块是否开启或关闭
     * @return true(开启) false(关闭)
     */
    public boolean UNFSetOpsPowerEnable(boolean enable){
        try {
            // enable is carried as 1 or 0 in the first slot, with UNF_ID defaults in the remaining
            // slots.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETOPSSTARTENABLE,
                    enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFIsOpsOn: OPS开关状态
     * @return true(开机) false(关机)
     */
    public boolean UNFIsOpsOn(){
        try {
            // A default-only query; false stands for both an off state and a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_ISOPSON,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetOpsPowerOn: 设置OPS开机(true成功即可开机，false失败无法开机)
     * @return 返回OPS开机状态
     */
    public boolean UNFSetOpsPowerOn(){
        try {
            // Sends the power-on id with default slots only. UNFSetOpsPowerTurnOn sends the
            // identical request.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_OPSPOWERON,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetOpsPowerOff: 设置OPS关机(true成功即可关机，false失败无法关机)
     * @return 返回OPS关机状态
     */
    public boolean UNFSetOpsPowerOff(){
        try {
            // Sends the power-off id with default slots. UNFSetOpsPowerTurnOff issues exactly the
            // same call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_OPSPOWEROFF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetOpsPowerLongPress: 设置OPS打开智能关机功能
     * @return 是否打开成功
     */
    public boolean UNFSetOpsPowerLongPress(){
        try {
            // A default-only command; the result is the service's confirmation, or false on a
            // remote failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_OPSPOWERLONGPRESS,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetNoSignalStandby: 获取待机时间
     * @return 待机时间
     */
    public int UNFGetNoSignalStandby(){
        try {
            // Returns the service's int as received, or 0 when the call throws. That 0 cannot be
            // told apart from a stored time of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETNOSIGNALSTBTIME,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * UNFSetNoSignalStandby: 设置待机时间
     * @param value 待机时间
     * @return 设置是否生效
     */
    public boolean UNFSetNoSignalStandby(int value){
        try {
            // value is sent unchanged in the first slot; no unit conversion or bounds check
            // happens here.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETNOSIGNALSTBTIME,
                    value, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetAutoSourceSwitch: 获取自动切换信号源
     * @return 返回是否成功
     */
    public boolean UNFGetAutoSourceSwitch(){
        try {
            // A default-only query; false covers both a disabled feature and a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETAUTOSOURCESWITCH,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetAutoSourceSwitch: 设置自动切换信号源
     * @param enable 是否开启
     * @param confirm confirm
     */
    public boolean UNFSetAutoSourceSwitch(boolean enable, boolean confirm){
        try {
            // Both flags become ints in the first two slots. For example, enable true with confirm
            // false sends 1, 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETAUTOSOURCESWITCH,
                    enable?1:0, confirm?1:0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFSetHdmiRange: 设置HMDI的范围
     * @param hdmiRange 范围
     */
    public boolean UNFSetHdmiRange(int hdmiRange){
        try {
            // This method and its three neighbours pass an empty string in the string slot, where
            // most others pass null or UNF_ID.STR_DEF. hdmiRange goes in the first slot unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIRANGE, hdmiRange, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHdmiRange: 获取HDMI的范围
     * @return 获取所设置的HDMI范围
     */
    public int UNFGetHdmiRange(){
        try {
            // Returns the stored range as received, or -1 when the remote call throws.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETHDMIRANGE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * UNFSetHdmiMode: 设置HDMI模式
     * @param mode 模式
     * @return true设置成功 false设置失败
     */
    public boolean UNFSetHdmiMode(int mode){
        try {
            // mode goes in the first slot unchanged; false on remote failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETHDMIMODE, mode, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetHdmiMode: HDMI端口设置模式
     * @return 获取所设置的HDMI模式
     */
    public int UNFGetHdmiMode(){
        try {
            // -1 is returned only when the call throws; otherwise the reply is returned untouched.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETHDMIMODE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * getCurrentSourceResolution: 获取当前信源分辨率
     *
     * @return 实际分辨率{宽,高}
     */
    public int[] getCurrentSourceResolution() {
        try {
            // Same string-then-parse path as the list getters. The result is the parsed int array,
            // which the doc describes as width followed by height.
            String jsonStr = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETCURRENTSOURCERESOLUTION, 0, 0, 0, "");
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            UNF_JSON json = platformJsonUtil.getJsonObj(jsonStr);
            return json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null is the failure result here, so callers must check it before reading width or
        // height.
        return null;
    }

    /**
     *
     * @param appointSource 指定信源
     * @return 是否设置成功
     */
    public boolean UNFSetAppointSourcePowerOn(int appointSource){
        try {
            // appointSource is sent in the first slot unchecked, with an empty string payload.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETAPPOINTSOURCEPOWERON, appointSource, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @return 指定的开机信源
     */
    public int UNFGetAppointSourcePowerOn(){
        try {
            // The stored value is returned as received, or -1 on remote failure.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETAPPOINTSOURCEPOWERON, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     *
     * @param isFollowBoot true开启  false 关闭
     * @return 是否设置成功
     */
    public boolean UNFSetOpsFollowBoot(boolean isFollowBoot){
        try {
            // The flag becomes 1 or 0 in the first slot; the other int slots are 0 and the string
            // is empty.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETOPSFOLLOWBOOT, isFollowBoot ? 1 : 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @return 是否开启
     */
    public boolean UNFGetOpsFollowBoot(){
        try {
            // The getter uses UNF_ID defaults, while its setter uses zeros and an empty string.
            // false is both the off reply and the failure result.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETOPSFOLLOWBOOT,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends exactly the same id and arguments as UNFSetOpsPowerOn, so both methods reach the
     * service identically.
     */
    public boolean UNFSetOpsPowerTurnOn(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_OPSPOWERON,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Identical request to UNFSetOpsPowerOff: same id, same default slots.
     */
    public boolean UNFSetOpsPowerTurnOff(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_OPSPOWEROFF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * true sends 1, but false sends UNF_ID.INT_DEF rather than 0 in the first slot, so the off
     * case is encoded differently from other boolean setters here.
     */
    public boolean UNFSetAutoSourceUIEnable(boolean isEnable){
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETAUTOSOURCE_UI_ENABLE,
                    isEnable ? 1 : UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On remote failure this returns 1, not -1 or 0. A caller cannot tell that from a real reply
     * of 1.
     */
    public int UNFGetAutoSourceUIEnable(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETAUTOSOURCE_UI_ENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     *
     * @param mode 模式
     */
    public boolean UNFSetNoSignalStandbyEnable(boolean mode){
        try {
            int enable;
            // The flag is converted to 1 or 0. This method and its getter use FUNC_ID_B_SYSTEM_
            // ids, unlike the INPUTSRC ids used elsewhere in the class.
            enable = mode ? 1 : 0;
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETNOSIGNALSHUTDOWNENABLE,
                    enable, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetNoSignalStandbyEnable(){
        try {
            // Returns the boolean reply for the system-level id; false on remote failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETNOSIGNALSHUTDOWNENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置信源的自定义名称
     * @param sourceId 信源ID
     * @param name 自定义名称
     */
    public boolean UNFSetCustomSourceName(int sourceId, String name){
        try {
            // sourceId goes in the first slot and the name in the string slot; the name is sent as
            // given, including null or an empty string.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETCUSTOMSOURCENAME,
                    sourceId, UNF_ID.INT_DEF, UNF_ID.INT_DEF, name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取信号源自定义名称
     * @param sourceId 信号源ID
     * @return 信号源自定义名称
     */
    public String UNFGetCustomSourceName(int sourceId){
        try {
            // sourceId is passed in the first slot and the reply string is returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETCUSTOMSOURCENAME,
                    sourceId, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This getter falls back to an empty string, whereas UNFGetSourceName falls back to null,
        // so callers of the two must check different values.
        return "";
    }

    /**
     * UNFChangePreViewSource: 更改预览信源
     * @param srcIdx   可参考UNFChangeToSource
     * @param isAudioMute  是否静音
     * @param isUsbFollow  是否与U盘联动
     * @return true(成功) false(失败)
     */
    public boolean UNFChangePreViewSource(int srcIdx, boolean isAudioMute, boolean isUsbFollow){
        try {
            // All three int slots are used: srcIdx, then isAudioMute as 1 or 0, then isUsbFollow
            // as 1 or 0. For example, (src, true, false) sends src, 1, 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_CHANGEPREVIEWSOURCE,
                    srcIdx, isAudioMute ? 1 : 0, isUsbFollow ? 1 : 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * UNFGetCurPlatformSourceInputID: 获取当前信源的uri(信源IDs)
     * @param appId 信源ID
     *          详见 {@link UNF_ID#SOURCE_ID_VGA1}
     *              {@link UNF_ID#SOURCE_ID_VGA2}
     *              {@link UNF_ID#SOURCE_ID_VGA3}
     *              {@link UNF_ID#SOURCE_ID_VGA4}
     *              {@link UNF_ID#SOURCE_ID_CVBS1}
     *              {@link UNF_ID#SOURCE_ID_CVBS2}
     *              {@link UNF_ID#SOURCE_ID_HDMI1}
     *              {@link UNF_ID#SOURCE_ID_HDMI2}
     *              {@link UNF_ID#SOURCE_ID_HDMI3}
     *              {@link UNF_ID#SOURCE_ID_HDMI4}
     *              {@link UNF_ID#SOURCE_ID_DTV}
     *              {@link UNF_ID#SOURCE_ID_BROWSER}
     *              {@link UNF_ID#SOURCE_ID_OPTION}
     *              {@link UNF_ID#SOURCE_ID_DP1}
     *              {@link UNF_ID#SOURCE_ID_DP2}
     *              {@link UNF_ID#SOURCE_ID_DP3}
     *              {@link UNF_ID#SOURCE_ID_DP4}
     *              {@link UNF_ID#SOURCE_ID_IDP}
     *              {@link UNF_ID#SOURCE_ID_IPC}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM1}
     *              {@link UNF_ID#SOURCE_ID_CUSTOM2}
     *
     * @return 当前信源的uri
     */
    public String UNFGetCurPlatformSourceInputID(int appId){
        try {
            // appId is passed in the first slot, and the returned string is whatever the service
            // reports for it; null when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_GETCURPLATFORMSOURCEINPUTID,
                    appId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * publicUsbDeviceId 具体参看project_name-symbol.mk --> XBH_USB_DEVICE_XXX(此为需要切换到的usb id),与预览无关
     * @param publicUsbDeviceId 公共usb id
     *          详见 {@link UNF_ID#UNF_USB_DEVICE_A1}
     *               {@link UNF_ID#UNF_USB_DEVICE_A2}
     *               {@link UNF_ID#UNF_USB_DEVICE_A3}
     *               {@link UNF_ID#UNF_USB_DEVICE_A4}
     *               {@link UNF_ID#UNF_USB_DEVICE_B1}
     *               {@link UNF_ID#UNF_USB_DEVICE_B2}
     *               {@link UNF_ID#UNF_USB_DEVICE_SOC}
     *               {@link UNF_ID#UNF_USB_DEVICE_OPS}
     *               {@link UNF_ID#UNF_USB_DEVICE_SDM}
     *               {@link UNF_ID#UNF_USB_DEVICE_UNKOWN}
     * */
    public boolean UNFSetPublicUsbDeviceFollowMode(int publicUsbDeviceId, int  followMode){
        try {
            // publicUsbDeviceId goes in the first slot and followMode in the second; neither is
            // validated here.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETPUBLICUSBDEVICEFOLLOWMODE,
                    publicUsbDeviceId, followMode, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 公开函数，获取各个usb联动模式
     *
     * 参见 设置函数 UNFSetPublicUsbDeviceFollowMode()
     *
     * */
    public int UNFGetPublicUsbDeviceFollowMode(int publicUsbDeviceId){
        try {
            // Returns the mode for one device id, or 0 on remote failure, which a caller cannot
            // distinguish from a real mode 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETPUBLICUSBDEVICEFOLLOWMODE,
                    publicUsbDeviceId, UNF_ID.INT_DEF, UNF_ID.INT_DEF, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * UNFSetCurrentSourceMute: 设置当前信源是否静音
     * @param mute   是否静音
     * @return true(成功) false(失败)
     */
    public boolean UNFSetCurrentSourceMute(boolean mute) {
        // Convenience overload that always reports the change as not coming from the user
        // interface, by passing false for isUiEvent.
        return UNFSetCurrentSourceMute(mute, false);
    }

    /**
     * UNFSetCurrentSourceMute: 设置当前信源是否静音
     * @param mute   是否静音
     * @param isUiEvent 是否是用户手动操作
     * @return true(成功) false(失败)
     */
    public boolean UNFSetCurrentSourceMute(boolean mute, boolean isUiEvent){
        try {
            // mute and isUiEvent become 1 or 0 in the first two slots; for example, a
            // user-initiated mute sends 1, 1.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETCURRENTSOURCEMUTE,
                    mute ? 1 : 0, isUiEvent ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFIsSdmPlugIn(){
        try {
            // Logs a debug line before each call, unlike most methods, so every query shows up in
            // the log even when the remote call fails.
            PlatformLogUtil.d(TAG, "UNFIsSdmPlugIn: ");
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_ISSDMPLUGIN,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a boxed Boolean rather than a primitive. As in UNFSetOpsStartMode, a null value is
     * sent as the text "null".
     */
    public Boolean UNFSetSdmStartMode(String value){
        try {
            value = String.valueOf(value);
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETSDMSTARTMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String UNFGetSdmStartMode(){
        // mode is returned only when the remote call throws, so the failure result is the
        // four-character text "null".
        String mode = "null";
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETSDMSTARTMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }

    public boolean UNFGetSdmPowerEnable(){
        // The local false is returned only on remote failure; a successful call returns the reply
        // directly.
        boolean sdmPowerEnable = false;
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETSDMSTARTENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return sdmPowerEnable;
    }

    public boolean UNFSetSdmPowerEnable(boolean enable){
        try {
            // enable becomes 1 or 0 in the first slot, the same encoding as UNFSetOpsPowerEnable.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETSDMSTARTENABLE,
                    enable?1:0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFIsSdmOn(){
        // As in UNFGetSdmPowerEnable, the local false is used only when the call throws.
        boolean sdmOn = false;
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_ISSDMON,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return sdmOn;
    }

    public boolean UNFSetSdmPowerLongPress(){
        try {
            // A default-only command; the result is the service's boolean reply, or false on
            // failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SDMPOWERLONGPRESS,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetSdmFollowBoot(boolean isFollowBoot) {
        try {
            // The flag goes in the first slot as 1 or 0, with zeros and an empty string elsewhere,
            // mirroring UNFSetOpsFollowBoot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETSDMFOLLOWBOOT, isFollowBoot ? 1 : 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetSdmFollowBoot(){
        try {
            // Reads the follow-boot flag with default slots; false is both the off reply and the
            // failure result.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETSDMFOLLOWBOOT,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetSdmPowerTurnOn(){
        try {
            // Sends the SDM power-on id with default slots; false when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SDMPOWERON,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetSdmPowerTurnOff(){
        try {
            // Sends the SDM power-off id with default slots; false when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SDMPOWEROFF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSdmReset(){
        try {
            // A default-only reset command; its result is the service's reply, or false on remote
            // failure.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETSDMRESET,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean UNFSetOpsReset(int opsPowerState){
        try {
            // opsPowerState is passed in the first slot unchanged; the method does not interpret
            // it.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_OPS_RESET,
                    opsPowerState, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean UNFChangeToSourceInFreedomMode(int NextSourceId, int NextBoundDp_x, int NextBound_y , int NextBoundDp_w, int NextBoundDp_h, boolean isInsertMode){
        // The packed string is built outside the try, since only the remote call can throw
        // RemoteException here. The five ints follow the put order: source id, x, y, width,
        // height.
        PlatformJsonUtil platformJsonUtil =new PlatformJsonUtil();
        platformJsonUtil.cleanJsonData();
        platformJsonUtil.putInt(NextSourceId);
        platformJsonUtil.putInt(NextBoundDp_x);
        platformJsonUtil.putInt(NextBound_y);
        platformJsonUtil.putInt(NextBoundDp_w);
        platformJsonUtil.putInt(NextBoundDp_h);
        try {
            // isInsertMode is not in the packed string; it travels separately as 1 or 0 in the
            // first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_FREEDOMMODE,
                    isInsertMode ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, platformJsonUtil.getJsonString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFGetSourceDet(int srcIdx){
        try {
            // srcIdx is sent in the first slot, and the boolean reply is returned as received.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GET_CURRENT_SRC_DET,
                    srcIdx, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public int UNFGetUsbConnection(){
        try {
            // Returns the current mode, or -1 when the call throws, which is outside the
            // documented modes 0 and 1.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GET_USB_CONNECTION,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     *
     * @param mode
     *        0：默认模式（支持所有usb的数据+ops+uvc的otg联动+sdm+uvc的非otg联动）
     *        1：V53模式（支持v53和mt2731升级所需的usb连接）
     * @return true（切换成功） false（切换失败）
     */
    public boolean UNFSetUsbConnection(int mode){
        try {
            // mode is sent unchecked; values other than the documented 0 and 1 still go out as
            // given.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SET_USB_CONNECTION,
                    mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * decide if Arc feature is enable or not
     * @param enable  if not enable, arc will be set null
     */
    public void UNFSetArcEnable(boolean enable) {
        try {
            // The boolean reply is discarded and the method returns nothing, so a caller cannot
            // learn whether the change took effect.
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETARCENABLE, enable ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get if Arc feature is enable or not
     * @return true enable
     *         false disable
     */
    public boolean UNFGetArcEnable(){
        try {
            // false is both the disabled reply and the failure result.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_GETARCENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean UNFSetScheduleSource(int seheduleInputId){
        try {
            // The schedule input id is sent in the first slot without checking.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETSCHEDULESOURCE,
                    seheduleInputId, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetScheduleSource(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETSCHEDULESOURCE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On remote failure this returns 100. A caller cannot tell that fallback from a real reply
        // of 100.
        return 100;
    }

    public int[] UNFGetV53FirmwareVersion(){
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            // The parser object is created before the call but used only after the reply arrives;
            // cleanJsonData runs on it just before parsing.
            String str = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETV53FIRMWAREVERSION,
                    0, 0, 0, null);
            platformJsonUtil.cleanJsonData();
            UNF_JSON json = platformJsonUtil.getJsonObj(str);
            // Both a null parse result and a remote failure yield the one-element array {0}
            // instead of null. A parsed object whose int field is null is still returned as it is.
            if(json == null){
                return new int[]{0};
            }
            return json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new int[]{0};
    }

    public boolean UNFV53UpgradeFirmware(String path){
        try {
            // The firmware path rides in the string slot as given; the int slots carry defaults.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_V53UPGRADEFIRMWARE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetV53UpgradeState(){
        try {
            // Returns the service's state value, or 0 when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETV53UPGRADESTATE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String UNFGetLt6711FirmwareVersion(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETLT6711FIRMWAREVERSION,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to an empty string on remote failure, unlike the null fallback of
        // UNFGetSourceName.
        return "";
    }

    public boolean UNFUpgradeLt6711Firmware(String path){
        try {
            // Same shape as UNFV53UpgradeFirmware: the path is in the string slot and the int
            // slots hold defaults.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_UPGRADELT6711FIRMWARE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetLt6711UpgradeState(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETLT6711UPGRADESTATE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback 0 when the call throws cannot be told apart from a real state reply of 0.
        return 0;
    }

    public String UNFGetKtm5000FirmwareVersion(){
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_INPUTSRC_GETKTM5000FIRMWAREVERSION,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the call throws; otherwise the version text is returned
        // as received.
        return "";
    }

    public boolean UNFUpgradeKtm5000Firmware(String binPath, String i2csysfsPath){
        try {
            // Both paths are packed into one string in put order, binPath first and then
            // i2csysfsPath; swapping the calls would swap them in the payload.
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(binPath);
            platformJsonUtil.putString(i2csysfsPath);
            String res = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_UPGRADEKTM5000FIRMWARE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetKtm5000UpgradeState(){
        try {
            // Returns the state int as received, or 0 on remote failure.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETKTM5000UPGRADESTATE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置vga edid的显示尺寸
     *
     * @param width 屏幕宽度，单位cm
     * @param height 屏幕高度，单位cm
     * @return true 成功，false 失败
     */
    public boolean UNFSetScreenWidthHeightOfVgaEdid(int width, int height) {
        try {
            // width and height, in centimetres per the doc, fill the first two int slots; the
            // string slot is null.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETVGAEDIDWIDTHHEIGHT,
                    width, height, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置vaga edid的身份验证的sn号
     *
     * @param monitorSN
     */
    public boolean UNFSetMonitorSnOfVgaEdid(String monitorSN) {
        try {
            // The serial number is the only payload, sent in the string slot with all int slots 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETVGAEDIDMONITORSN,
                    0, 0, 0, monitorSN);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @param extenSourceType
     *        1：hdmi2.1与soc的其他源的颜色白平衡百分比转换关系
     *        2：hdmi2.1的2k与4k模式下的颜色白平衡百分比转换关系
     *        3：hdmi2.1与代码设置伽马百分比的转换关系
     * @param dataLen
     *        若为1，则为其他源百分比转换为hdmi的八个值
     *        若为2，只有4个值 R-GAIN, R-OFFSET, G-GAIN, G-OFFSET
     *        若为3，则为代码内R,G,B三个值
     * @param data
     *        若为1,他的范围为0~100，与soc的其他源的颜色百分比转换为hdmi通道的8个RGB，范围为0x00~0xff：
     *        顺序为R-GAIN,R-OFFSET-G-GAIN,G-OFFSET,B-GAIN,B-OFFSET,EE-GAIN,EE-OFFSET
     *        若为2，范围为0x00~0xff：顺序为R-GAIN,R-OFFSET,G-GAIN,G-OFFSET,B-GAIN,B-OFFSET
     *        2k数据为:0xf9,0x02,0xdd,0xf4,0xd7,0xf6
     *        4k数据为:0xf0,0xdf,0xf8,0xef,0xf1,0xf1
     *        3.若为3，则R,G,B取值为0x00~0xff
     * @return true 成功，false 失败
     */
    public boolean UNFSetExtenSourceWhiteBalance(int extenSourceType, int dataLen, int[] data) {
        try {
            // Logs the type and length, then each element in hex. For example, 0xf9 (249) logs as
            // f9, while a negative value such as -1 logs as ffffffff.
            Log.d(TAG, "UNFSetExtenSourceWhiteBalance: "+extenSourceType+" , dataLen="+dataLen);
            for (int i = 0; i < data.length; i++) {
                PlatformLogUtil.d(TAG, "" + Integer.toHexString(data[i]));
            }
            PlatformJsonUtil util = new PlatformJsonUtil();
            // The whole array is packed into one string. dataLen travels separately in the second
            // slot and is not compared with data.length.
            util.putInt(data);
            String res = util.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETEXTENSOURCEWHITEBLANCE,
                    extenSourceType, dataLen, 0 , res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @param extenSourceType
     *        1：其他源用code的way的win_vol_curve方式补偿音量变化
     * @param dateLen
     *        为256
     * @param data
     *        为256的curve数据，范围0~0xff
     */
    public boolean UNFSetExtenSourceVolumeCurve(int extenSourceType, int dateLen, int[] data) {
        try {
            // Same packing as the white-balance method, without the logging. dateLen goes in the
            // second slot unchanged and is not compared with the array length.
            PlatformJsonUtil util = new PlatformJsonUtil();
            util.putInt(data);
            String res = util.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETEXTENSOURCEVOLUMECURVE,
                    extenSourceType, dateLen, 0 , res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置DP口的mst输出的屏幕数量
     * @param num
     *        0：关闭模式
     *        1：1屏模式
     *        2：2屏模式
     *        4：4屏模式
     * @return true为设置成功  false为设置失败
     */
    public boolean UNFSetDPMstMonitorNum(int num){
        try {
            // num is sent unchecked; the doc lists 0, 1, 2 and 4, and a value such as 3 would
            // still go out.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_SETDPMSTMONITORNUM,
                    num, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * @return
     *         0：关闭模式
     *         1：1屏模式
     *         2：2屏模式
     *         4：4屏模式
     */
    public int UNFGetDPMstMonitorNum(){
        try {
            // The fallback 0 coincides with the documented value for mode 0, so a failed read
            // looks like that mode.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_INPUTSRC_GETDPMSTMONITORNUM,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前是否是DVI信号
     * @return true为dvi信号，false为hdmi信号
     */
    public boolean UNFIsDviSignalFormat(){
        try {
            // false means either an HDMI signal, per the doc, or a failed remote call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_INPUTSRC_ISDVISIGNALFORMAT,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
