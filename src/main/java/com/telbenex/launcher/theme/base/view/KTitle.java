/*
 * Builds a title bar whose title text acts as a back button, with an optional text action button.
 * When built from XML, the two-argument constructor reads the title, its size and the action text
 * from attributes. When built in code, the one-argument constructor inflates the layout and calls
 * onFinishInflate itself. onFinishInflate wires the views and clicks. onMeasure reapplies the
 * title and back-drawable state on every measure, which is how later setTitle and
 * setBackDrawableVisible calls reach the view.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;

public class KTitle extends FrameLayout implements View.OnClickListener{

    private Button actionButton;
    private ImageButton actionImageButton;
    private BackListener backListener;
    private String actionText = null;
    private boolean backDrawableVisible = true;
    private String title = null;
    private int titleSize;
    
    private TextView titleView;
    /**
     * Zero means no size attribute was given, so the layout's own text size is kept.
     */
    private static final int defaultTitleSize = 0;
    

    public KTitle(Context context) {
        super(context);
        inflate(getContext(), R.layout.k_title, this);
        onFinishInflate();
    }

    public KTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KPref);
        title = typedArray.getString(R.styleable.KPref_item_title);
        titleSize = typedArray.getInt(R.styleable.KPref_item_title_size, defaultTitleSize);
        actionText = typedArray.getString(R.styleable.KPref_item_title_btn);
        typedArray.recycle();
    }

    public Button getActionButton() {
        return this.actionButton;
    }

    public ImageButton getActionImageButton() {
        return actionImageButton;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the title view reach the back listener; the bar itself is also registered,
        // but its own clicks do nothing here.
        if(titleView == v){
            if (backListener != null) {
                backListener.onBackClick();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        actionButton = (Button) findViewById(R.id.action_btn);
        actionImageButton = (ImageButton) findViewById(R.id.action_img_btn);
        titleView = (TextView) findViewById(R.id.title_back);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            if (titleSize != defaultTitleSize) {
                // The attribute is read as a plain integer and applied in sp, so 18 gives 18sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            }
            if (!backDrawableVisible) {
                titleView.setCompoundDrawables(null, null, null, null);
                titleView.setClickable(false);
            }
        }
        titleView.setOnClickListener(this);
        
        // The action button only becomes visible when action text is set; otherwise its layout
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(actionText)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionText);
        }
        
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        titleView.setText(title);
        if (!backDrawableVisible) {
            titleView.setCompoundDrawables(null, null, null, null);
            titleView.setClickable(false);
        }
    }
    public void setBackDrawableVisible(boolean backDrawableVisible){
        this.backDrawableVisible = backDrawableVisible;
    }

    public void setTitle(int resid) {
        this.title = getContext().getString(resid);
    }
    public void setTitle(String title) {
        // Null is stored as an empty string, which onMeasure then shows as no text.
        if(title==null){
            this.title = "";
        } else {
            this.title = title;
        }
    }
    
    public void setonBackListener(BackListener backListener) {
        this.backListener = backListener;
    }
}
