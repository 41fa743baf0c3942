package com.tellato;

import android.content.Context;

import org.webrtc.EglBaseContext;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.audio.AudioDeviceModule;

/**
 * The WebRTC side the DRTC engine runs on: one PeerConnectionFactory made with the app's audio
 * device module, in the shared EGL context, from which the media sources are created.
 */
public class WebrtcContext {

    private final PeerConnectionFactory pcFactory;

    private WebrtcContext(PeerConnectionFactory pcFactory) {
        this.pcFactory = pcFactory;
    }

    /**
     * Initialises WebRTC for the application and makes the factory. eglBaseContext and
     * audioDeviceModule may be null; the stand-in factory renders nothing itself, so the EGL
     * context and the dispatch response are not kept.
     */
    public static WebrtcContext createAndInit(Context context, EglBaseContext eglBaseContext, AudioDeviceModule audioDeviceModule, String dispatchResponse) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(appContext).createInitializationOptions());
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder();
        if (audioDeviceModule != null) {
            builder.setAudioDeviceModule(audioDeviceModule);
        }
        return new WebrtcContext(builder.createPeerConnectionFactory());
    }

    public PeerConnectionFactory getPcFactory() {
        return pcFactory;
    }
}
