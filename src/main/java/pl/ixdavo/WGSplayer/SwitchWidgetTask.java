/*
 * Runs as a polling loop on its own thread. Every 500 ms it may choose the next widget to show
 * from ViewDataHolder's data and publish its index through the fields of the shared SwitchWidget.
 * A pass runs when the widget is not ready or a data reload is requested. It may swap in new data,
 * then walks the list in circular order, applying loop-skipping and schedule rules. It prepares
 * the chosen widget by parsing HTML, rendering a bitmap or grabbing a video frame. Finally it
 * stores the new and previous indices and sets widgetReady.
 */
package pl.ixdavo.WGSplayer;

import android.graphics.Bitmap;
import android.util.Log;

import pl.ixdavo.WGSplayer.Elements.SwitchWidget;
import pl.ixdavo.WGSplayer.Elements.WidgetElement;
import pl.ixdavo.WGSplayer.Elements.WidgetElementWidget;
import pl.ixdavo.WGSplayer.Enumerators.Defs;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class SwitchWidgetTask implements Runnable {

    private static final String TAG = " DBG SwitchWidgetTask";

    /**
     * Shared with the display side; its flags and indices carry the selection state between this
     * thread and that side.
     */
    private final SwitchWidget switchWidget;

    SwitchWidgetTask(SwitchWidget switchWidget) {
        this.switchWidget = switchWidget;
    }

    /**
     * Returns the next index after _curr_dataHolderIdx, wrapping around, whose widget passes its
     * skip and schedule rules. It returns -1 when the data is empty or no scheduled widget
     * qualifies. Each skipped widget uses one unit of a budget equal to the list size, so at most
     * size+1 entries are visited.
     */
    private int getViewDataHolderIdx(ViewDataHolder viewDataHolder, int _curr_dataHolderIdx) {
        int viewDataHolderSz = viewDataHolder.getData().size();
        int viewDataHolderAvailable = viewDataHolderSz;
        int curr_dataHolderIdx = _curr_dataHolderIdx;
        int potentiallyIdx = -1;
        if (viewDataHolderSz == 0) return -1;

        while (true) {
            curr_dataHolderIdx = (curr_dataHolderIdx + 1) % viewDataHolder.getData().size();
            // Wrapping to index 0 counts one full pass through the list. A search starting from -1
            // also lands on 0, so the first search counts as a pass too.
            if (curr_dataHolderIdx == 0) viewDataHolder.incLoopCounter();

            // Check SKIPlOOP SECTION
            if (viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.skipLoop > 0 &&
                    viewDataHolder.getLoopCounter() % viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.skipLoop > 0) {
                // A widget with skipLoop n shows only when the loop counter is a multiple of n:
                // with n 3 it shows on counts 3, 6 and 9 and is skipped on 4 or 5. Once the budget
                // is used up, this branch returns the index anyway instead of failing.
                if (viewDataHolderAvailable > 0) {
                    viewDataHolderAvailable--;
                    Log.d(TAG, "CH: JUMP");
                } else {
                    Log.d(TAG, "CH: NOTHING TO JUMP");
                    return curr_dataHolderIdx;
                }
            } else if (viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_type == 0) {
                // h_type 0 has no schedule and is taken at once; types other than 0, 1 and 2 are
                // also taken, by the final else.
                return curr_dataHolderIdx;
            } else if (viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_type == 1) {
                Log.d(TAG, "H: CHECK");
                DateTimeHelper dateHelper = new DateTimeHelper();
                // Type 1 checks one date-time window built from h_start and h_stop.
                if (dateHelper.isBetween(viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_start, viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_stop, DateTimeHelper.BETWEEN_DATETIME)) {
                    return curr_dataHolderIdx;
                } else {
                    if (viewDataHolderAvailable > 0) {
                        viewDataHolderAvailable--;
                        Log.d(TAG, "H: JUMP - TIME");
                    } else {
                        // With the budget used up, a failed schedule check records
                        // CHANNEL_ERROR_SCHEDULE_EMPTY and returns -1, so the pass finds nothing
                        // to show.
                        if (potentiallyIdx > 0) return potentiallyIdx;
                        Log.d(TAG, "H: NOTHING TO JUMP");
                        viewDataHolder.setErrorCode(ViewDataHolder.CHANNEL_ERROR_SCHEDULE_EMPTY);
                        return -1;
                    }
                }
            } else if (viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_type == 2) {
                Log.d(TAG, "H: DOW - CHECK");
                DateTimeHelper dateHelper = new DateTimeHelper();
                boolean skipWidget = true;
                // Type 2 qualifies only when all three DateTimeHelper checks hold: the date range,
                // isDOW on h_dow, and the hour range, each built from h_start and h_stop.
                if (dateHelper.isBetween(viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_start, viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_stop, DateTimeHelper.BETWEEN_DATES) &&
                        dateHelper.isDOW(viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_dow) &&
                        dateHelper.isBetween(viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_start, viewDataHolder.getData().get(curr_dataHolderIdx).confWidget.h_stop, DateTimeHelper.BETWEEN_HOURS)) {
                    skipWidget = false;
                }
                if (skipWidget) {
                    if (viewDataHolderAvailable > 0) {
                        viewDataHolderAvailable--;
                        Log.d(TAG, "H: JUMP");
                    } else {
                        if (potentiallyIdx > 0) return potentiallyIdx;
                        Log.d(TAG, "H: NOTHING TO JUMP");
                        viewDataHolder.setErrorCode(ViewDataHolder.CHANNEL_ERROR_SCHEDULE_EMPTY);
                        return -1;
                    }
                } else {
                    return curr_dataHolderIdx;
                }
            } else {
                return curr_dataHolderIdx;
            }
        }
    }

    @Override
    public void run() {
        boolean exit = false;
        Integer curr_dataHolderIdx, prev_dataHolderIdx = -1;

        ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();

        Boolean performSwitch = false;

        while (!exit) {
            // A pass runs only while widgetReady is false or a reload is pending; otherwise the
            // thread just sleeps and checks again.
            if (!switchWidget.widgetReady.get() || switchWidget.viewDataHolderReload.get()) {
                performSwitch = true;
            }

            if (performSwitch) {
                performSwitch = false;

                // widgetReady stays false from the swap until a widget from the new data is
                // published, so an exception later in this pass makes the next tick retry.
                if (switchWidget.viewDataHolderReload.get()) {
                    switchWidget.widgetReady.set(false);
                    viewDataHolder.switchData();
                    switchWidget.dataSwitched.set(true);
                }

                // Resetting all four published indices to -1 makes the search below start at index
                // 0, because the search begins at ready_dataHolderIdx + 1.
                if (viewDataHolder.get_start_from_beginig()) {
                    switchWidget.curr_dataHolderIdx.set(-1);
                    switchWidget.next_dataHolderIdx.set(-1);
                    switchWidget.ready_dataHolderIdx.set(-1);
                    switchWidget.ready_prev_dataHolderIdx.set(-1);
                }

                curr_dataHolderIdx = -1;
                prev_dataHolderIdx = -1;

                if (switchWidget.viewDataHolderReload.get()) {
                    switchWidget.viewDataHolderReload.set(false);
                }
                try {
                    int skipped = 0;
                    while (true) {
                        // Starts searching after the last published index, so widgets advance in
                        // order across switches; after a skipped widget, after that widget.
                        curr_dataHolderIdx = getViewDataHolderIdx(viewDataHolder, curr_dataHolderIdx < 0 ? switchWidget.ready_dataHolderIdx.get() : curr_dataHolderIdx);

                        // No eligible widget: the pass publishes ready with index -1, and any
                        // schedule error code set during the search is kept.
                        if (curr_dataHolderIdx < 0) {
                            switchWidget.widgetReady.set(true);
                            viewDataHolder.errorIdx.set(0);
                            switchWidget.ready_dataHolderIdx.set(-1);
                            break;
                        } else {
                            viewDataHolder.errorIdx.set(0);
                        }

                        // reload is cleared for each candidate and set again only when the chosen
                        // widget needs it: HTML that contains reloadPage() or refreshPage, or an
                        // image whose renderBitmap returns true.
                        switchWidget.reload.set(false);

                        int widgetType = viewDataHolder.getData().get(curr_dataHolderIdx).widget.widgetType;

                        if (widgetType == Defs.WIDGET_TYPE_HTML) {
                            CommonHelpers.htmlWidgetParser(viewDataHolder.getData().get(curr_dataHolderIdx));
                            if (viewDataHolder.getData().get(curr_dataHolderIdx).widget.HTMLTemplateRendered.contains("reloadPage()") ||
                                    viewDataHolder.getData().get(curr_dataHolderIdx).widget.HTMLTemplateRendered.contains("refreshPage"))
                                switchWidget.reload.set(true);
                            break;
                        } else if (widgetType == Defs.WIDGET_TYPE_IMG) {
                            // Rendering is tried only while the status is still NONE or no bitmap
                            // exists, so an image already rendered is not rendered again.
                            if ((viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRenderedStatus == WidgetElementWidget.IMG_RENDER_NONE || viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRendered == null)) {
                                if (viewDataHolder.getData().get(curr_dataHolderIdx).widget.renderBitmap())
                                    switchWidget.reload.set(true);
                            }

                            // Status 2 means rendering failed; the search goes on after this widget,
                            // and once every widget was skipped nothing is published this pass.
                            if (viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRenderedStatus == WidgetElementWidget.IMG_RENDER_ERR) {
                                Log.e(TAG, "Image rendering ERROR - widget was skipped");
                                // skipped limits retries to one fewer than the list size; with 3
                                // widgets, the third failed image in a row stops the search.
                                // Nothing is published, widgetReady stays false, and the next tick
                                // searches again from the last published index.
                                if (++skipped < viewDataHolder.getData().size()) continue;
                                curr_dataHolderIdx = -1;
                            }
                            break;
                        } else if (widgetType == Defs.WIDGET_TYPE_VIDEO) {
                            if ((viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRenderedStatus == WidgetElementWidget.IMG_RENDER_NONE || viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRendered == null)) {
                                // One frame at time 1 becomes the widget's preview bitmap; the
                                // retriever is released in finally whatever happens.
                                FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
                                try {
                                    mediaMetadataRetriever.setDataSource(viewDataHolder.getData().get(curr_dataHolderIdx).widget.directPath);
                                    Bitmap bmp = mediaMetadataRetriever.getFrameAtTime(1);
                                    viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRendered = bmp;
                                } catch (RuntimeException ex) {
                                    ex.printStackTrace();
                                } finally {
                                    try {
                                        mediaMetadataRetriever.release();
                                        // The status becomes NEW whether or not a frame was
                                        // obtained. If no bitmap was stored, the null check above
                                        // makes the next selection of this widget try again.
                                        viewDataHolder.getData().get(curr_dataHolderIdx).widget.BitmapRenderedStatus = WidgetElementWidget.IMG_RENDER_NEW;
                                    } catch (RuntimeException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            break;
                        }
                        // Any other widget type is taken as chosen without preparation.
                        break;
                    }

                    // Publish the chosen widget only when a valid index was found
                    if (curr_dataHolderIdx >= 0) {
                        // The previously published index becomes ready_prev: going from 2 to 0
                        // stores prev 2 and ready 0. widgetReady is set last, after both indices
                        // are stored.
                        prev_dataHolderIdx = switchWidget.ready_dataHolderIdx.get();
                        switchWidget.ready_prev_dataHolderIdx.set(prev_dataHolderIdx);
                        switchWidget.ready_dataHolderIdx.set(curr_dataHolderIdx);
                        switchWidget.widgetReady.set(true);
                    }
                } catch (Exception e) {
                    // On any exception the pass publishes nothing and widgetReady stays false, so
                    // the next tick retries.
                    e.printStackTrace();
                    Log.e(TAG, "SWITCH WIDGET EXCEPTION: " + curr_dataHolderIdx);
                }
            }

            try {
                // Fixed 500 ms interval between checks.
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
