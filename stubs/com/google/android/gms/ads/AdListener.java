// Stand-in for Google Mobile Ads, which is not served here: no ad service is reachable.
package com.google.android.gms.ads;

/**
 * Receives ad events. No ad ever loads here, so no event arrives.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
