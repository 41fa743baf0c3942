package com.dorvinia.cylavik.dore;

import androidx.annotation.Keep;

/**
 * 混流推流的参数
 */
@Keep
public class PushUrlParams {
    /**
     * Defaults are an empty url, 128000 bit/s, 48000 Hz and mono.
     */
    public String url = "";//混流混播推流地址
    public int bitRate = 128000;//混流推流码率
    public int sampleRate = 48000;//混流推流采样率
    public int channel = 1;// 混流推流声道数
    public int volIndicateType = 1;//混音音量类型
}
