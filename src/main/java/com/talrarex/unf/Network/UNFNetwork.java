/*
 * Exposes network controls for Ethernet, Wi-Fi, a second access point, hotspot sharing, dial-up
 * and proxy settings as thin calls through API.getInstance().getFuncAPI(). Each method picks a
 * UNF_ID function code and passes three ints plus an optional string. Boolean flags travel as 1 or
 * 0 in the first int, and multi-value arguments are packed in order into a PlatformJsonUtil JSON
 * string, while structured replies are parsed back with getJsonObj. getInstance builds one shared
 * object whose construction subscribes to the middleware's line-plug callback, and that callback
 * fans out to listeners kept in a list guarded by its own monitor. Each service wrapper catches
 * only RemoteException and returns a fixed fallback instead of throwing.
 */
package com.talrarex.unf.Network;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_CB_ID;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

/**
 * The constructor is protected, so outside code gets the object through getInstance, which hands
 * back either a locally built instance or whatever UNFAdapterManager supplies.
 */
public class UNFNetwork {
    private static final String TAG = "UNFNetwork";
    /**
     * volatile makes the double-checked locking in getInstance hold: a thread that reads a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile UNFNetwork instance = null;   // 单例实例

    //service监听回调
    protected List<UNFNetworkNotifyListener> mUNFNetworkNotifyListener = new ArrayList<>();

    //单例模式
    public static UNFNetwork getInstance() {
        // The first check without a lock keeps the common path cheap once the instance exists, and
        // the second check inside the lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (UNFNetwork.class) {
                if (instance == null) {
                    // API.isApiInit picks the implementation on the first successful call only.
                    // When it is set, the constructor below runs and registers the middleware
                    // listener; otherwise the object comes from UNFAdapterManager. The field is
                    // never reset in this class, so the choice sticks.
                    if (API.isApiInit) {
                        instance = new UNFNetwork();
                    } else {
                        // If this yields null, instance stays null and the next getInstance call
                        // runs the whole check and lock again.
                        instance = UNFAdapterManager.getUNFNetworkAidl();
                    }
                }
            }
        }
        // Null here only when the adapter branch returned null.
        return instance;
    }

    protected UNFNetwork() {
        try {
            // The listener is a Binder stub, so calls coming from another process arrive on a
            // binder thread, not on the thread that built this object.
            IXBHMessageListener mNetworkLinePlugStatueListener = new IXBHMessageListener.Stub() {
                @Override
                public void notifyMessage(int module, int what, int arg1, int arg2, List<String> ls) {
                    // The UNFNetwork.this qualifier is required: inside the anonymous stub an
                    // unqualified notifyMessage with this signature resolves to the stub's own
                    // method and would recurse forever.
                    UNFNetwork.this.notifyMessage(module, what, arg1, arg2, ls);
                }
            };
            // Only this one callback ID is subscribed, so the listener list below is fed solely by
            // line-plug events delivered through this registration.
            API.getInstance().registerMiddlewareListener(UNF_CB_ID.CALLBACK_NETWORK_LINE_PLUG_STATUE_CHANGE, mNetworkLinePlugStatueListener);
        } catch (RemoteException e) {
            // On failure the constructor still completes and the instance is still used, but no
            // plug events will ever reach registered listeners.
            e.printStackTrace();
        }
    }

    /**
     * Listeners are called while the list lock is held. A listener that registers or unregisters
     * from inside its callback re-enters the same lock, which Java allows; the loop runs over a
     * copy of the list, so that change does not break it. A slow listener also blocks register
     * and unregister calls for the whole dispatch.
     */
    private void notifyMessage(int module, int what, int arg1, int arg2, List<String> ls) {
        //循环监听的方法进行回调
        synchronized (mUNFNetworkNotifyListener) {
            for (UNFNetworkNotifyListener listener : new ArrayList<>(mUNFNetworkNotifyListener)) {
                // This log runs once per listener, so one event with three listeners writes the
                // same what value three times.
                PlatformLogUtil.v(TAG, "notifyMessage: UNFNetworkNotifyListener ===" + what);
                // All five values pass through unfiltered, with no check on module or what, so
                // each listener must decide itself which events matter.
                listener.notifyMessage(module, what, arg1, arg2, ls);
            }
        }

    }


