/*
 * Builds and draws a tree of scene nodes and finds the node under a touch. dispatchDraw walks the
 * tree depth first: it pushes the matrix stack, composes the node's transform, binds the node's
 * shader and draws its mesh when it has one, then draws the children in list order and pops, so
 * later children draw over earlier ones. Alpha is passed down through the static parentAlpha,
 * which each level multiplies by its own alpha and restores afterwards. Hit testing walks the same
 * tree the other way: it maps the point into each node's local space and tries the children from
 * last to first before the node's own bounds. Vertex data lives in Vertices; GL buffer objects are
 * kept in vboIds and freed by destroy.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.gesture.GestureListener;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.render.RenderType;
import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.cmcm.gl.engine.types.buffers.UvBuffer;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/**
 * A node of the 3D scene: a transform (position, rotation in degrees, scale), alpha (0..255) and
 * visibility, children drawn after it, local bounds for hit testing, and an optional mesh
 * (vertices and triangle faces) drawn with a texture and a shader through the matrix stack.
 * Scene units are screen pixels at z = 0, with the origin at the screen centre and y up.
 */
public class SceneNode {
    /** The MVP of the node drawn last. */
    public static float[] AABB_MATRIX = new float[16];
    /** The shader of nodes that set none. */
    private static CustomShader defaultShader;
    /** Alpha (0..1) of the parents of the node being drawn. */
    private static float parentAlpha = 1f;

    /**
     * Set at each dispatchDraw to the custom shader or the shared default, then read by
     * drawMVPMatrix and draw; null until the first draw.
     */
    public CustomShader mShader;
    /**
     * When null, the node falls back to the default shader, which is created on first use and
     * shared by every node that has no shader of its own.
     */
    private CustomShader customShader;

    /**
     * addChild and the removeChild methods keep this in step with the children lists, so a node
     * sits in at most one parent's list; invalidate walks up through it.
     */
    private SceneNode parent;
    private final ArrayList<SceneNode> children = new ArrayList<SceneNode>();
    /**
     * When false, dispatchDraw still draws this node's own mesh but skips its whole subtree.
     */
    private boolean renderChildren = true;

    private final Vector3 position = new Vector3(0, 0, 0);
    private final Vector3 rotation = new Vector3(0, 0, 0);
    private final Vector3 scale = new Vector3(1, 1, 1);
    /**
     * Multiplies all three scale components, both when drawing and when hit testing; for example,
     * scale 2 with scaleUnit 0.5 draws at size 1.
     */
    private float scaleUnit = 1f;
    /**
     * Range 0..255. Values above 255 count as 255 in the alpha passed to the shader, and 0 or less
     * hides the node and its children.
     */
    private float alpha = 255f;
    private boolean visible = true;
    /** The model matrix of the last draw. */
    private final float[] worldMatrix = new float[16];

    /**
     * Local bounds, all zero until something sets them; initAABB records whether anything has.
     */
    private float minX, minY, minZ, maxX, maxY, maxZ;
    /**
     * While this is false, hit testing first computes the bounds from the mesh.
     */
    private boolean initAABB;
    /** The bounds came from the mesh (calAABB), so they follow it. */
    private boolean meshAABB;
    /**
     * Only layout fills it, with the same 2D box it gives the bounds.
     */
    private final Area displayArea = new Area();

    private final Vertices vertices;
    /**
     * Holds three short indices per triangle in a direct buffer in native byte order, so GL can
     * read it; numFaces counts the triangles written so far.
     */
    private final ShortBuffer faces;
    private int numFaces;
    private boolean useVBO;
    /**
     * One GL buffer name per attribute slot (0 points, 1 uvs, 2 normals, 3 colours); each is 0
     * until generated.
     */
    private final int[] vboIds = new int[5];
    private RenderType renderType = RenderType.TRIANGLES;
    private int renderFaceType;
    /**
     * Takes precedence over renderFaceType: when set, draw turns culling off.
     */
    private boolean doubleSided;
    /**
     * Applied to the global GL depth-test state on every draw, so each node sets the state for
     * itself.
     */
    private boolean depthTest;

    /**
     * Takes precedence over plainTexture when both are set, and it is the only texture that
     * prepare loads.
     */
    private RenewableTexture texture;
    private Texture plainTexture;
    private Color2 defaultColor;
    /**
     * Passed as the light direction uniform when the shader has one; by default it points along
     * +z.
     */
    private final Vector3 lightPosition = new Vector3(0, 0, 1);
    private GestureListener mouseEventListener;

