/*
 * Gathers the visible AssistState ops of a recording canvas's display list into one pooled
 * SpriteBatch textured from a static shared atlas, then submits that batch with a MatrixPrepareOp.
 * draw walks the list, giving each plain state one sprite slot and each MatrixState one slot per
 * six-vertex quad. addQuad turns one such quad into sprite size, position and atlas UVs.
 * MatrixPrepareOp checks the displayList field set in draw before binding the atlas, so draw has
 * to run before that preparer.
 */
package com.cmcm.gl.engine.draw.assist.shader;

import android.graphics.Canvas;

import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.draw.OpPreparer;
import com.cmcm.gl.engine.draw.op.CanvasOp;
import com.cmcm.gl.engine.draw.state.AssistState;
import com.cmcm.gl.engine.draw.state.MatrixState;
import com.cmcm.gl.engine.mesh.shape.QuadMesh;
import com.cmcm.gl.engine.texture3.TextTexture;
import com.cmcm.gl.engine.texture.BitmapSource;
import com.cmcm.gl.engine.texture2.TextureAtlas;
import com.cmcm.gl.engine.texture2.TextureRegion;
import com.cmcm.gl.view.GLES20RecordingCanvas;

public class MatrixCanvasRenderer {
    DisplayList displayList;
    private OpPreparer opPreparer;
    /**
     * Static, so every renderer and MatrixPrepareOp use one atlas; the first constructor call
     * creates it with the arguments 1024, 1024, 1, true.
     */
    static TextureAtlas sharedAtlas;


    public MatrixCanvasRenderer() {
        if(sharedAtlas == null) {
            sharedAtlas = new TextureAtlas(1024, 1024, 1, true);
        }

        opPreparer = new MatrixPrepareOp(this);
    }

    // each quad occupies 6 vertices of 5 floats (x, y, z, u, v)
    private void addQuad(Sprite sprite, int index, float[] vertices, TextureRegion region, float[] matrix) {

        // Offsets into vertices: v0, v1 and v2 are vertices 0, 1 and 2, and v3 is vertex 4 (v2 +
        // 10 floats skips vertex 3). For example, index 2 gives v0 = 60, v1 = 65, v2 = 70 and v3 =
        // 80.
        int vIndex = index * (6 * 5);
        int v0 = vIndex;
        int v1 = vIndex + 5;
        int v2 = v1 + 5;
        int v3 = v2 + 10;
        float width = vertices[v1] - vertices[v2];
        float height = vertices[v2 + 1] - vertices[vIndex + 1];
        // Region size in atlas UV space; each vertex's u, v at offsets 3 and 4 are scaled by it
        // and offset from the region's top-left. For example, top-left u 0.25, width 0.25 and
        // vertex u 0.5 give 0.375.
        float textureWidth = region.uvBottomRight.x - region.uvBottomLeft.x;
        float textureHeight = region.uvBottomRight.y - region.uvTopRight.y;
        sprite.reset();
        sprite.setWidth(width);
        sprite.setHeight(height);
        sprite.setUvBottomRight(region.uvTopLeft.x + vertices[v3 + 3] * textureWidth, region.uvTopLeft.y + vertices[v3 + 4] * textureHeight);
        sprite.setUvBottomLeft(region.uvTopLeft.x + vertices[v0 + 3] * textureWidth, region.uvTopLeft.y + vertices[v0 + 4] * textureHeight);
        sprite.setUvTopRight(region.uvTopLeft.x + vertices[v1 + 3] * textureWidth, region.uvTopLeft.y + vertices[v1 + 4] * textureHeight);
        sprite.setUvTopLeft(region.uvTopLeft.x + vertices[v2 + 3] * textureWidth, region.uvTopLeft.y +vertices[v2 + 4] * textureHeight);
        // The quad is anchored at vertex 2's x, y with z 0, then placed by the given matrix.
        sprite.setPosition(vertices[v2], vertices[v2+1], 0);
        sprite.setMatrix(matrix);
    }

