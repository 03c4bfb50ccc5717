/*
 * Holds one download-progress snapshot. DataProviderService builds and posts a new one on the
 * EventBus at each change of the counters or bytes, and readers get the values only through the
 * getters.
 */
package pl.ixdavo.WGSplayer.EventBus;

/**
 * A snapshot of the media download: files planned, finished and failed, and the bytes of the
 * download (currFileDownloaded of currFileSize).
 */
public class DownloadProgressEventBus {
    private int maxFiles;
    private int finished;
    private int failed;
    /**
     * The five-argument constructor takes the size before the downloaded bytes;
     * DataProviderService passes bytesMax and then bytesCurrent.
     */
    private int currFileSize;
    private int currFileDownloaded;

    public DownloadProgressEventBus() {
        initVariables();
    }

    public DownloadProgressEventBus(int maxFiles, int finished, int failed, int currFileSize, int currFileDownloaded) {
        this.maxFiles = maxFiles;
        this.finished = finished;
        this.failed = failed;
        this.currFileSize = currFileSize;
        this.currFileDownloaded = currFileDownloaded;
    }

    /**
     * Zeroes all five values; the no-argument constructor starts from here.
     */
    public void initVariables() {
        maxFiles = 0;
        finished = 0;
        failed = 0;
        currFileSize = 0;
        currFileDownloaded = 0;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    public int getFinished() {
        return finished;
    }

    public int getFailed() {
        return failed;
    }

    public int getCurrFileSize() {
        return currFileSize;
    }

    public int getCurrFileDownloaded() {
        return currFileDownloaded;
    }
}
