package pl.ixdavo.WGSplayer;

import android.content.Context;
import android.widget.ViewFlipper;

public class CustomViewFlipper extends ViewFlipper {

    public CustomViewFlipper(Context context) {
        super(context);
    }

    /**
     * The index of the child tagged with this widget id, or -1.
     */
    int findDisplayChildByWidgetId(int widgetId) {
        for (int idx = 0; idx < getChildCount(); idx++) {
            Object tag = getChildAt(idx).getTag();
            // Only Integer tags count, and the first matching child wins.
            if (tag instanceof Integer && (Integer) tag == widgetId) return idx;
        }
        return -1;
    }
}
