/*
 * Handles the server's gift-group reply for one gift panel source. On rcode 0 it saves the
 * returned performance id in preferences under a key chosen by source. It then parses the groups,
 * writes the groups and their gifts to local storage, and hands the list to LiveGiftListSubscriber
 * for display. On any other rcode it drops the stored id when no groups are cached, then starts
 * the gift resource download.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter;

import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.platform.common.sdk.tools.db.storage.session.SessionDBHelperProvider;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.main.modules.common.util.task.TaskExecutors;
import app.main.modules.common.util.task.TaskRunner;
import app.main.modules.common.mvp.observer.LifecycleSubscriber;
import app.main.modules.live.gift.panel.data.storage.LiveGiftGroupStorage;
import app.main.modules.live.gift.panel.data.storage.LiveGiftProductStorage;
import app.main.modules.live.room.cache.prefs.LivePreferenceStore;

import java.util.ArrayList;
import java.util.List;

import k.d.e_2;
import k.d.h.d.a;

/**
 * Created for each request by doRequestLiveGiftGroup2. Its fields are package-private so that
 * LiveGiftListSubscriber can read the presenter, source and local flag once the chain has
 * finished.
 */
class LiveGiftGroupSubscriber extends LifecycleSubscriber<LZLiveBusinessPtlbuf.ResponseLiveGiftGroup> {

    final LiveGiftProductsPresenter presenter;

    /**
     * Group source id. 0 and 12 each select their own preference prefix, and every other value
     * shares the guest prefix. It is also passed to parsing and to both storages.
     */
    final int source;

    /**
     * True when the local read already showed groups to the user. It decides whether an empty or
     * failed result also brings up the refresh view.
     */
    final boolean localHasGift;

    LiveGiftGroupSubscriber(LiveGiftProductsPresenter presenter, IMvpLifeCycleManager iMvpLifeCycleManager, int source, boolean localHasGift) {
        super(iMvpLifeCycleManager);
        this.presenter = presenter;
        this.source = source;
        this.localHasGift = localHasGift;
    }

    @Override
    public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiftGroup responseLiveGiftGroup) {
        MethodTracer.begin(98220);
        handleLiveGiftGroupResponse(responseLiveGiftGroup);
        MethodTracer.end(98220);
    }

    private void handleLiveGiftGroupResponse(LZLiveBusinessPtlbuf.ResponseLiveGiftGroup responseLiveGiftGroup) {
        MethodTracer.begin(98219);
        // Only rcode 0 counts as success. Any other value skips parsing and falls back to the
        // cached state.
        if (responseLiveGiftGroup.getRcode() == 0) {
            if (responseLiveGiftGroup.hasPerformanceId()) {
                SessionDBHelper sessionDBHelper = SessionDBHelperProvider.getHelper();
                // The key is the prefix plus the current uid: source 12 with uid 42 gives
                // treasureboxgroupperformanceid_42. doRequestLiveGiftGroup2 reads the same key
                // back for the next request.
                if (source == 0) {
                    LivePreferenceStore.putString(LiveGiftProductsPresenter.NEW_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid(),
                                            responseLiveGiftGroup.getPerformanceId());
                } else if (source == 12) {
                    LivePreferenceStore.putString(LiveGiftProductsPresenter.TREASURE_BOX_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid(),
                                            responseLiveGiftGroup.getPerformanceId());
                } else {
                    LivePreferenceStore.putString(LiveGiftProductsPresenter.NEW_GUEST_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid(), responseLiveGiftGroup.getPerformanceId());
                }
            }

            // Parsing and persisting are chained as two v steps. The list returned by the second
            // step is what LiveGiftListSubscriber receives, with the presenter as its lifecycle
            // manager.
            e_2.l(responseLiveGiftGroup).c(k.d.s.a.a()).v(responseLiveGiftGroup1 -> {
                MethodTracer.begin(98223);
                Logger2.info("Schedulers.computation() : " + Thread.currentThread().getName() + " 这里是解析协议数据");
                // A fresh list is passed in for parseLiveGiftGroups to fill, together with the
                // source.
                List<LiveGiftGroup> liveGiftGroups = LiveGiftGroup.parseLiveGiftGroups(responseLiveGiftGroup1, new ArrayList<>(), source);
                MethodTracer.end(98223);
                return liveGiftGroups;
            }).a(k.d.s.a.b()).v(liveGiftGroups -> {
                MethodTracer.begin(98222);
                // Locking on the presenter stops this response's group save and per-group gift
                // saves from interleaving with other writes that lock the same presenter.
                synchronized (presenter) {
                    Logger2.info("增加了同步锁 - Schedulers.io() : " + Thread.currentThread().getName() + " 这里入数据库-start");
                    // A null or empty parse skips every write, so the groups already stored stay
                    // as they were. The list still flows on, and LiveGiftListSubscriber treats it
                    // as a failure.
                    if (liveGiftGroups != null && liveGiftGroups.size() > 0) {
                        SessionDBHelper sessionDBHelper = SessionDBHelperProvider.getHelper();
                        LiveGiftGroupStorage.getInstance().saveGroups(sessionDBHelper.getUid(), liveGiftGroups, source);
                        for (LiveGiftGroup group : liveGiftGroups) {
                            // Groups without gifts are skipped, so no empty gift write is made for
                            // them.
                            if (group.gifts != null && group.gifts.size() > 0) {
                                LiveGiftProductStorage.getInstance().saveGifts(-100211250, group.groupId, group.gifts, source);
                            }
                        }
                    }
                    Logger2.info("增加了同步锁 - Schedulers.io() : " + Thread.currentThread().getName() + " 这里入数据库-end");
                }
                MethodTracer.end(98222);
                return liveGiftGroups;
            }).a(a.a()).subscribe(new LiveGiftListSubscriber(this, presenter));
        } else {
            Logger2.error("responseLiveGiftGroup.getRcode() = " + responseLiveGiftGroup.getRcode());
            // Runs on the background executor because it reads storage. The lambda returns false
            // as its result.
            TaskRunner.run(() -> {
                MethodTracer.begin(98221);
                SessionDBHelper sessionDBHelper = SessionDBHelperProvider.getHelper();
                List<LiveGiftGroup> groups = LiveGiftGroupStorage.getInstance().getGroups(sessionDBHelper.getUid(), source);
                // The stored performance id is cleared only when no groups exist locally for this
                // uid and source, so no id is kept without cached groups behind it.
                if (groups == null || groups.size() == 0) {
                    if (source == 0) {
                        LivePreferenceStore.remove(LiveGiftProductsPresenter.NEW_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid());
                    } else if (source == 12) {
                        LivePreferenceStore.remove(LiveGiftProductsPresenter.TREASURE_BOX_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid());
                    } else {
                        LivePreferenceStore.remove(LiveGiftProductsPresenter.NEW_GUEST_GROUP_PERFORMANCE_PREFIX + sessionDBHelper.getUid());
                    }
                }
                MethodTracer.end(98221);
                return false;
            }, TaskExecutors.background());

            // The download starts at once and does not wait for the background cleanup above.
            LiveGiftProductsPresenter.downloadPPGiftFor(presenter, source);
        }
        MethodTracer.end(98219);
    }
}
