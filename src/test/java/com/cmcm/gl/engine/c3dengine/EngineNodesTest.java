/*
 * Exercises engine scene nodes through TestEngine, which draws frames on the test thread: particle
 * emitters, physics scenes, frame animations, shape and nine-patch vertex layouts, the ripple
 * water mesh and an OBJ model loader. Each test builds nodes and adds them under the engine's
 * root. It then advances a counted number of frames with frames(n) and reads positions, visibility
 * or vertex buffers. Some tests assert nothing and fail only if drawing or destroying throws.
 * setUp makes a fresh engine before each test.
 */
package com.cmcm.gl.engine.c3dengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.objects.FrameAnimationSprite;
import com.cmcm.gl.engine.c3dengine.objects.NinePatch;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.c3dengine.objects.TextBounds;
import com.cmcm.gl.engine.c3dengine.objloader.ModelFactory;
import com.cmcm.gl.engine.c3dengine.objloader.ModelType;
import com.cmcm.gl.engine.c3dengine.particle.Billboard;
import com.cmcm.gl.engine.c3dengine.particle.ParticleGroupBase;
import com.cmcm.gl.engine.c3dengine.particle.ParticleEmitter2;
import com.cmcm.gl.engine.c3dengine.physics.bodies.PhysicsScene;
import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EngineNodesTest {
    private TestEngine engine;

    @Before
    public void setUp() {
        engine = new TestEngine();
    }

    @Test
    public void particlesMoveAndDieOverFrames() {
        // 10 particles, 5 a burst, living 160 ms = 10 updates
        ParticleEmitter2 emitter = new ParticleEmitter2(10, 8, 5, 160);
        // The x speed of 2 is what makes a particle's x position grow from frame to frame, which
        // the checks on x below depend on.
        emitter.setSpeedX(2, 2, false);
        engine.root.addChild(emitter);
        emitter.emit(0, 0, 0);
        engine.frames(1);
        Billboard first = emitter.getBillboard(0);
        assertTrue(first.isVisible());
        // A single emit fills only the first burst of five, so billboard 5, the first of the next
        // burst, stays hidden.
        assertFalse(emitter.getBillboard(5).isVisible());
        float x = first.position.x;
        assertTrue(x > 0);
        engine.frames(1);
        assertTrue(first.position.x > x);
        // By the second frame the particle's y has dropped below its emit point of 0.
        assertTrue(first.position.y < 0);
        // Ten more frames make 12 in all, which is past the 10-update lifetime, so each of the ten
        // billboards is hidden again.
        engine.frames(10);
        for (int i = 0; i < 10; i++) {
            assertFalse(emitter.getBillboard(i).isVisible());
        }
    }

    /** Balls of 10px radius dropped into a view of the given size under downward gravity for 240 frames. */
    private ParticleGroupBase dropBalls(int count, int width, int height) {
        // loadBitmap returns a blank 20x20 bitmap, the diameter of a 10px ball, so the "ball"
        // texture needs no file on disk.
        PhysicsScene scene = new PhysicsScene() {
            @Override
            public Bitmap loadBitmap(String path) {
                return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            }
        };
        scene.loadScene("{\"unit\":10,\"gravityDamping\":10,\"bodys\":[{\"shape\":\"circle\",\"count\":" + count
                + ",\"radius\":\"10px\",\"texture\":\"ball\"}]}");
        // The view size sets where the walls and floor sit. The 240 frames give the bodies time to
        // settle under the gravity of (0, 10).
        scene.setViewSize(width, height);
        scene.setGravity(0, 10);
        engine.root.addChild(scene);
        engine.frames(240);
        // The bodies' positions are read from the billboards of the scene's first child.
        return (ParticleGroupBase) scene.getChildAt(0);
    }

    @Test
    public void physicsBodiesFallToTheFloor() {
        ParticleGroupBase group = dropBalls(3, 720, 1280);
        for (int i = 0; i < 3; i++) {
            // the floor is at y = -640
            float y = group.getBillboard(i).position.y;
            // Half of 1280 is 640, so a ball of radius 10 resting on the floor has its centre at
            // -630. The bounds accept any centre from just above the floor up to 30 higher than
            // that.
            assertTrue("body " + i + " at " + y, y < -600 && y > -640);
        }
    }

    @Test
    public void physicsBodiesStayInsideASmallerView() {
        // smaller than the 700x700 the bodies were first dropped into
        ParticleGroupBase group = dropBalls(10, 400, 400);
        for (int i = 0; i < 10; i++) {
            // inside the walls at x and y +-200
            Billboard b = group.getBillboard(i);
            // The walls of a 400x400 view sit at half its size, 200. Strict bounds on both axes
            // are checked for each of the ten bodies.
            assertTrue("body " + i + " at " + b.position.x + "," + b.position.y,
                    Math.abs(b.position.x) < 200 && Math.abs(b.position.y) < 200);
        }
    }

    @Test
    public void aPhysicsSceneWhoseFileWasNotReadCanBeDestroyed() {
        // as GravityNode keeps it when reading the scene file fails
        PhysicsScene scene = new PhysicsScene() {
            @Override
            public Bitmap loadBitmap(String path) {
                return null;
            }
        };
        // One frame is drawn first so that the scene has been added and updated while holding no
        // bodies. The test passes if destroy then does not throw.
        engine.root.addChild(scene);
        engine.frames(1);
        scene.destroy();
    }

    @Test
    public void aOneFramePingPongAnimationKeepsDrawingItsFrame() {
        FrameAnimationSprite sprite = new FrameAnimationSprite(3, 1);
        ArrayList frames = new ArrayList();
        // android.opengl.Matrix fills the one frame as a 16-float identity matrix in column-major
        // order.
        float[] frame = new float[16];
        Matrix.setIdentityM(frame, 0);
        frames.add(frame);
        sprite.setFrames(frames);
        sprite.setPlayMode(FrameAnimationSprite.MODE_PING_PONG);
        engine.root.addChild(sprite);
        // Four frames make ping-pong mode step back and forth over a list with only one entry.
        // There is no assertion, so only an exception fails the test.
        engine.frames(4);
    }

    @Test
    public void shapesBuildTheVertexLayoutOfTheirSize() {
        Shape2 grid = new Shape2(100, 50, 2, 1);
        VertexBuffer p = grid.points();
        // 2 by 1 segments give (2+1)*(1+1) = 6 points and two quads of two triangles each, which
        // is 4 faces. x runs from +50 (half of 100) at point 0 to -50 at point 2, and point 5, in
        // the second row, is at y = +25 (half of 50).
        assertEquals(6, p.size());
        assertEquals(4, grid.numFaces());
        assertEquals(50f, p.getX(0), 0);
        assertEquals(-50f, p.getX(2), 0);
        assertEquals(25f, p.getY(5), 0);
        // resize returns true and rewrites the same buffer p in place. Point 0 moves to +100, half
        // the new width, and point 1 stays at the centre, 0.
        assertTrue(grid.resize(200, 50));
        assertEquals(100f, p.getX(0), 0);
        assertEquals(0f, p.getX(1), 0);

        NinePatch patch = new NinePatch(200, 100, new TextBounds(10, 30, 20, 20, 40, 40));
        // 4x4 points, border columns keep their inset (10 left, 40 - 30 = 10 right)
        assertEquals(16, patch.points().size());
        // Point 0 is at x +100 (half of 200), point 1 is 10 in at +90 and point 2 is at -90. The
        // last point, 15, is at y +50, half of 100.
        assertEquals(100f, patch.points().getX(0), 0);
        assertEquals(90f, patch.points().getX(1), 0);
        assertEquals(-90f, patch.points().getX(2), 0);
        assertEquals(50f, patch.points().getY(15), 0);
    }

    @Test
    public void ripplesOfEitherDisplacementSignAreMirrored() {
        // The three waters differ only in displacement, and the run with 0 is the baseline.
        float[] displacements = {0f, -12f, 12f};
        float[][] uvs = new float[3][];
        for (int n = 0; n < 3; n++) {
            RippleWaterRectangle water = new RippleWaterRectangle();
            water.setGridUnit(10);
            water.setDisplacement(displacements[n]);
            water.setSize(100, 100);
            water.touchWater(new Vector3(5.5f, 5.5f, 0));
            water.updateVertices(0);
            uvs[n] = water.getChildAt(0).uvs().getArray().clone();
        }
        boolean moved = false;
        for (int k = 0; k < uvs[0].length; k++) {
            moved |= uvs[1][k] != uvs[0][k];
            // For each uv k, the offset of the -12 run from the baseline must be the negative of
            // the offset of the +12 run, within 1e-5.
            assertEquals("uv " + k, uvs[0][k] - uvs[1][k], uvs[2][k] - uvs[0][k], 1e-5f);
        }
        // moved stops the test from passing when no uv changed at all, in which case every
        // difference would be 0.
        assertTrue(moved);
    }

    @Test
    public void objModelLoadsIntoANode() {
        // Four vertices, four uvs and one normal make a single quad face.
        final String obj = "v 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nvt 0 0\nvt 1 0\nvt 1 1\nvt 0 1\nvn 0 0 1\n"
                + "f 1/1/1 2/2/1 3/3/1 4/4/1\n";
        final Resources base = RuntimeEnvironment.getApplication().getResources();
        // These Resources return the OBJ text for any raw resource id, and the ContextWrapper
        // below hands them out. ModelFactory therefore reads this quad for id 1.
        final Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(obj.getBytes());
            }
        };
        ContextWrapper context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
        SceneNode model = ModelFactory.create(ModelType.OBJ, context, 1).getModel();
        SceneNode mesh = model.getChildAt(0);
        // the quad is split into two triangles of three vertices each
        assertEquals(2, mesh.numFaces());
        assertEquals(6, mesh.points().size());
        // The first triangle's third vertex is (1, 1, 0), so its x is 1.
        assertEquals(1f, mesh.points().getX(2), 0);
        assertEquals(0f, mesh.uvs().get(2), 0);
        // maxY is 1, the highest y of the four vertices.
        assertEquals(1f, model.maxY(), 0);
        assertNotEquals(null, mesh.getCustomShader());
        // One frame is drawn with the model in the scene to show that the loaded mesh and its
        // custom shader draw without throwing.
        engine.root.addChild(model);
        engine.frames(1);
    }
}
