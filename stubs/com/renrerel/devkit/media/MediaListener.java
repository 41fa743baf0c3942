// Stand-in for the devkit media library's player listener (com.renrerel.devkit.media, served by no
// registry): the callbacks a MediaController sends to its mMediaListener.
package com.renrerel.devkit.media;

public interface MediaListener {
    void onStart();

    void onPrepared();

    void onVideoSizeChanged(int width, int height);

    void onAutoCompletion();

    void onStateError(int what, int extra);

    void onSeekComplete();

    void onBufferProgress(int percent);

    /** progress in percent, then the position and the duration in milliseconds. */
    void onProgress(int progress, long position, long duration);

    void onInfo(int what, int extra);

    void onReset();

    void onStatePreparing();

    void onStatePause();
}
