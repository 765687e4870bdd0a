/*
 * Moves an engine target along a path, read either from the "d" attribute of a path element in an
 * XML stream or from a path string, by one step per update call. Both constructors set the same
 * defaults, measure the path and fill the easing lists. applyAttributes can then override mode,
 * rotation, duration, acceleration and easing from string attributes. Each update eases the
 * distance travelled, samples a start and an end point on the path, then places and turns the
 * target. The playing, paused and stopped flags, set by play, pause, stop or the matching script
 * commands, decide whether update advances, freezes or rewinds.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.svg;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.Xml;

import com.zendetor.engine.core.EffectContext;
import com.zendetor.effect.core.emitter.animation.Animator;
import com.cmcm.gl.engine.c3dengine.easing.Easing;
import com.cmcm.gl.engine.c3dengine.easing.Easings;
import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cm.depends.CommonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class PathAnimator extends Animator implements CommandHandler {
	
	private PathMeasure pathMeasure;
	private float pathLength;
	/**
	 * pause and stop both clear playing, but only stopped makes update rewind the target;
	 * accelerating and decelerating track a speed change begun by accelerateTo.
	 */
	private boolean playing, paused, stopped, accelerating, decelerating;
	
	private float progress;
	private float[] startPoint, endPoint, currentPoint, tangent;
	/**
	 * speed is the distance moved per update, baseSpeed the value deceleration returns to, and
	 * targetSpeed the value acceleration heads for.
	 */
	private float angle, rotationAngle, speed, baseSpeed, targetSpeed, accelerationRate;
	private boolean rotateEnabled, forward;
	private Easing easing;
	private List easings;
	private int mode;
	
	private String[] easingNames;
	
	/**
	 * update compares mode with the literals 1 and 2, and treats any other value as a single run.
	 */
	private final int MODE_ONCE = 0;
	private final int MODE_LOOP = 1;
	private final int MODE_PING_PONG = 2;
	
	public static final String PATH_FILE_KEY = "pathFile";
	public static final String PATH_STR_KEY = "pathStr";
	public static final String TYPE_KEY = "type";
	public static final String TYPE_SVG = "SVG";
	public static final String TYPE_STR = "STR";
	public static final String REPEAT_KEY = "repeat";
	public static final String ROTATE_KEY = "rotate";
	public static final String FINISH_TIME_KEY = "finishTime";
	public static final String ACCELERATION_KEY = "acceleration";
	public static final String EASING_KEY = "easing";
	
	public static final String STOP_CMD = "stop";
	public static final String PLAY_CMD = "play";
	public static final String PAUSE_CMD = "pause";
	
	private final String tagName = "path";
	
	public PathAnimator(final EffectContext context, final InputStream inputStream) {
		
		this.easing = Easings.LINEAR_EASE_NONE;
		this.progress = 0f;
		
		this.startPoint = new float[2];
		this.endPoint = new float[2];
		this.currentPoint = new float[2];
		this.tangent = new float[2];
		
		this.speed = 6f;
		this.baseSpeed = speed;
		this.targetSpeed = 0f;
		this.accelerationRate = 0.8f;
		this.mode = MODE_LOOP;
		
		this.rotateEnabled = true;
		this.playing = true;
		this.paused = false;
		this.stopped = false;
		
		this.accelerating = false;
		this.decelerating = false;
		this.forward =  true;
		
		loadFromStream(inputStream);
		initEasings();
	}
	
	public PathAnimator(final EffectContext context, String pathData) {
		
		this.easing = Easings.LINEAR_EASE_NONE;
		this.progress = 0f;
		
		this.startPoint = new float[2];
		this.endPoint = new float[2];
		this.currentPoint = new float[2];
		this.tangent = new float[2];
		
		this.speed = 6f;
		this.baseSpeed = speed;
		this.targetSpeed = 0f;
		this.accelerationRate = 0.8f;
		this.mode = MODE_LOOP;
		
		this.rotateEnabled = true;
		this.playing = true;
		this.paused = false;
		this.stopped = false;
		
		this.accelerating = false;
		this.decelerating = false;
		this.forward =  true;
		
		new PathParser();
		Path path = PathParser.parse(pathData);
		pathMeasure = new PathMeasure(path, true);
		pathLength = pathMeasure.getLength();
		
		initEasings();
	}
	
	/**
	 * Applies the optional string attributes in a fixed order and returns the same animator.
	 * Malformed numbers make Integer.parseInt or Float.valueOf throw NumberFormatException, and
	 * rotate is true only for "true" in any letter case.
	 */
	public static PathAnimator applyAttributes(Map attributes, PathAnimator pathAnimator) {
		
		if (attributes.containsKey(ROTATE_KEY)) {
			pathAnimator.setRotate(new Boolean((String) attributes.get(ROTATE_KEY)).booleanValue());
		}
		if (attributes.containsKey(REPEAT_KEY)) {
			pathAnimator.setMode(Integer.parseInt((String) attributes.get(REPEAT_KEY)));
		}
		if (attributes.containsKey(FINISH_TIME_KEY)) {
			pathAnimator.setDuration(Float.valueOf((String) attributes.get(FINISH_TIME_KEY)).floatValue());
		}
		if (attributes.containsKey(ACCELERATION_KEY)) {
			pathAnimator.accelerateTo(Float.valueOf((String) attributes.get(ACCELERATION_KEY)).floatValue());
		}
		if(attributes.containsKey(EASING_KEY)) {
			pathAnimator.setEasing((String) attributes.get(EASING_KEY));
		}
		
		return pathAnimator;
	}
	
	/**
	 * The two lists must keep the same order and length, because setEasing pairs them by index.
	 */
	private void initEasings() {
		easingNames = new String[7];
		easingNames[0] = "CIRC_EASE_IN";
		easingNames[1] = "CIRC_EASE_OUT";
		easingNames[2] = "CIRC_EASE_IN_OUT";
		easingNames[3] = "LINEAR_EASE_IN";
		easingNames[4] = "LINEAR_EASE_OUT";
		easingNames[5] = "LINEAR_EASE_IN_OUT";
		easingNames[6] = "LINEAR_EASE_NONE";
		
		easings = new ArrayList();
		easings.add(Easings.CIRC_EASE_IN);
		easings.add(Easings.CIRC_EASE_OUT);
		easings.add(Easings.CIRC_EASE_IN_OUT);
		easings.add(Easings.LINEAR_EASE_IN);
		easings.add(Easings.LINEAR_EASE_OUT);
		easings.add(Easings.LINEAR_EASE_IN_OUT);
		easings.add(Easings.LINEAR_EASE_NONE);
	}
	
	// Moves the target to the current point, converted from screen to centered engine coordinates.
	private void applyPosition() {
		target.position().x = currentPoint[0] - DensityUtil.halfWidth;
	    target.position().y = DensityUtil.halfHeight - currentPoint[1];
	    target.rotation().y = angle;
	}
	
	/**
	 * Returns the heading in degrees from point1 to point2, measured from the y axis. Examples:
	 * dX=1, dY=1 gives 45; dX=1, dY=-1 gives -45+180=135; dX=1, dY=0 divides to infinity and gives
	 * 90.
	 */
	public float computeAngle(float[] point1, float[] point2) {
        float angle;
        float dX = point2[0] - point1[0];
        float dY = point2[1] - point1[1];
    	
        if(dX != 0f || dY != 0f){
        	angle = (float)Math.toDegrees(Math.atan(dX / dY));
        	
        	if(dY < 0f) {
        		// Atan only computes angles between -90 and +90 degrees. Adjust for this.
        		angle += 180f;
        	}
        }else{
            // A step of zero length always yields 90.
            angle = 90f;
        }
        
        return angle;
	}

	@Override
	public void onAttach() {}

	@Override
	public void update() {
		// No path was read (a missing or broken path document): the target stays where it is.
		if (pathLength <= 0f) {
			return;
		}
		// While not playing, a paused animator keeps its place, but a stopped one is reset to
		// progress zero and placed at currentPoint on every update.
		if (!playing) {
			if(!paused && stopped) {
				progress = 0;
				applyPosition();
			}
			return;
		}
		
		// Each update closes 80% of the gap to targetSpeed, so speed 6 with target 16 becomes 14
		// and then 15.6. Once speed reaches the target, the mode flips to decelerating and that
		// update does not move the target.
		if(accelerating) {
			if(speed >= targetSpeed) {
				accelerating = false;
				decelerating = true;
				return;
			}
			speed += ((targetSpeed - speed) * accelerationRate);
		}else if(decelerating) {
			if(speed <= baseSpeed) {
				decelerating = false;
				return;
			}
			speed = (float)(speed + ((baseSpeed - speed) * (1.0 - accelerationRate)));
		}

		float d = 0f;
		
		// At progress zero, the start point and a look-ahead point one step later are both
		// sampled, and their heading is kept in angle for applyPosition.
		if (progress == 0) {
			float easingProgress = progress / pathLength;
			easingProgress = easing.ease(easingProgress);
			d = easingProgress * pathLength;
			pathMeasure.getPosTan(d, startPoint, tangent);

			float easingProgress2 = (progress + speed) / pathLength;
			easingProgress2 = easing.ease(easingProgress2);
			float d2 = easingProgress2 * pathLength;
			pathMeasure.getPosTan(d2, endPoint, tangent);
			
			currentPoint[0] = startPoint[0];
			currentPoint[1] = startPoint[1];
			angle = computeAngle(startPoint, endPoint);
		} else {
			startPoint[0] = endPoint[0];
			startPoint[1] = endPoint[1];
			
			float easingPoint = (progress + speed) / pathLength;
			easingPoint = easing.ease(easingPoint);
			d = easingPoint * pathLength;
			pathMeasure.getPosTan(d, endPoint, tangent);
		}

		if (rotateEnabled) {
			rotationAngle = computeAngle(startPoint, endPoint);
			target.rotation().y = rotationAngle;
		}

		target.position().x = (startPoint[0] - DensityUtil.halfWidth);
	    target.position().y = (DensityUtil.halfHeight - startPoint[1]);
	    
	    // In loop mode, passing the length restarts progress at zero, and applyPosition snaps the
	    // target back to currentPoint, the start captured at progress zero.
	    if (mode == 1) {
			progress = progress + speed;

			if (progress > pathLength) {
				progress = 0f;
				applyPosition();
			}
		} else if (mode == 2) {
			// In ping-pong mode with length 20 and speed 6, progress runs 0, 6, 12, 18. The step
			// to 24 turns forward false and drops back to 18. Then it runs 12, 6, and the step to
			// 0 turns forward true and adds 6 again.
			if (progress < pathLength && forward) {
				progress = progress + speed;
			} else if (progress > 0f && !forward) {
				progress = progress - speed;
			}

			if (progress > pathLength) {
				forward = false;
				progress = progress - speed;
			} else if (progress <= 0f && !forward) {
				forward = true;
				progress = progress + speed;
			}
		} else {
			progress = progress + speed;
			
			if(progress > pathLength) {
				playing = false;		
				progress = pathLength;
				pathMeasure.getPosTan(pathLength, currentPoint, tangent);
				applyPosition();
			}
		}
	}

	@Override
	public void onDetach() {}

	@Override
	public void onReset() {}
	
	public void pause() {
		paused = true;
		playing = false;
		stopped = false;
	}
	
	public void play() {
		playing = true;
		paused = false;
		stopped = false;
	}
	
	/**
	 * If velocity is at or below the current speed, update goes straight to deceleration.
	 */
	public void accelerateTo(float velocity) {
		accelerating = true;
		this.targetSpeed = velocity;
	}
	
	public void stop() {
		stopped = true;
		playing = false;
		paused = false;
	}

	@Override
	public ParameterObject handle(String command, ParameterObject... args) {
		
		if (PLAY_CMD.equals(command)) {
			play();
		} else if(PAUSE_CMD.equals(command)) {
			pause();
		} else if(STOP_CMD.equals(command)) {
			stop();
		}
		
		return null;
	}
	
	// Speed is the path length covered per frame at 60 frames per second.
	public void setDuration(float durationMS) {
		// Example: a 1200-unit path with durationMS 2000 gives 1200 / 2 / 60 = 10 units per
		// update. The speed depends on pathLength, so the path must be loaded first.
		double durationSec = durationMS / 1000.0;
		
		this.speed = (float) (pathLength / durationSec / 60.0);
		this.baseSpeed = speed;
	}
	
	public void setRotate(boolean rotate) {
		rotateEnabled = rotate;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * An unknown name leaves the current easing unchanged.
	 */
	public void setEasing(String easingKey) {
		for(int i = 0; i < easingNames.length; i++) {
			if(easingNames[i].equals(easingKey)) {
				this.easing = (Easing) easings.get(i);
			}
		}
	}
	
	/**
	 * Scans every start tag and keeps the "d" attribute of the last path element found. Parse
	 * errors are printed and swallowed, and the stream is closed in every case, so the caller
	 * cannot reuse it.
	 */
	public void loadFromStream(InputStream inputStream) {
		String pathData = null;

		XmlPullParser xmlPullParser = Xml.newPullParser();
		try {
			xmlPullParser.setInput(inputStream, "UTF-8");
			int i = xmlPullParser.getEventType();

			while (i != XmlPullParser.END_DOCUMENT) {
				switch (i) {
				case XmlPullParser.START_TAG:
					if (xmlPullParser.getName().equals(tagName)) {
						pathData = xmlPullParser.getAttributeValue(null, "d");
					}
					break;
				}
				i = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CommonUtils.closeQuietly(inputStream);
		}

		new PathParser();
		pathMeasure = new PathMeasure(PathParser.parse(pathData), true);
		pathLength = pathMeasure.getLength();
	}
}
