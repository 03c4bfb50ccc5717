package com.github.selvolia.lynx.renderer;

import android.graphics.Color;

import com.github.selvolia.lynx.LynxConfig;

/**
 * ErrorTraceRenderer render LogTrace which represents an error log trace.
 *
 * @see TraceRenderer
 * @see LogTrace
 */

class ErrorTraceRenderer extends TraceRenderer {

    ErrorTraceRenderer(LynxConfig lynxConfig) {
        super(lynxConfig);
    }

    /**
     * Also used by WtfTraceRenderer, so wtf traces are red too.
     */
    @Override protected int getTraceColor() {
        return Color.RED;
    }
}
