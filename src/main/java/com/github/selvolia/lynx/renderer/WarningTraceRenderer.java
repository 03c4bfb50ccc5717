package com.github.selvolia.lynx.renderer;

import android.graphics.Color;

import com.github.selvolia.lynx.LynxConfig;

/**
 * WarningTraceRenderer renderer LogTrace instances which represents an warning trace.
 *
 * @see LogTrace
 */

class WarningTraceRenderer
  extends TraceRenderer {

  WarningTraceRenderer(LynxConfig lynxConfig) {
    super(lynxConfig);
  }

  @Override
  protected int getTraceColor() {
    // Orange, from red 255, green 165 and blue 0; Color.rgb makes it fully opaque.
    return Color.rgb(255, 165, 0);
  }
}
