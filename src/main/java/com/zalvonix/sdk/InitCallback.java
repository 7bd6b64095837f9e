/*
 * Two argument-free callbacks marking a start and an end.
 */
package com.zalvonix.sdk;

public interface InitCallback {
    void onStart();

    void onEnd();
}
