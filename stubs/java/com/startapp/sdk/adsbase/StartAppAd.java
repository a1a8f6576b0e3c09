// Stand-in for the StartApp SDK (not served here): loads succeed on the main looper, a loaded ad shows then hides.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    private static volatile boolean loadsFail;
    private boolean loaded;

    public StartAppAd(Context context) {}

    /**
     * Does nothing here, while the SDK turns off its splash ad.
     */
    public static void disableSplash() {}
    /**
     * Shows nothing here, whereas the SDK's static showAd displays an ad.
     */
    public static void showAd(Context context) {}
    public static void setTestLoadsFail(boolean fail) { loadsFail = fail; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public void loadAd(AdEventListener listener) {
        post(() -> {
            if (loadsFail) { listener.onFailedToReceiveAd(this); return; }
            loaded = true;
            listener.onReceiveAd(this);
        });
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!loaded) {
            if (listener != null) listener.adNotDisplayed(this);
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.adDisplayed(this);
            post(() -> listener.adHidden(this));
        }
        return true;
    }
}
