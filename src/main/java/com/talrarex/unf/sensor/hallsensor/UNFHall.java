/*
 * Turns hall sensor callbacks from the platform middleware into calls on app listeners through a
 * lazily created singleton. The constructor builds a Binder listener stub and registers it with
 * API, and each incoming msgID picks which of the two listener lists is walked. The register
 * methods and dispatch lock the same list object.
 */
package com.talrarex.unf.sensor.hallsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFHall {
	private static final String TAG = "XBH-SDK-" + UNFHall.class.getSimpleName();
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built object from
     * another thread.
     */
    private static volatile UNFHall instance = null;

    protected List<UNFHallNotifyListener> mHallNotifyListener = new ArrayList<>();
    protected List<UNFHallDetectListener> mHallDetectListeners = new ArrayList<>();
    
    protected UNFHall(){
    	IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
			@Override
			public void notifyMessage(int msgID, int param1, int param2, int param3,  List<String> arg4) {
				switch (msgID) {
				case UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE:
					// Dispatch holds the list lock, so a listener that registers or unregisters
					// from another thread waits until the loop ends; the loop runs over a copy,
					// so the same thread can change the list without breaking it.
					synchronized(mHallNotifyListener) {
						for (UNFHallNotifyListener l : new ArrayList<>(mHallNotifyListener)) {
							l.UNFOnHallChanged(param1);
						}
					}
					break;
				case UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_DETECT:					
					synchronized(mHallDetectListeners) {
						for(UNFHallDetectListener l : new ArrayList<>(mHallDetectListeners)) {
							// param2 becomes true only when it equals 1; any other value gives
							// false. The lock and copy work as in the sampling case above.
							l.UNFOnHallChanged(param1, param2 == 1 ? true : false);
						}
					}
					break;
				}
			}
    	};
    	// A RemoteException is only printed, so the object is still built and returned, but its
    	// stub stays unregistered.
    	try {
			API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_DEVICE_HALL_SENSOR_VALUE, mIXBHMessageListener);
    	} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    public static UNFHall getInstance() {
        if (instance == null) {
            synchronized (UNFHall.class) {
                if (instance == null) {
                	// With API initialised the object is built here and wires its own stub;
                	// otherwise it comes from UNFAdapterManager. A null result leaves instance
                	// null, so the next call tries again.
                	if (API.isApiInit) {
                		instance = new UNFHall();
					} else {                		
                		instance = UNFAdapterManager.getUNFHallAidl();
					}
                }
            }
        }
        return instance;
    }
    public void UNFRegisterUNFHallNotifyListener(UNFHallNotifyListener unfHallNotifyListener) {
    	synchronized (mHallNotifyListener) {
    		// Removing before adding keeps one entry per listener and moves a re-registered one to
    		// the end of the call order.
    		mHallNotifyListener.remove(unfHallNotifyListener);
    		mHallNotifyListener.add(unfHallNotifyListener);
    	}
    }
    
    public void UNFUnregisterUNFHallNotifyListener(UNFHallNotifyListener unfHallNotifyListener) {
    	synchronized (mHallNotifyListener) {
    		mHallNotifyListener.remove(unfHallNotifyListener);
    	}
    }
    
    public void UNFRegisterUNFHallDetectListener( UNFHallDetectListener unfHallDetectListener) {
    	synchronized (mHallDetectListeners) {
    		// Unlike the notify list, a repeated registration is ignored and the listener keeps
    		// its first position.
    		if (!mHallDetectListeners.contains(unfHallDetectListener)) {
    			mHallDetectListeners.add(unfHallDetectListener);
    		}
    	}
    }
    
    public void UNFUnregisterUNFHallDetectListener( UNFHallDetectListener unfHallDetectListener) {
    	synchronized (mHallDetectListeners) {   	
    		mHallDetectListeners.remove(unfHallDetectListener);
    	}
    }
    
}
