/*
 * Keeps one process-wide holder for the system service that an Android Context returns under the
 * name "xbh", and routes listener registration and function-interface lookups through it. init
 * stores the context and fetches the service. Until that fetch succeeds,
 * registerMiddlewareListener, unregisterMiddlewareListener and getFuncAPI throw RemoteException.
 * checkApi uses getFuncAPI and a PlatformJsonUtil-built JSON request to read two system properties
 * and compares them with line values from UNF_ID and UNF_CB_ID. When ID checking is on and either
 * pair differs, it drops the service so that later calls fail.
 */
package com.talrarex.unf.client;

import android.app.xbh.XbhServiceManager;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import xbh.platform.middleware.IXBHFunctionAidlInterface;
import xbh.platform.middleware.IXBHMessageListener;

/**
 * 使用单例模式实现
 *
 */
public class API {

    private static final String TAG ="XBH-SDK-sdk-api";

    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile API instance = null;
    private  XbhServiceManager apiObj;
    private Context mContext = null;
    /**
     * Set only by init, from the result of the last fetch; checkApi clearing apiObj does not
     * change it.
     */
    public  static boolean isApiInit = false;
    /**
     * With the default false, a line mismatch in checkApi is neither logged nor reported, but a
     * failed call or a non-numeric reply still returns false.
     */
    private boolean checkIDEnable = false;
    /**
     * 构造函数私有化，防止通过new来创建对象
     */
    private API() {}

    /**
     * 单例模式
     * @return
     */
    public static API getInstance() {
        if (instance == null) {
            synchronized (API.class) {// 加锁
                // Checked again inside the lock so that two threads passing the outer check
                // together still create only one instance.
                if (instance == null) {
                    instance = new API();
                }
            }
        }
        return instance;
    }


    public final String XBH_SERVICE = "xbh";
    public final String ERROR_API_NOTFOUND = "XBH API not found,please init";

    /**
     * 初始化接口
     * @param context
     * @return
     */
    public boolean init(Context context) {
        mContext = context;
        // getApi reuses an existing apiObj, so a repeated init only asks the system again after
        // checkApi has cleared it.
        isApiInit = getApi(context);
        return isApiInit;
    }

    public void setCheckID(boolean en) {
        checkIDEnable = en;
    }
    /**
     * 获取接口并检查ID文件是否对应正确
     * @return
     */
    public boolean checkApi() {
        boolean ret = true;
        try {
            PlatformJsonUtil pj = new PlatformJsonUtil();
            String res = null;
            // The request carries the property name followed by "0"; the array is refilled and
            // reused for the second property.
            String[] values = {
                    "sys.xbh.unf.line",
                    "0",
            };
            String value;
            pj.putString(values);
            // getJsonString empties the util's lists, so the same pj can build the second request
            // without the first pair being included.
            res = pj.getJsonString();
            value = getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP,
                    0, 0,0, res);
            int unfIdLine = UNF_ID.getUNF_ID_LINE();
            // A non-numeric reply throws NumberFormatException, and the catch below returns false.
            int mwLine = Integer.parseInt(value);
            // A mismatch fails the check only when setCheckID(true) was called beforehand.
            if( unfIdLine != mwLine &&  checkIDEnable == true) {
                // Clearing the service makes every later getFuncAPI or listener call throw
                // RemoteException until init succeeds again.
                apiObj = null;
                ret = false;
                Log.e(TAG,"[ERROR]  ------------------ checkApi fail, UNF_ID.java file line : "+unfIdLine+" is not same as middleware : " + mwLine +  "  -------------------------");
                return ret;
            }

            values[0] = "sys.xbh.unf.cb.line";
            values[1] = "0";
            pj.putString(values);
            res = pj.getJsonString();
            value = getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP,
                    0, 0,0, res);
            unfIdLine = UNF_CB_ID.getUNF_CB_ID_LINE();
            mwLine = Integer.parseInt(value);
            if( unfIdLine != mwLine && checkIDEnable == true) {
                apiObj = null;
                ret = false;
                Log.e(TAG, "[ERROR]  ------------------ checkApi fail, UNF_CB_ID.java file is not same as middleware -------------------------" );
                return ret;
            }

        } catch(Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }
    private boolean  getApi(Context context){
        if(apiObj == null) {
            PlatformLogUtil.d(TAG,"getApi getSystemService = " + apiObj);
            // If the context has no service under this name, apiObj stays null and init reports
            // false.
            apiObj = (XbhServiceManager) context.getSystemService(XBH_SERVICE);
        }
        return  (apiObj != null ? true : false);
    }


    /**
     * 注册监听接口
     * @param msgID
     * @param mIXBHMessageListener
     * @throws RemoteException
     */
    public void registerMiddlewareListener(int msgID,IXBHMessageListener mIXBHMessageListener) throws RemoteException{
        if(apiObj == null){
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
        apiObj.registerMiddlewareListener(msgID,mIXBHMessageListener);
    }


    /**
     * 注销监听接口
     * @param mIXBHMessageListener
     * @throws RemoteException
     */
    public void unregisterMiddlewareListener(IXBHMessageListener mIXBHMessageListener) throws RemoteException{
        if(apiObj == null){
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
        apiObj.unregisterMiddlewareListener(mIXBHMessageListener);
    }





    /**
     * 接口调用
     * @return
     * @throws RemoteException
     */
    public IXBHFunctionAidlInterface getFuncAPI() throws RemoteException {
        if(apiObj == null){
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
        return apiObj.getFuncAPI();
    }

    /**
     * 获取初始化时传入的Context对象
     * @return
     */
    public Context getContext() {
        return mContext;
    }
}
