// Stand-in for the Google Mobile Ads SDK (not served here): loads succeed on the main looper, shows report shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.loadResult(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) { callback = cb; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void show(Activity activity) { MobileAds.showFullScreen(callback); }
}
