package com.cmcm.gl.engine.c3dengine.effects.cloth.point;

/**
 * One cloth point: where it is, where it was a step ago, and on which axes it may move.
 */
public class ClothPoint {
    public float x;
    public float y;
    public float z;
    float oldX;
    float oldY;
    float oldZ;
    public boolean movableX = true;
    public boolean movableY = true;
    public boolean movableZ = true;

    public ClothPoint(float x, float y, float z) {
        this.x = oldX = x;
        this.y = oldY = y;
        this.z = oldZ = z;
    }

    /** Verlet step: keeps friction times the last move and adds the force, per movable axis. */
    public void step(float friction, float fx, float fy, float fz) {
        float nx = x + (x - oldX) * friction + fx;
        float ny = y + (y - oldY) * friction + fy;
        float nz = z + (z - oldZ) * friction + fz;
        oldX = x;
        oldY = y;
        oldZ = z;
        if (movableX) {
            x = nx;
        }
        if (movableY) {
            y = ny;
        }
        if (movableZ) {
            z = nz;
        }
    }

    /** Moves by a share of the offset on the movable axes. */
    public void move(float dx, float dy, float dz) {
        if (movableX) {
            x += dx;
        }
        if (movableY) {
            y += dy;
        }
        if (movableZ) {
            z += dz;
        }
    }
}
