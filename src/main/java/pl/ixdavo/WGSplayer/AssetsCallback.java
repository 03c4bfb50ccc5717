/*
 * Callbacks for an asset download: completion or error, byte progress, and loading start.
 */
package pl.ixdavo.WGSplayer;

interface AssetsCallback {
    void checkMessage(int counter);
    void setBytes(int bytesCurrent, int bytesMax);
    void setLoadingMessage();
}
