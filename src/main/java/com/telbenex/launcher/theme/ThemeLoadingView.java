/*
 * Full-screen overlay that draws a progress ring around an icon, with a percentage line and a
 * status line below it. In a Europe region without the stored agreement, it also sets up a policy
 * dialog. Progress runs in two stages: attaching to a window animates 0 to 0.7 over 500 ms, then
 * start animates 0.7 to 1.0, and CompleteAnimatorListener fires completeListener when that second
 * stage ends. ProgressUpdateListener2 writes progress and statusText from outside on each frame
 * and invalidates, so onDraw repaints from those fields. start runs the second stage only when no
 * agreement is needed.
 */
package com.telbenex.launcher.theme;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.theme.base.view.AgreeListener;
import com.telbenex.launcher.theme.base.view.PolicyDialog;

public class ThemeLoadingView extends RelativeLayout {
    private static final float MIN_FRACTION = 0.3f;
    /**
     * Split point between the intro stage, 0 up to this value, and the final stage, this value up
     * to 1.0.
     */
    private static final float TARGET_FRACTION = 0.7f;
    private static final long ANIMATION_DURATION_MS = 500;
    /**
     * The final stage lasts 5000 ms when agreement was stored at construction, and 300 ms
     * otherwise.
     */
    private static final long LONG_DURATION_MS = 5000;
    private static final long SHORT_DURATION_MS = 300;

    /**
     * Starts as titleText; during the final stage each frame replaces it with europeText or
     * defaultText.
     */
    String statusText;
    private Bitmap icon;
    private Paint ringPaint;
    private Paint fillPaint;
    private Paint subtitlePaint;
    private Paint percentPaint;
    private RectF ringBounds;
    private ValueAnimator progressAnimator;
    private ValueAnimator introAnimator;
    private boolean animationStarted = false;

    /**
     * Field initializers run after the RelativeLayout constructor and before initViews, so these
     * strings are ready when initViews assigns statusText.
     */
    final String titleText = getResources()
            .getString(R.string.ad_ping_create_folder_organize_wallpaper);
    final String europeText = getResources()
            .getString(R.string.ad_ping_create_folder_organize_applist);
    final String defaultText = getResources().getString(R.string.ad_ping_create_folder);

    /**
     * True only in a Europe region while the stored agreement is false; it gates start and
     * consumeBackPress.
     */
    boolean needsAgreement = true;
    /**
     * Copy of the stored KEY_AGREE_EU flag, used for the final-stage duration, the status text
     * choice and the shortcut in start.
     */
    boolean agreedToEuropeUnion = false;

    OnCompleteCallback completeListener;
    AgreeListener agreeListener;
    PolicyDialog agreementDialog;

    /**
     * Fraction from 0 to 1 of the ring that is drawn; drawProgress multiplies it by 360 for
     * degrees and by 100 for the label.
     */
    float progress = 0;

    public ThemeLoadingView(Context context) {
        this(context, null);
    }

    public ThemeLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Same preferences file and key that BaseThemeLoader.canExit checks.
        SharedPreferences isFirstLauncher =
                getContext().getSharedPreferences(PreferenceUtil.PREFS, Context.MODE_PRIVATE);
        needsAgreement = RegionUtils.isEuropeRegion(getContext())
                && !isFirstLauncher.getBoolean(PreferenceUtil.KEY_AGREE_EU, false);
        agreedToEuropeUnion =
                isFirstLauncher.getBoolean(PreferenceUtil.KEY_AGREE_EU, false);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Centers the ring horizontally, and the +0.5f rounds the diameter; e.g. a 1080 px screen
        // and a 300 px ring give left 540 - 150 = 390 and right 540 + 150 = 690.
        int left = screenWidth / 2
                - (int) (getResources().getDimension(R.dimen.ad_ping_circle_width) + 0.5f) / 2;

        // The dialog is built only when agreement is needed, so otherwise agreementDialog stays
        // null and consumeBackPress returns true.
        if (needsAgreement) {
            showAgreementDialog();
        }

        // the ring and the two text lines below it are centered vertically as one block
        int top = screenHeight / 2 - (int) (getResources().getDimension(R.dimen.ad_ping_circle_width)
                + getResources().getDimension(R.dimen.ad_ping_number_margin)
                + getResources().getDimension(R.dimen.ad_ping_temperature_text_size)
                + getResources().getDimension(R.dimen.ad_ping_title_text_size)
                + getResources().getDimension(R.dimen.ad_ping_subtitle_margin) + 0.5f) / 2;
        int right = screenWidth / 2
                + (int) (getResources().getDimension(R.dimen.ad_ping_circle_width) + 0.5f) / 2;
        // bottom is top plus the rounded diameter, making ringBounds a square; e.g. a 2000 px
        // screen and a 500 px text-and-ring block give top 1000 - 250 = 750, and with a 300 px
        // ring, bottom 1050.
        int bottom = (int) (getResources().getDimension(R.dimen.ad_ping_circle_width)
                + 0.5f) + top;

        ringBounds = new RectF(left, top, right, bottom);

        setBackgroundResource(R.drawable.theme_dialog_bkg);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(getResources().getDimension(R.dimen.ad_ping_ring_width));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(getResources().getColor(R.color.ping_progress_text_color));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Paints the full filled circle drawn behind the progress arc on each frame.
        fillPaint.setColor(getResources().getColor(R.color.color_14_ffffff));

