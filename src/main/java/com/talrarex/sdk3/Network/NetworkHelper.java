/*
 * Wraps Ethernet, Wi-Fi client, second access point (Ap2), hotspot and network-sharing controls by
 * forwarding each call to the UNFNetwork singleton, fetched through getInstance on every call. No
 * method keeps state, validates its arguments or transforms results, so nulls, malformed addresses
 * and out-of-range integers reach UNFNetwork as given and its results come back as they are.
 * Setters return UNFNetwork's boolean or Boolean, and getters return its strings, lists or
 * integers. Several methods return boxed Boolean rather than boolean, which matters to callers
 * that unbox the result.
 */
package com.talrarex.sdk3.Network;

import com.talrarex.unf.Network.UNFNetwork;

import java.util.List;

public class NetworkHelper {
    /**
     *@Description：setEthernetEnable
     *@Param：true, false
     */
    public boolean setEthernetEnable(boolean enable)
    {
        return UNFNetwork.getInstance().UNFSetEthernetEnable(enable);
    }

    /**
     *@Description：getEthernetEnable
     *@return：true, false
     */
    public boolean getEthernetEnable()
    {
        return UNFNetwork.getInstance().UNFGetEthernetEnable();
    }

    /**
     *@Description：setOpsNetStatus
     *@Param：state
     */
    public  boolean setOpsNetStatus(boolean state)
    {
        // Unlike its neighbours, this delegates to setOpsNetState, a UNFNetwork method without the
        // UNF prefix; getOpsNetStatus pairs with getOpsNetState the same way.
        return UNFNetwork.getInstance().setOpsNetState(state);
    }

    /**
     *@Description：getOpsNetStatus
     */
    public boolean getOpsNetStatus()
    {
        return UNFNetwork.getInstance().getOpsNetState();
    }
    /**
     *@Description：设置以太网DHCP
     */
    public boolean setEthernetDHCP()
    {
        // Takes no arguments, unlike setEthernetStatic, which supplies all five address fields.
        return UNFNetwork.getInstance().UNFSetEthernetDHCP();
    }

    /**
     *@Description：设置以太网Static
     *@Param：ip, mask,gateway,dns1,dns2
     */
    public boolean setEthernetStatic(String ip, String mask,String gateway,String dns1,String dns2)
    {
        // The five strings go down in the order ip, mask, gateway, dns1, dns2 with no format or
        // null check here, so two swapped arguments at a call site are not caught by this layer.
        return UNFNetwork.getInstance().UNFSetEthernetStatic(ip,mask,gateway,dns1,dns2);
    }

    /**
     *@Description：getEthernetInfo
     *@Param：
     *@return：
     */
    public List<String> getEthernetInfo()
    {
        // The list is returned as received; its element order and contents come from UNFNetwork,
        // not from this method.
        return UNFNetwork.getInstance().UNFGetEthernetInfo();
    }
    /**
     *@Description：getEthernetMode
     *@Param：
     *@return：
     */
    public String getEthernetMode()
    {
        // The mode comes back as a String rather than an enum, so callers compare text.
        return UNFNetwork.getInstance().UNFGetEthernetMode();
    }

    /**
     *@Description：getEthernetMacAddr
     *@Param：
     *@return：
     */
    public String getEthernetMacAddr()
    {
        return UNFNetwork.getInstance().UNFGetEthernetMacAddr();
    }

    /**
     *@Description：setEthernetMacAddr
     *@Param：info
     *@return：
     */
    public boolean setEthernetMacAddr(String info)
    {
        // The MAC text in info is forwarded without parsing.
        return UNFNetwork.getInstance().UNFSetEthernetMacAddr(info);
    }

    /**
     *@Description：getEthernetIPAddress
     *@Param：
     *@return：
     */
    public String getEthernetIPAddress()
    {
        return UNFNetwork.getInstance().UNFGetEthernetIPAddress();
    }
    /**
     *@Description：getEthernetSubnetMask
     *@return：info
     */
    public String getEthernetSubnetMask()
    {
        return UNFNetwork.getInstance().UNFGetEthernetSubnetMask();
    }
    /**
     *@Description：getEthernetGateWay
     *@return：info
     */
    public String getEthernetGateWay()
    {
        return UNFNetwork.getInstance().UNFGetEthernetGateWay();
    }

