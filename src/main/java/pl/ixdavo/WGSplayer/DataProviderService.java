/*
 * Runs one channel refresh per start. With a network it asks the server for the channel over
 * Volley, writes the parsed answer to files/widgets/channel.json and checks the cached files with
 * CheckCache on a single worker thread. Without a network, or after a server error, it falls back
 * to the files already on disk. Files that fail the check go to AssetDownloader, whose two
 * Progress listeners count successes and failures under the service's lock until the planned total
 * is reached; then the channel is checked once more. The outcomes end in publish or finish, which
 * clear downloadTaskActive and stop the service.
 */
package pl.ixdavo.WGSplayer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import pl.ixdavo.WGSplayer.Enumerators.ActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.DownoladStatus;
import pl.ixdavo.WGSplayer.EventBus.ActionEventBus;
import pl.ixdavo.WGSplayer.EventBus.DownloadProgressEventBus;

import wgsplayer.R;

/**
 * Started by MainService.getMedia: fetches the channel from the content server, keeps it as
 * files/widgets/channel.json, downloads its missing or corrupt media from S3 and hands the checked
 * channel to ViewDataHolder. Outcomes go out as ActionEnums on the EventBus.
 */
public class DataProviderService extends Service implements VolleyChannelCallback, VolleyChannelErrorCallback {
    private static final String TAG = "DBG DataProviderService";

