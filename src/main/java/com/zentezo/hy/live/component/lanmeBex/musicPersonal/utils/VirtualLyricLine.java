/*
 * Immutable lyric line made of a begin time and a duration, both exposed through the
 * HYTelroToLyricLine getters. Equality and hashing use both fields, so two lines with the same
 * pair are interchangeable in sets and maps.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils;

import com.hy.component.telroto.decision.HYTelroToLyricLine;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p> 虚拟的词条句子信息</p>
 */
public final class VirtualLyricLine implements HYTelroToLyricLine {
    public final long beginTime;
    public final long duration;

    public VirtualLyricLine(long beginTime, long duration) {
        this.beginTime = beginTime;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VirtualLyricLine)) return false;
        // Two lines are equal only when both begin time and duration match. Any other type is
        // unequal.
        if (this.beginTime != ((VirtualLyricLine) obj).beginTime) return false;
        return this.duration == ((VirtualLyricLine) obj).duration;
    }

    @Override
    public long getBeginTime() {
        return this.beginTime;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    /**
     * @return the integer of this line virtuallyric
     */
    @Override
    public int hashCode() {
        MethodTracer.i(9240);
        // Long.hashCode folds the high and low 32 bits, so begin 1 with duration 2 gives 1 * 31 +
        // 2 = 33. Equal lines therefore always hash alike.
        int result = Long.hashCode(this.beginTime);
        int result2 = result * 31 + Long.hashCode(this.duration);
        MethodTracer.o(9240);
        return result2;
    }

    /**
     * @return the String of this LiveLanmeBexMusicPersonalVirtualLyricLine
     */
    @Override
    public String toString() {
        MethodTracer.i(9239);
        // Prints both fields under the label shown, which is not this class's simple name.
        String string = "LiveLanmeBexMusicPersonalVirtualLyricLine(beginTime=" + this.beginTime + ", duration=" + this.duration + ")";
        MethodTracer.o(9239);
        return string;
    }
}
