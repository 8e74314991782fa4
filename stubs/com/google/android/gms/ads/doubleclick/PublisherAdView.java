package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ad service's banner (the ad network is not rebuilt here): an empty view that a
 * layout inflates. It loads and shows no ad, so it takes no room.
 */
public class PublisherAdView extends View {

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's banner starts visible; this one starts GONE.
        setVisibility(GONE);
    }

    public void loadAd(PublisherAdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
