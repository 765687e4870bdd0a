/*
 * Adapts a Flurry native ad to the interface's getter contract. Loading reads api_key and
 * placement_id from the "data" JSON in params and initializes the Flurry agent once per process.
 * It then creates a FlurryAdNative, attaches a listener built from this adapter and the context,
 * and fetches. The text and image fields are never assigned in this class, so their getters return
 * whatever other code in the package stores, or null until then. Features the adapter does not
 * support return null, zero or false. Tracking-view calls go to the Flurry ad, and destroy
 * unregisters the view, drops the load listener and releases the ad.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;
import android.view.View;

import com.facebook.ads.browseicons.u2cbu1d54;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Native ad adapter backed by the Flurry SDK. */
public class uff9eu2bf extends u2cfu1d35 implements u1d54u2cb {
   // whether the Flurry SDK has been initialized
   private static volatile boolean ˈˈ;
   // listener for load events
   AdEventListener ʻˏ;
   // the Flurry native ad being loaded
   private FlurryAdNative ـᵢ;
   // advertiser name
   String ⁱﾞ;
   // main image
   com.facebook.ads.u2cfu1d35 ﹶˋ;
   // icon image
   com.facebook.ads.u2cfu1d35 ˊᐧ;
   // title
   String ʼˎ;
   // privacy url
   String ﹶי;
   // whether the ad has loaded
   boolean ﹳᵔ;
   // description
   String ˆᐧ;
   // call to action
   String ᐧʾ;
   // cover image
   com.facebook.ads.u2cfu1d35 ˑʼ;

   @Override
   public void ʻˏ() {
      // Unregister first, because the next steps set to null the Flurry ad that ـᵢ() works on.
      this.ـᵢ();
      this.ʻˏ = null;
      // The check lets this run before any load or a second time without failing.
      if (this.ـᵢ != null) {
         this.ـᵢ.destroy();
         this.ـᵢ = null;
      }
   }

   @Override
   public void ʻˏ(Map extras) {
   }

   @Override
   public String ʻᴵ() {
      return null;
   }

   @Override
   public List ʼʼ() {
      return null;
   }

   @Override
   public boolean ʼˎ() {
      return false;
   }

   @Override
   public com.facebook.ads.u2cfu1d35 ʿˑ() {
      return this.ﹶˋ;
   }

   @Override
   public com.facebook.ads.u2cfu1d35 ʿﾞ() {
      return this.ˊᐧ;
   }

   @Override
   public String ˆי() {
      return this.ʼˎ;
   }

   @Override
   public boolean ˆᐧ() {
      return false;
   }

   @Override
   public void ˈˈ(int rating) {
   }

   @Override
   public void ˈˈ(Context context, AdEventListener listener, com.facebook.ads.galvoro.u2071uff9e.ufe76u5d9 request, Map params) {
      // params must hold a JSONObject under "data", or the cast or the optString calls fail.
      JSONObject data = (JSONObject)params.get("data");
      String apiKey = data.optString("api_key");
      String placementId = data.optString("placement_id");
      // The class lock and volatile flag make initialization run once across all instances even
      // when loads race. The flag is set only after init returns, so if init throws, a later load
      // tries again.
      synchronized(uff9eu2bf.class) {
         if(!ˈˈ) {
            com.facebook.ads.browseicons.u2bcu5d9.ˈˈ(context, u2cbu1d54.ˈˈ(this.ـˊ()) + " Initializing");
            FlurryAgent.setLogEnabled(true);
            FlurryAgent.init(context, apiKey);
            ˈˈ = true;
         }
      }

      com.facebook.ads.browseicons.u2bcu5d9.ˈˈ(context, u2cbu1d54.ˈˈ(this.ـˊ()) + " Loading");
      // The listener is stored before fetchAd so that callbacks from the fetch can reach it.
      this.ʻˏ = listener;
      this.ـᵢ = new FlurryAdNative(context, placementId);
      // The listener is attached before fetchAd so that no result of the fetch is missed.
      this.ـᵢ.setListener(new u2cbu2cb(this, context));
      this.ـᵢ.fetchAd();
   }

   @Override
   public void ˈˈ(View view, List views) {
      // The call is ignored when no ad has been created.
      if(this.ـᵢ != null) {
         this.ـᵢ.setTrackingView(view);
      }

   }

   @Override
   public void ˈˈ(AdEventListener listener) {
      // Replaces any listener given at load time.
      this.ʻˏ = listener;
   }

   @Override
   public void ˈˈ(Map extras) {
   }

   @Override
   public String ˈᴵ() {
      return null;
   }

   @Override
   public String ˉˎ() {
      return this.ˆᐧ;
   }

   @Override
   public com.facebook.ads.u2bbu640 ˉᴵ() {
      return null;
   }

   @Override
   public com.facebook.ads.galvoro.u2bfu2d1.u2bbu1d35 ˊ() {
      return com.facebook.ads.galvoro.u2bfu2d1.u2bbu1d35.UNKNOWN;
   }

   @Override
   public int ˊᐧ() {
      return 0;
   }

   @Override
   public String ˏᵢ() {
      return null;
   }

   @Override
   public int ˑʼ() {
      return 0;
   }

   @Override
   public u2c9u2ce ـˊ() {
      return u2c9u2ce.YAHOO;
   }

   @Override
   public com.facebook.ads.u2cfu1d35 ـי() {
      return this.ˑʼ;
   }

   @Override
   public void ـᵢ() {
      if(this.ـᵢ != null) {
         this.ـᵢ.removeTrackingView();
      }

   }

   @Override
   public boolean ᐧʾ() {
      return false;
   }

   @Override
   public String ᴵʻ() {
      return null;
   }

   @Override
   public String ᴵˊ() {
      return "Ad";
   }

   @Override
   public com.facebook.ads.u2cbu1d54 ᴵﾞ() {
      return null;
   }

   @Override
   public com.facebook.ads.u2cau1427 ᵎﾞ() {
      return com.facebook.ads.u2cau1427.FLURRY;
   }

   @Override
   public String ᵔˏ() {
      return this.ᐧʾ;
   }

   @Override
   public boolean ⁱﾞ() {
      return false;
   }

   @Override
   public String ﹳˈ() {
      return null;
   }

   @Override
   public boolean ﹳᵔ() {
      // Stays false until other code in the package sets it.
      return this.ﹳᵔ;
   }

   @Override
   public String ﹶʼ() {
      return this.ⁱﾞ;
   }

   @Override
   public int ﹶˋ() {
      return 0;
   }

   @Override
   public boolean ﹶי() {
      return true;
   }

   @Override
   public String ﹶⁱ() {
      return this.ﹶי;
   }
}
