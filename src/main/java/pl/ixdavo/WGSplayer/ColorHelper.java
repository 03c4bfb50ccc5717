package pl.ixdavo.WGSplayer;

import android.graphics.Color;

class ColorHelper {

    /**
     * A colour from the server ("FF0000" or "#FF0000") with the given alpha (0-255); an empty or
     * unreadable colour gives defaultColor with that alpha.
     */
    static int convertColor(String color, int defaultColor, int alpha) {
        int rgb = defaultColor;
        if (color != null && !color.trim().isEmpty()) {
            try {
                // parseColor needs the leading '#' and throws IllegalArgumentException on anything
                // it cannot read.
                rgb = Color.parseColor(color.trim().startsWith("#") ? color.trim() : "#" + color.trim());
            } catch (IllegalArgumentException e) {
                rgb = defaultColor;
            }
        }
        // Only the RGB part is kept, so any alpha in the string is replaced: "FF0000" with alpha
        // 128 gives 0x80FF0000.
        return Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
    }
}
