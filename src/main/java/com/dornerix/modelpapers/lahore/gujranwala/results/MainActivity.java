/*
 * Home screen that links seven image buttons to other screens, the Play Store and a share sheet,
 * and sets up ads when adsEnabled is true. onCreate starts Unity Ads, adds an AdMob banner to the
 * admob container, and creates an interstitial that it requests once through loadAdRequest. It
 * then registers every button with this activity's onClick, which dispatches by view id. The
 * result, free book and CSS cases read the interstitial held in a field, so they depend on
 * onCreate having created it. openPlayStore and openMoreApps each try one URI form and fall back
 * to the other when no activity can handle the first.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each of these is looked up from activity_main in onCreate and registered with this activity.
     * onClick tells them apart by view id, not by these references.
     */
    ImageView resultButton, rateButton, moreButton, shareButton, paperButton, bookButton, cssButton;
    /**
     * Created and loaded only inside the adsEnabled block of onCreate. onClick calls isLoaded() on
     * it in three cases, so those cases rely on that block having run.
     */
    InterstitialAd interstitialAd;

    /**
     * Handed to UnityAds.initialize as its event listener.
     */
    private final UnityAdsCallback unityListener = new UnityAdsCallback();
    /**
     * Gates all ad setup in onCreate. Nothing in this class changes it after construction.
     */
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (adsEnabled) {
            // The game id comes from a string resource. The isReady check runs right after
            // initialize in the same call, so the placement is shown only if it already reports
            // ready at that moment, and no later callback tries again.
            UnityAds.initialize(this, getString(R.string.admob_unity),
                    unityListener);
            if (UnityAds.isReady("rewardedVideo")) {
                UnityAds.show(this, "rewardedVideo");
            }

            // The banner is built in code and added to the admob container, so activity_main must
            // contain a RelativeLayout with that id.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            // A plain request with no test device, unlike the interstitial request built in
            // loadAdRequest.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_inter));
            // onAdClosed is empty, so closing the interstitial neither requests a new ad nor opens
            // the screen that was tapped.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }
            });
            loadAdRequest();
        }

        // The share button's id is spelled brnShare both here and in the onClick case, and both
        // must match the layout.
        resultButton =  findViewById(R.id.btnResult);
        rateButton =  findViewById(R.id.btnRateUS);
        moreButton =  findViewById(R.id.btnMore);
        shareButton =  findViewById(R.id.brnShare);
        paperButton =  findViewById(R.id.modelPaper);
        bookButton =  findViewById(R.id.free_book);
        cssButton =  findViewById(R.id.css_papers);

        resultButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        paperButton.setOnClickListener(this);
        bookButton.setOnClickListener(this);
        cssButton.setOnClickListener(this);

        // Applies the title-only action bar setup that the other screens also use.
        setupActionBar();
    }

    @Override
    public void onClick(View view) {
        // Result, free book and CSS papers share one rule. When interstitialAd.isLoaded() returns
        // true, the tap only calls show() and does not navigate, so the target screen opens on a
        // later tap for which isLoaded() is false. Model papers always navigates.
        switch (view.getId()) {

            case R.id.btnResult:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent result = new Intent(MainActivity.this,ResultActivity.class);
                    startActivity(result);
                }
                break;
            case R.id.btnRateUS:
                // openPlayStore is static, so it takes the activity to launch from. Here that is
                // this screen.
                openPlayStore(MainActivity.this);
                break;
            case R.id.brnShare:
                // Any exception while building or starting the chooser is caught and ignored, so a
                // failed share leaves the user here with no message.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    // The text is a blank line, the recommendation line, another blank line, then
                    // the store details address with this app's package name appended as the id
                    // parameter, and two final newlines.
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                }
                break;
            case R.id.btnMore:
                openMoreApps(MainActivity.this);
                break;
            // This is the only navigation case without an interstitial check, so it works even
            // when the interstitial was never created.
            case R.id.modelPaper:
                Intent class_select = new Intent(MainActivity.this, CategoryActivity.class);
                startActivity(class_select);
                break;
            case R.id.free_book:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent class_book = new Intent(MainActivity.this, BoardActivity.class);
                    // ActivityOptions.makeCustomAnimation exists from API 16 (Jelly Bean). Older
                    // devices start BoardActivity without the fade transition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        Bundle bndlanimation =
                                ActivityOptions.makeCustomAnimation(MainActivity.this, R.anim.fadein,
                                        R.anim.fadeout).toBundle();
                        startActivity(class_book, bndlanimation);
                    } else {
                        startActivity(class_book);
                    }
                }
                break;
            case R.id.css_papers:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent css = new Intent(MainActivity.this, CSSPapers.class);
                    startActivity(css);
                }
                break;
        }
    }


    /**
     * **********************************************
     * Open PlayStore page of this app,
     * falling back to the web page
     * @param activity
     ***********************************************
     **/
    public static void openPlayStore(Activity activity) {
        // Tries the market: scheme first, which a store app handles. If no activity resolves it,
        // ActivityNotFoundException leads to the web address for the same package id.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * **********************************************
     * Open more apps search in PlayStore
     * @param activity
     ***********************************************
     **/
    public void openMoreApps(Activity activity) {
        // This is the reverse of openPlayStore: the web search address goes first, and the market:
        // search scheme runs only when nothing can open the web address. Both search for the same
        // publisher term.
        Uri uri = Uri.parse("https://play.google.com/store/search?q=sample-publisher&hl=en");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=sample-publisher")));
        }
    }

    /**
     * Builds the interstitial request with one registered test device id and starts the load.
     * isLoaded() in onClick becomes true only after that load completes. The only caller is
     * onCreate.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Satisfies the listener that UnityAds.initialize requires. Every callback is empty, so ready,
     * start, finish and error events change nothing in this activity.
     */
    private class UnityAdsCallback implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }
    }


    /**
     * Shows the action bar with only the title visible. The home icon, up arrow, logo and custom
     * view are all turned off.
     */
    public void setupActionBar() {
        getSupportActionBar().show();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
    }
}
