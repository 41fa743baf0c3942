package com.tellato.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import org.webrtc.TextureViewRenderer;

/**
 * The DRTC engine's TextureView renderer: a TextureViewRenderer that can also wipe what it last
 * showed.
 */
public class DrtcTextureViewRenderer extends TextureViewRenderer {

    public DrtcTextureViewRenderer(Context context) {
        super(context);
    }

    public DrtcTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Paints the surface black, so the last frame no longer shows; does nothing before the surface
     * exists.
     */
    public void clearView() {
        if (!isAvailable()) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        unlockCanvasAndPost(canvas);
    }
}
