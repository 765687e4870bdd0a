/*
 * Wraps an Intent so it can be aimed at one app, checked against the package manager and started
 * without throwing. The constructor copies the caller's Intent and then calls bindComponent.
 * launch asks isIntentResolvable and either starts the activity or defers to fallbackLaunch, which
 * subclasses may override. createShareIntent is a static builder for ACTION_SEND intents whose
 * extras use the key constants above.
 */
package com.telbenex.launcher.theme.base.view.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class IntentAction {

    public static final String IMG_URL_KEY = "IMG_URL";
    public static final String THEME_ID_KEY = "THEME_ID";
    public static final String WEB_URL_KEY = "WEB_URL";
    public static final String SHOW_SHARE_TIP_KEY = "SHOW_SHARE_TIP";
    public static final String FILE_PATH_KEY = "FILE_PATH";
    public static final String THEME_SCHEME_URI = "cmlauncher://theme";
    public static final String TXT_TYPE = "TXT";

    public Intent intent = null;
    public Integer requestCode;
    public Integer sourceId = null;
    public String packageName = null;
    public String className = null;

    public Context context;

    public IntentAction(Context context, Intent intent, String packageName, String className) {
        this.context = context;
        // Cloning keeps bindComponent's setComponent or setPackage off the caller's Intent; a null
        // intent stays null, making isIntentResolvable false and bindComponent a no-op.
        this.intent = intent != null ? (Intent) intent.clone() : null;
        this.packageName = packageName;
        this.className = className;
        bindComponent();
    }

    public static Intent createShareIntent(final String imageUrl,
            final String picPath, final String subject, final String text,
            final String webUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(picPath)) {
            File file = new File(picPath);
            if (null != file && file.exists() && file.isFile()) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
        }

        if (TextUtils.isEmpty(intent.getType())) {
            intent.setType("text/plain");
        }

        intent.putExtra(WEB_URL_KEY, webUrl);
        intent.putExtra(IMG_URL_KEY, imageUrl);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets the intent be started from a non-activity context, and the read-grant flag
        // covers the stream Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public boolean isIntentResolvable() {
        if (intent != null) {
            return context.getPackageManager().resolveActivity(intent, 0) != null;
        }
        return false;
    }

    /**
     * Targets the intent at the given package, and at the given class when both are known.
     */
    protected void bindComponent() {
        if (intent != null) {
            if (packageName != null && className != null) {
                intent.setComponent(new ComponentName(packageName, className));
            } else if (packageName != null) {
                // With no class name only the package is set, so the system picks the matching
                // activity inside that package.
                intent.setPackage(packageName);
            }
        }
    }

    /**
     * Resolvability is checked with the stored context, but the activity is started through the
     * context passed in; any exception, including one from a field cleared by releaseContext, is
     * caught and reported as false.
     */
    public boolean launch(Context context) {
        boolean start = false;
        try {
            if (isIntentResolvable()) {
                context.startActivity(intent);
                start = true;
            } else {
                start = fallbackLaunch();
            }
        } catch (Exception e) {
            start = false;
        }
        return start;
    }

    public boolean fallbackLaunch() {
        return false;
    }

    protected void releaseContext() {
        context = null;
    }
}
