/*
 * Keeps a heartbeat with the server while MainService is bound. Messages arrive on a Messenger
 * whose handler runs on the main looper; the handler keeps the last replyTo as the target for
 * answers and the last status Bundle. A restart message starts a background thread that repeatedly
 * sends a keepalive, posts the status to the server over HttpURLConnection and forwards the
 * answer. A stop message or onDestroy clears running and interrupts that thread. Fields shared by
 * the handler and the thread are volatile, and starting and stopping are synchronized.
 */
package pl.ixdavo.WGSplayer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import pl.ixdavo.WGSplayer.Enumerators.Defs;

import wgsplayer.R;

/**
 * Bound by MainService over a Messenger. In: HB_RESTART (5) starts the beat, HB_STORE_ERR (6),
 * HB_MSG_DATA (7) with the player's status, HB_STOP (9). Out: MSG_DATA_HEARTBEAT (2) with the
 * server's state, MSG_TX_ERR (1) when the server is unreachable or refuses the device, and
 * MSG_DATA_HB_KEEPALIVE (8) on every beat.
 */
public class HeartbeatService extends Service {
    private static final String TAG = "DBG HeartbeatService";
    /**
     * The wait between the end of one beat and the start of the next. The real period adds the
     * request's time, up to 10 s to connect and 10 s to read.
     */
    static final long HB_INTERVAL_MS = 10000;

    private final Messenger messenger = new Messenger(new IncomingHandler(Looper.getMainLooper()));
    /**
     * Written on the main thread and read on the beat thread. Until a message with replyTo arrives
     * it is null, and send drops its messages.
     */
    private volatile Messenger mainService;
    /**
     * Always replaced as a whole, so statusJson reads one consistent Bundle through a single
     * reference.
     */
    private volatile Bundle status = new Bundle();
    private Thread beatThread;
    private volatile boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        stopBeat();
        super.onDestroy();
    }

    private class IncomingHandler extends Handler {
        IncomingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message carrying replyTo updates the target, whatever its what.
            if (msg.replyTo != null) mainService = msg.replyTo;
            switch (msg.what) {
                case Defs.HB_RESTART:
                    startBeat();
                    break;
                case Defs.HB_STORE_ERR:
                    // Does nothing here; the stored error reaches the server from the preferences
                    // in statusJson.
                    break;
                case Defs.HB_MSG_DATA:
                    // An obj that is not a Bundle is ignored, and the previous status stays.
                    if (msg.obj instanceof Bundle) status = (Bundle) msg.obj;
                    break;
                case Defs.HB_STOP:
                    stopBeat();
                    stopSelf();
                    break;
            }
        }
    }

    private synchronized void startBeat() {
        // A second HB_RESTART while the beat runs does nothing.
        if (running) return;
        running = true;
        beatThread = new Thread(() -> {
            while (running) {
                beat();
                try {
                    Thread.sleep(HB_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the thread at once; an interrupt during
                    // beat() leaves the loop to stop when it next reads running.
                    return;
                }
            }
        }, "heartbeat");
        beatThread.start();
    }

    private synchronized void stopBeat() {
        running = false;
        // The interrupt wakes the thread if it is sleeping.
        if (beatThread != null) beatThread.interrupt();
    }

    /**
     * One beat: the keepalive, then the status to the server and its answer back to MainService.
     */
    void beat() {
        // The keepalive goes out before the request, so MainService hears from each beat even
        // while the server takes up to the timeouts to answer.
        send(Defs.MSG_DATA_HB_KEEPALIVE, null);
        Message answer = report();
        send(answer.what, (Bundle) answer.obj);
    }

    /**
     * Posts the status with the stored error to "<server_url>/api/heartbeat" under the device's
     * token. 200 gives message 2 with every key of the server's JSON answer; any other answer
     * gives message 1 with isServerResp true, no answer message 1 with both flags false.
     */
    Message report() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        msg.obj = data;
        try {
            URL url = new URL(prefs.getString("server_url", getString(R.string.server_url)) + "/api/heartbeat");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Authorization", "Bearer " + prefs.getString("token", ""));
            try (OutputStream out = connection.getOutputStream()) {
                // The body has to be written before getResponseCode sends the request.
                out.write(statusJson(prefs).toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Reaching this point means the server answered, whatever the code.
            data.putBoolean("isServerResp", true);
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "heartbeat refused: HTTP " + code);
                msg.what = Defs.MSG_TX_ERR;
                // Example: a 401 gives what MSG_TX_ERR with isServerResp true and isAuthorized
                // false.
                data.putBoolean("isAuthorized", false);
                return msg;
            }
            try (InputStream in = connection.getInputStream()) {
                // A body that is not a JSON object throws a RuntimeException, which is caught
                // below and reported like no answer at all.
                JsonObject state = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : state.entrySet()) {
                    // Nested objects, arrays and JSON null are skipped. Example:
                    // {"restart":true,"volume":40,"mode":"x"} stores a boolean, an int and a
                    // string. A fractional number is cut down to its int part.
                    if (!entry.getValue().isJsonPrimitive()) continue;
                    JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
                    if (value.isBoolean()) data.putBoolean(entry.getKey(), value.getAsBoolean());
                    else if (value.isNumber()) data.putInt(entry.getKey(), value.getAsInt());
                    else data.putString(entry.getKey(), value.getAsString());
                }
            }
            msg.what = Defs.MSG_DATA_HEARTBEAT;
            data.putBoolean("isAuthorized", true);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no answer from the server: " + e);
            msg.what = Defs.MSG_TX_ERR;
            data.putBoolean("isServerResp", false);
            data.putBoolean("isAuthorized", false);
        }
        return msg;
    }

    private JsonObject statusJson(SharedPreferences prefs) {
        JsonObject json = new JsonObject();
        // Later keys replace earlier ones: a status key named deviceId or version replaces these
        // two, and the three error keys below replace status keys with the same names.
        json.addProperty("deviceId", CommonHelpers.getDeviceId());
        json.addProperty("version", CommonHelpers.getVersionNumber(true));
        Bundle current = status;
        for (String key : current.keySet()) {
            Object value = current.get(key);
            // Numbers stay JSON numbers; booleans and other values go as strings, e.g. true
            // becomes "true".
            if (value instanceof Number) json.addProperty(key, (Number) value);
            else if (value != null) json.addProperty(key, value.toString());
        }
        // Each error value is 0 when it was never stored.
        json.addProperty("error_token", prefs.getInt("error_token", 0));
        json.addProperty("error_1_code", prefs.getInt("error_1_code", 0));
        json.addProperty("error_1_arg", prefs.getInt("error_1_arg", 0));
        return json;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private void send(int what, Bundle data) {
        Messenger target = mainService;
        // Until a message with replyTo arrives, outgoing messages are dropped.
        if (target == null) return;
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        try {
            target.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "MainService is gone");
        }
    }
}
