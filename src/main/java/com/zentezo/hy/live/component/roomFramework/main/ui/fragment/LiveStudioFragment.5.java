package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.DialogHolder;
import app.common.AppContextHolder;
import role.LiveRoomRoleChecker;
import audio.interactive.info.DeviceInspector;
import auth.manager.AuthManager;
import app.verify.data.AuthenticationResult;
import follow.FollowUtil;
import com.zentezo.component.basetool.common.DateUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.listeners.SimpleValueCallback;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveRecommendBean;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.RoomManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.more.ui.dialog.LiveRoomInfoMoreLockRoomTipDialog;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The live room screen. It implements the listener and view contracts of its chat, gift, seating,
 * dating, singing and small-game components so it can receive their callbacks directly.
 */
public class LiveStudioFragment extends BaseFragment implements NotificationObserver, ITNetSceneEnd, LiveChatListItem.OnUserIconListener, WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView, LiveIAnimEffectView, LiveFansNotifyComponent.IView, LiveChatListItem.OnEnterNoticeMessageClickListener, LiveTopBarItemViewClickListener, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    
    public IconFontTextView backButton;
    public long liveId;
    public ViewStub emptyViewStub;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public LiveAvatarWidgetListener avatarWidgetListener;
    public View anchorView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public LiveSeatVerifyViewModel seatVerifyViewModel;
    public SpiderDialog seatVerifyDialog;
    public DialogHolder countDownDialogWrapper;
    public ViewGroup rootView;
    
    public TextView titleView;
    /**
     * Guards requestGuestSeatOperation against sending overlapping requests.
     */
    public boolean isAnimating;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public long roomId;
    public View coverView;
    public ImageView coverImageView;
    public FrameLayout frameLayout;
    public View contentView;
    public AVLoadingIndicatorView loadingIndicator;
    public LiveRecommendBean recommendBean;
    public View fragmentView;
    public ViewGroup contentContainer;
    public BasicIShareResultContract shareResultContract;
    public LiveRoomTopSecondView topSecondView;
    // 转盘弹泡
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    //小游戏气泡
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubble;
    public LiveMorePanelPopupWindow morePanelPopup;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LiveIRoomTopFirstView topFirstView;

    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    // 保存的状态，供 setupFragment 使用
    public Bundle savedState;
    public String pendingText;
    
    public boolean hasEnteredLive;

    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase bubblePositionUseCase;
    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public final String fragmentTag;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;

    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;

    public LiveILanmeBexPlatformService seatingPlatformService;

    public void updateGroupEntrance(LiveRoomGroupEntranceBean w) {
        MethodTracer.onMethodEnter(14735);
        groupChatEntranceView.bind(liveId, w);
        MethodTracer.onMethodExit(14735);
    }

    public final void clearTopFirstViewTag() {
        MethodTracer.onMethodEnter(14838);
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        LiveIRoomTopFirstView view = this.topFirstView;
        if (view != null) {
            view.clearHeadViewTag();
        }

        MethodTracer.onMethodExit(14838);
    }

    /**
     * The view lookup and bindViews run only while rootView is null, so repeated calls bind the
     * views once.
     */
    public final void initFragmentContainer() {
        MethodTracer.onMethodEnter(14674);
        if (this.rootView == null) {
            this.rootView = (ViewGroup) fragmentView.findViewById(R.id.fragment_live_studio_container);
            // This re-applies the container's current padding unchanged.
            this.rootView.setPadding(this.rootView.getPaddingLeft(),this.rootView.getPaddingTop(), this.rootView.getPaddingRight(), this.rootView.getPaddingBottom());
            bindViews(rootView);
        }
        MethodTracer.onMethodExit(14674);
    }

    /**
     * Returning kotlin.Unit lets this method stand in for a Kotlin function-type callback.
     */
    public final kotlin.Unit refreshSeatsUnit() {
        MethodTracer.onMethodEnter(14927);
        this.scheduleRefresh();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MethodTracer.onMethodExit(14927);
        return unit;
    }

    /**
     * Loads the follow state from the database asynchronously, then sets the top bar buttons.
     */
    public final void updateFollowButtonVisibility() {
        MethodTracer.onMethodEnter(14850);
        RxDB.load(new RxDB.RxGetDBDataListener() {
            public Boolean queryFollowState() {
                MethodTracer.onMethodEnter(14592);
                // Looking up the channel owner as the logged-in user also counts as followed, so
                // the follow button stays hidden in your own room.
                Boolean followed = FollowUtil.isFollowed(RoomManager.getInstance().getChannelId()) || LiveUser.isLoginUser(RoomManager.getInstance().getChannelId());
                MethodTracer.onMethodExit(14592);
                return followed;
            }

            public void applyFollowState(Boolean isFollowed) {
                MethodTracer.onMethodEnter(14593);
                // A host always sees settings and never follow. Anyone else sees follow only while
                // the channel is not followed, and never sees settings.
                if (LiveRoomRoleChecker.isHost()) {
                    LiveStudioFragment.getTopFirstView(LiveStudioFragment.this).btnFollowVisible(false);
                    LiveStudioFragment.getTopFirstView(LiveStudioFragment.this).btnSettingVisible(true);
                } else {
                    LiveStudioFragment.getTopFirstView(LiveStudioFragment.this).btnFollowVisible(!isFollowed);
                    LiveStudioFragment.getTopFirstView(LiveStudioFragment.this).btnSettingVisible(false);
                }
                MethodTracer.onMethodExit(14593);
            }

            @Override
            public Object getData() {
                MethodTracer.onMethodEnter(14595);
                Boolean followed = this.queryFollowState();
                MethodTracer.onMethodExit(14595);
                return followed;
            }

            @Override
            public void onSucceed(Object data) {
                MethodTracer.onMethodEnter(14594);
                this.applyFollowState((Boolean) data);
                MethodTracer.onMethodExit(14594);
            }

            // On a failed load the buttons keep their previous state.
            @Override
            public void onFail() {
            }
        });
        MethodTracer.onMethodExit(14850);
    }

    /**
     * This writes liveId, which updateGroupEntrance and the seat verification calls use. The
     * roomId field is not changed here.
     */
    public void setRoomId(long r) {
        this.liveId = r;
    }

    public final void clearInputFocus() {
        MethodTracer.onMethodEnter(14623);
        if (this.emojiMsgEditor!= null) {
            emojiMsgEditor.clearFocus();
        }
        MethodTracer.onMethodExit(14623);
    }

    /**
     * The saved state is restored first, before the gift count, the timestamps, the line icon and
     * the pending live request are handled.
     */
    public final void setupFragment() {
        MethodTracer.onMethodEnter(14621);
        restoreLiveState(savedState);
        loadGiftCount();
        saveLastActiveTime();
        reportOverdueLive();
        clearInputFocus();
        refreshLineIcon();
        startPendingLiveRequest();
        MethodTracer.onMethodExit(14621);
    }

    public final void onFaceVerifyResult(SeatUserVerify param1, int seatPos, int state, int minLevelNeedLine, AuthenticationResult it) {
        MethodTracer.onMethodEnter(14897);
        Logz.tag("LiveSeatVerify").i("获取认证结果：" + it.getState() + ",错误码：" + it.getErrorCode());
        if (AuthManager.isPassedState(it.getErrorCode())) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_not_install_alipay));
        }
        switch (it.getState()) {
            case 2:
                SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_successful));
            // State 2 has no break and falls through into state 1: it adds a success toast, then
            // does the same sync and seat apply as state 1.
            case 1:
                // The last argument is 1 for a first verification and 0 otherwise. The transaction
                // id comes from the verification result.
                seatVerifyViewModel.syncUserVerifyNo(liveId, it.getTransactionId(), param1.isFirstVerify() ? 1 : 0);
                handleSeatApply(seatPos, state, minLevelNeedLine);
                break;
            case 3:
                // State 3 only toasts and syncs when this is not the first verification; on a
                // first verification it does nothing. States other than 1, 2 and 3 are ignored.
                if (!param1.isFirstVerify()) {
                    SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_failed));
                    seatVerifyViewModel.syncUserVerifyNo(liveId, it.getTransactionId(), param1.isFirstVerify() ? 1 : 0);
                }
                break;
        }
        MethodTracer.onMethodExit(14897);
    }

    public void refreshFollowButton() {
        MethodTracer.onMethodEnter(14778);
        // Without a top view there is no button to refresh, so the database load is skipped.
        if (topFirstView == null) {
            MethodTracer.onMethodExit(14778);
            return;
        }
        // 异步加载数据库
        RxDB.load(new RxDB.RxGetDBDataListener() {
            public Boolean queryFollowState() {
                MethodTracer.onMethodEnter(14571);
                Boolean followed = FollowUtil.isFollowed(RoomManager.getInstance().getChannelId()) || LiveUser.isLoginUser(RoomManager.getInstance().getChannelId());
                MethodTracer.onMethodExit(14571);
                return followed;
            }

            public void applyFollowState(Boolean isFollowed) {
                MethodTracer.onMethodEnter(14572);
                // Followed: the follow button is hidden. Not followed: stopBanModeAction is called
                // instead of showing the button here.
                if (isFollowed) {
                    LiveStudioFragment.getTopFirstView(LiveStudioFragment.this).btnFollowVisible(false);
                } else {
                    LiveStudioFragment.stopBanModeAction(LiveStudioFragment.this);
                }
                MethodTracer.onMethodExit(14572);
            }

            @Override
            public Object getData() {
                MethodTracer.onMethodEnter(14574);
                Boolean followed = this.queryFollowState();
                MethodTracer.onMethodExit(14574);
                return followed;
            }

            @Override
            public void onSucceed(Object data) {
                MethodTracer.onMethodEnter(14573);
                this.applyFollowState((Boolean) data);
                MethodTracer.onMethodExit(14573);
            }

            @Override
            public void onFail() {
            }
        });
        MethodTracer.onMethodExit(14778);
    }

    public void onLiveLockStatusChanged(Boolean isLocked, Boolean showTip) {
        MethodTracer.onMethodEnter(14668);
        morePanelPopup.setLocked(isLocked);
        topFirstView.onUpdateLiveLockStatus(isLocked);
        // The lock tip is shown only when the room becomes locked, the caller asks for the tip,
        // and the fragment is still attached to an activity. isLocked and showTip are unboxed, so
        // null values throw.
        if (isLocked && showTip) {
            if (this.getActivity() != null) {
                LiveRoomInfoMoreLockRoomTipDialog.showDialog((BaseActivity) this.getActivity());
            }
        }
        MethodTracer.onMethodExit(14668);
    }

    public final void requestGuestSeatOperation() {
        MethodTracer.onMethodEnter(14667);
        // While isAnimating is true, further calls return at once, so a second tap cannot send a
        // duplicate guest-seat request. The flag is set before the request goes out.
        if (isAnimating) {
            MethodTracer.onMethodExit(14667);
            return;
        }
        // This method never clears the flag, so later calls stay blocked until it is reset.
        isAnimating = true;
        seatingPlatformService.fetchLiveGuestSeatOperation(liveId, 4, it -> onCloseMicResult(it));
        MethodTracer.onMethodExit(14667);
    }

    /**
     * The components are set up in a fixed order. setItemClickListener runs after the core
     * components and presenters have been initialised.
     */
    public final void initAllComponents() {
        MethodTracer.onMethodEnter(14688);
        initChatPlatformService();
        initBanModePresenter();
        initCoreComponents();
        initPresenters();
        setItemClickListener();
        refreshLiveId();
        initGiftShowPresenter();
        setFloatScreenLiveId();
        observeRecommendScore();
        observeFunPlayList();
        MethodTracer.onMethodExit(14688);
    }

    public final Unit startFaceVerify(String it, SeatUserVerify seatUserVerify, int i, int j, int k) {
        MethodTracer.onMethodEnter(14896);
        // On an emulator below Android 8.0 (API 26), face verification is refused with a toast
        // instead of being started.
        if (DeviceInspector.getInstance().isEmulator() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_not_install_alipay));
            Logz.tag("LiveSeatVerify").i("模拟器，要求去手机端安装支付宝");
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(14896);
            return unit;
        } else {
            // The seat position, state and minimum level are carried through to
            // onFaceVerifyResult, which uses them to apply for the seat after a success.
            VerifyManager.getInstance().startFaceVerify(this.getContext(), it, (result) -> this.onFaceVerifyResult(seatUserVerify, i, j, k, result));
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(14896);
            return unit;
        }
    }

    /**
     * Every shown path reports to valueCallback. It gets false when there is no top view or the
     * database load fails; otherwise it gets the loaded follow state.
     */
    public void checkFollowState(long userId, SimpleValueCallback valueCallback) {
        MethodTracer.onMethodEnter(14779);
        if (topFirstView == null) {
            valueCallback.onValue(false);
            MethodTracer.onMethodExit(14779);
            return;
        }
        RxDB.load(new RxDB.RxGetDBDataListener() {
            public Boolean queryFollowState() {
                MethodTracer.onMethodEnter(14575);
                // The user counts as followed when they are the logged-in user, so your own
                // profile never offers a follow button.
                Boolean followed = FollowUtil.isFollowed(userId) || LiveUser.isLoginUser(userId);
                MethodTracer.onMethodExit(14575);
                return followed;
            }

            public void applyFollowState(Boolean isFollowed) {
                MethodTracer.onMethodEnter(14576);
                if (isFollowed) {
                    LiveStudioFragment.getTopFirstView(LiveStudioFragment.this).btnFollowVisible(false);
                } else {
                    LiveStudioFragment.stopBanModeAction(LiveStudioFragment.this);
                }

                if (valueCallback != null) {
                    valueCallback.onValue(isFollowed);
                }
                MethodTracer.onMethodExit(14576);
            }

            @Override
            public Object getData() {
                MethodTracer.onMethodEnter(14579);
                Boolean followed = this.queryFollowState();
                MethodTracer.onMethodExit(14579);
                return followed;
            }

            @Override
            public void onSucceed(Object data) {
                MethodTracer.onMethodEnter(14578);
                this.applyFollowState((Boolean) data);
                MethodTracer.onMethodExit(14578);
            }

            @Override
            public void onFail() {
                MethodTracer.onMethodEnter(14577);
                valueCallback.onValue(false);
                MethodTracer.onMethodExit(14577);
            }
        });
        MethodTracer.onMethodExit(14779);
    }

    public void updateFloatWidgets(LiveRoomFloatWidgetInfo rocketFloatBean, boolean isBackgroundUpdate) {
        MethodTracer.onMethodEnter(14763);
        // && binds tighter than ||. So a foreground update (isBackgroundUpdate false) positions
        // and feeds both layouts, whatever the widget type and even when the bean is null. A
        // background update only touches the layout that matches the bean's type.
        if (rocketFloatBean != null && rocketFloatBean.isRocketType() || !isBackgroundUpdate) {
            if (rocketFloatDragLayout.getMeasuredHeight() > 0) {
                // The offset is the measured height minus 200dp. With a measured height of 800px
                // at density 3 (600px for 200dp), it is 200px.
                int bottomMargin = rocketFloatDragLayout.getMeasuredHeight() - ScreenUtils.dpToPx(200f);
                // x = screen width minus frameLayout width, so the widget lines up with the
                // frame's width from the right edge.
                rocketFloatDragLayout.setPosition(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(), bottomMargin);
            } else {
                // The layout is not measured yet, so it falls back to 0 instead of a negative
                // offset.
                rocketFloatDragLayout.setPosition(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(), 0);
            }
            rocketFloatDragLayout.setData(rocketFloatBean);
        }
        if (rocketFloatBean != null && rocketFloatBean.isPasswordType() || !isBackgroundUpdate) {

            passwordFloatLayout.moveTo(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(),
                passwordFloatLayout.getHeight());
            passwordFloatLayout.setData(rocketFloatBean);
        }
        
        MethodTracer.onMethodExit(14763);
    }

    public final void showPrepareLoading() {
        MethodTracer.onMethodEnter(14853);
        contentView.setVisibility(View.VISIBLE);
        setFontIconVisibility(View.VISIBLE);
        showCoverIfNeeded();
        MethodTracer.onMethodExit(14853);
    }

    public final void findRoomLightEffectView() {
        MethodTracer.onMethodEnter(14618);
        roomLightEffectView = fragmentView.findViewById(R.id.roomLightEffectView);
        MethodTracer.onMethodExit(14618);
    }

    public void updateTopCommentState(LiveRoomChatTopCommentUiState state) {
        MethodTracer.onMethodEnter(14765);
        if (topCommentThumbView != null) {
            topCommentThumbView.renderData(state);
        }
        MethodTracer.onMethodExit(14765);
    }

    public void updateTrajectoryContainer(boolean inGame) {
        MethodTracer.onMethodEnter(14679);
        if (trajectoryContainer != null) {
            // post defers the notice layout update to a later turn of the UI thread, after pending
            // layout work, and only when the container exists.
            trajectoryContainer.post(() -> {
                updateNoticeLayoutParams(inGame);
            });
        }
        MethodTracer.onMethodExit(14679);
    }

    public final void initShareResultContract() {
        MethodTracer.onMethodEnter(14612);
        // The share callback is created once and then reused. Only a successful share is
        // forwarded; cancel and failure are ignored.
        if (shareResultContract == null) {
            shareResultContract = new BasicIShareResultContract() {
                @Override
                public void onCancel(int platform) {
                }

                @Override
                public void onFailure(int platform, String err) {
                }

                @Override
                public void onSuccess(int platform) {
                    MethodTracer.onMethodEnter(14562);
                    onThirdShareSuccess(platform);
                    MethodTracer.onMethodExit(14562);
                }
            };
        }
        MethodTracer.onMethodExit(14612);
    }

    /**
     * Returning kotlin.Unit lets this serve as a Kotlin callback that disposes the pending request
     * when the verify dialog goes away.
     */
    public final Unit dismissVerifyDialogUnit() {
        MethodTracer.onMethodEnter(14894);
        disposePendingRequest();
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(14894);
        return unit;
    }

    public void onPlaceholderEvent() {
    }

    public final void findViews() {
        MethodTracer.onMethodEnter(14619);
        contentContainer = fragmentView.findViewById(R.id.live_fragment_root_layout_wrapper);
        contentView = fragmentView.findViewById(R.id.view_live_slide_prepare_loading_root_view);
        loadingIndicator = fragmentView.findViewById(R.id.view_live_prepare_loading);
        coverImageView = contentView.findViewById(R.id.view_live_prepare_cover);
        coverView = contentView.findViewById(R.id.view_live_bg_cover);
        // The back button belongs to the prepare-loading view, so contentView must be found before
        // it.
        backButton = contentView.findViewById(R.id.view_live_back);
        ((FrameLayout.LayoutParams) backButton.getLayoutParams()).topMargin =
            com.zentezo.hy.basic.utils.StatusBarUtils.getSystemStatusBarHeight(AppContextHolder.getAppContext()) + ScreenUtils.dpToPx(16f);
        backButton.setOnClickListener(this::onBackClick);
        MethodTracer.onMethodExit(14619);
    }

    public final void updateVerifyCountdown(long totalMs, SeatUserVerify seatUserVerify, Long l) {
        MethodTracer.onMethodEnter(14893);
        // The tick index l counts from 0, so a tick's remaining time is one second less than the
        // last. With totalMs 10000: l = 0 gives 9000, and l = 9 gives 0, which closes the dialog.
        // l is a boxed Long, so a null value throws on unboxing.
        long remainingMs = totalMs - 1000 * (l + 1);
        View view = seatVerifyDialog.getContainer();
        if (view != null) {
            TextView contentTv = (TextView) view.findViewById(R.id.tvContent);
            if (contentTv != null) {
                String realContent = seatUserVerify
                    .getContent().replace("${}", DateUtil.converLongTimeToStr(Math.max(0L, remainingMs)));
                contentTv.setText(realContent);
            }
        }
        // Once time runs out the dialog is dismissed, the user is told they are too late, and the
        // pending request is disposed.
        if (remainingMs <= 0) {
            Logz.tag("LiveSeatVerify").i("倒计时结束，关闭弹窗");
            if (seatVerifyDialog != null) {
                seatVerifyDialog.dismiss();
            }
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_not_in_time_to_verify_tip));
            disposePendingRequest();
        }
        MethodTracer.onMethodExit(14893);
    }

    public final void initAvatarWidget(long roomId) {
        MethodTracer.onMethodEnter(14873);
        if (avatarWidgetPresenter == null) {
            avatarWidgetPresenter = new LiveAvatarWidgetPresenter(1001);
        }
        if (avatarWidgetListener == null) {
            avatarWidgetListener = new LiveAvatarWidgetListener(this);
        }
        avatarWidgetPresenter.setListener(this.avatarWidgetListener);
        avatarWidgetPresenter.setCurrentUserId(RoomManager.getInstance().getLiveId());
        avatarWidgetPresenter.setWidgetType(1001);
        // The current user comes first, then the room id. A non-positive current user id is left
        // out, so no widget is requested for it.
        List<Long> lastColorfulAvatarIds = new ArrayList<>();
        if (getCurrentUserId() > 0) {
            lastColorfulAvatarIds.add(getCurrentUserId());
        }
        lastColorfulAvatarIds.add(roomId);
        avatarWidgetPresenter.setPendingUserIds(lastColorfulAvatarIds);
        avatarWidgetPresenter.requestUserWidgets(lastColorfulAvatarIds);
        // The top view only gets the room id, not the current user.
        if (topFirstView != null) {
            ArrayList<Long> lastColorfulAvatarIds1 = new ArrayList<Long>();
            lastColorfulAvatarIds1.add(roomId);
            this.topFirstView.onUpdateAvatarWidget(lastColorfulAvatarIds1);
        }
        MethodTracer.onMethodExit(14873);
    }

    public final void hideDoubleHitLayout() {
        MethodTracer.onMethodEnter(14840);
        if (doubleHitLayout != null) {
            doubleHitLayout.dismiss();
        }
        MethodTracer.onMethodExit(14840);
    }

    /**
     * topFirstView is dereferenced without a check, so it must be set before this runs from
     * initAllComponents.
     */
    public final void setItemClickListener() {
        MethodTracer.onMethodEnter(14722);
        topFirstView.setOnItemViewClickListener(this);
        MethodTracer.onMethodExit(14722);
    }
}
