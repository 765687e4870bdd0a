/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a native ad as its event
 * listener sees it.
 */
package com.facebook.ads.galvoro.galvoro;

public class galvoro {
}
