package app.welvevan

import android.app.Activity

/**
 * Follows an ad shown over the app: on true both ads preload; on false the interstitial, then a
 * StartApp ad, is shown instead.
 */
class InterstitialCallback(activity: Activity) : (Boolean) -> Unit by ShowActivityAdCallback({}, activity)
