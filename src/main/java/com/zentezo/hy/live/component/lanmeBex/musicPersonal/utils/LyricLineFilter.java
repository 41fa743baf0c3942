/*
 * Cleans a lyric list and a playback time before they are used. Lines with a negative begin time
 * or a non-positive duration are dropped. An empty result becomes null, and a null or negative
 * time pointer becomes null. Both cleaned values are returned together in a VirtualLyricContext.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils;

import com.hy.component.telroto.decision.HYTelroToLyricLine;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so the one INSTANCE can serve every call.
 */
public final class LyricLineFilter {

    /**
     * Shared instance.
     */
    public static final LyricLineFilter INSTANCE = new LyricLineFilter();

    /**
     * @param lyricLines  lyric lines, may be null
     * @param timePointer current time pointer, may be null
     * @return Filtered lyric list and virtual time pointer.
     */
    public final VirtualLyricContext filterLyrics(List<? extends HYTelroToLyricLine> lyricLines, Long timePointer) {
        MethodTracer.i(9193);
        List<VirtualLyricLine> newLineList;
        if (lyricLines == null) {
            newLineList = null;
        } else {
            List<VirtualLyricLine> filteredLyricList = new ArrayList<>();
            // Each element is cast to VirtualLyricLine, so the list must hold only non-null
            // VirtualLyricLine objects.
            for (Object lyricLine : lyricLines) {
                VirtualLyricLine line = (VirtualLyricLine) lyricLine;
                // Keeps a line only if it starts at zero or later and lasts a positive time. For
                // example, (0, 300) is kept, while (-5, 300) and (100, 0) are dropped.
                if (line.getBeginTime() >= 0 && line.getDuration() > 0) {
                    filteredLyricList.add(line);
                }
            }
            // Callers get null both for null input and for input where every line was filtered
            // out, never an empty list.
            newLineList = !filteredLyricList.isEmpty() ? filteredLyricList : null;
        }

        // The time pointer is cleaned the same way: -1 becomes null, while 0 and positive values
        // pass through unchanged.
        VirtualLyricContext virtualLyricContext = new VirtualLyricContext(
                newLineList,
                (timePointer == null || timePointer < 0)
                        ? null
                        : timePointer
        );

        MethodTracer.o(9193);
        return virtualLyricContext;
    }
}
