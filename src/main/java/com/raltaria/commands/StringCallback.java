/*
 * Callback interface that delivers one string result through onResult.
 */
package com.raltaria.commands;

public interface StringCallback {
	public void onResult(String param);

}
