/*
 * Adapts hall-sensor notifications to a simpler callback. A subclass of IUNFHallNotifyListener
 * implements onHallChanged, and the helper methods register or remove that instance on the object
 * returned by UNFHall.getInstance().
 */
package com.talrarex.sdk3.sensor.hallSensor;

import com.talrarex.unf.sensor.hallsensor.UNFHall;
import com.talrarex.unf.sensor.hallsensor.UNFHallNotifyListener;

/**
 * 霍尔操作项
 */
public class HallSensorHelper {

    /**
     * 霍尔通知回调相关接口
     */
    public static abstract class IUNFHallNotifyListener implements UNFHallNotifyListener {

        @Override
        public void UNFOnHallChanged(int iData) {
            // No filtering or conversion happens here; each UNFOnHallChanged call reaches
            // onHallChanged with the same int.
            onHallChanged(iData);
        }

        public abstract void onHallChanged(int iData);
    }

    /**
     * 注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void registerNotifyListener(IUNFHallNotifyListener listener) {
        UNFHall.getInstance().UNFRegisterUNFHallNotifyListener(listener);
    }

    /**
     * 取消注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void unregisterNotifyListener(IUNFHallNotifyListener listener) {
        UNFHall.getInstance().UNFUnregisterUNFHallNotifyListener(listener);
    }

}
