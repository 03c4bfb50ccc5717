/*
 * Wraps key-value reads and writes of system properties and of a data provider, plus change
 * notifications, as remote function calls. Each accessor puts the key and then a value or default
 * into a PlatformJsonUtil, turns it into a JSON string and passes it to the function API from
 * API.getInstance(), with a function ID chosen by operation and value type. Typed getters parse or
 * return the reply and fall back to the default when an exception is thrown. Listener registration
 * wraps each UNFDaoNotifyListener in a binder stub kept in a map keyed by index, and
 * unregistration drops every stored stub; both hold the shared lock object. The singleton kind is
 * picked once, on first use, from API.isApiInit.
 */
package com.talrarex.unf.Dao;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.IXBHMessageListener;

/**
 *
 * 提供系统属性与数据提供者的读写接口，以及数据变化通知监听的注册/注销
 *
 */
public class UNFDatabase {

    /**
     * 日志标签
     */
    private final String TAG = UNFDatabase.class.getSimpleName();
    /**
     * 单例实例
     */
    private static volatile UNFDatabase instance;
    /**
     * 同步锁对象
     */
    protected static final Object object = new Object();
    /**
     * 消息监听器映射表
     *
     * 存储回调ID与对应监听器的映射关系
     */
    private final HashMap<Integer, XBHMessageListener>mXBHMessageListenerHashMap = new HashMap<>();
    /**
     * 十六进制基数
     */
    private final int HEX_RADIX = 16;


    // 构造函数
    protected UNFDatabase() {
    }

