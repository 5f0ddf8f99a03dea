/*
 * Shows a results web page in a WebView below an optional banner ad and keeps all navigation
 * inside that view. setupWebView installs a client that shows and hides the progress bar around
 * each load and opens every clicked link in place. It also installs a touch listener that blocks
 * multi-touch and pins the horizontal finger position. onBackPressed steps back through the
 * WebView's history before leaving the activity.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ResultActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * The X of the last ACTION_DOWN, kept across touch events so that later events can be reported
     * at the same horizontal position.
     */
    private float touchStartX;
    /**
     * The start page, loaded once from onCreate.
     */
    private String resultUrl = "http://result.biselahore.com/Home";
    boolean adsEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        if (adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner));

            RelativeLayout adContainer = findViewById(R.id.admob);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // The clients and settings are installed before loadUrl, so the first page already gets
        // progress updates and JavaScript. The zoom settings are applied right after the call.
        setupWebView();
        webView.loadUrl(resultUrl);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setPadding(0, 0, 0, 0);

        setupActionBar();
    }

    private void setupWebView() {
        // ContextChromeClient only stores the context and overrides nothing, so it behaves like a
        // default WebChromeClient.
        webView.setWebChromeClient(new ContextChromeClient(ResultActivity.this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            // Hiding the bar on error keeps the spinner from staying visible after a failed load.
            // This overload exists from API 23.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }
        });

        // Clears the cache, including disk files because of the true argument, and clears the back
        // history before the first load. So each visit fetches fresh pages and Back starts from
        // the first page.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Returning true for any event with more than one pointer consumes it, so pinch
                // gestures never reach the WebView. Zooming then relies on the built-in controls.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }

                // Move, cancel and up events get their X reset to the down position before the
                // WebView sees them, so drags scroll only vertically. For example, a press at
                // x=120 that moves to x=300 is delivered as x=120. Returning false lets the
                // WebView handle the adjusted event.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        // save the x
                        touchStartX = event.getX();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {

                        // set x so that it doesn't move
                        event.setLocation(touchStartX, event.getY());

                    }
                    break;
                }

                return false;
            }
        });
    }

    private class ContextChromeClient extends WebChromeClient {
        Context context;

        public ContextChromeClient(Context context) {
            super();
            this.context = context;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in the WebView. Only when that history is empty
        // does it close the activity.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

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
