package com.dorvinia.cylavik.audio.camera;

import com.dorvinia.cylavik.audio.LiveTextureView;
import com.tellato.video.DrtcTextureViewRenderer;

/**
 * A LiveTextureView backed by a DRTC renderer, which the engine draws into directly. Null once
 * released.
 */
public interface DrtcLiveTextureView extends LiveTextureView {

    DrtcTextureViewRenderer getDrtcRender();
}
