/*
 * Stand-in for the ad network SDK's AdRequest (see stubs/ in README.md): a request carries nothing,
 * since the stand-in calls no network.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
