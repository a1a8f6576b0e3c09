// Stand-in for the Google Mobile Ads SDK (not served here): loads succeed on the main looper, shows report shown then dismissed.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width, height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }
}
