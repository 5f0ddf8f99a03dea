/*
 * Offers two class buttons under a banner ad and opens NineClassActivity for either one, passing
 * the level in the shared message extra. Both buttons use this activity as their click listener,
 * and onClick tells them apart by view id.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Chooses the class level. Each button opens NineClassActivity with "nine" or "ten" in the
 * "message" extra, the only two levels it recognises.
 */
public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {

    //declaring ImageViews
    ImageView nineClassButton, tenClassButton;
    /**
     * Always true here, so the banner is added on every launch.
     */
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        if (adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Both ids must exist in activity_category; a missing one gives null, and
        // setOnClickListener below would then throw.
        nineClassButton = findViewById(R.id.nineClass);
        tenClassButton = findViewById(R.id.tenClass);

        nineClassButton.setOnClickListener(this);
        tenClassButton.setOnClickListener(this);

        setupActionBar();
    }

    @Override
    public void onClick(View view) {
        // Only the two registered ids reach here; any other id matches no case and starts nothing.
        switch (view.getId()) {
            case R.id.nineClass:
                // Both cases target the same activity and only the extra string differs, so
                // NineClassActivity builds board keys from it; for example, nine and the Lahore
                // button give ninelahore.
                Intent nine = new Intent(CategoryActivity.this, NineClassActivity.class);
                nine.putExtra("message", "nine");
                // break keeps the nine case from falling through and also starting the ten
                // activity.
                startActivity(nine);
                break;
            case R.id.tenClass:
                Intent ten = new Intent(CategoryActivity.this, NineClassActivity.class);
                ten.putExtra("message", "ten");
                startActivity(ten);
                break;
        }
    }

    /**
     * Same action bar setup as the other screens. The theme has to supply an action bar.
     */
    public void setupActionBar() {
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        getSupportActionBar().show();

        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayUseLogoEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(false);
    }
}
