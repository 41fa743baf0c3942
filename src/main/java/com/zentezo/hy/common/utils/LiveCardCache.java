/*
 * Keeps a process-wide cache of LiveCard objects keyed by id and refreshes cached cards from
 * server liveProperty messages. Readers use getCard. Batch updates go through
 * updateLiveProperties, which holds the instance lock for the whole list. Properties whose id is
 * not cached are dropped rather than added.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveCard;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCardCache {
    public static volatile LiveCardCache instance;
    public HashMap cardsById = new HashMap();
    public Map pendingCards = new HashMap();

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static LiveCardCache getInstance() {
        LiveCardCache liveCardCache;
        MethodTracer.i(45277);
        if (instance == null) {
            synchronized (LiveCardCache.class) {
                if (instance == null) {
                    instance = new LiveCardCache();
                }
            }
        }
        liveCardCache = instance;
        MethodTracer.o(45277);
        return liveCardCache;
    }

    public synchronized LiveCard getCard(long id) {
        LiveCard liveCard;
        MethodTracer.i(45278);
        liveCard = null;
        // Returns null when the id has no entry.
        if (this.cardsById.containsKey(Long.valueOf(id))) {
            liveCard = (LiveCard) this.cardsById.get(Long.valueOf(id));
        }
        MethodTracer.o(45278);
        return liveCard;
    }

    public synchronized void updateLiveProperties(List<LZModelsPtlbuf.liveProperty> list) {
        MethodTracer.i(45280);
        for (LZModelsPtlbuf.liveProperty liveproperty : list) {
            updateLiveProperty(liveproperty);
        }
        MethodTracer.o(45280);
    }

    public final void updateLiveProperty(LZModelsPtlbuf.liveProperty liveproperty) {
        MethodTracer.i(45281);
        // Only cards already in the cache are changed; the cached object is mutated in place and
        // then put back under its own id.
        LiveCard card = getCard(liveproperty.getId());
        if (card == null) {
            MethodTracer.o(45281);
            return;
        }
        card.totalListeners = liveproperty.getTotalListeners();
        card.state = liveproperty.getState();
        card.name = liveproperty.getName();
        card.startTime = liveproperty.getStartTime();
        card.endTime = liveproperty.getEndTime();
        this.cardsById.remove(card);
        Logger2.debug("updateLiveProperty id=%s,totalListeners=%s,name=%s", card.id, Integer.valueOf(liveproperty.getTotalListeners()), liveproperty.getName());
        this.cardsById.put(card.id, card);
        MethodTracer.o(45281);
    }
}
