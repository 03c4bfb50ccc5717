/*
 * Builds the demo set of OSD widgets. Four widget props are registered with addWidget, and then
 * createWidgets is called with a callback. That callback sets the ticker's text and shows the
 * ticker.
 */
package pl.ixdavo.WGSplayer;

import android.graphics.Color;

import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_POS_CHOICES;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_TYPE_CHOICES;

/**
 * The demo set that OSDWidgetsView.start(..., true) shows: a ticker, a clock, a date and an image.
 */
class OSDWidgetsViewDemo {
    private final OSDWidgetsView view;

    OSDWidgetsViewDemo(OSDWidgetsView view) {
        this.view = view;
    }

    void updateDemoWidgets() {
        view.addWidget(props(OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_1, OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TICKER_1));
        view.addWidget(props(OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_CLOCK_1, OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT));
        view.addWidget(props(OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_DATE_1, OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT));
        view.addWidget(props(OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_IMG_1, OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_BOTTOM_LEFT));
        view.createWidgets(() -> {
            view.setText(OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_1, "Demo: pasek informacyjny", null);
            view.showTicker(true);
        });
    }

    /**
     * Every widget gets a black font, white at alpha 128 of 255 (half transparent) as background,
     * and a heightPercent of 60. Only the ticker gets a WidgetPropsTicker.
     */
    private static OSDWidgetsView.WidgetProps props(OSDWIDGET_TYPE_CHOICES type, OSDWIDGET_POS_CHOICES pos) {
        OSDWidgetsView.WidgetProps props = new OSDWidgetsView.WidgetProps();
        props.type = type;
        props.widgetPos = pos;
        props.fontColor = Color.BLACK;
        props.backgroundColor = Color.argb(128, 255, 255, 255);
        props.heightPercent = 60;
        if (type == OSDWIDGET_TYPE_CHOICES.OSDWIDGET_TYPE_TICKER_1) props.widgetProps = new OSDWidgetsView.WidgetPropsTicker();
        return props;
    }
}
