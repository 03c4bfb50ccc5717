/*
 * Wraps device-level controls (I2C, GPIO, panel TCON power, light sensor, serial port, UART data)
 * as remote function calls. Each method passes a UNF_ID function code, up to three int arguments
 * and an optional JSON string to API.getInstance().getFuncAPI(), using executeFunc_B,
 * executeFunc_S or executeFunc_I depending on the result type. Array payloads are packed with
 * PlatformJsonUtil, and string replies are parsed back through the same helper into UNF_JSON.
 * Every method catches RemoteException, prints it, and returns a fallback value (false, null or
 * -1). Callers obtain the shared instance through getInstance.
 */
package com.talrarex.unf.Device;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

public class UNFDevice {
    /**
     * Shared instance, chosen once. It is volatile so the double-checked locking in getInstance
     * never hands another thread a partly published reference.
     */
    private volatile static UNFDevice m_NativeDev;

    /**
     * Protected, so code outside the package or its subclasses must go through getInstance.
     */
    protected UNFDevice() {

    }

    /**
     * API.isApiInit is read only on the first successful creation, so later changes to the flag do
     * not swap the instance. If getUNFDeviceAidl returns null, the field stays null and the next
     * call tries again.
     */
    public static UNFDevice getInstance() {
        if (m_NativeDev == null) {
            synchronized (UNFDevice.class) {
                if (m_NativeDev == null) {
                    if (API.isApiInit) {
                        m_NativeDev = new UNFDevice();
                    } else {
                        m_NativeDev = UNFAdapterManager.getUNFDeviceAidl();
                    }
                }
            }
        }
        return m_NativeDev;
    }

    /**
     * 控制UNF-SDK I2C SetData 功能
     *
     * @param hDevIndex 设备句柄
     * @param regAddr   I2C寄存器地址
     * @param data      行为数据
     * @return 执行结果
     */
    public boolean UNFSetI2CData(int hDevIndex, int[] regAddr, int[] data) {
        try {
            // The order of the put calls (handle as long, register addresses, then data bytes)
            // fixes the payload layout. The handle travels inside the JSON, which is why all three
            // int arguments are 0.
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putLong(hDevIndex);
            platformJsonUtil.putInt(regAddr);
            byte[] txtdata = new byte[data.length];
            // The narrowing cast keeps only the low 8 bits, so 300 (0x12C) is sent as 44 (0x2C)
            // and 255 is sent as -1. A null data array throws NullPointerException, which is not
            // caught here.
            for (int i = 0; i < data.length; i++) {
                txtdata[i] = (byte) data[i];
            }
            platformJsonUtil.putByte(txtdata);
            String data_json = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETI2CDATA, 0, 0, 0, data_json);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK I2C GetData 功能
     *
     * @param hDevIndex I2C句柄
     * @param regAddr   寄存器地址
     * @param length    获取长度
     * @return i2c数据 结果解析为空时返回 int[]{0}，远程调用异常返回 null
     */
    public int[] UNFGetI2CData(int hDevIndex, int[] regAddr, int length) {
        // Returned when the reply cannot be parsed, so callers can tell a parse failure from a
        // remote failure (null).
        int[] ret = new int[]{0};
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putLong(hDevIndex);
            platformJsonUtil.putInt(regAddr);
            // The length is narrowed to a byte, so values above 127 wrap, for example 200 becomes
            // -56.
            platformJsonUtil.putByte((byte) length);
            String data_json = platformJsonUtil.getJsonString();

            String resultJSon = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DEVICE_GETI2CDATA, 0,
                    0, 0, data_json);
            // Clears the request data still held by this util before the same object is reused to
            // parse the reply.
            platformJsonUtil.cleanJsonData();
            UNF_JSON unf_json = platformJsonUtil.getJsonObj(resultJSon);
            if (unf_json == null) {
                return ret;
            }

            return unf_json.paramsInt;

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException.
        return null;
    }

