/*
 * Process-wide singleton that double-buffers the widget lists to display and holds the download,
 * cache and error flags callers share. data[viewArray_idx] is the visible list, and the other slot
 * is filled in the background. clearData() empties that slot, setData() appends to it,
 * setTimeStamp() records its version and time, and switchData() shows whichever slot has the
 * higher version. reloadContent() resets the versions and raises reloadData, which hides all
 * content until the next switchData(). Ticker, bell and OSD widget settings are kept alongside,
 * set under a lock on the instance.
 */
package pl.ixdavo.WGSplayer;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Enumerators.Defs;
import pl.ixdavo.WGSplayer.Enumerators.DownoladStatus;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_POS_CHOICES;

class ViewDataHolder {
    public static final int CHANNEL_ERROR_NONE = 0;
    public static final int CHANNEL_ERROR_SCHEDULE_EMPTY = 2;
    public static final int CHANNEL_ERROR_SKIP_WIDGET = 1;
    private static final String TAG = "DBG ";
    private static final Object LOCK = new Object();
    private static volatile ViewDataHolder ourInstance = null;
    /**
     * Slot viewArray_idx is the visible list and slot (viewArray_idx + 1) % 2 is the one being
     * filled. contentVersion holds the matching version per slot, with -1 meaning none yet.
     */
    private final ArrayList<WidgetElement>[] data = new ArrayList[2];
    private final Integer[] contentVersion;
    private final AtomicInteger prevImageDataHolderId;   //zapamiętywanie, który image w kolejce dataHolder był wyświetlony wcześniej (cel: w krótkiej kolejce wydłużyć cykl czasu życia bitmapy)
    private final AtomicInteger serwerContentVersion;             //wersja zawartości z serwera po ostatnim ściągnięciu
    private final AtomicInteger cachedContentVersion;             //wersja zawartości persystowana w cache
    private final AtomicBoolean cacheIsDataCorrupted;             //czy persystowany cache jest błędny (brak pliku)
    private final AtomicBoolean cacheIsChannelEmpty;              //czy persystowany cache jest pustym kanałem
    private final AtomicBoolean cacheIsContentValid;              //czy persystowany cache ma poprawne dane
    private final AtomicBoolean downloadResultValid;
    private final AtomicInteger downloadStatus;
    private final AtomicBoolean start_from_beginig;
    private final AtomicInteger screenHeight;
    private final AtomicInteger screenWidth;
    private final AtomicBoolean reloadData;
    private final AtomicBoolean downloadSucceeded;
    private final AtomicBoolean isAuthorized;
    private final AtomicBoolean isServerRespond;
    private int viewArray_idx;
    private AtomicLong curr_timeStamp;                            //timestamp ostatnio przełączonej zawartości. Cel: wykrywanie momentu, kiedy nastąpiło przełączenie na nową zawartość.
    /**
     * Time of the last setTimeStamp() call for the background list. It is 0 after clearData(), so
     * checkNewContent() reports nothing while a list is being refilled.
     */
    private long new_timeStamp;
    private final AtomicInteger loopCounter;
    public AtomicInteger errorIdx;
    public AtomicBoolean downloadTaskActive;
    public AtomicInteger errorCode;
    public AtomicInteger curr_widgetId;
    /**
     * Two placeholder HTML widgets with ids -1 and -2, built in the constructor and kept apart
     * from the double-buffered lists.
     */
    private final ArrayList<WidgetElement> infoData;
    private Ticker ticker;
    private BellsData bellsData;
    private List<OSDWidgetType> osdWidgets;
    public AtomicBoolean checkingCache;

    public int getErrorCode() {
        return this.errorCode.get();
    }

    public void setErrorCode(int errorCode) {
        this.errorCode.set(errorCode);
    }

    int getScreenWidth() {
        return this.screenWidth.get();
    }

    void setScreenWidth(int screenWidth) {
        this.screenWidth.set(screenWidth);
    }

    int getScreenHeigh() {
        return this.screenHeight.get();
    }

    void setScreenHeight(int screenHeigh) {
        this.screenHeight.set(screenHeigh);
    }

    ArrayList<WidgetElement> getInfoData() {
        return this.infoData;
    }

    ArrayList<WidgetElement> getData() {
        return this.data[this.viewArray_idx];
    }

    int getDataLength() {
        return data[this.viewArray_idx].size();
    }

    int getViewArray_idx() {
        return this.viewArray_idx;
    }

    void setDownloadStatus(DownoladStatus value) {
        this.downloadStatus.set(value.ordinal());
    }