        Bitmap origIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ping_icon);
        int w = origIcon.getWidth();
        int h = origIcon.getHeight();
        int newH = (int) getResources().getDimension(R.dimen.ad_ping_icon_height);
        int newW = (int) getResources().getDimension(R.dimen.ad_ping_icon_width);

        // Each axis scales on its own to the dimension sizes, so the aspect ratio can change; e.g.
        // a 96x96 source with 48x60 targets scales by 0.5 and 0.625.
        float scaleW = ((float) newW) / w;
        float scaleH = ((float) newH) / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);

        icon = Bitmap.createBitmap(origIcon, 0, 0, w, h, matrix, true);
        // createBitmap can return the source itself when nothing changes, so the source is
        // recycled only when a separate bitmap came back.
        if (icon != origIcon) {
            origIcon.recycle();
        }

        statusText = titleText;

        percentPaint = new Paint();
        percentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(getResources().getDimension(R.dimen.ad_ping_number_text_size));
        percentPaint.setColor(getResources().getColor(R.color.ping_progress_text_color));

        subtitlePaint = new Paint();
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setTextSize(getResources().getDimension(R.dimen.ad_ping_subtitle_text_size));
        subtitlePaint.setColor(getResources().getColor(R.color.ping_progress_text_color));
    }

    /**
     * animationStarted makes repeated start calls leave a running final stage alone.
     */
    final void startAnimation() {
        if (!animationStarted) {
            animationStarted = true;
            // Continues from the intro's end value of 0.7 up to 1.0.
            progressAnimator = ValueAnimator.ofFloat(TARGET_FRACTION, 1.0f);
            if (agreedToEuropeUnion) {
                progressAnimator.setDuration(LONG_DURATION_MS);
            } else {
                progressAnimator.setDuration(SHORT_DURATION_MS);
            }

            progressAnimator.start();
            progressAnimator.addUpdateListener(new ProgressUpdateListener2(this));
            progressAnimator.addListener(new CompleteAnimatorListener(this));
        }
    }

    private void drawProgress(Canvas canvas) {
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise; e.g. progress 0.7 gives
        // 252 degrees and the label 70%.
        float sweep = progress * 360;
        canvas.drawArc(ringBounds, -90f, sweep, false, ringPaint);

        float startX = ringBounds.left + (ringBounds.right - ringBounds.left - icon.getWidth()) / 2;
        float startY = ringBounds.top + (ringBounds.bottom - ringBounds.top - icon.getHeight()) / 2;
        canvas.drawBitmap(icon, (int) startX, (int) startY, null);

        // The int cast truncates, so 0.999 shows 99% and 100% appears only at exactly 1.0.
        String text = ((int) (progress * 100)) + "%";
        float textWidth = percentPaint.measureText(text);
        // Both text lines are centered on the view width, and their baselines add the same
        // dimensions used for top in initViews, which places them below the ring.
        startX = (getWidth() - textWidth) / 2;
        startY = ringBounds.top + getResources().getDimension(R.dimen.ad_ping_circle_width)
                + getResources().getDimension(R.dimen.ad_ping_number_margin)
                + getResources().getDimension(R.dimen.ad_ping_temperature_text_size);
        canvas.drawText(text, startX, startY, percentPaint);

        // The status baseline sits a title size plus the subtitle margin below the percent
        // baseline.
        startY = ringBounds.top + getResources().getDimension(R.dimen.ad_ping_circle_width)
                + getResources().getDimension(R.dimen.ad_ping_number_margin)
                + getResources().getDimension(R.dimen.ad_ping_temperature_text_size)
                + getResources().getDimension(R.dimen.ad_ping_title_text_size)
                + getResources().getDimension(R.dimen.ad_ping_subtitle_margin);
        textWidth = subtitlePaint.measureText(statusText);
        startX = (getWidth() - textWidth) / 2;
        canvas.drawText(statusText, startX, startY, subtitlePaint);
    }

    /**
     * Only sets up the dialog, with the ping icon and the policy text, and gives it a listener
     * bound to this view.
     */
    private void showAgreementDialog() {
        agreementDialog = new PolicyDialog(getContext());
        agreementDialog.setup(R.drawable.ping_icon,
                getContext().getString(R.string.theme_policy_description));
        agreementDialog.setActionListener(new ScalableShape(this));
    }

    private void startIntroAnimation() {
        // Intro stage: 0 to 0.7 over 500 ms.
        introAnimator = ValueAnimator.ofFloat(0, TARGET_FRACTION);
        introAnimator.setDuration(ANIMATION_DURATION_MS);
        introAnimator.addListener(new ShowAfterAnimationListener(this));
        introAnimator.addUpdateListener(new ProgressUpdateListener(this));
        introAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a second attach to a window from replaying the intro.
        if (introAnimator == null) {
            startIntroAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The filled circle goes down first so the arc, icon and text are drawn over it.
        canvas.drawArc(ringBounds, 0, 360, false, fillPaint);
        drawProgress(canvas);
    }

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setOnCompleteListener(OnCompleteCallback completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * With no agreement needed, stores the callback and runs the final stage, whose end fires it
     * through completeListener.
     */
    public void start(OnCompleteCallback completeListener) {
        if (!needsAgreement) {
            this.completeListener = completeListener;
            startAnimation();
        } else if (agreedToEuropeUnion && progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.setCurrentPlayTime(LONG_DURATION_MS);
            if (completeListener != null) {
                completeListener.onComplete();
            }
        }
    }

    public boolean consumeBackPress() {
        // Returns false, after forwarding the press to the dialog, only while the dialog is
        // showing; true lets the caller go on with the press.
        if (needsAgreement && agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.onBackPressed();
            return false;
        }
        return true;
    }
}
