/*
 * A bound service that sends request codes to a USB adapter and opens the adapter lazily, on the
 * first request that needs it. A client binds, gets the service through UsbBinder.getService,
 * registers a Handler with setHandler and then calls SendRequest. The connection, the claimed
 * interface and the OUT endpoint are shared fields that openDevice sets together and closeDevice
 * clears together. A failed transfer closes the adapter, so the next request searches for one
 * again.
 */
package pl.ixdavo.WGSplayer.MonitorControl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

/**
 * Drives the monitor over the USB serial adapter that Android's UsbManager finds. A request is
 * written to the adapter's bulk OUT endpoint as the frame STX (0x02), the request code, ETX (0x03).
 * The handler hears 1 (USB ready) once an adapter is open and 2 (no USB) when there is none; a
 * request without an adapter is dropped.
 */
public class MonitorControlService extends Service {
    private static final String TAG = "DBG MonitorControl";
    public static final int ACTION_USB_READY = 1;
    public static final int ACTION_NO_USB = 2;
    /**
     * Public and static, so other code can read it without binding; it is true from onCreate until
     * onDestroy.
     */
    public static boolean SERVICE_CONNECTED = false;

    private final IBinder binder = new UsbBinder();
    private Handler handler;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    /**
     * These three fields are either all set or all null, and a null endpointOut means no adapter
     * is open.
     */
    private UsbEndpoint endpointOut;

    public class UsbBinder extends Binder {
        public MonitorControlService getService() {
            return MonitorControlService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SERVICE_CONNECTED = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The claimed interface is released and the connection closed before the flag drops, so a
        // destroyed service holds no USB device.
        closeDevice();
        SERVICE_CONNECTED = false;
        super.onDestroy();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The cast to byte keeps the low 8 bits of the request, so request 5 is written as {0x02,
     * 0x05, 0x03} and 0x1FF goes out as 0xFF; with no adapter found, nothing is written and the
     * handler hears ACTION_NO_USB.
     */
    public void SendRequest(int request) {
        if (endpointOut == null && !openDevice()) {
            notifyHandler(ACTION_NO_USB);
            return;
        }
        byte[] frame = {0x02, (byte) request, 0x03};
        // bulkTransfer returns a negative value on failure, here also after 1000 ms without
        // completion; the request is not retried, but closing the device makes the next
        // SendRequest call openDevice again.
        if (connection.bulkTransfer(endpointOut, frame, frame.length, 1000) < 0) {
            Log.e(TAG, "SendRequest " + request + " failed");
            closeDevice();
            notifyHandler(ACTION_NO_USB);
        }
    }

    /**
     * Opens the first attached device this app may use that has a bulk OUT endpoint.
     */
    private boolean openDevice() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbManager == null) return false;
        // Devices without permission are skipped and no permission is asked for here; the first
        // endpoint that is bulk, points OUT and belongs to a claimable interface wins, in the
        // order of getDeviceList.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (!usbManager.hasPermission(device)) continue;
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface candidate = device.getInterface(i);
                for (int e = 0; e < candidate.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = candidate.getEndpoint(e);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK || endpoint.getDirection() != UsbConstants.USB_DIR_OUT) continue;
                    UsbDeviceConnection opened = usbManager.openDevice(device);
                    // Passing true to claimInterface forces the claim away from a kernel driver; a
                    // device that fails to open or claim is passed over and the search goes on.
                    if (opened == null || !opened.claimInterface(candidate, true)) continue;
                    connection = opened;
                    usbInterface = candidate;
                    endpointOut = endpoint;
                    // USB ready is sent only here, once per successful opening and before the
                    // first frame of that opening is written.
                    notifyHandler(ACTION_USB_READY);
                    return true;
                }
            }
        }
        return false;
    }

    private void closeDevice() {
        if (connection != null) {
            // closeDevice can be called again after closing, because the null fields make it do
            // nothing but reset them.
            connection.releaseInterface(usbInterface);
            connection.close();
        }
        connection = null;
        usbInterface = null;
        endpointOut = null;
    }

    private void notifyHandler(int what) {
        // obtainMessage carries only the what code and is delivered on the handler's thread; with
        // no handler set, the notice is dropped.
        if (handler != null) handler.obtainMessage(what).sendToTarget();
    }
}