    /**
     *@Description：getEthernetDNS1
     *@return：info
     */
    public String getEthernetDNS1()
    {
        // DNS1 and DNS2 come from separate UNFNetwork calls, so the two values are not read
        // together in one step.
        return UNFNetwork.getInstance().UNFGetEthernetDNS1();
    }

    /**
     *@Description：getEthernetDNS2
     *@return：info
     */
    public String getEthernetDNS2()
    {
        return UNFNetwork.getInstance().UNFGetEthernetDNS2();
    }

    /**
     *@Description：hasWiFiModule
     */
    public boolean hasWiFiModule()
    {
        return UNFNetwork.getInstance().UNFHasWiFiModule();
    }

    /**
     *@Description：getWifiEnabled
     */
    public boolean getWifiEnabled()
    {
        return UNFNetwork.getInstance().UNFGetWifiEnabled();
    }

    /**
     *@Description：setWifiEnabled
     *@Param：enable
     */
    public boolean setWifiEnabled(boolean enable)
    {
        return UNFNetwork.getInstance().UNFSetWifiEnabled(enable);
    }

    /**
     *@Description：getWifiPsk
     */
    public String getWifiPsk()
    {
        // Returns the Wi-Fi key text as UNFNetwork gives it, without masking.
        return UNFNetwork.getInstance().UNFGetWifiPsk();
    }

    /**
     *@Description：setWifiDHCP
     *@Param：
     *@return：
     */
    public boolean setWifiDHCP()
    {
        return UNFNetwork.getInstance().UNFSetWifiDHCP();
    }

    /**
     *@Description：set Wifi Static
     *@Param：ip, mask,gateway,dns1,dns2
     */
    public boolean setWifiStatic(String ip,
               String mask,String gateway,String dns1,String dns2)
    {
        // Mirrors setEthernetStatic with the same argument order, sent through UNFSetWifiStatic
        // instead.
        return UNFNetwork.getInstance().UNFSetWifiStatic(ip,mask,gateway,dns1,dns2);
    }

    /**
     *@Description：get Wifi Mode
     */
    public String getWifiMode()
    {
        return UNFNetwork.getInstance().UNFGetWifiMode();
    }

    /**
     *@Description：get Wifi MacAddr
     */
    public String getWifiMacAddr()
    {
        return UNFNetwork.getInstance().UNFGetWifiMacAddr();
    }

    /**
     *@Description：get Wifi IPAddress
     */
    public String getWifiIPAddress()
    {
        return UNFNetwork.getInstance().UNFGetWifiIPAddress();
    }

    /**
     *@Description：get Wifi SubnetMask
     */
    public String getWifiSubnetMask()
    {
        return UNFNetwork.getInstance().UNFGetWifiSubnetMask();
    }

    /**
     *@Description：get Wifi GateWay
     */
    public String getWifiGateWay()
    {
        return UNFNetwork.getInstance().UNFGetWifiGateWay();
    }

    /**
     *@Description：get Wifi DNS1
     */
    public String getWifiDNS1()
    {
        return UNFNetwork.getInstance().UNFGetWifiDNS1();
    }

    /**
     *@Description：get Wifi DNS2
     */
    public String getWifiDNS2()
    {
        return UNFNetwork.getInstance().UNFGetWifiDNS2();
    }

    /**
     *@Description：UNFIsWifi2Support
     *@Param：
     *@return：
     */
    public Boolean isWifi2Support()
    {
        // Returns boxed Boolean; a caller that unboxes it into boolean gets a NullPointerException
        // if the value is null.
        return UNFNetwork.getInstance().UNFIsWifi2Support();
    }

    /**
     * Takes no parameters; the SSID, password, key-management and channel values appear only on
     * enableWifiAp2State.
     */
    public boolean openWifiAp2(){return UNFNetwork.getInstance().UNFOpenWifiAp2();}

    public Boolean enableWifiAp2State(String SSID, String password, int allowedKeyManagement, int apChannel){
        // The four values are forwarded in declaration order; allowedKeyManagement and apChannel
        // are raw ints, matching the int return types of getWifiAp2AllowedKeyManagement and
        // getWifiAp2Channel.
        return UNFNetwork.getInstance().UNFEnableWifiAp2(SSID, password, allowedKeyManagement, apChannel);
    }

