/*
 * Tests GridviewActivity against a local HttpServer that acts as the HTTP proxy, so the built-in
 * viewer's download stays on this machine. Each test opens the activity with a key, picks a viewer
 * from the dialog, and checks the chosen URL, web view, progress dialog or error image. AsyncTask
 * work is queued rather than run, so a test runs the download itself and then idles the main
 * looper.
 */
package com.dornerix.modelpapers.lahore.gujranwala.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridviewActivityTest {

    /**
     * The only URL the server answers with 200; any other paper gets 404.
     */
    private static final String BIO = "http://www.paper-files.example/api/education-app/9th/bio9thlhr.pdf";
    /**
     * Only its length matters, since the PDFView stub reports the number of bytes it read.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n".getBytes();

    private HttpServer server;
    /**
     * Receives each AsyncTask runnable in submission order instead of running it.
     */
    private final List<Runnable> downloads = new ArrayList<>();

    /** Serves PDF for the 9th Lahore biology paper and 404 for any other, as the HTTP proxy. */
    @Before
    public void servePapers() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request line carries the absolute URL, so the full URI is
            // compared with BIO.
            boolean found = exchange.getRequestURI().toString().equals(BIO);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? PDF.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    body.write(PDF);
                }
            }
        });
        server.start();
        // http connections that honour these properties now go to the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // AsyncTasks now hand their work to downloads::add, so nothing runs until a test calls
        // run().
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
    }

    @After
    public void stopServing() {
        server.stop(0);
        // Cleared so that later tests in the same JVM are not sent to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * A null key leaves the intent with no extras at all, the case behind the No Data Found toast.
     */
    private GridviewActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridviewActivity.class);
        if (key != null) {
            intent.putExtra("message", key);
        }
        return Robolectric.buildActivity(GridviewActivity.class, intent).setup().get();
    }

    private void choose(int viewer) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(viewer).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachKeyGivesItsPaper() {
        assertEquals(BIO, open("ninelahorebio").pdfUrl);
        assertEquals("http://www.paper-files.example/api/education-app/10th/phy10thguj.pdf",
                open("tengujrawalaphy").pdfUrl);
        assertEquals("http://www.paper-files.example/api/education-app/css/pure-mathematics-2017.pdf",
                open("Pure Mathematics").pdfUrl);
    }

    @Test
    public void googleDocsViewerLoadsThePaperAndNotesFollowedLinks() {
        GridviewActivity activity = open("ninelahorebio");
        choose(R.id.googleDoc);
        WebView webView = activity.findViewById(R.id.webView);
        View progressBar = activity.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // The paper loads through Google's docs viewer page, with the PDF URL appended unencoded.
        assertEquals("http://docs.google.com/gview?embedded=true&url=" + BIO, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Following a link posts the note; idling the main looper lets it reach the snackbar text
        // view.
        client.shouldOverrideUrlLoading(webView, "http://docs.google.com/next");
        shadowOf(Looper.getMainLooper()).idle();
        TextView note = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.noteText, note.getText().toString());

        // A request whose every method answers false, together with a null error, is enough to
        // drive the error callback.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        client.onReceivedError(webView, request, null);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals("Internet Connection: Failed to connect to the internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void builtInViewerDownloadsThePaperBehindAProgressDialog() {
        GridviewActivity activity = open("ninelahorebio");
        choose(R.id.pdfViewer);
        assertTrue(activity.progressDialog.isShowing());

        // Runs the queued download on the test thread; the server answers 200 with the PDF body.
        downloads.remove(0).run();
        // Delivers the task's result on the main thread, which closes the progress dialog and
        // shows the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.pdfView.getVisibility());
        // The stub shows the byte count, so equality means the whole body was read.
        assertEquals("PDF page: " + PDF.length + " bytes", activity.pdfView.getText().toString());
    }

    @Test
    public void builtInViewerShowsTheErrorImageForAnotherStatus() {
        // tenlahorephy maps to a URL the server does not match, so it answers 404.
        GridviewActivity activity = open("tenlahorephy");
        choose(R.id.pdfViewer);

        downloads.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.GONE, activity.pdfView.getVisibility());
        assertEquals(View.VISIBLE, activity.errorImage.getVisibility());
        assertEquals(R.drawable.oopes, shadowOf(activity.errorImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void offlineEitherViewerShowsTheErrorImageAndFetchesNothing() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the activity treats the device as offline for both viewers.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int viewer : new int[]{R.id.googleDoc, R.id.pdfViewer}) {
            GridviewActivity activity = open("ninelahorebio");
            choose(viewer);
            assertEquals(View.VISIBLE, activity.errorImage.getVisibility());
            assertEquals(R.drawable.oopes, shadowOf(activity.errorImage.getDrawable()).getCreatedFromResId());
            // Neither viewer loads a page in the web view when offline.
            assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        assertTrue(downloads.isEmpty());
    }

    @Test
    public void unknownKeyOrNoExtrasShowTheirToasts() {
        open("nosuchpaper");
        assertEquals("No Subject Found, Please try Again..!", ShadowToast.getTextOfLatestToast());
        open(null);
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }
}
