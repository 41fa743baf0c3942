package com.dorvinia.cylavik.audio;

import android.content.Context;

import com.tellato.video.DrtcTextureViewRenderer;

import org.webrtc.EglBaseContext;

/**
 * Engine-wide video settings shared by the RTC engine, the camera capturer and the view pool: one
 * shared EGL context, made on first use, that every renderer and capturer works in.
 */
public class AudioConfig2 {

    private EglBaseContext eglBaseContext;

    public synchronized EglBaseContext getEglBaseContext() {
        if (eglBaseContext == null) {
            eglBaseContext = new EglBaseContext();
        }
        return eglBaseContext;
    }

    /**
     * A new renderer for the given Context, initialised on the shared EGL context.
     */
    public DrtcTextureViewRenderer createRenderer(Context context) {
        DrtcTextureViewRenderer renderer = new DrtcTextureViewRenderer(context);
        renderer.init(getEglBaseContext(), null);
        return renderer;
    }
}