    /**
     * One thread runs useCache, checkAndDownload and downloadFinished one after another, away from
     * the main thread and never alongside each other.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();
    /**
     * Read from the start intent; while true, post drops every ACTION_SHOW_* action but still
     * sends the INFO_* ones.
     */
    private boolean silentMode;
    /**
     * checkAndDownload resets these counters before each download. Progress changes filesFinished
     * and filesFailed under the service's lock.
     */
    private int filesToDownload;
    private int filesFinished;
    private int filesFailed;
    private int bytesCurrent;
    private int bytesMax;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as not silent.
        silentMode = intent != null && intent.getBooleanExtra("silentMode", false);
        // Set before any work starts; finish clears it again.
        viewDataHolder.downloadTaskActive.set(true);
        if (!CommonHelpers.IsNetworkAvailable(this)) {
            post(ActionEnums.ACTION_SHOW_NETWORK_NOT_AVAILABLE);
            // The cache check reads files, so it runs on the worker and not on the main thread.
            worker.execute(this::useCache);
        } else {
            getChannel(this, this);
        }
        // If the process is killed, the system does not restart this service by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    /**
     * GET "<server_url>/api/channel" under the device's token; the answer is ChannelConfig's JSON.
     */
    void getChannel(VolleyChannelCallback callback, VolleyChannelErrorCallback errorCallback) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        String url = prefs.getString("server_url", getString(R.string.server_url)) + "/api/channel";
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // A Gson parse error and a failed write of channel.json in onSuccess both go to
                // the error callback, so either ends in the cache fallback just as a network error
                // does.
                callback.onSuccess(new Gson().fromJson(response, ChannelConfig.class));
            } catch (IOException | JsonParseException e) {
                errorCallback.onErrorResponse(new ParseError(e));
            }
        }, errorCallback::onErrorResponse) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // With no stored token the header is still sent, as "Bearer " with nothing after
                // it.
                headers.put("Authorization", "Bearer " + prefs.getString("token", ""));
                return headers;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onSuccess(ChannelConfig parsed) throws IOException {
        File widgets = new File(MainApplication.context.getFilesDir(), "widgets");
        // The result of mkdirs is not checked; if the folder is missing, the FileWriter below
        // throws an IOException, which getChannel turns into a ParseError.
        widgets.mkdirs();
        // Overwrites the previous channel.json before the check, so CheckCache reads the channel
        // just fetched.
        try (Writer writer = new FileWriter(new File(widgets, "channel.json"))) {
            new Gson().toJson(parsed, writer);
        }
        worker.execute(this::checkAndDownload);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonHelpers.parseError(error);
        post(ActionEnums.ACTION_SHOW_SERVER_ERROR);
        worker.execute(this::useCache);
    }

    /**
     * Without the server the channel kept from the last download still plays if it is complete.
     */
    private void useCache() {
        CheckCache cache = new CheckCache();
        if (cache.check()) {
            publish(cache);
        } else {
            finish();
        }
    }

    private void checkAndDownload() {
        CheckCache cache = new CheckCache();
        // The files are checked first, so nothing is downloaded when they already pass.
        if (cache.check()) {
            publish(cache);
            return;
        }
        ArrayList<String> paths = cache.getToDownoladPaths();
        // A failed check with nothing to fetch cannot be fixed by downloading, so the run ends as
        // corrupted data.
        if (paths.isEmpty()) {
            // channel.json itself could not be read
            viewDataHolder.SetCacheIsDataCorrupted(true);
            post(ActionEnums.ACTION_SHOW_DATA_CORRUPTED);
            finish();
            return;
        }
        filesToDownload = paths.size();
        filesFinished = 0;
        filesFailed = 0;
        bytesCurrent = 0;
        bytesMax = 0;
        viewDataHolder.setDownloadStatus(DownoladStatus.IN_PROGRESS);
        post(ActionEnums.INFO_DOWNLOAD_STARTED);
        // A zero snapshot first, so the progress screen starts at 0 of N files.
        EventBus.getDefault().post(new DownloadProgressEventBus(filesToDownload, 0, 0, 0, 0));

        AmazonS3Client s3 = new AmazonS3Client(new BasicAWSCredentials("YOUR_AWS_ACCESS_KEY", "YOUR_AWS_SECRET_KEY"), Region.getRegion(Regions.EU_WEST_1));
        // The client's endpoint is set before the TransferUtility is built over that client.
        CommonHelpers.setS3Endpoint(s3);
        TransferUtility transferUtility = TransferUtility.builder().s3Client(s3).context(getApplicationContext()).build();
        // The same Progress class serves as the success listener (false) and the error listener
        // (true).
        new AssetDownloader(s3, transferUtility, new Progress(false), new Progress(true)).downloadAssets(paths);
    }

    /**
     * Counts the finished (or, for the error listener, failed) files and the bytes; when every file
     * is accounted for the channel is checked again.
     */
    private class Progress implements AssetsCallback {
        private final boolean failures;

        Progress(boolean failures) {
            this.failures = failures;
        }

        @Override
        public void checkMessage(int counter) {
            boolean done;
            // The increment, the sum and its test share one lock because both listeners change
            // these counters. Example: with 3 planned files, 2 finished and 1 failed give 3 >= 3,
            // so done is true.
            synchronized (DataProviderService.this) {
                if (failures) filesFailed++;
                else filesFinished++;
                done = filesFinished + filesFailed >= filesToDownload;
            }
            postProgress();
            // downloadFinished goes to the worker, so its file checks do not run on the transfer
            // callback's thread.
            if (done) worker.execute(DataProviderService.this::downloadFinished);
        }

        @Override
        public void setBytes(int current, int max) {
            // Each call replaces the byte counts of the current transfer; they are not added up.
            bytesCurrent = current;
            bytesMax = max;
            postProgress();
        }

        @Override
        public void setLoadingMessage() {
            Log.i(TAG, "downloading " + filesToDownload + " files");
        }

        private void postProgress() {
            EventBus.getDefault().post(new DownloadProgressEventBus(filesToDownload, filesFinished, filesFailed, bytesMax, bytesCurrent));
        }
    }

    private void downloadFinished() {
        CheckCache cache = new CheckCache();
        // Any failed file skips the check and leads to the error path. A check that fails with no
        // failed files is reported as corrupted data below.
        if (filesFailed == 0 && cache.check()) {
            publish(cache);
            return;
        }
        viewDataHolder.setDownloadStatus(DownoladStatus.ERROR);
        viewDataHolder.setDownloadFinished(false);
        if (filesFailed == 0) {
            // every file came but some still fail their check
            viewDataHolder.SetCacheIsDataCorrupted(true);
            post(ActionEnums.ACTION_SHOW_DATA_CORRUPTED);
        }
        post(ActionEnums.INFO_DOWNLOAD_FAILED);
        finish();
    }

    private void publish(CheckCache cache) {
        // Runs before the content version and the playlist emptiness are read below.
        cache.parseChannel();
        viewDataHolder.SetCachedContentVersion(cache.getContentVersion());
        viewDataHolder.SetCacheIsDataCorrupted(false);
        viewDataHolder.SetCacheIsChannelEmpty(cache.IsPlayListEmpty());
        viewDataHolder.SetCacheIsContentValid(true);
        viewDataHolder.setDownloadFinished(true);
        // With an empty playlist the download status is left unchanged and the empty-channel
        // screen is asked for.
        if (cache.IsPlayListEmpty()) {
            post(ActionEnums.ACTION_SHOW_CHANNEL_EMPTY);
        } else {
            viewDataHolder.setDownloadStatus(DownoladStatus.SUCCESS);
        }
        // Posted in both cases and, being INFO_, even in silent mode.
        post(ActionEnums.INFO_DOWNLOAD_COMPLETED);
        finish();
    }

    private void finish() {
        // The flag is cleared before stopSelf.
        viewDataHolder.downloadTaskActive.set(false);
        stopSelf();
    }

    private void post(ActionEnums action) {
        // Example: with silentMode set, ACTION_SHOW_SERVER_ERROR is dropped while
        // INFO_DOWNLOAD_FAILED is still posted.
        if (silentMode && action.name().startsWith("ACTION_SHOW")) return;
        EventBus.getDefault().post(new ActionEventBus(action));
    }
}
