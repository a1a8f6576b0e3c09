// Stand-in for the StartApp SDK (not served here): loads succeed on the main looper, a loaded ad shows then hides.
package com.startapp.sdk.adsbase;

public class Ad {}
