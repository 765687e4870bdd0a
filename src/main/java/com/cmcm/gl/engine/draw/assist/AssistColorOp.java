/*
 * Plays back and repositions AssistState quads. applyTransform combines a transform with the
 * state's base matrix and alpha and sets whether face culling is off. draw then binds the state's
 * shader and mesh, uploads its color and matrix, wires the position attribute from the mesh's
 * vertex buffer and draws its indexed triangles. applyTransform must run before draw for the
 * matrix to be current.
 */
package com.cmcm.gl.engine.draw.assist;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cmcm.gl.engine.EngineHelper;
import com.cmcm.gl.engine.draw.drawer.DrawOp;
import com.cmcm.gl.engine.draw.state.AssistState;
import com.cmcm.gl.engine.display.Transform;
import com.cmcm.gl.engine.render.RenderItem;

class AssistColorOp implements DrawOp {
    @Override
    public void draw(final int mgr, final RenderItem data) {
        AssistState state = (AssistState)data;
        state.shader.bind();
        state.mesh.prepare();
        // Culling follows the flag set by applyTransform; EngineHelper.flush() is called only on
        // the path that turns culling off.
        if(state.cullDisabled) {
            EngineHelper.flush();
            GLES20.glDisable(GLES20.GL_CULL_FACE);
        } else {
            GLES20.glEnable(GLES20.GL_CULL_FACE);
        }
        state.shader.uniformColor(state.colorUniform.value);
        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(state.shader.muMVPMatrixHandle, 1, false, state.matrix, 0);
        // bind vertex buffer
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, state.mesh.getVertexBufferId());
        // position
        // Enable a handle to the rectangle vertices
        GLES20.glEnableVertexAttribArray(state.shader.maPositionHandle);
        // Prepare the rectangle coordinate data
        GLES20.glVertexAttribPointer(state.shader.maPositionHandle, 3, GLES20.GL_FLOAT, false, 0, 0);
        // Unbinding the array buffer here does not undo the pointer, because glVertexAttribPointer
        // already captured the buffer that was bound when it was called.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // bind element buffer
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, state.mesh.getIndexBufferId());
        // Draw the rectangle
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, state.mesh.getIndexCount(), GLES20.GL_UNSIGNED_SHORT, 0);
        EngineHelper.checkError("AssistColor", 0, 0);
        // unbind element buffer
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        // Disable vertex arrays
        GLES20.glDisableVertexAttribArray(state.shader.maPositionHandle);
        GLES20.glDisableVertexAttribArray(state.shader.maTextureHandle);
    }

    @Override
    public void applyTransform(int mgr, RenderItem data, Transform transform) {
        AssistState state = (AssistState)data;
        // Result is transform.matrix × baseMatrix, so with column vectors the base placement
        // applies first and the transform after it.
        Matrix.multiplyMM(state.matrix, 0, transform.matrix, 0, state.baseMatrix, 0);
        // Example: transform alpha 0.5 and base alpha 0.8 give 0.4.
        state.alpha = transform.alpha * state.baseAlpha;
        if(transform.flipped) {
            state.cullDisabled = true;
        } else {
            state.cullDisabled = false;
        }
    }
}