    /**
     * downloadResultValid is set on both success and failure, so it tells whether a result exists,
     * not whether it succeeded. A failure also sets the cached version to -1, which makes
     * IsNewContentOnSerwer() return false until a new cached version is set.
     */
    void setDownloadFinished(boolean value) {
        this.downloadSucceeded.set(value);
        if (!value) {
            this.SetCachedContentVersion(-1);  //wymuszam przeładowanie
        }
        this.downloadResultValid.set(true);
    }

    DownoladStatus getDownloadStatus() {
        // The status is stored as its enum ordinal so it fits in an AtomicInteger;
        // values()[ordinal] maps it back.
        return DownoladStatus.values()[this.downloadStatus.get()];
    }

    boolean IsDownloadSuccedded() {
        return this.downloadSucceeded.get();
    }

    boolean IsDownloadResultValid() {
        return this.downloadResultValid.get();
    }

    public static ViewDataHolder getInstance() {
        // Double-checked locking: ourInstance is volatile, so a thread that sees it non-null also
        // sees the fully built object. The second check inside the lock stops two threads that
        // both saw null from creating two instances.
        if (ourInstance == null) {
            synchronized (LOCK) {
                if (ourInstance == null) {
                    ourInstance = new ViewDataHolder();
                    Log.i(TAG, "ViewDataHolder: CREATE INSTANCE ");
                }
            }
        }
        return ourInstance;
    }

    public void clearBitmap(int currDataHolderId) {
        // Releases the bitmap of the previously shown element when a different one is now shown.
        // Example: prev 2 and current 3 clears element 2 and stores 3. With the initial -1, or
        // prev equal to current, nothing is cleared. If the lookup or clear throws, e.g. when
        // prevId lies beyond the visible list, prevId is reset to 0 and the current id is not
        // recorded.
        int prevId = this.prevImageDataHolderId.get();
        if (prevId >= 0 && prevId != currDataHolderId)
            try {
                this.getData().get(prevId).widget.clearBitmap();
            } catch (Exception e) {
                this.prevImageDataHolderId.set(0);
                System.err.println("clearBitmap: błąd przy prevId=" + prevId + ", reset prevImageDataHolderId");
                return;
            }
        // compareAndSet stores the current id only if no other call changed the value since it was
        // read at the start.
        this.prevImageDataHolderId.compareAndSet(prevId, currDataHolderId);
    }

    public Bitmap getBitmap(int currDataHolderId) {
        // Renders the bitmap lazily on first request and keeps it on the widget until
        // clearBitmap() releases it. The index must be valid in the visible list.
        if (this.getData().get(currDataHolderId).widget.BitmapRendered == null)
            this.getData().get(currDataHolderId).widget.renderBitmap();
        return this.getData().get(currDataHolderId).widget.BitmapRendered;
    }

    void reloadContent() {
        //zaczynam od nowa
        this.cachedContentVersion.set(-1);
        this.serwerContentVersion.set(-1);
        this.reloadData.set(true);
        this.downloadResultValid.set(false);
        this.start_from_beginig.set(true);
    }


    private ViewDataHolder() {
        this.prevImageDataHolderId = new AtomicInteger(-1);
        this.serwerContentVersion = new AtomicInteger(-1);
        this.cachedContentVersion = new AtomicInteger(-1);
        this.cacheIsDataCorrupted = new AtomicBoolean(false);
        this.cacheIsChannelEmpty = new AtomicBoolean(false);
        this.cacheIsContentValid = new AtomicBoolean(false);
        this.downloadResultValid = new AtomicBoolean(false);
        this.downloadStatus = new AtomicInteger(DownoladStatus.NOT_INIALIZED.ordinal());
        this.start_from_beginig = new AtomicBoolean(false);
        // Screen size defaults to 1920 x 1080 until a caller sets the real one.
        this.screenHeight = new AtomicInteger(1080);
        this.screenWidth = new AtomicInteger(1920);
        this.reloadData = new AtomicBoolean(false);
        this.downloadSucceeded = new AtomicBoolean(false);
        this.isAuthorized = new AtomicBoolean(false);
        this.isServerRespond = new AtomicBoolean(false);
        this.viewArray_idx = 0;
        this.curr_timeStamp = new AtomicLong(0L);
        this.new_timeStamp = 0;
        this.data[0] = new ArrayList<>();
        this.data[1] = new ArrayList<>();
        this.infoData = new ArrayList<>();

        this.contentVersion = new Integer[2];
        this.contentVersion[0] = -1;
        this.contentVersion[1] = -1;

        this.loopCounter = new AtomicInteger(0);
        this.errorIdx = new AtomicInteger(0);
        this.downloadTaskActive = new AtomicBoolean(false);
        this.errorCode = new AtomicInteger(0);
        this.curr_widgetId = new AtomicInteger(-2);
        this.checkingCache = new AtomicBoolean(false);

        //PRZYGOTOWUJĘ DANE Z INFORMACJAMI DO WYŚWIETLENIA W POSTACI OBIEKTÓW WIDGET
        for (int i = 1; i < 3; i++) {
            WidgetElement widgetEl = new WidgetElement();
            widgetEl.widget.widgetId = -1 * i;
            widgetEl.widget.widgetType = Defs.WIDGET_TYPE_HTML;
            widgetEl.widget.duration = 1;
            widgetEl.widget.durationMs = 1000;
            widgetEl.widget.HTMLTemplate = "Błąd";
            widgetEl.widget.HTMLTemplateRendered = "Błąd renderowania";
            this.infoData.add(widgetEl);
        }
    }

