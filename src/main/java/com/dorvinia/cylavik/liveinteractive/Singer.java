/*
 * Stores one session's audio settings and serves them through the AudioConfig getters the engine
 * reads. setup and setScenario fill in the session identity, the setRouter and 3A setters replace
 * single values, and setSampleRateAndChannels updates the processing and encoder formats together.
 * The getters hand back the live objects, not copies, so a caller that changes the encoder config
 * or the extras map changes this object; copy is the way to get a separate Singer. describe, which
 * toString also returns, prints the identity and processing values on one line.
 */
package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.AudioEncoderConfig;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioEncoderPar;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.BaseSceneType;

import deviceid.DeviceIdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The audio configuration of the session the engine joins: the scene, role and RTC mode it was set
 * up for, the scenario key from the local or server config, and the processing settings the engine
 * applies on top. Settings nobody sets keep the engine's defaults (auto 3A, auto sample rate and
 * channels, the default encoder settings).
 */
public class Singer extends AudioConfig {

    /**
     * Starts at auto, but setup may store null, which getScene then reports as auto's value.
     */
    private BaseSceneType sceneType = BaseSceneType.auto;
    /**
     * roleType, rtcMode and scenario stay null until setup or setScenario runs, and describe
     * prints the text null for them until then.
     */
    private BaseRoleType roleType;
    private BaseRtcMode rtcMode;
    private String scenario;

    /**
     * Only setRouter writes this and only describe and copy read it; it starts null.
     */
    private BaseAudioRouterType router;
    private BaseAudioModeType audioModeType = BaseAudioModeType.auto;
    private BaseAecType aecType = BaseAecType.auto;
    private BaseAgcType agcType = BaseAgcType.auto;
    private BaseAnsType ansType = BaseAnsType.auto;
    /**
     * setSampleRateAndChannels swaps in a new instance rather than changing this one, so a
     * reference taken earlier from getProcessPar keeps the old format.
     */
    private BaseAudioProcessPar processPar = new BaseAudioProcessPar();
    /**
     * Changed in place by setSampleRateAndChannels, so an object returned earlier by
     * getEncoderConfig sees the new rate and channels.
     */
    private AudioEncoderConfig encoderConfig = new AudioEncoderConfig();
    /**
     * setSampleRateAndChannels leaves this one alone, so screen audio keeps its own format.
     */
    private AudioEncoderConfig screenAudioConfig = new AudioEncoderConfig();
    /**
     * No method here changes lowLatency, volume or agcGainDb after construction, so they read
     * false, 1.0 and 0; copy carries them over as they are.
     */
    private boolean lowLatency;
    private float volume = 1.0F;
    private float agcGainDb;
    // Route to audio mode, as the route manager takes it; an absent route counts as communication.
    private final Map<BaseAudioRouterType, BaseAudioModeType> extras = new HashMap<>();

    /**
     * Overwrites all three together; a null scene is accepted and handled in getScene.
     */
    public void setup(BaseSceneType sceneType, BaseRoleType roleType, BaseRtcMode rtcMode) {
        this.sceneType = sceneType;
        this.roleType = roleType;
        this.rtcMode = rtcMode;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    /**
     * Leaves out the screen audio config, low latency, volume, AGC gain and extras, so those never
     * show in this text.
     */
    public String describe() {
        return "scene:" + sceneType + " role:" + roleType + " rtcMode:" + rtcMode + " scenario:" + scenario
                + " router:" + router + " mode:" + audioModeType + " aec:" + aecType + " agc:" + agcType + " ans:" + ansType
                + " process:" + processPar + " encoder:" + encoderConfig.getEncoderPar();
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public AudioConfig copy() {
        // Starts from a fresh Singer with its default objects and then overwrites every field, so
        // none of the original's changes is lost.
        Singer copy = new Singer();
        copy.sceneType = sceneType;
        copy.roleType = roleType;
        copy.rtcMode = rtcMode;
        copy.scenario = scenario;
        copy.router = router;
        copy.audioModeType = audioModeType;
        copy.aecType = aecType;
        copy.agcType = agcType;
        copy.ansType = ansType;
        // processPar and both encoder configs are rebuilt from their values, so
        // setSampleRateAndChannels on the copy does not change the original's encoderConfig.
        copy.processPar = new BaseAudioProcessPar(processPar.sampleRate(), processPar.channels());
        copy.encoderConfig = new AudioEncoderConfig(encoderConfig.getSampleRate(), encoderConfig.getChannels(), encoderConfig.getEncoderPar());
        copy.screenAudioConfig = new AudioEncoderConfig(screenAudioConfig.getSampleRate(), screenAudioConfig.getChannels(), screenAudioConfig.getEncoderPar());
        copy.lowLatency = lowLatency;
        copy.volume = volume;
        copy.agcGainDb = agcGainDb;
        // extras is final, so the copy's own empty map is filled rather than replaced; the two
        // maps then hold the same entries but stay separate.
        copy.extras.putAll(extras);
        return copy;
    }

    @Override
    public boolean isLowLatency() {
        return lowLatency;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public BaseAudioEncoderPar getEncoderParams() {
        return encoderConfig.getEncoderPar();
    }

    @Override
    public BaseAudioModeType getAudioModeType() {
        return audioModeType;
    }

    @Override
    public boolean isStereo() {
        // Any other channel value gives false.
        return processPar.channels() == BaseAudioProcessPar.InteractiveAudioChannels.stereo;
    }

    @Override
    public BaseAecType getAecType() {
        return aecType;
    }

    @Override
    public BaseAgcType getAgcType() {
        return agcType;
    }

    @Override
    public BaseAnsType getAnsType() {
        return ansType;
    }

    @Override
    public AudioEncoderConfig getEncoderConfig() {
        return encoderConfig;
    }

    @Override
    public String getDeviceId() {
        // Asked of DeviceIdManager on every call rather than stored, so a copy and its original
        // report the same id.
        return DeviceIdManager.INSTANCE.getDeviceId();
    }

    @Override
    public BaseAudioProcessPar getProcessPar() {
        return processPar;
    }

    @Override
    public AudioEncoderConfig getScreenAudioConfig() {
        return screenAudioConfig;
    }

    @Override
    public float getAgcGainDb() {
        return agcGainDb;
    }

    @Override
    public int getScene() {
        return sceneType == null ? BaseSceneType.auto.getValue() : sceneType.getValue();
    }

    /**
     * Returns the live map under a raw type, so entries a caller puts here change this Singer and
     * are carried into later copies.
     */
    @Override
    public Map getExtras() {
        return extras;
    }

    @Override
    public void setSampleRateAndChannels(BaseAudioProcessPar.InteractiveAudioSampleRate sampleRate, BaseAudioProcessPar.InteractiveAudioChannels channels) {
        // processPar is replaced while encoderConfig is changed in place, both from the same two
        // enums; after passing stereo, isStereo is true and the encoder's channel count is
        // stereo's value.
        processPar = new BaseAudioProcessPar(sampleRate, channels);
        encoderConfig.setSampleRate(sampleRate.getValue());
        encoderConfig.setChannels(channels.getValue());
    }

    @Override
    public void setRouter(BaseAudioRouterType router) {
        this.router = router;
    }

    @Override
    public void setAecType(BaseAecType aec) {
        this.aecType = aec;
    }

    @Override
    public void setAgcType(BaseAgcType agc) {
        this.agcType = agc;
    }

    @Override
    public void setAnsType(BaseAnsType ans) {
        this.ansType = ans;
    }
}
