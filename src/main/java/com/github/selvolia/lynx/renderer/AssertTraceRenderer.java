package com.github.selvolia.lynx.renderer;

import com.github.selvolia.lynx.LynxConfig;

/**
 * AssertTraceRenderer renders LogTrace instances which represents an assert trace. assert traces
 * will be shown using the same color as debug traces.
 *
 * @see DebugTraceRenderer
 * @see WarningTraceRenderer
 * @see WtfTraceRenderer
 * @see ErrorTraceRenderer
 * @see LogTrace
 */

class AssertTraceRenderer extends DebugTraceRenderer {

    /**
     * Adds nothing, so assert traces keep the debug color, blue.
     */
    AssertTraceRenderer(LynxConfig lynxConfig) {
        super(lynxConfig);
    }
}