    public void draw(Canvas canvas) {
        // Any other Canvas type is ignored and nothing is submitted.
        if (canvas instanceof GLES20RecordingCanvas) {
            GLES20RecordingCanvas glesCanvas = (GLES20RecordingCanvas) canvas;
            // get display list
            displayList = glesCanvas.getDisplayList();
            // now we prepare
            displayList.prepare();
            // obtain a pooled sprite batch
            SpriteBatch opTarget = DrawOpPool.obtain();



            DisplayList list = displayList;
            // index is the running sprite slot across all ops in the list, so slots follow
            // display-list order.
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                CanvasOp canvasOp = (CanvasOp) list.get(i);

                if (canvasOp.data instanceof AssistState) {
                    AssistState state = (AssistState) canvasOp.data;
                    if (state.visible) {

                        if(state instanceof MatrixState) {
                            MatrixState matrixState = (MatrixState)state;
                            // Converts vertex count to quad count at six vertices per quad, so 18
                            // vertices give 3 quads.
                            int count = matrixState.count / 6;
                            if(state.source instanceof BitmapSource) {
                                BitmapSource source = (BitmapSource) state.source;
                                TextureRegion region = sharedAtlas.getRegion(source);
                                // If the bitmap has no atlas region, the loop does not run and no
                                // slots are used.
                                for(int t = 0; region != null && t < count; t++) {
                                    Sprite sprite = (Sprite) opTarget.getBillboard(index);
                                    // Alpha is scaled by 255, so 0.5 becomes 127.5.
                                    sprite.setAlpha(state.alpha * 255);
                                    addQuad(sprite, t, matrixState.vertices, region, matrixState.baseMatrix);
                                    index++;
                                }
                            }
                        } else {
                            int updateIndex = index;
                            // just one sprite
                            Sprite sprite = (Sprite) opTarget.getBillboard(updateIndex);
                            float insetLeft = 0;
                            float insetRight = 0;
                            float insetTop = 0;
                            float insetBottom = 0;
                            if (state.hasInset) {
                                insetLeft = state.dest.left - state.src.left;
                                insetTop = state.src.top - state.dest.top;
                                insetRight = state.dest.right - state.src.right;
                                insetBottom = state.src.bottom - state.dest.bottom;
                            }

                            if (state.source instanceof BitmapSource) {

                                BitmapSource source = (BitmapSource) state.source;
                                TextureRegion region = sharedAtlas.getRegion(source);
                                // Without a region the sprite is left untouched, yet index still
                                // advances below, so each plain state keeps taking one slot.
                                if (region != null) {
                                    // use region
                                    QuadMesh mesh = (QuadMesh) state.mesh;
                                    sprite.reset();
                                    sprite.setWidth(mesh.getWidth());
                                    sprite.setHeight(mesh.getHeight());
                                    // texture region
                                    sprite.setUvBottomRight(region.uvBottomRight.x, region.uvBottomRight.y);
                                    sprite.setUvBottomLeft(region.uvBottomLeft.x, region.uvBottomLeft.y);
                                    sprite.setUvTopRight(region.uvTopRight.x, region.uvTopRight.y);
                                    sprite.setUvTopLeft(region.uvTopLeft.x, region.uvTopLeft.y);
                                    // Set to the origin; placement comes entirely from the
                                    // baseMatrix set below.
                                    sprite.setPosition(0f, 0f, 0);
                                    if(source instanceof TextTexture) {
                                        TextTexture textTexture = (TextTexture) source;
                                        // Text color is applied only when the texture has no
                                        // shadow.
                                        if (!textTexture.useShadow)
                                            sprite.setColor(textTexture.color);
                                    }
                                    sprite.setAlpha(state.alpha * 255);
                                    sprite.setMatrix(state.baseMatrix);

                                }
                            }
                            index++;
                        }

                    }
                }
            }
            // Draw
            glesCanvas.drawCommander(opPreparer, opTarget);
        }
    }
}
