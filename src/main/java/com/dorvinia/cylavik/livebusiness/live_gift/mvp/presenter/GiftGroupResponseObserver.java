/*
 * Handles the network reply for one gift group request. On rcode 0 it caches the reply's
 * performance id under a key built from the group type and the user's uid. It then parses on the
 * computation scheduler, saves on the io scheduler and delivers to the view on the main thread. On
 * any other rcode it queues a cache check on the io executor and starts gift downloads at once.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiftGroup;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.platform.common.live.cache.store.GiftCacheStore;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.core.base.common.utils.executor.ExecutorProvider;
import app.core.base.common.utils.executor.TaskRunner;
import app.common.net.rx.observer.base.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftGroupResponseObserver extends ApiObserver<ResponseLiveGiftGroup> {

    /**
     * Shared by the parse, save, UI and clear stages. The presenter is also the lock for database
     * saves, and localHasGift decides whether an empty result shows the refresh view.
     */
    final LiveGiftProductsPresenter presenter;
    final int groupType;
    final boolean localHasGift;

    public GiftGroupResponseObserver(LiveGiftProductsPresenter presenter, IMvpLifeCycleManager lifeCycleManager, int groupType, boolean localHasGift) {
        super(lifeCycleManager);
        this.presenter = presenter;
        this.groupType = groupType;
        this.localHasGift = localHasGift;
    }

    public void onGiftGroupResponse(ResponseLiveGiftGroup responseLiveGiftGroup) {
        MethodTracer.enter(91262);
        if (responseLiveGiftGroup.getRcode() == 0) {
            if (responseLiveGiftGroup.hasPerformanceId()) {
                SessionDBHelper sessionDBHelperGetUser = SessionManager.getSessionDBHelper();
                // Group types 0, 10, 11 and 12 each get their own prefix, and every other value
                // falls to the guest prefix. For example, groupType 11 with uid 42 stores under
                // newrewardgroupperformanceid_42. This mapping must match doRequestGiftGroups and
                // PerformanceIdClearExecutor.
                if (groupType == 0) {
                    GiftCacheStore.putPerformanceId(LiveGiftProductsPresenter.NEW_GROUP_PREFIX + sessionDBHelperGetUser.getUid(), responseLiveGiftGroup.getPerformanceId());
                } else if (groupType == 10) {
                    GiftCacheStore.putPerformanceId(LiveGiftProductsPresenter.NEW_IM_GROUP_PREFIX + sessionDBHelperGetUser.getUid(), responseLiveGiftGroup.getPerformanceId());
                } else if (groupType == 11) {
                    GiftCacheStore.putPerformanceId(LiveGiftProductsPresenter.NEW_REWARD_GROUP_PREFIX + sessionDBHelperGetUser.getUid(), responseLiveGiftGroup.getPerformanceId());
                } else if (groupType == 12) {
                    GiftCacheStore.putPerformanceId(LiveGiftProductsPresenter.TREASURE_BOX_GROUP_PREFIX + sessionDBHelperGetUser.getUid(), responseLiveGiftGroup.getPerformanceId());
                } else {
                    GiftCacheStore.putPerformanceId(LiveGiftProductsPresenter.NEW_GUEST_GROUP_PREFIX + sessionDBHelperGetUser.getUid(),
                            responseLiveGiftGroup.getPerformanceId());
                }
            }
            // Each stage receives this observer so all of them read the same group type. The UI
            // observer gets the presenter as its lifecycle manager.
            Observable.just(responseLiveGiftGroup)
                    .subscribeOn(Schedulers.computation())
                    .map(new GiftGroupParseFunction(this))
                    .observeOn(Schedulers.io())
                    .map(new GiftGroupDbSaveFunction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GiftGroupUiObserver(this, presenter));
        } else {
            Logger2.logError("responseLiveGiftGroup.getRcode() = " + responseLiveGiftGroup.getRcode());
            // The cache check runs separately on the io executor, so it is not ordered against the
            // download started on the next line.
            TaskRunner.submit(new PerformanceIdClearExecutor(this), ExecutorProvider.getIoExecutor());
            LiveGiftProductsPresenter.downloadGiftsFor(presenter, groupType);
        }
        MethodTracer.exit(91262);
    }

    @Override
    public void onSuccess(ResponseLiveGiftGroup responseLiveGiftGroup) {
        MethodTracer.enter(91263);
        onGiftGroupResponse(responseLiveGiftGroup);
        MethodTracer.exit(91263);
    }
}
