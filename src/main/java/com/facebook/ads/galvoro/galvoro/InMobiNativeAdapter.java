/*
 * Wraps an InMobi native ad behind the u2cfu1d35 ad interface. ˈˈ(Context, ...) initializes the
 * SDK with the account id and starts loading, and InMobi's callbacks go to a u2cau2d1 that holds
 * this adapter. Binding, click reporting and unbinding only act once ﹳᵔ() sees both a native ad
 * and the loaded flag. ˈˈ(Map) reports impressions straight to the stored listener, so a listener
 * must be set first.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.browseicons.u2cbu1d54;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InMobiNativeAdapter extends u2cfu1d35  implements u1d54u2cb
{

    /**
     * Must be true, together with a non-null nativeAd, before binding, clicks or unbinding take
     * effect.
     */
    boolean loaded;
    View view;
    /**
     * Neighbouring ads handed out by ʿˑ() and ʿﾞ(); this class only reads them.
     */
    com.facebook.ads.u2cfu1d35 nextAd;
    com.facebook.ads.u2cfu1d35 previousAd;
     
    InMobiNative nativeAd;
    String adId;
    String description;
    com.facebook.ads.u2bbu640 size;
    AdEventListener listener;
    String adTag;

    // Unbinds the view and drops the native ad and the listener.
    @Override
    public void ʻˏ()
    {
        // Must run before nativeAd is cleared, because ـᵢ() only unbinds while ﹳᵔ() is true.
        ـᵢ();
        nativeAd=null;
        listener=null;
    }
    
    // Reports the click and lets InMobi open the landing page.
    @Override
    public void ʻˏ(Map params)
    {
        // A click on an ad that is not loaded is ignored, and the listener is not called.
        if(ﹳᵔ())
        {
            listener.onAdClicked(this);
            nativeAd.reportAdClickAndOpenLandingPage(null);            
        }
    }

    
    @Override
    public String ˆי()
    {
        return adId;
    }

    
    @Override
    public String ʻᴵ()
    {
        return null;
    }

    
    @Override
    public String ﹶʼ()
    {
       return adTag;
    }

    
    @Override
    public  List ʼʼ()
    {
        return null;
    }

    
    @Override
    public com.facebook.ads.u2cfu1d35 ʿˑ()
    {
        return nextAd;
    }

    
    @Override
    public com.facebook.ads.u2cfu1d35 ʿﾞ()
    {
        return previousAd;
    }

    
    @Override
    public boolean ʼˎ()
    {
        return false;
    }

    // True once a native ad exists and has finished loading.
    @Override
    public boolean ﹳᵔ()
    {
        return nativeAd!=null && loaded;
    }

    
    @Override
    public boolean ﹶי()
    {
        return true;
    }

    // Reads the account and placement ids from the "data" object, initializes the InMobi SDK and loads the ad.
    @Override
    public void ˈˈ(Context context, AdEventListener listener, com.facebook.ads.galvoro.u2071uff9e.ufe76u5d9 loadAdConfig, Map params)
    {
        com.facebook.ads.browseicons.u2bcu5d9.ˈˈ(context, u2cbu1d54.ˈˈ(ـˊ())+ " Loading");
        // params must map "data" to a JSONObject; otherwise the cast or the optString call below
        // throws.
        JSONObject data=(JSONObject)params.get("data");
        String account_id=data.optString("account_id");
        // optLong gives 0 when placement_id is absent or not a number, and that 0 is autoboxed, so
        // this value is never null.
        Long  placement_id= data.optLong("placement_id");
        // A missing account_id reads as an empty string and leads to the error branch.
        if(!TextUtils.isEmpty(account_id) && placement_id!=null)
        {
           
            // The listener is stored only on this path; the error branch reports through the
            // argument instead.
            this.listener=listener;
            InMobiSdk.init(context, account_id);
            // InMobi's load results arrive at this callback object, which is built with this
            // adapter and the context.
            u2cau2d1 adapterListener=new u2cau2d1(this,context);
          
            
            nativeAd = new InMobiNative(placement_id, adapterListener);
            nativeAd.load();
        }
        else
        {
             listener.onAdError(this, com.facebook.ads.ufe76u5d9.ˑʼ );
        }
        
    }

    // Keeps the view and binds the loaded ad to it.
    @Override
    public void ˈˈ(View view, List params)
    {
        this.view=view;
        // Before loading finishes, only the view is kept, so a later ـᵢ() can still clear it.
        if(ﹳᵔ())
            InMobiNative.bind(this.view, nativeAd);
    }

    
    @Override
    public void ˈˈ(AdEventListener listener)
    {
        this.listener=listener;
    }

    
    @Override
    public void ˈˈ(int position)
    {
        
    }

    
    @Override
    public void ˈˈ(Map data)
    {
        // Needs a listener already set; with none, this call throws a NullPointerException.
        listener.onAdImpression(this);
        
    }

    
    @Override
    public String ˈᴵ()
    {
        return null;
    }

    @Override
    public String ᴵˊ()
    {
        // A fixed label, the same for every InMobi ad.
        return "Ad";
    }

    
    @Override
    public com.facebook.ads.u2cbu1d54 ᴵﾞ()
    {
        return null;
    }

    
    @Override
    public u2c9u2ce ـˊ()
    {
        return u2c9u2ce.INMOBI;
    }

    
    @Override
    public com.facebook.ads.u2cau1427 ᵎﾞ()
    {
        return com.facebook.ads.u2cau1427.INMOBI;
    }

    
    @Override
    public String ˏᵢ()
    {
        return null;
    }

    
    @Override
    public com.facebook.ads.u2cfu1d35 ـי()
    {
        return null;
    }

    
    @Override
    public int ˊᐧ()
    {
       
        return 0;
    }

    
    @Override
    public String ᴵʻ()
    {
      
        return null;
    }

    
    @Override
    public boolean ˆᐧ()
    {
  
        return false;
    }

    
    @Override
    public boolean ᐧʾ()
    {

        return false;
    }

    // Unbinds the ad from the registered view and forgets the view.
    @Override
    public void ـᵢ()
    {
        if(ﹳᵔ() )
        { 
            InMobiNative.unbind(view);
        }
        // The view is dropped even when nothing was bound.
        view=null;
    }

    
    @Override
    public com.facebook.ads.galvoro.u2bfu2d1.u2bbu1d35 ˊ()
    {
        return com.facebook.ads.galvoro.u2bfu2d1.u2bbu1d35.UNKNOWN;
    }

    
    @Override
    public String ᵔˏ()
    {
 
        return null;
    }

    
    @Override
    public String ﹳˈ()
    {
  
        return null;
    }

    
    @Override
    public String ˉˎ()
    {
        return description;
    }

    
    @Override
    public com.facebook.ads.u2bbu640 ˉᴵ()
    {
        return null;
    }

    
    @Override
    public int ˑʼ()
    {
        return 0;
    }

    
    @Override
    public String ﹶⁱ()
    {
       
        return null;
    }

    
    @Override
    public boolean ⁱﾞ()
    {
   
        return false;
    }

    
    @Override
    public int ﹶˋ()
    {
        return 0;
    }

}
