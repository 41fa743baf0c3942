/*
 * Declares a presenter call that fetches a user's live info for caching.
 */
package com.zentezo.hy.live.service.roomMember.mvp.contract;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

public interface LiveInputContract {
    interface IPresenter extends IBasePresenter {
        void fetchLiveUserInfoSaveCache(long targetUserId);
    }
}
