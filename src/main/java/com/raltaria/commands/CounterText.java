/*
 * Animates a numeric label that counts from a start value up to a target, one step per drawn
 * frame. startCounting computes the per-frame step, onDrawStart advances the value and redraws the
 * text, and reset restores the idle message. The typeface, the idle message and the target
 * progress come from the shared TextConfig instance.
 */
package com.raltaria.commands;

import com.cmcm.gl.engine.c3dengine.objects.TextLabel;

import java.text.DecimalFormat;

public class CounterText extends TextLabel{
    private boolean running;
    public float target;
    public float start;
    private float increment;
    private float current;

    public CounterText() {
    	running = false;
    	target = 0;
    	start = 0;
    	increment = 0;
    	current = 0;
    	setTypeface(TextConfig.getInstance().getTypeface());
    }

	@Override
	public void onDrawStart() {
		super.onDrawStart();
		if (!running) return;
		// Counting stops once current reaches or passes target, but the running flag stays set.
		if (!(current >= target)){
			current += increment;
			// The ".0" pattern prints one decimal digit, e.g. 42.5 becomes "42.5".
			DecimalFormat decimalFormat = new DecimalFormat(".0");
	        setText(decimalFormat.format(current));	
		}
	}
	
	public void setStart(float s){
		start = s;
	}
	
	public void reset(){
	    running = false;
		target = 0;
        setText(TextConfig.getInstance().getMessage());
		increment = 0;
		start = 0;
    	current = 0;
	}
	
	public void setTarget(float t){
		target = t;
	}
	
	public void updateLayout() {
		target = TextConfig.getInstance().getProgress();
	}
	
	public void startCounting(int duration) {
		// A target of zero or below leaves the counter idle.
		if (target > 0) {
			running = true;
            setText("0");
			// The duration counts frames, not time. For example, target 100, start 0 and duration
			// 50 give 2 per frame, reaching 100 after 50 draws.
			increment = (target - start) / duration;
			current = start;	
		}else{
			running = false;
		}
	}
}
