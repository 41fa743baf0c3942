package com.zentezo.heiye.trend.mvvm.component;

/**
 * Liking a moment or a comment: the callback that hears the like or unlike went through.
 */
public interface ILikeOperationComponent {

    interface onLikeCallBack {
        void onLikeSucessed();

        void onUnLikeSucessed();
    }
}
