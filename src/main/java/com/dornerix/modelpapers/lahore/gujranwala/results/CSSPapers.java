/*
 * Shows the CSS paper titles in a plain list under a banner ad and passes a tap on to
 * GridviewActivity. The adapter holds css_titles while paperKeys holds css_keys, and onItemClick
 * joins the two by position, so both are loaded in onCreate before any tap can arrive.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Lists the CSS papers. A tap opens GridviewActivity with the paper's key in the "message" extra.
 * R.array.css_keys holds the keys exactly as GridviewActivity matches them, in the same order as
 * the titles in R.array.css_titles.
 */
public class CSSPapers extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView paperList;
    /**
     * Index-aligned with the adapter's rows: the key for row i is paperKeys[i].
     */
    String[] paperKeys;
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_css_papers);

        if (adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Read once here and never refreshed; if css_keys had fewer items than css_titles, a tap
        // on a row past its end would throw ArrayIndexOutOfBoundsException.
        paperKeys = getResources().getStringArray(R.array.css_keys);
        paperList = findViewById(R.id.cssList);
        // simple_list_item_1 shows each title as one text row, so adapter position equals title
        // index; for example, the third title is position 2.
        paperList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.css_titles)));
        paperList.setOnItemClickListener(this);

        setupActionBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CSSPapers.this, GridviewActivity.class);
        // position is the adapter row, so a tap on the first title sends paperKeys[0], and the key
        // string reaches GridviewActivity unchanged.
        intent.putExtra("message", paperKeys[position]);
        startActivity(intent);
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
