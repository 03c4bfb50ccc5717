package pl.ixdavo.WGSplayer;

import android.content.BroadcastReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host: Robolectric at times loses the time receiver a TextClock registers when it is attached, and
 * then fails the TextClock's unregistering when the start screen is replaced. Only that case is let
 * through. Named in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class LenientContextImpl extends ShadowContextImpl {

    @Implementation
    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            // Any other receiver, or any other exception, still fails the test.
            super.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // The prefix also takes classes nested in TextClock.
            if (!receiver.getClass().getName().startsWith("android.widget.TextClock")) throw e;
        }
    }
}