    /** Bounds of the area a clipping group shows. */
    public static class Area {
        public float left, top, right, bottom;

        public void set(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * An empty or inverted area (for example left 10 and right 10) is not valid.
         */
        public boolean isValid() {
            return right > left && bottom > top;
        }
    }

    public SceneNode() {
        // An empty node with no room for vertices or faces, though it still gets uv, normal and
        // colour buffers.
        this(0, 0);
    }

    public SceneNode(int maxVertices, int maxFaces) {
        this(maxVertices, maxFaces, true, true, true);
    }

    public SceneNode(int maxVertices, int maxFaces, boolean useUvs, boolean useNormals, boolean useColors) {
        this(maxVertices, maxFaces, useUvs, useNormals, useColors, false);
    }

    public SceneNode(int maxVertices, int maxFaces, boolean useUvs, boolean useNormals, boolean useColors,
                     boolean useVBO) {
        vertices = new Vertices(maxVertices, useUvs, useNormals, useColors);
        // Two bytes per index and three indices per face, so 100 faces take 600 bytes.
        faces = ByteBuffer.allocateDirect(maxFaces * 3 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        this.useVBO = useVBO;
        // The matrix is identity until the first draw, so getWorldMatrix has a defined value
        // before any frame.
        Matrix.setIdentityM(worldMatrix, 0);
    }

    // ---- tree

    public void addChild(SceneNode child) {
        // Taking the child from its old parent first keeps one parent per node. Adding a child
        // that is already here moves it to the end of the list, so it draws last and is hit first.
        if (child.parent != null) {
            child.parent.removeChild(child);
        }
        children.add(child);
        child.parent = this;
        invalidate();
    }

    public boolean removeChild(SceneNode child) {
        // Nothing changes when the node is not a child.
        boolean removed = children.remove(child);
        if (removed) {
            child.parent = null;
            invalidate();
        }
        return removed;
    }

    public SceneNode removeChildAt(int index) {
        // A bad index throws IndexOutOfBoundsException from the list before any state changes.
        SceneNode child = children.remove(index);
        child.parent = null;
        invalidate();
        return child;
    }

    public SceneNode getChildAt(int index) {
        return children.get(index);
    }

    public int numChildren() {
        return children.size();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips the parent links and
     * invalidate.
     */
    public ArrayList children() {
        return children;
    }

    public boolean renderChildren() {
        return renderChildren;
    }

    public void renderChildren(boolean value) {
        renderChildren = value;
    }

    // ---- transform, alpha, visibility

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public float getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(float scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean visible() {
        return visible;
    }

    /**
     * Passing a null Boolean throws NullPointerException on unboxing.
     */
    public void visible(Boolean visible) {
        this.visible = visible;
    }

    /** Whether the node (with its children) is drawn: visible and not fully transparent. */
    public boolean elementVisible() {
        return visible && alpha > 0;
    }

    // ---- bounds

    public float minX() {
        return minX;
    }

    public float maxX() {
        return maxX;
    }

    public float minY() {
        return minY;
    }

    public float maxY() {
        return maxY;
    }

    public float minZ() {
        return minZ;
    }

    public float maxZ() {
        return maxZ;
    }

    public void minX(float v) {
        // Each bounds setter marks the bounds as set by hand, so hit testing stops recomputing
        // them from the mesh.
        minX = v;
        initAABB = true;
        meshAABB = false;
    }

    public void maxX(float v) {
        maxX = v;
        initAABB = true;
        meshAABB = false;
    }

    public void minY(float v) {
        minY = v;
        initAABB = true;
        meshAABB = false;
    }

    public void maxY(float v) {
        maxY = v;
        initAABB = true;
        meshAABB = false;
    }

    public void setAABB(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        meshAABB = false;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        initAABB = true;
    }

    public boolean isInitAABB() {
        return initAABB;
    }

    /** Sets the bounds from the mesh points. */
    public void calAABB() {
        // Example: points (-1, 2, 0) and (3, -4, 5) give min (-1, -4, 0) and max (3, 2, 5).
        VertexBuffer p = vertices.points();
        int n = p.size();
        // With no points the bounds are all zero, so the node still hit-tests the single local
        // point (0, 0).
        if (n == 0) {
            setAABB(0, 0, 0, 0, 0, 0);
            return;
        }
        float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, z0 = Float.MAX_VALUE;
        // The max starts at -MAX_VALUE rather than MIN_VALUE, because MIN_VALUE is the smallest
        // positive float and would beat all-negative coordinates.
        float x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE, z1 = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            x0 = Math.min(x0, p.getX(i));
            y0 = Math.min(y0, p.getY(i));
            z0 = Math.min(z0, p.getZ(i));
            x1 = Math.max(x1, p.getX(i));
            y1 = Math.max(y1, p.getY(i));
            z1 = Math.max(z1, p.getZ(i));
        }
        setAABB(x0, y0, z0, x1, y1, z1);
        // This must come after setAABB, which clears the flag; it makes hit testing recompute the
        // bounds from the points every time, so they follow mesh changes.
        meshAABB = true;
    }

    /** Sets the 2D bounds and the display area. */
    public void layout(float left, float top, float right, float bottom) {
        // The bounds get z 0, and the display area takes the same box.
        setAABB(left, top, 0, right, bottom, 0);
        displayArea.set(left, top, right, bottom);
    }

    public Area displayArea() {
        return displayArea;
    }

    public float width() {
        return maxX - minX;
    }

    /** Centres the x bounds on the origin. */
    public void width(float width) {
        // Example: width 100 gives minX -50 and maxX 50.
        minX(-width / 2);
        maxX(width / 2);
    }

    public float height() {
        return maxY - minY;
    }

    public void height(float height) {
        minY(-height / 2);
        maxY(height / 2);
    }

    public void setSize(float width, float height) {
        width(width);
        height(height);
    }

    // ---- touch

    public GestureListener getMouseEventListener() {
        return mouseEventListener;
    }

    public void setMouseEventListener(GestureListener listener) {
        mouseEventListener = listener;
    }

    /**
     * The topmost node under the point that has a mouse event listener, or null. The point is in
     * the parent's coordinates, or in screen pixels when fromScreen is set.
     */
    public SceneNode getHittingTarget(float x, float y, boolean fromScreen) {
        return hit(x, y, fromScreen, true);
    }

    /** The topmost node under the point, listener or not. */
    public SceneNode getHittingObjectTarget(float x, float y, boolean fromScreen) {
        return hit(x, y, fromScreen, false);
    }

    private SceneNode hit(float x, float y, boolean fromScreen, boolean needListener) {
        // A hidden or fully transparent node hides its whole subtree from touches, just as it does
        // from drawing.
        if (!elementVisible()) {
            return null;
        }
        if (fromScreen) {
            // Only the top call converts from the screen; children get local coordinates with
            // fromScreen false.
            float[] p = BitmapDecoder.screenToWorld(x, y);
            x = p[0];
            y = p[1];
        }
        // Maps the point into local space by undoing the translation, the z rotation and the
        // scale. Rotation about x and y, and position.z, are not undone.
        float sx = scale.x * scaleUnit;
        float sy = scale.y * scaleUnit;
        float dx = x - position.x;
        float dy = y - position.y;
        // Rotates by -rotation.z. At 90 degrees, c = 0 and s = 1, so (0, 10) maps to (10, 0),
        // which the node's own rotation turns back into (0, 10).
        if (rotation.z != 0) {
            double r = Math.toRadians(rotation.z);
            float c = (float) Math.cos(r);
            float s = (float) Math.sin(r);
            float rx = dx * c + dy * s;
            dy = dy * c - dx * s;
            dx = rx;
        }
        // A zero scale is treated as 1 so the division stays finite.
        float lx = dx / (sx == 0 ? 1 : sx);
        float ly = dy / (sy == 0 ? 1 : sy);
        // Tries the last child first, because it was drawn last and lies on top; a child's hit
        // wins over this node.
        for (int i = children.size() - 1; i >= 0; i--) {
            SceneNode target = needListener ? children.get(i).getHittingTarget(lx, ly, false)
                    : children.get(i).getHittingObjectTarget(lx, ly, false);
            if (target != null) {
                return target;
            }
        }
        // Without a listener this node cannot be the target itself, though its children were still
        // tried above.
        if (needListener && mouseEventListener == null) {
            return null;
        }
        // Bounds that are unset or come from the mesh are recomputed from the points on each test.
        if (!initAABB || meshAABB) {
            calAABB();
        }
        // Both edges are inclusive.
        return lx >= minX && lx <= maxX && ly >= minY && ly <= maxY ? this : null;
    }

    // ---- mesh

    public Vertices vertices() {
        return vertices;
    }

    public VertexBuffer points() {
        return vertices.points();
    }

    public VertexBuffer normals() {
        return vertices.normals();
    }

    public UvBuffer uvs() {
        return vertices.uvs();
    }

    public int numFaces() {
        return numFaces;
    }

    /**
     * Indices above 32767 turn negative in the cast but are read back unchanged as
     * GL_UNSIGNED_SHORT, so indices up to 65535 work. Writing past maxFaces throws
     * IndexOutOfBoundsException.
     */
    public void addFace(int a, int b, int c) {
        faces.put(numFaces * 3, (short) a);
        faces.put(numFaces * 3 + 1, (short) b);
        faces.put(numFaces * 3 + 2, (short) c);
        numFaces++;
    }

    public boolean useVBO() {
        return useVBO;
    }

    public void useVBO(boolean useVBO) {
        this.useVBO = useVBO;
    }

    public void renderType(RenderType type) {
        renderType = type;
    }

    public RenderType renderType() {
        return renderType;
    }

    /** 0 draws both sides, 1 the front faces only, 2 the back faces only. */
    public void setRenderFaceType(int type) {
        renderFaceType = type;
    }

    public void doubleSidedEnabled(boolean value) {
        doubleSided = value;
    }

    public boolean depthTestEnabled() {
        return depthTest;
    }

    public void depthTestEnabled(boolean value) {
        depthTest = value;
    }

    private void uploadVBO(int slot, int target, java.nio.Buffer data, int bytes) {
        // Each slot's buffer name is generated once and reused on later uploads.
        if (vboIds[slot] == 0) {
            GLES20.glGenBuffers(1, vboIds, slot);
        }
        GLES20.glBindBuffer(target, vboIds[slot]);
        // Rewinds the data so the upload starts at the first entry; each call replaces the
        // buffer's whole contents.
        data.position(0);
        GLES20.glBufferData(target, bytes, data, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(target, 0);
    }

    public void updatePointsVBO() {
        VertexBuffer b = vertices.points();
        // 12 bytes per entry: three floats of four bytes each.
        uploadVBO(0, GLES20.GL_ARRAY_BUFFER, b.getBuffer(), b.capacity() * 12);
        b.setDirty(false);
    }

    public void updateUvsVBO() {
        UvBuffer b = vertices.uvs();
        // A node built without uvs has no uv buffer, so nothing is uploaded.
        if (b != null) {
            // 8 bytes per entry: two floats.
            uploadVBO(1, GLES20.GL_ARRAY_BUFFER, b.getBuffer(), b.capacity() * 8);
            b.setDirty(false);
        }
    }

    public void updateNormalVBO() {
        VertexBuffer b = vertices.normals();
        if (b != null) {
            uploadVBO(2, GLES20.GL_ARRAY_BUFFER, b.getBuffer(), b.capacity() * 12);
            b.setDirty(false);
        }
    }

    public void updateColorVBO() {
        ColorBuffer b = vertices.colors();
        if (b != null) {
            // 16 bytes per entry: four floats.
            uploadVBO(3, GLES20.GL_ARRAY_BUFFER, b.getBuffer(), b.capacity() * 16);
            b.setDirty(false);
        }
    }

    // ---- material

    public RenewableTexture texture() {
        return texture;
    }

    public void texture(RenewableTexture texture) {
        this.texture = texture;
        invalidate();
    }

    public void texture(Texture texture) {
        plainTexture = texture;
        invalidate();
    }

    public CustomShader getCustomShader() {
        return customShader;
    }

    public void setCustomShader(CustomShader shader) {
        customShader = shader;
    }

    public Color2 getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(Color2 color) {
        defaultColor = color;
    }

    public void setLightPosition(float x, float y, float z) {
        lightPosition.set(x, y, z);
    }

    // ---- drawing

    /** Asks for a new frame; the root of the tree passes this on to its view. */
    public void invalidate() {
        // Walks up to the root; a root with no parent stops here unless a subclass overrides this
        // method.
        if (parent != null) {
            parent.invalidate();
        }
    }

    /** Asks for frames while an animation runs. */
    public void invalidateAnimation() {
        invalidate();
    }

    /** Loads the textures of this node and its children before the frame is drawn; hidden ones wait. */
    public void prepare(TexturePreparer preparer) {
        // Hidden subtrees leave their textures unloaded until they show.
        if (!elementVisible()) {
            return;
        }
        if (texture != null) {
            // Only the renewable texture is prepared; a plain texture is used as given.
            prepareTexture(preparer, texture);
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).prepare(preparer);
        }
    }

    /** Uploads the texture when needed and marks it used in this frame. */
    public void prepareTexture(TexturePreparer preparer, RenewableTexture texture) {
        texture.load();
        texture.updateMemorySize();
        texture.markUsed();
        // The preparer may be null, in which case the texture is only loaded and marked.
        if (preparer != null) {
            preparer.prepareTexture(texture);
        }
    }

    /** Draws this node and its children; the transform composes onto the parent's. */
    public void dispatchDraw() {
        // Returning before the push keeps the matrix stack balanced.
        if (!elementVisible()) {
            return;
        }
        // parentAlpha is static and shared by all nodes, so it is saved here and restored after
        // the children.
        float savedAlpha = parentAlpha;
        MatrixState.push();
        onDrawStart();
        mShader = customShader != null ? customShader : getDefaultShader();
        // A node draws only when it has faces, or in points mode when it has vertices; otherwise
        // it only passes its transform and alpha on to its children.
        boolean hasMesh = numFaces > 0 || (renderType == RenderType.POINTS && vertices.size() > 0);
        if (hasMesh) {
            // Bound before drawMVPMatrix so the MVP uniform goes into this node's program.
            mShader.bind(this);
        }
        drawMVPMatrix();
        if (hasMesh) {
            draw();
            mShader.onShaderUnbind();
        }
        // Example: savedAlpha 1 and alpha 128 give the children about 0.502, and a child with
        // alpha 255 then draws at 0.502.
        parentAlpha = savedAlpha * Math.min(alpha, 255f) / 255f;
        if (renderChildren) {
            onDrawChildStart();
            drawChild();
        }
        parentAlpha = savedAlpha;
        onDrawEnd();
        // Popping undoes this node's transform, so each sibling starts from the parent's matrix.
        MatrixState.pop();
    }

    public void drawChild() {
        // Drawn in list order, so later children draw over earlier ones; the hooks run around each
        // child.
        for (int i = 0; i < children.size(); i++) {
            SceneNode child = children.get(i);
            onDrawChildStart(child);
            child.dispatchDraw();
            onDrawChildEnd(child);
        }
    }

    private static CustomShader getDefaultShader() {
        if (defaultShader == null) {
            defaultShader = new CustomShader();
        }
        return defaultShader;
    }

    /** Applies translate, rotate (x, y, z) and scale to the stack top and hands on the MVP. */
    public void drawMVPMatrix() {
        // The calls run in the order translate, rotate about x, y and z, then scale, with
        // scaleUnit folded into the scale.
        MatrixState.translate(position().x, position().y, position().z);
        MatrixState.rotate(rotation().x, 1, 0, 0);
        MatrixState.rotate(rotation().y, 0, 1, 0);
        MatrixState.rotate(rotation().z, 0, 0, 1);
        MatrixState.scale(scale().x * scaleUnit, scale().y * scaleUnit, scale().z * scaleUnit);
        float[] mvp = MatrixState.computeMvp();
        // AABB_MATRIX is overwritten by every node drawn, so it holds only the latest MVP.
        System.arraycopy(mvp, 0, AABB_MATRIX, 0, 16);
        System.arraycopy(MatrixState.modelMatrix, 0, worldMatrix, 0, 16);
        // A shader without an MVP uniform has handle -1 and receives nothing.
        if (mShader != null && mShader.muMVPMatrixHandle != -1) {
            GLES20.glUniformMatrix4fv(mShader.muMVPMatrixHandle, 1, false, mvp, 0);
        }
    }

    /** The model matrix of the last draw. */
    public float[] getWorldMatrix() {
        return worldMatrix;
    }

    private void bindAttribute(int handle, int slot, VertexBuffer data, int size) {
        // -1 means the shader has no such attribute, so nothing is bound.
        if (handle == -1) {
            return;
        }
        // A missing buffer disables the array for this handle.
        if (data == null) {
            GLES20.glDisableVertexAttribArray(handle);
            return;
        }
        if (useVBO) {
            // Uploads only when no buffer exists yet or the data has changed, then points the
            // attribute at offset 0 of that buffer; the attribute stays tied to the buffer after
            // the unbind.
            if (vboIds[slot] == 0 || data.isDirty()) {
                uploadVBO(slot, GLES20.GL_ARRAY_BUFFER, data.getBuffer(), data.capacity() * size * 4);
                data.setDirty(false);
            }
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[slot]);
            GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        } else {
            // Without VBOs, the client buffer is passed from its start on every draw.
            data.getBuffer().position(0);
            GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, 0, data.getBuffer());
            data.setDirty(false);
        }
        GLES20.glEnableVertexAttribArray(handle);
    }

