/*
 * Receives channel PCM callbacks and passes each buffer and count to its own save thread's cycle
 * buffer. The thread is created here but not started.
 */
package com.dorvinia.cylavik.socialcontact;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SocialContactDataRelay  implements SocialContactEngine.SocialDataSaveListener {
    public SocialContactChannelSaveThread saveThread;

    public SocialContactDataRelay(){
        this.saveThread = new SocialContactChannelSaveThread();
    }

    @Override
    public void onChannelDateCB(short[] PlaybackByteBuffer, int len) {
        MethodTracer.i(69579);
        if (this.saveThread != null){
            this.saveThread.writePcm(PlaybackByteBuffer, len);
        }
        MethodTracer.o(69579);
    }
}
