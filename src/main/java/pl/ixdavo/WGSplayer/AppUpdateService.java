/*
 * Downloads a new APK of the player, installs it over the running app through su and pm install
 * -r, then stops itself. onStartCommand picks a source from the upgradeFile extra: values
 * containing wgsmedia are fetched from S3 on a worker thread, and anything else is treated as a
 * URL and queued with DownloadManager. In both cases the shared receiver, registered for the
 * matching action before the download starts, gets the completion broadcast, works out a plain
 * file path and calls executeUpdate. stopService unregisters that receiver and ends the service;
 * it runs after the install attempt and on many S3 errors.
 */
package pl.ixdavo.WGSplayer;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;

public class AppUpdateService extends Service {

    private static final String TAG = "DBG AppUpdateService";
    private static final String UPDATE_SUB_DIR = "redi_update";
    private static final String FILE_UPDATE_DOWNLOADED = "pl.ixdavo.WGSplayer.FILE_UPDATE_DOWNLOADED";

    /**
     * Id of the pending DownloadManager job. It is 0 until appUpdateURI enqueues one, so
     * completion broadcasts for other downloads are ignored.
     */
    private long downloadId = 0;

    BroadcastReceiver receiver;
    /**
     * Where the S3 download is written. It is set in appUpdateAWS and read by the receiver when
     * the FILE_UPDATE_DOWNLOADED broadcast arrives.
     */
    File fileFromAmazonS3;
    String eTag;

