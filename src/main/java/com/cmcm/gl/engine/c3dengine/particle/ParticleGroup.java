/*
 * Holds a list of ParticleEffect objects and a pool of hidden Billboards that reset fills,
 * acquireNode hands out and releaseNode takes back. addEffect links each effect to this group, and
 * reset unlinks them all. Movement and activation calls fan out to every effect. Effects update
 * each frame only after a registry has been set. draw switches to additive blending around the
 * base draw when the first effect asks for it.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

public class ParticleGroup extends ParticleGroupBase {

	private ArrayList effects = new ArrayList();
	private NameRegistry registry;
	/**
	 * The buffer is static, so every group shares it for the blend state saved around
	 * super.draw().
	 */
	private static int[] savedBlend = new int[4]; 
	private ArrayList pool = new ArrayList();
	
	public ParticleGroup(int particleCount) {
		this(particleCount, true);
	}
	
	public ParticleGroup(int particleCount, boolean lookAtCamera) {
		super(particleCount, lookAtCamera); 
		reset();
	}
	
	@Override
	public void draw() {
		
		if (!effects.isEmpty()) {
			// Only the first effect's additive flag decides the blend mode for the whole group.
			if (((ParticleEffect)effects.get(0)).additive) {
				GLES20.glGetIntegerv(GLES20.GL_BLEND_SRC_ALPHA, savedBlend, 0);
				GLES20.glGetIntegerv(GLES20.GL_BLEND_DST_ALPHA, savedBlend, 1);
				GLES20.glGetIntegerv(GLES20.GL_BLEND_SRC_RGB, savedBlend, 2);
				GLES20.glGetIntegerv(GLES20.GL_BLEND_DST_RGB, savedBlend, 3);
				GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
			}
		}		
		super.draw();
		if (!effects.isEmpty()) {
			if (((ParticleEffect)effects.get(0)).additive) {
				// Restores the RGB and alpha factors saved before super.draw().
				GLES20.glBlendFuncSeparate(savedBlend[2], savedBlend[3], savedBlend[0], savedBlend[1]);			
			}
		}		
	}
	
	@Override
	public void onDrawStart() {
		super.onDrawStart();
		
		// Until setRegistry is called, no effect is updated.
		if (this.registry != null) {
			int count = effects.size();
			for(int i=0;i<count;i++) {
				ParticleEffect ef = (ParticleEffect)effects.get(i);
				ef.update();
			}
			
		}
	}
	
	public void reset() {
		int count = effects.size();
		// Every effect is detached before the list is cleared, so none keeps a reference to this
		// group.
		for(int i=0;i<count;i++) {
			((ParticleEffect)effects.get(i)).setGroup(null);
		}
		
		effects.clear();
		pool.clear();

		Billboard particle;
		// The pool is rebuilt with one hidden billboard for each index below count, and billboards
		// handed out earlier are no longer tracked.
		for(int i=0;i<this.count;i++) {
		    particle = this.createBillboard(i);
		    particle.setVisible(false);
		    pool.add(particle);
		}
	}
	
	public TextureRegion lookupEntry(String name) {
		// This throws a NullPointerException if setRegistry was never called, and returns null for
		// an unknown name.
		TextureRegion entry = this.registry.getEntry(name);
		return entry;
	}
	
	/**
	 * This behaves like moveTo with immediate set to false.
	 */
	public void moveTo(float x, float y) {
		int count = effects.size();
		for(int i=0;i<count;i++) {
			((ParticleEffect)effects.get(i)).moveTo(x, y, false);
		}
	}
	
	public void moveTo(float x, float y, boolean immediate) {
        int count = effects.size();
        for(int i=0;i<count;i++) {
            ((ParticleEffect)effects.get(i)).moveTo(x, y, immediate);
        }
    }
	
	public void addEffect(ParticleEffect effect) {
		effects.add(effect);
		effect.setGroup(this);
	}

	public void setRegistry(NameRegistry registry) {
		this.registry = registry;
	}
	
	public void addEffects(List effectList) {
		for(int i=0;i<effectList.size();i++) {
			addEffect((ParticleEffect)effectList.get(i));
		}
	}
	
	public void setActive(boolean active) {
		int count = effects.size();
		for(int i=0;i<count;i++) {
			((ParticleEffect)effects.get(i)).setActive(active);
		}		
	}
	
	public void releaseNode(Billboard particle) {
	    pool.add(particle);
	}
	
	public Billboard acquireNode() {
	    if (pool.isEmpty()) {
	        return null;
	    } else {
	        // Nodes are taken from the front, so they come out in the order they were created or
	        // released; null means the pool is empty.
	        Billboard p = (Billboard)pool.remove(0);
	        return p;
	    }
	}
}
