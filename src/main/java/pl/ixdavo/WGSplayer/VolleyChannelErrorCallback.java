/*
 * Callback that receives the VolleyError of a failed Volley request.
 */
package pl.ixdavo.WGSplayer;

import com.android.volley.VolleyError;

interface VolleyChannelErrorCallback {
    void onErrorResponse(VolleyError error);
}
