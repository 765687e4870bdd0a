/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a video player.
 */
package com.facebook.ads;

public class uff9eu2bf {
}
