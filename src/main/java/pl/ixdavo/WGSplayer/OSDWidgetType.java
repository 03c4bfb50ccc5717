package pl.ixdavo.WGSplayer;

import android.graphics.Color;

import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_POS_CHOICES;
import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_TYPE_CHOICES;

/**
 * One on-screen widget of the channel (clock, date, image, bell) and the corner it takes.
 */
class OSDWidgetType {
    int type;
    int pos;
    String fontColor;
    String bgColor;

    /**
     * type and pos keep the raw ints from the JSON; each call maps them to the enum again.
     */
    OSDWIDGET_TYPE_CHOICES getType() {
        return OSDWIDGET_TYPE_CHOICES.fromInt(type);
    }

    OSDWIDGET_POS_CHOICES getPos() {
        return OSDWIDGET_POS_CHOICES.fromInt(pos);
    }

    /**
     * Falls back to black, and the background to white, with the 255 and 128 these defaults pass.
     */
    int getFontColor() {
        return ColorHelper.convertColor(fontColor, Color.BLACK, 255);
    }

    int getBgColor() {
        return ColorHelper.convertColor(bgColor, Color.WHITE, 128);
    }
}
