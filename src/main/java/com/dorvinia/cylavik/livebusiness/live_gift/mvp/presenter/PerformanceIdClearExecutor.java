/*
 * Runs on the io executor after a gift group request returns a non-zero rcode. When the database
 * holds no groups of that type for the current user, it removes the cached performance id for the
 * type. The key follows the same group type mapping as GiftGroupResponseObserver.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.platform.common.live.cache.store.GiftCacheStore;
import app.platform.common.live.gift.mvp.model.dao.GiftGroupDao;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class PerformanceIdClearExecutor implements TriggerExecutor {

    private final GiftGroupResponseObserver outer;

    public PerformanceIdClearExecutor(GiftGroupResponseObserver outer) {
        this.outer = outer;
    }

    @Override
    public boolean execute() {
        MethodTracer.enter(97533);
        /**
         * 每次去本地查询数据库，当前的礼物是否有值
         */
        SessionDBHelper helper = SessionManager.getSessionDBHelper();
        // Only the group table is checked, not stored gifts, so a type that has groups but no
        // gifts keeps its id.
        List<LiveGiftGroup> localGroups = GiftGroupDao.getInstance().queryGroups(helper.getUid(), this.outer.groupType);
        if (localGroups == null || localGroups.size() == 0) {
            // For example, groupType 10 with uid 42 removes newimgroupperformanceid_42, and types
            // other than 0, 10, 11 and 12 remove the guest key.
            if (outer.groupType == 0) {
                GiftCacheStore.removePerformanceId(LiveGiftProductsPresenter.NEW_GROUP_PREFIX + helper.getUid());
            } else if (outer.groupType == 10) {
                GiftCacheStore.removePerformanceId(LiveGiftProductsPresenter.NEW_IM_GROUP_PREFIX + helper.getUid());
            } else if (outer.groupType == 11) {
                GiftCacheStore.removePerformanceId(LiveGiftProductsPresenter.NEW_REWARD_GROUP_PREFIX + helper.getUid());
            } else if (outer.groupType == 12) {
                GiftCacheStore.removePerformanceId(LiveGiftProductsPresenter.TREASURE_BOX_GROUP_PREFIX + helper.getUid());
            } else {
                GiftCacheStore.removePerformanceId(LiveGiftProductsPresenter.NEW_GUEST_GROUP_PREFIX + helper.getUid());
            }
        }
        MethodTracer.exit(97533);
        return false;
    }
}