    /** Draws the mesh with the bound shader. */
    public void draw() {
        CustomShader s = mShader;
        bindAttribute(s.maPositionHandle, 0, vertices.points(), 3);
        bindAttribute(s.maTexCoordHandle, 1, vertices.uvs(), 2);
        bindAttribute(s.maNormalHandle, 2, vertices.normals(), 3);
        ColorBuffer colors = vertices.colors();
        // Colours count only when the buffer exists and is enabled; otherwise the attribute is
        // disabled and the flag uniform is 0.
        boolean hasColor = colors != null && colors.isEnabled();
        bindAttribute(s.maColorHandle, 3, hasColor ? colors : null, 4);
        if (s.muHasColorHandle != -1) {
            GLES20.glUniform1f(s.muHasColorHandle, hasColor ? 1f : 0f);
        }
        int textureId = textureId();
        drawTexture();
        if (s.muHasTextureHandle != -1) {
            GLES20.glUniform1f(s.muHasTextureHandle, textureId != 0 ? 1f : 0f);
        }
        if (s.muAlphaHandle != -1) {
            // Uses the same product dispatchDraw hands to the children: the parent alpha times
            // this node's alpha, clamped to 255 and divided by 255.
            GLES20.glUniform1f(s.muAlphaHandle, parentAlpha * Math.min(alpha, 255f) / 255f);
        }
        if (s.muLightDirHandle != -1) {
            GLES20.glUniform3f(s.muLightDirHandle, lightPosition.x, lightPosition.y, lightPosition.z);
        }
        if (depthTest) {
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        } else {
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        }
        // doubleSided or type 0 draws both sides; type 2 culls front faces and leaves the back;
        // any other value culls back faces.
        if (doubleSided || renderFaceType == 0) {
            GLES20.glDisable(GLES20.GL_CULL_FACE);
        } else {
            GLES20.glEnable(GLES20.GL_CULL_FACE);
            GLES20.glCullFace(renderFaceType == 2 ? GLES20.GL_FRONT : GLES20.GL_BACK);
        }
        if (renderType == RenderType.POINTS) {
            // Points mode ignores the faces and draws every vertex.
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertices.size());
        } else {
            // Rewinds the index buffer, which addFace fills with absolute puts, then draws
            // getFaceBufferLimit indices.
            faces.position(0);
            GLES20.glDrawElements(renderType.glMode, getFaceBufferLimit(), GLES20.GL_UNSIGNED_SHORT, faces);
        }
    }

