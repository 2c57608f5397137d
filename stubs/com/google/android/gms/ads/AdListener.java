package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener: the interstitial calls onAdLoaded when an ad has loaded,
 * onAdOpened when it is shown and onAdClosed when it closes.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
