/*
 * Root layout of the channel screen that takes every touch away from its children. The first
 * finger-down becomes a request for the main menu, sent to the hosting context as a
 * ChannelFragment.ChannelFragmentActionListener.
 */
package pl.ixdavo.WGSplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;

import pl.ixdavo.WGSplayer.Enumerators.FragmentActionEnums;

public class ChannelFragmentRootView extends ConstraintLayout {

    ChannelFragment.ChannelFragmentActionListener listener;

    public ChannelFragmentRootView(Context context) {
        super(context);

        // The context must implement ChannelFragment.ChannelFragmentActionListener, or this cast
        // throws ClassCastException when the view is built; the same holds in all three
        // constructors.
        listener = (ChannelFragment.ChannelFragmentActionListener) context;
    }

    public ChannelFragmentRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        listener = (ChannelFragment.ChannelFragmentActionListener) context;
    }

    public ChannelFragmentRootView(Context context, AttributeSet attrs) {
        super(context, attrs);

        listener = (ChannelFragment.ChannelFragmentActionListener) context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:

                // ACTION_DOWN has no break and falls through to return true, so this event and
                // every later event of the gesture are intercepted and never reach child views.
                listener.handleChannelFragmentMesssage(FragmentActionEnums.MENU_MAIN);

            default:
                return true;
        }

    }

}
