/*
 * Relays temperature-sensor readings from a middleware callback to registered listeners through a
 * process-wide singleton. When API.isApiInit is true, getInstance builds the object, and its
 * constructor registers a binder stub for the temperature callback id. Otherwise the instance
 * comes from UNFAdapterManager.getUNFTemperatureAidl(). Each reading is passed to every listener
 * in mTempNotifyListener, and that list's own monitor guards register, unregister and dispatch.
 */
package com.talrarex.unf.sensor.tempsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFTemperature {
    private static final String TAG = "XBH-SDK-UNFTemperature";
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built object.
     */
    private static volatile UNFTemperature instance = null;
    protected List< UNFTempNotifyListener > mTempNotifyListener = new ArrayList();;
    protected UNFTemperature() {
        IXBHMessageListener mIXBHMessageListener = new IXBHMessageListener.Stub() {
            public void notifyMessage(int id, int value, int arg2, int arg3, List<String> args) {
                switch(id) {
                    // temperature change event
                    case UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE:
                        // Listeners run while the list lock is held, in registration order, so
                        // register and unregister calls from other threads wait until dispatch
                        // ends.
                        synchronized ( mTempNotifyListener ) {
                            for (UNFTempNotifyListener temp : mTempNotifyListener ) {
                                temp.UNFOnTempChanged( value );
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        try {
            // A RemoteException is only printed, so the object is still created but gets no
            // callbacks from this registration.
            API.getInstance().registerMiddlewareListener( UNF_CB_ID.CALLBACK_DEVICE_TEMP_SENSOR_VALUE, mIXBHMessageListener );
        } catch ( RemoteException e) {
            e.printStackTrace();
        }
    }

    public static UNFTemperature getInstance() {
        if (instance == null) {
            synchronized (UNFTemperature.class) {
                if (null == instance) {
                    if ( API.isApiInit ) {
                        instance = new UNFTemperature();
                    } else {
                        instance = UNFAdapterManager.getUNFTemperatureAidl();
                    }
                }
            }
        }
        return instance;
    }
    public void UNFRegisterUNFTempNotifyListener( UNFTempNotifyListener listener ) {
        synchronized ( mTempNotifyListener ) {
            // Removing first keeps a listener from being added twice, and re-registering moves it
            // to the end of the dispatch order.
            mTempNotifyListener.remove( listener );
            mTempNotifyListener.add( listener );
        }
    }
    public void UNFUnregisterUNFTempNotifyListener( UNFTempNotifyListener listener ) {
        synchronized ( mTempNotifyListener ) {
            mTempNotifyListener.remove( listener );
        }
    }
}
