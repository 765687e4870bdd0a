/*
 * Keeps an emitter's position and a dirty flag for its particle system. The flag starts set.
 * setPosition and markDirty raise it, and clean lowers it, so a caller can poll isDirty and call
 * clean after acting on a change.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.math.Vector3;

public class EmitterComponent
{
    protected int index;
    final PointParticleSystem system;
    private boolean dirty;
    protected Vector3 position;

    public EmitterComponent(PointParticleSystem pointparticlesystem)
    {
        this.system = pointparticlesystem;
        this.dirty = true;
        this.position = new Vector3();
    }
    
    public boolean isDirty()
    {
        return this.dirty;
    }
    
    public void clean()
    {
        this.dirty = false;
    }
    
    public void setPosition(float f, float f1, float f2)
    {
        this.position.set(f, f1, f2);
        markDirty();
    }
    
    public void markDirty()
    {
        this.dirty = true;
    }
}
