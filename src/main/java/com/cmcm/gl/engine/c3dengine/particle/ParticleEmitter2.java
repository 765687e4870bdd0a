/*
 * Runs a fixed pool of Particle objects that start dead and are revived by emit, which colors them
 * from the palette in turn and spawns them at a point. Each onDrawStart updates the live particles
 * and keeps invalidating while any of them reports activity. Once none do, the emitter is marked
 * finished and draw stops rendering until the next emit clears the flag.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import android.os.SystemClock;

public class ParticleEmitter2 extends ParticleEmitterBase {

	private int emitIndex = 0;
	private float particleSize = 100;
	private boolean finished = false;
	private final int maxPerFrame;
	
	public ParticleEmitter2(int maxPerFrame, float particleSize) {
		// The pool size is maxPerFrame*60*3, so 10 per frame gives 1800 particles, each with a
		// 3000 ms lifetime.
		this(maxPerFrame*60*3, particleSize, maxPerFrame, 3000);
	}
	
	public ParticleEmitter2(int particleCount, float particleSize, int maxPerFrame, int lifetime) {
		super(particleCount, true);
		// The cap bounds how many particles one call to emit(x, y, z) can revive.
		this.maxPerFrame = maxPerFrame > 2000 ? 2000 : maxPerFrame;
		
		setDuration(lifetime);
		this.particleSize = particleSize;
	
		this.initParticles();
	}

	private void initParticles() {
		finished = false;
		int len = this.palette.length;
		
		if (this.particles.size() == 0) {
			for(int i=0;i<this.getCount();i++) {
				Particle p = new Particle(this, i, this.particleSize);
				p.setAlive(false);
				p.setColor(palette[i%len]);
				particles.add(p);
			}	
		}
	}
	
	private void onFinished() {
	}

	@Override
	public void draw() {
		if (!finished) {
			super.draw();
		}
	}
	
	@Override
	public void onDrawStart() {
		super.onDrawStart();
		
		if (!finished) {
			long time = SystemClock.uptimeMillis();
			boolean active = false;
			Particle p = null;
			boolean newValue = false;
			for (int i=0;i<particles.size();i++) {
				p = (Particle)particles.get(i);
				if (p.isAlive()) {
					newValue = p.update(time);
					active = (active || newValue);
				}
			}	
			if (active) {
				this.invalidate();
			} else {
				finished = true;
				onFinished();
			}
		}
	}

	public void emit(float x, float y, float z) {
		emit(x, y, z, maxPerFrame);
	}
	
	public void emit(float x, float y, float z, int amount) {
		Particle p = null;
		
		int len = particles.size();
		int colorLen = palette.length;
		int counter = 0;
		
		// The loop stops after amount revivals or at the end of the pool, so fewer particles spawn
		// when too few are dead.
		for (int i=0;i<len&&counter<amount;i++) {
			p = (Particle)particles.get(i);
			if (!p.isAlive()) {
				counter ++;
				// spawn the particle
				p.setAlive(true);
				p.setColor(palette[emitIndex%colorLen]);
				emitIndex ++;
				p.spawn(x, y, z);
			}
		}
		
		finished = false;
		invalidate();
	}	

}
