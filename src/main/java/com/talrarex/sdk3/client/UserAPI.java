/*
 * Lazily created singleton that picks one of two client back ends in init:
 * UNFAdapterManager.initAPI40 on middleware 4.0, otherwise the API singleton with ID checking
 * switched on. init must run first, because checkApi and getContext read the flag and context it
 * stores.
 */
package com.talrarex.sdk3.client;

import android.content.Context;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;

public class UserAPI {
    private Context mContext;
    private boolean isMiddleware40 = false;
    private static volatile UserAPI instance;

    private UserAPI(){}

    public static UserAPI getInstance() {
        if (instance == null) {
            synchronized (UserAPI.class) {
                if (instance == null) {
                    instance = new UserAPI();
                }
            }
        }
        return instance;
    }

    public boolean init(Context context){
        mContext = context;
        isMiddleware40 = UNFAdapterManager.isMiddleware40(mContext);
        return isMiddleware40 ? UNFAdapterManager.initAPI40(mContext) : initAPI30();
    }

    private boolean initAPI30(){
        API.getInstance().setCheckID(true);
        return API.getInstance().init(mContext);
    }

    public boolean checkApi(){
        // On the 4.0 path this class never initializes the API singleton, so it is not consulted
        // here.
        return isMiddleware40 || API.getInstance().checkApi();
    }

    public Context getContext() {
        return mContext;
    }

}
