/*
 * An ad entry built from JSON, handed unchanged to the AdBase constructor.
 */
package com.zalvonix.sdk.nads.data;

import com.zalvonix.sdk.ads.model.AdBase;

import org.json.JSONObject;

public class AdRecord extends AdBase {

    public AdRecord(JSONObject entry) {
        super(entry);
    }
}
