/*
 * Stand-in for the Inneractive (Fyber) SDK (an ad service that is not part of this project): only
 * the members the game calls. It answers on the main looper, as a network would.
 */
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpotManager {
    private static final InneractiveAdSpotManager instance = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return instance;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }
}
