/*
 * Adapts temperature-change notifications to a simpler callback. A subclass of ITempNotifyListener
 * implements OnTempChanged, and the two helper methods hand that instance to the object returned
 * by UNFTemperature.getInstance() for registration or removal.
 */
package com.talrarex.sdk3.sensor.Tempsensor;

import com.talrarex.unf.sensor.tempsensor.UNFTempNotifyListener;
import com.talrarex.unf.sensor.tempsensor.UNFTemperature;

/**
 * 温度传感器操作持
 */
public class TemperatureHelper {

    /**
     * 温度通知回调相关接口
     */
    public static abstract class ITempNotifyListener implements UNFTempNotifyListener {

        @Override
        public void UNFOnTempChanged(int iData) {
            // Passes the value through unchanged, so subclasses see exactly the int the underlying
            // notifier delivered.
            OnTempChanged(iData);
        }

        public abstract void OnTempChanged(int iData);
    }

    /**
     * 注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void registerNotifyListener(ITempNotifyListener listener) {
        UNFTemperature.getInstance().UNFRegisterUNFTempNotifyListener(listener);
    }

    /**
     * 取消注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void unregisterNotifyListener(ITempNotifyListener listener) {
        UNFTemperature.getInstance().UNFUnregisterUNFTempNotifyListener(listener);
    }
}
