package com.github.selvolia.lynx.renderer;

import android.graphics.Color;

import com.github.selvolia.lynx.LynxConfig;

/**
 * DebugTraceRenderer renderer LogTrace instances which represents an debug trace.
 *
 * @see LogTrace
 */

class DebugTraceRenderer extends TraceRenderer {

    DebugTraceRenderer(LynxConfig lynxConfig) {
        super(lynxConfig);
    }

    /**
     * Also used by AssertTraceRenderer, so assert traces are blue too.
     */
    @Override protected int getTraceColor() {
        return Color.BLUE;
    }
}
