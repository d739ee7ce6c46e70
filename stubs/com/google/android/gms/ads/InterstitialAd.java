// Stand-in for Google Mobile Ads, which is not served here: no ad service is reachable.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. No ad service is reachable, so loadAd loads nothing, isLoaded answers false
 * and show has nothing to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
