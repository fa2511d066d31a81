/*
 * Stand-in for the ad network SDK's banner view (see stubs/ in README.md). It calls no network:
 * loadAd makes a banner ready at once, shows it as a plain labelled strip and tells the listener
 * onAdLoaded; destroy lets go of the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        adListener.onAdLoaded();
    }

    public void destroy() {
        adListener = new AdListener() {
        };
    }
}
