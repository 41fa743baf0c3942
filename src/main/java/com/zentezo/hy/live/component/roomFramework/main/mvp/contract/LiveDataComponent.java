/*
 * Declares the contract for loading live-room data. Two models return raw Observables, one for a
 * main fetch and one for an assist fetch. A presenter triggers each fetch and adjusts the main
 * task's timing. A wide view interface receives the parsed pieces through its callbacks. The
 * presenter also carries the view lifecycle hooks, and IBaseView ties the view to this presenter
 * type.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import io.reactivex.Observable;

public interface LiveDataComponent {

    interface ILiveMainDataModel extends IBaseModel {
        /**
         * The Observable is raw, so subscribers get Object items and must cast them to the
         * response type themselves.
         */
        Observable getMainRemoteLiveData(long liveId, String tag, long timestamp, int type, int scene);
    }

    /**
     * The assist fetch is paired with cancelLastRequest, but the contract itself does not state
     * what is cancelled or when it must be called.
     */
    interface IDalmeToDataModel extends IBaseModel {
        void cancelLastRequest();

        Observable getAssistRemoteLiveData(long liveId, String tag, int type);
    }

    interface ILiveDataPresenter extends IBasePresenter, IViewLifeCyclePresenter {

        void requestLiveMainData();

        void requestDalmeToData();

        /**
         * getMainTaskLastRunAt and setMainTaskParam let callers read and adjust how the main data
         * task is run, separately from triggering it through requestLiveMainData.
         */
        long getMainTaskLastRunAt();

        void setMainTaskParam(boolean isSync, long delayTime);
    }

    /**
     * Callbacks take ready-built beans, protocol messages or primitives. A few, such as
     * handleGiftPanelShowStatus, onUpdateContentType and onUpdateSubscribeBtn, take no arguments,
     * so their data is not delivered through the call.
     */
    interface ILiveDataView extends IBaseView<ILiveDataPresenter> {

        void onUpdateShouldClose(boolean isB, LZModelsPtlbuf.Prompt prompt);

        void onUpdateLockStatusError();

        /**
         * Both parameters are boxed Boolean, so callers may pass null, and implementations that
         * unbox them must check first to avoid a NullPointerException.
         */
        void updateLockStatus(Boolean isLocking, Boolean refreshDialog);

        void onUpdateLizhiRank(LZModelsPtlbuf.propRankIntro data);

        void onUpdateLive(Live data);

        void onUpdateStatus(int status);

        void onUpdateTime(long startTime, int timeLength);

        void onUpdateUserPlus(UserPlus data);

        void onUpdateUserStatus(UserStatus data);

        void onUpdateBanMode(boolean isOpen);

        void onUpdateMiniDanmu(boolean isOn);

        void onUpdateFirstFunMode(boolean isOn);

        void handleGiftPanelShowStatus();

        /**
         * 音乐小聚信息
         */
        void onUpdateMusicClubInfo(String prompt);

        void onUpdateContentType();

        /**
         * 人数更新
         */
        void onUpdatePersonNum(long totalNum, long onlineNum, long audienceNum);

        void onUpdateRoomLabel(String disableCharge);

        void updateActivitySceneInfo(LiveRoomInfoActivitySceneInfoBean bean);

        void loadHotRankListInfo(List<LiveRoomInfoRankScrollInfoContent> list);

        void loadGlobalRankListInfo(LiveRoomGlobalReceRankBean bean);


        void updateLiveTopCommentRootThumbView(LiveRoomChatTopCommentUiState uiState);

        void updateLiveGroupEntrance(LiveRoomGroupEntranceBean bean);

        void onUpdateLiveRoomInfo(LiveFetchRoomInfoBean bean);

        void updateLiveRoomFloatWidget(LiveRoomFloatWidgetInfo widgetInfo, boolean isAutoShowInfoWidget);

        void onMyEnterNotice(LZModelsPtlbuf.enterLiveRoomNotice noticeContent);

        void onUpdateRecommendCardStatus(boolean isVideo);

        void onAudienceSideLiveLock(boolean isLock);

        void onUpdateFirstRecommend(RecommendLive recommend);

        void onUpdateSubscribeBtn();

        void onUpdateMyLive(MyLiveBean myLiveBean);
        /**
         * 更新悬浮评论组件信息
         *
         * @param widgetInfo 悬浮窗组件信息
         */
        void updateLiveFloatCommentWidget(LiveFloatCommentWidgetInfo widgetInfo);
        /**
         * 更新玩法模式
         */
        void updateLiveFunMode(int liveFunModeType);
    }
}
