/*
 * Wraps the default Bluetooth adapter and the UNFBluetooth singleton, passing each BluetoothDevice
 * to the latter as Gson JSON. It turns system Bluetooth broadcasts into calls on the registered
 * state, scan, pair and connect callbacks. A connection attempt started by connect() is tracked
 * with two handler messages: a 15-second timeout and a status poll that repeats every second.
 * Success comes either from that poll or from an ACL-connected broadcast delayed by 2 seconds.
 * registBluetoothReceiver must run before broadcasts reach any callback, and
 * unregistBluetoothReceiver undoes it.
 */
package com.talrarex.sdk3.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.unf.bluetooth.UNFBluetooth;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothHelper {

    private static final String TAG = BluetoothHelper.class.getSimpleName();


    private final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    private final Gson mGson = new Gson();

    /**
     * connect() and the ACL broadcast remove any pending timeout, poll or success message before
     * posting a new one. This way only the latest attempt is tracked.
     */
    private static final int MSG_DISCOVERY = 100;
    private static final int MSG_CONNECT_TIMEOUT = 101;
    private static final int MSG_CONNECT_SUCCESS = 102;
    private static final int MSG_PARIED_SUCCESS = 103;
    private static final int MSG_REFRESH_CONNECT_STATUS = 104;
    /**
     * In milliseconds. Failure is reported 15 s after the last connect() call unless a success or
     * an ACL disconnect removes the timeout first.
     */
    private static final int CONNECT_TIME_OUT = 15 * 1000;

    private IBluetoothInterface.OnStateChangeCallBack mStateChangeCallBack;

    private IBluetoothInterface.OnScanBluetoothCallBack mScanCallBack;

    private IBluetoothInterface.OnPairBluetoothCallBack mPairCallBack;

    /**
     * Several connect listeners can be registered at once, while each of the other three callbacks
     * holds one listener that the next setter call replaces.
     */
    private final List<IBluetoothInterface.OnConnectBluetoothCallBack> mConnectCallBacks = new ArrayList<>();

    /**
     * Counts consecutive failed polls of the current attempt. It is reset by connect(), on
     * success, on failure and once it passes 20.
     */
    private int mRefreshCount = 0;

    // the device whose connection was last reported, so the polling and the link broadcast
    // report it once
    private BluetoothDevice mConnectedDevice;

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates this helper. Callbacks and the mRefreshCount counter are touched only from that thread.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_DISCOVERY){
                startDiscovery();
            }else if(msg.what == MSG_CONNECT_TIMEOUT){
                Log.e(TAG,"mHandler: bluetooth connect timeout!");
                // msg.obj is the device passed to connect(). Polling stops and the miss count is
                // cleared before failure is reported with reason "timeout".
                mRefreshCount = 0;
                removeMessages(MSG_REFRESH_CONNECT_STATUS);
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                connectFailed(device, "timeout");
            }else if(msg.what == MSG_CONNECT_SUCCESS){
                Log.e(TAG,"mHandler: bluetooth connect success .");
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                connectSuccess(device);
            }else if(msg.what == MSG_PARIED_SUCCESS){
                // Posted 1 s after the BOND_BONDED broadcast, so onBondSuccess arrives after
                // connect() has already started for that device.
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if(mPairCallBack != null){
                    mPairCallBack.onBondSuccess(device);
                }

            }else if(msg.what == MSG_REFRESH_CONNECT_STATUS){
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                // Trace: connect() posts the first poll at once. Each miss raises the count and
                // posts the next poll 1 s later. The 21st consecutive miss, about 20 s in, reports
                // failure, but the 15 s timeout ends polling earlier while it is still pending.
                boolean isSuccess = isConnect(device);
                Log.d(TAG,"MSG_REFRESH_CONNECT_STATUS isConnect  = " +isSuccess);
                if(isSuccess){
                    connectSuccess(device);
                    mRefreshCount = 0;
                    removeMessages(MSG_REFRESH_CONNECT_STATUS);
                }else{
                    mRefreshCount++;
                    // connectFailed ends the polling, so one attempt reports one failure.
                    if(mRefreshCount > 20){
                        mRefreshCount = 0;
                        connectFailed(device, "timeout");
                        return;
                    }

                    Message message = new Message();
                    message.what = MSG_REFRESH_CONNECT_STATUS;
                    message.obj = device;
                    sendMessageDelayed(message,1000);
                }

            }
        }
    };

    /**
     * 广播接受，状态、扫描、配对、连接
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // device is null for broadcasts without EXTRA_DEVICE, such as adapter state changes;
            // those branches never read it.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.e(TAG,"bluetooth receive ACTION = " + action +" , device = " + device);

            if (action == null){
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED:
                    if(mStateChangeCallBack != null){
                        mStateChangeCallBack.onNameChange();
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Reads the adapter's current state rather than the intent's extra, so the
                    // reported state is the one at delivery time.
                    int bluState = mBluetoothAdapter.getState();
                    Log.e(TAG,"bluetooth receive state change " + bluState);
                    switch (bluState) {
                        // 关闭时设为仅可连接，打开时设为可连接且可被发现
                        case BluetoothAdapter.STATE_OFF:
                            setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE);
                            if(mStateChangeCallBack != null){
                                mStateChangeCallBack.onCloseed();
                            }
                            break;
                        case BluetoothAdapter.STATE_ON:
                            setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
                            if(mStateChangeCallBack != null){
                                mStateChangeCallBack.onOpened();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            if(mStateChangeCallBack != null){
                                mStateChangeCallBack.onOpening();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            if(mStateChangeCallBack != null){
                                mStateChangeCallBack.onClosing();
                            }
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    if(mScanCallBack != null){
                        mScanCallBack.onScanStarted();
                    }
                    Log.e(TAG, "bluetooth receive discovery started");
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    // Bundle.getShort returns 0 when EXTRA_RSSI is missing, so onScanning then
                    // receives an RSSI of 0.
                    short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                    if(mScanCallBack != null){
                        mScanCallBack.onScanning(device,rssi);
                    }

                    Log.e(TAG, "bluetooth receive  found RSSI = " + rssi);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    if(mScanCallBack != null){
                        mScanCallBack.onScanFinished();
                    }
                    Log.e(TAG, "bluetooth receive discovery finished");
                    break;
                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                    // A pairing request with no device throws out of onReceive. It never reaches
                    // onBondRequest, which takes no device argument.
                    if (device == null)
                        throw new NullPointerException("bluetooth device is null.");
                    if(mPairCallBack != null){
                        mPairCallBack.onBondRequest();
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    switch (device.getBondState()) {
                        // BOND_NONE is reported as a bond failure whatever state preceded it.
                        case BluetoothDevice.BOND_NONE:
                            if(mPairCallBack != null){
                                mPairCallBack.onBondFail(device);
                            }
                            Log.e(TAG, "bluetooth bond failed");
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            if(mPairCallBack != null){
                                mPairCallBack.onBonding(device);
                            }
                            Log.e(TAG,"bluetooth bonding...");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            Message message = new Message();
                            message.what = MSG_PARIED_SUCCESS;
                            message.obj = device;
                            mHandler.sendMessageDelayed(message,1000);
                            Log.e(TAG, "bluetooth bonded");



                            // Connecting right after bonding starts the timeout and polling, so a
                            // pair listener does not need to call connect() itself.
                            connect(device);
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    // Computer-class and phone-class devices are disconnected again unless the UNF
                    // layer reports a headset connection for them. Devices with no class or
                    // another major class go on to success.
                    boolean isHeadSetConnected = isHeadSetConnected(device);
                    Log.e(TAG,"bluetooth 连接成功广播通知 "+isHeadSetConnected +" , name = " + device.getName());                    BluetoothClass mCloudClass = device.getBluetoothClass();
                    if (mCloudClass != null) {

                        int majorCloudClass = mCloudClass.getMajorDeviceClass();
                        switch (majorCloudClass) {
                            case BluetoothClass.Device.Major.COMPUTER:
                                if(!isHeadSetConnected){
                                    disconnect(device);
                                    return;
                                }
                                break;
                            case BluetoothClass.Device.Major.PHONE:
                                if(!isHeadSetConnected){
                                    disconnect(device);
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Replacing any pending success message means repeated ACL broadcasts within 2
                    // s report once. Whichever of this message and the poll runs first reports,
                    // and connectSuccess drops the second report for the same device.
                    mHandler.removeMessages(MSG_CONNECT_SUCCESS);
                    Message message2 = new Message();
                    message2.what = MSG_CONNECT_SUCCESS;
                    message2.obj = device;
                    mHandler.sendMessageDelayed(message2,2000);
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Any ACL disconnect, even with no attempt in progress, reports reason
                    // "failed" to every connect listener. It also clears mConnectedDevice, so the
                    // same device is reported again when it reconnects.
                    connectFailed(device,"failed");
                    Log.e(TAG,"bluetooth acl disconnected");
                    break;
                default:
                    break;
            }
        }
    };

    public void registBluetoothReceiver(Context context){
        openProfileProxy();
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);   // 蓝牙状态改变广播
        intent.addAction(BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED);   // 蓝牙名称改变广播
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); // 扫描开始
        intent.addAction(BluetoothDevice.ACTION_FOUND);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // 扫描结束
        intent.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); // 连接成功广播
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(mReceiver, intent);
    }

    public void unregistBluetoothReceiver(Context context){
        // Call only after registBluetoothReceiver on the same context, because
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        closeProfileProxy();
        if (mReceiver != null){
            context.unregisterReceiver(mReceiver);
        }
    }

    public void setOnStateChangeCallBack(IBluetoothInterface.OnStateChangeCallBack callBack){
        mStateChangeCallBack = callBack;
    }

    public void setOnScanBluetoothCallBack(IBluetoothInterface.OnScanBluetoothCallBack callBack){
        mScanCallBack = callBack;
    }

    public void setOnPairBluetoothCallBack(IBluetoothInterface.OnPairBluetoothCallBack callBack){
        mPairCallBack = callBack;
    }

    public void addOnConnectBluetoothCallBack(IBluetoothInterface.OnConnectBluetoothCallBack callBack){
        // A null listener is ignored here, whereas removal throws on null. A listener added twice
        // is stored twice and notified twice, and each removal takes out one copy.
        if(callBack == null){
            return;
        }
        mConnectCallBacks.add(callBack);
    }

    public void removeOnConnectBluetoothCallBack(IBluetoothInterface.OnConnectBluetoothCallBack callBack){
        if(callBack == null){
            throw new NullPointerException("callback is null.");
        }
        mConnectCallBacks.remove(callBack);
        // Removing the last listener stops the status polling for the current attempt, but the
        // 15 s timeout stays pending.
        if (mConnectCallBacks.isEmpty()) mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
    }

    public BluetoothAdapter getBluetoothAdapter(){
        return mBluetoothAdapter;
    }

    public void openProfileProxy(){
        UNFBluetooth.getInstance().openProfileProxy();
    }

    public void closeProfileProxy(){
        UNFBluetooth.getInstance().closeProfileProxy();
    }

    public boolean isSupportBluetooth(){
        return UNFBluetooth.getInstance().isSupportBluetooth();
    }

    public String getBluetoothName(){
        return UNFBluetooth.getInstance().getBluetoothName();
    }

    public boolean isEnable(){
        return UNFBluetooth.getInstance().isEnable();
    }

    public boolean setEnable(boolean isEnable){
        return UNFBluetooth.getInstance().setEnable(isEnable);
    }

    private void connectSuccess(BluetoothDevice device){
        // equals(null) is false, so the first success after connect() or after a failure is
        // reported.
        if (device.equals(mConnectedDevice)) return;
        mConnectedDevice = device;
        // Iterates over a copy, so a listener that removes itself during the callback skips no
        // other listener.
        if(mConnectCallBacks != null && mConnectCallBacks.size() > 0){
            for (IBluetoothInterface.OnConnectBluetoothCallBack callBack : new ArrayList<>(mConnectCallBacks)) {
                callBack.onConnectSuccess(device);
            }
        }
        removeConnectTimeOutMessage();
        mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
    }

    private void connectFailed(BluetoothDevice device,String reason){
        mConnectedDevice = null;
        // Failures are not deduplicated: each call notifies every listener, even for a device that
        // never connected.
        for (IBluetoothInterface.OnConnectBluetoothCallBack callBack : new ArrayList<>(mConnectCallBacks)) {
            callBack.onConnectFail(device,reason);
        }
        removeConnectTimeOutMessage();
        mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
        mRefreshCount = 0;
    }

    private void removeConnectTimeOutMessage(){
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
    }

    public boolean isConnect(BluetoothDevice device){
        if (device == null){
            return false;
        }
        return UNFBluetooth.getInstance().isConnect(mGson.toJson(device));
    }

    public List<BluetoothDevice> getBondedDevices(){
        if(!isSupportBluetooth()){
            // Returns null, not an empty list, when Bluetooth is unsupported. Otherwise it returns
            // a new list copied from the adapter's bonded set.
            return  null;
        }
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        return new ArrayList<>(pairedDevices);
    }

    public boolean startDiscovery(){
        if(!isSupportBluetooth()){
            return false;
        }
        // A discovery already in progress is cancelled first, so the call restarts it.
        if(getBluetoothAdapter().isDiscovering()){
            getBluetoothAdapter().cancelDiscovery();
        }
       return getBluetoothAdapter().startDiscovery();

    }

    public void setScanMode(int mode){
        UNFBluetooth.getInstance().setScanMode(mode);
    }

    public boolean cancelDiscovery(){
        if(!isSupportBluetooth()){
            // Returns true when there is nothing to cancel, including when Bluetooth is
            // unsupported.
            return true;
        }if(getBluetoothAdapter().isDiscovering()){
            return getBluetoothAdapter().cancelDiscovery();
        }
        return true;
    }

    public void startPair(BluetoothDevice device){
        if(device == null){
            return;
        }
        UNFBluetooth.getInstance().startPair(mGson.toJson(device));
    }

    public void cancelPair(BluetoothDevice device){
        if(device == null){
            return;
        }
        UNFBluetooth.getInstance().cancelPair(mGson.toJson(device));
    }

    public void connect(BluetoothDevice device){
        if(device == null){
            return;
        }
        UNFBluetooth.getInstance().connect(mGson.toJson(device));
        // Clearing the last reported device lets connectSuccess report this device even if it was
        // reported before.
        mConnectedDevice = null;

        // Only one attempt is timed: a call for a second device drops the first device's timeout
        // and poll.
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        Message message = new Message();
        message.what = MSG_CONNECT_TIMEOUT;
        message.obj = device;
        mHandler.sendMessageDelayed(message,CONNECT_TIME_OUT);

        mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
        mRefreshCount = 0;
        Message message2 = new Message();
        message2.what = MSG_REFRESH_CONNECT_STATUS;
        message2.obj = device;
        // The first poll runs on a later handler turn, not inside this call.
        mHandler.sendMessage(message2);
    }

    public boolean disconnect(BluetoothDevice device){
        if(device == null){
            return false;
        }
        return UNFBluetooth.getInstance().disconnect(mGson.toJson(device));
    }

    private boolean isHeadSetConnected(BluetoothDevice device) {
        if (device == null) return false;
        return UNFBluetooth.getInstance().isHeadSetConnected(mGson.toJson(device));
    }
}
