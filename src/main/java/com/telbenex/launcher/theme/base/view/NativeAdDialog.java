/*
 * Shows a full-width, bottom-anchored dialog whose views are filled from a u2bcu5d9 object. The
 * constructors inflate the layout and look up every view. setNativeAd stores the object and fills
 * the views at once, and dismiss calls ᴵʻ on it before AdManager.INSTANCE.flushPending. The cancel
 * button and the back key both end in dismiss, while install-button clicks reach onClick and
 * nothing is done with them here.
 */
package com.telbenex.launcher.theme.base.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.u2bcu5d9;
import com.facebook.ads.u2cfu1d35;
import com.facebook.ads.u640u1d62;
import com.telbenex.base.volley.AppIconImageView;
import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.base.R;

public class NativeAdDialog extends Dialog implements View.OnClickListener{
	
	private static final boolean ENABLED = false;

	/**
	 * Stays null until setNativeAd; populateAd and dismiss skip every call on it while it is null.
	 */
	private u2bcu5d9 nativeAd;
	private Button cancelButton;
	private Button installButton;
    private AppIconImageView coverImage;
    private AppIconImageView iconImage;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout adChoicesContainer;
	
	public NativeAdDialog(Context context) {
		this(context, R.style.NativeAdDialog);
	}
	
	public NativeAdDialog(Context context, int theme) {
		super(context, theme);
		initViews();
	}
	
	/**
	 * A cover or icon image is loaded only when its u2cfu1d35 is non-null and ˈˈ on it returns a
	 * non-empty string; otherwise that image view keeps what it showed before. Each call adds
	 * another u640u1d62 to adChoicesContainer without removing earlier children.
	 */
	private void populateAd(){
		if(nativeAd != null){
			u2cfu1d35 cover = nativeAd.ⁱﾞ();
            String coverImageUrl = "";
            if(cover != null){
                coverImageUrl = cover.ˈˈ();
            }
			if(!TextUtils.isEmpty(coverImageUrl)){
                coverImage.loadImage(coverImageUrl, 0, false);
			}
			u2cfu1d35 icon = nativeAd.ᐧʾ();
			String iconImageUrl ="";
            if(icon != null){
                iconImageUrl = icon.ˈˈ();
            }
			if(!TextUtils.isEmpty(iconImageUrl)){
                iconImage.loadImage(iconImageUrl, 0, false);
			}
			titleText.setText(nativeAd.ﹶˋ());
			contentText.setText(nativeAd.ˑʼ());
			adChoicesContainer.addView(new u640u1d62(getContext(), nativeAd, true));
			nativeAd.ˈˈ(coverImage);
			nativeAd.ˈˈ(iconImage);
			nativeAd.ˈˈ(titleText);
			nativeAd.ˈˈ(contentText);
			nativeAd.ˈˈ(installButton);
		}
	}
	
	/**
	 * Runs inside the constructor, so every view field is set before setNativeAd or show can be
	 * reached.
	 */
	private void initViews(){
		setContentView(R.layout.theme_fb_native_ad_dialog);
		coverImage = (AppIconImageView) findViewById(R.id.ad_cover_img);
		iconImage = (AppIconImageView) findViewById(R.id.ad_icon_img);
		titleText = (TextView) findViewById(R.id.ad_title_text);
		contentText = (TextView) findViewById(R.id.ad_content_text);
		cancelButton = (Button) findViewById(R.id.ad_cancel_button);
		installButton = (Button) findViewById(R.id.ad_install_button);
		adChoicesContainer = (LinearLayout) findViewById(R.id.theme_native_ad_choices_view);
		cancelButton.setOnClickListener(this);
		installButton.setOnClickListener(this);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		if(nativeAd != null){
			nativeAd.ᴵʻ();
		}
		// Runs on every dismiss, whether or not an object was ever set.
		AdManager.INSTANCE.flushPending();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}
	
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.ad_cancel_button){
			dismiss();
		}
	}
	
	@Override
	public void show() {
		super.show();
		// Applied after super.show, so each show re-applies bottom gravity and full width and
		// height, and zeroes the decor padding so the content reaches the window edges.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(params);
	}
	
	/**
	 * Populates at once, using views already looked up in the constructor; passing null stores
	 * null and leaves the views as they were.
	 */
	public void setNativeAd(u2bcu5d9 nativeAd){
		this.nativeAd = nativeAd;
		populateAd();
	}
}
