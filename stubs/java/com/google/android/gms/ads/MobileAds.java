// Stand-in for the Google Mobile Ads SDK (not served here): loads succeed on the main looper, shows report shown then dismissed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static volatile boolean loadsFail;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void setTestLoadsFail(boolean fail) { loadsFail = fail; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static LoadAdError noFill() { return new LoadAdError(3, "No fill.", "com.google.android.gms.ads"); }

    /** Shared by ad classes: shown now, dismissed posted. */
    public static void showFullScreen(FullScreenContentCallback cb) {
        if (cb == null) return;
        cb.onAdShowedFullScreenContent();
        post(cb::onAdDismissedFullScreenContent);
    }

    /** Shared by ad classes: posts onLoaded, or a no-fill error while loads fail. */
    public static void loadResult(Runnable onLoaded, java.util.function.Consumer<LoadAdError> onFailed) {
        post(() -> { if (loadsFail) onFailed.accept(noFill()); else onLoaded.run(); });
    }
}
