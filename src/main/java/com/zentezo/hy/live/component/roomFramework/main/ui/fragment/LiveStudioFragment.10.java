package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;

import live.comment.IntegerItem;
import app.common.MainThread2;
import delegate.FragmentDelegate;
import live.guide.GuideManager;
import app.netbase.NetScene;
import app.request.NetSceneSync;
import role.UserRoleManager;
import sync.NetSceneSyncResponse;
import app.user.LoginGuard;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStudioFragment extends BaseFragment implements NotificationObserver
        , ITNetSceneEnd
        , LiveChatListItem.OnUserIconListener
        , LiveChatListItem.OnEnterNoticeMessageClickListener, WebAnimEffect, LiveIFloatAnimEffect, LiveBanModePresenter.ILiveBanModeView
        , LiveIAnimEffectView, LiveFansNotifyComponent.IView
        , LiveTopBarItemViewClickListener, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    public LiveMorePanelPopupWindow morePanelPopup;
    public View contentView;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public LiveFinishView finishView;
    public LiveBanModePresenter banModePresenter;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public volatile boolean hidingMorePanel;
    public LiveICallSeatMode callSeatMode;
    public volatile boolean isLiveStarted;
    public LiveGiftShowPresenter giftShowPresenter;
    public long liveId;
    public StudioCallback studioCallback;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveLanmeBexVotePanelView votePanelView;
    public ViewGroup rootLayout;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveIRoomTopFirstView topFirstView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomTopSecondView topSecondView;
    public View bottomView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveSvgaLayout svgaLayout;
    public LiveSvgaAnimEffectLayout userRelationSvgaView;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveLoachLayout loachLayout;
    public LiveFloatAnimLayout floatAnimLayout;
    public MiteViaEffectView datingEffectView;
    public LiveSvgaAnimEffectLayout svgaAnimLayout;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public LivePopupListener popupListener;
    public BasicIShareResultContract shareResultContract;
    public Bundle savedState;
    public View fragmentView;
    public final String fragmentTag;
    public boolean flag;
    public boolean pendingUpdate;
    public Lock animLock;
    public String extraInfo;
    public final FragmentDelegate fragmentDelegate;
    public Runnable delayedTask;

    public final void showExitPanel(BaseActivity activity, String porgramId) {
        MethodTracer.i(14658);
        // This builds the popup that the next line shows, so the order must stay as it is.
        setupMorePanel(activity, porgramId);
        morePanelPopup.showAtLocation(fragmentView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        LiveLanvoTixServiceManager.getManager()
                .getRoomInfoService()
                .reportLiveExitViewExposure(String.valueOf(liveId));

        // The score fetch is posted 500 ms after the panel appears, not run inline.
        MainThread2.mainHandler.postDelayed(
                this::fetchRecommendScore,
                500);
        MethodTracer.o(14658);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(14787);
        // Every return path calls MethodTracer.o with the same id as the entry call, so the trace
        // marks stay paired. Keep that pairing on any new exit.
        if (scene == null) {
            MethodTracer.o(14787);
            return;
        }
        if (scene.getCmdId() == 128) {
            // Only scenes with this command id are treated as sync batches. Casting any other
            // scene would fail.
            NetSceneSync batch = (NetSceneSync) scene;

            // Results that fail the check are dropped before the response is built. Missing
            // requests, missing responses and empty batches also end the method quietly.
            if (!MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                MethodTracer.o(14787);
                return;
            }

            if (batch.request == null) {
                MethodTracer.o(14787);
                return;
            }
            NetSceneSyncResponse rets = (NetSceneSyncResponse) batch.request.createResponse();
            if (rets.response == null) {
                MethodTracer.o(14787);
                return;
            }
            if (rets.response.getSyncDataCount() <= 0) {
                MethodTracer.o(14787);
                return;
            }
            // 61469 carries a room prop info push, 61470 a user call list push
            for (int index = 0; index < rets.response.getSyncDataCount(); ++index) {
                LZModelsPtlbuf.syncWrap sw = rets.response.getSyncData(index);
                int cmd = sw.getCmd();
                byte[] rawData = null;
                if ((cmd == 61469 || cmd == 61470) && sw.hasRawData()) {
                    rawData = sw.getRawData().toByteArray();
                }
                if (cmd == 61469) {
                    try {
                        LZUserSyncPtlbuf.pushLiveRoomPropInfo push = LZUserSyncPtlbuf.pushLiveRoomPropInfo.parseFrom(rawData);
                        if (push != null && push.hasLiveId() && push.hasPropCount() && push.hasPropType()) {
                            long liveId = push.getLiveId();
                            int propCount = push.getPropCount();
                            int propType = push.getPropType();
                            // The local liveId hides the field. It is checked against the player's
                            // current live id, not this fragment's field, and ids of zero or below
                            // are ignored.
                            if (liveId > 0 && liveId == LivePlayerHelper.getInstance().getLiveId()) {
                                if (propType == 2) {
                                    if (topFirstView != null) {
                                        topFirstView.renderPPNumber(propCount);
                                    }
                                }

                            }
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        break;
                    }
                    MethodTracer.o(14787);
                    return;
                } else if (cmd == 61470) {
                    try {
                        LZUserSyncPtlbuf.pushUserCallList push = LZUserSyncPtlbuf.pushUserCallList.parseFrom(rawData);
                        if (push != null && push.hasLiveId() && push.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) { //这里要去判断liveid
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        break;
                    }
                    MethodTracer.o(14787);
                    return;
                }
            }
        }
        MethodTracer.o(14787);
    }

    public final void onClickWithTrace(View view) {
        MethodTracer.i(14923);
        CobraClickReport.startTrace(view);
        // When the login check returns true, the panel is not toggled. The click report still runs
        // on both paths, so every trace started above is closed.
        if (LoginGuard.instance.checkLoginContext(this.getActivity())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(14923);
            return;
        }
        toggleMorePanel();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14923);
    }

    public void setBanModeEnabled(boolean enabled) {
        MethodTracer.i(14745);
        // When no presenter is set, the request is silently dropped.
        if (banModePresenter != null) {
            banModePresenter.setBanMode(enabled);
        }
        MethodTracer.o(14745);
    }

    public final void dismissMorePanel() {
        MethodTracer.i(14660);
        // Assumes the popup was already created. Unlike the other members, it is not checked for
        // null.
        morePanelPopup.dismiss();
        MethodTracer.o(14660);
    }

    public final void resetInputField() {
        MethodTracer.i(14922);
        emojiMsgEditor.handleBackPress();
        MethodTracer.o(14922);
    }

    public void updateLive(Live live) {
        MethodTracer.i(14744);
        // topFirstView is used here without a null check, unlike everywhere else, so it must
        // already be set before any update arrives.
        topFirstView.onUpdateLive(live);
        if (pendingUpdate) {
            pendingUpdate = false;
        }
        if (commentPresenter != null) {
            commentPresenter.startPoll();
        }

        // A null live skips all state handling, but the comment poll above and the topic request
        // below still run.
        if (live != null) {
            // The finish dialog does not end this update. The seat state is still refreshed with
            // the same state value afterwards.
            if (live.state == -1 || live.state == -2) {
                showLiveFinishDialog();
            }
            updateSeatState(false, live.state);
            // This is a one-shot step: flag is cleared at once, so the delayed click fires only
            // for the first update that reports state 0 while flag is set.
            if (live.state == 0 && flag) {
                flag = false;
                bottomView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(14560);
                        // The view is looked up again when the runnable runs, 1000 ms later,
                        // because it may be gone by then.
                        if (LiveStudioFragment.getBottomView(LiveStudioFragment.this) != null) {
                            LiveStudioFragment.getBottomView(LiveStudioFragment.this).performClick();
                        }
                        MethodTracer.o(14560);
                    }
                }, 1000);
            }
        }
        // The topic request is sent again on every update for as long as the view's tag stays
        // null.
        if (topSecondView != null && topSecondView.getTag() == null && popupListener != null) {
            popupListener.requestPopTopicLiveInfo(LivePlayerHelper.getInstance().getLiveId(), topSecondView);
        }
        MethodTracer.o(14744);
    }

    public final void showRoomTopic() {
        MethodTracer.i(14684);
        LiveComponentProvider.getInstance().getRoomInfoComponent()
                .showLiveRoomTopic(liveId, ((BaseActivity) getActivity()));
        MethodTracer.o(14684);
    }

    @Override
    public LiveAnimWebView getAnimWebView(LiveWebAnimEffect effect) {
        // This always returns null, so callers get no web view from this fragment.
        return null;
    }

    @Override
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView getEffectView() {
        MethodTracer.i(14857);
        if (blindBoxEffectView == null) {
            // A ViewStub can inflate only once and leaves the hierarchy afterwards, so the null
            // field is the only guard. If the field is cleared after inflation, the stub lookup
            // returns nothing on the next call. The inflated view is looked up by its own id, not
            // the stub's.
            ViewStub stub = (ViewStub) findChildView(R.id.liveViewStubLiveBlindBoxEffect);
            stub.inflate();
            blindBoxEffectView = (LiveRoomGiftSendGiftDecorationBlindBoxEffectView) findChildView(R.id.liveRoomGiftSendGiftDecorationBlindBoxEffectView);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxEffectView view = blindBoxEffectView;
        MethodTracer.o(14857);
        return view;
    }

    @Override
    public LiveFloatAnimLayout getFloatAnimView(LiveWebAnimEffect bgAnimEffect) {
        MethodTracer.i(14858);
        if (floatAnimLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_float_anim);
            stub.inflate();
            floatAnimLayout = (LiveFloatAnimLayout) findChildView(R.id.live_float_anim);
            ViewExtKt.setFullScreen(floatAnimLayout, true);
        }

        // A null effect returns the layout without loading anything. A non-null effect is loaded
        // on every call, even when the layout already exists.
        if (bgAnimEffect != null) {
            floatAnimLayout.loadAnim(bgAnimEffect);
        }

        LiveFloatAnimLayout layout = floatAnimLayout;
        MethodTracer.o(14858);
        return layout;
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String url) {
        // This always returns null, whatever url is passed.
        return null;
    }

    @Override
    public MiteViaEffectView getMiteViaEffectView() {
        MethodTracer.i(14861);
        if (datingEffectView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveViewStubMiteViaEffect);
            stub.inflate();
            datingEffectView = (MiteViaEffectView) findChildView(R.id.miteViaEffectView);
        }
        MiteViaEffectView view = datingEffectView;
        MethodTracer.o(14861);
        return view;
    }

    @Override
    public LiveGiftShowPresenter getLiveGiftShowPresenter() {
        MethodTracer.i(14823);
        // The presenter is built lazily on first request and reused after that.
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        LiveGiftShowPresenter presenter = giftShowPresenter;
        MethodTracer.o(14823);
        return presenter;
    }

    @Override
    public LiveLoachLayout getLoachView(LiveWebAnimEffect bgAnimEffect) {
        MethodTracer.i(14859);
        if (loachLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_loach_anim);
            stub.inflate();
            loachLayout = (LiveLoachLayout) findChildView(R.id.live_loach_anim);
            ViewExtKt.setFullScreen(loachLayout, true);
        }

        if (bgAnimEffect != null) {
            loachLayout.loadAnim(bgAnimEffect);
        }

        LiveLoachLayout layout = loachLayout;
        MethodTracer.o(14859);
        return layout;
    }

    @Override
    public Function1 getNewUserWelfareCallBack() {
        MethodTracer.i(14825);
        // Each call returns a new lambda that forwards the Boolean to the emoji editor switch.
        Function1 callBack = (Function1<Boolean, Unit>) aBoolean -> setEmojiEditorEnabled(aBoolean);
        MethodTracer.o(14825);
        return callBack;
    }

    @Override
    public HYEffectView getNewUserWelfareView() {
        MethodTracer.i(14824);
        HYEffectView view = (HYEffectView) findChildView(R.id.effectViewNewUserWelfare);
        MethodTracer.o(14824);
        return view;
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.i(14788);
        // getActivity returns null while the fragment is not attached, so observers may get a null
        // context.
        FragmentActivity activity = getActivity();
        MethodTracer.o(14788);
        return activity;
    }

    @Override
    public LiveRoomChatMainStealthEnterRoomNoticeView getStealthEnterRoomNoticeView() {
        MethodTracer.i(14863);
        if (stealthEnterNoticeView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveRoomChatMainStealthEnterRoom);
            stub.inflate();
            stealthEnterNoticeView = (LiveRoomChatMainStealthEnterRoomNoticeView) findChildView(R.id.liveRoomChatMainStealthEnterRoomNoticeView);
        }
        LiveRoomChatMainStealthEnterRoomNoticeView view = stealthEnterNoticeView;
        MethodTracer.o(14863);
        return view;
    }

    @Override
    public LiveSvgaLayout getSvgaView(LiveWebAnimEffect bgAnimEffect) {
        MethodTracer.i(14856);
        if (svgaLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_svga_anim);
            stub.inflate();
            svgaLayout = (LiveSvgaLayout) findChildView(R.id.live_svga_anim);
            ViewExtKt.setFullScreen(svgaLayout, true);
        }

        if (bgAnimEffect != null) {
            svgaLayout.loadAnim(bgAnimEffect);
        }

        LiveSvgaLayout layout = svgaLayout;
        MethodTracer.o(14856);
        return layout;
    }

    @Override
    public String getUnSendText() {
        MethodTracer.i(14822);
        // Requires the editor to exist. The text is read as it is, with no trimming.
        String text = emojiMsgEditor.getEditText().getText().toString();
        MethodTracer.o(14822);
        return text;
    }

    @Override
    public LiveSvgaAnimEffectLayout getUserNobleEnterRoomSvgaView() {
        MethodTracer.i(14862);
        if (svgaAnimLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveUserNobleEnterRoomEffectViewStub);
            stub.inflate();
            svgaAnimLayout = (LiveSvgaAnimEffectLayout) findChildView(R.id.liveUserNobleEnterRoomEffectView);
        }
        LiveSvgaAnimEffectLayout layout = svgaAnimLayout;
        MethodTracer.o(14862);
        return layout;
    }

    @Override
    public LiveSvgaAnimEffectLayout getUserRelationSvgaView() {
        MethodTracer.i(14860);
        if (userRelationSvgaView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_user_relation_anim);
            stub.inflate();
            userRelationSvgaView = (LiveSvgaAnimEffectLayout) findChildView(R.id.svga_user_relation);
        }
        LiveSvgaAnimEffectLayout layout = userRelationSvgaView;
        MethodTracer.o(14860);
        return layout;
    }

    /**
     * Runs at most once while hidingMorePanel is true, and this method only ever sets it to true.
     * The lock taken here is not released on this path: it stays held until the fade ends and
     * onAnimationEnd unlocks it, so the lock covers the whole fade-and-remove sequence.
     */
    public final synchronized void hideMorePanelAnimated() {
        MethodTracer.i(14832);
        if (!hidingMorePanel) {
            animLock.lock();
            hidingMorePanel = true;
            final AnimatorSet anim = new AnimatorSet();
            // The three alpha keyframes are spread evenly over the 300 ms duration, so the view is
            // at 0.5 after about 150 ms and fully clear at 300 ms.
            anim.playTogether(
                    ObjectAnimator.ofFloat(contentView, "alpha", 1.f, 0.5f, 0.f)
            );
            anim.setDuration(300).start();
            anim.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            MethodTracer.i(14590);
                            super.onAnimationEnd(animation);
                            // Removal only happens if the content view is still a child of the
                            // root, so a view that was already removed is skipped. The loading
                            // indicator is hidden only when that removal really happened.
                            if (LiveStudioFragment.getRootView(LiveStudioFragment.this)
                                    .indexOfChild(LiveStudioFragment.getContentView2(LiveStudioFragment.this)) != -1) {
                                LiveStudioFragment.getRootView(LiveStudioFragment.this)
                                        .removeView(LiveStudioFragment.getContentView2(LiveStudioFragment.this));
                                if (LiveStudioFragment.getLoadingIndicator(LiveStudioFragment.this) != null) {
                                    LiveStudioFragment.getLoadingIndicator(LiveStudioFragment.this).setVisibility(View.GONE);
                                }
                            }
                            anim.removeAllListeners();
                            LiveStudioFragment.getRoomLock(LiveStudioFragment.this).unlock();
                            MethodTracer.o(14590);
                        }

                    }
            );
            setFontIconVisibility(View.GONE);

        }
        MethodTracer.o(14832);
    }

    public final boolean setKeyboardVisibility(boolean visible) {
        MethodTracer.i(14921);
        // Only a user with this permission in the current room sees the editor's visibility
        // change. Everyone else keeps the editor as it was, while the keyboard state below is
        // still passed on.
        if (UserRoleManager.getInstance().getPermissionChecker().hasPermission(LivePlayerHelper.getInstance().getRoomId(), 1)) {
            emojiMsgEditor.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        // The mask is removed only when hiding, never when showing.
        if (!visible && inputFieldTopMaskUseCase != null) {
            inputFieldTopMaskUseCase.removeMask();
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setKeyBordOpenState(visible);
        }
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.setKeyBordOpenState(visible);
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.setKeyBordOpenState(visible);
        }
        if (quickSendGiftLayout != null) {
            quickSendGiftLayout.setKeyBordOpenState(visible);
        }
        MethodTracer.o(14921);
        // Always returns false, whatever the visibility.
        return false;
    }

    public void updateRoomInfo(LiveFetchRoomInfoBean roomInfo) {
        MethodTracer.i(14742);
        if (topFirstView != null) {
            topFirstView.onUpdateLiveRoomInfo(roomInfo);
        }
        MethodTracer.o(14742);
    }

    /**
     * Delivered on the main thread, so it can add chat messages directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFollowGuideMessageEvent(IntegerItem showEvent) {
        MethodTracer.i(14805);
        if (showEvent != null) {
            // index must hold an Integer or the cast fails. An index equal to the selected index
            // gets a follow hint, and any other index gets a thank hint.
            if (((Integer) showEvent.index).intValue() == IntegerItem.selectedIndex) {
                addGuideMessage(GuideManager.getInstance().getRandomFollowHint(), (Integer) showEvent.index);
            } else {
                addGuideMessage(GuideManager.getInstance().getRandomThankHint(), (Integer) showEvent.index);
            }
        }
        MethodTracer.o(14805);
    }
}
