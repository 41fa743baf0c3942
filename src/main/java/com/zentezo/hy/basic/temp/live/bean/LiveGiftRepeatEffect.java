/*
 * Holds the combo-repeat settings of a gift, copied from the protobuf message by from() and read
 * back through getters. Each of the five int fields also has a setter. Only fields the message
 * marks present are copied, so an absent one stays 0.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * 礼物重复连击资源
 */
public class LiveGiftRepeatEffect {
    private int type;
    private int base;//起始连击级别
    private int step;//连击级差
    private int count;//连击数目
    private int sum;//连击总数

    /**
     * Returns null for a null message, otherwise a new effect; for example, a message carrying
     * only base 10 and step 5 yields type, count and sum of 0.
     */
    public static LiveGiftRepeatEffect from(LZModelsPtlbuf.liveGiftRepeatEffect repeatEffect) {
        MethodTracer.i(48664);
        if (repeatEffect != null) {
            LiveGiftRepeatEffect effect = new LiveGiftRepeatEffect();
            if (repeatEffect.hasBase()) {
                effect.setBase(repeatEffect.getBase());
            }
            if (repeatEffect.hasType()) {
                effect.setType(repeatEffect.getType());
            }
            if (repeatEffect.hasCount()) {
                effect.setCount(repeatEffect.getCount());
            }
            if (repeatEffect.hasStep()) {
                effect.setStep(repeatEffect.getStep());
            }
            if (repeatEffect.hasSum()) {
                effect.setSum(repeatEffect.getSum());
            }
            MethodTracer.o(48664);
            return effect;
        }
        MethodTracer.o(48664);
        return null;
    }

    public int getType() {
        return type;
    }

    public int getBase() {
        return base;
    }

    public int getStep() {
        return step;
    }

    public int getCount() {
        return count;
    }

    public int getSum() {
        return sum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Prints all five fields for logging, bracketed by the same MethodTracer id.
     */
    @Override
    public String toString() {
        MethodTracer.i(48665);
        String effect = "LiveGiftRepeatEffect{" +
                "type=" + type +
                ", base=" + base +
                ", step=" + step +
                ", count=" + count +
                ", sum=" + sum +
                '}';
        MethodTracer.o(48665);
        return effect;
    }
}