    private int textureId() {
        // Prefers the renewable texture; 0 means the node has no texture.
        return texture != null ? texture.getTexture().getId()
                : plainTexture != null ? plainTexture.getId() : 0;
    }

    /** Binds the node's texture on unit 0. */
    public void drawTexture() {
        int textureId = textureId();
        // With no texture, nothing is bound here.
        if (textureId != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        }
    }

    /** How many face indices draw() uses; subclasses may draw fewer. */
    public int getFaceBufferLimit() {
        return numFaces * 3;
    }

    public void cleanTexture() {
        // Only drops the references; nothing is called on the textures.
        texture = null;
        plainTexture = null;
    }

    public void onDrawStart() {
    }

    public void onDrawEnd() {
    }

    /** Called once before the children are drawn. */
    public void onDrawChildStart() {
    }

    public void onDrawChildStart(SceneNode child) {
    }

    public void onDrawChildEnd(SceneNode child) {
    }

    /** Frees the node's GL buffers and those of its children. */
    public void destroy() {
        // GL buffer deletes need the GL context to be current on this thread. The names are reset
        // to 0, so a later draw with VBOs generates new buffers.
        for (int i = 0; i < vboIds.length; i++) {
            if (vboIds[i] != 0) {
                GLES20.glDeleteBuffers(1, vboIds, i);
                vboIds[i] = 0;
            }
        }
        for (int i = 0; i < children.size(); i++) {
            // Recurses into the children, but neither detaches them nor releases textures.
            children.get(i).destroy();
        }
    }
}
