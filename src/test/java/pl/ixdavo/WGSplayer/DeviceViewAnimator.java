package pl.ixdavo.WGSplayer;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host: Robolectric's own ViewAnimator shadow keeps a displayed-child index of its own beside the
 * real one, so the channel's ViewFlipper showed a stale child when it flipped. This shadow
 * overrides nothing: ViewAnimator and ViewFlipper run their own code, as on a device.
 * Named in robolectric.properties.
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimator extends ShadowViewGroup {
}
