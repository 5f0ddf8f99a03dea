/*
 * Drives ResultActivity's WebViewClient callbacks by hand to check the progress bar, in-view link
 * handling and back navigation through the web view's history.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static final String RESULTS = "http://result.biselahore.com/Home";

    /**
     * Field initialisers run per test instance, giving each test a fresh activity and client.
     */
    ResultActivity activity = Robolectric.setupActivity(ResultActivity.class);
    WebView webView = activity.findViewById(R.id.webView);
    WebViewClient client = shadowOf(webView).getWebViewClient();

    @Test
    public void progressBarShowsWhileAPageLoads() {
        // The results home page is loaded as soon as the activity is set up.
        assertEquals(RESULTS, shadowOf(webView).getLastLoadedUrl());
        View progressBar = activity.findViewById(R.id.progressBar);

        client.onPageStarted(webView, RESULTS, null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, RESULTS);
        assertEquals(View.GONE, progressBar.getVisibility());

        client.onPageStarted(webView, RESULTS, null);
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        // An error after a start also hides the bar, so a failed load does not leave it spinning.
        client.onReceivedError(webView, request, null);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void linksStayInTheWebViewAndBackWalksItsHistory() {
        String page = "http://result.biselahore.com/Result";
        // true means the client handled the link itself, by loading it in this web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, page));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // Two history entries make canGoBack true, so the first back press steps back instead of
        // finishing.
        shadowOf(webView).pushEntryToHistory(RESULTS);
        shadowOf(webView).pushEntryToHistory(page);
        activity.onBackPressed();
        assertEquals(RESULTS, webView.getUrl());
        assertFalse(activity.isFinishing());
        // With one entry left there is nothing to go back to, so back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
