/*
 * Defines the MVP contract for the live-room float screen. IModel fetches broadcast comments for a
 * live id and receiver. IPresenter queues returned comments, steps through them and controls
 * polling, pause, resume and teardown. IView plays one comment's animation and reports whether it
 * is animating and the room-entry status, which the presenter checks before starting the next
 * comment.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.common.bean.BroadcastComment;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.List;

public interface LiveRoomFloatScreenContract {

    interface IModel extends IBaseModel {
        /**
         * The result comes back through the BaseSubscriber listener; nothing is returned.
         */
        void requestLiveBroadcastComments(long liveId, String receiverId, BaseSubscriber listener);
    }

    interface IPresenter {

        void requestLiveBroadcastComments();

        /**
         * 将返回结果加入消息队列
         */
        void receiveBagMsg(List<BroadcastComment> broadcastCommentList);

        /**
         * 进入下一条消息
         */
        void onStepNext();


        /**
         * 恢复动画
         */
        void onResumAnim();

        /**
         * 清除当前消息
         */
        void clear();

        void startLiveBroadcastPolling();

        void stopLiveBroadcastPolling();

        /**
         * 停止动画，不再弹
         */
        void stopAnim();

        /**
         * 销毁资源
         */
        void onDestroy();
    }

    interface IView {

        void init();

        void startAnim(BroadcastComment broadcastComment);

        /**
         * 是否正在播放动画
         */
        boolean isAnimating();

        /**
         * The presenter skips starting an animation while this returns 1.
         */
        int getEnterRoomStatus();

        /**
         * 触发onResume
         */
        void onResume();

        /**
         * 触发onStop
         */
        void onStop();

        /**
         * 触发onDestroy
         */
        void onDestroy();
    }
}
