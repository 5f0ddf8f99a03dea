/*
 * Stand-in for the ad service's banner size, written for this project, in dp.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    /**
     * Package-private here; the real constructor is public.
     */
    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
