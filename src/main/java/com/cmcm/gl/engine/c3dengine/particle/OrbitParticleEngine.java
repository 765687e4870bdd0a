package com.cmcm.gl.engine.c3dengine.particle;

/**
 * A fountain whose particles turn about the emitter: the node spins by the orbit speeds
 * (degrees a frame) about x, y and z.
 */
public class OrbitParticleEngine extends ParticleEngineImpl {
    private float orbitX;
    private float orbitY;
    private float orbitZ;

    protected OrbitParticleEngine(int maximum, int lifetime, float size) {
        super(maximum, lifetime, size);
    }

    public static OrbitParticleEngine create(int maximum, int lifetime, float size) {
        return new OrbitParticleEngine(maximum, lifetime, size);
    }

    public void setOrbitSpeedX(float speed) {
        orbitX = speed;
    }

    public void setOrbitSpeedY(float speed) {
        orbitY = speed;
    }

    public void setOrbitSpeedZ(float speed) {
        orbitZ = speed;
    }

    @Override
    public void onDrawStart() {
        rotation().set((rotation().x + orbitX) % 360, (rotation().y + orbitY) % 360, (rotation().z + orbitZ) % 360);
        super.onDrawStart();
    }
}
