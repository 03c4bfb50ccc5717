/*
 * Integer error codes PLAYER_ERR_HB_DEAD (1) and PLAYER_ERR_MAIN_DEAD (2).
 */
package pl.ixdavo.WGSplayer.Enumerators;

public class PlayerErr {
    public static final int PLAYER_ERR_HB_DEAD = 1;
    public static final int PLAYER_ERR_MAIN_DEAD = 2;
}
