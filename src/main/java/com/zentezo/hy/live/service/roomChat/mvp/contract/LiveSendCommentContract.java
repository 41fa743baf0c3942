/*
 * Declares the comment sending roles. The presenter sends comments, emotions and share text, and
 * through IAtUserPresenter it adds, clears and filters @-mentioned users. The view hears back on
 * success with the request and the server response, on failure with the request, and also receives
 * image updates, emotions and red packet pushes.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBaseExtendPresenter;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.live.service.roomChat.bean.LiveAtUserBean;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import app.live.comment.SendLiveCommentRequest;

public interface LiveSendCommentContract {
    interface IView {

        // 收到评论发送表情
        void onReceiveEmotion(LiveComment comment);

        void onCommentSuccess(SendLiveCommentRequest comment, LZLiveBusinessPtlbuf.ResponseSendLiveComment response);

        /**
         * Failure gets only the original request, with no server response.
         */
        void onCommentFail(SendLiveCommentRequest comment);

        void updateImage(LiveComment comment);
        // 收到红包推送
        void onReceiveRedPacket(String tips, LZModelsPtlbuf.imageDialog content);
    }

    interface IModel extends IBaseModel {
    }

    /**
     * IPresenter extends this interface, so every comment presenter also handles @ users.
     */
    interface IAtUserPresenter extends IBasePresenter {
        void addAtUser(LiveUser user);

        void clearAtUser();

        List<LiveAtUserBean> filterAtUser(String comment);
    }

    interface IPresenter extends IBasePresenter, IBaseExtendPresenter<IView>, IAtUserPresenter {
        void updateLiveId(long liveId);

        void sendEmotion(LiveComment comment, int atUserSize);

        void send(LiveComment liveComment);

        void sendShare(String content, int atUserSize);
    }
}
