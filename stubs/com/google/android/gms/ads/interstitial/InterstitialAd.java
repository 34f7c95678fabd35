// Stand-in for Google Mobile Ads, which no registry here serves: an interstitial that loads while
// the device has a network, shows once, and that the user closes as soon as it is shown. It
// fetches nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    /** Stands for the time a fetch takes. */
    private static final long LOAD_MILLIS = 500;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /** Answers later on the main thread, as the real SDK does. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        // adUnitId and adRequest are ignored here; the real SDK fetches with them.
        Handler main = new Handler(Looper.getMainLooper());
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            main.postDelayed(() -> loadCallback.onAdLoaded(new InterstitialAd()), LOAD_MILLIS);
        } else {
            main.postDelayed(() -> loadCallback.onAdFailedToLoad(new LoadAdError()), LOAD_MILLIS);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Stands for the user closing the ad at once: the dismissal is reported on the main thread.
     * An ad shows only once; showing it again fails, so no dismissal is reported.
     */
    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        // No show callback comes first, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
