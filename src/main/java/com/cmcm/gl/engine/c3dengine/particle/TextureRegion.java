package com.cmcm.gl.engine.c3dengine.particle;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.geometry.TexCoord;

import java.util.ArrayList;

/**
 * One rectangle of a texture atlas. It holds four texture coordinates, one per billboard corner.
 */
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
     * Turns a pixel rectangle at (i, j) into normalized coordinates. For example, i = 32 and width
     * = 32 in an atlas 128 wide give u from 0.25 to 0.5. Corners are ordered to match ShapeNode's
     * vertex0 to vertex3.
     */
    public void setCoords(int width, int height, int i, int j, int regionWidth, int regionHeight) {
        float f4 = (float) i / regionWidth;
        float f5 = (float) (i + width) / regionWidth;
        float f7 = (float) j / regionHeight;
        float f6 = (float) (j + height) / regionHeight;
        this.texCoords.get(0).set(f5, f6);
        this.texCoords.get(1).set(f4, f6);
        this.texCoords.get(2).set(f5, f7);
        this.texCoords.get(3).set(f4, f7);
    }
}
