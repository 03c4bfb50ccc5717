package com.github.selvolia.lynx.renderer;

import com.github.selvolia.lynx.LynxConfig;

/**
 * WtfTraceRenderer render LogTrace which represents an wtf log trace.
 *
 * @see TraceRenderer
 * @see LogTrace
 */

class WtfTraceRenderer extends ErrorTraceRenderer {

    /**
     * Adds nothing; wtf traces keep the error color, red.
     */
    WtfTraceRenderer(LynxConfig lynxConfig) {
        super(lynxConfig);
    }
}
