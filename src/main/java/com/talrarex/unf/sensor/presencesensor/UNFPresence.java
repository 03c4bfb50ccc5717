/*
 * Passes presence sensor values from the middleware to app listeners and can query the sensor
 * status on demand. The object is a lazily created singleton, and its constructor registers a
 * Binder stub for the presence callback ID. The stub hands param1 to each listener, iterating over
 * a copy of the list taken under its lock.
 */
package com.talrarex.unf.sensor.presencesensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFPresence {
	private static final String TAG = "XBH-SDK-" + UNFPresence.class.getSimpleName();
    private static volatile UNFPresence instance = null;

    protected List<UNFPresenceNotifyListener> mPresenceNotifyListener = new ArrayList<>();
    
    protected UNFPresence(){
    	IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
			@Override
			public void notifyMessage(int msgID, int param1, int param2, int param3,  List<String> arg4) {
				switch (msgID) {
				case UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE:
					synchronized(mPresenceNotifyListener) {
						for (UNFPresenceNotifyListener l : new ArrayList<>(mPresenceNotifyListener)) {
							l.UNFOnPresenceChanged(param1);
						}
					}
					break;
				}
			}
    	};
    	try {
			// If this throws, the error is only printed and the instance still exists without
			// callbacks.
			API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_PRESENCE_SENSOR_VALUE, mIXBHMessageListener);
    	} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    public static UNFPresence getInstance() {
        if (instance == null) {
            synchronized (UNFPresence.class) {
                if (instance == null) {
                	// With API initialised the object is built here; otherwise UNFAdapterManager
                	// supplies it.
                	if (API.isApiInit) {
                		instance = new UNFPresence();
					} else {
                		instance = UNFAdapterManager.getUNFPresenceAidl();
					}
                }
            }
        }
        return instance;
    }
    public void UNFRegisterUNFPresenceNotifyListener(UNFPresenceNotifyListener unfPresenceNotifyListener) {
    	synchronized (mPresenceNotifyListener) {
    		// Re-registering moves the listener to the end instead of adding a duplicate.
    		mPresenceNotifyListener.remove(unfPresenceNotifyListener);
    		mPresenceNotifyListener.add(unfPresenceNotifyListener);
    	}
    }
    
    public void UNFUnregisterUNFPresenceNotifyListener(UNFPresenceNotifyListener unfPresenceNotifyListener) {
    	synchronized (mPresenceNotifyListener) {
    		mPresenceNotifyListener.remove(unfPresenceNotifyListener);
    	}
    }
    public boolean UNFGetPresenceSensorStatus() {
		boolean bStatus = false;
		try {
			// The three int arguments and the string argument are the UNF_ID defaults, and the
			// call returns the boolean result of the function ID.
			bStatus = API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_GETMOTIONSENSORSTATUS,
					UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// A RemoteException leaves bStatus false, so false can mean either sensor off or a failed
		// call.
		return bStatus;
	}
    
}
