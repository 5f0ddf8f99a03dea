/*
 * Shows one exam-paper PDF chosen by a string key passed in the launching intent under "message",
 * with an optional banner ad at the top. onCreate maps the key to a fixed PDF address in pdfUrl,
 * then a non-cancelable dialog offers two ways to view it. One way loads an online document viewer
 * page with that address in a WebView; the other downloads the file in a background task and hands
 * the stream to PDFView. Both paths read pdfUrl set earlier and show the same error image when
 * offline. During the download, progressDialog is opened in onPreExecute and closed in renderPdf.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Views and state are held in fields because the dialog click handlers, the WebView client and the
 * background task all run after onCreate returns and need to reach them.
 */
public class GridviewActivity extends AppCompatActivity {

    /**
     * Stays null when the intent has no extras or the key matches no branch; both viewing paths
     * read it later regardless.
     */
    String pdfUrl = null;
    /**
     * Compared with equals, so matching is exact and case-sensitive: "english" would not select
     * the paper that "English" does.
     */
    String subjectKey;
    /**
     * Written on ACTION_DOWN and read on every later move, up or cancel event of the same gesture,
     * pinning the finger's x to where it first touched.
     */
    private float touchStartX;
    String pendingUrl = null;
    /**
     * Fixed to true here, so the banner block in onCreate always runs.
     */
    boolean adsEnabled = true;
    /**
     * Passed to SnackbarHelper each time the WebView client intercepts a URL load.
     */
    String noteText = "[ Note ] If you continuously checking different pdf's it will increase your phone\n" +
            "temporary cache/memory. in such case if your desired pdf doesn't\n" +
            "open or show blank page, then please restart this app.";
    /**
     * Parent view handed to SnackbarHelper as the place the note appears.
     */
    LinearLayout alertLayout;
    PDFView pdfView;
    ImageView errorImage;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Shared by onPreExecute, which creates and shows it, and renderPdf, which dismisses it, so
     * both use the same instance.
     */
    ProgressDialog progressDialog;

