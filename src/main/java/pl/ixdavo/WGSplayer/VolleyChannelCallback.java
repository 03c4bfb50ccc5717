/*
 * Callback that receives a parsed ChannelConfig; its handler may throw IOException.
 */
package pl.ixdavo.WGSplayer;

import java.io.IOException;

interface VolleyChannelCallback {
    void onSuccess(ChannelConfig parsed) throws IOException;
}