    /**
     * 获取UNFDatabase单例实例
     *
     * 根据API初始化状态，返回不同类型的实例（默认实现或AIDL实现）
     *
     * @return UNFDatabase实例
     */
    public static UNFDatabase getInstance() {
        // Double-checked locking: the unsynchronized test skips the lock once the volatile
        // instance is set, and the second test inside the lock stops two threads that both saw
        // null from building two instances.
        if (instance == null) {
            synchronized (UNFDatabase.class) {
                if (instance == null) {
                    // The kind of instance is decided only on the first successful call; if
                    // API.isApiInit changes later, the cached instance stays as it was.
                    if(API.isApiInit)
                    {
                        instance = new UNFDatabase();
                    }
                    else
                    {
                        // If this returns null, instance stays null and the next call enters the
                        // lock and decides again.
                        instance = UNFAdapterManager.getUNFDatabaseAidl();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 设置系统属性（字符串类型）
     *
     * 向系统属性配置中写入键值对
     *
     * @param db_Name 属性名称
     * @param db_String 属性值
     * @return 设置成功返回true，失败返回false
     */
    public boolean UNFSetStringSystemProperties(String db_Name,String db_String) {
        // Only RemoteException is caught here, unlike the other accessors that catch Exception, so
        // any other exception thrown while building or sending the request reaches the caller
        // instead of becoming false.
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            // The key is put first and the value second, the same two-entry order every accessor
            // in this class builds before taking the JSON string.
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putString(db_String);
            String res = platformJsonUtil.getJsonString();
            // The three int arguments stay at UNF_ID.INT_DEF; all data travels in the JSON string,
            // and the result of executeFunc_B is returned as is.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_SYSTEM_SETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取系统属性（字符串类型）
     *
     * 从系统属性配置中读取指定名称的值
     *
     * @param db_Name 属性名称
     * @return 属性值，获取失败返回null
     */
    public String UNFGetStringSystemProperties(String db_Name) {
        try {
            String value;
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // The second entry is an empty string, keeping the two-entry layout of the other
            // requests although this overload has no default.
            platformJsonUtil.putString("");
            String res = platformJsonUtil.getJsonString();
            value=API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);

            // Empty and null replies both come back as null, so callers of this overload never see
            // an empty string.
            if (TextUtils.isEmpty(value)) {
                value = null;
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception is thrown, so a failure and an empty property both give
        // null.
        return null;
    }

    /**
     * 获取系统属性（字符串类型，带默认值）
     *
     * 从系统属性配置中读取指定名称的值，若获取失败返回默认值
     *
     * @param db_Name 属性名称
     * @param db_String 默认值
     * @return 属性值，获取失败返回默认值
     */
    public String UNFGetStringSystemProperties(String db_Name,String db_String) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putString(db_String);
            String res = platformJsonUtil.getJsonString();
            // The reply is returned unchanged, so a null or empty reply is passed through;
            // db_String is returned only when an exception is thrown.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_String;
    }


    /**
     * 获取系统属性（整数类型）
     *
     * 从系统属性配置中读取指定名称的整数值
     *
     * @param db_Name 属性名称
     * @param db_Int 默认值
     * @return 属性值，获取失败返回默认值
     */
    public int UNFGetIntSystemProperties(String db_Name, int db_Int) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // The default is sent as decimal text, e.g. 5 becomes "5".
            platformJsonUtil.putString(String.valueOf(db_Int));
            String res = platformJsonUtil.getJsonString();
            String result=API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
            // A null, empty or non-numeric reply makes Integer.parseInt throw
            // NumberFormatException, which the catch below turns into db_Int; "42" gives 42, while
            // "0x2A" falls back to the default.
            return Integer.parseInt(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Int;
    }

    /**
     * 获取系统属性（长整数类型）
     *
     * 从系统属性配置中读取指定名称的长整数值
     *
     * @param db_Name 属性名称
     * @param db_Long 默认值
     * @return 属性值，获取失败返回默认值
     */
    public long UNFGetLongSystemProperties(String db_Name,long db_Long) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putString(String.valueOf(db_Long));
            String res = platformJsonUtil.getJsonString();
            String result=API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
            // Parsed as decimal, unlike the provider long accessors that use base 16; a reply past
            // the long range, such as "9223372036854775808", throws and yields db_Long.
            return Long.parseLong(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Long;
    }

    /**
     * 获取系统属性（布尔类型）
     *
     * 从系统属性配置中读取指定名称的布尔值
     *
     * @param db_Name 属性名称
     * @param db_Boolean 默认值
     * @return 属性值，获取失败返回默认值
     */
    public boolean UNFGetBooleanSystemProperties(String db_Name, boolean db_Boolean) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // The default is sent as the text "true" or "false".
            platformJsonUtil.putString(String.valueOf(db_Boolean));
            String res = platformJsonUtil.getJsonString();
            String result=API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_SYSTEM_GETSYSTEMPROP, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
            // A null or empty reply gives the default; any other reply than "true" in any case
            // gives false.
            return result == null || result.isEmpty() ? db_Boolean : Boolean.parseBoolean(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Boolean;
    }

    /**
     * 设置提供者数据（布尔类型）
     *
     * 向数据提供者中写入布尔类型的键值对
     *
     * @param db_Name 数据名称
     * @param db_Boolean 布尔值
     * @return 设置成功返回true，失败返回false
     */
    public boolean UNFSetBooleanDataFromProvider(String db_Name, boolean db_Boolean) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // The value is added with putBool rather than as text, unlike the system property
            // calls that send every value as a string.
            platformJsonUtil.putBool(db_Boolean);
            String res = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_BOOLEAN_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取提供者数据（布尔类型）
     *
     * 从数据提供者中读取布尔类型的值
     *
     * @param db_Name 数据名称
     * @param db_Float 默认值
     * @return 数据值，获取失败返回默认值
     */
    public boolean UNFGetBooleanDataFromProvider(String db_Name, boolean db_Float) {
        try {
            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putBool(db_Float);
            String res = platformJsonUtil.getJsonString();
            // The result of executeFunc_B is returned directly, so db_Float is used locally only
            // when an exception is thrown; otherwise the default reaches the remote side only
            // inside the JSON.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_GET_BOOLEAN_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Float;
    }



    /**
     * 设置浮点数据
     *
     * 向数据提供者中写入浮点数类型的键值对
     *
     * @param db_Name 数据名称
     * @param db_float 浮点数值
     * @return 设置成功返回true，失败返回false
     */
    public boolean UNFSetFloatDataFromProvider(String db_Name, float db_float) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // putFloat keeps the value typed in the JSON; the getter below reads it back through
            // executeFunc_F under its own function ID.
            platformJsonUtil.putFloat(db_float);
            String res = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_FLOAT_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取浮点数据
     *
     * 从数据提供者中读取浮点数类型的值
     *
     * @param db_Name 数据名称
     * @param db_Float 默认值
     * @return 数据值，获取失败返回默认值
     */
    public float UNFGetFloatDataFromProvider(String db_Name, float db_Float) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putFloat(db_Float);
            String res = platformJsonUtil.getJsonString();
            // The float reply is returned directly; db_Float is returned only when an exception is
            // thrown.
            return API.getInstance().getFuncAPI().executeFunc_F(UNF_ID.FUNC_ID_F_DATABASE_GET_FLOAT_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Float;
    }

    /**
     * 设置整数数据
     *
     * 向数据提供者中写入整数类型的键值对
     *
     * @param db_Name 数据名称
     * @param db_Int 整数值
     * @return 设置成功返回true，失败返回false
     */
    public boolean UNFSetIntDataFromProvider(String db_Name, int db_Int) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putInt(db_Int);
            String res = platformJsonUtil.getJsonString();
            // This setter alone also passes the value as the first int argument besides putting it
            // in the JSON; every other call in this class leaves all three int arguments at
            // INT_DEF.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_INT_VALUE, db_Int, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取整数数据
     *
     * 从数据提供者中读取整数类型的值
     *
     * @param db_Name 数据名称
     * @param db_Int 默认值
     * @return 数据值，获取失败返回默认值
     */
    public int UNFGetIntDataFromProvider(String db_Name, int db_Int) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putInt(db_Int);
            String res = platformJsonUtil.getJsonString();
            // The int reply is returned directly; db_Int travels only inside the JSON and is
            // returned locally only when an exception is thrown.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_DATABASE_GET_INT_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Int;
    }


    /**
     * 设置字符串数据
     *
     * 向数据提供者中写入字符串类型的键值对
     *
     * @param db_Name 数据名称
     * @param db_String 字符串值
     * @return 设置成功返回true，失败返回false
     */
    public boolean UNFSetStringDataFromProvider(String db_Name, String db_String) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putString(db_String);
            String res = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_STRING_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取字符串数据
     *
     * 从数据提供者中读取字符串类型的值
     *
     * @param db_Name 数据名称
     * @param db_String 默认值
     * @return 数据值，获取失败返回默认值
     */
    public String UNFGetStringDataFromProvider(String db_Name, String db_String) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            platformJsonUtil.putString(db_String);
            String res = platformJsonUtil.getJsonString();
            // The reply is passed through unchanged, null or empty included; db_String is returned
            // only when an exception is thrown.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_STRING_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_String;
    }

    /**
     * 获取字符串数据（无默认值）
     *
     * 从数据提供者中读取字符串类型的值
     *
     * @param db_Name 数据名称
     * @return 数据值，获取失败返回null
     */
    public String UNFGetStringDataFromProvider(String db_Name) {
        String value;
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // The second entry is an empty string, keeping the two-entry layout of the other
            // requests.
            platformJsonUtil.putString("");
            String res = platformJsonUtil.getJsonString();
            value=API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_STRING_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);

            // Empty replies are turned into null, as in the system property getter without a
            // default.
            if (TextUtils.isEmpty(value)) {
                value = null;
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注销通知监听器
     *
     * 取消所有已注册的数据变化监听
     *
     * @param listener 要注销的监听器
     * @return 注销成功返回true
     */
    public boolean UNFUnregisterNotifyListener(UNFDaoNotifyListener listener) {
        // The listener argument is not consulted: every stub in the map is unregistered, whatever
        // index it was stored under, and the map is emptied.
        synchronized(object) {
            for (Map.Entry<Integer, XBHMessageListener> entry : mXBHMessageListenerHashMap.entrySet()) {
                // Each unregister call has its own try, so a RemoteException for one entry is
                // printed and the loop goes on with the rest.
                try {
                    API.getInstance().unregisterMiddlewareListener(entry.getValue());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Clearing under the lock lets a later UNFRegisterNotifyListener with any earlier
            // index build and register a new stub instead of returning early.
            mXBHMessageListenerHashMap.clear();
        }
        // Returns true even when some unregister calls threw.
        return true;
    }

    /**
     * 设置长整数数据
     *
     * 向数据提供者中写入长整数类型的键值对（以16进制字符串存储）
     *
     * @param db_Name 数据名称
     * @param db_Long 长整数值
     * @return 设置成功返回true，失败返回false
     */
    public boolean UNFSetLongDataFromProvider(String db_Name, long db_Long) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // Stored as lowercase hex text without prefix or padding, e.g. 255 becomes "ff" and
            // 4096 becomes "1000".
            platformJsonUtil.putString(Long.toHexString(db_Long));
            String res = platformJsonUtil.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_DATABASE_SET_LONG_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取长整数数据
     *
     * 从数据提供者中读取长整数类型的值
     *
     * @param db_Name 数据名称
     * @param db_Long 默认值
     * @return 数据值，获取失败返回默认值
     */
    public long UNFGetLongDataFromProvider(String db_Name, long db_Long) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // The default is sent in the same hex form the setter writes.
            platformJsonUtil.putString(Long.toHexString(db_Long));
            String res = platformJsonUtil.getJsonString();

            String value = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_LONG_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);

            // A null reply keeps the default; any other reply, even an empty one, is parsed in
            // base 16, and a parse error is caught so db_Long is returned, e.g. "ff" gives 255
            // while "" falls back.
            if (value != null) {
                db_Long = Long.parseLong(value,16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db_Long;
    }

    /**
     * 获取长整数数据（无默认值）
     *
     * 从数据提供者中读取长整数类型的值
     *
     * @param db_Name 数据名称
     * @return 数据值，值为空返回-1，获取失败返回0
     */
    public long UNFGetLongDataFromProvider(String db_Name) {
        try {

            PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
            platformJsonUtil.putString(db_Name);
            // Long.toHexString(0) is "0", so the request carries "0" as its default.
            platformJsonUtil.putString(Long.toHexString(0));
            String res = platformJsonUtil.getJsonString();
            String value = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_DATABASE_GET_LONG_VALUE, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.INT_DEF, res);

            // An empty or null reply gives -1, while any thrown exception, including a reply that
            // is not valid hex, falls through to 0 below.
            if (TextUtils.isEmpty(value)) {
                return -1L;
            }
            if (value != null) {
                // HEX_RADIX is 16, so "1000" gives 4096.
                return Long.parseLong(value, HEX_RADIX);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }


    /**
     * 注册通知监听器
     *
     * 注册回调函数，在数据变化时接收通知
     *
     * @param indexId 回调ID，用于标识不同的监听器
     * @param listener 监听器实例
     * @return 注册成功返回true
     */
    public boolean UNFRegisterNotifyListener(int indexId, UNFDaoNotifyListener listener) {
        // The same lock guards the map during unregistration, so a register and an unregister
        // cannot interleave on it.
        synchronized(object) {
            // A repeated index returns true without wrapping or registering the new listener; the
            // listener kept for that index is still the first one.
            if (mXBHMessageListenerHashMap.containsKey(indexId)) {
                return true;
            } else {
                // One stub per index; the map keeps it so unregistration can pass the same object
                // to unregisterMiddlewareListener.
                XBHMessageListener xbhMessageListener = new XBHMessageListener(listener);
                // The entry is stored before the remote call and taken out again if registration
                // throws, so a later register with this index tries again.
                mXBHMessageListenerHashMap.put(indexId, xbhMessageListener);
                try {
                    API.getInstance().registerMiddlewareListener(indexId, xbhMessageListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    mXBHMessageListenerHashMap.remove(indexId);
                    // False only for a RemoteException; any other exception from registration
                    // leaves the entry in the map and propagates to the caller.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * XBH消息监听器实现类
     *
     * 实现IXBHMessageListener接口，用于接收AIDL服务回调
     *
     */
    private class XBHMessageListener extends IXBHMessageListener.Stub{

        /**
         * Set once in the constructor and may be null, in which case notifyMessage drops every
         * callback.
         */
        private UNFDaoNotifyListener mListener;

        /**
         * 构造函数
         *
         * @param listener 实际处理消息的监听器
         */
        public XBHMessageListener(UNFDaoNotifyListener listener){
            mListener = listener;
        }

        /**
         * 获取监听器
         *
         * @return 监听器实例
         */
        public UNFDaoNotifyListener getListener() {
            return mListener;
        }

        /**
         * 消息通知回调
         *
         * 接收来自AIDL服务的消息并转发给实际监听器
         *
         * @param msgID 回调ID
         * @param param1 参数1
         * @param param2 参数2
         * @param param3 参数3
         * @param list 消息列表
         */
        @Override
        public void notifyMessage(int msgID, int param1, int param2, int param3, List<String> list)  {
            // With a null listener the callback is ignored without logging.
            if (mListener != null) {
                // TAG is the outer class's field, so the log line is tagged UNFDatabase.
                PlatformLogUtil.d(TAG, "notifyMessage i:" + msgID + "| i1:" + param1  + "| i2:" + param2 + "| i3:" + param3 );
                // Called on the thread that delivers the binder callback; this class does no
                // thread hand-off, and the list is passed on as received.
                mListener.notifyMessage(msgID,param1,param2,param3,list);
            }

        }


    }
}
