/*
 * Declares each of the two shared requests twice: the presenter's form reports through the plain
 * callbacks declared here, and the model's form through an ApiObserver of the server response.
 */
package com.zentezo.heiye.trend.mvvm.component;

import app.common.net.rx.observer.base.ApiObserver;

import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * Actions the trend pages share: deleting a comment and following (or unfollowing) a user.
 */
public interface ISocialCommon {

    interface IPresenter {
        void requestPPDeleteComment(long id, long trendId, OnDelectCommentCallBack callBack);

        /**
         * rFlag is a boxed Integer, so callers may pass null.
         */
        void requestPPFollowUser(int operation, long userId, long liveId, int type, Integer rFlag, OnFollowCallBack callBack);
    }

    interface IModel {
        void requestPPDeleteComment(long id, long trendId, ApiObserver<ZalneRaBusiness.ResponsePPDeleteComment> observer);

        void requestPPFollowUser(int operation, long userId, long liveId, int type, Integer rFlag, ApiObserver<ZalneRaBusiness.ResponsePPFollowUser> observer);
    }

    interface OnDelectCommentCallBack {
        /**
         * Success hands back a trendId; failure carries no id.
         */
        void onDelectCommentSuccess(long trendId);

        void onDelectCommentFail();
    }

    interface OnFollowCallBack {
        void onFollowSuccess();

        void onFollowFail();
    }
}
