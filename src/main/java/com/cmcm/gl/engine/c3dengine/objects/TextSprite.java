/*
 * Shows a text string as a texture on a child Shape2 plane whose bitmap source draws text with
 * textPaint. Style setters change the paint and call registerTexture. After the texture is
 * prepared, the source resizes the plane and calls layoutText. layoutText places the plane
 * according to the alignment and padding, and sets this node's min and max bounds, which width()
 * reads.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.graphics.Typeface;

import com.cmcm.gl.engine.c3dengine.text.TextPaint;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.texture.BitmapTexture2;

public class TextSprite extends SceneNode
{
	public static final int ALIGN_CENTER = 0;
	public static final int ALIGN_RIGHT  = 1;
	public static final int ALIGN_LEFT = 2;

	/**
	 * The vertical constants reuse values 1 and 2 of the horizontal ones, and ALIGN_CENTER serves
	 * both axes.
	 */
	public final static int ALIGN_BOTTOM = 1;
	public final static int ALIGN_TOP = 2;
	
	String text = "";
	private int horizontalAlign = ALIGN_CENTER;
	private int verticalAlign = ALIGN_CENTER;
	BitmapTexture2 texture;
	Shape2    plane;
	private float paddingLeft = 0.0F;
	private float paddingRight = 0.0F;
	private float paddingBottom = 0.0F;
	private float paddingTop = 0.0F;
	protected TextPaint textPaint = new TextPaint();
	
	public TextSprite()
	{
		initPlane();
	}
	
	public TextSprite(Typeface typeface)
	{
		textPaint.setTypeface(typeface);
		initPlane();
	}
	
	/**
	 * Moves only the plane, leaving the bounds as they were until the next layoutText. Example:
	 * ALIGN_RIGHT with plane width 100 and paddingLeft 4 puts the centre at 54, so the plane spans
	 * 4 to 104. Unknown values leave the position unchanged.
	 */
	private void applyAlignment() 
	{
		switch(horizontalAlign) {
		case ALIGN_CENTER:
			plane.position().x = 0.0f;
			break;
		case ALIGN_RIGHT :
			plane.position().x = plane.width() / 2 + paddingLeft;
			break;
		case ALIGN_LEFT:
			plane.position().x = - plane.width() / 2 - paddingRight;		
		}
		switch(verticalAlign) {
		case ALIGN_CENTER:
			plane.position().y = 0.0f;
			break;
		case ALIGN_TOP:
			plane.position().y = plane.height() / 2 + paddingTop;
			break;
		case ALIGN_BOTTOM:
			plane.position().y = - plane.height() / 2 - paddingBottom;		
		}
	}
	
	public float width()
	{
		return maxX() - minX();
	}
	
	private void refreshTexture()
	{
		texture.registerTexture();
	}
	
	public void initPlane()
	{
		plane = createPlane();
		TextBitmapSource bs = new TextBitmapSource(this);
		texture = new BitmapTexture2(bs);
        plane.texture(texture);        
        addChild(plane);	
	}
	
	public void setTextSize(float size)
	{
		textPaint.setTextSize(size);
		refreshTexture();
	}
	
	public void setHorizontalAlign(int align)
	{
		horizontalAlign = align;
		applyAlignment();
	}
	
	public void setBold(boolean value)
	{
		textPaint.setBold(value);
		refreshTexture();
	}
	
	public void setOutlineWidth(int width)
	{
		textPaint.setOutlineWidth(width);
		refreshTexture();
	}
	
	
	/**
	 * Overridable factory. The default plane is 0 by 0 with one cell, so it has four vertices
	 * until the texture callback sizes it.
	 */
	public Shape2 createPlane()
	{
		return new Shape2(0, 0);
	}
	
	public void setPadding(float left,float top,float right,float bottom)
	{
		paddingLeft = left;
		paddingRight = right;
		paddingBottom = bottom;
		paddingTop = top;
		// Padding only affects placement and bounds, so no texture refresh is needed.
		layoutText();
	}
	
	public void setVerticalAlign(int align) {
		verticalAlign = align;
		applyAlignment();
	}

	public void setTypeface(Typeface typeface)
	{
		textPaint.setTypeface(typeface);
		refreshTexture();
	}
	
	public void setText(String text)
	{
		// A null argument is never equal here, so it is stored as "" and the texture is refreshed
		// even if the text was already empty.
		if (this.text.equals(text)) {
			return;
		}
		this.text = text == null ? "" : text;
		refreshTexture();
		invalidate();
		layoutText();
	}
	
	public void setAntiAlias(boolean flag) {
		// Unlike the other paint setters, this does not call refreshTexture, so the change shows
		// only when the bitmap is next created.
		textPaint.setAntiAlias(flag);	
	}
	
	public void layoutText()
	{
		// The paint is given the text first so that textWidth and textHeight below match it.
		textPaint.setText(text);
		switch(horizontalAlign)
		{
		case ALIGN_CENTER:
			plane.position().x = 0.0f;
			// Example: textWidth 100, paddingLeft 5, paddingRight 3 gives bounds from -55 to 53.
			minX(-textPaint.textWidth / 2 - paddingLeft);
			maxX(textPaint.textWidth / 2 + paddingRight);
			break;
		case ALIGN_RIGHT:
			plane.position().x = plane.width() / 2 + paddingLeft;
			minX(0.0f);
			maxX(textPaint.textWidth + paddingLeft + paddingRight);
			break;
		case ALIGN_LEFT:
			plane.position().x = - plane.width() / 2 - paddingRight;
			minX(-textPaint.textWidth - paddingLeft - paddingRight);
			maxX(0.0f);
		}
		switch(verticalAlign)
		{
		case ALIGN_CENTER:
			plane.position().y = 0f;
			minY(-textPaint.textHeight / 2 - paddingTop);
			maxY(textPaint.textHeight / 2 + paddingBottom);
			break;
		case ALIGN_BOTTOM:
			plane.position().y = - plane.height() / 2 - paddingBottom;
			// Bottom alignment puts the whole box below the origin, from -(textHeight+paddings) up
			// to 0.
			minY(-textPaint.textHeight - paddingBottom - paddingTop);
			maxY(0.0f);
			break;
		case ALIGN_TOP:
			plane.position().y = plane.height() / 2 + paddingTop;
			minY(0.0f);
			maxY(textPaint.textHeight + paddingTop + paddingBottom);
			break;
		}
	}


	public void setTextColor(int color)
	{
		// The colour goes through BitmapDecoder.createTypeface, and setTypeface then refreshes the
		// texture.
		setTypeface(BitmapDecoder.createTypeface(GLEngineBase.getAppContext(), color));
	}
	
	public String getText()
	{
		return text;
	}

	public void setLineSpacing(int lineSpacing) {
		textPaint.setLineSpacing(lineSpacing);
		refreshTexture();
	}
}
