/*
 * Wraps a SmartDialog showing the policy layout, and sends both of its buttons to one click
 * handler. Confirm stores the agreement, reports it and tells the action listener before the agree
 * listener. Close reports a decline. Both listeners are optional and may be set after
 * construction. setup fills the icon and name, and configure decides whether the close path exists
 * at all.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

/**
 * EU privacy consent: an icon and a name over the policy text, an accept button and a close icon.
 * Accepting stores the agreement in the "isFirstLauncher" preferences; Back is taken by
 * PrivacyKeyListener.
 */
public class PolicyDialog implements View.OnClickListener {

    SmartDialog dialog;
    ThemeDetailListener actionListener;
    private AgreeListener agreeListener;
    private final View closeView;

    public PolicyDialog(Context context) {
        dialog = new SmartDialog(context);
        dialog.setContentView(R.layout.europe_policy_layout);
        dialog.findViewById(R.id.btn_confirm_protocol).setOnClickListener(this);
        closeView = dialog.findViewById(R.id.iv_close_protocol);
        closeView.setOnClickListener(this);
        dialog.setOnKeyListener(new PrivacyKeyListener(this));
        dialog.setOnShowListener(new PolicyDialogShowListener(this));
    }

    public void setup(int drawable, String text) {
        ((ImageView) dialog.findViewById(R.id.iv_theme_icon)).setImageResource(drawable);
        ((TextView) dialog.findViewById(R.id.tv_theme_name)).setText(text);
    }

    /** Whether the dialog may be closed without agreeing. */
    public void configure(boolean closable) {
        // Hiding the close icon and turning off outside touches together leave accept as the only
        // way out by touch. Back still depends on PrivacyKeyListener and setCancelable.
        closeView.setVisibility(closable ? View.VISIBLE : View.GONE);
        dialog.setCanceledOnTouchOutside(closable);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setAgreeListener(AgreeListener listener) {
        agreeListener = listener;
    }

    public void setActionListener(ThemeDetailListener listener) {
        actionListener = listener;
    }

    public Context getContext() {
        return dialog.getContext();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** A Back the screen received while the dialog shows is handled as the dialog's own Back. */
    public void onBackPressed() {
        // Only an up event is built, so the dialog's key listener sees a Back release with no down
        // before it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public void reportStats(String showcase, String place, String source, String click,
            String agree) {
        // Values go as alternating key and value arguments after the event name.
        StatsReporter.report(true, "beautify_privacy", "showcase", showcase, "place", place,
                "source", source, "click", click, "agree", agree);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either branch, so the listeners run with it already gone.
        dialog.dismiss();
        if (v.getId() == R.id.btn_confirm_protocol) {
            // Click 1 with agree 1 marks acceptance; the decline branch below reports click 2 with
            // agree 0.
            reportStats("1", "0", "0", "1", "1");
            // The agreement is stored before any listener runs, so a listener that reads the
            // preference already sees it set.
            PreferenceUtil.setEuPrivacyAgreed(getContext(), true);
            if (actionListener != null) {
                actionListener.onAgreed();
            }
            if (agreeListener != null) {
                agreeListener.onComplete();
            }
            StatsReporter.getInstance().reportAccept();
        } else {
            // The close icon is the only other view this handler is set on, so any other click
            // counts as closing without agreeing.
            reportStats("1", "0", "0", "2", "0");
            if (actionListener != null) {
                actionListener.onDeclined();
            }
        }
    }
}
