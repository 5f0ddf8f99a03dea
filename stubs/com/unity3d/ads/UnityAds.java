/*
 * Stand-in for the Unity Ads service, written for this project: no ad server answers here, so no
 * placement is ever ready, and showing one only tells the listener that it finished.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public enum FinishState { SKIPPED }

    public enum UnityAdsError { }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
        if (listener != null) {
            listener.onUnityAdsFinish(placementId, FinishState.SKIPPED);
        }
    }
}
