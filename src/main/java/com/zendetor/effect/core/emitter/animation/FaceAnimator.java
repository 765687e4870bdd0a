package com.zendetor.effect.core.emitter.animation;

/**
 * An animator that draws faces and takes the owner's face type.
 */
public interface FaceAnimator {
    void setFaceType(int faceType);
}
