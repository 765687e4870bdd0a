/*
 * Works on its parent's fields. When ˆי is null, it calls ʻˏ on ˉˎ and clears that field;
 * otherwise it hands ˆי three fields and two booleans, then calls it.
 */
package com.facebook.ads;

import com.facebook.ads.u2bbu2cf.u2cau1427.u2bbu2cf;

class AdRefreshTask extends u2bbu2cf
{

    final u2bcu5d9 owner;

    AdRefreshTask( u2bcu5d9 parent )
    {
        owner = parent;
    }

    public void ˈˈ()
    {
        owner.ᵔˏ.ˈˈ();
        if ( owner.ˆי == null )
        {
            if ( owner.ˉˎ != null )
            {
                owner.ˉˎ.ʻˏ();
                // Nulling the field stops a later run from calling ʻˏ on the same object again.
                owner.ˉˎ = null;
            }
        } else
        {
            owner.ˆי.ˈˈ(owner.ʿˑ);
            owner.ˆי.ˈˈ(owner.ـי);
            owner.ˆי.ˈˈ(owner.ˈᴵ);
            owner.ˆי.ʻˏ(owner.ᴵˊ != null);
            owner.ˆי.ـᵢ(owner.ᵎﾞ());
            owner.ˆי.ˈˈ();
        }
    }
}
