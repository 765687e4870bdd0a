/*
 * Lays out the particle billboards itself while the default particle shader is active. Each
 * billboard becomes a flat, scaled quad centred on its position, or it collapses to one point when
 * hidden. The four corners are written into points() at the billboard's vertex indices, and all
 * four share the billboard's one normal. With any other shader, layout is left to
 * ParticleGroupBase. setCustomShader tracks which shader is in use, and the constructor sets the
 * default through that same path.
 */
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
        // The check is by reference, so only the very instance returned by getDefaultShader counts
        // as the default.
        if(customshader == ParticleShaders.getDefaultShader()){
            defaultShaderActive = true;
        }else{
            defaultShaderActive = false;
        }
    }
    
    @Override
    protected void layoutPoints(Billboard billboard)
    {
        if(defaultShaderActive){
            // A hidden billboard puts all four corners on zero, leaving a quad with no area.
            if (!billboard.isVisible()) {
                billboard.bottomRight.x = 0.0F;
                billboard.bottomLeft.x = 0.0F;
                billboard.topRight.x = 0.0F;
                billboard.topLeft.x = 0.0F;
                billboard.bottomRight.y = 0.0F;
                billboard.bottomLeft.y = 0.0F;
                billboard.topRight.y = 0.0F;
                billboard.topLeft.y = 0.0F;
                billboard.bottomRight.z = 0.0F;
                billboard.bottomLeft.z = 0.0F;
                billboard.topRight.z = 0.0F;
                billboard.topLeft.z = 0.0F;
            } else {
                // For width 10 and height 4 the corners fall at x = ±5 and y = ±2, all at z = 0.
                float halfWidth = billboard.getWidth()/2;
                float halfHeight = billboard.getHeight()/2;
                billboard.bottomRight.x = halfWidth;
                billboard.bottomRight.y = -halfHeight;
                billboard.bottomRight.z = 0.0F;
                billboard.bottomLeft.x = -halfWidth;
                billboard.bottomLeft.y = -halfHeight;
                billboard.bottomLeft.z = 0.0F;
                billboard.topRight.x = halfWidth;
                billboard.topRight.y = halfHeight;
                billboard.topRight.z = 0.0F;
                billboard.topLeft.x = -halfWidth;
                billboard.topLeft.y = halfHeight;
                billboard.topLeft.z = 0.0F;
                // Scaling is applied only when the x or y scale is not 1; the z scale is never
                // used, because the corners stay at z = 0.
                if(billboard.getScaleX()!=1.0F|| billboard.getScaleY()!=1.0F){
                    billboard.bottomRight.x *=billboard.scale.x;
                    billboard.bottomLeft.x *=billboard.scale.x;
                    billboard.topRight.x *=billboard.scale.x;
                    billboard.topLeft.x *=billboard.scale.x;
                    
                    
                    billboard.bottomRight.y *=billboard.scale.y;
                    billboard.bottomLeft.y *=billboard.scale.y;
                    billboard.topRight.y *=billboard.scale.y;
                    billboard.topLeft.y *=billboard.scale.y;
                }
            }
            // Vertex slots 0 to 3 take the bottom-right, bottom-left, top-right and top-left
            // corners, in that order.
            points().add(billboard.vertexIndex0, billboard.bottomRight);
            points().add(billboard.vertexIndex1, billboard.bottomLeft);
            points().add(billboard.vertexIndex2, billboard.topRight);
            points().add(billboard.vertexIndex3, billboard.topLeft);
            billboard.updatePoints();
        }else{
            super.layoutPoints(billboard);
        }
    }
    
    
    @Override
    protected void layoutNormals(Billboard billboard)
    {
        if(defaultShaderActive){
            normals().add(billboard.vertexIndex0, billboard.normal);
            normals().add(billboard.vertexIndex1, billboard.normal);
            normals().add(billboard.vertexIndex2, billboard.normal);
            normals().add(billboard.vertexIndex3, billboard.normal);
            billboard.updateNormals();
        }else{
            super.layoutNormals(billboard);
        }
    }

}
