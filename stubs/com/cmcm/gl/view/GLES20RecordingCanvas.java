// Stand-in for the GL view toolkit's recording canvas (its GLES 2 renderer records a view's drawing
// as ops into a display list): a Canvas of the view's size that records CanvasOps and custom GL
// drawing (drawCommander) into a DisplayList; it draws no pixels itself.
package com.cmcm.gl.view;

import android.graphics.Canvas;
import android.opengl.Matrix;

import com.cmcm.gl.engine.command.DrawCommander;
import com.cmcm.gl.engine.command.info.DrawInfo;
import com.cmcm.gl.engine.display.DisplayList;
import com.cmcm.gl.engine.display.Transform;
import com.cmcm.gl.engine.draw.DrawItem;
import com.cmcm.gl.engine.draw.OpPreparer;
import com.cmcm.gl.engine.draw.drawer.DrawOp;
import com.cmcm.gl.engine.draw.op.CanvasOp;
import com.cmcm.gl.engine.draw.state.PrepareContext;
import com.cmcm.gl.engine.render.RenderItem;

public class GLES20RecordingCanvas extends Canvas {

    public static class CanvasMatrix {
        /** Canvas pixels (origin top-left, y down) to clip space. */
        public final float[] matrix = new float[16];
        public final float[] clipMatrix = new float[16];
    }

    /** The view whose drawing is recorded. */
    public static class RenderNode {
        private final GLView owner;

        RenderNode(GLView owner) {
            this.owner = owner;
        }

        public GLView getOwner() {
            return owner;
        }
    }

    private final CanvasMatrix canvasMatrix = new CanvasMatrix();
    private final DisplayList displayList = new DisplayList();
    private final RenderNode renderNode;
    private final int width;
    private final int height;

    public GLES20RecordingCanvas(GLView owner, int width, int height) {
        renderNode = new RenderNode(owner);
        this.width = width;
        this.height = height;
        Matrix.orthoM(canvasMatrix.matrix, 0, 0, width, height, 0, -1, 1);
        System.arraycopy(canvasMatrix.matrix, 0, canvasMatrix.clipMatrix, 0, 16);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public CanvasMatrix getCanvasMatrix() {
        return canvasMatrix;
    }

    public DisplayList getDisplayList() {
        return displayList;
    }

    public RenderNode getRenderNode() {
        return renderNode;
    }

    public void addOp(CanvasOp op) {
        displayList.add(op);
    }

    /** Records custom GL drawing over the whole canvas. */
    public void drawCommander(DrawCommander commander) {
        DrawInfo info = new DrawInfo();
        info.width = width;
        info.height = height;
        System.arraycopy(canvasMatrix.matrix, 0, info.baseMatrix, 0, 16);
        CanvasOp op = CanvasOp.obtain();
        op.data = info;
        op.drawer = new CommanderOp(commander);
        addOp(op);
    }

    /** Records an item that the preparer readies, then is drawn once and recycled. */
    public void drawCommander(OpPreparer preparer, DrawItem item) {
        CanvasOp op = CanvasOp.obtain();
        op.data = new PrepareContext(item);
        op.drawer = new PreparedItemOp(preparer);
        addOp(op);
    }

    private static class CommanderOp implements DrawOp {
        private final DrawCommander commander;

        CommanderOp(DrawCommander commander) {
            this.commander = commander;
        }

        @Override
        public void draw(int mgr, RenderItem data) {
            DrawInfo info = (DrawInfo) data;
            commander.prepare(info);
            commander.draw(info);
        }

        @Override
        public void applyTransform(int mgr, RenderItem data, Transform transform) {
            DrawInfo info = (DrawInfo) data;
            Matrix.multiplyMM(info.matrix, 0, transform.matrix, 0, info.baseMatrix, 0);
            info.alpha = transform.alpha;
        }
    }

    private static class PreparedItemOp implements DrawOp {
        private final OpPreparer preparer;

        PreparedItemOp(OpPreparer preparer) {
            this.preparer = preparer;
        }

        @Override
        public void draw(int mgr, RenderItem data) {
            PrepareContext context = (PrepareContext) data;
            preparer.prepare(context);
            context.target.dispatchDraw();
            context.target.recycle();
        }

        @Override
        public void applyTransform(int mgr, RenderItem data, Transform transform) {
            // the item draws with the matrices it carries
        }
    }
}
