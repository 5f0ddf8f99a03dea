/*
 * Builds the board screen: inflates R.layout.activity_board, adds a banner AdView into the admob
 * container when adsEnabled holds, then sets up the support action bar so that only its title
 * shows.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Opened with no extra by Free book on the home screen and by 1st year and 2nd year on the board
 * choice. It shows its name above the banner.
 */
public class BoardActivity extends AppCompatActivity {

    /**
     * Starts true and nothing here changes it, so onCreate always adds the banner; false would
     * leave the admob container empty.
     */
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which finds no admob container until this layout is
        // inflated.
        setContentView(R.layout.activity_board);

        if (adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        setupActionBar();
    }

    /**
     * Same action bar setup as the other screens. The theme has to supply an action bar.
     */
    public void setupActionBar() {
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        // If the theme supplies no action bar, getSupportActionBar gives null and this call throws
        // NullPointerException.
        getSupportActionBar().show();

        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayUseLogoEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(false);
    }
}
