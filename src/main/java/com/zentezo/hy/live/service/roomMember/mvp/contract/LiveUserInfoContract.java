/*
 * Declares a view refresh callback, a presenter request for live user info by target, channel and
 * user id list, and a matching model fetch that returns a raw Observable.
 */
package com.zentezo.hy.live.service.roomMember.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

import java.util.List;

import io.reactivex.Observable;

public interface LiveUserInfoContract {

    interface IView {

        /**
         * 更新用户数据
         */
        void onUpdateUserData();
    }

    interface IPresenter extends IBasePresenter {

        void requestLiveUserInfo(long targetUserId, long channelId, List<Long> userList);
    }

    interface IModel extends IBaseModel {

        Observable fetchLiveUserInfo(long loginUserId, long targetUserId, List<Long> userList);
    }
}
