/*
 * Second-level menu that reads a class level from the launching intent and sends the user on to a
 * subject list or a board screen. The "message" extra decides which key the first two buttons pass
 * to SubjectActivity. The two year buttons ignore it and open BoardActivity with a fade
 * transition. A banner ad is added when adsEnabled is true.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NineClassActivity extends AppCompatActivity implements View.OnClickListener{

    //declaring ImageViews
    ImageView lahoreButton, gujranwalaButton, firstYearButton, secondYearButton;
    /**
     * Holds the "message" extra from the launching intent. onClick recognises only "nine" and
     * "ten".
     */
    String classLevel;
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_class);

        // getExtras() returns null when the intent carries no extras, so the launching screen must
        // put a "message" extra or this line throws.
        classLevel = getIntent().getExtras().getString("message");

        if (adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The field names differ from the ids: lahoreButton is bound to nineClass and
        // gujranwalaButton to tenClass. onClick goes by id, so nineClass leads to the lahore keys
        // and tenClass to the gujrawala keys.
        lahoreButton = findViewById(R.id.nineClass);
        gujranwalaButton = findViewById(R.id.tenClass);
        firstYearButton = findViewById(R.id.firstYear);
        secondYearButton = findViewById(R.id.secondYear);

        lahoreButton.setOnClickListener(this);
        gujranwalaButton.setOnClickListener(this);
        firstYearButton.setOnClickListener(this);
        secondYearButton.setOnClickListener(this);

        setupActionBar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Joins level and board into the key SubjectActivity matches on. For example, level
            // "ten" with this button gives "tenlahore". Any other level, including null, makes the
            // tap do nothing.
            case R.id.nineClass:
                if (classLevel != null && classLevel.equals("nine")) {
                    Intent intent = new Intent(NineClassActivity.this, SubjectActivity.class);
                    intent.putExtra("message", "ninelahore");
                    startActivity(intent);
                }else if (classLevel != null && classLevel.equals("ten")) {
                    Intent intent = new Intent(NineClassActivity.this, SubjectActivity.class);
                    intent.putExtra("message", "tenlahore");
                    startActivity(intent);
                }
                break;
            // Follows the same pattern with the gujrawala spelling, so "nine" gives
            // "ninegujrawala". SubjectActivity compares against this exact spelling.
            case R.id.tenClass:
                if (classLevel != null && classLevel.equals("nine")) {
                    Intent intent = new Intent(NineClassActivity.this, SubjectActivity.class);
                    intent.putExtra("message", "ninegujrawala");
                    startActivity(intent);
                }else if (classLevel != null && classLevel.equals("ten")) {
                    Intent intent = new Intent(NineClassActivity.this, SubjectActivity.class);
                    intent.putExtra("message", "tengujrawala");
                    startActivity(intent);
                }
                break;
            case R.id.firstYear:
                // Both year buttons start BoardActivity with no extras, so the opened screen
                // cannot tell which one was pressed.
                Intent interclass = new Intent(NineClassActivity.this, BoardActivity.class);
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(NineClassActivity.this, R.anim.fadein,
                                R.anim.fadeout).toBundle();
                startActivity(interclass, bndlanimation);
                break;
            case R.id.secondYear:
                Intent bintent = new Intent(NineClassActivity.this, BoardActivity.class);
                Bundle secondAnimation =
                        ActivityOptions.makeCustomAnimation(NineClassActivity.this, R.anim.fadein,
                                R.anim.fadeout).toBundle();
                startActivity(bintent, secondAnimation);
                break;
        }
    }

      /**
       * Applies the same title-only action bar setup as the other screens.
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
