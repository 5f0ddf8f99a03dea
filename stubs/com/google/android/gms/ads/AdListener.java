/*
 * Stand-in for the ad service's listener, written for this project.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed exists here; the real class also has onAdLoaded and onAdOpened.
     */
    public void onAdClosed() {
    }
}
