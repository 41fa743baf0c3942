/*
 * Contract for a camera capture service: initialize it first, then start capture with an optional
 * preview view, swap or drop preview views, stop, switch cameras, pause and resume, register event
 * observers, fetch the video source and pass property bundles.
 */
package com.dorvinia.cylavik.audio.camera;

import android.content.Context;
import android.os.Bundle;

import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaSource;

public interface CameraCaptureServiceInterface {
    /**
     * 初始化
     */
    void init(AudioConfig2 audioConfig);

    /**
     * 开始摄像头采集
     *
     * @param preViewable 需要预览则传非空的view，否则可以不传
     */
    void startCameraCapture(Context context, LiveTextureView preViewable, boolean isFront);

    /**
     * 更新视频view
     */
    void updateCameraView(LiveTextureView preViewable);

    /**
     * 存在多个view时，当前需要停止使用这个view
     */
    void checkStopPreviewForView(LiveTextureView textureView);
    /**
     * 停止摄像头采集
     */
    void stopCameraCapture();
    /**
     * 摄像头前后切换
     */
    void changeCameraDevice(boolean isFront);
    /**
     * 暂停摄像头采集
     */
    void pauseCameraCapture();
    /**
     * 恢复摄像头采集
     */
    void resumeCameraCapture();

    /**
     * Registers a listener for capture events such as start results, device switches, pauses,
     * errors and disconnects.
     */
    void addObserver(CameraCaptureEventObserver observer);

    /**
     * Unregisters a listener added with addObserver.
     */
    void removeObserver(CameraCaptureEventObserver observer);

    /**
     * 视频数据源
     */
    MediaSource getVideoSource();
    /**
     * 设置属性
     */
    void setProperty(Bundle bundle);
}
