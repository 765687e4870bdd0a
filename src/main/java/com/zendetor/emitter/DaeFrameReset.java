/*
 * Shows a scene loaded by DaeLoader, either from a raw resource or from a folder of frame images.
 * Two script commands rewind frame animations: all of them, or the one at a child index. Other
 * commands go to the superclass.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.objects.FrameAnimationSprite;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.theme.engine.objects.DaeLoader;

import theme_engine.script.CommandParser.ParameterObject;

public class DaeFrameReset extends TexturedElement {
	
	 public final static String KEY_RESET_DAE_FRAME = "resetDaeFrame";
	 public final static String KEY_RESET_DAE_FRAME_ALL = "resetDaeFrameAll";
	
	 public DaeFrameReset(EffectContext base, int daeRawResId, final String packName) {
	        super(base);
	        setNode(DaeLoader.loadFromRaw(GLEngineBase.getAppContext(), daeRawResId, packName));
	 }
	 
	 public DaeFrameReset(final EffectContext base, String pngAlbumPath,String danFrameFolder) {
	        super(base);
	        setNode(DaeLoader.loadFromFolder(base, pngAlbumPath, danFrameFolder));
	 }
	 
	 /**
	  * Only direct children are visited; nested nodes and children that are not
	  * FrameAnimationSprite are skipped.
	  */
	 private void resetAllDaeFrames(SceneNode rootNode) {
        if (null == rootNode) {
            return;
        }
        int count = rootNode.numChildren();
        for (int i = 0; i < count; ++i) {
            final SceneNode childNode = rootNode.getChildAt(i);
            if (null != childNode  && childNode instanceof FrameAnimationSprite ) {
                ((FrameAnimationSprite)childNode).rewind();
            }
        }
    }
    
	private void resetDaeFrameAt(SceneNode rootNode, int frameIndex) {
        // An index at or past the child count is ignored. The caller truncates the float argument,
        // so 2.7 rewinds child 2.
        if (null == rootNode || frameIndex >= rootNode.numChildren()) {
            return;
        }
        final SceneNode childNode = rootNode.getChildAt(frameIndex);
        if (null != childNode  && childNode instanceof FrameAnimationSprite ) {
            ((FrameAnimationSprite)childNode).rewind();
        }
    }
    
	/**
	 * Handled commands return null without reaching the superclass; only unmatched commands are
	 * forwarded.
	 */
	@Override
	public ParameterObject handle(String callbackMethodName, ParameterObject... parameterList) {
		if (KEY_RESET_DAE_FRAME_ALL.equals(callbackMethodName)) {
            resetAllDaeFrames(getNode());
        } else if (KEY_RESET_DAE_FRAME.equals(callbackMethodName)) {
            resetDaeFrameAt(getNode(), (int) parameterList[0].mFValue);
        } else {
            return super.handle(callbackMethodName, parameterList);
        }
        return null;
	}
}
