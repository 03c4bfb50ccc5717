/*
 * Static helpers shared by the player: version text, a single persisted error slot in default
 * shared preferences, device identification, screen and Wi-Fi queries, S3 endpoint setup, logging
 * of Volley errors, and expansion of [[...]] tags in HTML widget templates. htmlWidgetParser first
 * replaces mediaId and paramId tags from the widget's own data. It then passes the text to
 * htmlParser, which fills device tags (isAndroid, deviceId, screen size, time validity) and
 * finally cuts any remaining name=value tag down to its value. Many helpers reach Android services
 * through MainApplication's static context or start activity, so those must be set. executeRuntime
 * runs shell commands and judges success from their output streams.
 */
package pl.ixdavo.WGSplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.S3ClientOptions;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.ixdavo.WGSplayer.Elements.MediaElement;
import pl.ixdavo.WGSplayer.Elements.ParamsElement;
import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Enumerators.Defs;

import wgsplayer.BuildConfig;

public class CommonHelpers implements Serializable {
    private static final String TAG = "DBG CommonHelpers";

    /**
     * With saute true the bare version is returned; otherwise test builds get a suffix naming the
     * test server.
     */
    static String getVersionNumber(Boolean saute) {
        String v = "8.2.2511061323";
        if (saute) {
            return v;
        } else {
            if(BuildConfig.TEST) {
                v += " / test serwer";
            }
            return v;
        }
    }

