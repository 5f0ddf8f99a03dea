/*
 * Reports whether the device has a usable network connection through one shared instance;
 * getInstance must set the static context before isNetworkAvailable runs.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
    ConnectivityManager connectivityManager;
    boolean connected = false;
    static Context appContext;
    private static NetworkChecker instance = new NetworkChecker( );
    public static NetworkChecker getInstance (Context context) {
        appContext = context.getApplicationContext();
        return instance;
    }
    public boolean isNetworkAvailable() {
        try {
            connectivityManager = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);


            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network gives false; otherwise the network must be both available and
            // connected.
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;


        }
        catch (Exception e){
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // After any exception, this returns the last stored result, which is false before any
        // successful check.
        return connected;
    }


}
