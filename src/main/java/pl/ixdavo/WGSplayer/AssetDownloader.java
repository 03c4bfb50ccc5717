/*
 * Fetches a list of S3 objects from the wgsmedia bucket into the app's widgets folder and reports
 * progress and completion through two AssetsCallback objects. downloadAssets first sums the
 * objects' sizes with synchronous metadata calls, then starts one TransferUtility download per
 * key. Each file is written to a tmp_ copy, and when its transfer completes that copy replaces the
 * final file; the object's ETag is saved beside it in a .md5 file. Progress from all transfers is
 * merged through downloadProgressList into one running total measured against length.
 */
package pl.ixdavo.WGSplayer;

import android.net.Uri;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

class AssetDownloader {
    private static final String TAG = "DBG AssetDownloader";
    private final AmazonS3Client amazons3Client;
    private TransferObserver transferObserver;
    private final TransferUtility transferUtility;
    private final String bucket = "wgsmedia";
    /**
     * ETags already seen by this instance. The .md5 file is written only on the first download of
     * a key.
     */
    private final HashMap<String, String> amazonEtagList = new HashMap<>();
    /**
     * Latest bytesCurrent per transfer id, so progress can be summed over all concurrent
     * downloads.
     */
    private final HashMap<Integer, Integer> downloadProgressList = new HashMap<>();
    private final AssetsCallback assetsCallbackSuccessListener;
    private final AssetsCallback assetsCallbackErrorListener;
    /**
     * Planned total bytes. It only grows, so each downloadAssets call on this instance adds to any
     * earlier total.
     */
    private int length = 0;

    AssetDownloader(
            AmazonS3Client amazons3Client,
            TransferUtility transferUtility,
            AssetsCallback assetsCallbackSuccessListener,
            AssetsCallback assetsCallbackErrorListener
    ) {
        this.amazons3Client = amazons3Client;
        this.transferUtility = transferUtility;
        this.assetsCallbackSuccessListener = assetsCallbackSuccessListener;
        this.assetsCallbackErrorListener = assetsCallbackErrorListener;
    }

    void downloadAssets(ArrayList<String> pathList) {
        // getFilesContentLength blocks on one metadata request per key, so this call must run off
        // the main thread.
        assetsCallbackSuccessListener.setLoadingMessage();
        getFilesContentLength(pathList);
        for (int i = 0; i < pathList.size(); i++) {
            downloadOneAsset(pathList.get(i));
        }
    }

    private void getFilesContentLength(ArrayList<String> amazonFilesArray) {
        for (int i = 0; i < amazonFilesArray.size(); i++) {
            try {
                final ObjectMetadata s3Object = amazons3Client.getObjectMetadata(bucket, amazonFilesArray.get(i));
                // An object whose metadata request fails is logged and left out of the total.
                length = (int) (length + s3Object.getContentLength());
            } catch (AmazonServiceException ase) {
                amazonServiceExceptionLogs(ase);
            } catch (AmazonClientException ace) {
                amazonClientExceptionLogs(ace);
            }

        }
        // Sends 0 of length before any transfer starts, which gives the callback its scale.
        sendDownloadedBytes(0, length, assetsCallbackSuccessListener);
    }