    /**
     * Keeps only the first error. Once error_token is non-zero, later codes are ignored until
     * clearErrors receives that same token. The token is a random integer from 0 to 99999.
     */
    public static void saveErrorCode(int code,int arg) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        if(prefs.getInt("error_token", 0) == 0){

            prefs.edit().putInt("error_1_code", code).apply();
            prefs.edit().putInt("error_1_arg", arg).apply();
            prefs.edit().putInt("error_token", (int)(Math.random()*100000)).apply();
        }
    }
    /**
     * A zero token never clears anything. A token that no longer matches the stored one, because
     * the slot was cleared and refilled, leaves the newer error in place.
     */
    public static void clearErrors(int error_token){
        if(error_token == 0) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        if(prefs.getInt("error_token", 0) == error_token){
            prefs.edit().putInt("error_1_code", 0).apply();
            prefs.edit().putInt("error_1_arg", 0).apply();
            prefs.edit().putInt("error_token", 0).apply();
        }
    }


    /**
     * Free bytes on the volume that holds the widgets directory. On an exception it reports
     * 1048576 (1 MiB), so callers still get a positive figure.
     */
    static long getFreeMemory(){
        File publicDir = new File(MainApplication.context.getFilesDir(), "widgets/");
        try {
            return publicDir.getFreeSpace();
        }catch (Exception e){
            Log.e(TAG, "ERROR while calculating available memory ");
            return 1048576;
        }
    }

    /**
     * From API 28 the eth0 MAC address is used directly. Below that, ro.serialno is read by
     * reflection, and the two placeholder serials or the unknown marker also fall back to the MAC.
     * The MAC text is upper-cased and cut to 17 characters, the length of a colon-separated
     * address such as 00:11:22:33:44:55. A read failure returns the unknown marker.
     */
    static String getDeviceId(){
        String deviceId = Defs.UNKNOWN_DEVICE_ID;
        boolean get_MAC = false;
        if (Build.VERSION.SDK_INT >= 28) {
            get_MAC = true;
        }else{
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class, String.class);
                deviceId = (String) (get.invoke(c, "ro.serialno", Defs.UNKNOWN_DEVICE_ID));
            } catch (Exception ignored) {
                Log.e(TAG, "getDeviceId: " + ignored.getMessage());
            }

            if(deviceId.equals("0123456789abcdef") || deviceId.equals("1234567890") || deviceId.equals(Defs.UNKNOWN_DEVICE_ID) ){
                get_MAC = true;
            }
        }

        if(get_MAC){
            try {
                deviceId = MainApplication.loadFileAsString("/sys/class/net/eth0/address",false).toUpperCase().substring(0, 17);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "getDeviceId: "+e.getMessage());
                return Defs.UNKNOWN_DEVICE_ID;
            }
        }

        return deviceId;
    }

    /**
     * getRealSize includes system decorations. This needs MainApplication's start activity to be
     * set.
     */
    private static int getScreenWidth() {
        WindowManager w = MainApplication.getStartActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        d.getRealSize(size);
        return size.x;
    }


    private static int getScreenHeight() {
        WindowManager w = MainApplication.getStartActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        d.getRealSize(size);
        return size.y;
    }

    /**
     * The RSSI is mapped onto 10 levels, 0 to 9; a missing WifiManager gives 0.
     */
    static int getWiFiSignalStrength(){
        WifiManager wifiManager  = (WifiManager) MainApplication.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int numberOfLevels = 10;

        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);
        }else{
            return 0;
        }
    }

    /**
     * The extension is taken by URL-style parsing of the name. MimeTypeMap returns null for an
     * unknown extension.
     */
    public static String getMimeFromFileName(String fileName){
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileName);
        return  map.getMimeTypeFromExtension(ext);
    }

    /**
     * Points an S3 client at the setting "s3_endpoint" (path-style addressing); empty keeps AWS's.
     */
    static void setS3Endpoint(AmazonS3 client) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        String endpoint = prefs.getString("s3_endpoint", MainApplication.context.getString(wgsplayer.R.string.s3_endpoint));
        if (!endpoint.isEmpty()) {
            client.setEndpoint(endpoint);
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
    }

    /**
     * Only logs, and only when the debug preference is on, except a null error, which is always
     * logged. Errors with an HTTP response are described by status code, with 401 getting its own
     * authorization text. Those without a response are described by Volley error class.
     */
    static void parseError(VolleyError error) {
        String message = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);

        if (error != null) {
            if (error.networkResponse != null) {
                int httpStatusCode = error.networkResponse.statusCode;
                if (httpStatusCode == 401) {
                    message = "ERROR 202: Błąd autoryzacji podczas komunikacji z serwerem";
                    if(prefs.getBoolean("debug",false)) {
                        Log.e(TAG, "onErrorResponse: " + message);
                    }
                }else{
                    message = "Błąd podczas komunikacji z serwerem: httpStatusCode: " + httpStatusCode;
                    if(prefs.getBoolean("debug",false)) {
                        Log.e(TAG, "onErrorResponse:" + message);
                    }
                }
            } else {
                if(prefs.getBoolean("debug",false)) {
                    if (error instanceof NetworkError) {
                        Log.e(TAG, "onErrorResponse: Brak komunikacji z serwerem: NetworkError." + error.getCause());
                    } else if (error instanceof ServerError) {
                        Log.e(TAG, "onErrorResponse: Brak komunikacji z serwerem: ServerError." + error.getCause());
                    } else if (error instanceof AuthFailureError) {
                        Log.e(TAG, "onErrorResponse: Brak komunikacji z serwerem: AuthFailureError." + error.getCause());
                    } else if (error instanceof ParseError) {
                        Log.e(TAG, "onErrorResponse: Brak komunikacji z serwerem: ParseError." + error.getCause());
                    } else if (error instanceof TimeoutError) {
                            Log.e(TAG, "onErrorResponse: Brak komunikacji z serwerem: TimeoutError." + error.getCause());
                    }
                }
            }
        }else{
            Log.e(TAG, "onErrorResponse: Brak informacji nt. błędu komunikacji HTTP");

        }
    }

    /**
     * Replaces each [[mediaId=N]] tag with the matching media file's asset URL and each
     * [[paramId=N]] tag with the matching param value. A tag whose number does not parse ends that
     * scan, leaving later tags of that kind as they are. A tag with no matching id is left for
     * htmlParser's catch-all step, which turns [[mediaId=5]] into 5. Always returns true and
     * writes the result to HTMLTemplateRendered, leaving HTMLTemplate unchanged.
     */
    static Boolean htmlWidgetParser(WidgetElement widgetEl){
        String htmlCode = widgetEl.widget.HTMLTemplate;

        Pattern url_pattern = Pattern.compile("\\[\\[mediaId(.*?)\\]\\]");
        // The matcher walks the template as it was before any replacement. replace() swaps every
        // occurrence of the found tag text in htmlCode, so repeated tags are all handled at their
        // first match.
        Matcher url_matcher = url_pattern.matcher(htmlCode);
        while (url_matcher.find()) {
            String mediaId_Str = url_matcher.group().replace("[[mediaId=","").replace("]]","");
            int mediaId = 0;
            try {
                mediaId = Integer.parseInt(mediaId_Str);
            }catch (Exception e) {break;}

            for(MediaElement mediaEl:widgetEl.widget.media) {
                if(mediaEl.mediaId == mediaId){
                    htmlCode = htmlCode.replace(url_matcher.group(),"https://appassets.androidplatform.net/widgets/"+android.net.Uri.parse(mediaEl.fileSrc).getLastPathSegment());
                    break;
                }
            }
        }

        Pattern param_pattern = Pattern.compile("\\[\\[paramId(.*?)\\]\\]");
        Matcher param_matcher = param_pattern.matcher(htmlCode);
        while (param_matcher.find()) {
            String paramId_Str = param_matcher.group().replace("[[paramId=","").replace("]]","");
            int paramId = 0;
            try {
                paramId = Integer.parseInt(paramId_Str);
            }catch (Exception e) {break;}

            for(ParamsElement paramEl:widgetEl.widget.params) {
                if(paramEl.paramId == paramId){
                    htmlCode = htmlCode.replace(param_matcher.group(),paramEl.value);
                    break;
                }
            }
        }

        htmlCode = htmlParser(htmlCode);

        widgetEl.widget.HTMLTemplateRendered = htmlCode;
        return true;
    }


    /**
     * Runs the tag passes in a fixed order. The catch-all [[name=value]] pass must come last, or
     * it would reduce [[android_width=1920]] to 1920 before the real screen width could be
     * inserted.
     */
    public static String htmlParser(String htmlCode){
        Pattern isAndroid_pattern = Pattern.compile("\\[\\[isAndroid(.*?)\\]\\]");
        Matcher isAndroid_matcher = isAndroid_pattern.matcher(htmlCode);
        while (isAndroid_matcher.find()) {
            htmlCode = htmlCode.replace(isAndroid_matcher.group(),"true");
        }

        Pattern deviceId_pattern = Pattern.compile("\\[\\[deviceId(.*?)\\]\\]");
        Matcher deviceId_matcher = deviceId_pattern.matcher(htmlCode);
        while (deviceId_matcher.find()) {
            // getDeviceId is called again for each tag found.
            htmlCode = htmlCode.replace(deviceId_matcher.group(), getDeviceId());
        }

        Pattern androidWidthPattern = Pattern.compile("\\[\\[android_width(.*?)\\]\\]");
        Matcher androidWidthMatcher = androidWidthPattern.matcher(htmlCode);
        while (androidWidthMatcher.find()) {
            // The value after = is a fallback used only when the real width is not positive. E.g.
            // [[android_width=1920]] becomes the screen width, or 1920 if that width is 0 or less.
            String val = androidWidthMatcher.group().replace("[[android_width=","").replace("]]","");
            int screenWidth = getScreenWidth();
            if(screenWidth > 0) {
                htmlCode = htmlCode.replace(androidWidthMatcher.group(), Integer.toString(screenWidth));
            }else{
                htmlCode = htmlCode.replace(androidWidthMatcher.group(), val);
            }
        }

        Pattern androidHeightPattern = Pattern.compile("\\[\\[android_height(.*?)\\]\\]");
        Matcher androidHeightMatcher = androidHeightPattern.matcher(htmlCode);
        while (androidHeightMatcher.find()) {
            // Same fallback rule as the width tag, applied to the real screen height.
            String val = androidHeightMatcher.group().replace("[[android_height=","").replace("]]","");
            int screenHeight = getScreenHeight();
            if(screenHeight > 0) {
                htmlCode = htmlCode.replace(androidHeightMatcher.group(), Integer.toString(screenHeight));
            }else{
                htmlCode = htmlCode.replace(androidHeightMatcher.group(), val);
            }
        }

        Pattern androidIsTimeValidPattern = Pattern.compile("\\[\\[android_isTimeValid(.*?)\\]\\]");
        Matcher androidIsTimeValidMatcher = androidIsTimeValidPattern.matcher(htmlCode);
        while (androidIsTimeValidMatcher.find()) {
            // Any exception from the time check leaves the text false.
            String isTimeValidResult = "false";
            try{
                isTimeValidResult = CommonHelpers.isTimeValid().toString();
            }catch (Exception e){}
            htmlCode = htmlCode.replace(androidIsTimeValidMatcher.group(),isTimeValidResult);
        }

        // any remaining [[name=value]] tag is replaced by its value
        Pattern otherTags_pattern = Pattern.compile("\\[\\[(.*?)\\]\\]");
        Matcher otherTags_matcher = otherTags_pattern.matcher(htmlCode);
        while (otherTags_matcher.find()) {
            String val = otherTags_matcher.group().replace("[[","").replace("]]","");
            // Keeps only the part between the first and second =. E.g. [[color=red]] gives red and
            // [[a=b=c]] gives b. A tag without a value after =, such as [[x]] or [[x=]], stays in
            // place.
            if(val.split("=").length > 1) {
                htmlCode = htmlCode.replace(otherTags_matcher.group(), val.split("=")[1]);
            }
        }
        return htmlCode;
    }

    /**
     * Reports the active network's connected state. Any exception, such as a missing
     * ConnectivityManager, gives false.
     */
    static boolean IsNetworkAvailable(Context activity) {
        boolean conected = false;
        try{
            ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

            if (networkInfo != null)
                conected = networkInfo.isConnected();
            else
            conected = networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED;

            return conected;
        }catch (Exception e){}
        return conected;
    }

    /**
     * Calls reloadPage() and then refreshPage(args) in the page's JavaScript. With null args it
     * passes an object literal carrying timeValid, e.g. refreshPage({'timeValid':true});. Each
     * call has its own try, so a failure in the first does not skip the second.
     */
    static void reloadCustomWebView(CustomWebView customWebview, String args){
        try {
            customWebview.evaluateJavascript("reloadPage();", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            customWebview.evaluateJavascript("refreshPage("+(args==null?"{'timeValid':"+ isTimeValid() +"}":args)+");", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d(TAG, "refreshPage:" + value);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainActivity in a new, cleared task and then ends the current process with
     * System.exit, so nothing after this call runs.
     */
    static void restartApplication(){
        Intent intent = new Intent(MainApplication.context.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.context.startActivity(intent);
        System.exit(0);
    }

    /**
     * Returns false while the system clock reads earlier than a fixed epoch-millisecond constant.
     */
    static Boolean isTimeValid(){

        return (System.currentTimeMillis() >= 1762431785492l);
    }

    /**
     * Tries su -c "reboot now" first, and runs su 0 /system/bin/reboot only when executeRuntime
     * reports failure.
     */
    static void restartDevice(){
        if( ! executeRuntime(new String[]{"su", "-c", "reboot now"}) ) {
            executeRuntime(new String[]{"su", "0", "/system/bin/reboot"});
        }
    }


    /**
     * Success means the process started, its stdout was read to the end, and its stderr gave no
     * first line. Any text on stderr counts as failure. The exit code is never waited for or
     * checked.
     */
    static public boolean executeRuntime(String[] command) {
        String out;
        Process p = null;
        BufferedReader stdInput;
        BufferedReader stdError;
        try {
            p = Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try{
            stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

        try {
            // Reading stdout to its end blocks until the process closes that stream, before stderr
            // is looked at.
            while ((out = stdInput.readLine()) != null) {
                Log.i(TAG, "getRuntime stdInput.readLine: " + out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            if ((out = stdError.readLine()) != null) {
                Log.e(TAG, "getRuntime stdError.readLine: " + out);
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay at or above the
     * request, giving a power of two. E.g. a 4000x3000 image with a 1920x1080 target has halves
     * 2000 and 1500. Since 2000>=1920 and 1500>=1080, the size becomes 2. Then 1500/2=750 is below
     * 1080, so the loop stops at 2. An image already within the target keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth)
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Decodes in two passes. The first reads only the bounds, so inSampleSize can be chosen
     * against Defs.IMG_MAX_WIDTH and IMG_MAX_HEIGHT. The second decodes the pixels as RGB_565, two
     * bytes per pixel. The result is null when decoding throws or when BitmapFactory cannot decode
     * the file.
     */
    public static Bitmap decodeBitmapFromFile(File imageFile)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, Defs.IMG_MAX_WIDTH, Defs.IMG_MAX_HEIGHT);
        Log.i("DBG","inSampleSize:"+options.inSampleSize);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmap = null;
        try
        {
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        }
        catch (Exception e){
            e.printStackTrace();
            return bitmap;
        }

        return bitmap;
    }
}
