/*
 * Shows a theme's previews, its action button and, while a download runs, a progress bar in its
 * place. onFinishInflate looks up the child views and picks one of two preview paths. When the
 * hosting ThemeBaseActivity reports a video background, a VideoView inside a padded
 * PreviewFrameLayout2 is spliced into the activity's content layout. Otherwise the pager gets a
 * page-change listener and an overlay rendered through a RenderHolder. In the EU region without
 * stored consent, a PolicyDialog is built at inflate and posted for showing 500 ms after attach.
 * Progress calls from other threads are passed to the main thread.
 */
package com.telbenex.launcher.theme.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.cmcm.gl.engine.render.RenderHolder;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewTreeObserver;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLTextView;
import com.cmcm.gl.widget.GLViewPager;
import com.raltaria.commands.DisplayUtils;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.TouchTracker;
import com.telbenex.base.util.StorageUtils;
import com.telbenex.base.util.MainThreadRunner;
import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.EuropePrivacyActivity;
import com.telbenex.launcher.theme.base.ThemeStatus;
import com.telbenex.launcher.theme.base.stats.StatsReporter;
import com.telbenex.launcher.widget.TextProgressBar;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class ThemeDetail extends GLFrameLayout implements GLView.OnClickListener, GLViewTreeObserver.OnGlobalLayoutListener{

	CustomTextView controlButton;
	VideoView videoView;
	TextProgressBar progressBar;
	PreviewFrameLayout previewContent;
	
	GLPageIndicator pageIndicator;
	GLViewPager previewPager;
	com.telbenex.launcher.theme.base.LocalThemeView resourceLoader;
	PolicyDialog policyDialog;
	
	/**
	 * Held by reference from setPreviewData; with circularPager on and more than one item,
	 * updatePreviewPager inserts items into it, so the caller's list grows by two.
	 */
	List previews;
	
	
	/**
	 * Still null when onFinishInflate sets it on the pager; the adapter in use is the one
	 * updatePreviewPager builds.
	 */
	private ThemePreviewAdapter pagerAdapter;
	GLImageView loadingImage;
	private GLImageView backgroundImage;
	private GLTextView tipsText;
	private GLImageView europePolicyRevokeView;
	
	private GLView previewOverlay;
	private GLView.OnClickListener externalClickListener;
	private Drawable backgroundDrawable;
	private boolean loaded = false;
	
	
	boolean layoutPending = false;
	boolean overlayVisible = false;
	boolean circularPager = false;
	
	protected float alpha;

	private SharedPreferences prefs;
	boolean europeAgreed = false;
	/**
	 * True only in the EU region when the stored agree flag is false. Together with policyHidden
	 * being false, it gates building the dialog, showing it on attach and letting it take the back
	 * key.
	 */
	private boolean showPolicy = false;
	private Uri videoUri;
	boolean videoPlaying = false;
	
	private boolean policyHidden = false;
	private static final float SCALE_FACTOR = 0.985f;
	
	
	public ThemeDetail(Context context) {
		this(context, null);
	}
	
	/**
	 * Preferences are opened here because onFinishInflate and onClick read the EU agree flag from
	 * them.
	 */
	public ThemeDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		prefs = context.getSharedPreferences(PreferenceUtil.PREFS,Context.MODE_PRIVATE);
	}
	
	/**
	 * Casts the context, so this view must be created with a ThemeBaseActivity as its context, or
	 * the cast throws.
	 */
	private boolean hasVideoPreview(){
		return  ((com.telbenex.launcher.theme.base.ThemeBaseActivity)getContext()).isVideoBackground();
	}
	
	/**
	 * Needs previewContent, so it runs only from onFinishInflate's pager path, after that view is
	 * found. The RenderHolder and LocalThemeView point at each other: the holder takes the loader
	 * as its source and the loader's mGlView is set back to the holder. The overlay goes in at
	 * index 0, so it draws beneath later children.
	 */
	private void initPreviewOverlay(){
		observePreviewLayout();
		loadingImage = (GLImageView) findViewById(R.id.theme_loading_img);
		RenderHolder previewAdapter = new RenderHolder();
		
		resourceLoader = new com.telbenex.launcher.theme.base.LocalThemeView(getContext(), new ThemeDownloadCallback(this, previewAdapter));
		previewAdapter.setSource(resourceLoader);
		resourceLoader.mGlView = previewAdapter;
		previewAdapter.setMode(1);
		
		previewOverlay = new PreviewOverlayView(this, getContext(), previewAdapter);
		previewContent.addView(previewOverlay, 0);
	}
	
	/**
	 * Uses removeOnGlobalLayoutListener from SDK 16 and removeGlobalOnLayoutListener below it,
	 * following the Android split between those two names.
	 */
	@SuppressLint("NewApi")
	public static void removeLayoutListener(GLView view, GLViewTreeObserver.OnGlobalLayoutListener listener){
		if(Build.VERSION.SDK_INT >= 16){
			view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}else{
			view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
		
	}
	
	private void initPolicyDialog(){
		LayoutInflater.from(getContext());
		policyDialog = new PolicyDialog(getContext());
		// Agreeing in the dialog is handled by a PolicyAgreeListener bound to this view.
		policyDialog.setAgreeListener(new PolicyAgreeListener(this));
	}
	
	private void observePreviewLayout(){
		// Each call registers a fresh PreviewLayoutListener on previewContent; it is called from
		// initPreviewOverlay and again on every updateButtonState.
		previewContent.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
	}
	
	
	/**
	 * The flag changes even when there is no overlay; the overlay is null on the video path and
	 * before initPreviewOverlay, so there is nothing to repaint then.
	 */
	private void setOverlayVisible(boolean visible){
		overlayVisible = visible;
		if(previewOverlay != null){
			previewOverlay.invalidate();
		}
	}
	
	/**
	 * Reports down, move and up coordinates, truncated to int, to TouchTracker before normal
	 * dispatch; other actions such as cancel are not reported, and the dispatch result is returned
	 * unchanged.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN){
			TouchTracker.onDown((int) event.getX(), (int) event.getY());
		}else if(action == MotionEvent.ACTION_UP){
			TouchTracker.onUp((int) event.getX(), (int) event.getY());
		}else if(action == MotionEvent.ACTION_MOVE){
			TouchTracker.onMove((int) event.getX(), (int) event.getY());
		}
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Posts ShowDialogRunnable on the UI runner 500 ms after attach, only when the dialog was
	 * built and the policy is neither agreed nor hidden.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(showPolicy && !policyHidden && policyDialog != null){
			TaskRunner.postDelayed(TaskRunner.UI, new ShowDialogRunnable(this), 500L);
		}
	}
	
	/**
	 * A set backgroundDrawable is drawn first, so whatever super.onDraw paints lands on top of it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if(backgroundDrawable != null){
			backgroundDrawable.draw(canvas);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Only in the EU region is the revoke icon forced visible; elsewhere it keeps its inflated
		// visibility and showPolicy stays false.
		if(RegionUtils.isEuropeRegion(getContext())){
			europeAgreed = prefs.getBoolean(PreferenceUtil.KEY_AGREE_EU, false);
			showPolicy = !europeAgreed;
			europePolicyRevokeView = (GLImageView) findViewById(R.id.iv_europe_policy_revoke);
			europePolicyRevokeView.setOnClickListener(this);
			europePolicyRevokeView.setVisibility(View.VISIBLE);

		}
		// The dialog must exist before setPreviewData, or the icon and name passed there are
		// dropped.
		if(showPolicy && !policyHidden){
		   initPolicyDialog();
		}
		backgroundImage = (GLImageView) findViewById(R.id.theme_background);
		backgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(this);
		// Looked up and wired again outside the region check, so in every region clicks on this
		// view reach onClick.
		europePolicyRevokeView = (GLImageView) findViewById(R.id.iv_europe_policy_revoke);
		previewContent = (PreviewFrameLayout) findViewById(R.id.preview_content);
		europePolicyRevokeView.setOnClickListener(this);
		
		previewPager = (GLViewPager) findViewById(R.id.theme_preview_pager);
		tipsText = (GLTextView) findViewById(R.id.theme_tips);
		controlButton = (CustomTextView) findViewById(R.id.theme_controll);
		controlButton.setOnClickListener(this);
		setOnTouchListener(new ConsumeTouchListener(this));
		// The video path leaves pageIndicator and the overlay unset, which updatePreviewPager and
		// setOverlayVisible depend on.
		if(hasVideoPreview()){
			videoUri = ((com.telbenex.launcher.theme.base.ThemeBaseActivity)getContext()).mVideoUri;
			videoView = new VideoView(mContext);
			videoView.setVideoURI(videoUri);

			videoView.setOnPreparedListener(new VideoPreparedListener(this));

			videoView.setOnErrorListener(new VideoErrorListener(this));
			videoView.setOnCompletionListener(new VideoCompletionListener(this));
            View contentLayout = ((com.telbenex.launcher.theme.base.ThemeBaseActivity) mContext).getContentLayout();

            // Only when the content layout is a FrameLayout: its child at index 1 is taken out,
            // and both it and the new video layout are added back. On SDK O and later the video
            // layout is added last and so sits on top; below O the old child goes back last and
            // sits above the video.
            if(contentLayout instanceof FrameLayout) {
                View oldPreviewContent = ((FrameLayout) contentLayout).getChildAt(1);
                ((FrameLayout) contentLayout).removeViewAt (1);

                // Insets are 50 top, 117 bottom and 2 on each side, each passed through
                // DisplayUtils.spToPx.
                int paddingTop = DisplayUtils.spToPx (50.0f);
                int paddingBottom = DisplayUtils.spToPx (117.0f);
                int paddingLeft = DisplayUtils.spToPx (2.0f);
                int paddingRight = DisplayUtils.spToPx (2.0f);
		        PreviewFrameLayout2 previewLayout = new PreviewFrameLayout2 (mContext);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams (
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                previewLayout.setLayoutParams(layoutParams);
                previewLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);


				previewLayout.addView(videoView);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
                    ((FrameLayout) contentLayout).addView (oldPreviewContent);
                    ((FrameLayout) contentLayout).addView (previewLayout);

				}
                else {     	((FrameLayout) contentLayout).addView (previewLayout);
                    ((FrameLayout) contentLayout).addView (oldPreviewContent);
                }
            }
        }else{
            previewPager.setAdapter(pagerAdapter);
            pageIndicator = (GLPageIndicator) findViewById(R.id.indicator_view);
			previewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
            initPreviewOverlay();
        }
	}
	
	@Override
	public void onGlobalLayout() {
		if(backgroundImage != null){
			removeLayoutListener(backgroundImage, this);
			Resources res= getResources();
			Drawable bg = res.getDrawable(R.drawable.theme_bg);
			float ratio = (backgroundImage.getWidth() * 1.0f / bg.getIntrinsicWidth());
			int height = (int) (ratio * bg.getIntrinsicHeight());
			GLFrameLayout.LayoutParams params = (GLFrameLayout.LayoutParams) backgroundImage.getLayoutParams();
			params.height = height;
			backgroundImage.setLayoutParams(params);
			backgroundImage.setImageDrawable(bg);
		}
	}

	@Override
	public void onClick(GLView v) {
		if(v == europePolicyRevokeView){
			StatsReporter.report(true, "beautify_privacy", "showcase", "0", "place", "1", "click", "0");
			StatsReporter.report(true, "beautify_theme_detail", "click", "32");
			if(RegionUtils.isEuropeRegion(getContext()) && prefs.getBoolean(PreferenceUtil.KEY_AGREE_EU, false)){
				Intent intent = new Intent(getContext(), EuropePrivacyActivity.class);
				intent.putExtra("from", "from_detail");
				getContext().startActivity(intent);
			}else{
				policyDialog.show();
			}
			
		}else{
			if(externalClickListener != null){
				externalClickListener.onClick(v);
			}
		}
	}

	/**
	 * Each part is null-checked, so this can run whichever preview path was taken.
	 */
	public void release(){
		if(controlButton != null){
			controlButton.reset();
		}
		if(loadingImage != null){
			loadingImage.clearAnimation();
		}
		if(resourceLoader != null){
			resourceLoader.release();
		}
		
	}
	
	public void setLoaded(boolean loaded){
		this.loaded = loaded;
	}
	
	public boolean isLoaded(){
		return loaded;
	}
	
	
	public void postPreviewUpdate(){
		MainThreadRunner.post(new RefreshTask(this));
	}
	
	/**
	 * Needs pageIndicator, which only the pager path of onFinishInflate looks up. Markers are
	 * added before wrapping, one per real item. For example, with previews [A, B, C] and
	 * circularPager on, the list becomes [C, A, B, C, A], the indicator has 3 markers and the
	 * pager starts at item 1, which is A, so swiping past either end lands on a copy.
	 */
	public void updatePreviewPager(){
		boolean singlePage = (previews == null || previews.size() <= 1);
		
		if(singlePage){
			pageIndicator.setVisibility(View.INVISIBLE);
		}else{
			for(int i=0; i<previews.size(); i++){
				PageIndicatorStyle style = 
						new PageIndicatorStyle(R.drawable.ic_pageindicator_current, R.drawable.ic_pageindicator_default);
				pageIndicator.addMarker(i, style, true);
			}
			pageIndicator.updateMarkers();
			pageIndicator.setActiveMarker(0);
		}
		
		// Wrap the list with copies of the last and first items so the pager can loop
		if(circularPager && !singlePage){
			Drawable firstItem = (Drawable) previews.get(0);
			Drawable lastItem = (Drawable) previews.get(previews.size() - 1);
			
			previews.add(0, lastItem);
			previews.add(firstItem);
		}
					
		
		pagerAdapter = new ThemePreviewAdapter(this);
		previewPager.setAdapter(pagerAdapter);
		if(circularPager && !singlePage){
			previewPager.setCurrentItem(1);
		}
		
	}
	
	public void selectPage(int forceIndex){
		// The index is handed to PageSelectTask and applied on the main thread, not at once.
		MainThreadRunner.post(new PageSelectTask(this, forceIndex));

	} 
	
	/**
	 * Only iconRes and name are used, and only when the policy dialog exists. Call before
	 * updatePreviewPager so the looping flag and list are in place.
	 */
	public void setPreviewData(int iconRes, String name, String version, String author, List drawables, boolean circularPager){
		// The dialog exists only if onFinishInflate built it, so outside the EU region, or once
		// agreed or hidden, iconRes and name are dropped.
		if(policyDialog != null){
			policyDialog.setup(iconRes, name);
		}
		this.circularPager = circularPager;
		// No copy is made, so the wrapping in updatePreviewPager changes this same list.
		previews = drawables;
	}
	
	/**
	 * A null background is ignored and the current one stays; setBackground is used only from SDK
	 * 16, where it exists.
	 */
	public void setDetailBackground(Drawable background){
		 if (background != null) {
	            if (Build.VERSION.SDK_INT >= 16) {	            	
	            	setBackground(background);
	            } else {
	            	setBackgroundDrawable(background);
	            }
	        }
	}
	
	public void setExternalClickListener(GLView.OnClickListener listener){
		externalClickListener = listener;
	}
	
	/**
	 * NeedUpdate and UnInstall show a tip and set their button label, CanApply hides the tip and
	 * sets its label; with any other status both ids stay 0 and the tip text is left untouched.
	 */
	public void updateButtonState(ThemeStatus status){
		int controlTextInt = 0;
		int tipsId = 0;
		switch(status){
			case NeedUpdate:
				tipsText.setVisibility(View.VISIBLE);
				controlTextInt = R.string.theme_detail_btn_update;
				tipsId =  R.string.laucher_guide_content_word;
				break;
			case UnInstall:
				tipsText.setVisibility(View.VISIBLE);
				controlTextInt = R.string.launcher_guide_install;
				tipsId = R.string.laucher_guide_uninstall_word;
				break;
			case CanApply:
				tipsText.setVisibility(View.GONE);
				controlTextInt = R.string.theme_detail_btn_apply;
				break;
			default:
				break;
		}
		if(tipsId != 0){
			 String str= getContext().getString(tipsId);
	        try{
	        	// Removes every newline from the tip; if the regex step throws, the string stays
	        	// as fetched.
	        	str = Pattern.compile("\n").matcher(str).replaceAll("");
	        }catch(Exception e){
	        	
	        }
			tipsText.setText(str);
		}
		controlButton.setText(controlTextInt);
        observePreviewLayout();
        
	}
	
	public void setBackgroundImageVisible(boolean visible){
		backgroundImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Returns false when an open policy dialog took the back press, so the caller should stay;
	 * otherwise returns true.
	 */
	public boolean handleBackPressed(){
		boolean canExit = true;
		if(showPolicy && !policyHidden && policyDialog != null && policyDialog.isShowing()){
			policyDialog.onBackPressed();
			canExit = false;
		}
		return canExit;
	}
	
	/**
	 * Sets the overlay flag; on the video path it also clears videoPlaying and stops playback on
	 * the VideoView that startPreview later calls start on.
	 */
	public void pausePreview(){
		setOverlayVisible(true);
		if(hasVideoPreview()){
			videoPlaying = false;
			videoView.stopPlayback();
		}
	}
	
	/**
	 * Must be set before onFinishInflate to keep the dialog from being built; a later change
	 * affects only the show on attach and back-key handling.
	 */
	public void setPolicyHidden(boolean hidden){
		policyHidden = hidden;
	}
	
	public void postResetDownloadButton(){
		 MainThreadRunner.post(new ResetDownloadRunnable(this));
	}
	
	public void resetControlButton(){
		if(controlButton != null){
			controlButton.resetState();
		}
	}
	
	/**
	 * Starts the button's loading state and, on the video path, playback, then clears the overlay
	 * flag.
	 */
	public void startPreview(){
		if(controlButton != null){
			controlButton.startLoading();
		}
		if(hasVideoPreview()){
			videoView.start();
		}
		setOverlayVisible(false);
	}
	
	/** A download runs (called from its thread): its progress takes the action button's place. */
	public void showDownloadProgress(){
		// The bar is created once, on the main thread, with a copy of the control button's layout
		// params so it takes the same place; later calls only swap visibility. controlButton must
		// exist by then.
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if(progressBar == null){
					progressBar = new TextProgressBar(getContext());
					addView(progressBar, new GLFrameLayout.LayoutParams(
							(GLFrameLayout.LayoutParams) controlButton.getLayoutParams()));
				}
				progressBar.setVisibility(View.VISIBLE);
				controlButton.setVisibility(View.GONE);
			}
		});
	}

	public void setProgress(final int progress){
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Progress that arrives before showDownloadProgress has created the bar is
				// dropped.
				if(progressBar != null){
					progressBar.setProgress(progress);
				}
			}
		});
	}

	/** The download ended: the action button comes back. */
	public void hideDownloadProgress(){
		// Posts ResetDownloadRunnable to the main thread rather than changing visibility here.
		postResetDownloadButton();
	}

	/** True when the download left the launcher APK in place. */
	public boolean isLauncherApkDownloaded(){
		// Checks only that the APK file exists in the theme storage directory, not its size or
		// contents.
		File dir = StorageUtils.getStorageDir(getContext(), StorageUtils.getThemeDirName());
		return new File(dir, StorageUtils.getApkFileName()).exists();
	}

	public void showControlButton(){
		if(controlButton != null){
			controlButton.showControl();
		}
	}
	
	public void hideControlButton(){
		if(controlButton != null){
			controlButton.hideControl();
		}
	}

	
}
