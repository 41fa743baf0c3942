/*
 * Contract for sending comments in a live room in the MVP style. The view receives send results,
 * incoming emotions, red packets and image updates. The presenter sends text, image and emotion
 * messages, is told the current live id, and manages the list of users mentioned with @.
 */
package com.dorvinia.cylavik.livebusiness.comment;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import chat.model.ChatMessage2;
import app.live.comment.SendLiveCommentRequest;
import com.zentezo.hy.live.service.roomChat.bean.LiveAtUserBean;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

public interface SendCommentComponent {
    public interface IView {
        /**
         * Receives both the request that was sent and the server's reply, so the view can match
         * the result to the message it showed.
         */
        void onCommentSuccess(SendLiveCommentRequest commentSendResult, LZLiveBusinessPtlbuf.ResponseSendLiveComment responseComment);

        void onCommentFail(SendLiveCommentRequest commentSendResult);

        void onReceiveEmotion(ChatMessage2 chatMessage);
        void onReceiveRedPacket(String ownerId, LZModelsPtlbuf.imageDialog sendRedPackets);
        void updateImage(ChatMessage2 commentImageMessage);
    }

    /**
     * Because this extends IAtUserPresenter, any implementation must also provide the @-user
     * methods.
     */
    public interface IPresenter extends IBasePresenter ,IAtUserPresenter{
        void send(ChatMessage2 commentMessage);

        /**
         * Sends an image comment by URL; emotionMode is passed on to the implementation without
         * being interpreted here.
         */
        void send(String imageURL, int emotionMode);

        void sendEmotion(ChatMessage2 sendEmotion, int emotionMode);

        void updateLiveId(long liveId);
    }

    public interface IModel extends IBaseModel  {

    }

    /**
     * Keeps the users added with addAtUser until clearAtUser. filterAtUser returns a list of them
     * selected by the given fragment id.
     */
    public interface IAtUserPresenter extends IBasePresenter {
        void clearAtUser();
        List<LiveAtUserBean> filterAtUser(String fragId);
        void addAtUser(LiveUser liveUser);
    }
}
