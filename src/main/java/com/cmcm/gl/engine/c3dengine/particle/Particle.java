/*
 * Simulates one particle that drives one billboard taken from its emitter by index. Position,
 * velocity, age and lifetime live here and are copied onto the billboard, which is refreshed after
 * each move. There are two ways to advance it, each counting one tick per call. update applies
 * drag, gravity and fade-out, and returns whether the particle is still alive. step moves at
 * constant velocity and calls kill once its life is over. setAlive keeps the alive flag and the
 * billboard's active flag in step, and on revival resets the age and takes the lifetime from the
 * emitter's duration.
 */
package com.cmcm.gl.engine.c3dengine.particle;

public class Particle
{
    
    protected boolean alive = true;
    protected float age = 0.0F;
    protected float lifeTime = 0.0F;
    protected float x = 0.0F;
    protected float y = 0.0F;
    protected float z = 0.0F;
    protected float vx = 0.0F;
    protected float vy = 0.0F;
    protected float vz = 0.0F;
    /**
     * Fraction of the lifetime after which alpha starts to fall; at 0.8 the last 20% of ticks fade
     * out.
     */
    protected float fadeStart = 0.8F;
    protected final ParticleEmitterBase emitter;
    protected Billboard billboard;
    
    /**
     * Makes a square billboard of side f with a random rotation and takes its velocity from the
     * emitter; the billboard's active flag is not touched here.
     */
    public Particle(ParticleEmitterBase particleemitter, int i, float f) {
        this.emitter = particleemitter;
        this.billboard = this.emitter.getBillboard(i);
        // One random value in [0, 1) is used for all three rotation axes.
        float f1 = (float)Math.random();
        this.billboard.setRotationX(f1);
        this.billboard.setRotationY(f1);
        this.billboard.setRotationZ(f1);
        this.billboard.setWidth(f);
        this.billboard.setHeight(f);
        this.initVelocity();
    }
    
    /**
     * Sets width and height separately and activates the billboard, but leaves the velocity at
     * zero.
     */
    public Particle(ParticleEmitterBase particleemitter, int i, float f, float f1) {
        this.emitter = particleemitter;
        this.billboard = this.emitter.getBillboard(i);
        this.billboard.setActive(true);
        this.billboard.setWidth(f);
        this.billboard.setHeight(f1);
    }
    
    private void initVelocity() {
        this.vx = this.emitter.velocityX.getValue();
        this.vy = this.emitter.velocityY.getValue();
        this.vz = this.emitter.velocityZ.getValue();
    }
    
    /**
     * Moves the particle to the origin, draws a new velocity and restores full alpha; age and
     * alive stay as they are.
     */
    public void reset(){
        spawn(0.0F,0.0F,0.0F);
    }
    
    public void setRotation(float x,float y,float z){
        this.billboard.setRotationX(x);
        this.billboard.setRotationY(y);
        this.billboard.setRotationZ(z);
        
        billboard.update();
    }
    
    public float getRotationZ(){
        return billboard.getRotationZ();
    }
    
    public void setVelocity(float x, float y, float z) {
        this.vx = x;
        this.vy = y;
        this.vz = z;
    }
    
    
    /**
     * The lifetime is counted in ticks, because both update and step add 1 to age on each call.
     */
    public void setLifeTime(int paramInt)
    {
        this.lifeTime = paramInt;
    }
    
    public void kill()
    {
        setAlive(false);
        this.billboard.setActive(false);
    }
    
    public float getVelocityX() {
        return this.vx;
    }

    public float getVelocityY() {
        return this.vy;
    }

    /**
     * Moves the particle by one velocity step without aging it or applying drag.
     */
    public void updatePosition(){
        this.x += this.vx;
        this.y += this.vy;
        this.z += this.vz;
        this.billboard.setX(this.x);
        this.billboard.setY(this.y);
        this.billboard.setZ(this.z);
        
        this.billboard.update();

    }
    
