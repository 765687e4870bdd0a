/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the base of the mediation
 * native-ad adapters.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class u2cfu1d35 {

    /** Loads the ad with the network's ids from params' "data". */
    public abstract void ˈˈ(Context context, AdEventListener listener, com.facebook.ads.galvoro.u2071uff9e.ufe76u5d9 config, Map params);

    public abstract List ʼʼ();
    public abstract String ʻᴵ();
    public abstract String ˆי();
    public abstract String ˈᴵ();
    public abstract String ˉˎ(); // description
    public abstract String ˏᵢ();
    public abstract String ᴵʻ();
    public abstract String ᴵˊ();
    public abstract String ᵔˏ();
    public abstract String ﹳˈ(); // video url
    public abstract String ﹶʼ();
    public abstract String ﹶⁱ();
    public abstract boolean ʼˎ();
    public abstract boolean ˆᐧ();
    public abstract boolean ᐧʾ();
    public abstract boolean ⁱﾞ();
    public abstract boolean ﹳᵔ(); // loaded
    public abstract boolean ﹶי();
    public abstract com.facebook.ads.galvoro.u2bfu2d1.u2bbu1d35 ˊ();
    public abstract com.facebook.ads.u2bbu640 ˉᴵ();
    public abstract com.facebook.ads.u2cau1427 ᵎﾞ();
    public abstract com.facebook.ads.u2cbu1d54 ᴵﾞ();
    public abstract com.facebook.ads.u2cfu1d35 ʿˑ(); // icon
    public abstract com.facebook.ads.u2cfu1d35 ʿﾞ(); // cover
    public abstract com.facebook.ads.u2cfu1d35 ـי();
    public abstract int ˊᐧ();
    public abstract int ˑʼ();
    public abstract int ﹶˋ();
    public abstract u2c9u2ce ـˊ();
    public abstract void ʻˏ(); // destroy
    public abstract void ʻˏ(Map params); // click
    public abstract void ˈˈ(AdEventListener listener);
    public abstract void ˈˈ(Map data); // impression
    public abstract void ˈˈ(View view, List params); // register
    public abstract void ˈˈ(int position);
    public abstract void ـᵢ(); // unregister
}
