/*
 * Tests WebViewActivity, opened with url and title extras, through Robolectric's ShadowWebView.
 * The shadow records loads, reloads and back calls, and hands back the clients the activity
 * installed. The tests fire progress, page-finished and error callbacks by hand, then check the
 * progress strip, the error page, the refresh button and how the back key is handled.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "http://localhost/page.html";

    /**
     * Every test opens the page with the same URL and the title "Data".
     */
    private WebViewActivity open() {
        Intent intent = new Intent().putExtra("url", URL).putExtra("title", "Data");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsUrlUnderTitleAndPageCallbacksDriveProgress() {
        WebViewActivity activity = open();
        // Runs posted start-up work so the first load and the title layout are done before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) activity.findViewById(R.id.search_webview);
        ShadowWebView shadow = shadowOf(webView);
        View progress = activity.findViewById(R.id.search_browser_progress);

        assertEquals(URL, shadow.getLastLoadedUrl());
        TextView title = (TextView) activity.findViewById(R.id.title_back);
        assertEquals("Data", title.getText().toString());
        // the bar's title is laid out wide enough to draw its text
        assertTrue(title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight()
                >= title.getPaint().measureText("Data"));
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Reports 90 percent progress. Idling 300 ms lets any delayed update reach the bar before
        // it is read.
        shadow.getWebChromeClient().onProgressChanged(webView, 90);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(90, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());

        // After the page finishes, the progress strip is expected to be hidden within 1.1 s.
        shadow.getWebViewClient().onPageFinished(webView, URL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void errorShowsErrorPageAndRefreshRetries() {
        WebViewActivity activity = open();
        WebView webView = (WebView) activity.findViewById(R.id.search_webview);
        View errorPage = activity.findViewById(R.id.search_webview_error_page);

        // With error code -2, the error page is expected to show while the web view and the
        // progress strip are hidden.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", URL);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_browser_progress).getVisibility());

        // Refresh is expected to swap the error page back for the web view and reload exactly
        // once.
        activity.findViewById(R.id.refresh_button).performClick();
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInHistoryBeforeClosing() {
        WebViewActivity activity = open();
        ShadowWebView shadow = shadowOf((WebView) activity.findViewById(R.id.search_webview));

        // While there is history, back steps back once and the activity stays open. Without
        // history, back finishes the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