    // The SDK drops a transfer's record before it reports COMPLETED, so the key comes from here.
    private TransferListener createTransferListener(final String amazonKey) {

        return new TransferListener() {
            int percentage, lastPrecentage = 0;

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {

                    // Both names use only the key's last path segment, so keys a/x.png and b/x.png
                    // map to the same file.
                    final File downloadFile = new File(MainApplication.context.getFilesDir() + "/widgets/" + Uri.parse(amazonKey).getLastPathSegment());
                    final File downloadTmpFile = new File(MainApplication.context.getFilesDir() + "/widgets/tmp_" + Uri.parse(amazonKey).getLastPathSegment());
                    try {
                        // The old file is deleted before the rename because File.renameTo can fail
                        // when the target already exists.
                        if (downloadFile.exists()) {
                            downloadFile.delete();
                        }
                        if (downloadTmpFile.exists()) {
                            // If the tmp file is missing, nothing is moved, but completion is
                            // still reported.
                            downloadTmpFile.renameTo(downloadFile);
                        }

                    } catch (Exception e) {
                        Log.i(TAG, "Creating file error");
                        return;
                    }
                    String fileName = Uri.parse(amazonKey).getLastPathSegment();
                    sendAmazonFileDownloadedBrodcast(fileName, assetsCallbackSuccessListener);

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                // Example: transfers 1 and 2 at 300 and 200 bytes give a sum of 500, sent as 500
                // of length.
                downloadProgressList.put(id, (int) bytesCurrent);
                int sum = 0;
                for (int f : downloadProgressList.values()) {
                    sum = sum + f;
                }

                sendDownloadedBytes(sum, length, assetsCallbackSuccessListener);

                if (bytesTotal != 0) {
                    percentage = (int) (bytesCurrent * 100 / bytesTotal);
                }


                if (percentage > lastPrecentage) {
                    lastPrecentage = percentage;
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                String fileName = Uri.parse(amazonKey).getLastPathSegment();
                Log.e(TAG, "Download error: " + fileName + ex.getMessage());
                // Errors send checkMessage(0) to the error callback, the same call the success
                // callback gets on completion.
                assetsCallbackErrorListener.checkMessage(0);
            }
        };
    }

    private void downloadOneAsset(String amazonKey) {

        // Any existing tmp file is deleted and an empty one is created before the transfer writes
        // to it.
        File amazonTmpFile = new File(MainApplication.context.getFilesDir() + "/widgets/tmp_" + Uri.parse(amazonKey).getLastPathSegment());
        File amazonFileMD5 = new File(MainApplication.context.getFilesDir() + "/widgets/" + Uri.parse(amazonKey).getLastPathSegment() + ".md5");
        try {
            if (amazonTmpFile.exists()) {
                amazonTmpFile.delete();
            }
            amazonTmpFile.createNewFile();
        } catch (Exception e) {
            Log.i(TAG, "Creating file error");
        }

        try {
            // This second metadata request per key supplies the ETag; the first request was only
            // for the size.
            final ObjectMetadata s3Object = amazons3Client.getObjectMetadata(bucket, amazonKey);
            if (!amazonEtagList.containsKey(amazonKey)) {
                amazonEtagList.put(amazonKey, s3Object.getETag());
                try {
                    if (amazonFileMD5.exists()) {
                        amazonFileMD5.delete();
                    }
                    amazonFileMD5.createNewFile();
                    FileWriter writer = new FileWriter(amazonFileMD5);
                    writer.append(s3Object.getETag());
                    writer.flush();
                    writer.close();
                } catch (Exception e) {
                    Log.i(TAG, "Creating md5 file error");
                }

            }
            // transferObserver keeps only the last started transfer, and each listener works from
            // its own key.
            transferObserver = transferUtility.download(bucket, amazonKey, amazonTmpFile);
            transferObserver.setTransferListener(createTransferListener(amazonKey));
        } catch (AmazonServiceException ase) {
            // A failed metadata request or transfer start is reported to the error callback, and
            // the remaining keys still download.
            assetsCallbackErrorListener.checkMessage(0);
            amazonServiceExceptionLogs(ase);
        } catch (AmazonClientException ace) {
            assetsCallbackErrorListener.checkMessage(0);
            amazonClientExceptionLogs(ace);
        }

    }

    private void sendAmazonFileDownloadedBrodcast(String fileName, AssetsCallback assetsCallbackSuccessListener) {

        assetsCallbackSuccessListener.checkMessage(0);
        Log.i(TAG, "File downloaded: " + fileName);

    }

    private void sendDownloadedBytes(int current, int totalPlannedBytes, AssetsCallback assetsCallbackSuccessListener) {

        assetsCallbackSuccessListener.setBytes(current, totalPlannedBytes);

    }

    private void amazonServiceExceptionLogs(AmazonServiceException ase) {
        Log.e(TAG, "Caught an AmazonServiceException, which means your request made it "
                + "to Amazon S3, but was rejected with an error response for some reason.");
        Log.e(TAG, "Error Message:    " + ase.getMessage());
        Log.e(TAG, "HTTP Status Code: " + ase.getStatusCode());
        Log.e(TAG, "AWS Error Code:   " + ase.getErrorCode());
        Log.e(TAG, "Error Type:       " + ase.getErrorType());
        Log.e(TAG, "Request ID:       " + ase.getRequestId());
    }

    void amazonClientExceptionLogs(AmazonClientException ace) {
        Log.e(TAG, "Caught an AmazonClientException, which means the client encountered "
                + "an internal error while trying to communicate with S3, "
                + "such as not being able to access the network.");
        Log.e(TAG, "Error Message: " + ace.getMessage());
    }
}
