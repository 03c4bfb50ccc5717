package pl.ixdavo.WGSplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that keeps the rendered HTML of its widget and loads it under the asset loader's
 * domain, so "https://appassets.androidplatform.net/widgets/..." links reach files/widgets.
 */
public class CustomWebView extends WebView {
    static final String BASE_URL = "https://appassets.androidplatform.net/";
    /**
     * Holds the HTML itself, not an address; until setUrl is called, loadWidget shows a blank
     * page.
     */
    private String url = "";

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String html) {
        this.url = html == null ? "" : html;
    }

    public void loadWidget() {
        // The base URL lets relative and asset-domain links in the HTML resolve; no history URL is
        // kept.
        loadDataWithBaseURL(BASE_URL, url, "text/html", "UTF-8", null);
    }
}
