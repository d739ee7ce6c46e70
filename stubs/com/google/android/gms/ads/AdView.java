// Stand-in for Google Mobile Ads, which is not served here: no ad service is reachable.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner view that the layout inflates. It stays empty, as no ad service answers.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