    public void setScale(float sx,float sy,float sz){
        this.billboard.setScaleX(sx);
        this.billboard.setScaleY(sy);
        this.billboard.setScaleZ(sz);
        this.billboard.update();
    }
    
    public void setFadeStart(float f)
    {
        this.fadeStart = f;
    }
    
    /**
     * Only the position, velocity and alpha are reset here, so callers still need setAlive(true)
     * to restart the age.
     */
    public void spawn(float f, float f1, float f2) {
        this.x = f;
        this.y = f1;
        this.z = f2;
        initVelocity();
        this.billboard.setX(f);
        this.billboard.setY(f1);
        this.billboard.setZ(f2);
        this.billboard.setAlpha(255.0F);
    }

    public void setColor(int color) {
        this.billboard.setColor(color);
    }

    public void setFrame(int frame){
        this.billboard.setFrame(frame);
    }

    /**
     * Acts only when the state changes, so setting the same value again does not reset the age.
     */
    public void setAlive(boolean flag) {
        if (flag != this.alive) {
            this.billboard.setActive(flag);
            this.alive = flag;
            if (this.alive) {
                this.age = 0.0F;
                // The age is zero here, so for example a duration of 800 gives a lifeTime of 50
                // ticks.
                this.lifeTime = (this.age + this.emitter.duration / 16.0F);
            }
        }
    }
    
    public boolean isAlive()
    {
        return this.alive;
    }
    
    public boolean update(long paramLong)
    {
        boolean flag = false;
        this.vx *= 0.98F;
        this.x += this.vx;
        // Gravity is taken off before drag, so with vy = 1 one tick gives (1 - 0.05) * 0.98 =
        // 0.931.
        this.vy -= 0.05F;
        this.vy *= 0.98F;
        this.y += this.vy;
        this.vz *= 0.98F;
        this.z += this.vz;
        this.billboard.setX(this.x);
        this.billboard.setY(this.y);
        this.billboard.setZ(this.z);
        updateBillboard();
        this.age += 1.0F;
        // With lifeTime 50 and fadeStart 0.8, age 45 gives f = (0.9 - 0.8) / 0.2 = 0.5, so alpha
        // is 127.5. Below age 40, f is negative and alpha is left unchanged.
        float f = (this.age / this.lifeTime - this.fadeStart) / (1.0F - this.fadeStart);
        if (f > 0.0F)
            this.billboard.setAlpha((1.0F - f) * 255.0F);
        // Age is raised before this check, so with lifeTime 50, calls 1 to 50 return true and call
        // 51 kills the particle and returns false.
        if (this.age > this.lifeTime) {
            setAlive(false);
        }else{
            flag = true;
        }
        
        return flag;
    }
    

    public float getWidth() {
        return this.billboard.getWidth();
    }

    public float getHeight() {
        return this.billboard.getHeight();
    }
    
    protected void updateBillboard()
    {
        this.billboard.update();
    }
    
    public void setPosition(float x,float y,float z){
        this.x = x;
        this.y = y;
        this.z = z;
        this.billboard.setX(x);
        this.billboard.setY(y);
        this.billboard.setZ(z);
        this.billboard.update();
    }
    
    public float getX(){
        return this.x;
    }
    
    public float getY(){
        return this.y;
    }
    
    public float getVelocityZ(){
        return vz;
    }
    
    public float getZ(){
        return this.z;
    }

    /**
     * Unlike update, this applies no drag, gravity or fade, and uses kill so the billboard is
     * deactivated as well.
     */
    public void step() {
        this.x += this.vx;
        this.y += this.vy;
        this.z += this.vz;
        this.billboard.setX(this.x);
        this.billboard.setY(this.y);
        this.billboard.setZ(this.z);
        this.billboard.update();
        this.age += 1.0F;
        if (this.age > this.lifeTime)
            kill();
    }

}
