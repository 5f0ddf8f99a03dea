/*
 * Subject picker that turns the class key from the previous screen into a per-subject key and
 * opens GridviewActivity with it. onCreate reads the "message" extra into classKey. When
 * adsEnabled is true it also adds a banner and creates and requests an interstitial. It then binds
 * all nine subject buttons to this activity. onClick dispatches by view id, and each case checks
 * the interstitial before building the key. Four recognised class keys and nine subjects give 36
 * possible keys.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SubjectActivity extends AppCompatActivity implements View.OnClickListener {

    //declaring interstitialAd and ImageViews
    InterstitialAd interstitialAd;
    /**
     * Each button is looked up in onCreate and registered with this activity. onClick matches on
     * the view id, so these references are used only for that registration.
     */
    ImageView bioButton, chemButton, engButton, islamButton, mathButton, phyButton, urduButton,
            pakButton, comButton;
    /**
     * One of "ninelahore", "tenlahore", "ninegujrawala" or "tengujrawala" when it comes from
     * NineClassActivity. onClick ignores any other value.
     */
    String classKey;
    /**
     * Gates both ad objects. Nothing in this class changes it after construction.
     */
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);

        // getExtras() returns null when the intent has no extras, so the caller must supply a
        // "message" extra or this line throws.
        classKey = getIntent().getExtras().getString("message");

        // onClick calls interstitialAd.isLoaded() in every case, so the subject buttons depend on
        // this block having created the interstitial.
        if (adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            // The layout must contain a RelativeLayout with id admob, because the banner is added
            // to it in code.
            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Each SubjectActivity instance creates and requests its own interstitial, so opening
            // this screen again starts a fresh load.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_inter));
            // onAdClosed is empty, so closing the ad does not open the subject that was tapped.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }
            });
            loadAdRequest();
        }

        // All nine ids must exist in activity_subject. A missing one leaves its field null, and
        // the registration below would throw.
        bioButton = findViewById(R.id.btnBio);
        chemButton = findViewById(R.id.btnChem);
        engButton = findViewById(R.id.btnEng);
        islamButton = findViewById(R.id.btnIslam);
        mathButton = findViewById(R.id.btnMath);
        phyButton = findViewById(R.id.btnPhy);
        urduButton = findViewById(R.id.btnUrdu);
        pakButton = findViewById(R.id.btnPak);
        comButton = findViewById(R.id.btnCom);

        bioButton.setOnClickListener(this);
        chemButton.setOnClickListener(this);
        engButton.setOnClickListener(this);
        islamButton.setOnClickListener(this);
        mathButton.setOnClickListener(this);
        phyButton.setOnClickListener(this);
        urduButton.setOnClickListener(this);
        pakButton.setOnClickListener(this);
        comButton.setOnClickListener(this);

        // Applies the same title-only action bar setup as the other screens.
        setupActionBar();
    }

    /**
     * Same builder setup as MainActivity.loadAdRequest, and it runs once per onCreate. Nothing
     * here requests again after show().
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // Every case follows one rule. When interstitialAd.isLoaded() returns true, the tap only
        // calls show() and opens nothing, so the subject opens on a later tap for which isLoaded()
        // is false.
        // Otherwise the case's suffix is appended to classKey.
        switch (view.getId()) {
            // Example: classKey "tenlahore" with this button sends "tenlahorebio" as the "message"
            // extra, which is the only extra GridviewActivity receives from here.
            case R.id.btnBio:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    // Only the four known keys are tested. A null or unrecognised classKey falls
                    // through every branch, and the tap does nothing, with no message.
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahorebio");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahorebio");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalabio");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalabio");
                        startActivity(intent);
                    }
                }
                break;
            // Example: classKey "ninegujrawala" gives "ninegujrawalachem". The gujrawala spelling
            // from the previous screen carries through unchanged.
            case R.id.btnChem:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahorechem");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahorechem");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalachem");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalachem");
                        startActivity(intent);
                    }
                }
                break;
            // The suffix is appended as is, so "ninelahore" becomes "ninelahoreeng" with a doubled
            // e. GridviewActivity must expect that exact string.
            case R.id.btnEng:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahoreeng");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahoreeng");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalaeng");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalaeng");
                        startActivity(intent);
                    }
                }
                break;
            // Example: "tengujrawala" gives "tengujrawalaislam". As in the other cases, an
            // interstitial that is loaded takes the tap instead.
            case R.id.btnIslam:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahoreislam");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahoreislam");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalaislam");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalaislam");
                        startActivity(intent);
                    }
                }
                break;
            // Example: "ninelahore" gives "ninelahoremath". The four branches differ only in the
            // string passed to putExtra.
            case R.id.btnMath:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahoremath");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahoremath");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalamath");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalamath");
                        startActivity(intent);
                    }
                }
                break;
            // Example: "tenlahore" gives "tenlahorephy". The suffix is the short form phy, not the
            // full subject name.
            case R.id.btnPhy:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahorephy");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahorephy");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalaphy");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalaphy");
                        startActivity(intent);
                    }
                }
                break;
            // Example: "ninegujrawala" gives "ninegujrawalapak", matching the btnPak id.
            case R.id.btnPak:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahorepak");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahorepak");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalapak");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalapak");
                        startActivity(intent);
                    }
                }
                break;
            // Example: "tengujrawala" gives "tengujrawalaurdu".
            case R.id.btnUrdu:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahoreurdu");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahoreurdu");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalaurdu");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalaurdu");
                        startActivity(intent);
                    }
                }
                break;
            // Example: "ninelahore" gives "ninelahorecom". This is the last case, and a tap on any
            // view id not listed here does nothing.
            case R.id.btnCom:
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    if (classKey != null && classKey.equals("ninelahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninelahorecom");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tenlahore")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tenlahorecom");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("ninegujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "ninegujrawalacom");
                        startActivity(intent);
                    } else if (classKey != null && classKey.equals("tengujrawala")) {
                        Intent intent = new Intent(this, GridviewActivity.class);
                        intent.putExtra("message", "tengujrawalacom");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Shows the action bar with only the title. The home icon, up arrow, logo and custom view are
     * turned off, matching the other screens.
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
