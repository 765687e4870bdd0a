package com.telbenex.base.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

/**
 * An image view that shows a picture fetched from a URL on the app's Volley queue.
 */
public class AppIconImageView extends ImageView {
    private ImageRequest mRequest;

    public AppIconImageView(Context context) {
        super(context);
    }

    public AppIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows defRes (if not 0) until the picture arrives, and keeps it on failure; cache says
     * whether Volley may answer from its cache.
     */
    public void loadImage(String url, int defRes, boolean cache) {
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (defRes != 0) {
            setImageResource(defRes);
        }
        mRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }
        }, 0, 0, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mRequest.setShouldCache(cache);
        VolleyInitializer.getRequestQueue().add(mRequest);
    }
}
