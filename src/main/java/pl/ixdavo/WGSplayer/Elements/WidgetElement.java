/*
 * Pairs a widget's content with its config object; the constructor creates both, so neither field
 * starts out null.
 */
package pl.ixdavo.WGSplayer.Elements;

public class WidgetElement {

    public WidgetElementWidget widget;
    public WidgetElementConfig confWidget;

    public WidgetElement(){
        widget = new WidgetElementWidget();
        confWidget = new WidgetElementConfig();
    }

}