    public void incLoopCounter() {
        // An empty or single-element visible list does not count loops.
        if (this.getDataLength() > 1)
            this.loopCounter.addAndGet(1);
    }

    public Integer getLoopCounter() {
        return this.loopCounter.get();
    }

    void SetSerwerContentVersion(int contentVer) {
        this.serwerContentVersion.set(contentVer);
    }

    void SetCachedContentVersion(int cachedContentVer) {
        Log.w(TAG, "ViewDataHolder: SET cachedContentVer = " + cachedContentVer);
        this.cachedContentVersion.set(cachedContentVer);
    }

    int GetCachedContentVersion() {
        return this.cachedContentVersion.get();
    }

    public void SetCacheIsDataCorrupted(boolean value) {
        this.cacheIsDataCorrupted.set(value);
    }

    boolean GetCacheIsDataCorrupted() {
        return this.cacheIsDataCorrupted.get();
    }

    public void SetCacheIsChannelEmpty(boolean value) {
        this.cacheIsChannelEmpty.set(value);
    }

    boolean GetCacheIsChannelEmpty() {
        return this.cacheIsChannelEmpty.get();
    }

    public void SetCacheIsContentValid(boolean value) {
        this.cacheIsContentValid.set(value);
    }

    boolean GetCacheIsContentValid() {
        return this.cacheIsContentValid.get();
    }

    boolean IsChannelEmpty() {  //sprawdzam, czy obecnie wyświetlany kanał nie ma danych
        //true, jeśli dataHolderLenght==0
        return this.data[this.viewArray_idx].size() <= 0;
    }

    boolean IsContentToDisplay() {    //czy mamy aktualnie cokolwiek do wyświetlenia
        if (this.reloadData.get())
            return false;    //przymuszam reload danych do solidnego wyniku: ŻE ZAWSZE BĘDZIE widać infodata o ładowaniu, a nigdy poprzedni content
        return this.data[this.viewArray_idx].size() > 0;
    }

    //czy mamy nową (wersja za kolejnym komunikatem jest nowsza niż obecny produkt)
    boolean IsNewContentToDisplay() {
        if (this.reloadData.get())
            return false;    //przymuszam reload danych do solidnego wyniku: ŻE ZAWSZE BĘDZIE widać infodata o ładowaniu, a nigdy poprzedni content
        // Example: with the visible slot at version 5 and a non-empty background slot at version
        // 6, this returns true. An empty background slot, or a version not above 5, gives false.
        if (this.contentVersion[(viewArray_idx + 1) % 2] > this.contentVersion[this.viewArray_idx])
            return this.data[(viewArray_idx + 1) % 2].size() > 0;
        return false;
    }
    //czy widget o podanym id jest w obecnie wyświetlanych danych
    boolean IsWidgetToDisplay(int widgetId) {
        // A negative version means the visible slot has never received content, so its list is not
        // searched.
        if (this.contentVersion[this.viewArray_idx] < 0)
            return false;    //no to nie ma, oczywiście
        for (int i = 0; i < this.getDataLength(); i++)
            if (this.getData().get(i).widget.widgetId == widgetId)
                return true;
        return false;
    }
    //czy mamy nową zawartość na serwerze
    boolean IsNewContentOnSerwer() {
        // If either version is still -1, the result is false, so only two known, different
        // versions report new server content.
        if (this.serwerContentVersion.get() < 0) return false;
        if (this.cachedContentVersion.get() < 0) return false;
        return this.serwerContentVersion.get() != this.cachedContentVersion.get();
    }

