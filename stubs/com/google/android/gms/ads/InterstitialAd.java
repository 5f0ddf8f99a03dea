/*
 * Stand-in for the ad service's full-screen ad, written for this project. No ad network is
 * reachable, so a load completes at once; showing it opens a plain dialog reading "Ad" and uses up
 * the load, and closing the dialog tells the listener.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                })
                .show();
    }
}
