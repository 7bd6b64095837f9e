/*
 * Adapts an InMobi banner to the SDK's banner base class. getView hands out the stored banner view
 * once for each time the ready flag is set. The private sizing helpers turn the device type,
 * AdConfig.adType and the AdSize settings into pixel layout parameters that pin the banner to the
 * bottom centre of a RelativeLayout parent. isReady reports false here whatever the ready field
 * holds.
 */
package com.zalvonix.sdk.nads.inmobi;

import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.zalvonix.sdk.util.DeviceInfo;
import com.zalvonix.sdk.util.Logger;
import com.zalvonix.sdk.ads.common.AdSize;
import com.zalvonix.sdk.nads.adapter.BannerAdBase;
import com.zalvonix.sdk.nads.config.AdConfig;
import com.zalvonix.sdk.plugin.AppContext;

public class InMobiBannerAd extends BannerAdBase {
    private final String adTypeName = "InMoBi banner";
    private InMobiBanner bannerView ;
    private BannerAdEventListener bannerListener;


    public InMobiBannerAd() {
        new InMobiBannerListener(this);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public View getView() {
        Logger.debug(adTypeName+ " show, ready:" + ready);

        // Clearing ready before returning means a second call returns null until ready is set true
        // again, so each readied banner view is handed out at most once.
        if (ready) {
            ready = false;
            return bannerView;
        }


        return null;

    }


    @Override
    public boolean isReady() {


        return false;
    }


    @Override
    public String getName() {
        return "inmobi";
    }

    private void setRefreshInterval(long t){

    }

    private RelativeLayout.LayoutParams createLayoutParams() {
        int[] bannerSize = getBannerSize();
        int bannerWidth = 320;
        int bannerHeight = 50;
        // The 320x50 defaults are replaced only when getBannerSize returns exactly two entries,
        // which each of its branches does; a width of MATCH_PARENT is passed straight through to
        // the layout params.
        if (bannerSize.length == 2) {
            bannerWidth = bannerSize[0];
            bannerHeight = bannerSize[1];
        }
        if (Logger.isEnabled()) {
            Logger.debug("InMoBi banner width:" + bannerWidth + " height:" + bannerHeight);
        }
        RelativeLayout.LayoutParams params =

                new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    // width and height in pixels, or MATCH_PARENT
    private int[] getBannerSize() {
        // Branches are checked in order, so a tablet gets 640x100 dp before adType or AdSize are
        // looked at; with density 2.0 that is 1280x200 px.
        if (DeviceInfo.isTablet(AppContext.context)) {
            return new int[]{dpToPx(640), dpToPx(100)};
        }
        if (AdConfig.adType == 0) {
            return new int[]{dpToPx(320), dpToPx(50)};
        }
        if (AdSize.adSize == AdSize.Unit.ADSIZE_UNIT_728) {
            return new int[]{RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(90)};
        }
        if (AdSize.adSize == AdSize.Unit.ADSIZE_UNIT_468) {
            return new int[]{RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(60)};
        }
        return new int[]{dpToPx(320), dpToPx(50)};
    }

    private int dpToPx(int dp) {
        // A density of zero or less leaves dp unscaled, so sizes fall back to raw pixels; the cast
        // truncates, so 50 dp at density 1.5 gives 75 and 90 dp at 1.33 gives 119.
        if (AdSize.density > 0) {
            return (int) (dp * AdSize.density);
        }
        return dp;
    }



}