    public Boolean IsChannelError() {  //true, jeśli ustawiono indeks błędu kanału
        return this.errorIdx.get() > 0;
    }

    public void switchData() {
        // Equal versions, including the initial -1 and -1, select slot 1. Example: versions [5, 6]
        // select slot 1 and [7, 6] select slot 0.
        if (this.contentVersion[0] > this.contentVersion[1])
            this.viewArray_idx = 0;
        else this.viewArray_idx = 1;
        // Copying new_timeStamp into curr_timeStamp makes checkNewContent() false until the next
        // setTimeStamp().
        this.curr_timeStamp.set(this.new_timeStamp);
        Log.i(TAG, "PRZEŁĄCZAM DATA na wersję: " + this.contentVersion[this.viewArray_idx]);
        this.reloadData.set(false);
    }

    public void setTimeStamp(int contentVersion) {
        this.new_timeStamp = SystemClock.elapsedRealtimeNanos();
        // The version goes to the background slot, the one setData() has been filling since
        // clearData().
        this.contentVersion[(viewArray_idx + 1) % 2] = contentVersion;
        // curr_timeStamp stays 0 until the first switch, so the first content loaded becomes
        // visible at once. It does not wait for a caller to see checkNewContent() and switch.
        if (this.curr_timeStamp.get() == 0) {
            Log.i(TAG, "PRZEŁĄCZAM DATA - setTimeStamp");
            this.switchData();
        }
    }

    public int getVisibleContentVersion() {
        // % 2 leaves the index unchanged, since it is always 0 or 1.
        return contentVersion[viewArray_idx % 2];
    }

    public boolean checkNewContent() {   //sprawdzenie, czy ustawiono nowy new_timeStamp różny od obecnego
        return (this.new_timeStamp != this.curr_timeStamp.get() && (this.new_timeStamp != 0));
    }

    void setData(WidgetElement viewDataObject) {
        //dodawanie pełnej linii komunikatów do nieuzywanego zestawu komunikatów.
        this.data[(this.viewArray_idx + 1) % 2].add(viewDataObject);
    }

    void clearData() {
        //czyszczenie danych nieużywanego zestawu danych
        this.new_timeStamp = 0;     //reset
        this.data[(this.viewArray_idx + 1) % 2].clear();
    }

    boolean get_start_from_beginig() {
        // One-shot flag: reading it clears it, so only the first read after reloadContent()
        // returns true.
        boolean x = this.start_from_beginig.get();
        this.start_from_beginig.set(false);
        return x;
    }

    public void setTicker(Ticker ticker) {
        synchronized (this) {
            this.ticker = ticker;
        }
    }

    public Ticker getTicker() {
        return this.ticker;
    }

    public void setOSDWidgetFromApi(List<OSDWidgetType> osdWidgets) {
        synchronized (this) {
            this.osdWidgets = osdWidgets;
        }
    }

    public void setBellsDataFromApi(BellsData bellsData) {
        synchronized (this) {
            this.bellsData = bellsData;
            // prepareTimes() runs once here, when the bells data is replaced, not on each
            // getBellsData() call.
            if (this.bellsData!=null)
                this.bellsData.prepareTimes();
        }
    }

    public boolean isBellsDataEmpty() {
        // Null data, a null switch list and an empty list all count as empty.
        return this.bellsData == null || this.bellsData.bellSwitches == null || this.bellsData.bellSwitches.size() == 0;
    }

    public BellsData getBellsData() {
        return this.bellsData;
    }

    public List<OSDWidgetType> getOsdWidgets() {
        return osdWidgets;
    }

    public OSDWidgetType getOsdWidgetFromPos(OSDWIDGET_POS_CHOICES pos) {
        if (osdWidgets != null) {
            // Returns the first widget whose position matches. Returns null when no list has been
            // set or none matches.
            for (OSDWidgetType osdwidget : osdWidgets) {
                if (osdwidget.getPos() == pos)
                    return osdwidget;
            }
        }
        return null;
    }

    public long get_curr_timeStamp() {
        return this.curr_timeStamp.get();
    }

    public void setIsAuthorized(boolean state) {
        this.isAuthorized.set(state);
    }

    public boolean getIsAuthorized() {
        return this.isAuthorized.get();
    }

    public void setIsServerRespond(boolean state) {
        this.isServerRespond.set(state);
    }

    public boolean getIsServerRespond() {
        return this.isServerRespond.get();
    }
}
