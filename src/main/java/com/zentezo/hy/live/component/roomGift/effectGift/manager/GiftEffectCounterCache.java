/*
 * Keeps two per-id high-water marks of counts in separate HashMaps. recordFirst and recordSecond
 * store a count only when it beats the value already held for that id, and getSecond reads the
 * second map. One lazily created shared instance is reached through getInstance, and callers rely
 * on that shared state across calls.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashMap;
import java.util.Map;

public class GiftEffectCounterCache {
    public static GiftEffectCounterCache instance;
    public final Map<Long, Integer> firstValues;
    public final Map<Long, Integer> secondValues;

    public GiftEffectCounterCache() {
        this.firstValues = new HashMap<>();
        this.secondValues = new HashMap<>();
    }

    public static GiftEffectCounterCache getInstance() {
        MethodTracer.i(14994);
        // The first call creates the instance; every later call returns that same object.
        if (instance == null) {
            instance = new GiftEffectCounterCache();
        }
        GiftEffectCounterCache giftEffectCounterCache = instance;
        MethodTracer.o(14994);
        return giftEffectCounterCache;
    }

    public void recordFirst(long id, int count) {
        MethodTracer.i(14995);
        if (shouldRecordFirst(id, count)) {
            firstValues.put(id, count);
        }
        MethodTracer.o(14995);
    }

    public void recordSecond(long id, int count) {
        MethodTracer.i(14998);
        if (shouldRecordSecond(id, count)) {
            secondValues.put(id, count);
        }
        MethodTracer.o(14998);
    }

    /**
     * An id never recorded and an id recorded with 0 both return 0.
     */
    public int getSecond(long id) {
        MethodTracer.i(14997);
        if (secondValues.get(id) != null) {
            int intValue = secondValues.get(id);
            MethodTracer.o(14997);
            return intValue;
        }
        MethodTracer.o(14997);
        return 0;
    }

    public boolean shouldRecordFirst(long id, int count) {
        MethodTracer.i(14996);
        // Equal or lower counts are rejected: with 5 stored, 5 returns false and 6 returns true.
        // An unknown id always returns true.
        if (firstValues.get(id) != null && firstValues.get(id) >= count) {
            MethodTracer.o(14996);
            return false;
        }
        MethodTracer.o(14996);
        return true;
    }

    public boolean shouldRecordSecond(long id, int count) {
        MethodTracer.i(14999);
        // Unlike shouldRecordFirst, ids of 0 or below skip the comparison, so they always accept
        // and overwrite, even with a smaller count.
        if (id > 0 && secondValues.get(id) != null && secondValues.get(id) >= count) {
            MethodTracer.o(14999);
            return false;
        }
        MethodTracer.o(14999);
        return true;
    }
}
