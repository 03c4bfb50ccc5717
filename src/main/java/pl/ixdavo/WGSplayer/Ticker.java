/*
 * Holds ticker-bar and clock display settings and turns the stored raw values into usable ones.
 * Every field except initialized is final and is set only by the constructor, to placeholder
 * defaults. The getters then derive the values callers use: font size and pace come from linear
 * formulas with bounds, and clock size outside its range falls back to 75. Colour strings go
 * through ColorHelper with a fallback colour per getter, and the clock position code maps to an
 * OSDWIDGET_POS_CHOICES value.
 */
package pl.ixdavo.WGSplayer;

import android.graphics.Color;

import pl.ixdavo.WGSplayer.Enumerators.OSDWIDGET_POS_CHOICES;

class Ticker implements Cloneable {
    private final Integer h_type = 0;
    private final String h_start;
    private final String h_stop;
    private final Integer h_dow;
    private boolean initialized;
    private final boolean clockActive;
    private final Boolean active;
    private final Integer clockSize;
    private final Integer clockPos;
    private final Integer fontSize;
    private final String fontColor;
    private final String bckgColor;
    private final String text;
    private final String clockColor;
    private final String clockBcgColor;
    private final Integer pace;

    Ticker() {
        h_start = "";
        h_stop = "";
        h_dow = 0;
        clockActive = false;
        active = false;
        clockSize = -1;
        clockPos = -1;
        fontSize = 0;
        fontColor = "";
        bckgColor = "";
        text = "";
        clockColor = "";
        clockBcgColor = null;
        pace = 0;
    }

    /**
     * The copy shares the same String and boxed-number objects as the original. These are
     * immutable, so initialized is the only field that can later differ between the two.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        //super.clone() robi płytką kopię (kopiuje referencje do obiektów)
        return super.clone();
    }

    public boolean isClockVisible() {
        return this.clockActive;
    }

    /**
     * The default clockSize of -1 falls outside 0..150, so a default Ticker reports 75.
     */
    Integer getClockSize() {       //getClockSize: poza zakresem (0,150) zwraca 75
        if ((this.clockSize <= 150) && (this.clockSize>=0))
            return this.clockSize;
        return 75;
    }

    OSDWIDGET_POS_CHOICES getClockPos() {
        // Only code 1 gives top-left; any other value, including the default -1, gives top-right.
        if( this.clockPos == 1)
            return OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_LEFT;
        else
            return OSDWIDGET_POS_CHOICES.OSDWIDGET_POS_TOP_RIGHT;
    }

    public boolean isVisible() {
        return this.active;
    }

    public boolean getInitialized() {
        return this.initialized;
    }

    public void setInitialized(boolean initilized) {
        this.initialized = initilized;
    }

    public String getText() {
        return this.text;
    }

    Integer getFontSize() {       //getFontSize = clamp(30,100) z 19.09+1.636*fontSize
        if (this.fontSize == null)
            return 60;
        // Example: fontSize 20 gives 19.09 + 32.72 = 51.81, rounded to 52. fontSize 50 gives
        // 100.89, capped to 100. The default 0 gives 19, raised to 30.
        int size = Math.round(19.09F + 1.636F * this.fontSize);
        if (size < 30)
            size = 30;
        else if (size > 100)
            size = 100;
        return size;
    }

    public int getFontColor() {
        return ColorHelper.convertColor(this.fontColor, Color.BLACK, 255);
    }

    public int getBckgColor() {
        return ColorHelper.convertColor(this.bckgColor, Color.WHITE, 128);
    }

    public int getClockBckgColor() {
        return ColorHelper.convertColor(this.clockBcgColor, Color.WHITE, 64);
    }

    public int getClockColor() {
        return ColorHelper.convertColor(this.clockColor, Color.BLACK, 255);
    }

    Integer getPace() {        //getPace = clamp(1500,6000) z 2000+0.6666667*pace
        if (this.pace == null)
            return 4000;
        // Example: pace 0 gives 2000 and pace 3000 gives 4000. Pace -900 gives 1400, raised to
        // 1500. Any pace above 6000 hits the 6000 cap.
        int scaledPace = Math.round(2000 + (0.6666667F * this.pace));
        if (scaledPace < 1500)
            scaledPace = 1500;
        else if (scaledPace > 6000)
            scaledPace = 6000;
        return scaledPace;
    }

}
