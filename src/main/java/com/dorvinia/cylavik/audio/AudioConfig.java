/*
 * Abstract contract for an audio session's settings. Subclasses supply getters for the encoder,
 * processing and echo, gain and noise options, and setters that change sample rate, channels,
 * routing and those three processing types. clone is the only concrete member, and it works
 * through copy.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Map;

/**
 * 音频配置信息
 */
public abstract class AudioConfig {
    public abstract AudioConfig copy();
    public abstract boolean isLowLatency();
    public abstract float getVolume();
    public abstract BaseAudioEncoderPar getEncoderParams();
    public abstract BaseAudioModeType getAudioModeType();
    public abstract boolean isStereo();
    public abstract BaseAecType getAecType();
    public abstract BaseAgcType getAgcType();
    public abstract BaseAnsType getAnsType();
    public abstract AudioEncoderConfig getEncoderConfig();
    public abstract String getDeviceId();
    public abstract BaseAudioProcessPar getProcessPar();

    /**
     * Format and encoder settings of the shared-screen audio stream.
     */
    public abstract AudioEncoderConfig getScreenAudioConfig();

    public abstract float getAgcGainDb();

    public abstract int getScene();
    public abstract Map getExtras();

    /**
     * Overrides Object.clone without calling super.clone, so there is no Cloneable check and no
     * CloneNotSupportedException. The result is whatever the subclass's copy returns, deep or
     * shallow as that implementation makes it.
     */
    @Override
    public Object clone() {
        MethodTracer.i(85138);
        AudioConfig copy = copy();
        MethodTracer.o(85138);
        return copy;
    }

    public abstract void setSampleRateAndChannels(BaseAudioProcessPar.InteractiveAudioSampleRate sampleRate, BaseAudioProcessPar.InteractiveAudioChannels channels);

    public abstract void setRouter(BaseAudioRouterType router);

    public abstract void setAecType(BaseAecType aec);

    public abstract void setAgcType(BaseAgcType agc);

    public abstract void setAnsType(BaseAnsType ans);

}
