/*
 * Runs a polling loop that drains PCM samples from a cycle buffer filled by writePcm, encodes them
 * with JNIAACEncode in frames of frameSize shorts, and appends the bytes to outputFile. Other
 * threads steer the loop through public fields: outputFile and encodeEnabled start saving,
 * clearing fileClosed closes the file, and finished ends the thread. The encoder is created at the
 * start of run and destroyed in finally.
 */
package com.dorvinia.cylavik.socialcontact;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.record.recordutilities.JNIAACEncode;
import audioeffect.AudioBufferOps;
import audiodelay.ShortCycleBuffer;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class SocialContactChannelSaveThread extends Thread{

    /**
     * 录制后保存的文件
     */
    public RandomAccessFile outputFile = null;

    /**
     * Created in run, not in the constructor; encodeHandle is the handle from init and is passed
     * to encode and destroy.
     */
    public JNIAACEncode encoder = null;
    public long encodeHandle;
    public int sampleRate = 44100;
    public int channelCount = 2;
    public int bitRate = 128000;
    public int bitsPerSample = 8;
    /**
     * Shorts read and encoded per iteration, and the size of both work buffers in run.
     */
    public int frameSize = 1024*2;
    public int maxOutputBytes = 0;
    /**
     * One EncodedChunk per non-empty encoded write, in file order.
     */
    public List chunks = new ArrayList();
    /**
     * Checked only after a full iteration, and run resets it to false on entry, so setting it
     * before start does not stop the thread.
     */
    public volatile boolean finished = false;
    public boolean encodeEnabled = false;
    /**
     * Starts true; while outputFile is set, a false value makes the next iteration truncate, close
     * and null the file, call onSongSaveFinish and set it back to true.
     */
    public volatile boolean fileClosed = true;
    public boolean enabled = true;
    /**
     * Static, so one value is shared by every instance.
     */
    public static long savedDurationSec = 0;

    public SocialContactVoiceListener voiceListener;

    /**
     * Holds 204800 shorts, 100 frames of 2048.
     */
    public ShortCycleBuffer pcmBuffer = new ShortCycleBuffer(((1024*2)*100));

    public SocialContactChannelSaveThread() {
        AudioLogger.logDebug("SocialContactChannelSaveThread", "SocialContactChannelSave !");
    }

    /**
     * Producer side, called through SocialContactDataRelay; appends c shorts for run to drain.
     */
    public void writePcm(short[] data, int c) {
        MethodTracer.i(69590);
        if (pcmBuffer != null) {
            pcmBuffer.write(data, c);
        }
        MethodTracer.o(69590);
    }

    @Override
    public void run() {
        MethodTracer.i(69591);
        AudioLogger.logDebug("SocialContactChannelSaveThread", "is running ");
        encoder = new JNIAACEncode();
        int[] outputSize = new int[1];
        // init writes the encoder's maximum output size into outputSize[0].
        encodeHandle = encoder.init(channelCount, sampleRate, bitRate, outputSize);
        maxOutputBytes = outputSize[0];
        finished = false;

        long startTime = System.currentTimeMillis();
        try
        {
            short[] inputBuffer = new short[this.frameSize];
            short[] outputBuffer = new short[this.frameSize];
            do {
                if ((this.outputFile != null) && (this.pcmBuffer != null)) {
                    if (!this.fileClosed) {
                        RandomAccessFile file = this.outputFile;
                        // Drops any old bytes past the write position, so the closed file ends at
                        // the last encoded byte.
                        if (file.length() > file.getFilePointer()) {
                            file.setLength(file.getFilePointer());
                        }
                        file.close();
                        this.outputFile = null;
                        if (this.voiceListener != null) {
                            AudioLogger.logDebug("SocialContactChannelSaveThread","onChannelSaveFinished ! ");
                            this.voiceListener.onSongSaveFinish();
                        }
                        this.fileClosed = true;
                    }

                    // Strictly greater: with exactly 2048 shorts available the loop still waits.
                    if ((this.pcmBuffer.available() > this.frameSize)
                            && (encodeEnabled)) {
                        AudioBufferOps.clear(outputBuffer);
                        this.pcmBuffer.read(inputBuffer, this.frameSize);
                        AudioBufferOps.mix(outputBuffer, inputBuffer, 1f,
                                this.frameSize);
                        if (this.encoder != null) {
                            byte[] encoded = this.encoder.encode(encodeHandle,
                                    outputBuffer, this.frameSize);
                            // An empty result writes nothing and adds no chunk.
                            if (encoded.length != 0) {
                                if (this.outputFile != null) {
                                    this.outputFile
                                            .write(encoded, 0, encoded.length);
                                    EncodedChunk chunk = new EncodedChunk();
                                    chunk.byteCount = encoded.length;
                                    this.chunks.add(chunk);
                                }
                            }
                        }
                        try {
                            if (this.outputFile != null) {
                                // Bytes times 8 over the 128000 bit rate; for example 160000 bytes
                                // gives 160000 * 8 / 128000 = 10 seconds.
                                savedDurationSec = (long) (this.outputFile.length()
                                        * 1.0 * this.bitsPerSample / this.bitRate);
                            }
                        } catch (Exception e) {
                            AudioLogger.logDebug("SocialContactChannelSaveThread", e.toString());
                            voiceListener.onSongSaveError();
                            return;
                        }
                    } else{
                        // Too little data or encoding off: poll again in 2 ms.
                        Thread.sleep(2);
                    }
                } else {
                    Thread.sleep(2);
                }
            } while (!this.finished);
        }catch (Exception e)
        {
            // Any I/O failure, or an interrupt during sleep, ends the loop and is reported as a
            // save error.
            e.printStackTrace();
            AudioLogger.logDebug("SocialContactChannelSaveThread","thread Exception time = "+
                    (System.currentTimeMillis() - startTime));
            AudioLogger.logDebug("SocialContactChannelSaveThread","thread write error");
            if (this.voiceListener != null) {
                this.voiceListener.onSongSaveError();
            }
        }
        finally
        {
            // Runs on every exit, including the early return above.
            this.encoder.destroy(encodeHandle);
            AudioLogger.logDebug("SocialContactChannelSaveThread","finished finally ");
            MethodTracer.o(69591);
        }
    }

    /**
     * Size of one encoded write; as an inner class it keeps a reference to its thread.
     */
    public class EncodedChunk
    {
        public int byteCount = 0;

    }

    /**
     * 合唱录制文件保存回调
     */
    public interface SocialContactChannelSaveListener {
        void onChannelSaveFinished();

        void onChannelFileLostError();
    }
}
