/*
 * One callback reporting, as a boolean, whether the user agreed.
 */
package com.zalvonix.sdk;

public interface GDPRListener {
    void onResult(boolean agreed);
}