    /**
     *@Description：bool UNFDisableWifiAp2()
     *@Param：
     *@return：bool
     */
    public Boolean disableWifiAp2(){
        // Returns boxed Boolean like enableWifiAp2State, while getWifiAp2State returns primitive
        // boolean.
        return UNFNetwork.getInstance().UNFDisableWifiAp2();
    }

    /**
     *@Description：bool UNFGetWifiAp2State()
     *@Param：
     *@return：bool
     */
    public boolean getWifiAp2State(){
        return UNFNetwork.getInstance().UNFGetWifiAp2State();
    }

    /**
     *@Description：UNFGetWifiAp2SSID
     *@Param：
     *@return：String
     */
    public String getWifiAp2SSID(){
        return UNFNetwork.getInstance().UNFGetWifiAp2SSID();
    }

    /**
     *@Description：UNFGetWifiAp2Password
     *@Param：
     *@return：String
     */
    public String getWifiAp2Password(){
        // Returns the Ap2 password text as UNFNetwork gives it.
        return UNFNetwork.getInstance().UNFGetWifiAp2Password();
    }

    /**
     *@Description：int UNFGetWifiAp2AllowedKeyManagement()
     *@Param：
     *@return：int
     */
    public int getWifiAp2AllowedKeyManagement(){
        return UNFNetwork.getInstance().UNFGetWifiAp2AllowedKeyManagement();
    }

    /**
     *@Description：int UNFGetWifiAp2apChannel()
     *@Param：
     *@return：int
     */
    public int getWifiAp2Channel(){
        // Calls UNFGetWifiAp2apChannel, the same method getWifiAp2apChannel at the end of the
        // class calls, so both return the same value.
        return UNFNetwork.getInstance().UNFGetWifiAp2apChannel();
    }

    /**
     *@Description：UNFGetWifiAp2Ipaddress
     *@Param：
     *@return：String
     */
    public String getWifiAp2Ipaddress(){
        return UNFNetwork.getInstance().UNFGetWifiAp2Ipaddress();
    }

    /**
     *@Description：UNFGetWifiAp2Macaddress
     *@Param：
     *@return：String
     */
    public String getWifiAp2Macaddress(){
        return UNFNetwork.getInstance().UNFGetWifiAp2Macaddress();
    }
    /**
     *@Description：UNFSetNetworkSharingEnable
     *@Param：enable
     *@return：Boolean
     */
    public Boolean setNetworkSharingEnable(boolean  enable){return UNFNetwork.getInstance().UNFSetNetworkSharingEnable(enable);}

    /**
     *@Description：UNFGetNetworkSharingEnable
     *@Param：
     *@return：Boolean
     */
    public Boolean getNetworkSharingEnable(){return UNFNetwork.getInstance().UNFGetNetworkSharingEnable();}

    /**
     *@Description：UNFGetEthernetPlugin
     *@Param：
     *@return：boolean
     */
    public boolean getEthernetPlugState(){
        // Maps to UNFGetEthernetPlugin despite the different name; its boolean passes through
        // unchanged.
        return UNFNetwork.getInstance().UNFGetEthernetPlugin();
    }

    /**
     *@Description：UNFGetWifiApSupportChannel
     *@Param：
     *@return：int
     */
    public int getWifiApSupportChannel(){
        // Returns a single int from UNFGetWifiApSupportChannel, not a list of channels.
        return UNFNetwork.getInstance().UNFGetWifiApSupportChannel();
    }

    /**
     *@Description：UNFIsWifiConnected
     *@Param：
     *@return：true or false
     */
    public boolean isWifiConnected(){
        return UNFNetwork.getInstance().UNFIsWifiConnected();
    }



    /**
     *@Description：获取wifi 禁用原因
     *@Param：ssid, networkId
     */
    public int getDisableReason(String ssid,int networkId){
        // ssid and networkId go down together; this layer does not check that they refer to the
        // same saved network.
        return  UNFNetwork.getInstance().UNFGetDisableReason(ssid,networkId);
    }

