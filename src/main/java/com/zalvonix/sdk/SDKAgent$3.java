package com.zalvonix.sdk;

import com.zalvonix.sdk.nads.NativeAdAgent;

final class SDKAgent$3 implements Runnable {
    SDKAgent$3() {
    }

    @Override
    public void run() {
        NativeAdAgent.refresh();
    }
}
