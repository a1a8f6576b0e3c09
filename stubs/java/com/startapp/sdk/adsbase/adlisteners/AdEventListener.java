// Stand-in for the StartApp SDK (not served here): loads succeed on the main looper, a loaded ad shows then hides.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);
    void onFailedToReceiveAd(Ad ad);
}
