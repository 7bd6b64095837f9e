/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not part of this project):
 * only the members the game calls. It answers on the main looper, as a network would.
 */
package com.facebook.ads;

public class AdError {
    /**
     * The request named no placement.
     */
    public static final int NO_PLACEMENT = 1002;

    private final int errorCode;

    AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
