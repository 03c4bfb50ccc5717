/*
 * Verifies that the cached channel description (channel.json in the app's widgets directory) and
 * every media file it names are present and pass an MD5 check, then turns that description into
 * playable widget entries. check() loads the JSON with Gson into the channel field. Through
 * checkChannel it records the content version, the media URL, whether the playlist is empty, and a
 * list of sources still to download with no repeats. parseChannel() reads the channel kept by the
 * last check(), so it needs a check() that parsed the file first. It refills the shared
 * ViewDataHolder singleton and stamps it with the content version.
 */
package pl.ixdavo.WGSplayer;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import pl.ixdavo.WGSplayer.Elements.MediaElement;
import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Elements.WidgetElementConfig;
import pl.ixdavo.WGSplayer.Elements.WidgetElementWidget;
import pl.ixdavo.WGSplayer.Enumerators.Defs;

public class CheckCache {
    private static final String TAG = "DBG CheckCache";

    /**
     * Holds source strings (fileSrc values, not local names) whose file is missing or fails the
     * MD5 check. Only InitVariables clears it; checkChannel does not, so entries pile up across
     * check() calls until a reset.
     */
    private final ArrayList<String> toDownloadPaths = new ArrayList<>();
    /**
     * Ends in a slash, so file names are appended directly. If the static context is null when
     * InitVariables runs, this keeps its previous value, which is null at first.
     */
    private String cacheDir;

    /**
     * Stays -1 until a channel file has been read. After that it holds content_ver of the last
     * loaded channel, which parseChannel passes to ViewDataHolder.setTimeStamp.
     */
    private int contentVersion = -1;
    private String downloadURL = "";
    private boolean playListEmpty;
    /**
     * Kept between check() and parseChannel(); parseChannel dereferences it without a null check.
     */
    private ChannelConfig channel;

    CheckCache() {
        InitVariables();
    }

    /**
     * Resets only the empty-playlist flag, the pending downloads and the cache path.
     * contentVersion, downloadURL and channel keep their last values.
     */
    public void InitVariables() {
        playListEmpty = false;
        this.toDownloadPaths.clear();

        try {
            // A null MainApplication.context throws NullPointerException here; it is logged and
            // the field is left unchanged.
            this.cacheDir = MainApplication.context.getFilesDir() + "/widgets/";
        } catch (NullPointerException npe) {
            Log.i(TAG, "getPath failed");
        }
    }

    public ArrayList<String> getToDownoladPaths() {
        return this.toDownloadPaths;
    }

    public boolean IsPlayListEmpty() {
        return this.playListEmpty;
    }

    public int getContentVersion() {
        return this.contentVersion;
    }

    public String getDownloadURL() {
        return this.downloadURL;
    }

