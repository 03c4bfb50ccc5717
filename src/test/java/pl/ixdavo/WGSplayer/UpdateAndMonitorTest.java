package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import pl.ixdavo.WGSplayer.stubs.ContentServer;
import pl.ixdavo.WGSplayer.stubs.S3StandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndMonitorTest {
    /**
     * ContentServer reads tokens.txt and state.json from this folder on every request, so state()
     * takes effect at the next heartbeat without a restart.
     */
    private static final Path SERVER_DATA = Paths.get("target/update-test/server");
    private ContentServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        Files.createDirectories(SERVER_DATA);
        Files.writeString(SERVER_DATA.resolve("tokens.txt"), "dev-1\n");
        state("{\"contentVer\": 1}");
        server = new ContentServer(SERVER_DATA);
        PreferenceManager.getDefaultSharedPreferences(MainApplication.context).edit()
                .putString("server_url", server.url()).putString("token", "dev-1").commit();
        // Deleting the su log makes each test see only the commands of its own run; su() then
        // reads an absent log as "".
        Files.deleteIfExists(Paths.get(System.getenv("SU_LOG")));
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) host.stop();
        server.stop();
    }

    private static void state(String json) throws Exception {
        Files.writeString(SERVER_DATA.resolve("state.json"), json);
    }

    private static String su() throws Exception {
        Path log = Paths.get(System.getenv("SU_LOG"));
        return Files.exists(log) ? Files.readString(log) : "";
    }

    @Test
    public void serverUpgradeFromS3IsInstalledWithPm() throws Exception {
        S3StandIn s3 = new S3StandIn(Paths.get("target/update-test/s3"));
        try {
            s3.createBucket("wgsmedia");
            s3.put("wgsmedia", "apk/player-8.3.apk", "new player".getBytes());
            PreferenceManager.getDefaultSharedPreferences(MainApplication.context).edit().putString("s3_endpoint", s3.endpoint()).commit();
            state("{\"contentVer\": 1, \"upgrade\": true, \"upgradeKey\": \"apk/player-8.3.apk\", \"upgradeFile\": \"https://s3.eu-west-1.amazonaws.com/wgsmedia/apk/player-8.3.apk\"}");
            Fixtures.launch();
            host = new Host(true);
            for (int wait = 0; wait < 200 && !su().contains("pm install -r"); wait++) host.run(100);
        } finally {
            s3.stop();
        }
        assertTrue(su(), su().contains("su 0 /bin/pm install -r "));
        // Takes the text after "install -r " (11 characters) up to the end of that line, e.g. "su
        // 0 /bin/pm install -r /d/WGSplayer_8.2.2511061323.apk\n..." gives
        // "/d/WGSplayer_8.2.2511061323.apk".
        String apk = su().substring(su().indexOf("install -r ") + 11).trim().split("\n")[0];
        // The local file name is asserted as WGSplayer_8.2.2511061323.apk, so it does not follow
        // the 8.3 in the upgrade key.
        assertTrue(apk, apk.endsWith("WGSplayer_8.2.2511061323.apk"));
        assertEquals("new player", Files.readString(Paths.get(apk)));
    }

    @Test
    public void urlUpgradeGoesThroughTheDownloadManager() throws Exception {
        // An empty upgradeKey with an upgradeFile URL sends the service down the DownloadManager
        // path; the shadow DownloadManager only records the request and fetches nothing.
        Intent intent = new Intent().putExtra("upgradeKey", "").putExtra("upgradeFile", "http://127.0.0.1:9/apk/player-8.3.apk");
        AppUpdateService service = Robolectric.buildService(AppUpdateService.class, intent).create().startCommand(0, 1).get();
        DownloadManager dm = (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The request id is read by reflection so the test can find the recorded request and later
        // name it in the completion broadcast.
        long id = ReflectionHelpers.getField(service, "downloadId");
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertEquals("http://127.0.0.1:9/apk/player-8.3.apk", shadowOf(request).getUri().toString());
        // Nothing may be installed while the download is still pending.
        assertTrue(su().isEmpty());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper delivers the completion broadcast to the service's receiver,
        // which then installs the file at the request's destination.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(su(), su().contains("su 0 /bin/pm install -r " + shadowOf(request).getDestination().getPath()));
    }

    private static UsbDevice serialAdapter() {
        UsbEndpoint out = new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface serial = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        serial.setEndpoints(new Parcelable[]{out});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 50);
        configuration.setInterfaces(new Parcelable[]{serial});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0403, 0x6001, 0, 0, 0, "FTDI", "USB serial", "1.0",
                new UsbConfiguration[]{configuration}, "A1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "A1";
                    }
                });
    }

    /**
     * Polls for up to 250 rounds of 100 ms of host time. The monitor's outgoing stream is fetched
     * by reflection once its UsbDeviceConnection exists and is kept in monitor[0], so later calls
     * keep reading the same stream. Each request is a 3-byte frame 0x02, code, 0x03, and the code
     * comes back unsigned: bytes 02 64 03 give 100.
     */
    private int nextRequest(InputStream[] monitor) throws Exception {
        for (int wait = 0; wait < 250; wait++) {
            if (monitor[0] == null) {
                UsbDeviceConnection connection = ReflectionHelpers.getField(host.monitor, "connection");
                if (connection != null) monitor[0] = shadowOf(connection).getOutgoingDataStream();
            }
            if (monitor[0] != null && monitor[0].available() >= 3) {
                byte[] frame = new byte[3];
                assertEquals(3, monitor[0].read(frame));
                assertEquals(0x02, frame[0]);
                assertEquals(0x03, frame[2]);
                return frame[1] & 0xFF;
            }
            host.run(100);
        }
        throw new AssertionError("no request reached the monitor");
    }

    /**
     * Writes the new state, forces a heartbeat so the player fetches it, then reads the monitor's
     * next request. A request sent for the previous state may already be queued, so one mismatch
     * gets a second read; a second mismatch fails the test.
     */
    private void skipTo(String json, InputStream[] monitor, int expected) throws Exception {
        state(json);
        host.heartbeat.beat();
        host.run(200);
        int request = nextRequest(monitor);
        if (request != expected) request = nextRequest(monitor);  // one request may have been on its way
        assertEquals(json, expected, request);
    }

    @Test
    public void tvScheduleSwitchesTheMonitorOverUsb() throws Exception {
        UsbManager usb = (UsbManager) MainApplication.context.getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(serialAdapter(), true);
        Calendar now = Calendar.getInstance();
        // Minute of the day, e.g. 14:30 gives 870.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Calendar counts Sunday as 1 to Saturday as 7, so (day + 5) % 7 gives Monday 0 through
        // Sunday 6. Monday (2) gives bit 1 and Sunday (1) gives bit 64, which makes 127 every day.
        int today = 1 << ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        String timer = "{\"contentVer\": 1, \"time_synchronized\": true, \"tv_timer\": true, ";
        Fixtures.launch();
        host = new Host(true);
        InputStream[] monitor = new InputStream[1];
        // A window from an hour ago to an hour ahead, on today, expects code 1; tv_on is held at
        // least 1, so at 00:30 it is 1 rather than -30.
        skipTo(timer + "\"tv_on\": " + Math.max(1, minute - 60) + ", \"tv_off\": " + (minute + 60) + ", \"tv_dow\": " + today + "}", monitor, 1);
        // A window starting in an hour, on every day, expects code 2.
        skipTo(timer + "\"tv_on\": " + (minute + 60) + ", \"tv_off\": " + (minute + 120) + ", \"tv_dow\": 127}", monitor, 2);
        // The same window as the first step but with today's bit cleared also expects code 2, so
        // the day mask is checked and not only the times.
        skipTo(timer + "\"tv_on\": " + Math.max(1, minute - 60) + ", \"tv_off\": " + (minute + 60) + ", \"tv_dow\": " + (127 & ~today) + "}", monitor, 2);
        // With tv_timer off the expected code is 100.
        skipTo("{\"contentVer\": 1, \"time_synchronized\": true, \"tv_timer\": false}", monitor, 100);
    }

    @Test
    public void aLostMonitorServiceStopsNoLoop() throws Exception {
        UsbManager usb = (UsbManager) MainApplication.context.getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(serialAdapter(), true);
        Fixtures.launch();
        host = new Host(true);
        // Waiting for the first request proves the loop has opened the monitor before its service
        // is dropped.
        nextRequest(new InputStream[1]);  // the loop has used the monitor
        ((android.content.ServiceConnection) ReflectionHelpers.getField(host.mainService, "usbConnection")).onServiceDisconnected(null);
        // Eleven seconds of host time; the main loop thread must still be alive afterwards.
        host.run(11000);
        assertTrue("the loop goes on without the monitor service", host.mainLoop.isAlive());
    }

    @Test
    public void withoutAnAdapterRequestsAreDroppedAndTheHandlerHearsNoUsb() {
        // No USB device is added in this test, so the monitor has no adapter to send through.
        Host bare = new Host(false);
        // Starting at -1 makes the assert fail if no message arrives at the handler at all.
        AtomicInteger heard = new AtomicInteger(-1);
        bare.monitor.setHandler(new Handler(Looper.getMainLooper(), msg -> {
            heard.set(msg.what);
            return true;
        }));
        // The request is dropped, and after idling the handler has received message 2.
        bare.monitor.SendRequest(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.get());
    }
}
