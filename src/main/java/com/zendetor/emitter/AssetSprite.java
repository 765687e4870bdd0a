/*
 * Plays a theme asset as media on a plane of the given width and height. The element is also the
 * plane's MediaSource, so the player gets its file descriptor from getFileDescriptor here.
 * onAttach starts playback, onRecycle pauses it and onDestroy releases the plane. The stream
 * behind the descriptor is kept open in assetStream until closeStream runs.
 */
package com.zendetor.emitter;

import android.content.res.AssetFileDescriptor;

import com.cmcm.gl.engine.c3dengine.media.player.MediaPlane;
import com.cmcm.gl.engine.c3dengine.media.player.MediaSource;
import com.zendetor.engine.core.EffectContext;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class AssetSprite extends TexturedElement implements MediaSource {
    public static final String KEY_SCALE_TYPE = "scaleType";
    private String assetPath;
    private FileInputStream assetStream;
    private MediaPlane sprite;

    public AssetSprite(EffectContext engine, float width, float height, String path) {
        super(engine);
        this.assetPath = path;
        // The plane is built with this element as owner and the size passed twice. It is bound to
        // this source before it is installed as the element's node.
        this.sprite = new AutoSizeRectangle(this, width, height, width, height);
        this.sprite.setSource(this);
        setNode(this.sprite);
    }

    @Override
    public void onAttach() {
        this.sprite.play();
    }

    @Override
    public AssetFileDescriptor getAssetFileDescriptor() {
        // Always null: the media is offered only through getFileDescriptor.
        return null;
    }

    @Override
    public void closeStream() {
        if (this.assetStream != null) {
            try {
                this.assetStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field is cleared even when close threw, so a second call does nothing.
            this.assetStream = null;
        }
    }

    @Override
    public FileDescriptor getFileDescriptor() {
        FileDescriptor fd = null;
        try {
            // Only a FileInputStream gives a descriptor. It is kept open in assetStream because
            // closing it would make fd unusable. Any other stream is closed at once and null is
            // returned, and any exception also gives null.
            InputStream is = this.engine.getTheme().openStream(this.assetPath);
            if (is instanceof FileInputStream) {
                this.assetStream = (FileInputStream) is;
                fd = this.assetStream.getFD();
            } else if (is != null) {
                is.close();
            }
        } catch (Exception e) {
        }
        return fd;
    }

    @Override
    public ParameterObject handle(String cmd, ParameterObject... params) {
        return super.handle(cmd, params);
    }

    public void setProperties(Map map) {
        if (map.containsKey(KEY_SCALE_TYPE)) {
            // The value is cast to String, so a non-String under scaleType throws
            // ClassCastException.
            this.sprite.setScaleType((String) map.get(KEY_SCALE_TYPE));
        }
    }

    @Override
    public void onRecycle() {
        this.sprite.pause();
    }

    @Override
    public void onDestroy() {
        this.sprite.release();
    }
}
