// Stand-in for the SVGA animation player's protobuf AudioEntity (an audio track of a movie):
// fields only; nothing here ever decodes one.
package com.opensource.svgaplayer.proto;

public final class AudioEntity {
    public final String audioKey;
    public final Integer startFrame;
    public final Integer endFrame;
    public final Integer startTime;
    public final Integer totalTime;

    public AudioEntity(String audioKey, Integer startFrame, Integer endFrame, Integer startTime, Integer totalTime) {
        this.audioKey = audioKey;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startTime = startTime;
        this.totalTime = totalTime;
    }
}
