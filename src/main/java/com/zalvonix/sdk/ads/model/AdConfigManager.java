/*
 * Turns the config into a list of AdData, keeps one instance, and rebuilds it whenever the config
 * object changes. find looks an entry up by network and type, and hasVideoOrTask reports only
 * promoted-app tasks.
 */
package com.zalvonix.sdk.ads.model;

import com.zalvonix.sdk.adboost.SelfAgent;
import com.zalvonix.sdk.plugin.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdConfigManager {
    private static AdConfigManager instance;

    private final JSONObject config;
    public final int bannerMode;
    public final List<AdData> ads = new ArrayList<>();

    private AdConfigManager(JSONObject config) {
        this.config = config;
        // optInt gives 0 when banner_mode is missing.
        bannerMode = config.optInt("banner_mode");
        JSONArray entries = config.optJSONArray("ads");
        // A missing "ads" array leaves the list empty instead of failing.
        for (int i = 0; null != entries && i < entries.length(); i++) {
            ads.add(new AdData(entries.optJSONObject(i)));
        }
    }

    /**
     * Follows AppContext's config: read again whenever that was.
     */
    public static AdConfigManager getInstance() {
        // Compared by identity: a new config object causes a rebuild even with equal contents,
        // while edits inside the same object are not seen.
        if (null == instance || instance.config != AppContext.config) {
            instance = new AdConfigManager(AppContext.config);
        }
        return instance;
    }

    /**
     * The first entry for that network and ad type, or null.
     */
    public AdData find(String name, String type) {
        for (AdData data : ads) {
            // With duplicate entries the config's order decides, and the first match wins; both
            // arguments must be non-null.
            if (name.equals(data.name) && type.equals(data.type)) return data;
        }
        return null;
    }

    /**
     * 1 when a video ad is ready, 2 when a promoted app's task is open, else 0. This path has no
     * video adapter.
     */
    public int hasVideoOrTask(String page) {
        return SelfAgent.hasTask(page) ? 2 : 0;
    }
}
