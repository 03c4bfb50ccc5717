/*
 * Adapts presence-sensor notifications to a simpler callback. A subclass of
 * IPresenceNotifyListener implements OnPresenceChanged, and the helper methods register or remove
 * that instance on the object returned by UNFPresence.getInstance().
 */
package com.talrarex.sdk3.sensor.presence;

import com.talrarex.unf.sensor.presencesensor.UNFPresence;
import com.talrarex.unf.sensor.presencesensor.UNFPresenceNotifyListener;

/**
 * 存在传感器操作辅助类
 */
public class PresenceSensorHelper {

    /**
     * 存在传感器通知回调相关接口
     */
    public static abstract class IPresenceNotifyListener implements UNFPresenceNotifyListener {

        @Override
        public void UNFOnPresenceChanged(int iData) {
            // Every value is forwarded as-is; no filtering of repeated or unchanged readings is
            // done here.
            OnPresenceChanged(iData);
        }

        public abstract void OnPresenceChanged(int iData);
    }

    /**
     * 注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void registerNotifyListener(IPresenceNotifyListener listener) {
        UNFPresence.getInstance().UNFRegisterUNFPresenceNotifyListener(listener);
    }

    /**
     * 取消注册 监听对象
     *
     * @param listener - 监听对象
     */
    public void unregisterNotifyListener(IPresenceNotifyListener listener) {
        UNFPresence.getInstance().UNFUnregisterUNFPresenceNotifyListener(listener);
    }

}
