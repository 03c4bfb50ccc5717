/*
 * Lifecycle of a download: not initialized, in progress, then success or error.
 */
package pl.ixdavo.WGSplayer.Enumerators;

public enum DownoladStatus {
    NOT_INIALIZED,
    IN_PROGRESS,
    SUCCESS,
    ERROR
}
