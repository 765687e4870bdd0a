/*
 * A FrameLayout that sizes itself from the height it is given. Its width is the inner height times
 * the static ratio plus horizontal padding, and its height is the full given size.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class PreviewFrameLayout2 extends FrameLayout{

	/** width to height ratio of the content */
    public static float ratio = 0.5625F;
	
	
	public PreviewFrameLayout2(Context context) {
		super(context);
	}
	
	public PreviewFrameLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int f = MeasureSpec.getSize(heightMeasureSpec);
		// A zero height size, such as an UNSPECIFIED spec often carries, falls back to ordinary
		// measuring.
		if (f <= 0)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
			
		{
			int h = f-(getPaddingTop()+getPaddingBottom());
			// width follows from the available height
			int w = (int)(h * ratio) + (getPaddingLeft() + getPaddingRight());
			 Log.d("0716", "Video onMeasure: "+w+" height:"+h);
			// Both specs are EXACTLY, so the parent's width limit is ignored.
			super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(f, MeasureSpec.EXACTLY));
		}
	}
	
	
	
}
