/*
 * Declares the enter-room notice roles: the presenter receives notice lists and hears when an
 * animation ends, and the view animates one notice per call and reports whether it is showing.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;

import java.util.List;

public interface LiveEnterRoomNoticeContract {
    interface IView {
        void startAnim(EnterLiveRoomNotice notice);

        boolean isShow();

        void resetViewAndCleanAnim();

        void resetViewPosition();

        int getLuckBagMsgStatus();
    }

    interface IPresenter {
        void receiveNotice(List<EnterLiveRoomNotice> noticeList);

        void onAnimFinish();

        void onResume();

        void clear();
    }
}
