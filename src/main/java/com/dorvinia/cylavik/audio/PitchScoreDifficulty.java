/*
 * Song difficulty levels for pitch scoring, with codes 0 to 2 and a lookup from code to constant.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 跟唱打分歌曲难度
 */
public enum PitchScoreDifficulty {
    kEasiest(0),
    kNormal(1),
    kHardest(2);

    private final int value;

    private PitchScoreDifficulty(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code falls back to kEasiest, so 5, for example, is treated like 0.
     */
    public static PitchScoreDifficulty fromValue(int value) {
        MethodTracer.i(85198);
        PitchScoreDifficulty[] values = PitchScoreDifficulty.values();
        for (PitchScoreDifficulty target : values) {
            if (target.getValue() == value) {
                MethodTracer.o(85198);
                return target;
            }
        }
        MethodTracer.o(85198);
        return kEasiest;
    }
}
