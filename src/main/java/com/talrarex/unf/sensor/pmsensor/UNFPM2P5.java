/*
 * Passes PM2.5 sensor values from the middleware to app listeners through a lazily created
 * singleton. The constructor registers a Binder stub for the PM2.5 callback ID, and the stub hands
 * param1 to each listener.
 */
package com.talrarex.unf.sensor.pmsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFPM2P5 {
	private static final String TAG = "XBH-SDK-" + UNFPM2P5.class.getSimpleName();
    private static volatile UNFPM2P5 instance = null;

    protected List<UNFPM2P5NotifyListener> mPM2P5NotifyListener = new ArrayList<>();
    
    protected UNFPM2P5(){
    	IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
			@Override
			public void notifyMessage(int msgID, int param1, int param2, int param3,  List<String> arg4) {
				switch (msgID) {
				case UNF_CB_ID.CALLBACK_DEVICE_PM2P5_SENSOR_VALUE:
					synchronized(mPM2P5NotifyListener) {
						// The loop walks the live list, not a copy. Other threads block on the
						// lock until it ends, but a listener must not register or unregister from
						// within its own callback.
						for (UNFPM2P5NotifyListener l : mPM2P5NotifyListener) {
							l.UNFOnPM2P5Changed(param1);
						}
					}
					break;
				}
			}
    	};
    	// On RemoteException the instance is still created, but it receives no callbacks.
    	try {
			API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_PM2P5_SENSOR_VALUE, mIXBHMessageListener);
    	} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    public static UNFPM2P5 getInstance() {
        if (instance == null) {
            synchronized (UNFPM2P5.class) {
                if (instance == null) {
                	if (API.isApiInit) {
                		instance = new UNFPM2P5();
                	} else {
                		instance = UNFAdapterManager.getUNFPM2P5Aidl();
                	}
                }
            }
        }
        return instance;
    }
    public void UNFRegisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener unfPM2P5NotifyListener) {
    	synchronized (mPM2P5NotifyListener) {
    		// The remove then add keeps one entry per listener, with a re-registered listener
    		// moved last.
    		mPM2P5NotifyListener.remove(unfPM2P5NotifyListener);
    		mPM2P5NotifyListener.add(unfPM2P5NotifyListener);
    	}
    }
    
    public void UNFUnregisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener unfPM2P5NotifyListener) {
    	synchronized (mPM2P5NotifyListener) {
    		mPM2P5NotifyListener.remove(unfPM2P5NotifyListener);
    	}
    }
    
}
