/*
 * Builds one ad entry from a JSON object; page starts null.
 */
package com.zalvonix.sdk.ads.model;

import org.json.JSONObject;

/**
 * One ad entry of the config: network name, ad type, the network's id, and the page it was last
 * shown on.
 */
public class AdBase {
    public String name;
    public String type;
    public String adId;
    public String page;

    public AdBase(JSONObject entry) {
        name = entry.optString("name");
        type = entry.optString("type");
        // optString gives "" for a missing key, so name, type and adId are never null here.
        adId = entry.optString("id");
    }
}
