/*
 * Subclass whose check returns true on every call, whatever the parent's state.
 */
package com.facebook.ads;

import com.facebook.ads.u2bbu2cf.u2bbu2cf.u2071uff9e;

class AlwaysTrueFlag extends u2071uff9e
{

    final u2bcu5d9 owner;

    AlwaysTrueFlag( u2bcu5d9 parent )
    {
        owner = parent;
    }

    public boolean ˈˈ()
    {
        return true;
    }
}
