/*
 * Abstract front for the RTC engine, backed by one process-wide RtcEngineImpl held in mInstance.
 * create, destroy and getSdkVersion are static and synchronized on the class, so creation and
 * teardown never interleave. Callers obtain an engine from create, which returns null if the
 * context is null or native libraries fail to load. They then use the abstract audio, video,
 * channel and RTMP operations that the implementation supplies, and call destroy to drop the
 * instance.
 */
package com.dorvinia.cylavik.dore;

import android.content.Context;
import android.content.Intent;
import android.view.TextureView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

import org.jetbrains.annotations.Contract;

public abstract class RtcEngine {
    /**
     * The field is public and static, so code outside the synchronized methods can read or replace
     * it without taking the lock.
     */
    public static RtcEngineImpl mInstance;

    /**
     * The contract records that a null context always yields null, which the first check below
     * guarantees.
     */
    @Contract("null,_,_->null")
    public static synchronized RtcEngine create(Context context, String accessToken, String appKey,
                                                ILizhiRtcEventHandler rtcEventHandler) {
        MethodTracer.i(27773);
        // Short-circuiting means native library loading is not attempted when context is null. A
        // failed load also returns null without touching mInstance.
        if (context == null || !RtcEngineImpl.initializeNativeLibs()) {
            MethodTracer.o(27773);
            return null;
        }
        // Later calls reuse the existing instance instead of building a new one. reinitialize
        // takes the new context, token and handler, but no appKey argument.
        if (mInstance == null) {
            mInstance = new RtcEngineImpl(context, accessToken, appKey, rtcEventHandler);
        } else {
            mInstance.reinitialize(context, accessToken, rtcEventHandler);
        }
        MethodTracer.o(27773);
        return mInstance;
    }

    /**
     * Calling destroy with no instance, or twice in a row, does nothing. doDestroy runs before the
     * reference is cleared, and System.gc only requests a collection.
     */
    public static synchronized void destroy() {
        MethodTracer.i(27774);
        if (mInstance != null) {
            mInstance.doDestroy();
            mInstance = null;
            System.gc();
        }
        MethodTracer.o(27774);
    }

    /**
     * Works without an instance because it reads the version through a static RtcEngineImpl
     * method.
     */
    public static synchronized String getSdkVersion() {
        MethodTracer.i(27775);
        String SdkVersion = RtcEngineImpl.getSdkVersion();
        MethodTracer.o(27775);
        return SdkVersion;
    }


    public abstract void setDispatchRespond(String respond);

    public abstract void setDispatchAddress(ArrayList<String> addresses, int dummy);

    public abstract void setParameters(String parameters);

    public abstract void setLocalFileModel(boolean show);

    public abstract void setLogFile(String filePath, int fileSize);

    public abstract int enableVideo();

    public abstract int disableVideo();

    public abstract int setClientRole(int role);

    public abstract int enableAudioVolumeIndication(int interval);

    public abstract int joinChannel(String channelKey, long accessToken, String channel);

    public abstract int leaveChannel(int channel);

    public abstract int muteAllRemoteVideoStreams(boolean eq);

    public abstract int muteAllRemoteAudioStreams(boolean eq);

    public abstract int adjustRemoteAudioVolume(long uid, int volume);

    public abstract int muteLocalVideoStream(boolean eq);

    public abstract int muteRemoteVideoStream(long uid, boolean eq);

    public abstract int muteRemoteAudioStream(long uid, boolean eq);

    public abstract int muteLocalAudioStream(boolean eq);

    public abstract boolean isSpeakerphoneEnabled();

    public abstract int setEnabledSpeakerphone(boolean enable);

    public abstract TextureView CreateTextureView(Context context);

    public abstract int setupRemoteVideo(long uid, TextureView view);

    public abstract int setupLocalVideo(TextureView textureView);

    public abstract int startPreview();

    /**
     * Here the Intent comes last, after the three screenshot dimensions and rate.
     */
    public abstract int setupScreenShared(int quality, int screenshotWidth, int screenshotHeight, int screenshotRecod,
                                          Intent data);

    public abstract int unregisterAudioFrameObserver();

    public abstract int registerAudioFrameObserver(IAudioFrameObserver iAudioFrameObserverBase);

    public abstract int creatFakeVideoCapture(String videoPath);

    public abstract int stopPreview();

    public abstract int removePushRtmpStreamUrl();

    public abstract int setAudioProfile(int profile);

    public abstract int setAudioMode(int mode);

    public abstract int sendSyncInfo(byte[] syncInfos);

    public abstract int addPushRtmpStreamUrl(String urlString, int width, int height, int bitrate);

    /**
     * Overload of the single-URL form above, taking its settings as one PushUrlParams object.
     */
    public abstract int addPushRtmpStreamUrl(PushUrlParams urlParams);
}