    /**
     * Silences the lint warning about enabling JavaScript in a WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since those ids are looked up in this
        // inflated layout.
        setContentView(R.layout.activity_gridview);

        if (adsEnabled) {
            // The banner is built in code rather than in the layout and then added into the
            // RelativeLayout with id admob.
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from a string resource, so it can change without touching this
            // code.
            mAdView.setAdUnitId(getString(R.string.admob_banner));
            RelativeLayout adFrame = findViewById(R.id.admob);
            adFrame.addView(mAdView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            // The request completes asynchronously; the rest of onCreate does not wait for the ad.
            mAdView.loadAd(adRequest);
        }

        // getExtras returns null when the intent carries no extras at all; then only "No Data
        // Found" is shown, pdfUrl stays null, and the views and dialog below are still set up.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {subjectKey = extras.getString("message");

            // Branches are tested in order and the first exact match sets pdfUrl. Keys starting
            // "nine" use the 9th folder, keys starting "ten" use the 10th folder, and the rest use
            // the css folder. Within a grade, "lahore" and "gujrawala" pick the lhr and guj files;
            // for example "ninelahorephy" gives 9th/phy9thlhr.pdf. Each branch repeats the null
            // test, so a missing "message" value falls through to the final else.
            if (null != subjectKey && subjectKey.equals("ninelahorebio")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/bio9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalabio")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/bio9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahorechem")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/chmistry9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalachem")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/chemistry9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahoreeng")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/eng9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalaeng")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/eng9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahoreislam")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/islamyat9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalaislam")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/islamyat9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahoremath")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/math9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalamath")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/math9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahorephy")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/phy9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalaphy")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/phy9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahoreurdu")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/urdu9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalaurdu")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/urdu9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahorepak")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/pakstudy9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalapak")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/pakstudy9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninelahorecom")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/computer9thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("ninegujrawalacom")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/9th/computer9thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("chemistryII")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/ChemistryII-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("chemistry")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/chemistry-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("accountancy_auditing")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/accountancy-auditing-I-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("accountancy_auditing_II")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/accountancy-auditing-II-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("agriculture_forestry")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/agriculture-forestry-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("anthropology")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/anthropology-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("Applied_Maths")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/applied-maths-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("Pure Mathematics")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/pure-mathematics-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("arabic")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/arabic-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("balochi")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/balochi-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("botany")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/botany-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("british_history")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/british-history-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("business_administration")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/business-administration-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("urdu_literature")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/urdu-literature-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("Computer Science")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/compute-science-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("Computer ScienceII")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/computer-scienceII-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("constitutional_law")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/constitutional-law-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("criminology")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/criminology-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("current_affairs")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/current-affairs-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("economics")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/economics-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("English")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/english-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("English Literature")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/english-literature-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("environmental_science")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/environmental-science-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("european_history")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/european-history-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("gender_studies")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/gender-studies-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("general_science")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/general-science-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("geography")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/geography-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("geology")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/geology-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("governance_and_public_policy")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/governance-and-public-policy-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("indo_pak_history")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/indo-pak-history-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("us_history")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/us-history-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("international_law")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/international-law-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("International Relations")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/international-relations-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("International RelationsII")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/international-relationsII-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("islamic_history_and_culture")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/islamic-history-and-culture-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("islamic_studies")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/islamic-studies-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("journalism_and_mass_communication")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/journalism-and-mass-communication-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("zoology")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/zoology-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("law")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/law-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("persian")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/persian-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("philosophy")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/philosophy-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("psychology")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/phychology-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("Physics")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/physics-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("PhysicsII")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/physicsII-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("political_science")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/political-science-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("public_administrion")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/public-administrion-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("punjabi")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/punjabi-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("pushto")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/pushto-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("sindhi")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/sindhi-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("sociology")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/sociology-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("statistics")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/statistics-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("town_planning_and_urban_management")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/css/town-planning-and-urban-mngt-2017.pdf";
            } else if (null != subjectKey && subjectKey.equals("tenlahorebio")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/bio10thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("tengujrawalabio")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/bio10thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("tenlahorechem")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/chem10thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("tengujrawalachem")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/chem10thguj.pdf";
            } else if (null != subjectKey && subjectKey.equals("tenlahoreeng")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/english10thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("tengujrawalaeng")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/english10thguj.pdf";
            }else if (null != subjectKey && subjectKey.equals("tenlahoreislam")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/islamiat10thlhr.pdf";
            }else if (null != subjectKey && subjectKey.equals("tengujrawalaislam")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/islmiat10thguj.pdf";
            }else if (null != subjectKey && subjectKey.equals("tenlahoremath")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/mathscience10thlhr.pdf";
            }else if (null != subjectKey && subjectKey.equals("tengujrawalamath")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/mathscience10thguj.pdf";
            }else if (null != subjectKey && subjectKey.equals("tenlahorephy")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/phy10thlhr.pdf";
            }else if (null != subjectKey && subjectKey.equals("tengujrawalaphy")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/phy10thguj.pdf";
            }else if (null != subjectKey && subjectKey.equals("tenlahoreurdu")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/urdu10thlhr.pdf";
            }else if (null != subjectKey && subjectKey.equals("tengujrawalaurdu")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/urdu1othguj.pdf";
            }else if (null != subjectKey && subjectKey.equals("tenlahorepak")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/pakstudy10thlhr.pdf";
            }else if (null != subjectKey && subjectKey.equals("tengujrawalapak")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/pakstudy10guj.pdf";
            } else if (null != subjectKey && subjectKey.equals("tenlahorecom")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/comp10thlhr.pdf";
            } else if (null != subjectKey && subjectKey.equals("tengujrawalacom")) {
                pdfUrl = "http://www.paper-files.example/api/education-app/10th/comp10thguj.pdf";
            }


            else{
                // An unknown key only shows a toast; pdfUrl stays null and the viewer dialog is
                // still shown afterwards.
                Toast.makeText(this, "No Subject Found, Please try Again..!", Toast.LENGTH_SHORT).show();
            }

        }
        else
        {
            Toast.makeText(this, "No Data Found",
                    Toast.LENGTH_SHORT).show();
        }

        // These lookups must come before showViewerDialog, because its handlers and its fallback
        // branch use webView, progressBar, pdfView and errorImage.
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        alertLayout = findViewById(R.id.alert_ll);
        pdfView = findViewById(R.id.pdfView);
        errorImage=findViewById(R.id.opps);
        setupActionBar();
        // Called last, so the dialog opens only after the views above are available.
        showViewerDialog();
    }

    /**
     * Each button checks the network first, then either starts one viewing path or shows the error
     * image, and closes the dialog in both cases. If the dialog has no window, no choice is
     * offered and the download path is taken directly.
     */
    private void showViewerDialog() {
        final Dialog dialog = new Dialog(this);
        // getWindow is used both for the transparent background and as the test for whether the
        // dialog can be shown at all.
        if(null!=dialog.getWindow()){
            // A transparent window background lets the dialog layout's own shape show without a
            // default frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_discount);
            // Back presses and outside taps cannot close it, so the user has to pick one of the
            // two buttons.
            dialog.setCancelable(false);
            ImageView mDocButton = dialog.findViewById(R.id.googleDoc);
            ImageView mPdfViewerButton =  dialog.findViewById(R.id.pdfViewer);
            mDocButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline means nothing is loaded and there is no retry; the user is left with
                    // the error image.
                    if (NetworkChecker.getInstance(GridviewActivity.this).isNetworkAvailable()) {
                        // Installs the page callbacks and the touch filter before loadUrl, so the
                        // progress bar reacts to this load.
                        configureWebView();
                        webView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Clears earlier content, cache and history so each open starts from an
                        // empty WebView.
                        webView.clearView();
                        webView.clearCache(true);
                        webView.clearHistory();
                        // pdfUrl is appended to the viewer query as it stands, with no encoding;
                        // the viewer page then shows the document inside the WebView.
                        webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + pdfUrl);
                        webView.measure(100, 100);
                        // Zoom is allowed with on-screen zoom buttons; the touch filter from
                        // configureWebView still consumes any gesture with more than one finger.
                        webView.getSettings().setSupportZoom(true);
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(true);
                        // DOM storage and JavaScript are enabled for the viewer page, which runs
                        // in the page itself.
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        webView.getSettings().setSupportMultipleWindows(true);
                        // Replaces the ContextChromeClient set in configureWebView; only the last
                        // client set on a WebView is used.
                        webView.setWebChromeClient(new WebChromeClient());
                        webView.setVerticalScrollBarEnabled(true);
                        webView.setPadding(0,0,0,0);
                        // Closes the dialog after the load has been started; the WebView keeps
                        // loading behind it.
                        dialog.cancel();
                    } else {
                        errorImage.setVisibility(View.VISIBLE);
                        errorImage.setImageResource(R.drawable.oopes);
                        dialog.cancel();
                    }
                }
            });

            mPdfViewerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkChecker.getInstance(GridviewActivity.this).isNetworkAvailable()) {
                        // pdfView is made visible before the task starts; the task's progress
                        // dialog covers it until the stream is handed over.
                        pdfView.setVisibility(View.VISIBLE);
                        // pdfUrl becomes strings[0] in doInBackground.
                        new PdfLoadTask().execute(pdfUrl);
                        dialog.cancel();
                    } else {
                        errorImage.setVisibility(View.VISIBLE);
                        errorImage.setImageResource(R.drawable.oopes);
                        dialog.cancel();
                    }
                }
            });
            // Shown only in the branch where the window exists; the fallback branch never shows
            // it.
            dialog.show();
        }else{
            //Falling back to default behavior
            if (NetworkChecker.getInstance(GridviewActivity.this).isNetworkAvailable()) {
                pdfView.setVisibility(View.VISIBLE);
                new PdfLoadTask().execute(pdfUrl);
                dialog.cancel();
            } else {
                errorImage.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.oopes);
                dialog.cancel();
            }

        }
    }

    /**
     * Requires the activity theme to provide a support action bar; with none, getSupportActionBar
     * returns null and the calls below would throw.
     */
    public void setupActionBar() {
        getSupportActionBar().show();
        final android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        // Only the title is displayed: no home icon, no up arrow, no logo and no custom view.
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayUseLogoEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(false);
    }

    /**
     * Run on every tap of the document button, so each tap installs a new client and touch
     * listener over the previous ones.
     */
    private void configureWebView() {

        // ContextChromeClient only stores the context and overrides no callbacks, so it acts as a
        // default WebChromeClient until replaced in the click handler.
        webView.setWebChromeClient(new ContextChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown on each page start and hidden in onPageFinished or
                // onReceivedError; invalidateOptionsMenu asks the activity to rebuild its options
                // menu each time.
                progressBar.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps the requested address inside this WebView instead of handing it to another
                // app, and shows the cache note on every such navigation; returning false lets the
                // WebView continue the navigation itself.
                view.loadUrl(url);
                SnackbarHelper.showSnackbar(getApplicationContext(), alertLayout, noteText);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(GridviewActivity.this, "Internet Connection: Failed to connect to the internet", Toast.LENGTH_SHORT).show();
                invalidateOptionsMenu();
            }
        });

        webView.clearCache(true);
        webView.clearHistory();
        webView.clearView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // The listener limits the WebView to single-finger gestures and strips their horizontal
        // movement.
        webView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes the event, so the WebView never receives pinch
                        // or other multi-finger gestures.
                        if (event.getPointerCount() >1) {
                            //Multi touch detected
                            return true;
                        }

                        // getAction is compared without masking; pointer-index bits appear only on
                        // ACTION_POINTER events, which carry more than one pointer and were
                        // already consumed above.
                        switch(event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                // save the x
                                touchStartX = event.getX();
                            } break;
                            // The x is rewritten to the down position. For example, down at x 120
                            // and a move to x 300, y 500 reaches the WebView as (120, 500), so
                            // only vertical scrolling gets through.
                            case MotionEvent.ACTION_MOVE:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP: {
                                // set x so that it doesn't move
                                event.setLocation(touchStartX, event.getY());
                            } break;
                        }
                        // Returning false passes the event, with its adjusted x, on to the
                        // WebView's own touch handling.
                        return false;
                    }
                });
    }

    @Override
    public void onBackPressed(){finish();}
    /**
     * Keeps the context handed in at construction; it adds no behaviour to WebChromeClient.
     */
    private class ContextChromeClient extends WebChromeClient {
        Context context= null;

        public ContextChromeClient(Context context) {
            this.context = context;
        }
    }

    /**
     * Downloads the PDF off the main thread, then renders it or shows the error image on the main
     * thread. A new instance is created for each run.
     */
    class PdfLoadTask extends AsyncTask<String, Integer, InputStream> {

        /**
         * Returns a buffered stream over the response body only for HTTP 200; any other status or
         * an IOException gives null. On success the connection stays open so PDFView can read the
         * body.
         */
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                // A null pdfUrl makes the URL constructor throw MalformedURLException, which is an
                // IOException, so the catch below returns null and the error image is shown.
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the request and waits for the status; a 404, for example,
                // takes the else branch and leaves inputStream null.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    // The connection is closed here because no stream is returned to read from it.
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Runs on the main thread, so renderPdf can change views directly.
            renderPdf(inputStream);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground starts; the dialog cannot be cancelled
            // by the user and stays until renderPdf dismisses it.
            progressDialog = new ProgressDialog(GridviewActivity.this);
            progressDialog.setMessage("Please wait... Loading");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setMax(500);
            progressDialog.show();
        }

        /**
         * The dialog is dismissed right after load() is called on the stream, whatever the stream
         * holds. A failed download (null) shows the error image in place of the PDF.
         */
        protected void renderPdf(InputStream s) {
            // A null stream means the download failed or returned a non-200 status, so pdfView is
            // hidden and the error image takes its place.
            if (s == null) {
                pdfView.setVisibility(View.GONE);
                errorImage.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.oopes);
            } else {
                // PDFView reads the stream itself from here; the task does not close it.
                pdfView.fromStream(s).load();
            }
            progressDialog.dismiss();
        }
    }
}
