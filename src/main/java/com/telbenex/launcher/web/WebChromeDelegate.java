package com.telbenex.launcher.web;

import android.webkit.WebChromeClient;

/**
 * Base chrome client of the app's web pages; screens extend it for their own callbacks.
 */
public class WebChromeDelegate extends WebChromeClient {
}
