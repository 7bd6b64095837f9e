/*
 * The ads path's name for a config ad entry, adding nothing to AdBase.
 */
package com.zalvonix.sdk.ads.model;

import org.json.JSONObject;

public class AdData extends AdBase {

    public AdData(JSONObject entry) {
        super(entry);
    }
}
