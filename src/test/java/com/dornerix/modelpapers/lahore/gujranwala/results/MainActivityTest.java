/*
 * Checks the MainActivity home screen: its banner, title-only action bar and loaded interstitial,
 * and where each button leads. Taps are checked through the intents the shadow records, and the
 * interstitial is shown or dismissed first wherever a test needs the tap to go straight through.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app's package, which the store, web and share links carry as the id parameter.
     */
    private static final String PACKAGE = "com.dornerix.modelpapers.lahore.gujranwala.results";

    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh, fully set-up
     * activity.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    ShadowActivity shadow = shadowOf(activity);

    @Test
    public void opensWithBannerActionBarAndLoadedInterstitial() {
        RelativeLayout admob = activity.findViewById(R.id.admob);
        assertEquals("Ad", ((TextView) admob.getChildAt(0)).getText().toString());
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue(actionBar.isShowing());
        // Exactly the title flag, with no home, up, logo or custom view.
        assertEquals(ActionBar.DISPLAY_SHOW_TITLE, actionBar.getDisplayOptions());
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void resultShowsTheLoadedInterstitialFirstThenOpens() {
        activity.resultButton.performClick();
        // A loaded interstitial takes the first tap: no activity starts, and the ad's dialog shows
        // instead.
        assertNull(shadow.getNextStartedActivity());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // Once the ad is dismissed, the same button starts ResultActivity.
        ad.dismiss();
        activity.resultButton.performClick();
        assertEquals(ResultActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheStoreAndFallsBackToTheWebPage() {
        activity.rateButton.performClick();
        assertEquals("market://details?id=" + PACKAGE, shadow.getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        // Registers a resolver only for the web page intent; with checkActivities on, starting an
        // intent that nothing resolves throws ActivityNotFoundException, so the market intent
        // fails and the web fallback is started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rateButton.performClick();
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        activity.shareButton.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void moreAppsOpensTheStoreSearch() {
        activity.moreButton.performClick();
        assertTrue(shadow.getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/search?q="));
    }

    @Test
    public void modelPapersOpensTheClassChoice() {
        activity.paperButton.performClick();
        assertEquals(CategoryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeBookOpensTheBoardWithTheFade() {
        // Shown up front so that this tap is not taken by a waiting interstitial, as the first
        // result tap was.
        activity.interstitialAd.show();
        activity.bookButton.performClick();
        // The ForResult form exposes the options bundle that carries the fade animations.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(BoardActivity.class.getName(), started.intent.getComponent().getClassName());
        // These bundle keys hold the enter and exit animation resources set through
        // ActivityOptions.
        assertEquals(R.anim.fadein, started.options.getInt("android:activity.animEnterRes"));
        assertEquals(R.anim.fadeout, started.options.getInt("android:activity.animExitRes"));
    }

    @Test
    public void cssPapersOpensTheirList() {
        activity.interstitialAd.show();
        activity.cssButton.performClick();
        assertEquals(CSSPapers.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
