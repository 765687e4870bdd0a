/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a rewarded video ad's reward
 * data.
 */
package com.facebook.ads;

public class u2cau2ce {
}
