/*
 * Holds the MediaRecorder settings that AbstractVoiceRecorder.start reads: source, output format,
 * encoder, sample rate in Hz and bit rate in bits per second.
 */
package com.zentezo.hy.common.utils.voice;

import android.media.MediaRecorder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 语音 录制 录制参数配置
 */
public class AudioConfig {
    /**
     * 音频源（MediaRecorder.AudioSource）
     */
    public int a = MediaRecorder.AudioSource.MIC;
    /**
     * 输出格式（MediaRecorder.OutputFormat）
     */
    public int b = MediaRecorder.OutputFormat.MPEG_4;
    /**
     * 音频编码（MediaRecorder.AudioEncoder）
     */
    public int c = MediaRecorder.AudioEncoder.AAC;
    /**
     * 采样率（16K,44.1K...）
     */
    public int d = 44100;
    /**
     * 编码比特率
     */
    public int e = 96000;


    /**
     * 默认配置
     *
     * @return
     */
    public static AudioConfig createDefault() {
        MethodTracer.i(45410);
        // Returns a new instance carrying the field defaults. Callers may change the public fields
        // before use.
        AudioConfig config = new AudioConfig();
        MethodTracer.o(45410);
        return config;
    }
}
