package com.zentezo.hy.common.utils.voice;

/**
 * 语音 录制监听
 */
public interface IVoiceRecordListener {
    /**
     * 成功
     *
     * @param path     录制文件路径
     * @param duration 时长
     */
    void onSuccess(String path, long duration);

    /**
     * 失败
     *
     * @param msg 错误信息
     */
    void onError(String msg);
}
