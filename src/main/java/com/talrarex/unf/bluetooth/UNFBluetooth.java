/*
 * Exposes Bluetooth operations through one lazily created singleton, and each method makes one
 * call through API.getInstance().getFuncAPI(), using executeFunc_B or executeFunc_S depending on
 * the result type. Unused int slots are filled with 0 and the unused string slot with null, rather
 * than the UNF_ID defaults used by the system-UI class. Device addresses and names travel in the
 * string slot, while modes and switches go in the first int slot. Several methods discard the
 * call's result and return void. A RemoteException is printed and becomes false or an empty
 * string.
 */
package com.talrarex.unf.bluetooth;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

/**
 * 蓝牙功能类
 */
public class UNFBluetooth {
    private static final String TAG = "UNFBluetooth";

    /**
     * Same volatile, double-checked singleton as the system-UI class; the source is chosen only by
     * the call that creates the instance.
     */
    private static volatile UNFBluetooth instance = null;

    protected UNFBluetooth() {
    }

    public static UNFBluetooth getInstance() {
        if (instance == null) {
            synchronized (UNFBluetooth.class) {
                if (instance == null) {
                    // With API.isApiInit set, a local instance is created. Otherwise
                    // UNFAdapterManager.getUNFBluetoothAidl() supplies it, and if that returns
                    // null the field stays null so the next call tries again.
                    if (API.isApiInit) {
                        instance = new UNFBluetooth();
                    } else {
                        // aidl
                        instance = UNFAdapterManager.getUNFBluetoothAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 打开蓝牙实例
     */
    public void openProfileProxy() {
        try {
            // The boolean result is discarded, so the caller cannot learn whether the call
            // succeeded; closeProfileProxy below works the same way.
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_OPEN_PROFILE_PROXY, 0, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 关闭蓝牙实例
     */
    public void closeProfileProxy() {
        try {
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_CLOSE_PROFILE_PROXY, 0, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 是否支持蓝牙
     *
     * @return true 是否支持蓝牙
     */
    public boolean isSupportBluetooth() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_IS_SUPPORT_BLUETOOTH, 0, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 获取蓝牙名字
     *
     * @return 蓝牙名字
     */
    public String getBluetoothName() {
        try {
            // The string from executeFunc_S is returned as is; an empty string from this method
            // means a RemoteException occurred.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_BLUETOOTH_GET_BLUETOOTH_NAME, 0, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * 设置蓝牙名字
     *
     * @param name 蓝牙名字
     */
    public boolean setBluetoothName(String name) {
        try {
            // The new name goes in the string slot, and all three int slots are 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_SET_BLUETOOTH_NAME, 0, 0, 0, name);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 蓝牙是否打开
     *
     * @return true 是否打开
     */
    public boolean isEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_IS_ENABLE, 0, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 打开或关闭蓝牙
     *
     * @param enable true：打开 ，false：关闭
     *
     * @return 是否操作成功
     */
    public boolean setEnable(boolean enable) {
        try {
            // enable is sent as 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_SET_ENABLE, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 设置扫描模式
     *
     * @param mode 模式
     */
    public void setScanMode(int mode) {
        try {
            // mode is passed through unchecked in the first int slot, and the result is discarded.
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_SET_SCANMODE, mode, 0, 0, null);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 发起一次配对
     *
     * @param address 蓝牙地址
     */
    public void startPair(String address) {
        try {
            // address travels in the string slot. startPair, cancelPair and connect all discard
            // the result, while disconnect and the two connection checks return it.
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_START_PAIR, 0, 0, 0, address);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 取消配对
     *
     * @param address 地址
     */
    public void cancelPair(String address) {
        try {
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_CANCEL_PAIR, 0, 0, 0, address);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 连接
     *
     * @param address 蓝牙地址
     */
    public void connect(String address) {
        try {
            API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_CONNECT, 0, 0, 0, address);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 取消连接
     *
     * @param address 蓝牙地址
     *
     * @return true: 操作成功 ，false: 操作失败
     */
    public boolean disconnect(String address) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_DISCONNECT, 0, 0, 0, address);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 是否连接
     *
     * @param address 蓝牙地址
     *
     * @return 是否连接
     */
    public boolean isConnect(String address) {
        try {
            // false covers both a device that is not connected and a RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_BLUETOOTH_ISCONNECT, 0, 0, 0, address);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 耳机是否连接
     *
     * @param address 蓝牙地址
     *
     * @return 是否连接
     */
    public boolean isHeadSetConnected(String address) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_IS_HEADSET_CONNECTED, 0, 0, 0, address);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
