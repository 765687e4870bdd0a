/*
 * Callback interface for video playback state changes; each method receives the player that raised
 * the event.
 */
package com.facebook.ads;

public interface VideoStateListener
{

    public abstract void onBuffering( uff9eu2bf videoplayer );

    public abstract void onResumed( uff9eu2bf videoplayer );

    /**
     * onProgress alone carries an extra float from the player.
     */
    public abstract void onProgress( uff9eu2bf videoplayer, float f );

    public abstract void onStopped( uff9eu2bf videoplayer );

    public abstract void onPrepared( uff9eu2bf videoplayer );

    public abstract void onPaused( uff9eu2bf videoplayer );

    public abstract void onError( uff9eu2bf videoplayer );

    public abstract void onCompleted( uff9eu2bf videoplayer );
}
