/*
 * Callback that takes a JSON result with a widget list string, plus a separate method that takes a
 * WidgetElement.
 */
package pl.ixdavo.WGSplayer;

import pl.ixdavo.WGSplayer.Elements.WidgetElement;

interface VolleyWidgetCallback {
    void onSuccess(String jsonResult, String widgetListAsString);

    void setWidgetIndicator(WidgetElement widgetElement);
}
