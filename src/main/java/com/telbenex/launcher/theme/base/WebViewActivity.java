/*
 * Shows the URL from the launching intent in a WebView, with a title bar that is hidden when no
 * title is given, a progress bar, and an error page whose refresh button calls reloadPage.
 * onCreate sets up the title, progress bar and WebView before loadPage runs, because loadPage uses
 * progressBar and webView. Back first walks the WebView history. After that it can load a fallback
 * URL given by setBackUrl, and the page exits on the next back when rootUrl matches that URL. The
 * WebView is destroyed and the static currentUrl is cleared in onDestroy.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.telbenex.launcher.theme.base.view.BackListener;
import com.telbenex.launcher.theme.base.view.KProgressBar;
import com.telbenex.launcher.theme.base.view.KTitle;

import java.io.File;

public class WebViewActivity extends Activity implements BackListener {

    /**
     * Package-private; reloadPage hides it and shows the WebView again.
     */
    View errorPageView;
    private FrameLayout webContainer;
    WebView webView;

    KProgressBar progressBar;

    private static String currentUrl;

    public static final String EXTRA_URL = "url";

    // 标题
    public static final String EXTRA_TITLE = "title";

    private static final String EXTRA_HOME_KEY = "homekey";
    private static final String EXTRA_REASON = "reason";

    // 是否从通知栏进入
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";

    // 是否检查SSL证书
    public static final String EXTRA_CHECK_SSL = "check_ssl";

    // 是否从新闻频道进入
    public static final String EXTRA_FROM_NEWS = "from_news";

    public static final String EXTRA_TAG_FROM = "tag_from";

    private WebViewHelper webViewHelper;

    private String lastUrl;

    private boolean fromNotification = false;
    private boolean checkSsl = true;

    /**
     * Package-private and initially empty; onBackPressed takes its exit path only when this equals
     * backUrl.
     */
    String rootUrl = "";
    /**
     * Zero means no timing is running: onResume sets it only when it is zero, and
     * reportElapsedTime resets it to zero.
     */
    long resumeTimeMillis = 0;
    boolean timingEnabled = false;

    private KTitle titleBar;

    private boolean isFinishing = false;

    /**
     * Empty or null means there is no fallback page; onBackPressed loads it once history runs out.
     */
    private String backUrl = "";
    /**
     * True after onBackPressed has loaded backUrl, so that the next back press can exit.
     */
    private boolean navigatingToBackUrl = false;

    public static String getCurrentUrl() {
        return currentUrl;
    }

    private void loadPage(String url) {
        // A null URL loads nothing and leaves the WebView blank; the progress bar is told about
        // the URL before loading starts.
        if (null != url) {

            progressBar.onLoadUrl(url);
            webView.loadUrl(url);
        }
    }

    private void reportElapsedTime() {
        if (0 != resumeTimeMillis) {
            // Whole seconds since resume, e.g. 7500 ms gives 7; the timestamp is then reset so the
            // next onResume starts a new interval.
            int elapsedTime = (int) ((System.currentTimeMillis() - resumeTimeMillis) / 1000);
            resumeTimeMillis = 0;
        }
    }

    private void initWebView() {
        webContainer = (FrameLayout) findViewById(R.id.search_frame_layout);
        webView = (WebView) findViewById(R.id.search_webview);
        errorPageView = findViewById(R.id.search_webview_error_page);
        Button refreshBtn = (Button) errorPageView.findViewById(R.id.refresh_button);
        // The refresh button may be absent from the error layout, so a listener is attached only
        // when it is found.
        if (null != refreshBtn) {
            refreshBtn.setOnClickListener(new RetryClickListener(this));
        }
        webView.setDownloadListener(new WebDownloadListener(this));
        // Settings are applied before the download listener, WebViewClient and WebChromeClient
        // take effect on the first load in onCreate.
        configureWebSettings();
        webView.setWebViewClient(new ThemeWebViewClient(this));
        webView.setWebChromeClient(new ThemeWebChromeClient(this));
    }

    private void initTitleBar() {
        titleBar = (KTitle) findViewById(R.id.k_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // The back listener is attached only when the title bar is shown; otherwise the bar is
        // hidden.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
            titleBar.setonBackListener(this);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    private void exitPage() {
        // Stops any load in progress before finishing.
        isFinishing = true;
        webView.stopLoading();
        finish();
    }

    private void releaseWebView() {
        if (null != webView) {
            // The view is removed from its container before destroy; the static currentUrl is then
            // cleared for every instance.
            webContainer.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        webViewHelper = null;

        // 清空之前保存的url
        currentUrl = null;
    }

    private void configureWebSettings() {
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // enable zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // set cache
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 打开database与domstorage
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setDisplayZoomControls(false);

        // Exposes a plain Object under the name AndroidWebview, so pages can detect the bridge,
        // though it carries no annotated methods.
        webView.addJavascriptInterface(new Object(), "AndroidWebview");

        // Below API 19 the web database is placed in the cache directory under /databases.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            String dbPath = getCacheDir() + "/databases";
            settings.setDatabasePath(dbPath);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        // 设置定位存储数据库
        File geolocationDirectory = getFilesDir();
        // The geolocation database path is set only when the app files directory exists.
        if (geolocationDirectory != null && geolocationDirectory.exists()) {
            settings.setGeolocationDatabasePath(geolocationDirectory.getAbsolutePath());
        }
    }

    final void reloadPage() {
        errorPageView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // A null URL is passed so the progress bar restarts for a reload of the current page.
        progressBar.onLoadUrl(null);
        webView.reload();
    }

    private void initProgressBar() {
        progressBar = (KProgressBar) findViewById(R.id.search_browser_progress);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Example: with backUrl "x", the first back press with no history loads "x" and sets the
        // flag. The next back press exits if rootUrl is "x"; otherwise it falls through to history
        // and backUrl again.
        if (navigatingToBackUrl && rootUrl.equals(backUrl)) {
            navigatingToBackUrl = false;
            backUrl = null;
            exitPage();
            return;
        }
        // 返回键时，如果webview有后退历史，webview后退，否则退出
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (!TextUtils.isEmpty(backUrl)) {
                webView.loadUrl(backUrl);
                navigatingToBackUrl = true;
                return;
            }
            exitPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_webview_activity);

        initTitleBar();
        initProgressBar();
        initWebView();

        webViewHelper = new WebViewHelper(this);

        closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        String url = getIntent().getStringExtra(EXTRA_URL);
        fromNotification = getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
        // SSL checking defaults to true when the extra is absent.
        checkSsl = getIntent().getBooleanExtra(EXTRA_CHECK_SSL, true);

        loadPage(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the superclass teardown.
        releaseWebView();
    }

    private IntentFilter closeDialogFilter;

    @Override
    protected void onPause() {
        super.onPause();

        // Timing is closed before the WebView is paused.
        reportElapsedTime();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 统计时长
        if (0 == resumeTimeMillis) {
            resumeTimeMillis = System.currentTimeMillis();
        }
        webView.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackClick() {
        exitPage();
    }

    /**
     * Public hook for the fallback page that onBackPressed loads once WebView history is
     * exhausted.
     */
    public void setBackUrl(String url) {
        backUrl = url;
    }
}
