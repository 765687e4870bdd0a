/*
 * Abstract base for a full-screen, GL-rendered theme detail screen that finds which installed app
 * offers the theme service, reports the theme's install status and drives apply, install, update
 * and quit flows. onCreate calls getThemeStatus first, which fills the shared fields mThemePackage
 * and mThemeServiceClass as a side effect; service binding, goHome, openPersonalization and
 * isLauncherVersionAtLeast then read those fields. A first back press shows a quit dialog, and its
 * buttons route through onClick to the store, the personalization screen or a theme list page.
 * Applying starts an upload task and posts a 60-second timeout on mResultHandler. Static fields
 * hold the screen size, theme key and store code for other classes through static getters.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.gl.app.GLActivity;
import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cm.depends.CommonUtils;
import com.raltaria.commands.DisplayUtils;
import com.telbenex.base.util.AnimationUtil;
import com.telbenex.base.util.IoUtil;
import com.telbenex.base.util.PackageUtils;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.stats.StatsReporter;
import com.telbenex.launcher.theme.base.view.BottomStyleDialog;
import com.telbenex.launcher.theme.base.view.SmartDialog;
import com.telbenex.launcher.theme.base.view.ThemeDetail;
import com.telbenex.launcher.theme.base.view.share.IntentAction;
import com.telbenex.launcher.theme.base.view.share.ListIntentAction;
import com.telbenex.launcher.theme.ipc.ThemeApplyController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Subclasses supply the theme identity, views and store URL through the abstract hooks. onCreate
 * calls getThemeId and getThemeCode before building any view, initViews before the layout is
 * inflated, and bindDetailView only after mThemeDetail and mContainer are found.
 */
