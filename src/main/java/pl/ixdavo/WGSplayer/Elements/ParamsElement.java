/*
 * Serializable record of one parameter: a numeric id, a numeric type and a string value.
 */
package pl.ixdavo.WGSplayer.Elements;

import java.io.Serializable;

public class ParamsElement implements Serializable {

    public int paramId;
    public int paramType;
    public String value;

}
