/*
 * Draws bursts of SpriteParticle children that receive this layer's offsets, palette and optional
 * texture. spawn reuses an inactive sprite when one exists, or creates and attaches a new one,
 * then resets it and places it at x, y. The offset setters mutate the layer's Offset objects,
 * which spawn passes to each sprite it creates.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.texture.BitmapTexture2;

import java.util.ArrayList;

public class ParticleLayer extends SceneNode {

	private final int spriteCount;
	private final float spriteScale;
	private ArrayList sprites = new ArrayList();
	Offset startOffset = new Offset();
	Offset endOffset = new Offset();
	Offset randomOffset = new Offset();
	protected int[] palette = new int[] {0xffffffff};
	
	public ParticleLayer(int spriteCount, float spriteScale) {
		this.spriteCount = spriteCount;
		this.spriteScale = spriteScale;
	}
	
	private Bitmap createSpriteBitmap() {
		// This draws a white disc filling a 32x32 bitmap, with radius 16 centered at 16,16.
		Bitmap bitmap = Bitmap.createBitmap(32,32, Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(bitmap);
	
	        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setColor(0xffffffff);
	
	        canvas.drawCircle(16, 16, 16, paint);
	        return bitmap;
	}
	
	public void setEndOffset(float x, float y, boolean relative) {
		endOffset.x = x;
		endOffset.y = y;
		endOffset.relative = relative;
	}
	
	public void createTexture() {
		texture(new BitmapTexture2(createSpriteBitmap()));
	}
	
	public void spawn(float x, float y) {
		SpriteParticle sp = null;
		SpriteParticle p;
		
		int len = sprites.size();
		// The loop does not break, so the last inactive sprite in the list is the one reused.
		for (int i=0;i<len;i++) {
			p = (SpriteParticle)sprites.get(i);
			if (!p.isActive()) {
				sp = p;
			}
		}
		
		if (sp == null) {
			sp = new SpriteParticle(this.spriteCount, this.spriteScale);
			// The texture is set only when a sprite is created, so createTexture must run before
			// the first spawn for that sprite to get it.
			if (this.texture() != null) {
			    sp.texture(this.texture());
			}
			sp.setEndOffset(this.endOffset);
			sp.setStartOffset(this.startOffset);
			sp.setRandomOffset(this.randomOffset);
			sp.setPalette(this.palette);
			sprites.add(sp);
			addChild(sp);
		}
		
		sp.reset();
		sp.position().x = x;
		sp.position().y = y;
	}

	public void setStartOffset(float x, float y, boolean relative) {
		startOffset.x = x;
		startOffset.y = y;
		startOffset.relative = relative;
	}
	
	public void setPaletteFromId(int id) {
		Bitmap bitmap = BitmapDecoder.decodeResource(GLEngineBase.getAppContext(), id);
		// readPalette returns null for a missing or recycled bitmap, and that null becomes the
		// palette.
		this.setPalette(readPalette(bitmap));
	}
	
	public void setPalette(int[] colors) {
		this.palette = colors;
	}
	
	/**
	 * Samples a 4x4 grid of colors from the bitmap.
	 * @param bitmap
	 * @return the colors, or null if the bitmap is missing or recycled
	 */
	protected int[] readPalette(Bitmap bitmap) {
		int[] colors = null;
		
		if (bitmap != null && !bitmap.isRecycled()) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			
			// The grid step is a sixth of each side, so samples fall between 1/6 and 4/6; a 60x60
			// bitmap is read at 10, 20, 30 and 40 on each axis.
			int xPart = width/6;
			int yPart = height/6;
			
			colors = new int[16];
			
			int x = 0, y = 0;
			int index = 0;
			
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					x = (i + 1) * xPart;
					y = (j + 1) * yPart;
					// Index order runs through y first for each x.
					colors[index++] = bitmap.getPixel(x, y);
				}
			}
		}		
		return colors;
	}
	
	public void setRandomOffset(float x, float y, boolean relative) {
		randomOffset.x = x;
		randomOffset.y = y;
		randomOffset.relative = relative;
	}
	
}
