/*
 * Mutable holder for cache-check results; it starts with no content index (-1) and the channel
 * marked empty.
 */
package pl.ixdavo.WGSplayer.Elements;

public class CheckCacheElement {
    public boolean dataCorrupted = false;
    public int currContent = -1;
    public boolean isChannelEmpty = true;
    public boolean contentValid = false;


}
