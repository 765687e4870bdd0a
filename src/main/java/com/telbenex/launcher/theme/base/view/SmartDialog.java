/*
 * A base dialog that wraps its content in a full-size FrameLayout, records the content's natural
 * size and lets subclasses shape the window through two hooks. The constructor applies
 * applyWindowParams to the window attributes and turns on dimming. setContentView, by layout id or
 * by view, measures the view against the screen width and stores the size, which BottomStyleDialog
 * reads for its slide-in. createLayoutParams places the content inside the frame, and resizeWindow
 * can later cap the window height to fit a list.
 */
package com.telbenex.launcher.theme.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telbenex.launcher.theme.base.R;

public class SmartDialog extends Dialog {
    /**
     * Holds the unwrapped view, not the frame that is passed to Dialog.
     */
    private View contentView;
    private int measuredWidth;
    private int measuredHeight;

    public SmartDialog(Context context) {
        this(context, R.style.SmartDialogStyle);
    }

    public SmartDialog(Context context, int theme) {
        super(context, theme);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // An overridable call made in the constructor: an override runs before its own class's
        // fields are initialized.
        applyWindowParams(params);
        getWindow().setAttributes(params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null root, the inflated root's layout attributes are dropped; createLayoutParams
        // supplies its params instead.
        View layout = inflater.inflate(layoutResID, null);
        setContentView(layout);
    }

    @Override
    public void setContentView(View view) {
        contentView = view;

        FrameLayout layout = wrapInFrame(view);

        // Measured at the exact screen width with unbounded height, before the view is attached.
        // measuredHeight is therefore the natural height at full width, even when
        // createLayoutParams gives the view another width.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        measuredWidth = view.getMeasuredWidth();
        measuredHeight = view.getMeasuredHeight();

        super.setContentView(layout);
    }

    @Override
    public void show() {
        super.show();
    }

    public View getContentView() {
        return contentView;
    }

    public FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Called from setContentView, so a subclass that overrides createLayoutParams changes how all
     * its content is placed.
     */
    public FrameLayout wrapInFrame(View view) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams layoutParams = createLayoutParams();
        frame.addView(view, layoutParams);

        return frame;
    }

    public void applyWindowParams(WindowManager.LayoutParams params) {
        params.dimAmount = 0.6f;
    }

    public void resizeWindow(boolean isAutoHeight, ListView listView) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        int listviewcount = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_choice_item_height);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying keeps the existing dim amount and flags while gravity, width and height are
        // changed.
        params.copyFrom(this.getWindow().getAttributes());
        params.gravity = Gravity.CENTER;
        // available height in dp, leaving 140dp free
        float h = height / scale - 70 - 70;
        params.width = width;
        // Without a list or without auto height, the height stays as copied.
        if (listView != null && isAutoHeight) {
            // The adapter must be a BaseAdapter or null, otherwise the cast throws.
            BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
            int mListhight;
            if (adapter == null) {
                // A missing adapter is sized as 8 rows.
                mListhight = listviewcount * 8;
            } else {
                mListhight = listviewcount * adapter.getCount();
            }
            // E.g. 1920px height at density 3 gives 640 - 140 = 500dp, or 1500px. Ten rows of
            // 144px give 1440, which is used; twenty rows give 2880, so the height is capped at
            // 1500.
            params.height = (int)(h * scale + 0.5f) > mListhight ? mListhight : (int)(h * scale + 0.5f);
        }
        
        this.getWindow().setAttributes(params);
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

}
