/*
 * Stand-in for the ad network SDK's AdListener (see stubs/ in README.md): the events an ad reports.
 * Each does nothing unless the caller overrides it.
 */
package com.google.android.gms.ads;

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
