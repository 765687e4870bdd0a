/*
 * Water-wipe rectangle owned by a WipeWaterWidget. At the start of every draw, if the owner's
 * width and height are both -1, it sizes itself to the full screen.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.widget.WipeWaterRectangle;

class WipeRectangle extends WipeWaterRectangle {
	
	final WipeWaterWidget owner;
	
	WipeRectangle(WipeWaterWidget owner){
		this.owner = owner;
	}
	
	@Override
	public void onDrawStart(){
		super.onDrawStart();
		if (owner.width == -1 && owner.height == -1) {
        	setSize(
                    DensityUtil.screenWidth, DensityUtil.screenHeight);
        }
	}
}
