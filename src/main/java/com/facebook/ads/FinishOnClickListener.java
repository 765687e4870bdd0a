/*
 * Click listener that calls finish() on the given activity for a click on any view.
 */
package com.facebook.ads;

import android.view.View;

class FinishOnClickListener
    implements android.view.View.OnClickListener
{

    final AudienceNetworkActivity activity;

    FinishOnClickListener( AudienceNetworkActivity audiencenetworkactivity )
    {
        activity = audiencenetworkactivity;
    }

    public void onClick( View view )
    {
        activity.finish();
    }
}
