/*
 * Stand-in for the InMobi SDK (an ad service that is not part of this project). InMobi is switched
 * off in the game: the project only names these types.
 */
package com.inmobi.ads;

public class InMobiNative {
}
