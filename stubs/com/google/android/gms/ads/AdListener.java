/*
 * Stand-in for the ad service's listener, written for this project. c() is called when an ad
 * closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void c() {
    }
}
