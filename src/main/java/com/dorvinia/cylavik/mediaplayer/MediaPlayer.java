/*
 * Thread that pulls PCM samples from native code and writes them to a PcmAudioTrack until stopped,
 * idling while paused.
 */
package com.dorvinia.cylavik.mediaplayer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.PcmAudioTrack;

public class MediaPlayer extends Thread {
    public long playerHandle = 0;
    public PcmAudioTrack audioOutput = null;
    /**
     * Starts paused, so run idles until another thread clears this flag; volatile makes the change
     * visible to the loop.
     */
    public volatile boolean paused = true;
    public volatile boolean stopped = false;

    public MediaPlayer() {
        super();
    }

    public MediaPlayer(long playerhandle){
        playerHandle = playerhandle;
    }

    public native short[] readAudioData();

    public void run() {
        MethodTracer.i(68790);
        try {
            while (!stopped) {
                if (paused) {
                    Thread.sleep(2);
                    continue;
                }

                short[] pcm = readAudioData();
                // audioOutput must be assigned before the thread is unpaused.
                audioOutput.write(pcm,pcm.length);
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Releases the track whether the loop ended by stop or by interrupt.
            if (audioOutput != null){
                audioOutput.release();
            }
            MethodTracer.o(68790);
        }
    }
}
