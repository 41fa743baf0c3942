/*
 * Queued through RxDB.execute by BaseTrendItemView's follow success callback, so the local
 * relation is written only after the server confirms the follow.
 */
package com.zentezo.heiye.trend.ui.view;

import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import org.jetbrains.annotations.NotNull;

import app.storage2.RelatedUsersStore;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

/**
 * Records in the local relation store that the session user now follows targetUserId. setData
 * always reports true.
 */
public final class FollowUserTask extends RxDB.RxDBTask<Boolean> {
    public final long targetUserId;

    public FollowUserTask(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    @NotNull
    public Boolean setData() {
        // The session uid is read when the task runs, not when it is queued.
        long userId = SessionManager.getSession().getSessionUid();
        RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(userId, this.targetUserId, 1L, 1L));
        Boolean result = Boolean.valueOf(true);
        return result;
    }
}
