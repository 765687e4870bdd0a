/*
 * A bottom-anchored dialog with a content slot, an OK button and an optional cancel button, built
 * on SmartDialog's layout wrapping and window setup. The constructor inflates the layout and
 * routes OK clicks and framework cancels to this object. setContentAndButtons then fills the slot
 * and the labels. An OK click runs the caller's listener, dismisses, then calls
 * DialogCallback.onConfirm; show() slides the content up from below.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.ThemeBaseActivity;

public class BottomStyleDialog extends SmartDialog implements
		DialogInterface.OnCancelListener, View.OnClickListener {
	private LinearLayout contentContainer;
	private TextView okButton;
	private View.OnClickListener okListener;
	private DialogInterface.OnCancelListener cancelListener;
	private DialogCallback callback;

	public BottomStyleDialog(Context context) {
		super(context);
		// A tap outside the dialog cancels it, which reaches onCancel and so the caller's cancel
		// listener.
		setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		// Window animations must be set before the dialog is first shown to take effect.
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		setContentView(R.layout.bottom_style_dialog);
		contentContainer = (LinearLayout) findViewById(R.id.content);
		okButton = (TextView) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		okButton.getPaint().setFakeBoldText(true);
		TextView cancelButton =((TextView) findViewById(R.id.cancel_btn));
		cancelButton.getPaint().setFakeBoldText(true);
		// Registered through super because this class's setOnCancelListener override only stores
		// the caller's listener. Every framework cancel (Back, outside tap) therefore lands in
		// onCancel, which forwards to that listener.
		super.setOnCancelListener(this);
	}

	@Override
	public void onBackPressed() {
		// onBack runs first; super.onBackPressed then cancels a cancelable dialog, which in turn
		// reaches onCancel.
		if (callback != null) {
			callback.onBack();
		}

		super.onBackPressed();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (cancelListener != null) {
			cancelListener.onCancel(dialog);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ok_btn) {
			if (okListener != null) {
				okListener.onClick(v);
			}

			// Dismissed before onConfirm, so the callback sees the dialog already closed.
			dismiss();

			if (callback != null) {
				callback.onConfirm();
			}
		} else if (id == R.id.cancel_btn) {
			// Reached only when the cancel button's click listener is this dialog, because
			// setContentAndButtons installs the caller's listener on it. dismiss() does not
			// cancel, so onCancel is called directly to notify the cancel listener.
			onCancel(this);

			dismiss();

			if (callback != null) {
				callback.onCancel();
			}
		}
	}

	@Override
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		// Only stores the listener; the one registered with the framework stays this dialog.
		cancelListener = listener;
	}

	@Override
	public void show() {
		super.show();

		// The start offset is the content height measured in SmartDialog.setContentView, so the
		// content rises from just below its resting place over 300 ms.
		TranslateAnimation anim = new TranslateAnimation(0, 0,
				getMeasuredHeight(), 0);
		anim.setDuration(300);
		getContentView().setAnimation(anim);
		anim.startNow();
	}

	@Override
	public FrameLayout.LayoutParams createLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ThemeBaseActivity.getScreenShortSide(),
				FrameLayout.LayoutParams.MATCH_PARENT);
		return params;
	}

	public void setContentAndButtons(View contentView, int okStrId,
			int cancelStrId, View.OnClickListener okListener,
			View.OnClickListener cancelListener) {
		// With a null view the container is hidden instead of being emptied.
		if (contentView != null) {
			contentContainer.removeAllViews();
			contentContainer.addView(contentView);
		} else {
			contentContainer.setVisibility(View.GONE);
		}

		okButton.setText(okStrId);
		this.okListener = okListener;

		// A zero or negative id leaves the cancel button as the layout defines it, with no text or
		// listener set here.
		if (cancelStrId > 0) {
			TextView tv = (TextView) findViewById(R.id.cancel_btn);
			tv.setText(cancelStrId);
			tv.setVisibility(View.VISIBLE);
			tv.setOnClickListener(cancelListener);
		}
	}

	@Override
	public void applyWindowParams(WindowManager.LayoutParams params) {
		// Called from the SmartDialog constructor before this class's fields are set, so it
		// touches only params; 0.2 dims less than the base 0.6.
		params.dimAmount = 0.2f;
		params.gravity = Gravity.BOTTOM;
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}
}
