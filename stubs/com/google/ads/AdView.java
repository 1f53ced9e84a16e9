// Stand-in for the ad service's banner view: the ad SDK is not served by any registry here, and an
// ad service is not rebuilt. It is an empty View that takes the banner's place in the layout and
// loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    /**
     * Size and ad unit ID are ignored here, unlike the SDK.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    /** No network: there is no ad to fetch. */
    public void loadAd(AdRequest request) {
    }
}
