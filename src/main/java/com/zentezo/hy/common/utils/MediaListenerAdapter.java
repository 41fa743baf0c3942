package com.zentezo.hy.common.utils;

import com.renrerel.devkit.media.MediaListener;

/**
 * MediaListener whose callbacks all do nothing, so a listener overrides only the events it
 * handles.
 */
public class MediaListenerAdapter implements MediaListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onAutoCompletion() {
    }

    @Override
    public void onStateError(int what, int extra) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onBufferProgress(int percent) {
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStatePreparing() {
    }

    @Override
    public void onStatePause() {
    }
}
