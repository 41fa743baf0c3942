/*
 * Kinds of pitch score with codes 0 to 2, plus a lookup from code to constant.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 音起评分类型
 */
public enum PitchScoreType {
    /**
     * 上一句打分的总分
     */
    kPrevious(0),
    /**
     *截止到现在演唱的总分
     */
    kTotal(1),
    /**
     *截止到现在演唱的平均分
     */
    kAverage(2);

    private final int value;

    private PitchScoreType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code falls back to kPrevious, so 3, for example, acts like 0.
     */
    public static PitchScoreType fromValue(int value) {
        MethodTracer.i(85201);
        PitchScoreType[] values = PitchScoreType.values();
        for (PitchScoreType target : values) {
            if (target.getValue() == value) {
                MethodTracer.o(85201);
                return target;
            }
        }
        MethodTracer.o(85201);
        return kPrevious;
    }
}
