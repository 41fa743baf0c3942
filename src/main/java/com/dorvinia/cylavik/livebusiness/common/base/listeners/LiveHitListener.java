/*
 * Declares a hit display: it is bound to a LiveDanmuPresenter and a LiveHitDanmuListener, exposes
 * an isHiting flag, and shows one entry built from ids, counts, level and a web animation effect.
 */
package com.dorvinia.cylavik.livebusiness.common.base.listeners;

import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveDanmuPresenter;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import base.platform.common.live.gift.danmu.listener.LiveHitDanmuListener;

public interface LiveHitListener {
    void setListener(LiveDanmuPresenter iview, LiveHitDanmuListener liveHitDanmuListener);

    boolean isHiting();

    void show(int onlyOne, int clickCount, String prefixDesc, int level, long srcId, long dstId, long danmuId, long hitCount, LZModelsPtlbuf.webAnimEffect webAnimEffect);
}
