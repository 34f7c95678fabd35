// Stand-in for the Audience Network SDK, which no registry here serves: only what MyAdapter calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** The stand-in has no network to set up. */
    public static void initialize(Context context) {
    }
}
