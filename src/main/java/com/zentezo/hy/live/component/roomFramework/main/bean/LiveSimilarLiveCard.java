package com.zentezo.hy.live.component.roomFramework.main.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * A similar-live card of the finished room's reply, kept as the reply gives it.
 */
public class LiveSimilarLiveCard {
    public final LZModelsPtlbuf.similarLiveCard card;

    public LiveSimilarLiveCard(LZModelsPtlbuf.similarLiveCard card) {
        this.card = card;
    }
}
