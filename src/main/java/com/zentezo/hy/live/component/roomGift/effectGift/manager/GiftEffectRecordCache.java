/*
 * Tracks, per id, the largest count and sum seen and the latest timestamp, each in its own HashMap
 * behind one lazily created shared instance. recordCount and recordSum store a value only when it
 * is higher than the one held. recordTimestamp overwrites without checking, while updateTimestamps
 * applies the same higher-only rule to timestamps taken from a list of protocol effects. All three
 * getters return 0 for ids never recorded.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftEffectRecordCache {
    public static GiftEffectRecordCache instance;
    public Map<Long, Integer> lastSumById;
    public Map<Long, Long> lastTimestampById;
    public Map<Long, Integer> lastCountById;

    public static GiftEffectRecordCache getInstance() {
        MethodTracer.i(14983);
        // Created on the first call; later calls return the same instance and its accumulated
        // maps.
        if (instance == null) {
            instance = new GiftEffectRecordCache();
        }
        GiftEffectRecordCache giftEffectRecordCache = instance;
        MethodTracer.o(14983);
        return giftEffectRecordCache;
    }

    public GiftEffectRecordCache() {
        this.lastSumById = new HashMap<>();
        this.lastTimestampById = new HashMap<>();
        this.lastCountById = new HashMap<>();
    }
    public void recordCount(long id, int count) {
        MethodTracer.i(14984);
        if (shouldUpdateCount(id, count)) {
            lastCountById.put(id, count);
        }
        MethodTracer.o(14984);
    }


    public void recordSum(long id, int sum) {
        MethodTracer.i(14989);
        if (shouldUpdateSum(id, sum)) {
            lastSumById.put(id, sum);
        }
        MethodTracer.o(14989);
    }


    /**
     * Writes without comparing, so a direct call can move the timestamp backwards;
     * updateTimestamps guards each write with shouldUpdateTimestamp.
     */
    public void recordTimestamp(long id, long timestamp) {
        MethodTracer.i(14985);
        lastTimestampById.put(id, timestamp);
        MethodTracer.o(14985);
    }


    public long getTimestamp(long id) {
        MethodTracer.i(14986);
        if (lastTimestampById.get(id) != null) {
            long longValue = lastTimestampById.get(id);
            MethodTracer.o(14986);
            return longValue;
        }
        MethodTracer.o(14986);
        return 0L;
    }


    /**
     * Returns 0 both for an unknown id and for a recorded 0, so callers can't tell the two apart.
     */
    public int getCount(long id) {
        MethodTracer.i(14993);
        if (lastCountById.get(id) != null) {
            int intValue = lastCountById.get(id);
            MethodTracer.o(14993);
            return intValue;
        }
        MethodTracer.o(14993);
        return 0;
    }


    public int getSum(long id) {
        MethodTracer.i(14992);
        if (lastSumById.get(id) != null) {
            int intValue = lastSumById.get(id);
            MethodTracer.o(14992);
            return intValue;
        }
        MethodTracer.o(14992);
        return 0;
    }

    /**
     * Strictly greater wins: with 3 stored, 3 and 2 are rejected and 4 is accepted. An id with no
     * entry always accepts.
     */
    public boolean shouldUpdateCount(long id, int count) {
        MethodTracer.i(14991);
        if (lastCountById.get(id) != null && lastCountById.get(id) >= count) {
            MethodTracer.o(14991);
            return false;
        }
        MethodTracer.o(14991);
        return true;
    }


    /**
     * Same rule for sums: with 10 stored, 10 is rejected and 11 is accepted.
     */
    public boolean shouldUpdateSum(long id, int sum) {
        MethodTracer.i(14990);
        if (lastSumById.get(id) != null && lastSumById.get(id) >= sum) {
            MethodTracer.o(14990);
            return false;
        }
        MethodTracer.o(14990);
        return true;
    }

    public boolean shouldUpdateTimestamp(long id, long timestamp) {
        MethodTracer.i(14987);
        if (lastTimestampById.get(id) != null && lastTimestampById.get(id) >= timestamp) {
            MethodTracer.o(14987);
            return false;
        }
        MethodTracer.o(14987);
        return true;
    }


    /**
     * With 150 stored, effects with timestamps 100, 300 and 200 record only 300. Then 200 is
     * rejected against 300, leaving the maximum of the stored and listed values. An empty list
     * changes nothing, and a null list throws from the for-each loop.
     */
    public void updateTimestamps(long id, List<LZModelsPtlbuf.liveGiftEffect> effects) {
        MethodTracer.i(14988);
        for (LZModelsPtlbuf.liveGiftEffect effect : effects) {
            if (shouldUpdateTimestamp(id, effect.getTimestamp())) {
                recordTimestamp(id, effect.getTimestamp());
            }
        }
        MethodTracer.o(14988);
    }
}
