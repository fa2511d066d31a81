/*
 * Stand-in for the ad network SDK's MobileAds (see stubs/ in README.md): there is no network SDK
 * to set up, so initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
