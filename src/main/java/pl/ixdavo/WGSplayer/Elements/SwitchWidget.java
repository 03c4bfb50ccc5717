package pl.ixdavo.WGSplayer.Elements;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SwitchWidget {

    /**
     * All state is held in atomics because the widget loop and the view side read and write it
     * from different threads.
     */
    public AtomicInteger    ready_dataHolderIdx = new AtomicInteger(-1);        // holds dataHolderIdx of view that is not in foreground and is ready to hide current on-screen dataView
    public AtomicInteger    ready_prev_dataHolderIdx = new AtomicInteger(-1);

    public AtomicInteger    curr_dataHolderIdx = new AtomicInteger(-1);
    public AtomicInteger    next_dataHolderIdx = new AtomicInteger(-1);

    public AtomicBoolean    widgetReady = new AtomicBoolean(false);             // acknowledge main thread widget loop that widget is ready to be switched

    public AtomicBoolean    viewDataHolderReload = new AtomicBoolean(false);    // true when next is loaded to curr viewWidget holder

    public AtomicBoolean    init = new AtomicBoolean(true);                     // init of switch holder
    public AtomicBoolean    reload = new AtomicBoolean(false);                   // reload of switch holder
    public AtomicBoolean    busy = new AtomicBoolean(false);

    public AtomicBoolean    skipOnLayoutChangeListener = new AtomicBoolean(false);
    public AtomicLong       skipOnLayoutChangeListenerTimeout = new AtomicLong(0);

    public AtomicBoolean    dataSwitched = new AtomicBoolean(false); // all data switched and screen rebuild need to ack widget loop


    /**
     * Not atomic or synchronized, so getErrorWidgetId is only consistent when called from one
     * thread.
     */
    private Integer currErrWidgetId = -1;         // alternates between -1 and -2
    /**
     * Each call flips the id and returns the new value: first call -2, then -1, then -2, so
     * consecutive error widgets never share an id.
     */
    public int getErrorWidgetId(){
        if(currErrWidgetId == -1){
            currErrWidgetId = -2;
        }else{
            currErrWidgetId = -1;
        }
        return currErrWidgetId;
    }
}