    /**
     * Returns true only when channel.json exists, parses, and either has an empty playlist or has
     * nothing left to download. Any IOException or RuntimeException, including malformed JSON,
     * yields false. ViewDataHolder's checkingCache flag is raised for the duration and cleared on
     * both return paths.
     */
    public boolean check() {
        ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();
        viewDataHolder.checkingCache.set(true);

        File channel_file = new File(cacheDir + "channel.json");
        if (channel_file.exists()) {
            try {
                channel = loadChannel();

                if (checkChannel(channel)) {
                    viewDataHolder.checkingCache.set(false);
                    return true;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }

        viewDataHolder.checkingCache.set(false);
        return false;
    }

    /**
     * Lines are joined without separators, which does not change the meaning of JSON. A read error
     * is only printed, and the empty or cut-off text then fails in the parser, which check()
     * catches.
     */
    private ChannelConfig loadChannel() {
        StringBuilder contentBuilder = new StringBuilder();

        try {
            BufferedReader in = new BufferedReader(new FileReader(cacheDir + "channel.json"));
            String str;
            while ((str = in.readLine()) != null) {
                contentBuilder.append(str);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = JsonParser.parseString(contentBuilder.toString()).getAsJsonObject();
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, ChannelConfig.class);
    }

    /**
     * An empty playlist returns true before any file is checked, so that channel's media are never
     * verified and downloadURL is not updated. Otherwise every non-empty fileSrc of every widget
     * is collected, repeats included.
     */
    private boolean checkChannel(ChannelConfig channelConfig) throws IOException {
        this.contentVersion = channelConfig.content_ver;

        if (channelConfig.playList.size() == 0) {
            this.playListEmpty = true;
            return true;
        }

        this.downloadURL = channelConfig.mediaURL;

        ArrayList<String> pathsList = new ArrayList<>();
        for (int w = 0; w < channelConfig.widgets.size(); w++) {
            for (int m = 0; m < channelConfig.widgets.get(w).media.size(); m++) {
                if (channelConfig.widgets.get(w).media.get(m).fileSrc.length() > 0) {
                    pathsList.add(channelConfig.widgets.get(w).media.get(m).fileSrc);
                }
            }
        }

        // queue every missing or corrupted file once
        for (int k = 0; k < pathsList.size(); k++) {
            // The local file name is the last path segment of the source, so a source ending in
            // /media/a1.mp4 is looked up as cacheDir + a1.mp4. Two sources with the same last
            // segment share one local file.
            File tmp_File = new File(cacheDir + Uri.parse(pathsList.get(k)).getLastPathSegment());

            // Short-circuit || means the MD5 comparison only runs on files that exist.
            if (!tmp_File.exists() || !Helpers.compareMd5OfFile(cacheDir + Uri.parse(pathsList.get(k)).getLastPathSegment())) {
                // Linear search for an equal queued source; i reaches the list size only when none
                // matched.
                int i = 0;
                for (i = 0; i < this.toDownloadPaths.size(); i++)
                    if (this.toDownloadPaths.get(i).equals(pathsList.get(k)))
                        break;

                if (i == this.toDownloadPaths.size()) {
                    this.toDownloadPaths.add(pathsList.get(k));
                }
            }
        }

        // Also counts sources queued by earlier calls that were not cleared.
        return (this.toDownloadPaths == null || this.toDownloadPaths.size() == 0);
    }

    /**
     * clearData runs first, so the new entries replace the old data rather than merging with it.
     */
    public void parseChannel() {
        ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();
        viewDataHolder.clearData();
        viewDataHolder.setTicker(channel.ticker);
        viewDataHolder.setOSDWidgetFromApi(channel.osdWidgets);
        viewDataHolder.setBellsDataFromApi(channel.bellsData);

        for (WidgetElementWidget widgetEl : channel.widgets) {
            // Durations are scaled in place, e.g. 15 becomes 15000. A second parseChannel on the
            // same channel object would multiply them again.
            widgetEl.duration *= 1000;
            widgetEl.reload = true;
        }

        // Each playlist entry uses the first widget with a matching id, and the inner loop always
        // breaks after it. An entry with no matching widget adds nothing.
        for (PlayList playlistEl : channel.playList) {
            for (WidgetElementWidget widgetElWidget : channel.widgets) {
                if (playlistEl.widgetId != widgetElWidget.widgetId.intValue()) {
                    continue;
                }

                boolean error = false;
                // Image and video widgets look only at the first media item of the matching type.
                // Its file name must be at least five characters (e.g. a.jpg) to count, and
                // directPath then points at that file in the widgets directory.
                if (widgetElWidget.widgetType == Defs.WIDGET_TYPE_IMG || widgetElWidget.widgetType == Defs.WIDGET_TYPE_VIDEO) {
                    boolean isAsset = false;
                    for (MediaElement mediaEl : widgetElWidget.media) {
                        if (((mediaEl.mediaType == Defs.MEDIA_TYPE_IMG) && (widgetElWidget.widgetType == Defs.WIDGET_TYPE_IMG)) || ((mediaEl.mediaType == Defs.MEDIA_TYPE_VIDEO) && (widgetElWidget.widgetType == Defs.WIDGET_TYPE_VIDEO))) {
                            String gif_fileName = android.net.Uri.parse(mediaEl.fileSrc).getLastPathSegment();
                            if (gif_fileName != null && gif_fileName.length() >= 5) {
                                widgetElWidget.directPath = MainApplication.context.getFilesDir() + "/widgets/" + gif_fileName;
                                isAsset = true;
                            }
                            break;
                        }
                    }
                    if (!isAsset) {
                        error = true;
                    }
                } else if (widgetElWidget.widgetType == Defs.WIDGET_TYPE_HTML) {
                    boolean isAsset = false;
                    for (MediaElement mediaEl : widgetElWidget.media) {
                        if (mediaEl.mediaType == Defs.MEDIA_TYPE_TEMPL) {
                            String widgetTemplate = "";
                            String html_fileName = android.net.Uri.parse(mediaEl.fileSrc).getLastPathSegment();
                            if (html_fileName != null && html_fileName.length() >= 5) {
                                isAsset = true;

                                try {
                                    BufferedReader in = new BufferedReader(new FileReader(cacheDir + html_fileName));
                                    String str;
                                    while ((str = in.readLine()) != null) {
                                        widgetTemplate = widgetTemplate + str;
                                    }
                                    in.close();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    error = true;
                                }
                                widgetElWidget.HTMLTemplate = widgetTemplate;
                            }
                            break;
                        }
                    }
                    if (!isAsset) {
                        error = true;
                    }
                } else {
                    // Any other widget type is built below but never handed to ViewDataHolder.
                    error = true;
                }

                WidgetElement widgetEl = new WidgetElement();
                WidgetElementConfig widgetElConfig = new WidgetElementConfig();
                widgetElConfig.h_dow = playlistEl.scheduler.h_dow;
                widgetElConfig.h_type = playlistEl.scheduler.h_type;
                if (playlistEl.scheduler.h_start != null) {
                    // Drops the T separator and the trailing Z of an ISO-style timestamp, leaving
                    // date and time separated by a space.
                    widgetElConfig.h_start = playlistEl.scheduler.h_start.replace("T", " ").replace("Z", "");
                }
                if (playlistEl.scheduler.h_stop != null) {
                    widgetElConfig.h_stop = playlistEl.scheduler.h_stop.replace("T", " ").replace("Z", "");
                }
                widgetElConfig.skipLoop = playlistEl.scheduler.skipLoop;
                if (playlistEl.osdWidgetsStatus != null) {
                    widgetElConfig.osdWidgetsStatus = playlistEl.getOsdWidgetsStatusEnum();
                }

                widgetEl.widget = widgetElWidget;
                widgetEl.confWidget = widgetElConfig;
                // Entries with an error are dropped without a log, but their widget object has
                // already been changed above.
                if (!error) {
                    viewDataHolder.setData(widgetEl);
                }
                break;
            }
        }

        viewDataHolder.setTimeStamp(contentVersion);
    }
}
