/*
 * Defines the follow list's MVP roles: the presenter's refresh or load-more leads to a model fetch
 * flagged by isRefresh, and the view receives each page with the same flag so it can tell a first
 * page from a further one.
 */
package com.zentezo.hy.live.service.roomMember.mvp.contract;

import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse;

import io.reactivex.Observable;

public interface LiveFollowUserListContract {

    interface IView {

        /**
         * 更新列表数据
         */
        void onUpdateListData(boolean isRefresh, LiveMyFollowUserListResponse response);
    }

    interface IPresenter {

        /**
         * 刷新
         */
        void toRefresh();

        /**
         * 加载更多
         */
        void toLoadMore();
    }

    interface IModel {

        /**
         * 获取用我的关注列表
         */
        Observable fetchMyFollowUserList(boolean isRefresh);
    }
}