    /**
     * 控制UNF-SDK GPIO SetData 功能
     *
     * @param hDevIndex GPIO句柄
     * @param status    行为数据
     * @return 执行结果
     */
    public boolean UNFSetGpioData(int hDevIndex, boolean status) {
        try {
            // The boolean is encoded as 1 or 0 in the second int argument. No JSON payload is
            // sent.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETGPIOATA,
                    hDevIndex, status ? 1 : 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK GPIO GetData 功能
     *
     * @param hDevIndex GPIO句柄
     * @return 状态
     */
    public boolean UNFGetGpioData(int hDevIndex) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETGPIOATA,
                    hDevIndex, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK GPIO GetInputData 功能
     *
     * @param hDevIndex GPIO句柄
     * @return 状态
     */
    public boolean UNFGetGpioInputData(int hDevIndex) {
        try {
            // Unlike the other GPIO calls, the unused slots are filled with the UNF_ID defaults
            // rather than 0 and null.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETGPIOINPUTDATA,
                    hDevIndex, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK getPanelTconPower 功能
     */
    public boolean UNFGetPanelTconPower() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_GETTCONPWR,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK setPanelTconPower 功能
     */
    public boolean UNFSetPanelTconPower(boolean fbGpioSwitch) {
        try {
            // The switch is passed as 1 or 0 in the first int argument.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_SETTCONPWR,
                    fbGpioSwitch ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK isLightSensorOk 功能
     */
    public boolean UNFIsLightSensorOk() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_ISLIGHTSENSOROK,
                    0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK isSupport 功能
     */
    public boolean UNFIsSupport(int hDevIndex) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DEVICE_ISSUPPORT,
                    hDevIndex, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK Uart Open 功能
     *
     * @param hDevIndex UART句柄
     * @param param     行为参数 1 波特率
     * @return 执行结果
     */
    public boolean UNFOpenSerialPoart(int hDevIndex, int param) {
        try {
            // The extra parameter (the baud rate, per the doc comment) goes in the second int
            // argument next to the handle.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_OPENSERIALPORT, hDevIndex,
                    param, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK Uart Close 功能
     *
     * @param hDevIndex UART句柄
     * @return 执行结果
     */
    public boolean UNFCloseSerialPoart(int hDevIndex) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_CLOSESERIALPORT, hDevIndex,
                    0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 控制UNF-SDK Uart RecvData 功能
     *
     * @param hDevIndex UART句柄
     * @return UART Data 结果解析为空时返回 byte[]{0}，远程调用异常返回 null
     */
    public byte[] UNFGetUartData(int hDevIndex) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            // Here the handle is a plain int argument, not part of a JSON payload as in the I2C
            // calls.
            String resultJSon = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_READUARTDATA, hDevIndex, 0, 0, null);
            platformJsonUtil.cleanJsonData();
            UNF_JSON unf_json = platformJsonUtil.getJsonObj(resultJSon);
            if (unf_json == null) {
                // A fresh one-element array signals an unparseable reply. Null is reserved for
                // RemoteException.
                return new byte[]{0};
            }
            return unf_json.paramsByte;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 控制UNF-SDK Uart SendData 功能
     *
     * @param hDevIndex UART句柄
     * @param sendData  行为数据
     * @return 执行结果
     */
    public boolean UNFSendUartData(int hDevIndex, byte[] sendData) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            // Copies element by element into a new array, so the payload does not share storage
            // with the caller's array. A null sendData throws an uncaught NullPointerException.
            byte[] txtdata = new byte[sendData.length];
            for (int i = 0; i < sendData.length; i++) {
                txtdata[i] = sendData[i];
            }
            platformJsonUtil.putByte(txtdata);
            String data_json = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SENDMSGBYUART, hDevIndex, 0, 0, data_json);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 控制UNF-SDK getGpioInfo 功能
     *
     * @param hDevIndex 设备句柄
     * @return status 执行状态 执行错误 返回 -1
     */
    public int UNFGetGpioInfo(int hDevIndex) {
        try {
            // The remote integer is returned unchanged, so a -1 coming back from the remote side
            // looks the same as the RemoteException fallback below.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_DEVICE_GETGPIOINFO,
                    hDevIndex, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
