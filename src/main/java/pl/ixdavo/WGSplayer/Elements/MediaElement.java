/*
 * Serializable record pairing a media id and a numeric media type with its file source string.
 */
package pl.ixdavo.WGSplayer.Elements;

import java.io.Serializable;

public class MediaElement implements Serializable {

    public int mediaId;
    public int mediaType;
    public String fileSrc;
}