    //========================================ETHERNET===================================================================

    /*------------------------------------ notify ------------------------------------*/
    /**
     * {@hide}
     * UNF 对数据接口的操作的监听回调
     */
    public void UNFRegisterUNFNetworkListener(UNFNetworkNotifyListener listener) {
        // Register and unregister lock the list object itself, the same monitor notifyMessage
        // holds for a whole dispatch.
        synchronized (mUNFNetworkNotifyListener) {
            //判断是否已经有了，先删除再添加 保证只添加一次，不存在抛出来的异常那会将数据清空。
            mUNFNetworkNotifyListener.remove(listener);
            // Because remove matches by equals, re-registering an existing listener moves it to
            // the end: with A then B registered, registering A again makes the order B, A.
            mUNFNetworkNotifyListener.add(listener);
        }
    }

    /**
     * {@hide}
     * UNF 对数据接口的操作的解除监听回调
     */
    public void UNFUnRegisterUNFNetworkListener(UNFNetworkNotifyListener listener) {
        synchronized (mUNFNetworkNotifyListener) {
            // Removing a listener that was never added does nothing; ArrayList.remove just returns
            // false.
            mUNFNetworkNotifyListener.remove(listener);
        }
    }

    /**
     * UNF 设置本地以太网是否开启
     *
     * @param mLocalNetEnable - 本地以太网的开关标志位
     */
    public boolean UNFSetEthernetEnable(boolean mLocalNetEnable) {
        try {
            // The flag goes in the first int slot as 1 or 0. A false result means either the
            // service reported failure or the remote call threw, and callers cannot tell which.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETETHERNETENABLE, mLocalNetEnable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 本地以太网开关状态
     *
     * @return - 本地以太网的开关标志位
     */
    public boolean UNFGetEthernetEnable() {
        try {
            // The false fallback on RemoteException reads the same as "Ethernet disabled".
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETETHERNETENABLE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置本地以太网【DHCP】配置
     */
    public boolean UNFSetEthernetDHCP() {
        try {
            // No arguments are sent; the function ID alone requests DHCP mode.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETETHERNETHDCP, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置本地以太网【静态】配置
     *
     * @param mIpstr  - 以太网【静态】配置 【ip地址】
     * @param mMask   - 以太网【静态】配置 【子网掩码】
     * @param mGw     - 以太网【静态】配置 【网关】
     * @param mDns1   - 以太网【静态】配置 【DNS】
     * @param mDns2   - 以太网【静态】配置 【DNS 2】
     * @retuen result - 操作结果
     */
    public boolean UNFSetEthernetStatic(String mIpstr, String mMask, String mGw, String mDns1, String mDns2) {
        try {
            // The order of the five putString calls fixes each value's position in the JSON
            // payload, so swapping two lines swaps which slot the mask or gateway lands in.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(mIpstr); //参数 1：静态ip
            pj.putString(mMask); //参数 2：掩码
            pj.putString(mGw); //参数 3：网关
            pj.putString(mDns1); //参数 4：DNS
            pj.putString(mDns2); //参数 5：DNS 2

            String res = pj.getJsonString();
            // All configuration travels in the string argument; the three int slots stay 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETETHERNETSTATIC, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * UNF 获取本地以太网设置的IP信息
     */
    public List<String> UNFGetEthernetInfo() {
        try {
            // The reply is a JSON string in PlatformJsonUtil's format, and getJsonObj turns it
            // into a UNF_JSON whose paramsStr array holds the values.
            String str = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETINFO, 0, 0, 0, null);
            PlatformJsonUtil pj = new PlatformJsonUtil();
            UNF_JSON jsonObj = pj.getJsonObj(str);
            List<String> list=new ArrayList<>();
            // Exactly the first five string params are copied, in index order. Only
            // RemoteException is caught, so an exception from parsing the reply or from indexing
            // paramsStr propagates to the caller.
            list.add(jsonObj.paramsStr[0]);
            list.add(jsonObj.paramsStr[1]);
            list.add(jsonObj.paramsStr[2]);
            list.add(jsonObj.paramsStr[3]);
            list.add(jsonObj.paramsStr[4]);
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException yields null here, not an empty list.
            return null;
        }
    }

    /**
     * UNF 获取本地以太网的模式
     */
    public String UNFGetEthernetMode() {
        try {
            // The mode string is returned exactly as the service sends it, with no parsing.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETMODE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取本地以太网的MAC地址
     */
    public String UNFGetEthernetMacAddr() {
        try {
            // Null on RemoteException, the fallback shared by most string getters in this class.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETMAC, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF SetEthernet MacAddress
     */
    public boolean UNFSetEthernetMacAddr(String MAC) {
        try {
            // The MAC string rides in the string slot unchanged, with no format check on this
            // side.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_SETETHERNETMACADDR, 0, 0, 0, MAC);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取本地以太网配置的网络IP地址
     */
    public String UNFGetEthernetIPAddress() {
        try {
            // Same single-value pattern as the other Ethernet getters, differing only in function
            // ID.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETIP, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取本地以太网配置的子网掩码
     */
    public String UNFGetEthernetSubnetMask() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETMASK, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取本地以太网配置的网关
     */
    public String UNFGetEthernetGateWay() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETGATEWAY, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取本地以太网配置的DNS1
     */
    public String UNFGetEthernetDNS1() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETDNS1, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取本地以太网配置的DNS2
     */
    public String UNFGetEthernetDNS2() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETETHERNETDNS2, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 设置Ops的网络开关状态
     */
    public boolean setOpsNetState(boolean flag) {
        try {
            // flag becomes 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETOPSNETSTATE, flag ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取Ops的网络开关状态
     */
    public boolean getOpsNetState() {
        try {
            // false covers both "off" and a failed remote call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETOPSNETSTATE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置拨号上网信息
     */
    public boolean setDialUp(String mUserStr, String mPwdStr) {
        try {
            // User name goes in the first position and password in the second; the order decides
            // which slot each value lands in.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(mUserStr); //参数 1：userStr
            pj.putString(mPwdStr); //参数 2：pwdStr

            String res = pj.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETDIALUP, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取拨号上网设置的用户名
     */
    public String getDialUpUserName() {
        try {
            // The dial-up getters return the stored strings as plain return values.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETDIALUPUSERNAME, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取拨号上网设置的密码
     */
    public String getDialUpUserPwd() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETDIALUPUSERPWD, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 设置全局代理（参数未传给服务）
     */
    public boolean setGlobalProxy(String mHostStr, int mPort, List<String> mExclist) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETGLOBALPROXY, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 关闭全局代理
     */
    public boolean closeGlobalProxy() {
        try {
            // Takes no arguments; the function ID alone identifies the request.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_CLOSEGLOBALPROXY, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 是否有WIFI 模块
     */
    public boolean UNFHasWiFiModule() {
        try {
            // false here means either no Wi-Fi module or a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_HASWIFIMODULE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取wifi开关状态
     */
    public boolean UNFGetWifiEnabled() {
        try {
            // The getter and setter use separate function IDs; the setter passes its flag as 1 or
            // 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETWIFIENABLE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * UNF 设置wifi开关状态
     */
    public boolean UNFSetWifiEnabled(boolean enable) {
        try {
            // enable becomes 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETWIFIENABLE, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取wifi密码
     */
    public String UNFGetWifiPsk() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIPSK, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 设置Wif【DHCP】配置
     */
    public boolean UNFSetWifiDHCP() {
        try {
            // No payload is sent; the function ID alone requests DHCP for Wi-Fi.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETWIFIDHCP, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置Wifi【静态】配置
     *
     * @param mIpstr  - Wifi【静态】配置 【ip地址】
     * @param mMask   - Wifi【静态】配置 【子网掩码】
     * @param mGw     - Wifi【静态】配置 【网关】
     * @param mDns1   - Wifi【静态】配置 【DNS】
     * @param mDns2   - Wifi【静态】配置 【DNS 2】
     * @retuen result - 操作结果
     */
    public boolean UNFSetWifiStatic(String mIpstr, String mMask, String mGw, String mDns1, String mDns2) {
        try {
            // Same five-slot layout as UNFSetEthernetStatic (ip, mask, gateway, DNS1, DNS2), sent
            // under the Wi-Fi function ID.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(mIpstr); //参数 1：静态ip
            pj.putString(mMask); //参数 2：掩码
            pj.putString(mGw); //参数 3：网关
            pj.putString(mDns1); //参数 4：DNS
            pj.putString(mDns2); //参数 5：DNS 2

            String res = pj.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETWIFISTATIC, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取Wifi 的网络模式
     */
    public String UNFGetWifiMode() {
        try {
            // Returned unparsed, like UNFGetEthernetMode.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIMODE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取wifi 的MAC地址
     */
    public String UNFGetWifiMacAddr() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIMAC, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取Wifi 配置的网络IP地址
     */
    public String UNFGetWifiIPAddress() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIIP, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取Wifi 配置的子网掩码
     */
    public String UNFGetWifiSubnetMask() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIMASK, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取Wifi 配置的网关
     */
    public String UNFGetWifiGateWay() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIGATEWAY, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取Wifi 配置的DNS1
     */
    public String UNFGetWifiDNS1() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIDNS1, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取Wifi 配置的DNS2
     */
    public String UNFGetWifiDNS2() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIDNS2, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取是否支持Wifi2
     */
    public boolean UNFIsWifi2Support() {
        try {
            // A false result here reads the same as a RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ISWIFI2SUPPORT, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置开启Wifi2
     */
    public boolean UNFOpenWifiAp2() {
        try {
            // Sends the same function ID as UNFEnableWifiAp2, but with a null string instead of a
            // settings payload.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ENABLEWIFIAP2, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 使能Wifi2
     */
    public boolean UNFEnableWifiAp2(String mSSID,
                                    String mPassword,
                                    int mAllowedKeyManagement,
                                    int mapChannel) {
        try {
            // Payload order is SSID, then password, then the two ints; putInt keeps the last two
            // numeric inside the same JSON string.
            PlatformJsonUtil pj = new PlatformJsonUtil();
            pj.putString(mSSID);
            pj.putString(mPassword);
            pj.putInt(mAllowedKeyManagement);
            pj.putInt(mapChannel);
            String res = pj.getJsonString();
            // The settings travel only in the string argument; the int slots stay 0.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ENABLEWIFIAP2, 0, 0, 0, res);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 关闭Wifi2
     */
    public boolean UNFDisableWifiAp2() {
        try {
            // No arguments are sent; the function ID alone identifies the request.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_DISABLEWIFIAP2, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 是否开启Wifi2
     */
    public boolean UNFGetWifiAp2State() {
        try {
            // false means either off or a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETWIFIAP2STATE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取Wifi2的SSID名称
     */
    public String UNFGetWifiAp2SSID() {
        try {
            // Returns the SSID string as sent by the service, or null on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2SSID, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取wifi2的热点密码
     */
    public String UNFGetWifiAp2Password() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2PWD, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取wifi2的认证类型
     */
    public int UNFGetWifiAp2AllowedKeyManagement() {
        try {
            // The 0 fallback cannot be told apart from a genuine reply of 0.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETWIFIAP2KEY, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF 获取wifi2的信道区域
     */
    public int UNFGetWifiAp2apChannel() {
        try {
            // Same 0 fallback as the key-management getter.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETWIFIAP2CHANNEL, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF 获取wifi ap2的ip信息
     */
    public String UNFGetWifiAp2Ipaddress() {
        try {
            // The AP2 address getters return raw strings, with no parsing here.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2IPADDRESS, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 获取wifi ap2的mac信息
     */
    public String UNFGetWifiAp2Macaddress() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GETWIFIAP2MACADDRESS, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UNF 设置网络共享使能
     */
    public boolean UNFSetNetworkSharingEnable(boolean isTrue) {
        try {
            // isTrue becomes 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETSHARINGENABLE, isTrue ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取网络共享使能
     */
    public boolean UNFGetNetworkSharingEnable() {
        try {
            // The sharing getter and setter use separate function IDs.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETSHARINGENABLE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取以太网是否插入
     */
    public boolean UNFGetEthernetPlugin() {
        try {
            // false covers both "no cable" and a failed call. Plug changes themselves arrive
            // through the listener list, not through this method.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETETHERNETPLUGIN, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取WifiApSupportChannel
     */
    public int UNFGetWifiApSupportChannel() {
        try {
            // The int reply is returned unchanged; 0 on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETWIFIAPSUPPORTCHANNEL, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF  是否连接Wifi
     */
    public boolean UNFIsWifiConnected() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_ISWIFICONNECTED, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取连接断开的原因
     */
    public int UNFGetDisableReason(String ssid, int networkId) {
        try {
            // networkId goes in the first int slot and ssid in the string slot. The fallback here
            // is -1, unlike the 0 used by the other int getters.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETDISABLEREASON, networkId, 0, 0, ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * UNF 连接到指定的开放wifi热点
     */
    public boolean UNFConnectOpenNetwork(String ssid) {
        try {
            // Only the SSID is sent, in the string slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_CONNECTOPENNETWORK, 0, 0, 0, ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 连接到指定的wifi热点
     */
    public boolean UNFConnectNetwork(int netId) {
        try {
            // This overload selects a saved network by id in the int slot. The String overload
            // below uses a different function ID and sends a whole config string instead.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_CONNECTNETWORKID, netId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 连接到wifi
     */
    public boolean UNFConnectNetwork(String wifiConfigStr) {
        try {
            // The config string is forwarded unchanged; its format is not checked here.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_CONNECTNETWORK, 0, 0, 0, wifiConfigStr);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 断开wifi
     */
    public boolean UNFDisconnectWifi(int netId) {
        try {
            // netId goes in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_DISCONNECTWIFI, netId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 移除保存的网络
     */
    public boolean UNFRemoveNetwork(int netId) {
        try {
            // netId goes in the first int slot; false means either the service refused or the call
            // threw.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_REMOVENETWORK, netId, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取安全性
     */
    public int UNFGetCapability(String capabilities) {
        try {
            // The capabilities string is sent unchanged, and the int reply is returned unchanged.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETCAPABILITY, 0, 0, 0, capabilities);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF 获取特定热点的配置
     */
    public String UNFGetWifiConfig(String ssid, int networkId) {
        try {
            // Returns "" rather than null on RemoteException, as do UNFLoadCertificates,
            // UNFGetHotspotMacAddress and UNFSecurityToString. Callers of these four should check
            // for empty, not null.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_GETWIFICONFIG, networkId, 0, 0, ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * UNF 获取本地证书
     */
    public String UNFLoadCertificates(boolean isUser) {
        try {
            // isUser becomes 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_LOADCERTIFICATES, isUser ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * UNF 获取热点Mac地址
     */
    public String UNFGetHotspotMacAddress() {
        try {
            // "" is the fallback on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_GETHOTSPOTMACADDRESS, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * UNF 热点黑白名单
     */
    public boolean UNFSetSoftApBlocked(String mac, boolean isBlacklist) {
        try {
            // isBlacklist becomes 1 or 0 in the first int slot, and the MAC goes in the string
            // slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_I_NETWORK_SETSOFTAPBLOCKED, isBlacklist ? 1 : 0, 0, 0, mac);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取wifi的加密方式
     */
    public String UNFSecurityToString(String capabilities) {
        try {
            // The capabilities string is sent unchanged; "" comes back on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_I_NETWORK_SECURITYTOSTRING, 0, 0, 0, capabilities);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * UNF 獲取網絡板信息
     */
    public int UNFGetNetworkBoardType() {
        try {
            // This method and UNFGetWifiFrequency call the same FUNC_ID_I_NETWORK_ROUTERCONFIG and
            // are told apart only by the first int: 17 here, 16 there.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_ROUTERCONFIG, 17, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF 设置Wifi频率
     */
    public boolean UNFSetWifiFrequency(int frequency) {
        try {
            // The frequency sits in the second int slot because the first holds the fixed value 15
            // for this call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_ROUTERCONFIG, 15, frequency, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取Wifi频率
     */
    public int UNFGetWifiFrequency() {
        try {
            // Differs from UNFGetNetworkBoardType only in the first int, 16 instead of 17.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_ROUTERCONFIG, 16, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF 获取当前连接网络类型
     */
    public int UNFGetAvailableNetworkType() {
        try {
            // The int reply is returned unchanged; 0 on RemoteException.
            return API.getInstance().getFuncAPI().executeFunc_I(UNF_ID.FUNC_ID_I_NETWORK_GETAVAILABLETYPE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * UNF 热点共享
     */
    public boolean UNFHotSpotNetworkShareEnable(boolean enable) {
        try {
            // enable becomes 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SETHOTSPOTSHARE, enable ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 清空热点共享
     */
    public boolean UNFClearHotSpotNetworkSharingEnable() {
        try {
            // No arguments are sent; the function ID alone identifies the request.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_CLEARHOTSPOTSHARE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 热点状态
     */
    public boolean UNFGetHotSpotNetworkSharingEnable() {
        try {
            // false reads the same whether sharing is off or the call failed.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GETHOTSPOTSHARE, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置Ap自动关闭状态
     */
    public boolean UNFSetApAutoShutdownEnabled(boolean flag) {
        try {
            // flag becomes 1 or 0 in the first int slot.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SET_AP_AUTO_SHUTDOWN_ENABLED, flag ? 1 : 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 获取Ap自动关闭状态
     */
    public boolean UNFGetApAutoShutdownEnabled() {
        try {
            // false means either disabled or a failed call.
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_GET_AP_AUTO_SHUTDOWN_ENABLED, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * UNF 设置Ap关机时间
     */
    public boolean UNFSetApShutdownTimeoutMillis(long millis) {
        try {
            String param = null;
            PlatformJsonUtil pjTimeOut = new PlatformJsonUtil();
            // cleanJsonData runs before the single putLong, so the payload holds only that one
            // value.
            pjTimeOut.cleanJsonData();
            // For example, 300000 is packed as the only long param, and the int slots stay 0.
            pjTimeOut.putLong(millis);
            param = pjTimeOut.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(UNF_ID.FUNC_ID_B_NETWORK_SET_AP_SHUTDOWN_TIMEOUT_MILLIS, 0, 0, 0, param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException; the successful path returns inside the try.
        return false;
    }

    /**
     * UNF 获取Ap关机时间
     */
    public long UNFGetApShutdownTimeoutMillis() {
        try {
            String funcS = API.getInstance().getFuncAPI().executeFunc_S(UNF_ID.FUNC_ID_S_NETWORK_GET_AP_SHUTDOWN_TIMEOUT_MILLIS, 0, 0, 0, null);
            // A null reply skips parsing and falls through to -1, the same value returned on
            // RemoteException, so -1 means no usable reply.
            if (funcS != null) {
                PlatformJsonUtil platformJsonUtil = new PlatformJsonUtil();
                UNF_JSON jsonObj = platformJsonUtil.getJsonObj(funcS);
                // Only the first long param is read: a reply carrying 300000 makes this return
                // 300000.
                return jsonObj.paramsLong[0];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

}
