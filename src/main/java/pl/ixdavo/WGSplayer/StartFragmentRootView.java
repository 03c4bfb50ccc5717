/*
 * Root layout of the start screen that takes every touch before its children do. When a touch goes
 * down, it tells the hosting context to open the main menu; each constructor casts that context to
 * StartFragment.StartFragmentActionListener.
 */
package pl.ixdavo.WGSplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;

import pl.ixdavo.WGSplayer.Enumerators.FragmentActionEnums;

public class StartFragmentRootView extends ConstraintLayout {

    StartFragment.StartFragmentActionListener listener;

    public StartFragmentRootView(Context context) {
        super(context);
        // The context must implement the listener interface, or this cast throws
        // ClassCastException while the layout is inflated.
        listener = (StartFragment.StartFragmentActionListener) context;
    }

    public StartFragmentRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listener = (StartFragment.StartFragmentActionListener) context;
    }

    public StartFragmentRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = (StartFragment.StartFragmentActionListener) context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking removes the pointer-index bits before the action is compared with the constants
        // below.
        final int action = MotionEventCompat.getActionMasked(ev);
        // Every branch returns true, so children never receive touches and the rest of each
        // gesture goes to this view's onTouchEvent; only ACTION_DOWN has a side effect.
        switch (action) {
            case (MotionEvent.ACTION_DOWN):
                listener.handleStartFragmentMesssage(FragmentActionEnums.MENU_MAIN);
                return true;
            case (MotionEvent.ACTION_SCROLL):
                return true;
            case (MotionEvent.ACTION_SCROLL | MotionEvent.ACTION_POINTER_UP):
                return true;
            case (MotionEvent.ACTION_MOVE):
                return true;
            case (MotionEvent.ACTION_UP):
                return true;
            case (MotionEvent.ACTION_CANCEL):
                return true;
            case (MotionEvent.ACTION_OUTSIDE):
                return true;
            default:
                return true;
        }
    }
};
