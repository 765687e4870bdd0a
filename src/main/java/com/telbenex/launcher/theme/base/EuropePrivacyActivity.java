/*
 * Screen with two rows: one opens the opt-out web page in WebViewActivity, the other asks for
 * confirmation before withdrawing EU privacy consent. The activity is the single click listener
 * for both rows and both dialog buttons, and onClick tells them apart by view identity. Each
 * interaction reports a beautify_privacy event. Its place is "1" when the screen was started with
 * from=FROM_DETAIL and "2" otherwise, and click codes 1 to 4 mark revoke, delete, hardware back
 * and title-bar back. Confirming revoke clears the consent flag, flushes stats and calls onFinish
 * on a new ThemeContextHolder.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.theme.base.stats.StatsReporter;
import com.telbenex.launcher.theme.base.view.BackListener;
import com.telbenex.launcher.theme.base.view.KTitle;
import com.telbenex.launcher.theme.base.view.SmartDialog;

public class EuropePrivacyActivity extends Activity implements View.OnClickListener, BackListener {

    private KTitle titleBar;
    private LinearLayout deleteLayout;
    private LinearLayout revokeLayout;
    private SmartDialog revokeDialog;

    private ImageView closeButton;
    private Button revokeButton;
    /**
     * Package-private so PrivacyDialogShowListener can reach it from onShow.
     */
    Button keepButton;

    /**
     * Only FROM_DETAIL is ever compared, so FROM_RESULT, any other value or a missing extra all
     * report place "2".
     */
    public static final String EXTRA_FROM = "from";
    public static final String FROM_RESULT = "from_result";
    public static final String FROM_DETAIL = "from_detail";

    /**
     * Set from the launching intent in onCreate; null when the extra is absent, which
     * TextUtils.equals treats as not FROM_DETAIL.
     */
    private String fromSource;

    private TextView messageText;

    private static final String PRIVACY_URL = "http://www.launcher.example/en-us/opt-out/index.html";

    private void initViews() {
        setupRevokeDialog();

        titleBar = (KTitle) findViewById(R.id.k_title);
        titleBar.setTitle(R.string.theme_delete_data_title);
        titleBar.setonBackListener(this);

        deleteLayout = (LinearLayout) findViewById(R.id.ll_europe_delete);
        revokeLayout = (LinearLayout) findViewById(R.id.ll_europe_revoke);

        deleteLayout.setOnClickListener(this);
        revokeLayout.setOnClickListener(this);
    }

    private void setupRevokeDialog() {
        revokeDialog = new SmartDialog(this);
        revokeDialog.setContentView(R.layout.custom_alert_dialog);
        ((TextView) revokeDialog.findViewById(R.id.title_text))
                .setText(R.string.theme_revoke_dialog_content);
        // The layout's negative button becomes the revoke action and its positive button the keep
        // action; onClick matches these fields, not the ids.
        revokeButton = (Button) revokeDialog.findViewById(R.id.btn_negative);
        revokeButton.setText(R.string.theme_europe_privacy_revoke_positive);
        revokeButton.setOnClickListener(this);
        keepButton = (Button) revokeDialog.findViewById(R.id.btn_positive);
        keepButton.setText(R.string.theme_europe_privacy_retention_negative);
        keepButton.setOnClickListener(this);
        closeButton = (ImageView) revokeDialog.findViewById(R.id.dialog_iv_close);
        // The close icon is hidden, and with setCanceledOnTouchOutside(false) below, a touch
        // outside does not dismiss the dialog.
        closeButton.setVisibility(View.GONE);
        revokeDialog.setOnShowListener(new PrivacyDialogShowListener(this));
        revokeDialog.setCanceledOnTouchOutside(false);
        // The dialog content is sized to 90% of the screen width, e.g. 1080 px wide gives (int)
        // 972.0 = 972 px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        View contentView = revokeDialog.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = width;
        contentView.setLayoutParams(params);
        revokeDialog.findViewById(R.id.header_layout).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == revokeLayout) {
            // Skips both the report and show while the dialog is already up, so click "1" is not
            // counted twice.
            if (null != revokeDialog && !revokeDialog.isShowing()) {

                StatsReporter.reportEvent(true, "beautify_privacy",
                        "showcase", "0",
                        "place",
                        TextUtils.equals(FROM_DETAIL, fromSource) ? "1"
                                : "2", "click",
                        "1");

                revokeDialog.show();
            }

        } else if (v == deleteLayout) {
            StatsReporter.reportEvent(true, "beautify_privacy",
                    "showcase", "0",
                    "place",
                    TextUtils.equals(FROM_DETAIL, fromSource) ? "1"
                            : "2", "click",
                    "2");

            Intent intent = new Intent(this, WebViewActivity.class);
            // The URL is also passed as the title, and WebViewActivity only hides its title bar
            // when the title is empty, so the bar shows the URL text.
            intent.putExtra(WebViewActivity.EXTRA_TITLE, PRIVACY_URL);
            intent.putExtra(WebViewActivity.EXTRA_URL, PRIVACY_URL);
            startActivity(intent);

        } else if (v == keepButton) {
            if (null != revokeDialog) {
                revokeDialog.dismiss();
            }

        } else if (v == revokeButton) {

            // Removes the agree key from the preference file here, and setEuPrivacyAgreed(false)
            // below sets it through PreferenceUtil as well.
            SharedPreferences msp = getSharedPreferences(PreferenceUtil.PREFS, MODE_PRIVATE);
            msp.edit().remove(PreferenceUtil.KEY_AGREE_EU).apply();

            if (null != revokeDialog) {
                revokeDialog.dismiss();
            }

            StatsReporter.getInstance().flush();
            PreferenceUtil.setEuPrivacyAgreed(ThemeContextHolder.getApplication(), false);
            // A fresh ThemeContextHolder is built just to run its onFinish; this activity itself
            // is not finished on this path.
            ThemeContextHolder context = new ThemeContextHolder();
            context.onFinish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_collection);

        fromSource = getIntent().getStringExtra(EXTRA_FROM);

        initViews();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only records click "3"; returning super's result leaves the default back handling in
        // place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            StatsReporter.reportEvent(true, "beautify_privacy",
                    "showcase", "0",
                    "place",
                    TextUtils.equals(FROM_DETAIL, fromSource) ? "1"
                            : "2", "click",
                    "3");

        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a place-less showcase event each time the screen comes to the foreground,
        // including on return from the web page.
        StatsReporter.reportEvent(true, "beautify_privacy", "showcase",
                "0");
    }

    @Override
    public void onBackClick() {

        // The title bar's back arrow reports click "4" and then closes the screen.
        StatsReporter.reportEvent(true, "beautify_privacy", "showcase",
                "0", "place",
                TextUtils.equals(FROM_DETAIL, fromSource) ? "1"
                        : "2", "click",
                "4");
        finish();
    }

}
