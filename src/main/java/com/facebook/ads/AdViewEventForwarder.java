/*
 * Passes session callbacks on to the parent's ʼˎ listener, with the parent as argument, and skips
 * them when no listener is set. The view callback puts the given view inside the parent as its
 * only child.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.u2bbu2cf.u2bbu2cf.u2c6u2c6;
import com.facebook.ads.u2c8u2c8.u2c8u2c8;

class AdViewEventForwarder implements u2c8u2c8
{

    final u1d4euff9e owner;

    AdViewEventForwarder( u1d4euff9e parent )
    {
        owner = parent;
    }

    public void ـᵢ( u2c6u2c6 session )
    {
    }

    public void ʻˏ( u2c6u2c6 session )
    {
        if ( owner.ʼˎ != null )
        {
            owner.ʼˎ.ʻˏ( owner );
        }
    }

    public void ˈˈ( u2c6u2c6 session )
    {
        // The parent's ˆᐧ flag is set even when no listener is registered.
        owner.ˆᐧ = true;
        if ( owner.ʼˎ != null )
        {
            owner.ʼˎ.ˈˈ( owner );
        }
    }

    public void ﹳᵔ( u2c6u2c6 session )
    {
        if ( owner.ʼˎ != null )
        {
            owner.ʼˎ.ـᵢ( owner );
        }
    }

    public void ˈˈ( u2c6u2c6 session, View view )
    {
        if ( view == null )
        {
            throw new IllegalStateException( "Cannot present null view" );
        } else
        {
            owner.ᐧʾ = view;
            // Existing children are removed first, so the new view ends up as the only child.
            owner.removeAllViews();
            // -1 is MATCH_PARENT for both width and height, so the view fills the parent.
            owner.ᐧʾ.setLayoutParams( new android.widget.RelativeLayout.LayoutParams( -1, -1 ) );
            owner.addView( owner.ᐧʾ );
            return;
        }
    }

    public void ˈˈ( u2c6u2c6 session, ufe76u5d9 error )
    {
        if ( owner.ʼˎ != null )
        {
            owner.ʼˎ.ˈˈ( owner, error );
        }
    }
}