    private void executeUpdate(String directFilePath) {
        // Tries su with user 0 and the full pm path first, then the single-string su -c form. The
        // -r flag reinstalls over the existing package and keeps its data.
        boolean success = CommonHelpers.executeRuntime(new String[]{"su", "0", "/bin/pm", "install", "-r", directFilePath});
        if ( !success )
            success = CommonHelpers.executeRuntime(new String[]{"su", "-c", "pm install -r " + directFilePath});

        if (!success) {
            Log.e(TAG, "appUdate: FAILED :(");
        }
        // Stops whatever the install outcome, so one start command gives at most one install
        // attempt.
        stopService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This service's own broadcast carries no download id, so it reads back -1. That
                // never equals downloadId, which starts at 0 and later holds the id returned by
                // enqueue, so such broadcasts fall to the else branch.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == id) {
                    Log.i(TAG, "STATUS od Download Managera");
                    final DownloadManager dm = (DownloadManager) AppUpdateService.this.getSystemService(Context.DOWNLOAD_SERVICE);

                    DownloadManager.Query query = new DownloadManager.Query();

                    query.setFilterById(downloadId);
                    Cursor c = dm.query(query);
                    if (c.moveToFirst()) {
                        int colIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(colIndex)) {
                            Log.i(TAG, "Download Complete");
                            Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                            int idx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                            if (idx > 0) {
                                String uriString = c.getString(idx);
                                String directFilePath = uriString.substring(uriString.indexOf('/') + 2);
                                executeUpdate(directFilePath);
                            } else {
                                Log.e(TAG, "Download Unsuccessful, index < 0 ");
                                Toast.makeText(context, "Download Unsuccessful", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e(TAG, "Download Unsuccessful, Status Code: " + c.getInt(colIndex));
                            Toast.makeText(context, "Download Unsuccessful", Toast.LENGTH_SHORT).show();
                        }
                    }
                    c.close();
                } else {
                    String action = intent.getAction();

                    if (FILE_UPDATE_DOWNLOADED.equals(action)) {

                        try {

                            Uri downloadedFilePath = Uri.fromFile(fileFromAmazonS3);
                            String path = downloadedFilePath.getEncodedPath();
                            // getEncodedPath of a file URI already starts with '/', so indexOf
                            // returns 0 and the whole path is kept.
                            String directFilePath = path.substring(path.indexOf('/'));

                            executeUpdate(directFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        if (null != intent) {
            String upgradeKey = intent.getStringExtra("upgradeKey");
            String upgradeFile = intent.getStringExtra("upgradeFile");
            // upgradeFile must be present, since contains is called on it. The S3 route uses
            // upgradeKey as the object key, and the URL route uses upgradeFile itself.
            if ( upgradeFile.contains("wgsmedia") ) {
                Log.i(TAG, "lets update from AWS!");
                // The receiver is registered before the download starts, so the completion
                // broadcast cannot arrive before anyone listens.
                registerReceiver(receiver, new IntentFilter(FILE_UPDATE_DOWNLOADED));
                // S3 metadata and transfer setup make network calls, so they run off the main
                // thread.
                new Thread(() -> appUpdateAWS(upgradeKey)).start();
            } else {
                Log.i(TAG, "lets update from URL");
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                appUpdateURI(upgradeFile);
            }
        }
        // The base class returns START_STICKY, so the system may restart the service with a null
        // intent, which the check above skips.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void appUpdateURI(String upgradeFile) {
        Toast.makeText(MainApplication.context, getString(wgsplayer.R.string.firmware_update_start), Toast.LENGTH_SHORT).show();

        String fileName = upgradeFile.substring(upgradeFile.lastIndexOf('/') + 1);
        String downloadSubDirPath = Environment.DIRECTORY_DOWNLOADS + "/" + UPDATE_SUB_DIR;
        File downloadSubDir = MainApplication.context.getExternalFilesDir(downloadSubDirPath);

        // Creates the redi_update folder under the app's external Downloads directory, or deletes
        // the files already in it.
        if (!downloadSubDir.exists()) {
            downloadSubDir.mkdirs();
        } else {
            //usuwanie ewentualnych plików w tym katalogu
            try {
                File[] apkFiles = downloadSubDir.listFiles();
                for (int i = 0; i < apkFiles.length; i++) {
                    apkFiles[i].delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(upgradeFile))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalFilesDir(MainApplication.context, Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setTitle(fileName)
                    .setMimeType(CommonHelpers.getMimeFromFileName(fileName)); // Set the local destination for the downloaded file to a path within the application's external files directory

            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // The returned id is what the receiver matches against EXTRA_DOWNLOAD_ID.
            downloadId = dm.enqueue(request);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void appUpdateAWS(String upgradeKey) {
        // This runs on the worker thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MainApplication.context, getString(wgsplayer.R.string.firmware_update_start), Toast.LENGTH_SHORT).show());

        final BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials("YOUR_AWS_ACCESS_KEY", "YOUR_AWS_SECRET_KEY");
        final AmazonS3 amazons3Client = new AmazonS3Client(basicAWSCredentials, Region.getRegion(Regions.EU_WEST_1));
        CommonHelpers.setS3Endpoint(amazons3Client);
        final String bucket = "wgsmedia";

        // Reset so that a failed metadata lookup leaves an empty ETag, which the check below
        // treats as a missing object.
        eTag = "";

        try {
            final ObjectMetadata s3Object = amazons3Client.getObjectMetadata(bucket, upgradeKey);
            eTag = s3Object.getETag();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "appUpdate: Exception(1)");
            stopService();
        }

        if (eTag.isEmpty()) {
            Log.e(TAG, "appUpdate: firmware file doesn't exit");
            stopService();
            return;
        }

        TransferUtility transferUtility = null;
        try {
            transferUtility = TransferUtility.builder().s3Client(amazons3Client).context(this).build();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "appUpdate: Exception(2)");
            stopService();
        }

        try {
            // The APK is saved in the external cache as WGSplayer_, then the result of
            // CommonHelpers.getVersionNumber(true), then .apk.
            String path = this.getExternalCacheDir() + File.separator +  "WGSplayer_" + CommonHelpers.getVersionNumber(true) + ".apk";
            fileFromAmazonS3 = new File( path );
        } catch ( Exception e ) {
            e.printStackTrace();
            Log.e(TAG, "appUpdate: Exception(3)");
            stopService();
        }

        TransferObserver transferObserver = null;

        try {
            transferObserver = transferUtility.download(bucket, upgradeKey, fileFromAmazonS3);
        }catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "appUpdate: Exception(5)");
            stopService();
        }

        try {
            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only completion matters here. It is announced by broadcast, so the receiver
                    // runs the install rather than this listener.
                    if (state == TransferState.COMPLETED) {
                        Intent intent = new Intent(FILE_UPDATE_DOWNLOADED);
                        sendBroadcast(intent);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.e(TAG, "firmware downloading error");
                    ex.printStackTrace();
                    // A failed transfer ends the service without installing.
                    stopService();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "appUpdate: Exception(6)");
            stopService();
        }

    }

    void stopService() {
        Log.w(TAG, "stopService");
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when stopService runs a second time; that case is only
            // logged.
            unregisterReceiver( receiver );
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        stopSelf();
    }
}
