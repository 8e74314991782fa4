package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (the ad network is not rebuilt here): the callbacks that
 * Exit and HowToPlay override. PublisherAdView never calls them, as it loads no ad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
