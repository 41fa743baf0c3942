package com.zentezo.heiye.trend.ui.view;

import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import org.jetbrains.annotations.NotNull;

import shared.core.base.common.data.storage.UsersRelationStore;
import shared.sdk.platform.tools.util.account.session.current.UserSession;

/**
 * Records in the local relation store that the session user now follows targetUserId. getData
 * always reports true.
 */
public final class FollowUserTask extends RxDB.DbTask {
    public final long targetUserId;

    public FollowUserTask(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    @NotNull
    public Boolean getData() {
        long userId = UserSession.getInstance().getUserId();
        UsersRelationStore.getInstance().addRelation(UsersRelation.mergeFlag(userId, this.targetUserId, 1L, 1L));
        Boolean result = Boolean.valueOf(true);
        return result;
    }
}
