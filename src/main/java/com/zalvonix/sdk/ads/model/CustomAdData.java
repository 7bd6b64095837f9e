/*
 * Copies a promoted app, page included, into a separate object for custom ads.
 */
package com.zalvonix.sdk.ads.model;

import com.zalvonix.sdk.adboost.model.NativeAdData;

public class CustomAdData extends NativeAdData {

    public CustomAdData(NativeAdData app) {
        super(app.name, app.pkg, app.icon, app.desc);
        page = app.page;
    }
}