    /**
     *@Description：连接网络
     *@Param：ssid
     */
    public boolean connectOpenNetwork(String ssid) {
        // Takes only an SSID, so no key is supplied for this connection.
        return UNFNetwork.getInstance().UNFConnectOpenNetwork(ssid);
    }

    /**
     *@Description：连接网络
     *@Param：netid
     */
    public boolean connectNetwork(int netid) {
        // Overloaded with connectNetwork(String): Java picks the version at compile time from the
        // argument's static type, so an int or Integer selects this one and a String selects the
        // config-text one.
        return UNFNetwork.getInstance().UNFConnectNetwork(netid);
    }

    /**
     *@Description：连接网络
     *@Param：wificonfig
     */
    public boolean connectNetwork(String wificonfig) {
        // wificonfig is passed as text; its expected format belongs to UNFConnectNetwork(String)
        // and is not parsed here.
        return UNFNetwork.getInstance().UNFConnectNetwork(wificonfig);
    }

    /**
     *@Description：disconnectWifi
     *@Param：
     */
    public boolean disconnectWifi(int diconnect) {
        // The int diconnect is forwarded as the sole argument of UNFDisconnectWifi without
        // interpretation.
        return UNFNetwork.getInstance().UNFDisconnectWifi(diconnect);
    }

    /**
     *@Description：removeNetwork
     *@Param：
     */
    public boolean removeNetwork(int netid) {
        return UNFNetwork.getInstance().UNFRemoveNetwork(netid);
    }

    /**
     *@Description：getCapability
     *@Param：
     */
    public int getCapability(String capabilities) {
        // Turns a capabilities string into an int code; securityToString takes the same kind of
        // input and returns text instead.
        return UNFNetwork.getInstance().UNFGetCapability(capabilities);
    }



    /**
     *@Description：getWifiConfig
     *@Param：
     */
    public String getWifiConfig(String SSID, int networkId) {
        // SSID and networkId are both forwarded, and the config comes back as a String, the same
        // type connectNetwork(String) accepts.
        return UNFNetwork.getInstance().UNFGetWifiConfig(SSID, networkId);
    }

    /**
     *@Description：loadCertificates
     *@Param：
     */
    public String loadCertificates(boolean isUser) {
        // isUser is the only input; the certificates come back as one String.
        return UNFNetwork.getInstance().UNFLoadCertificates(isUser);
    }


    /**
     *@Description：getHotspotMacAddress
     *@Param：
     */
    public String getHotspotMacAddress() {
        return UNFNetwork.getInstance().UNFGetHotspotMacAddress();
    }

    /**
     *@Description：setSoftApBlocked
     *@Param：
     */
    public boolean setSoftApBlocked(String mac_address,boolean isBlock) {
        // mac_address is forwarded as text together with isBlock, so the one call covers both
        // values of that flag.
        return UNFNetwork.getInstance().UNFSetSoftApBlocked(mac_address,isBlock);
    }

    /**
     *@Description：securityToString
     *@Param：
     */
    public String securityToString(String capabilities) {
        return UNFNetwork.getInstance().UNFSecurityToString(capabilities);
    }


    /**
     *@Description：setHotSpotNetworkShareEnable
     *@Param：
     */
    public Boolean setHotSpotNetworkShareEnable(boolean enable) {return UNFNetwork.getInstance().UNFHotSpotNetworkShareEnable(enable);}
    /**
     * Takes no argument and returns primitive boolean, unlike setHotSpotNetworkShareEnable, which
     * returns boxed Boolean.
     */
    public boolean clearHotSpotNetworkSharingEnable(){return UNFNetwork.getInstance().UNFClearHotSpotNetworkSharingEnable();}
    /**
     * Reads through UNFGetHotSpotNetworkSharingEnable, while the setter above calls
     * UNFHotSpotNetworkShareEnable, which has no Set in its name.
     */
    public boolean getHotSpotNetworkSharingEnable(){return UNFNetwork.getInstance().UNFGetHotSpotNetworkSharingEnable();}
    /**
     *@Description：getWifiAp2apChannel
     *@Param：
     */
    public  int getWifiAp2apChannel(){return UNFNetwork.getInstance().UNFGetWifiAp2apChannel();}
}
