/*
 * Stand-in for the Audience Network SDK's AdError (the SDK is not here): an error code and message.
 */
package com.facebook.ads;

public class ufe76u5d9 {

    /** No ad to show: the only answer the stand-in ad SDK gives. */
    public static final ufe76u5d9 NO_FILL = new ufe76u5d9(1001, "No fill");
    public static final ufe76u5d9 ˊᐧ = new ufe76u5d9(2001, "Internal error");
    public static final ufe76u5d9 ˑʼ = new ufe76u5d9(3001, "Mediation error");

    private final int mCode;
    private final String mMessage;

    public ufe76u5d9(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return mCode + " " + mMessage;
    }
}
