/*
 * Turns a parsed ZGKTVPitch response into PitchPoint lists for a pitch line, either whole or cut
 * to a time window, and creates builders for the view's UI config. parsePitch(ZGKTVPitch) copies
 * every non-null entry. The windowed parsePitch keeps entries that overlap [partitionStartTime,
 * partitionEndTime) and trims them to it, and parseAccompanimentClipPitch moves the window bounds
 * before delegating to it. Each parser returns a new list, empty on bad input, never null. The
 * builder collects settings with chained setters and copies them into a fresh
 * ZegoPitchViewUIConfig on build.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview.zego;

import android.graphics.Color;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import dolphin.pitchline.PitchPoint;

public class ZegoPitchViewHelper {

    /**
     * Returns a new builder holding the defaults on every call.
     */
    public static ZegoPitchViewUIConfigBuilder getConfigBuilder() {
        MethodTracer.i(54308);
        ZegoPitchViewUIConfigBuilder builder = new ZegoPitchViewUIConfigBuilder();
        MethodTracer.o(54308);
        return builder;
    }

    /**
     * Window is [partitionStartTime + startTime - accompanimentClipStartTime, partitionEndTime -
     * accompanimentClipStartTime); pitch times themselves are not shifted. Example: partition
     * 10000 to 20000, startTime 2000 and clip start 5000 give a window of 7000 to 15000.
     */
    public static List<PitchPoint> parseAccompanimentClipPitch(long partitionStartTime, long partitionEndTime, long startTime, long accompanimentClipStartTime, ZGKTVPitch ztPitch) {
        MethodTracer.i(54307);
        List<PitchPoint> list = parsePitch(partitionStartTime + startTime - accompanimentClipStartTime, partitionEndTime - accompanimentClipStartTime, ztPitch);
        MethodTracer.o(54307);
        return list;
    }

    public static List<PitchPoint> parsePitch(ZGKTVPitch ztPitch) {
        MethodTracer.i(54305);
        List<PitchPoint> data = new ArrayList<>();
        // Any non-zero code, null data or null pitch list yields the empty list; null entries are
        // skipped, and times and values are copied unchanged.
        if (ztPitch != null && ztPitch.getCode() == 0) {
            if (ztPitch.getData() != null && ztPitch.getData().getPitch() != null) {
                for (ZGKTVPitch.DataModel.PitchModel model: ztPitch.getData().getPitch()) {
                    if (model != null) {
                        data.add(new PitchPoint(model.getBeginTime(), model.getDuration(), model.getValue()));
                    }
                }
            }
        }
        MethodTracer.o(54305);
        return data;
    }

    public static List<PitchPoint> parsePitch(long partitionStartTime, long partitionEndTime, ZGKTVPitch ztPitch) {
        MethodTracer.i(54306);
        List<PitchPoint> data = new ArrayList<>();
        // Same guards as the unwindowed parsePitch, so bad input gives an empty list rather than
        // null.
        if (ztPitch != null && ztPitch.getCode() == 0) {
            if (ztPitch.getData() != null && ztPitch.getData().getPitch() != null) {
                for (ZGKTVPitch.DataModel.PitchModel model: ztPitch.getData().getPitch()) {
                    // Overlap test for half-open spans: an entry ending exactly at
                    // partitionStartTime, or starting exactly at partitionEndTime, is dropped.
                    if (model != null && model.getBeginTime() + model.getDuration() > partitionStartTime && model.getBeginTime() < partitionEndTime) {
                        long start = model.getBeginTime();
                        long duration = model.getDuration();
                        // Left edge cut: begin 900 and duration 300 against a window starting at
                        // 1000 become start 1000 and duration 200.
                        if (start < partitionStartTime) {
                            long cutTime = partitionStartTime - start;
                            duration -= cutTime;
                            start = partitionStartTime;
                        }
                        // Right edge cut, applied after the left one: with a window end of 1150
                        // the entry above becomes duration 150. The overlap test keeps both cut
                        // durations above zero.
                        if (start + duration > partitionEndTime) {
                            duration = partitionEndTime - start;
                        }
                        data.add(new PitchPoint(start, duration, model.getValue()));
                    }
                }
            }
        }
        MethodTracer.o(54306);
        return data;
    }


    /**
     * Builder whose defaults match ZegoPitchViewUIConfig's own field defaults; every setter
     * returns this for chaining.
     */
    public static class ZegoPitchViewUIConfigBuilder {

        /**
         * Color.parseColor reads six-digit strings as opaque and eight-digit ones with alpha
         * first; it throws IllegalArgumentException on a bad string, here while the builder is
         * constructed.
         */
        private int standardPitchColor = Color.parseColor("#FF5D3B94");
        private int hitPitchColor = Color.parseColor("#FF3751");
        private int hitPitchBorderColor = Color.parseColor("#B3FFFFFF");
        private float hitPitchBorderWidthDp = 0f;
        private float pitchBarHeightDp = 0f;
        private boolean showPitchIndicator = true;
        private int pitchIndicatorColor = Color.parseColor("#FFFFFF");
        private int staffColor = Color.parseColor("#33FFFFFF");
        private int verticalLineColor = Color.parseColor("#FFA87BF1");
        private int scoreTextColor = Color.WHITE;


        /**
         * Each call copies the current values into a new config, so later setter calls leave
         * configs already built unchanged.
         */
        public ZegoPitchViewUIConfig build() {
            MethodTracer.i(54304);
            ZegoPitchViewUIConfig config = new ZegoPitchViewUIConfig();
            config.setStandardPitchColor(standardPitchColor);
            config.setHitPitchColor(hitPitchColor);
            config.setHitPitchBorderColor(hitPitchBorderColor);
            config.setHitPitchBorderWidthDp(hitPitchBorderWidthDp);
            config.setPitchBarHeightDp(pitchBarHeightDp);
            config.setShowPitchIndicator(showPitchIndicator);
            config.setPitchIndicatorColor(pitchIndicatorColor);
            config.setStaffColor(staffColor);
            config.setVerticalLineColor(verticalLineColor);
            config.setScoreTextColor(scoreTextColor);
            MethodTracer.o(54304);
            return config;
        }

        public ZegoPitchViewUIConfigBuilder setHitPitchBorderColor(int hitPitchBorderColor) {
            this.hitPitchBorderColor = hitPitchBorderColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setHitPitchBorderWidthDp(float hitPitchBorderWidthDp) {
            this.hitPitchBorderWidthDp = hitPitchBorderWidthDp;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setHitPitchColor(int hitPitchColor) {
            this.hitPitchColor = hitPitchColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setPitchBarHeightDp(float pitchBarHeightDp) {
            this.pitchBarHeightDp = pitchBarHeightDp;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setPitchIndicatorColor(int pitchIndicatorColor) {
            this.pitchIndicatorColor = pitchIndicatorColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setScoreTextColor(int scoreTextColor) {
            this.scoreTextColor = scoreTextColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setShowPitchIndicator(boolean showPitchIndicator) {
            this.showPitchIndicator = showPitchIndicator;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setStaffColor(int staffColor) {
            this.staffColor = staffColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setStandardPitchColor(int standardPitchColor) {
            this.standardPitchColor = standardPitchColor;
            return this;
        }

        public ZegoPitchViewUIConfigBuilder setVerticalLineColor(int verticalLineColor) {
            this.verticalLineColor = verticalLineColor;
            return this;
        }
    }
}
