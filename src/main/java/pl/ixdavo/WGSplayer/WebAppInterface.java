/*
 * Exposes read-only values to JavaScript in a WebView through @JavascriptInterface methods. These
 * are the display's real pixel size, the "token" entry from the default SharedPreferences, and
 * CommonHelpers.isTimeValid().
 */
package pl.ixdavo.WGSplayer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

class WebAppInterface {
    SharedPreferences prefs;
    private final Activity activity;
    private final Point size = new Point();

    WebAppInterface(Activity hostActivity) {
        this.prefs= PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        this.activity = hostActivity;

        WindowManager windowManager = hostActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        // The real size is read once here, so later size or rotation changes do not reach the
        // JavaScript side.
        display.getRealSize(this.size);
    }

    @JavascriptInterface
    public int getScreenHeight() {
        return this.size.y;
    }

    @JavascriptInterface
    public int getScreenWidth() {
        return this.size.x;
    }

    @JavascriptInterface
    public String getOauthToken() {
      return this.prefs.getString("token", "");
    }

    @JavascriptInterface
    public Boolean isTimeValid() {
        return CommonHelpers.isTimeValid();
    }
}
