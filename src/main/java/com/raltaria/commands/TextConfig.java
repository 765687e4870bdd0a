/*
 * Shared holder of the text settings read by CounterText: typeface, idle message, a progress
 * target and a FIFO queue of pending strings. Access goes through the lazily created getInstance
 * singleton, and its script command handler ignores every command.
 */
package com.raltaria.commands;

import android.graphics.Typeface;

import java.util.ArrayList;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class TextConfig implements CommandHandler {
	private static TextConfig instance;
	
	public static TextConfig getInstance() {
		if (instance == null) {
			instance = new TextConfig();
		}
		return instance;
	}

	private Typeface typeface;
	private ArrayList pendingTexts;
	private String message;
	private float progress;
	public Typeface getTypeface(){
		return typeface;
	}

	/**
	 * An instance built directly is separate from the one getInstance returns.
	 */
	public TextConfig(){
		typeface = Typeface.SANS_SERIF;
		pendingTexts = new ArrayList();
		progress = 0;
		message = "Your phone is optimized now";
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	public String getMessage(){
		return message;
	}
	
	@Override
	public ParameterObject handle(String cmd, ParameterObject... arg) {
		return null;
	}

	public void setProgress(float p){
		progress = p;
	}
	public void setTypeface(Typeface t) {
		typeface = t;
	}
	
	public void addText(String text) {
		pendingTexts.add(text);
	}
	
	/**
	 * Removes and returns the oldest queued text, or null when the queue is empty.
	 */
	public String pollText(){
		String text = null;
		if (pendingTexts.isEmpty()) {
		} else {
			text = (String) pendingTexts.get(0);
			pendingTexts.remove(text);
		}
		return text;
	}
	
	public float getProgress(){
		return progress;
	}

}
