/*
 * Pairs a bitmap with four texture coordinates that mark out a rectangle within it. The
 * constructor creates the four TexCoord objects and setCoords fills them in place.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.geometry.TexCoord;

import java.util.ArrayList;

public class TextureRegion
{
    public Bitmap bitmap;
    public ArrayList<TexCoord> texCoords;
    public String path;
    public String name;
    
    public TextureRegion()
    {
        this.texCoords = new ArrayList<TexCoord>();
        for (int i = 0; i < 4; i++) {
            TexCoord texCoord = new TexCoord();
            this.texCoords.add(texCoord);
        }
    }
    
    /**
     * Divides the pixel offsets i and j, and those offsets plus width and height, by regionWidth
     * and regionHeight. For example, i=32, j=0 and a 32×16 size in a 128×64 area give u from 0.25
     * to 0.5 and v from 0 to 0.25.
     */
    public void setCoords(int width, int height, int i, int j, int regionWidth, int regionHeight) {
        float uStart = (float) i / regionWidth;
        float uEnd = (float) (i + width) / regionWidth;
        float vStart = (float) j / regionHeight;
        float vEnd = (float) (j + height) / regionHeight;
        // Corners are stored in the order right-bottom, left-bottom, right-top, left-top, taking
        // the larger v as the bottom.
        this.texCoords.get(0).set(uEnd, vEnd);
        this.texCoords.get(1).set(uStart, vEnd);
        this.texCoords.get(2).set(uEnd, vStart);
        this.texCoords.get(3).set(uStart, vStart);
    }
}
