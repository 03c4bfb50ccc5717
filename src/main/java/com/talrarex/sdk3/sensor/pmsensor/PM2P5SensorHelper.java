/*
 * Adapts PM2.5 notifications to a simpler callback and also offers an on-demand read. A subclass
 * of IUNFPM2P5NotifyListener implements onPM2P5Changed and is registered with or removed from the
 * object returned by UNFPM2P5.getInstance(). getPm2p5UartValue instead asks UNFSystem for the
 * current value rather than waiting for a notification.
 */
package com.talrarex.sdk3.sensor.pmsensor;

import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5NotifyListener;

/**
 * PM2.5传感器操作辅助类
 */
public class PM2P5SensorHelper {

    /**
     * PM2.5 通知回调相关接口
     */
    public static abstract class IUNFPM2P5NotifyListener implements UNFPM2P5NotifyListener {

        @Override
        public void UNFOnPM2P5Changed(int iData) {
            onPM2P5Changed(iData);
        }

        public abstract void onPM2P5Changed(int iData);
    }

    /**
     * 注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void registerNotifyListener(IUNFPM2P5NotifyListener listener) {
        UNFPM2P5.getInstance().UNFRegisterUNFPM2P5NotifyListener(listener);
    }


    /**
     * 取消注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void unregisterNotifyListener(IUNFPM2P5NotifyListener listener) {
        UNFPM2P5.getInstance().UNFUnregisterUNFPM2P5NotifyListener(listener);
    }

    /**
     * 获取uart pm2.5传感器的值
     *
     * @return uart pm2.5 传感器的值
     */
    public int getPm2p5UartValue() {
        // Returns whatever UNFSystem reports, with no caching or range check in this class.
        return UNFSystem.getInstance().UNFGetUartPm2p5SensorValue();
    }

}
