/*
 * Wraps the capture service's audio DrtcMediaSource in WebRTC reference counting. Each
 * createDrtcMediaSource call gives the caller a new source shared from the wrapped one, which
 * comes back through releaseDrtcMediaSource and is released there. The wrapped source itself is
 * released only when release calls bring the count, which RefCountDelegate starts at one, down to
 * zero.
 */
package screen.capture;

import com.tellato.DrtcMediaSource;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.MediaSource;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.RefCountDelegate;

public class ScreenAudioMediaSource implements MediaSource {
    public final String tag = "ScreenAudioMediaSource";

    public final DrtcMediaSource drtcSource;
    public final RefCountDelegate refCount;

    public ScreenAudioMediaSource(DrtcMediaSource mediaSource) {
        // RefCountDelegate runs releaseDrtcSource once the count reaches zero.
        refCount = new RefCountDelegate(this::releaseDrtcSource);
        drtcSource = mediaSource;
    }

    private void releaseDrtcSource() {
        MethodTracer.i(85290);
        AudioLogger.logInfo(tag, "drtc media source release");
        drtcSource.release();
        MethodTracer.o(85290);
    }

    @Override
    public DrtcMediaSource createDrtcMediaSource(PeerConnectionFactory factory) {
        MethodTracer.i(85288);
        // The factory argument is unused; every call shares the one capture source.
        DrtcMediaSource result = DrtcMediaSource.shareNewSource(drtcSource);
        MethodTracer.o(85288);
        return result;
    }

    @Override
    public void release() {
        MethodTracer.i(85287);
        refCount.release();
        MethodTracer.o(85287);
    }

    @Override
    public void releaseDrtcMediaSource(DrtcMediaSource mediaSource) {
        MethodTracer.i(85289);
        mediaSource.release();
        MethodTracer.o(85289);
    }

    @Override
    public void retain() {
        MethodTracer.i(85286);
        refCount.retain();
        MethodTracer.o(85286);
    }
}
