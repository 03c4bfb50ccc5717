/*
 * Exposes hardware access (I2C registers, GPIO pins, panel power, a light-sensor check, serial
 * ports and an interface-support query) by forwarding each call to the UNFDevice singleton. Only
 * the serial-port methods hold logic: each validates its arguments, then maps one of three
 * accepted device paths to a numeric port index before calling down, returning false or null for
 * anything else. The class keeps no state, and nothing here enforces opening a port before sending
 * or receiving on it.
 */
package com.talrarex.sdk3.Device;

import com.talrarex.unf.Device.UNFDevice;

public class DeviceHelper {
    /**
     * 往sensor bus写入数据
     * @param devAddr sensor bus的地址
     * @param regAddr 要写入的寄存器的地址
     * @param value 要写入的值
     */
    public void setI2CData(int devAddr, int[] regAddr, int[] value)
    {
        // Both arrays go down unchecked: nothing here compares their lengths or rejects null, and
        // the void return gives the caller no success signal.
        UNFDevice.getInstance().UNFSetI2CData(devAddr,regAddr,value);
    }
    /**
     * 从sensor bus读取数据
     * @param devAddr sensor bus的设备地址
     * @param regAddr 要读取的寄存器的地址
     * @param intcount 读取寄存器的个数
     * @return value 返回真实值
     */
    public int[] getI2CData(int devAddr, int[] regAddr,int intcount)
    {
        // intcount is passed alongside regAddr as given; this layer does not check it against the
        // array's length.
        return UNFDevice.getInstance().UNFGetI2CData(devAddr,regAddr,intcount);
    }
    /**
     *@Description：设置GPIO状态
     *@Param：gpio 需要设置的gpio
     *@return：
     */
    public void setGpioData(int gpio, boolean value)
    {
        UNFDevice.getInstance().UNFSetGpioData(gpio,value);
    }

    /**
     *@Description：获取GPIO状态
     *@Param：gpio 需要获取GPIO的编号
     *@return：返回GPIO编号对应的引脚GPIO的状态
     */
    public boolean getGpioData(int gpio)
    {
        return UNFDevice.getInstance().UNFGetGpioData(gpio);
    }
    /**
     *@Description：获取面板供电状态
     */
    public boolean getPanelTconPower()
    {
        return UNFDevice.getInstance().UNFGetPanelTconPower();
    }
    /**
     *@Description：设置面板供电
     *@Param：isOpen true 打开， false 关闭
     *@return：null
     */
    public void setPanelTconPower(boolean isOpen)
    {
        UNFDevice.getInstance().UNFSetPanelTconPower(isOpen);
    }

    /**
     *@Description：光感ok
     */
    public boolean isLightSensorOk()
    {
        return UNFDevice.getInstance().UNFIsLightSensorOk();
    }

    /**
     *@Description：打开串口
     *@Param：serialport 串口路径，baudrate 波特率
     *@return：true 成功 ，false 失败
     */
    public boolean openSerialPort(String serialport,int baudrate)
    {
        // A null or empty path, or a baud rate of zero or below, returns false without reaching
        // UNFDevice.
        if(serialport == null || serialport.isEmpty() || baudrate <= 0)
        {
            return false;
        }
        // Paths match exactly and case-sensitively through String.equals, and the index sent down
        // is not always the digit in the path: /dev/ttyS0 becomes 0 and /dev/ttyS3 becomes 3, but
        // /dev/ttyACM1 becomes 2.
        if(serialport.equals("/dev/ttyS0")) // rs232
        {
            return UNFDevice.getInstance().UNFOpenSerialPoart(0, baudrate);
        }else if(serialport.equals("/dev/ttyS3")) //ir
        {
            return UNFDevice.getInstance().UNFOpenSerialPoart(3, baudrate);
        }else if(serialport.equals("/dev/ttyACM1")) //touch
        {
            return UNFDevice.getInstance().UNFOpenSerialPoart(2, baudrate);
        }else {
            // Any other path, including a differently cased or trailing-slash variant, returns
            // false.
            return false;
        }
    }

    /**
     *@Description：关闭串口
     *@Param：
     *@return：
     */
    public boolean closeSerialPort(String serialport )
    {
        if(serialport == null || serialport.isEmpty())
        {
            return false;
        }
        // Uses the same path-to-index table as openSerialPort; a change to that table has to be
        // repeated in all four serial methods.
        if(serialport.equals("/dev/ttyS0")) // rs232
        {
            return UNFDevice.getInstance().UNFCloseSerialPoart(0);
        }else if(serialport.equals("/dev/ttyS3")) //ir
        {
            return UNFDevice.getInstance().UNFCloseSerialPoart(3);
        }else if(serialport.equals("/dev/ttyACM1")) //touch
        {
            return UNFDevice.getInstance().UNFCloseSerialPoart(2);
        }else {
            return false;
        }
    }

    /**
     *@Description：往串口发送命令
     *@Param：
     *@return：
     */
    public boolean sendMsgBySerialPort(String serialport, byte[] data)
    {
        // Only a null buffer is rejected; an empty array still passes through to UNFSendUartData.
        if(serialport == null || serialport.isEmpty() || data == null)
        {
            return false;
        }
        if(serialport.equals("/dev/ttyS0")) // rs232
        {
            return UNFDevice.getInstance().UNFSendUartData(0,data);
        }else if(serialport.equals("/dev/ttyS3")) //ir
        {
            return UNFDevice.getInstance().UNFSendUartData(3, data);
        }else if(serialport.equals("/dev/ttyACM1")) //touch
        {
            return UNFDevice.getInstance().UNFSendUartData(2, data);
        }else {
            return false;
        }
    }

    /**
     *@Description：接收串口命令消息
     *@Param：
     *@return：
     */
    public byte[] receiveMsgFromSerialPort( String serialport)
    {
        // A null path, an empty path and an unrecognised path all return null, so callers get no
        // separate error for each case.
        if(serialport == null || serialport.isEmpty())
        {
            return null;
        }
        if(serialport.equals("/dev/ttyS0")) // rs232
        {
            return UNFDevice.getInstance().UNFGetUartData(0);
        }else if(serialport.equals("/dev/ttyS3")) //ir
        {
            return UNFDevice.getInstance().UNFGetUartData(3);
        }else if(serialport.equals("/dev/ttyACM1")) //touch
        {
            return UNFDevice.getInstance().UNFGetUartData(2);
        }else {
            return null;
        }
    }

    /**
     *@Description：检测设备
     *@Param：device
     *@return：
     */
    public boolean isSupport(EnumDeviceHardwareInterface device) {
        // The enum's ordinal is the value sent, so reordering or inserting constants in
        // EnumDeviceHardwareInterface changes which interface is queried.
        return UNFDevice.getInstance().UNFIsSupport(device.ordinal());
    }




}
