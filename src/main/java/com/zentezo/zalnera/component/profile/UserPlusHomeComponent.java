/*
 * Contracts for a user profile home screen, built on the base component contracts. The presenter
 * offers one request per kind of data, each keyed by a user id, and the model's requests take that
 * id plus a subscriber typed to the expected response. For most kinds the view has a receive
 * callback and a failure callback carrying error type, code, message and the network scene. Live
 * state is rendered from a follow-relation object, and the gift wall arrives as a list with a
 * separate total count.
 */
package com.zentezo.zalnera.component.profile;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.component.AbstractComponent;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.List;

public interface UserPlusHomeComponent {

    interface IModel extends AbstractComponent.IModel {

        /**
         * This and the recently-trend request use the live-business protobuf responses, while the
         * other requests use ZalneRaBusiness response types.
         */
        void requestUserDoingScenne(BaseSubscriber<LZLiveBusinessPtlbuf.ResponseLiveUserDoing> baseSubscriber, long userId);

        void requestTargetInfo(BaseSubscriber<ZalneRaBusiness.ResponsePPUserTargetInfo> baseSubscriber, long userId);

        void requestUserPlusInfo(BaseSubscriber<ZalneRaBusiness.ResponsePPUserPlusInfo> baseSubscriber, long userId);

        void requestRelatedUserScene(BaseSubscriber<ZalneRaBusiness.ResponsePPRelatedUserList> baseSubscriber, long userId);

        /**
         * The type selects the follow operation, and the view's success callback also takes a
         * type, so a result can be matched to the operation that was asked for.
         */
        void requestFollowUserScene(BaseSubscriber<ZalneRaBusiness.ResponsePPFollowUser> baseSubscriber, int type, long userId);

        void requestUserRecentlyTrendScene(BaseSubscriber<LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend> baseSubscriber, long userId);

        void requestLiveGiftWallScene(BaseSubscriber<ZalneRaBusiness.ResponseLZPPGetWallGiftList> baseSubscriber, long userId);
    }

    interface IView extends AbstractComponent.IView {

        void onTargetInfoReceive(ZalneRaBusiness.ResponsePPUserTargetInfo response);

        void onUserRecentlyTrendFailed(int errType, int errCode, String errMsg, NetScene scene);

        void onUserRecentlyTrendReceive(LZLiveBusinessPtlbuf.ResponseUserRecentlyTrend response);

        void onUserPlusInfoFailed(int errType, int errCode, String errMsg, NetScene scene);

        void onUserPlusInfoReceive(ZalneRaBusiness.ResponsePPUserPlusInfo response);

        void onRelatedUserFailed(int errType, int errCode, String errMsg, NetScene scene);

        void onRelatedUserReceive(ZalneRaBusiness.ResponsePPRelatedUserList response);

        void onFollowUserSceneFailed(int errType, int errCode, String errMsg, NetScene scene);

        void onFollowUserSceneSucceedReceive(ZalneRaBusiness.ResponsePPFollowUser responsePPFollowUser, int type);

        void onPropFansOfferRanksFailed(int errType, int errCode, String errMsg, NetScene scene);

        /**
         * Takes a follow-relation object describing live state rather than a raw response.
         */
        void renderLiveState(LiveFollowUser liveRelation);

        void onLiveGiftWallReceived(List<ZalneRaBusiness.wallGift> list, int totalCount);
    }

    interface IPresenter extends AbstractComponent.IPresenter {

        void requestLiveUserDoding(long userId);

        void requestTargetInfo(long userId);

        void requestUserPlusInfo(long userId);

        void requestUserRecentlyTrendScene(long userId);

        void requestRelatedUserScene(long userId);

        void requestFollowUserScene(int followType, long userId);


        void requestPropRankScene(long userId);

        void requestLiveGiftWallScene(long userId);
    }
}
