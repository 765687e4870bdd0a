/*
 * Shows a thin loading bar for a WebView, fed by the onWeb* callbacks and onLoadUrl. A page start,
 * or a progress report while hidden, makes the bar visible and runs a 1.5 s animator from 0 to 80.
 * Reports above 80 animate forward from the bar's current value in 200 ms, but only while
 * loopAnimator is null. A finished page queues a hide message 1 s later, and a new start drops it.
 * An error hides the bar and blocks reshowing until onLoadUrl clears loadFailed. Hiding stops both
 * animators and resets progress to 0.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telbenex.launcher.theme.base.R;

public class KProgressBar extends FrameLayout {

    public static final String BLANK_URL = "about:blank";

    private static final String label = "SearchProgressBar";
    private Handler handler = new ProgressHandler(this);

    private static final int hideMessage = 1;

    ProgressBar progressBar;

    public static final long showDuration = 200;
    public static final long loopDuration = 1500;

    private ValueAnimator progressAnimator;
    ValueAnimator loopAnimator = null;
    /**
     * Set by onWebError and cleared only by onLoadUrl; while true, neither page starts nor
     * progress reports make the bar visible.
     */
    private boolean loadFailed = false;

    public KProgressBar(Context context) {
        super(context);
        initView();
    }

    public KProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.kprogress_bar, this);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Example: progress 90 with the bar at 60 and no loop animator animates 60 to 90. Progress 90
     * with the bar at 95, or while the loop animator exists, does nothing. Progress 40 only
     * matters when the bar is hidden, where it shows it and starts the loop. Reports of 0 and 100
     * are ignored, so 100 never moves the bar.
     */
    private void updateProgress(int progress) {
        if (progress == 0 || progress == 100) {
            return;
        }
        if (progress > 80) {
            int from = progressBar.getProgress();
            if (from < progress && loopAnimator == null) {
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                }
                progressAnimator = ObjectAnimator.ofInt(from, progress);
                progressAnimator.setDuration(showDuration);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
                progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
                progressAnimator.start();
            }
        } else {
            if (!loadFailed) {
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                    startLoopAnimation(0, 80);
                }
            }
        }

    }

    private void startLoopAnimation(int from, int to) {
        // The null guard stops a second loop from starting while one exists; stopAnimations nulls
        // the field so a later show can start a fresh one.
        if (loopAnimator == null) {
            loopAnimator = ObjectAnimator.ofInt(from, to);
            loopAnimator.setDuration(loopDuration);
            loopAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            loopAnimator.addListener(new LoopAnimatorListener(this));
            loopAnimator.addUpdateListener(new ProgressUpdateListener(this));
            loopAnimator.start();
        }
    }

    private void animateProgressTo(int progress, long duration, final Runnable endAction) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }
        progressAnimator = ObjectAnimator.ofInt(progressBar.getProgress(), progress);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());

        progressAnimator.start();
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        if (endAction != null) {
            progressAnimator.addListener(new AnimateEndListener(this, endAction));
        }

    }

    private void scheduleHide() {
        handler.sendEmptyMessageDelayed(hideMessage, 1000);
    }

    private void cancelHide() {
        handler.removeMessages(hideMessage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            cancelHide();
        }

        if (progressBar != null) {
            progressBar.clearAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Animators are stopped and stripped of their update listeners before progress is reset to
        // 0, so no pending animation frame reaches those listeners after the reset.
        if (visibility != View.VISIBLE) {
            stopAnimations();
        }
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            if (progressBar != null) {
                progressBar.setProgress(0);
            }
        }
    }

    public void stopAnimations() {
        if (loopAnimator != null) {
            loopAnimator.removeAllUpdateListeners();
            loopAnimator.cancel();
            loopAnimator = null;
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }

    }

    public void onWebProgressChanged(WebView view, int newProgress) {
        // Reports for about:blank are ignored here and in the other callbacks, so loading it never
        // shows, hides or schedules anything.
        if (BLANK_URL.equals(view.getUrl())) {
            return;
        }
        updateProgress(newProgress);
    }

    public void onWebError(WebView view, int errorCode, String description, String failingUrl) {
        if (BLANK_URL.equals(failingUrl)) {
            return;
        }
        loadFailed = true;
        setVisibility(View.GONE);
    }

    public void onWebPageFinished(WebView view, String url) {
        if (BLANK_URL.equals(url)) {
            return;
        }
        scheduleHide();
    }

    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        if (BLANK_URL.equals(url)) {
            return;
        }

        if (loadFailed) {
            return;
        }
        // Drops a hide queued by the previous page's finish so it cannot fire after this start;
        // the bar is only reset and restarted when it is not already visible.
        cancelHide();
        if (getVisibility() != View.VISIBLE) {
            progressBar.setProgress(0);
            setVisibility(View.VISIBLE);
            startLoopAnimation(0, 80);
        }
    }

    public void onLoadUrl(String url) {
        if (BLANK_URL.equals(url)) {
            return;
        }

        loadFailed = false;
        // onWebPageStarted never reads its view or favicon, so null is passed for both.
        onWebPageStarted(null, url, null);
    }

}