public abstract class ThemeBaseActivity extends GLActivity
        implements View.OnClickListener {

    /**
     * Holds the stored advertising-id JSON. refreshGaid treats an empty value as missing and
     * fetches again.
     */
    public static final String KEY_GAID_INFO = "key_gaid_info";
    /**
     * Set to true on the first onCreate. The value read before it is written goes into the open
     * report, so the first open reports action "1" and later opens report "2".
     */
    private static final String PREF_LAUNCHED = "pref_launched";
    private static final String PREF_SHARE_IMG_URL = "pref_share_img_url";
    private static final int BIND_AUTO_CREATE_FLAG = Context.BIND_AUTO_CREATE;
    public static final String LAUNCHER_PACKAGE = "com.telbenex.launcher";
    private static final String LOCKER_PACKAGE = "com.cmcm.locker";
    private static final String THEME_SERVICE_ACTION = "android.service.theme.ManagerService";
    private static final String THEME_SERVICE_CLASS = "com.telbenex.theme.core.ThemeManagerService";
    // PREF_GAID_STAMP_KEY save GAID stamp information
    private static final String PREF_GAID_STAMP_KEY = "key_gaid_stamp";
    private static final String PREF_GAID_ENABLE_KEY = "key_gaid_enable";
    /**
     * goHome adds this extra with an empty value, so only its presence carries meaning to the
     * receiver.
     */
    private static final String EXTRA_MOVE_TO_DEFAULT = "Theme_moveToDefault";
    /**
     * Fallback minimum version code for the provider app, used by getThemeStatus when this
     * package's manifest has no MIN_LAUNCHER_VERCODE meta-data.
     */
    private static final int DEFAULT_MIN_LAUNCHER_VERCODE = 32203;
    /**
     * Boolean intent extra read in onCreate; when true, goHome does nothing.
     */
    private static final String EXTRA_FROM_CML = "from_cml";

    /**
     * Boolean intent extra read in onCreate; when true, the quit dialog is skipped and open stats
     * report inlet "1".
     */
    private static final String EXTRA_FROM_CML_THEME = "from_cml_theme";
    private static final String TAG = "ThemeBaseActivity";

    /**
     * The package name is appended as-is. fetchShareImageUrl expects the response to be JSON with
     * an image_url field.
     */
    private static final String PACKAGE_URL_API = "http://api.example/Theme/getUrlByPackage?package=";
    private static final String SHARE_URL = "https://goo.gl/XGthJ0";
    private static final String SAMSUNG_APK_ID = "ibd_apk_samsung";
    private static final String OPERA_APK_ID = "ibd_apk_opera";
    private static final String LAUNCHER_APK_URL =
            "https://downloads.example/launcher/apk/launcher-10033.apk";

    /**
     * Delay in milliseconds (60 × 1000 = 60000) before the HandlerTimerTask posted by
     * sendApplyRequest runs.
     */
    private static final long LOAD_TIMEOUT_MS = 60 * 1000;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the minimum age of the stored GAID timestamp before
     * refreshGaid fetches again.
     */
    private static final long ONE_DAY_MS = 24 * 60 * 60 * 1000;
    private static final int NONE_INT = 0;
    private static final int ORIENTATION_LANDSCAPE = Configuration.ORIENTATION_LANDSCAPE;
    private static final String PLAY_STORE_URL_PREFIX =
            "https://play.google.com/store/apps/details?id=com.telbenex.launcher&referrer=utm_source%3D";
    private static final boolean FLAG_DISABLED = false;

    /**
     * Defaults of 480 by 800 stay until updateScreenSize runs. These fields are static, so the
     * last activity to call it sets the values every caller sees.
     */
    private static int screenShortSide = 480;
    private static int screenLongSide = 800;
    /**
     * Static copy of getThemeId, written in each onCreate and read through getThemeKey.
     */
    private static String sThemeKey = null;
    protected ThemeDetail mThemeDetail;
    /**
     * Runs the apply timeout. The task posted here is also kept in mTimeoutTimer.
     */
    Handler mResultHandler = new ThemeResultHandler(this);
    /**
     * Set by applyTheme. While it is true, onBackPressed and onClick return at once, and nothing
     * in this class sets it back to false.
     */
    boolean mFinishing;
    /**
     * Cleared after the quit dialog has been shown once, so the next back press takes the direct
     * exit path.
     */
    boolean mShowQuitDialog = true;
    private GLFrameLayout mContainer;
    TimerTask mTimeoutTimer;
    /**
     * onDestroy unbinds mServiceConnection only when this is non-null.
     */
    ThemeApplyController mThemeServiceBinder;
    public Uri mVideoUri;
    private ThemeDownloadTask mDownloadTask;
    /**
     * Empty until getThemeStatus finds a theme service provider. An empty value makes
     * getThemeStatus report UnInstall.
     */
    String mThemePackage = "";
    ThemeServiceConnection mServiceConnection = new ThemeServiceConnection(this);
    /**
     * Service class name paired with mThemePackage. It stays null until getThemeStatus finds a
     * provider, and checkRightServiceComponent needs it set.
     */
    private String mThemeServiceClass;
    private PackageChangeReceiver mPackageReceiver;
    private boolean mFromCml = false;
    private boolean mFromCmlTheme = false;
    private SmartDialog mQuitDialog;
    protected GLFrameLayout mRootView;
    protected GLEngine mGlView;
    /**
     * Checked together with an uninstalled status. That combination picks the retain text in the
     * quit dialog, the store path on the positive button and the 22–25 stat codes.
     */
    public boolean mRetainTheme;
    /**
     * Static copy of getThemeCode, written in onCreate and read through getCachedStoreUrl.
     */
    private static String sCachedStoreUrl = null;
    private ThemePreviewView mGuideView;
    String mCurrentTheme;
    private java.util.List mItems;

    /**
     * Lazy cache for isVideoBackground. UNKNOWN means the raw resource has not been looked up yet.
     */
    private ThemeType mBackgroundType = ThemeType.UNKNOWN;

    /**
     * Uses the share image URL cached in preferences, fetching and storing it only when none is
     * cached. It returns true when that URL compares equal to packageName. Otherwise it makes sure
     * the local preview image exists, copying it from resources if needed.
     */
    private boolean ensureSharePreview(String packageName) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String imgURL = pref.getString(PREF_SHARE_IMG_URL, null);
        if ((imgURL == null)) {
            imgURL = fetchShareImageUrl();
            if (imgURL != null) {
                // Only a non-null URL is stored, so a failed fetch is retried on the next call.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString(PREF_SHARE_IMG_URL, imgURL).commit();
            }
        }
        boolean same = false;
        if ((imgURL != null) && isSameValue(packageName, imgURL)) {
            return true;
        }
        // The preview file is written once and reused on later calls while it exists.
        File file = getPreviewFile();
        if (!file.exists()) {
            saveLauncherPreview(file);
        }
        return same;
    }

    /**
     * IoUtil.compare returning zero is taken as equality.
     */
    private boolean isSameValue(String packageName, String packageUrl) {
        return IoUtil.compare(packageUrl, packageName) == 0;
    }

    private void saveLauncherPreview(File previewFile) {
        // getIdentifier returns 0 when the resource is missing, so the resId > 0 check skips the
        // copy for themes without launcher_preview1.
        int resId = getResources().getIdentifier("launcher_preview1", "drawable", getPackageName());
        if (resId > 0) {
            InputStream is = getResources().openRawResource(resId);
            IoUtil.save(previewFile.getAbsolutePath(), is);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    private File getPreviewFile() {
        // File name is the package name plus ".preview.jpg", e.g. com.x.theme gives
        // com.x.theme.preview.jpg in the cache directory that AnimationUtil returns.
        File f = new File(AnimationUtil.getCacheDir(this), this.getPackageName() + ".preview.jpg");
        return f;
    }

    private String fetchShareImageUrl() {
        // A null response, invalid JSON or a missing image_url key all lead to null, because the
        // exception is swallowed.
        String response = IoUtil.fetch(PACKAGE_URL_API + getPackageName());
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                return json.getString("image_url");
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * Expects mGuideView to be non-null; onBackPressed calls this only after checking that.
     */
    private void removeGuideView() {
        mContainer.removeView(mGuideView);
        mGuideView = null;
    }

    /**
     * statInstalled is "1" when the theme is installed and "2" when not. statType is "1" on the
     * quit-dialog path and "3" on the direct-exit path.
     */
    final void reportBackClick(String statInstalled, String statType) {
        StatsReporter.report(false, "beautify_theme_back_click",
                "cminstalled", statInstalled, "click", statType);
    }

    /**
     * isUninstall picks the stat code, the text and the button label. Any error while building the
     * content is swallowed and the dialog is still shown.
     */
    void showLauncherGuideDialog(boolean isUninstall) {
        StatsReporter.report(false, "beautify_theme_detail",
                "click", isUninstall ? "7" : "5",
                "inlet", "2", "context", "1");
        BottomStyleDialog guideDialog = new BottomStyleDialog(this);
        DialogConfirmListener listener = new DialogConfirmListener(this,
                isUninstall, guideDialog);
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            View guideLayout = inflater.inflate(R.layout.launcher_guide_install_layout, null);
            TextView guideTitle = (TextView) guideLayout.findViewById(R.id.guide_word_title);
            guideTitle.getPaint().setFakeBoldText(true);
            String content = this.getString(isUninstall ? R.string.laucher_guide_uninstall_word
                    : R.string.laucher_guide_content_word);
            try {
                // Removes every line break from the string resource so the message wraps as one
                // paragraph.
                Pattern r = Pattern.compile("\n");
                Matcher m = r.matcher(content);
                content = m.replaceAll("");
            } catch (Exception e) {

            }

            ((TextView) guideLayout.findViewById(R.id.guide_word_content)).setText(content);

            guideDialog.setContentAndButtons(guideLayout,
                    isUninstall ? R.string.launcher_guide_install : R.string.theme_detail_btn_update,
                    -1, listener, null);
        } catch (Throwable e) {
        }
        guideDialog.show();
    }

    /**
     * Opens a fixed activity class inside the provider package found by getThemeStatus. Start
     * failures, such as an empty or outdated package, are ignored.
     */
    private void openPersonalization() {
        Intent intent = new Intent();
        intent.setClassName(mThemePackage, "com.telbenex.launcher.wallpaper.PersonalizationActivity");
        intent.putExtra("target", 2);
        intent.putExtra("TARGET_PAGE", 1);
        intent.putExtra("inlet", "22");
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Skipped when the intent came in with from_cml. Otherwise the HOME intent is limited to
     * mThemePackage, so only the provider app can take it, and launch failures are ignored.
     */
    final void goHome() {
        if (!mFromCml) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra(EXTRA_MOVE_TO_DEFAULT, "");
            try {
                intent.setPackage(mThemePackage);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds through the application context, and onDestroy unbinds through the same context. It
     * returns bindService's result, which onCreate ignores.
     */
    boolean checkRightServiceComponent() {
        Intent intent = new Intent(THEME_SERVICE_ACTION);
        intent.setClassName(mThemePackage, mThemeServiceClass);
        return getApplicationContext().bindService(intent, mServiceConnection,
                BIND_AUTO_CREATE_FLAG);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (0.5F + dp * metrics.density);
    }

    /**
     * The caller's package must define a string resource named theme_id. Without it getIdentifier
     * returns 0 and getString throws Resources.NotFoundException.
     */
    public static String getPlayStoreUrl(Context context) {
        int resId = context.getResources().getIdentifier("theme_id", "string",
                context.getPackageName());
        return PLAY_STORE_URL_PREFIX + context.getResources().getString(resId);
    }

    /**
     * Stores the sides by length rather than by axis, so a 1920×1080 landscape and a 1080×1920
     * portrait screen both give short 1080 and long 1920.
     */
    public static void updateScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        if (activity.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
            screenShortSide = metrics.heightPixels;
            screenLongSide = metrics.widthPixels;
        } else {
            screenShortSide = metrics.widthPixels;
            screenLongSide = metrics.heightPixels;
        }
    }

    /**
     * Maps the status to the cmlinstalled code: UnInstall gives "0", NeedUpdate gives "2", and
     * CanApply gives "1".
     */
    private void reportOpenStatus(ThemeStatus status, boolean launched) {
        StatsReporter.report(false, "beautify_theme_detail", "click", "0",
                "inlet", "2", "context", "1");
        boolean result = isLockerInstalled();
        String cmserver;
        if (status == ThemeStatus.UnInstall) {
            cmserver = "0";
        } else if (status == ThemeStatus.NeedUpdate) {
            cmserver = "2";
        } else {
            cmserver = "1";
        }
        StatsReporter.report(true, "beautify_theme_open", "action",
                launched ? "2" : "1", "inlet", mFromCmlTheme ? "1" : "2",
                "cmlinstalled", cmserver, "lockerinstalled", result ? "1" : "0",
                "context", "1", "hdinstalled", "0", "bigtheme", "");

        StatsReporter.report(true, "beautify_theme_source", "source", "0");
    }

    /**
     * Share text is the message string followed directly by SHARE_URL.
     */
    private void shareTheme(String imageUri) {
        Intent intent = IntentAction.createShareIntent(null, imageUri,
                getString(R.string.share_title), getString(R.string.share_theme_msg) + SHARE_URL, null);
        new ListIntentAction(this, intent, null).launch(this);
    }

    /**
     * Any lookup failure, including an empty or uninstalled mThemePackage, counts as below the
     * minimum.
     */
    boolean isLauncherVersionAtLeast(int minVersion) {
        boolean atLeast = false;
        try {
            if (getPackageManager().getPackageInfo(mThemePackage, 0).versionCode >= minVersion) {
                atLeast = true;
            }
        } catch (Exception e) {
        }
        return atLeast;
    }

    /**
     * Returns false only when no activity can handle the URL; other exceptions propagate.
     */
    private boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean opened;
        try {
            context.startActivity(intent);
            opened = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            opened = false;
        }
        return opened;
    }

    /**
     * Counts the locker as installed when any activity resolves for an intent restricted to its
     * package. Query errors count as not installed.
     */
    private boolean isLockerInstalled() {
        boolean isInstalled = false;
        if (getPackageManager() != null) {
            Intent inetnt = new Intent();
            inetnt.setPackage(LOCKER_PACKAGE);
            try {
                List<ResolveInfo> qlist = getPackageManager()
                        .queryIntentActivities(inetnt, PackageManager.GET_ACTIVITIES);
                if (qlist != null && qlist.size() > 0) {
                    isInstalled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isInstalled;
    }

    private void fetchAdvertisingId(ThemeLoadCallback callback) {
        // Runs AdIdFetcher through TaskRunner, passing 6 as its first argument, and hands it the
        // callback for the result.
        TaskRunner.execute(6, new AdIdFetcher(this, callback));
    }

    private void openThemeListPage() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://themes.example/themelist/?f=themequit"));
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Queries all services for the theme action and records the chosen provider in mThemePackage
     * and mThemeServiceClass. Callers that bind or launch into the provider depend on this running
     * first. When no provider is found, the previous mThemePackage is kept, and the getPackageInfo
     * check below then decides the status.
     */
    final ThemeStatus getThemeStatus() {
        final PackageManager pm = getPackageManager();
        if (pm == null) {
            return ThemeStatus.UnInstall;
        }
        List<ResolveInfo> list = null;
        Intent intent = new Intent(THEME_SERVICE_ACTION);
        try {
            list = getPackageManager().queryIntentServices(intent, PackageManager.GET_SERVICES);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null) {
            // The official launcher stops the loop; otherwise the last valid provider in the list
            // wins. For [a, launcher, b] the result is the launcher, and for [a, b] it is b.
            for (ResolveInfo info : list) {
                if (info != null) {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null) {
                        final String packageName = serviceInfo.packageName;
                        // Make sure the package Name is valid
                        if (!TextUtils.isEmpty(packageName)) {
                            // The official launcher is preferred over any other provider
                            if (LAUNCHER_PACKAGE.equals(packageName)) {
                                mThemePackage = packageName;
                                // Uses a fixed class name for the official launcher rather than
                                // the resolved serviceInfo.name.
                                mThemeServiceClass = THEME_SERVICE_CLASS;
                                break;
                            } else {
                                mThemePackage = packageName;
                                mThemeServiceClass = serviceInfo.name;
                            }
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(mThemePackage)) {
            return ThemeStatus.UnInstall;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(mThemePackage, 0);
        } catch (Exception localException) {
        }

        if (packageInfo == null) {
            return ThemeStatus.UnInstall;
        }

        // Minimum version comes from this theme's own manifest meta-data and falls back to the
        // default constant.
        int version = DEFAULT_MIN_LAUNCHER_VERCODE;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.containsKey("MIN_LAUNCHER_VERCODE")) {
                version = appInfo.metaData.getInt("MIN_LAUNCHER_VERCODE");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // E.g. with the default minimum of 32203, an installed version 32100 gives NeedUpdate and
        // 32203 gives CanApply.
        boolean requires = (packageInfo.versionCode < version);

        return (requires) ? ThemeStatus.NeedUpdate : ThemeStatus.CanApply;
    }

    /**
     * Fetches when stored JSON is empty or the stamp differs from now by more than a day. Math.abs
     * makes a stamp in the future, from a clock set back, count as stale too.
     */
    private void refreshGaid() {
        String json = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(KEY_GAID_INFO, "");
        long lastInvoke = PreferenceManager.getDefaultSharedPreferences(this)
                .getLong(PREF_GAID_STAMP_KEY, 0L);
        // Refresh once a day, or when nothing is stored yet
        if ((Math.abs(System.currentTimeMillis() - lastInvoke) > ONE_DAY_MS)
                || TextUtils.isEmpty(json)) {
            fetchAdvertisingId(new GaidSaveCallback(this));
        }
    }

    private void cancelDownloadTask() {
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
        }
    }

    /**
     * Hides the control button and sets mFinishing before anything else, so back presses and
     * dialog clicks are ignored while applying. The background load runs in the China region or
     * outside Europe, and the apply request carries getThemeId.
     */
    void applyTheme() {
        if (mThemeDetail != null) {
            mThemeDetail.resetControlButton();
            mThemeDetail.hideControlButton();
        }
        mFinishing = true;
        if (RegionUtils.isChinaRegion(this)
                || !RegionUtils.isEuropeRegion(this)) {
            startBackgroundLoad();
        }
        sendApplyRequest(getThemeId());
    }

    /**
     * Starts the upload task, then posts the timeout on mResultHandler, keeping the posted task in
     * mTimeoutTimer.
     */
    private void sendApplyRequest(String packageName) {
        StatsReporter.report(false, "beautify_theme_detail", "click", "2",
                "inlet", "2", "context", "1");
        MessageDispatchCallback callback = new MessageDispatchCallback(this);
        ThemeUploadTask task = new ThemeUploadTask(this, packageName, callback);
        task.execute(new Void[0]);
        mTimeoutTimer = new HandlerTimerTask(this);
        mResultHandler.postDelayed(mTimeoutTimer, LOAD_TIMEOUT_MS);
    }

    public static String getThemeKey() {
        return sThemeKey;
    }

    public static String getCachedStoreUrl() {
        return sCachedStoreUrl;
    }

    private void startBackgroundLoad() {
        // Runs AdConfigLoadTask through TaskRunner, passing 6 as its first argument, the same as
        // fetchAdvertisingId.
        TaskRunner.execute(6, new AdConfigLoadTask(this));
    }

    /**
     * Dismiss errors are swallowed, so it can be called whether or not the dialog is still
     * attached.
     */
    private void dismissQuitDialog() {
        if (mQuitDialog != null && mQuitDialog.isShowing()) {
            try {
                mQuitDialog.dismiss();
            } catch (final Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources and screen size are set before any view is built, since layouts may read them.
        DisplayUtils.setResources(getResources());
        updateScreenSize(this);
        mGlView = GLEngine.create(getApplicationContext(), FLAG_DISABLED);
        // Static theme key and store code are set from the subclass hooks before the views exist.
        sThemeKey = getThemeId();
        sCachedStoreUrl = getThemeCode();
        Intent intent = getIntent();
        mFromCml = intent.getBooleanExtra(EXTRA_FROM_CML, false);
        mFromCmlTheme = intent.getBooleanExtra(EXTRA_FROM_CML_THEME, false);
        // Fills mThemePackage and mThemeServiceClass, which checkRightServiceComponent below
        // needs.
        final ThemeStatus status = getThemeStatus();
        setFullScreen(true);
        // Runs before the GL layout is inflated, so subclasses cannot use mRootView or
        // mThemeDetail here.
        initViews();
        mRootView = (GLFrameLayout) com.cmcm.gl.view.LayoutInflater
                .from(this).inflate(R.layout.theme_main_activity, null);
        mGlView.attachView(mRootView);
        setContentView(mGlView.getRootFrame());

        mThemeDetail = (ThemeDetail) mRootView.findViewById(R.id.theme_detail);

        mContainer = (GLFrameLayout) mRootView.findViewById(R.id.container);
        // Runs after mThemeDetail and mContainer are assigned, so subclasses can bind into them.
        bindDetailView();
        mThemeDetail.setLoaded(true);
        mThemeDetail.setExternalClickListener(new ApplyClickListener(this));
        mThemeDetail.updateButtonState(status);
        mThemeDetail.setDetailBackground(getBlurWallpaper());

        // Binds to the provider's service only when it is installed and new enough.
        if (status == ThemeStatus.CanApply) {
            checkRightServiceComponent();
        }

        mPackageReceiver = new PackageChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package add and remove broadcasts carry package: data URIs, so the filter needs this
        // scheme or it matches none of them.
        filter.addDataScheme("package");
        registerReceiver(mPackageReceiver, filter);

        // Read before the flag is written, so reportOpenStatus sees false only on the very first
        // open.
        boolean launched = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PREF_LAUNCHED, false);
        if (!launched) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(PREF_LAUNCHED, true).apply();
        }
        reportOpenStatus(status, launched);
        refreshGaid();
    }

    protected abstract java.util.List getThemeList();

    /**
     * Unbinding a connection that was never bound throws IllegalArgumentException, which is why it
     * is guarded on mThemeServiceBinder.
     */
    @Override
    protected void onDestroy() {
        if (mThemeServiceBinder != null) {
            getApplicationContext().unbindService(mServiceConnection);
        }

        if (mThemeDetail != null) {
            mThemeDetail.resetControlButton();
        }

        if (mPackageReceiver != null) {
            unregisterReceiver(mPackageReceiver);
        }

        if (mThemeDetail != null) {
            mThemeDetail.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mThemeDetail != null) {
            mThemeDetail.pausePreview();
        }
    }

    @Override
    protected void onResume() {
        if (mThemeDetail != null) {
            mThemeDetail.startPreview();
        }
        super.onResume();
    }

    /**
     * Returns null when the theme has no blur_wallpaper drawable, and that null is passed on to
     * setDetailBackground.
     */
    public Drawable getBlurWallpaper() {
        int resId = getResources().getIdentifier("blur_wallpaper", "drawable",
                getPackageName());
        if (resId == 0) {
            return null;
        }
        return getResources().getDrawable(resId);
    }

    protected abstract boolean isStaticTheme();

    protected abstract Drawable getBackgroundDrawable();

    /**
     * Determines whether is a video theme .
     * @return {@code true} if video theme
     */
    public boolean isVideoBackground() {
        // Looks up the resource once: a raw "video" resource means VIDEO, anything else is treated
        // as UNITY_3D.
        if (mBackgroundType == ThemeType.UNKNOWN) {
            int resId = getResources().getIdentifier("video", "raw", getPackageName());
            if (resId > 0) {
                mBackgroundType = ThemeType.VIDEO;
            } else {
                mBackgroundType = ThemeType.UNITY_3D;
            }
        }
        return mBackgroundType == ThemeType.VIDEO;
    }

    /**
     * Re-runs the full service query, which can also update mThemePackage.
     */
    public boolean isThemeInstalled() {
        return getThemeStatus() != ThemeStatus.UnInstall;
    }

    public boolean isFromCmlTheme() {
        return mFromCmlTheme;
    }

    /**
     * Ignored while applying. It removes the guide view if present, shows the quit dialog once
     * unless the intent came with from_cml_theme, and otherwise reports, goes home and finishes.
     */
    @Override
    public void onBackPressed() {
        if (mFinishing) {
            return;
        }
        if (mGuideView != null) {
            removeGuideView();
        } else if (mShowQuitDialog && !mFromCmlTheme) {
            String cminstalled = isThemeInstalled() ? "1" : "2";
            reportBackClick(cminstalled, "1");
            Drawable d = getResources().getDrawable(R.drawable.theme_quit_dialog_img);
            mQuitDialog = new SmartDialog(this);
            mQuitDialog.setContentView(R.layout.custom_alert_dialog);
            final TextView tv = (TextView) mQuitDialog.findViewById(R.id.title_text);
            Button btn = (Button) mQuitDialog.findViewById(R.id.btn_positive);
            ImageView mCloseIV = (ImageView) mQuitDialog.findViewById(R.id.dialog_iv_close);
            mCloseIV.setOnClickListener(this);
            // Read once here and reused below for both the title text and the key listener.
            final boolean isUninstall = (getThemeStatus() == ThemeStatus.UnInstall);

            // The retain text and code "22" are used only when mRetainTheme is set and no provider
            // is installed. Missing views fall back to code "27".
            String statCode = null;
            if (tv == null || btn == null) {
                statCode = "27";
            } else if (mRetainTheme && isUninstall) {
                tv.setText(R.string.quit_retain);
                statCode = "22";
            } else {
                tv.setText(R.string.dialog_text);
                statCode = "27";
            }

            boolean retainTheme = mRetainTheme && isUninstall;
            mQuitDialog.setCanceledOnTouchOutside(false);
            mQuitDialog.findViewById(R.id.btn_negative).setOnClickListener(this);
            mQuitDialog.findViewById(R.id.btn_positive).setOnClickListener(this);
            mQuitDialog.findViewById(R.id.dialog_iv_close).setOnClickListener(this);
            // The key listener gets the same retain flag that chose the dialog text.
            mQuitDialog.setOnKeyListener(new BackKeyListener(this, retainTheme));

            // Size the dialog to 90% of the screen width, keeping the header image's aspect ratio
            int width = d.getIntrinsicWidth();
            int height = d.getIntrinsicHeight();
            // E.g. a 1080 px wide screen gives 972. A 600×300 header image then gets height 300 ×
            // 972 / 600 = 486, with integer division.
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
            int dialogHeight = (int) (height * dialogWidth / width);
            final View v = mQuitDialog.findViewById(R.id.dialog_content);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = dialogWidth;
            v.setLayoutParams(lp);

            View header = mQuitDialog.findViewById(R.id.header_layout);
            lp = header.getLayoutParams();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            header.setLayoutParams(lp);

            mQuitDialog.show();
            StatsReporter.report(false, "beautify_theme_detail", "click", statCode,
                    "inlet", "2", "context", "1");
            // Cleared after showing, so a later back press with the dialog closed exits directly.
            mShowQuitDialog = false;
        } else {
            // Direct exit path, reported with click type "3".
            reportBackClick(isThemeInstalled() ? "1" : "2", "3");
            goHome();
            finish();
        }
    }

    /**
     * Handles the quit dialog's three buttons and ignores all clicks once applying has started.
     */
    @Override
    public void onClick(View v) {
        if (mFinishing) {
            return;
        }
        if (v.getId() == R.id.btn_negative) {
            // Status is queried again at click time, since a package may have been installed or
            // removed while the dialog was open.
            boolean isUninstall = (getThemeStatus() == ThemeStatus.UnInstall);
            StatsReporter.report(false, "beautify_theme_detail", "click",
                    (mRetainTheme && isUninstall) ? "24" : "29", "inlet",
                    "2", "context", "1");
            dismissQuitDialog();
            goHome();
            finish();
        } else if (v.getId() == R.id.btn_positive) {
            // Positive button: in the retain case it opens the store; otherwise it goes to
            // personalization when a provider exists, or to the theme list page when none does.
            ThemeStatus status = getThemeStatus();
            final boolean isUninstall = (status == ThemeStatus.UnInstall);
            String navigation = null;
            if (mRetainTheme && isUninstall) {
                openMarket(this, getMarketUrl(), isUninstall);
                navigation = "23";
            } else {
                if (status == ThemeStatus.CanApply || status == ThemeStatus.NeedUpdate) {
                    openPersonalization();
                    navigation = "28";
                } else {
                    openThemeListPage();
                    navigation = "28";
                }
            }
            StatsReporter.report(false, "beautify_theme_detail", "click", navigation,
                            "inlet", "2", "context", "1");
            dismissQuitDialog();
            finish();
        } else if (v.getId() == R.id.dialog_iv_close) {
            // Only closes the dialog and reports. The activity stays open, and mShowQuitDialog is
            // already false.
            dismissQuitDialog();
            boolean isUninstall = getThemeStatus() == ThemeStatus.UnInstall;
            StatsReporter.report(false, "beautify_theme_detail", "click",
                    (mRetainTheme && isUninstall) ? "25" : "30", "inlet",
                    "2", "context", "1");
        }
    }

    /**
     * Returns false when context or url is null. If the store app cannot open the URL, it installs
     * a downloaded file when a browser package is installed, or starts a download of the launcher
     * APK when not. The download branch leaves the result true.
     */
    final boolean openMarket(Context context, String url, boolean isUninstall) {
        boolean opened = true;
        if (context != null && url != null) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                StatsReporter.report(false, "beautify_theme_detail", "click",
                        isUninstall ? "8" : "6", "inlet", "2", "context", "1");
            } catch (Exception e) {
                if (CommonUtils.isPackageInstalled(this, PackageUtils.getBrowserPackage())) {
                    opened = ThemeFileUtils.installDownloadedTheme(this);
                    StatsReporter.report(false, "beautify_theme_detail", "click",
                            "12", "inlet", "2", "context", "1");
                } else {
                    startDownload(LAUNCHER_APK_URL);
                    StatsReporter.report(false, "beautify_theme_detail", "click",
                            "11", "inlet", "2", "context", "1");
                }
            }
        } else {
            opened = false;
        }
        return opened;
    }

    /**
     * Creates parent directories if needed and copies the body in chunks. It returns true only
     * when the whole stream was written; any exception gives false.
     */
    public static boolean downloadFile(String url, File file) {
        boolean downloadResult = false;
        InputStream input = null;
        OutputStream output = null;
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            HttpGet request = new HttpGet(url);
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(request);
            // Integer division keeps only the status class, e.g. 204 / 100 = 2 passes and 404 /
            // 100 = 4 fails.
            if (response.getStatusLine().getStatusCode() / 100 != 2) {
                return false;
            }
            input = response.getEntity().getContent();
            output = new FileOutputStream(file);
            byte data[] = new byte[1028];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            downloadResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed separately so a failing close on one still lets the other
            // close.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return downloadResult;
    }

    /**
     * Cancels any earlier task before replacing it, so at most one download is tracked, and runs
     * the new one on a plain new thread.
     */
    public void startDownload(String url) {
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
        }
        mDownloadTask = new ThemeDownloadTask(this, url);
        new Thread(mDownloadTask).start();
    }

    /**
     * modify true asks for full screen and drops the force-not-fullscreen flag; false only adds
     * that flag. Both paths let the layout extend past the screen insets.
     */
    public void setFullScreen(boolean modify) {
        if (modify) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int getScreenShortSide() {
        return screenShortSide;
    }

    public static int getScreenLongSide() {
        return screenLongSide;
    }

    /**
     * Its result is stored in sCachedStoreUrl during onCreate.
     */
    protected abstract String getThemeCode();

    /**
     * Called in onCreate for sThemeKey and again in applyTheme as the apply request argument.
     */
    protected abstract String getThemeId();

    protected abstract void initViews();

    protected abstract void bindDetailView();

    public boolean hasGuideView() {
        return mGuideView != null;
    }

    protected abstract int getThemeIconRes();

    /**
     * Used by the positive quit-dialog button in the retain case; openMarket treats null as
     * failure.
     */
    protected abstract String getMarketUrl();

}
