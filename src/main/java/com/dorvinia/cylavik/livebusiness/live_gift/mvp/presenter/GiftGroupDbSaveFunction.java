/*
 * Writes parsed gift groups and their gifts to the session database as the io-thread stage of the
 * gift group pipeline. It then hands the same list, unchanged, to the main-thread UI stage.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.platform.common.live.gift.mvp.model.dao.GiftGroupDao;
import app.platform.common.live.gift.mvp.model.dao.GiftProductDao;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.functions.Function;

import java.util.List;

public class GiftGroupDbSaveFunction implements Function<List<LiveGiftGroup>, List<LiveGiftGroup>> {

    final GiftGroupResponseObserver outer;

    public GiftGroupDbSaveFunction(GiftGroupResponseObserver outer) {
        this.outer = outer;
    }

    public List<LiveGiftGroup> saveGiftGroups(List<LiveGiftGroup> realGroups) throws Exception {
        MethodTracer.enter(82959);
        // Locking on the shared presenter makes these writes take turns across every pipeline
        // started by the same presenter, for example overlapping replies for different group
        // types, so their database saves never interleave.
        synchronized (outer.presenter) {
            Logger2.log("增加了同步锁 - Schedulers.io() : " + Thread.currentThread().getName() + " 这里入数据库-start");
            // Null or empty input skips every write and is returned as it came in.
            if (realGroups != null && realGroups.size() > 0) {
                SessionDBHelper sessionDBHelperGetUser = SessionManager.getSessionDBHelper();
                long userId = -100211250L;
                // Groups are written first, under the session uid and the group type read from the
                // observer.
                GiftGroupDao.getInstance().saveGroups(sessionDBHelperGetUser.getUid(), realGroups, outer.groupType);
                for (LiveGiftGroup group : realGroups) {
                    // 更新礼物
                    if (group.gifts != null && group.gifts.size() > 0) {
                        // Each group's gifts are then saved under its groupId and the same group
                        // type. A group whose gift list is null or empty is skipped here.
                        GiftProductDao.getInstance().saveGifts(userId, group.groupId, group.gifts, outer.groupType);
                    }
                }
            }
            Logger2.log("增加了同步锁 - Schedulers.io() : " + Thread.currentThread().getName() + " 这里入数据库-end");
        }
        MethodTracer.exit(82959);
        return realGroups;
    }

    @Override
    public List<LiveGiftGroup> apply(List<LiveGiftGroup> realGroups) throws Exception {
        MethodTracer.enter(82960);
        realGroups = saveGiftGroups(realGroups);
        MethodTracer.exit(82960);
        return realGroups;
    }

}
