/*
 * Renders count EmitterComponent particles as GL points through a shared custom shader, with one
 * vertex per particle. The constructor creates each component with its index and reserves a zero
 * vertex for it. On each draw, dirty components write their position into their vertex slot and
 * are marked clean. The point buffer is then re-uploaded to the VBO when it has changed and VBOs
 * are in use, and onParticlesUpdated runs as a hook before the base draw.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.render.RenderType;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;
import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.cmcm.gl.engine.texture.BitmapTexture2;

import java.util.ArrayList;

public class PointParticleSystem extends SceneNode {

    private int count;
    private ArrayList particles;
    private String name;
    /**
     * The shader field is static, so one shader instance serves every system.
     */
    private static CustomShader shader = new PointShader();
    
    public PointParticleSystem(int count) {
        super(count, 0, false, false, false, true);
        name = "PointParticle";
        this.count = count;
        this.particles = new ArrayList();
        this.renderType(RenderType.POINTS);
        this.setCustomShader(shader);
        
        for(int i=0;i<count;i++) {
            EmitterComponent particle = new EmitterComponent(this);
            particle.index = i;
            particles.add(particle);
            // Each particle owns the vertex at its own index, so slot i of points() matches
            // particles.get(i).
            points().add(0, 0, 0);
        }
    }
    
    final Bitmap createCircleBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(50,50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        
        // A disc of radius 24 is centered in a 50x50 bitmap, spanning pixels 1 to 49 and leaving a
        // one-pixel margin on each side.
        canvas.drawCircle(50/2.0F,50/2.0F, 48/2.0F, paint);
        return bitmap;
    }
    
    @Override
    public void draw() {
        updateParticles();
        super.draw();
    }
    
    @Override
    public boolean elementVisible() {
    	return true;
    }
    
    protected void updateParticles() {
        for (int i=0;i<count;i++) {
            EmitterComponent particle = (EmitterComponent)particles.get(i);
            // A particle whose position did not change keeps the last vertex value it wrote.
            if (particle.isDirty()) {
                addPoint(particle);
            }
        }
        if (((VertexBuffer)vertices().points()).isDirty()) {
            if (useVBO()) {
                updatePointsVBO();
            }
        }
        
        onParticlesUpdated();
    }
    
    public EmitterComponent getParticle(int index) {
        return (EmitterComponent)particles.get(index);
    }
    
    protected void addPoint(EmitterComponent particle) {
        // The current position is written, then the component is marked clean until it moves.
        points().add(particle.index, particle.position);
        particle.clean();
    }
    
    public void onParticlesUpdated() {
    }
    
    public void ensureTexture() {
        // The point texture is built only once, and a texture set earlier is kept.
        if (texture() == null) {
            PointTextureSource source = new PointTextureSource(this);
            texture(new BitmapTexture2(source));
        }
    }
    
    public int getCount() {
        return count;
    }
}
