// Stand-in for the Google Mobile Ads SDK (not served here): loads succeed on the main looper, shows report shown then dismissed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
