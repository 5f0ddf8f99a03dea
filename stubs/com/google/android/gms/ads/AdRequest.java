/*
 * Stand-in for the ad service's request, written for this project: no ad network is reachable, so
 * a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The id is dropped here; the real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
