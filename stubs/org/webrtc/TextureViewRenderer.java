// Stand-in for the (modified) WebRTC Android SDK's TextureViewRenderer (a build-specific TextureView video renderer): a plain TextureView that
// takes frames and shows nothing, so it reports no render events.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import java.util.concurrent.atomic.AtomicInteger;

public class TextureViewRenderer extends TextureView implements VideoSink {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int viewId = NEXT_ID.getAndIncrement();
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommonEvents renderEventHandler;
    private boolean mirror;
    private boolean fitCenter;
    private OnRenderTimeListener renderTimeListener;

    public TextureViewRenderer(Context context) {
        super(context);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }

    public void release() {
        rendererEvents = null;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** Told how long each frame took to render; never called, since nothing renders. */
    public interface OnRenderTimeListener {
        void onRenderTime(int renderTimeMs);
    }

    public void setOnRenderTimeListener(OnRenderTimeListener listener) {
        this.renderTimeListener = listener;
    }

    /** Whether frames are fitted inside the view (true) or fill it; kept only. */
    public void setRenderIsFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
    }

    public void setRenderEventHandler(RendererCommonEvents handler) {
        this.renderEventHandler = handler;
    }

    /** An id unique per renderer instance in this process. */
    public int getViewID() {
        return viewId;
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
