/*
 * Keeps a recorded Picture with its bounds and an optional clip rectangle, which stays null until
 * setClipBounds is called. getDrawable creates one PictureDrawable on first use and returns that
 * same instance afterwards.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.svg;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class PictureHolder
{
    private final RectF bounds;
    private RectF clipBounds = null;
    private final Picture picture;
    private PictureDrawable drawable = null;

    PictureHolder(Picture picture, RectF bounds){
        this.picture = picture;
        this.bounds = bounds;
    }

    public Picture getPicture(){
        return this.picture;
    }

    public PictureDrawable getDrawable(){
        if (this.drawable == null){
            this.drawable = new PictureDrawable(this.picture);
        }
        return this.drawable;
    }

    /**
     * Package-private, so only classes in this package can set the clip.
     */
    void setClipBounds(RectF clipBounds){
        this.clipBounds = clipBounds;
    }

    public RectF getBounds(){
        return this.bounds;
    }

    public RectF getClipBounds(){
        return this.clipBounds;
    }
}
