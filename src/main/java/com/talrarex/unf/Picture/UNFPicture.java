/*
 * Exposes picture, backlight, colour, HDMI output, overscan, zoom and multi-screen tiling settings
 * as synchronous calls into the platform middleware, and passes middleware picture events on to
 * app listeners. Most setters and getters follow one pattern: take the function API from
 * API.getInstance(), pass a UNF_ID function ID plus three ints and one string, and return the
 * remote result. A RemoteException is printed and replaced by a fallback value that differs
 * between methods. The constructor registers four middleware callback stubs, one per UNF_CB_ID
 * event, and each stub forwards arg1 to the listeners in mPictrueNotifyListener. Register,
 * unregister and dispatch all synchronize on that list, which is the state the callbacks share
 * with the rest of the class.
 */
package com.talrarex.unf.Picture;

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
import java.util.Arrays;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * Subclasses can reach the protected constructor and the listener list. The object from
 * UNFAdapterManager is stored in the same static field, so it must be a UNFPicture.
 */
public class UNFPicture {


    /**
     * Shared by PlatformLogUtil in the callbacks and android.util.Log in the overscan methods, so
     * both kinds of log line can be filtered by one tag.
     */
    private static final String TAG = "XBH-SDK-UNFPicture"; // tag
    /**
     * volatile makes the double-checked locking in getInstance sound: a thread that sees a
     * non-null reference also sees the object fully constructed.
     */
    private static volatile UNFPicture instance;
    // 图像监听器
    protected List<UNFPictrueNotifyListener> mPictrueNotifyListener = new ArrayList<>();

    /**
     * 获取实例
     *
     * @return instance - 自身
     */
    public static UNFPicture getInstance() {

        // This unlocked check means callers take the class lock only until the first instance
        // exists.
        if (null == instance) {
            synchronized (UNFPicture.class) {
                // This check is repeated under the lock because two threads can both pass the
                // first check. Only the first thread to take the lock creates the instance.
                if (null == instance) {
                    // Only when API.isApiInit is true is the constructor below run by this code,
                    // which registers the four middleware callbacks.
                    if (API.isApiInit) {
                        instance = new UNFPicture();
                    } else {
                        // In this branch the instance comes from UNFAdapterManager, and this
                        // class's constructor is not invoked by getInstance itself.
                        instance = UNFAdapterManager.getUNFPictureAidl();
                    }
                }
            }
        }
        // Once set, the field is never cleared. A later change to API.isApiInit does not switch
        // the implementation already returned.
        return instance;
    }

