/*
 * Holds an audio mixing engine's state in public mutable fields with no logic of its own, and
 * renders every field on one line through toString for logging. Callers read and write the fields
 * directly, so nothing here keeps them consistent with each other.
 */
package com.dorvinia.cylavik.record2nd.audiomix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;

public class AudioEngineState {
    public JNIFFmpegDecoder.AudioType audioEffectType;
    public float currentVolume = 1.0f;
    public long engineHandle;
    /**
     * Paths start empty rather than null, so toString prints an empty value for them until a
     * caller assigns something else.
     */
    public String musicPath = "";
    public JNIFFmpegDecoder.AudioType audioType;
    public float musicVolume = 1.0f;
    public boolean music1On = false;
    public boolean audioEffectOn = false;
    public int fifoCount = 0;
    public int transNum = 0;
    /**
     * micOn has no initializer and so starts false.
     */
    public boolean micOn;
    public String audioEffectPath = "";
    public int readSampNum = 0;
    public long totalSampNum = 0;
    public int song1Pos = 0;
    public int song2Pos = 0;
    public long musicListTag = 0;
    public long musicBoxTag = 0;

    @Override
    public String toString() {
        MethodTracer.i(69269);
        // Labels do not always match field names, for example engineHandle prints as
        // audioEgineHandle and transNum as tansNum, so search logs by label; the printed order
        // also differs from declaration order.
        StringBuffer sb = new StringBuffer();
        sb.append("audioEgineHandle=").append(this.engineHandle)
                .append(", micOn=").append(this.micOn)
                .append(", currentVolume=").append(this.currentVolume)
                .append(", music1On=").append(this.music1On)
                .append(", audioEffectOn=").append(this.audioEffectOn)
                .append(", FIFOCount=").append(this.fifoCount)
                .append(", tansNum=").append(this.transNum)
                .append(", musicPath=").append(this.musicPath)
                .append(", mAudioType=").append(this.audioType)
                .append(", audioEffectPath=").append(this.audioEffectPath)
                .append(", audioEffectType=").append(this.audioEffectType)
                .append(", readSampNum=").append(this.readSampNum)
                .append(", totalSampNum=").append(this.totalSampNum)
                .append(", Song1Pos1=").append(this.song1Pos)
                .append(", Song2Pos1=").append(this.song2Pos)
                .append(", musicListTAG=").append(this.musicListTag)
                .append(", musicBoxTAG=").append(this.musicBoxTag);
        String sb2 = sb.toString();
        MethodTracer.o(69269);
        return sb2;
    }
}
