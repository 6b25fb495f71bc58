/*
 * Stand-in for the ads SDK's AdView, which no registry here serves. It is an empty view that the
 * layouts can hold; loadAd shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * The ads SDK's constructor also reads the ad size and ad unit id from the layout attributes;
     * this one passes them on to FrameLayout only.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows no ad: the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
