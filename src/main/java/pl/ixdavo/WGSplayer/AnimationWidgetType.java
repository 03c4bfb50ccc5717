/*
 * Three phases of a widget animation: start, run and stop.
 */
package pl.ixdavo.WGSplayer;

public enum AnimationWidgetType {START,RUN,STOP}