    /**
     * Builds four independent callback stubs, one per event ID, then registers them with the
     * middleware in a fixed order: backlight, eye protection, screen offset, picture mode. The
     * stubs are local variables, so this class keeps no reference to them after the constructor
     * returns.
     */
    protected UNFPicture() {

        // 消息监听器
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {

            /**
             * 消息通知回调
             * @param msg - 消息ID
             * @param arg1 - 参数1
             * @param arg2 - 参数2
             * @param arg3 - 参数3
             * @param listStr - 字符串类型参数列表
             */
            @Override
            public void notifyMessage(int msg, int arg1, int arg2, int arg3, List<String> listStr) {
                // This stub logs every incoming message before filtering. The other three log only
                // inside their listener loops.
                PlatformLogUtil.v(TAG, "notifyMessage===" + msg);
                // Only the registered event ID is handled, and any other msg is ignored. Only arg1
                // reaches listeners; arg2, arg3 and listStr are unused.
                switch (msg) {
                    case UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE:
                        // Dispatch holds the same lock as register and unregister, so the list
                        // cannot change mid-iteration. A callback that registers or unregisters
                        // from this thread re-enters the lock; the loop runs over a copy, so
                        // that change does not break it.
                        synchronized (mPictrueNotifyListener) {
                            // Listeners are notified in list order, which register keeps as order
                            // of most recent registration.
                            for (UNFPictrueNotifyListener listener : new ArrayList<>(mPictrueNotifyListener)) {
                                // Logged once per listener, so with an empty list this event
                                // leaves no per-listener log line.
                                PlatformLogUtil.v(TAG, "UNFPictrueNotifyListener CALLBACK_PIC_BACKLIGHT_CHANGE===" + arg1);
                                // arg1 carries the new backlight value. A RuntimeException thrown
                                // by one listener ends the loop, so listeners after it miss this
                                // event.
                                listener.UNFOnBacklightChanged(arg1);
                            }
                        }
                        break;
                }
            }
        };

        // 图像模式眼保护监听器
        IXBHMessageListener mPicEyeProtectionModeListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int arg1, int arg2, int arg3, List<String> listStr) throws RemoteException {
                // Filters on CALLBACK_PIC_EYE_PROTECTION_MODE only. Because this stub was
                // registered for that ID alone, the switch guards against the middleware
                // delivering other IDs to it.
                switch (msg) {
                    case UNF_CB_ID.CALLBACK_PIC_EYE_PROTECTION_MODE:
                        // This is the same lock object as the other three stubs use, so deliveries
                        // of different event types never interleave with each other or with
                        // register and unregister.
                        synchronized (mPictrueNotifyListener) {
                            for (UNFPictrueNotifyListener listener : new ArrayList<>(mPictrueNotifyListener)) {
                                PlatformLogUtil.v(TAG, "UNFPictrueNotifyListener CALLBACK_PIC_EYE_PROTECTION_MODE===" + arg1);
                                // arg1 is passed unchanged as the new eye-protection mode.
                                listener.UNFOnEyeProtectionModeChanged(arg1);
                            }
                        }
                        break;
                }
            }
        };

        // 图像位移状态改变监听器
        IXBHMessageListener mPicScreenOffsetListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int arg1, int arg2, int arg3, List<String> listStr) throws RemoteException {
                // Handles only the screen offset status event. Other IDs reaching this stub do
                // nothing.
                switch (msg) {
                    case UNF_CB_ID.CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE:
                        // The loop runs over a snapshot taken under the shared list lock, as in
                        // the backlight stub, so listeners may register or unregister from inside
                        // the callback.
                        synchronized (mPictrueNotifyListener) {
                            for (UNFPictrueNotifyListener listener : new ArrayList<>(mPictrueNotifyListener)) {
                                PlatformLogUtil.v(TAG, "UNFPictrueNotifyListener CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE===" + arg1);
                                // arg1 is forwarded as the offset state, without interpretation
                                // here.
                                listener.UNFOnScreenOffsetStateChanged(arg1);
                            }
                        }
                        break;
                }
            }
        };

        // 图像模式监听器
        IXBHMessageListener mPicModesetListener = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int arg1, int arg2, int arg3, List<String> listStr) throws RemoteException {
                // Handles only the picture mode change event.
                switch (msg) {
                    case UNF_CB_ID.CALLBACK_PIC_MODE_CHANGE:
                        // The loop runs over a snapshot under the shared lock, so a listener added
                        // during this dispatch is first notified on the next event.
                        synchronized (mPictrueNotifyListener) {
                            for (UNFPictrueNotifyListener listener : new ArrayList<>(mPictrueNotifyListener)) {
                                PlatformLogUtil.v(TAG, "UNFPictrueNotifyListener CALLBACK_PIC_MODE_CHANGE===" + arg1);
                                // arg1 is forwarded as the new picture mode. The same numbering is
                                // presumably what UNFGetPictureMode returns, but this class does
                                // not convert between them.
                                listener.UNFOnPictureModeChanged(arg1);
                            }
                        }
                        break;
                }
            }
        };

        // All four registrations share one try block. If one throws, the ones after it are
        // skipped, yet the constructor still completes. For example, a failure on the
        // eye-protection registration leaves only the backlight callback wired.
        try {
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_BACKLIGHT_CHANGE, mIXBHMessageListener);
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_EYE_PROTECTION_MODE, mPicEyeProtectionModeListener);
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_SCREEN_OFFSET_STATUS_CHANGE, mPicScreenOffsetListener);
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_PIC_MODE_CHANGE, mPicModesetListener);
        } catch (RemoteException e) {
            // The exception is only printed, so getInstance still hands out an instance whose
            // callbacks may be partly unregistered.
            e.printStackTrace();
        }
    }

    /**
     * 设置背光开关
     *
     * @param enable - 开关标志
     * @return bool类型，成功为true
     */
    public boolean UNFEnableBacklight(boolean enable) {

        try {
            // The boolean travels as 1 or 0 in the first int slot. The unused slots carry
            // UNF_ID.INT_DEF and UNF_ID.STR_DEF, as in most setters here.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTENABLE, enable ? 1 : 0,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // false covers both a middleware refusal and a failed remote call, so callers cannot tell
        // them apart from the result.
        return false;
    }

    /**
     * 查询屏幕背光开关状态
     *
     * @return 背光开关状态，失败时为false
     */
    public boolean UNFIsBacklightEnable() {

        try {
            // A query passes INT_DEF in every slot. Only the function ID tells the middleware what
            // to read.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETBACKLIGHTENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取屏幕背光模式
     *
     * @return int 背光模式，失败时为UNF_ID.INT_DEF
     */
    public int UNFGetBacklightMode() {
        try {
            // executeFunc_I returns the mode as a raw int, without mapping on this side.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETBACKLIGHTMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置屏幕背光模式
     *
     * @param mode - 背光模式
     */
    public boolean UNFSetBacklightMode(int mode) {
        try {
            // mode is forwarded without any range check in this method.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTMODE,
                    mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置屏幕背光
     *
     * @param value - 背光值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetBacklight(int value) {

        try {
            // Stores a new backlight value. The no-save variant below differs only in the function
            // ID it sends.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置屏幕背光(不保存)
     *
     * @param value - 背光值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetBacklightNoSave(int value) {

        try {
            // Uses FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE_NOSAVE. Apart from that ID, the call is
            // identical to UNFSetBacklight.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETBACKLIGHTVALUE_NOSAVE, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取背光设置值
     *
     * @return int 背光值
     */
    public int UNFGetBacklight() {

        try {
            // Reads the value that the setters above write. UNFOnBacklightChanged listeners
            // receive later changes through the callback, not through this call.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETBACKLIGHTVALUE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置对比度
     *
     * @param value - 对比度值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetContrast(int value) {

        try {
            // Contrast for the video path. UNFSetGraphicContrast further down uses a separate
            // GRAHPIC function ID.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCONTRAST, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取对比度
     *
     * @return int 对比度
     */
    public int UNFGetContrast() {

        try {
            // Reads the contrast with the same INT_DEF-filled query pattern. The Graphic variant
            // is read separately.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCONTRAST,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置亮度
     *
     * @param value - 亮度值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetBrightness(int value) {

        try {
            // The brightness value goes in the first int slot. UNFSetGraphicBrightness is the
            // separate graphics-layer setter.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETBRIGHTNESS, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取亮度
     *
     * @return int - 亮度值
     */
    public int UNFGetBrightness() {

        try {
            // Returns the middleware brightness value, or INT_DEF after a RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETBRIGHTNESS,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置锐度
     *
     * @param value - 锐度值
     * @return true-设置成功，false-设置失败
     */
    public boolean UNFSetSharpness(int value) {

        try {
            // The sharpness value is passed straight through in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETSHARPNESS, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取锐度
     *
     * @return int-锐度值
     */
    public int UNFGetSharpness() {

        try {
            // Sharpness read back through executeFunc_I.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETSHARPNESS,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置色调
     *
     * @param value - 色调值
     * @return true-设置成功，false-设置失败
     */
    public boolean UNFSetHue(int value) {

        try {
            // The hue value goes in the first int slot, and the remaining slots use the defaults.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETHUE, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色调
     *
     * @return 色调值
     */
    public int UNFGetHue() {

        try {
            // Reads hue, falling back to INT_DEF like most int getters in this class.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETHUE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置饱和度
     *
     * @param value - 饱和度值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetSaturation(int value) {

        try {
            // Saturation for the video path. The graphics-layer equivalent is
            // UNFSetGraphicSaturation.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETSATURATION, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取饱和度
     *
     * @return 饱和度值
     */
    public int UNFGetSaturation() {

        try {
            // Saturation read through the standard int query.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETSATURATION,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置色温模式
     *
     * @param mode - 色温模式
     * @return true-设置成功，false-设置失败
     */
    public boolean UNFSetColorTempMode(int mode) {
        try {
            // The function ID is spelled SETCOLORTMEPMODE in UNF_ID, and the getter uses the
            // matching GETCOLORTMEPMODE.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCOLORTMEPMODE, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 设置指定色温模式的R/G/B参数
     *
     * @param colorTempMode - 色温模式
     * @param RGBValues     - RGB参数
     * @return true - 设置成功，false-设置失败
     */
    public boolean UNFSetColorTempPara(int colorTempMode, int[] RGBValues) {

        try {
            // A fresh PlatformJsonUtil per call means no JSON state is carried over between calls.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            // The RGB array is packed into JSON by putInt and sent in the string slot, since the
            // call has only three int slots. UNFGetColorTempPara reads the same data back from
            // paramsInt.
            pj.putInt(RGBValues);
            String param = pj.getJsonString();
            // colorTempMode rides in the first int slot, with literal 0 in the other two rather
            // than INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCOLORTEMPPARA,
                    colorTempMode, 0, 0, param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取指定色温模式的R/G/B参数
     *
     * @param colorTempMode - 色温模式
     * @return R/G/B参数
     */
    public int[] UNFGetColorTempPara(int colorTempMode) {

        try {
            // The parameters come back as a JSON string from executeFunc_S and are parsed back
            // into a UNF_JSON object, mirroring the packing in UNFSetColorTempPara.
            String jsonData = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_PICTURE_GETCOLORTEMPPARA,
                    colorTempMode, 0, 0, "");
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(jsonData);
            // The caller receives the paramsInt array held by the parsed object, with no copy made
            // here.
            return unf_json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null is returned only when the remote call throws a RemoteException.
        return null;
    }


    /**
     * 获取色温模式
     *
     * @return int 色温模式，失败时为UNF_ID.INT_DEF
     */
    public int UNFGetColorTempMode() {

        try {
            // Color temperature mode read with the same misspelled TMEP function ID family as its
            // setter.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCOLORTMEPMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    public boolean UNFSetBlueGain(int value) {
        try {
            // The blue gain value is sent in the first int slot, with defaults elsewhere.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETBLUEGAIN, value, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int UNFGetBlueGain() {
        try {
            // Reads the blue gain through executeFunc_I.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETBLUEGAIN, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback here is 0xffff rather than the UNF_ID.INT_DEF that most getters return, so
        // callers comparing against INT_DEF will not detect this failure.
        return 0xffff;
    }

    /**
     * 设置宽高比模式
     *
     * @param mode - 宽高比模式
     * @return true-设置成功，false-设置失败
     */
    public boolean UNFSetAspectMode(int mode) {

        try {
            // The aspect mode value goes in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETASPECTMODE, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取宽高比模式
     *
     * @return 宽高比模式，失败时为UNF_ID.INT_DEF
     */
    public int UNFGetAspectMode() {

        try {
            // Returns the aspect mode, or INT_DEF on a remote failure.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETASPECTMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置图像模式
     *
     * @param mode - 图像模式
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetPictureMode(int mode) {

        try {
            // Mode changes made anywhere are also reported through the CALLBACK_PIC_MODE_CHANGE
            // stub registered in the constructor.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETPICTUREMODE, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取图像模式
     *
     * @return 图像模式，失败时为UNF_ID.INT_DEF
     */
    public int UNFGetPictureMode() {

        try {
            // Reads the current picture mode on demand, complementing the change callback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETPICTUREMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置降噪模式
     *
     * @param mode - 降噪模式
     * @return true - 设置成功，false-设置失败
     */
    public boolean UNFSetNR(int mode) {

        try {
            // Noise reduction mode; the function ID is named SETPICTURENR.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETPICTURENR, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取降噪模式
     *
     * @return int 降噪模式，失败时为UNF_ID.INT_DEF
     */
    public int UNFGetNR() {

        try {
            // Reads the noise reduction mode back with the matching GETPICTURENR ID.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETPICTURENR, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置PC模式
     *
     * @param mode - PC模式
     * @return true-设置成功，false-设置失败
     */
    public boolean UNFSetPCMode(int mode) {

        try {
            // The PC mode value goes in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETPCMODE, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取PC模式
     *
     * @return int PC模式，失败时为UNF_ID.INT_DEF
     */
    public int UNFGetPCMode() {

        try {
            // Returns the PC mode, or INT_DEF if the remote call throws.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETPCMODE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置画面位移开关
     *
     * @param enable - 画面位移开关标志
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFEnableDisplayOffset(boolean enable) {

        try {
            // The display offset switch is encoded as 1 or 0. The resulting offset status changes
            // arrive via the screen offset callback.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_ENABLEDISPLAYOFFSET, enable ? 1 : 0,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询画面位移是否开启
     *
     * @return true - 开启，false - 关闭或查询失败
     */
    public boolean UNFIsDisplayOffsetEnable() {

        try {
            // false here means either offset disabled or a failed query.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_ISDISPLAYOFFSETENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置护眼
     *
     * @param enable - 护眼模式(boolean)
     * @return true - 设置护眼成功，false - 设置护眼失败
     */
    public boolean UNFSetEyeConfortEnable(boolean enable) {

        try {
            // Writes the eye-protect enable flag, as 1 or 0, under the EYEPROTECTEDENABLE ID. This
            // is a different ID from the EYECARE family further down.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETEYEPROTECTEDENABLE, enable ? 1 : 0,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取护眼模式
     *
     * @return true - 打开护眼模式，false - 关闭护眼模式
     */
    public boolean UNFGetEyeConfortEnable() {

        try {
            // Reads the flag written by UNFSetEyeConfortEnable, using the GETEYEPROTECTEDENABLE
            // ID.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETEYEPROTECTEDENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置亮度
     *
     * @param dimming - 亮度值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetGraphicBrightness(int dimming) {

        try {
            // Graphics-layer brightness, kept separate from the video-path UNFSetBrightness by its
            // GRAHPIC function ID.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETGRAHPICBRIGHTNESS, dimming,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取亮度
     *
     * @return int-亮度值
     */
    public int UNFGetGraphicBrightness() {

        try {
            // Reads the graphics-layer brightness.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETGRAHPICBRIGHTNESS,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置对比度
     *
     * @param value - 对比度值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetGraphicContrast(int value) {

        try {
            // Graphics-layer contrast with its own GRAHPIC ID.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETGRAHPICCONTRAST, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取对比度
     *
     * @return 对比度
     */
    public int UNFGetGraphicContrast() {

        try {
            // Graphics-layer contrast read, with INT_DEF as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETGRAHPICCONTRAST,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置饱和度
     *
     * @param value - 饱和度值
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetGraphicSaturation(int value) {
        try {
            // Graphics-layer saturation, sent in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETGRAHPICSATURATION, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取饱和度
     *
     * @return 饱和度值
     */
    public int UNFGetGraphicSaturation() {
        try {
            // Reads the graphics-layer saturation.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETGRAHPICSATURATION, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置色温模式
     *
     * @param mode - 色温模式
     * @return true - 设置成功，false - 设置失败
     */
    public boolean UNFSetGraphicColorTempMode(int mode) {
        try {
            // Graphics-layer color temperature mode, independent of UNFSetColorTempMode.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETGRAHPICTEMPMODE, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色温模式
     *
     * @return 色温模式
     */
    public int UNFGetGraphicColorTempMode() {
        try {
            // Graphics-layer color temperature mode read.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETGRAHPICTEMPMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return UNF_ID.INT_DEF;
    }

    /**
     * 设置GAMMA值
     *
     * @param mode - GAMMA值
     */
    public boolean UNFSetGamma(int mode) {
        try {
            // Unlike most setters, this fills the unused slots with 0, 0 and an empty string
            // instead of INT_DEF and STR_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETGAMMA, mode, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取GAMMA值
     *
     * @return Gamma值
     */
    public int UNFGetGamma() {
        try {
            // Also uses literal zeros for the unused arguments.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETGAMMA, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is -1, not INT_DEF.
        return -1;
    }


    /**
     * 获取亮度直方图
     */
    public int UNFGetBrightnessHistogram() {
        try {
            // The histogram result comes back as a single int from executeFunc_I, and -1 is
            // returned when the call throws.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETBRIGHTNESSHISTOGRAMVALUE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置动态对比度
     *
     * @param onoff - 开关标志
     */
    public int UNFEnableDCR(boolean onoff) {
        try {
            // Although this is an enable call, it uses executeFunc_I, so callers get the
            // middleware's int result rather than a boolean. The flag is sent as 1 or 0, and -1 is
            // returned on a RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_ENABLEDCR, onoff ? 1 : 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 查询是否开启动态对比度
     */
    public boolean UNFIsDCREnable() {
        try {
            // The DCR state is read as a boolean, with literal zeros in the unused slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_ISDCRENABLE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否在视频播放中
     */
    public boolean UNFIsVideoPlaying() {

        try {
            // This is a pure query: all arguments are zero and only the function ID matters.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_ISVIDEOPLAYING, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册图片监听
     *
     * @param unfPictrueNotifyListener 图像监听类对象
     */
    public void UNFRegisterUNFPictrueListener(UNFPictrueNotifyListener unfPictrueNotifyListener) {
        // Shares the lock object with the four dispatch loops, so a registration never races with
        // an in-progress snapshot copy.
        synchronized (mPictrueNotifyListener) {

            // Removing first keeps at most one entry per listener and moves a re-registered
            // listener to the end. For example, with [A, B], registering A again gives [B, A]: A
            // is notified once per event, after B.
            mPictrueNotifyListener.remove(unfPictrueNotifyListener);
            mPictrueNotifyListener.add(unfPictrueNotifyListener);
        }
    }

    /**
     * 注销图片监听
     *
     * @param unfPictrueNotifyListener 图像监听类对象
     */
    public void UNFUnregisterUNFPictrueListener(UNFPictrueNotifyListener unfPictrueNotifyListener) {
        // Takes the same lock as dispatch, so once this returns, later events will not reach the
        // listener. A snapshot already taken may still deliver the current event to it.
        synchronized (mPictrueNotifyListener) {
            // If the listener is absent, remove returns false and nothing changes, so calling this
            // twice is harmless.
            mPictrueNotifyListener.remove(unfPictrueNotifyListener);
        }
    }

    /**
     * 设置颜色区域
     *
     * @param mode - 颜色区域
     */
    public int UNFSetColorRange(int mode) {

        try {
            // Returns the middleware's int result rather than a boolean, and -1 when the remote
            // call throws.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_SETCOLORRANGE, mode,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取颜色区域
     */
    public int UNFGetColorRange() {

        try {
            // Reads the color range through executeFunc_I.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCOLORRANGE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback here is 0, unlike the -1 used by the setter above.
        return 0;
    }

    /**
     * 复位图像
     */
    public int UNFResetPictureSettings() {

        try {
            // Issues a single reset command. Its int result is returned as is, with -1 on a
            // RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_RESETPICTURESETTINGS,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 是否插入HDMI线缆
     */
    public boolean UNFIsHDMIOutputPlugged() {

        try {
            // Queries the HDMI output cable state with all-zero arguments.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_ISHDMIOUTPUTPLUGGED, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置HDMI OUT使能
     *
     * @param enable - 使能
     */
    public boolean UNFSetHDMIOutputEnable(boolean enable) {

        try {
            // The enable flag goes in the first int slot as 1 or 0.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETHDMIOUTPUTENABLE,
                    enable ? 1 : 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取HDMI OUT使能状态
     */
    public boolean UNFGetHDMIOutputEnable() {

        try {
            // Reads the enable state set by UNFSetHDMIOutputEnable.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETHDMIOUTPUTENABLE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取HDMI OUT支持模式
     */
    public List<String> UNFGetHDMIOutputSupportedMode() {

        try {
            // The supported modes come back as a JSON string whose paramsStr array holds one entry
            // per mode.
            String jsonData = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_PICTURE_GETHDMIOUTPUTSUPPORTEDMODE, 0,
                    0, 0, "");

            // This is the one JSON reader here that checks for a null reply before parsing.
            if (null != jsonData) {
                PlatformJsonUtil pj = new PlatformJsonUtil();
                UNF_JSON unf_json = pj.getJsonObj(jsonData);
                // The fixed-size list from Arrays.asList is copied into an ArrayList, so the
                // caller may add or remove entries.
                return new ArrayList<>(Arrays.asList(unf_json.paramsStr));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null when the reply was null or the remote call threw.
        return null;
    }

    /**
     * 设置HDMI OUT 输出模式
     *
     * @param mode - HDMI OUT输出模式
     */
    public boolean UNFSetHDMIOutputMode(String mode) {

        try {
            // Unlike most setters, the mode travels as text in the string slot and the int slots
            // are zero. It presumably takes one of the strings from UNFGetHDMIOutputSupportedMode.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETHDMIOUTPUTMODE, 0, 0, 0, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取HDMI OUT输出模式
     */
    public String UNFGetHDMIOutputMode() {

        try {
            // Returns the current output mode string directly from executeFunc_S.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_PICTURE_GETHDMIOUTPUTMODE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // An empty string signals that the remote call threw.
        return "";
    }

    /**
     * 获取HDMI OUT 色彩空间
     */
    public String UNFGetHDMIOutputColorSpace() {

        try {
            // Color space is returned as a string, with an empty string on failure.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_PICTURE_GETHDMIOUTPUT_COLOR_SPACE, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取HDMI OUT色彩深度
     */
    public String UNFGetHDMIOutputColorDepth() {

        try {
            // Color depth is returned as a string read the same way as the color space.
            return API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_PICTURE_GETHDMIOUTPUT_COLOR_DEPTH, 0, 0, 0, "");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置HDMI OUT的颜色属性
     */
    public boolean UNFSetHDMIOutputColorAttr(String colorAttr) {
        try {
            // The colour attribute string goes in the string slot, with zeros in the int slots.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETHDMIOUTPUT_COLOR_ATTR, 0, 0, 0, colorAttr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置护眼模式开关
     *
     * @param enable    - true - 打开护眼模式，false - 关闭护眼模式
     * @param isExecute - 是否执行
     */
    public boolean UNFSetEyeCareEnable(boolean enable, boolean isExecute) {

        try {
            // Two flags share one call: enable in the first int slot and isExecute in the second,
            // each as 1 or 0.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETEYECAREENABLE, enable ? 1 : 0,
                    isExecute ? 1 : 0, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取护眼模式
     */
    public boolean UNFGetEyeCareEnable() {

        try {
            // Reads the EYECARE enable flag, which is separate from the EYEPROTECTED flag read by
            // UNFGetEyeConfortEnable.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETEYECAREENABLE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置护眼模式
     *
     * @param mode 护眼模式值
     * @return 返回执行结果
     */
    public boolean UNFSetEyeCareMode(int mode) {

        try {
            // The eye care mode value goes in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETEYECAREMODE,
                    mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取护眼模式
     *
     * @return 护眼模式，失败时为0
     */
    public int UNFGetEyeCareMode() {

        try {
            // Reads the eye care mode through executeFunc_I.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETEYECAREMODE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to 0 rather than INT_DEF, matching the javadoc.
        return 0;
    }

    /**
     * 设置PC蓝色增益值
     */
    public boolean setPCBlueGain(int value) {
        return false;
    }

    /**
     * 获取PC蓝色增益值
     */
    public int getPCBlueGain() {
        return 0;
    }

    /**
     * 设置PC红色增益值
     */
    public boolean setPCRedGain(int value) {
        return false;
    }

    /**
     * 获取PC红色增益值
     */
    public int getPCRedGain() {
        return 0;
    }

    /**
     * 设置PC绿色增益值
     */
    public boolean setPCGreenGain(int value) {
        return false;
    }

    /**
     * 获取PC绿色增益值
     */
    public int getPCGreenGain() {
        return 0;
    }

    /**
     * PC颜色调节开关
     */
    public boolean setPCColorTunerEnable(boolean enable) {
        return false;
    }

    /**
     * 获取PC颜色调节开关状态
     */
    public int getPCColorTunerEnable() {
        return 0;
    }

    /**
     * 设置PC红色偏移
     */
    public boolean setPCRedTunerOffset(int value) {
        return false;
    }

    /**
     * 获取PC红色偏移值
     */
    public int getPCRedTunerOffset() {
        return 0;
    }

    /**
     * 设置PC绿色偏移
     */
    public boolean setPCGreenTunerOffset(int value) {
        return false;
    }

    /**
     * 获取PC绿色偏移值
     */
    public int getPCGreenTunerOffset() {
        return 0;
    }

    /**
     * 设置PC蓝色偏移
     */
    public boolean setPCBlueTunerOffset(int value) {
        return false;
    }

    /**
     * 获取PC蓝色偏移值
     */
    public int getPCBlueTunerOffset() {
        return 0;
    }

    /**
     * Set user color temp mode color temp
     *
     * @param value - color temp
     */
    public boolean UNFSetUser2ColorTempModeValue(int value) {
        try {
            // The user color temperature value is sent in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETUSER2COLORTEMPMODEVALUE, value,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Get user color temp mode color temp
     *
     * @return color temp, 10000 on failure
     */
    public int UNFGetUser2ColorTempModeValue() {
        try {
            // Reads back the value written by UNFSetUser2ColorTempModeValue.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETUSER2COLORTEMPMODEVALUE,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is 10000, a plain value rather than INT_DEF.
        return 10000;
    }

    /**
     * 设置省电模式
     *
     * @param value - true：开启， false：关闭
     */
    public boolean UNFSetPanelSavingEnable(boolean value) {
        try {
            // The panel saving switch is encoded as 1 or 0.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETPANELSAVINGENABLE, value ? 1 : 0, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取省电模式
     *
     * @return true：开启， false：关闭
     */
    public boolean UNFGetPanelSavingEnable() {
        try {
            // false means either saving off or a failed query.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETPANELSAVINGENABLE, UNF_ID.INT_DEF, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置过扫描参数
     *
     * @param params - 过扫描参数
     */
    public boolean UNFSetOverscanParams(int[] params) {
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            // The overscan array is packed into JSON with putInt, the same way UNFSetColorTempPara
            // packs RGB values.
            pj.putInt(params);
            String param = pj.getJsonString();
            // Logs the serialized JSON through android.util.Log rather than PlatformLogUtil, under
            // the same TAG.
            Log.d(TAG, "UNFSetOverscanParams: param=" + param);
            // All int slots are zero; the parameters travel only in the JSON string.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETOVERSCANPARAMS, 0, 0, 0, param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取过扫描参数
     */
    public int[] UNFGetOverscanParams() {

        try {
            // Reads the overscan parameters as a JSON string, parsed the same way as in
            // UNFGetColorTempPara.
            String jsonData = API.getInstance().getFuncAPI().executeFunc_S(
                    UNF_ID.FUNC_ID_S_PICTURE_GETOVERSCANPARAMS, 0, 0, 0, "");
            // The raw reply is logged before parsing, so a malformed reply can be inspected in the
            // log.
            Log.d(TAG, "UNFGetOverscanParams: jsonData=" + jsonData);
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON unf_json = pj.getJsonObj(jsonData);
            return unf_json.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // On a RemoteException this returns a fresh all-zero array of length four instead of null,
        // unlike UNFGetColorTempPara.
        return new int[4];
    }

    /**
     * 设置过扫描开关状态
     *
     * @param value - true：开启， false：关闭
     */
    public boolean UNFSetOverscanEnable(boolean value) {
        try {
            // The overscan enable flag goes in the first slot as 1 or 0.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETOVERSCANENABLE, value ? 1 : 0,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取过扫描开关状态
     *
     * @return - true：开启， false：关闭
     */
    public boolean UNFGetOverscanEnable() {
        try {
            // Reads the overscan switch; false also covers a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETOVERSCANENABLE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置自定义缩放大小
     *
     * @param size - 缩放大小
     */
    public boolean UNFSetCustomZoomSize(int size) {
        try {
            // The zoom size is forwarded as is in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCUSTOMZOOMSIZE, size,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自定义缩放大小
     */
    public int UNFGetCustomZoomSize() {
        try {
            // Reads the custom zoom size.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCUSTOMZOOMSIZE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to 0 on a RemoteException.
        return 0;
    }

    /**
     * 设置自定义水平缩放大小
     *
     * @param size - 水平缩放大小
     */
    public boolean UNFSetCustomHorZoomSize(int size) {
        try {
            // Horizontal zoom size, sent under its own function ID.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCUSTOMHORZOOMSIZE, size,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自定义水平缩放大小
     */
    public int UNFGetCustomHorZoomSize() {
        try {
            // Reads the horizontal zoom size, with 0 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCUSTOMHORZOOMSIZE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置自定义垂直缩放大小
     *
     * @param size - 垂直缩放大小
     */
    public boolean UNFSetCustomVerZoomSize(int size) {
        try {
            // Vertical zoom size, sent under its own function ID.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCUSTOMVERZOOMSIZE, size,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自定义垂直缩放大小
     */
    public int UNFGetCustomVerZoomSize() {
        try {
            // Reads the vertical zoom size, with 0 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCUSTOMVERZOOMSIZE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 自定义水平位置
     *
     * @param position - 自定义水平位置
     */
    public boolean UNFSetCustomHorPosition(int position) {
        try {
            // The horizontal position is forwarded unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCUSTOMHORPOSITION, position,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自定义水平位置
     */
    public int UNFGetCustomHorPosition() {
        try {
            // Reads the horizontal position through executeFunc_I.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCUSTOMHORPOSITION, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is 50, not INT_DEF, so a failed read looks like an ordinary position value.
        return 50;
    }

    /**
     * 自定义垂直位置
     *
     * @param position - 自定义垂直位置
     */
    public boolean UNFSetCustomVerPosition(int position) {
        try {
            // The vertical position is forwarded unchanged.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETCUSTOMVERPOSITION, position,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自定义垂直位置
     */
    public int UNFGetCustomVerPosition() {
        try {
            // Reads the vertical position, which shares the 50 fallback with the horizontal
            // getter.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETCUSTOMVERPOSITION, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 50;
    }

    /**
     * 设置水平显示屏数量
     *
     * @param num - 水平显示屏数量
     */
    public boolean UNFSetTilingHorMonitorNum(int num) {
        try {
            // Sets how many monitors are tiled horizontally.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGHORMONITORNUM, num,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取水平显示屏数量
     */
    public int UNFGetTilingHorMonitorNum() {
        try {
            // Reads the horizontal monitor count.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGHORMONITORNUM, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns 1 when the call throws, the same fallback as the other tiling getters.
        return 1;
    }

    /**
     * 设置垂直显示屏数量
     *
     * @param num - 垂直显示屏数量
     */
    public boolean UNFSetTilingVerMonitorNum(int num) {
        try {
            // Sets how many monitors are tiled vertically.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGVERMONITORNUM, num,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取垂直显示屏数量
     */
    public int UNFGetTilingVerMonitorNum() {
        try {
            // Reads the vertical monitor count, with 1 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGVERMONITORNUM, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 设置当前显示屏索引号
     *
     * @param pos - 显示屏索引号
     */
    public boolean UNFSetTilingCurPos(int pos) {
        try {
            // The index is forwarded unchecked against the configured horizontal and vertical
            // counts.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGCURPOS, pos,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前显示屏索引号
     */
    public int UNFGetTilingCurPos() {
        try {
            // Reads the current monitor index, with 1 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGCURPOS, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 设置拼接画面补偿上边框的值
     *
     * @param pixelTop - 上边框
     */
    public boolean UNFSetTilingFrameCompTop(int pixelTop) {
        try {
            // The top compensation in pixels goes in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGFRAMECOMPTOP, pixelTop,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取设置拼接画面补偿上边框的值
     */
    public int UNFGetTilingFrameCompTop() {
        try {
            // Reads the top compensation, with 1 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGFRAMECOMPTOP, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 设置拼接画面补偿下边框的值
     *
     * @param pixelBottom - 下边框
     */
    public boolean UNFSetTilingFrameCompBottom(int pixelBottom) {
        try {
            // The bottom compensation is forwarded in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGFRAMECOMPBOTTOM, pixelBottom,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取拼接画面补偿下边框的值
     */
    public int UNFGetTilingFrameCompBottom() {
        try {
            // Reads the bottom compensation, with 1 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGFRAMECOMPBOTTOM, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 设置拼接画面补偿左边框的值
     *
     * @param pixelLeft - 左边框
     */
    public boolean UNFSetTilingFrameCompLeft(int pixelLeft) {
        try {
            // The left compensation is forwarded in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGFRAMECOMPLEFT, pixelLeft,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取拼接画面补偿左边框的值
     */
    public int UNFGetTilingFrameCompLeft() {
        try {
            // Reads the left compensation, with 1 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGFRAMECOMPLEFT, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 设置拼接画面补偿右边框的值
     *
     * @param pixelRight - 右边框
     */
    public boolean UNFSetTilingFrameCompRight(int pixelRight) {
        try {
            // The right compensation is forwarded in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGFRAMECOMPRIGHT, pixelRight,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取拼接画面补偿右边框的值
     */
    public int UNFGetTilingFrameCompRight() {
        try {
            // Reads the right compensation, with 1 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGFRAMECOMPRIGHT, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 设置多屏拼接画面补偿是否开启
     *
     * @param enabled - true: 开启拼接画面补偿
     */
    public boolean UNFSetTilingFrameCompEnable(boolean enabled) {
        try {
            // Turns frame compensation on or off as 1 or 0, separately from the main tiling switch
            // below.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGFRAMECOMPENABLE, enabled ? 1 : 0,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取多屏拼接画面补偿是否开启
     *
     * @return - true: 拼接补偿已经开启
     */
    public boolean UNFGetTilingFrameCompEnable() {
        try {
            // Reads the compensation switch; false also covers a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETTILINGFRAMECOMPENABLE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置多屏拼接开关
     *
     * @param enabled - true: 开启拼接
     */
    public boolean UNFSetTilingEnable(boolean enabled) {
        try {
            // The main tiling switch, encoded as 1 or 0.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGENABLE, enabled ? 1 : 0,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取多屏拼接开关状态
     *
     * @return - true: 拼接已经开启
     */
    public boolean UNFGetTilingEnable() {
        try {
            // Reads the tiling switch; false also covers a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_GETTILINGENABLE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取多屏开机复位延时
     */
    public int UNFGetTilingBootDelay() {
        try {
            // Reads the boot delay, with 0 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGBOOTDELAY, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置多屏开机复位延时
     *
     * @param delay - 设置延时
     */
    public boolean UNFSetTilingBootDelay(int delay) {
        try {
            // The delay value is forwarded in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGBOOTDELAY, delay,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取多屏开机复位延时模式
     */
    public int UNFGetTilingBootDelayMode() {
        try {
            // Reads the boot delay mode, with 0 as the fallback.
            return API.getInstance().getFuncAPI().executeFunc_I(
                    UNF_ID.FUNC_ID_I_PICTURE_GETTILINGBOOTDELAYMODE, UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置多屏开机复位延时模式
     *
     * @param mode - 多屏开机复位延时模式
     */
    public boolean UNFSetTilingBootDelayMode(int mode) {
        try {
            // The mode value goes in the first int slot, as with the other tiling setters.
            return API.getInstance().getFuncAPI().executeFunc_B(
                    UNF_ID.FUNC_ID_B_PICTURE_SETTILINGBOOTDELAYMODE,
                    mode, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
