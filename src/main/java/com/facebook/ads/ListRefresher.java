/*
 * Rebuilds the parent's ʼˎ list from the supplied items: it sets a flag, empties the list, sets ᐧʾ
 * to 0, wraps each item, then calls ⁱﾞ if it is set.
 */
package com.facebook.ads;

import com.facebook.ads.u2bbu2cf.ufe73u1d54.u2c8u2c8;
import com.facebook.ads.u2bbu2cf.u2bbu2cf.u2cfu1d35;

import java.util.Iterator;
import java.util.List;

class ListRefresher implements u2c8u2c8
{

    final u2cau2bb owner;
    final List items;

    ListRefresher( u2cau2bb parent, List list )
    {
        owner = parent;
        items = list;
    }

    public void ˈˈ()
    {
        owner.ʻˏ.ˊᐧ = true;
        owner.ʻˏ.ʼˎ.clear();
        owner.ʻˏ.ᐧʾ = 0;
        u2cfu1d35 data;
        // The add runs in the loop's update clause, after each element is read into data.
        for ( Iterator iterator = items.iterator(); iterator.hasNext(); owner.ʻˏ.ʼˎ.add( new u2bcu5d9( owner.ʻˏ.ـᵢ, data, null) ) )
        {
            data = (u2cfu1d35) iterator.next();
        }

        if ( owner.ʻˏ.ⁱﾞ != null )
        {
            owner.ʻˏ.ⁱﾞ.ˈˈ();
        }
    }
}
