package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.shader.custom.CustomShader;

public class ShapeNode extends ParticleGroupBase
{
    private String tag = "Particle3DEffect";
    private boolean defaultShaderActive = true;
    
    public ShapeNode(int i,boolean flag){
        super(i,flag);
        applyDefaultShader();
    }
    
    private void applyDefaultShader(){
        this.setCustomShader(ParticleShaders.getDefaultShader());
    }

    @Override
    public void setCustomShader(CustomShader customshader)
    {
        super.setCustomShader(customshader);
        // This is a reference comparison. Only the exact instance returned by getDefaultShader()
        // turns on the default layout.
        if(customshader == ParticleShaders.getDefaultShader()){
            defaultShaderActive = true;
        }else{
            defaultShaderActive = false;
        }
    }
    
    @Override
    protected void layoutPoints(Billboard billboard)
    {
        // The default shader gets a flat quad built here. Any other shader gets the parent's
        // layout.
        if(defaultShaderActive){
            // An invisible billboard gets all four corner offsets set to zero, which gives a quad
            // with no area.
            if (!billboard.isVisible()) {
                billboard.vertex0.x = 0.0F;
                billboard.vertex1.x = 0.0F;
                billboard.vertex2.x = 0.0F;
                billboard.vertex3.x = 0.0F;
                billboard.vertex0.y = 0.0F;
                billboard.vertex1.y = 0.0F;
                billboard.vertex2.y = 0.0F;
                billboard.vertex3.y = 0.0F;
                billboard.vertex0.z = 0.0F;
                billboard.vertex1.z = 0.0F;
                billboard.vertex2.z = 0.0F;
                billboard.vertex3.z = 0.0F;
            } else {
                // Corners are ordered 0 = right-bottom, 1 = left-bottom, 2 = right-top, 3 =
                // left-top. For example, width 10 and height 4 give offsets of ±5 and ±2.
                float halfWidth = billboard.getWidth()/2;
                float halfHeight = billboard.getHeight()/2;
                billboard.vertex0.x = halfWidth;
                billboard.vertex0.y = -halfHeight;
                billboard.vertex0.z = 0.0F;
                billboard.vertex1.x = -halfWidth;
                billboard.vertex1.y = -halfHeight;
                billboard.vertex1.z = 0.0F;
                billboard.vertex2.x = halfWidth;
                billboard.vertex2.y = halfHeight;
                billboard.vertex2.z = 0.0F;
                billboard.vertex3.x = -halfWidth;
                billboard.vertex3.y = halfHeight;
                billboard.vertex3.z = 0.0F;
                // Only x and y scale are applied, and z scale is ignored. The multiply is skipped
                // when both are 1.
                if(billboard.getScaleX()!=1.0F|| billboard.getScaleY()!=1.0F){
                    billboard.vertex0.x *=billboard.scale.x;
                    billboard.vertex1.x *=billboard.scale.x;
                    billboard.vertex2.x *=billboard.scale.x;
                    billboard.vertex3.x *=billboard.scale.x;
                    
                    
                    billboard.vertex0.y *=billboard.scale.y;
                    billboard.vertex1.y *=billboard.scale.y;
                    billboard.vertex2.y *=billboard.scale.y;
                    billboard.vertex3.y *=billboard.scale.y;
                }
            }
            points().add(billboard.pos0, billboard.vertex0);
            points().add(billboard.pos1, billboard.vertex1);
            points().add(billboard.pos2, billboard.vertex2);
            points().add(billboard.pos3, billboard.vertex3);
            billboard.updatePoints();
        }else{
            super.layoutPoints(billboard);
        }
    }
    
    
    @Override
    protected void layoutNormals(Billboard billboard)
    {
        if(defaultShaderActive){
            // All four corners share the billboard's single normal.
            normals().add(billboard.pos0, billboard.normal);
            normals().add(billboard.pos1, billboard.normal);
            normals().add(billboard.pos2, billboard.normal);
            normals().add(billboard.pos3, billboard.normal);
            billboard.updateNormals();
        }else{
            super.layoutNormals(billboard);
        }
    }

}
