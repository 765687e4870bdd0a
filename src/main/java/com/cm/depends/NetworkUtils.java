/*
 * Answers connectivity questions by reading the state of the mobile and Wi-Fi networks from
 * ConnectivityManager. A network that is CONNECTING counts the same as CONNECTED, and a missing
 * service or network entry counts as not connected.
 */
package com.cm.depends;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetworkUtils {

	public static boolean isAnyNetworkConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
            return false;
        }

		// Each network type is checked in its own try block, so an exception while reading mobile
		// state still lets the Wi-Fi check run; mobile is tried first.
		try {
			NetworkInfo info = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (info != null) {
				State state = info.getState();
				if (state == State.CONNECTED || state == State.CONNECTING) {
					return true;
				}
			}
		} catch (Exception e) {
		}

		try {
			NetworkInfo info = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null) {
				State state = info.getState();
				if (state == State.CONNECTED || state == State.CONNECTING) {
					return true;
				}
			}
		} catch (Exception e) {
		}

		return false;
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
            return false;
        }

		try {
			NetworkInfo info = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info == null) {
                return false;
            }
			State state = info.getState();
			return (state == State.CONNECTED || state == State.CONNECTING);
		} catch (NullPointerException e) {
			return false;
		}
	}
}
