/*
 * Keeps the user's call state in callState and repaints two controls from it: the call button and
 * the mic toggle with its wave rings. preInit gets the platform service from the activity, or from
 * the fragment when there is no activity, and reads liveId from the arguments. initData then reads
 * the current state from that service, so preInit must run first. Clicks send guest seat
 * operations through fetchLiveGuestSeatOperation and pass the boolean result on to
 * onCallStatusChanged or updateMicView. startWaveAnimation and stopWaveAnimation share the three
 * ring views and animations, and wavePlaying guards them.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.lanmeBex.util.SessionHolder;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;

import platform.LivePlatformService;

/**
 * The mic tab of the call list: the user's own call state (apply, waiting with the queue position,
 * on the mic) with its button, and the mic switch while on a seat. Call states as the platform
 * gives them: 0 none, 1 on the mic, 2 waiting, 3 on the mic muted, 4 taken off.
 */
public class LiveFunMicFragment extends BaseWrapperFragment {

    /**
     * Argument key under which newInstance stores liveId and preInit reads it back.
     */
    private static final String LIVE_ID = "liveId";

    /** Guest seat operations, as the call list sends them. */
    private static final int OPERATION_APPLY = 1;
    private static final int OPERATION_CANCEL_WAITING = 2;
    private static final int OPERATION_OFF_LINE = 3;
    private static final int OPERATION_CLOSE_MIC = 4;
    private static final int OPERATION_OPEN_MIC = 5;

    public View mWaveBack;
    public View mWaveBack1;
    public View mWaveBack2;
    public ShapeTvTextView mCallBtn;
    public IconFontTextView mFunMicIcon;
    public TextView mFunMicText;
    public LinearLayout mFunMicLayout;

    private LiveILanmeBexPlatformService platformService;
    private long liveId;
    /**
     * The last state set by onCallStatusChanged or by a successful mic toggle; both click handlers
     * branch on it.
     */
    private int callState = 0;
    /**
     * Set while a mic toggle request is in flight, so further taps send nothing until its result
     * arrives.
     */
    private boolean operationPending = false;
    /**
     * Stops startWaveAnimation from reloading the animations while they run, and stops
     * stopWaveAnimation from touching the views twice.
     */
    private boolean wavePlaying = false;
    private Animation waveAnimation;
    private Animation waveAnimation1;
    private Animation waveAnimation2;

    public static LiveFunMicFragment newInstance(long liveId) {
        LiveFunMicFragment fragment = new LiveFunMicFragment();
        Bundle args = new Bundle();
        args.putLong(LIVE_ID, liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.live_fragemnt_fun_mic;
    }

    @Override
    public void preInit() {
        super.preInit();
        if (null != getActivity()) {
            platformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(getActivity());
        } else {
            platformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getFragmentContract(this);
        }
        // Without arguments, liveId stays 0.
        liveId = getArguments() != null ? getArguments().getLong(LIVE_ID, 0) : 0;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Fills the public view fields from rootView; until then mCallBtn is null and
        // onCallStatusChanged only stores the state.
        new LiveFunMicFragment_ViewBinding(this, rootView);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts from the state the platform service reports rather than from the field's default
        // of 0.
        onCallStatusChanged(platformService.getCallState());
    }

    @Override
    public void onDestroyView() {
        // Cancels the rings before the views are torn down.
        stopWaveAnimation();
        super.onDestroyView();
    }

    void onCallMicroClick() {
        // States 0 (none) and 4 (taken off) both let the user apply; any other state leads to the
        // confirm dialog for cancelling the wait or leaving the seat.
        if (callState == 0 || callState == 4) {
            showMessageDialog("", true, null);
            LiveEventLanvoTix.trackEntertainmentEntranceApply(getContext(), liveId, SessionHolder.getInstance().getSessionKey());
            LiveRotationLanvoTix.trackEntranceApply(liveId);
            platformService.fetchLiveGuestSeatOperation(liveId, OPERATION_APPLY, result -> {
                // A successful apply moves the user to the waiting state 2, and a failed one back
                // to 0; in both cases the waiting-user polling call follows.
                onCallStatusChanged(result ? 2 : 0);
                platformService.fetchLiveFunModeWaitingUsersPolling();
            });
        } else {
            showCancelDialog(callState);
        }
    }

    void onMicIconClick() {
        // On the mic with it open, the tap closes it; otherwise it opens it.
        final int operation = callState == 1 ? OPERATION_CLOSE_MIC : OPERATION_OPEN_MIC;
        // The operation is taken from the state at tap time, before this guard drops taps made
        // while a toggle is pending.
        if (operationPending) {
            return;
        }
        operationPending = true;
        platformService.fetchLiveGuestSeatOperation(liveId, operation, result -> {
            operationPending = false;
            if (result) {
                // On success the state follows the operation: closing gives 3 (on the mic, muted)
                // and opening gives 1. For example, a tap in state 3 sends OPERATION_OPEN_MIC and
                // ends at 1. A failure leaves callState and the view unchanged.
                callState = operation == OPERATION_CLOSE_MIC ? 3 : 1;
                updateMicView(callState);
            }
        });
    }

    private void showCancelDialog(final int state) {
        // State 2 logs the cancel-waiting events; any other state logs the mic-off click instead.
        if (state == 2) {
            LiveEventLanvoTix.trackEntertainmentEntranceApplyCancel(getContext(), liveId);
            LiveRotationLanvoTix.trackEntranceCancel(liveId);
        } else {
            LiveLanvoTixServiceManager.get().getLanmeBexService().seatMenuMicOffClickCustomEvent(
                    liveId,
                    SessionManager.getSessionHelper().getUid());
        }
        // The request is sent only after the user confirms; the message text and the operation
        // both depend on whether the state is 2.
        CommonDialog.createConfirmDialogFragment(getContext(), getString(R.string.warm_tips),
                getString(state == 2 ? R.string.live_fun_call_waiting_cancel_confirm : R.string.live_fun_call_off_line_confirm),
                getString(R.string.confirm), () -> {
                    showMessageDialog("", true, null);
                    final int operation = state == 2 ? OPERATION_CANCEL_WAITING : OPERATION_OFF_LINE;
                    platformService.fetchLiveGuestSeatOperation(liveId, operation, result -> {
                        // The waiting list is updated with the operation and its result before the
                        // state changes.
                        platformService.updateLiveFunWaitingUsers(operation, result);
                        // Success means the user has left the queue or seat (state 0); on failure
                        // the state is read again from the platform service rather than assumed.
                        onCallStatusChanged(result ? 0 : platformService.getCallState());
                    });
                }).show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
    }

    public void onCallStatusChanged(int newState) {
        // dismissDialog runs first on every state change, and each request started after
        // showMessageDialog ends up here.
        dismissDialog();
        callState = newState;
        // Before the views are bound, only the field is stored.
        if (mCallBtn == null) {
            return;
        }
        updateMicView(callState);
        switch (newState) {
            case 0:
            case 4:
                mCallBtn.setText(R.string.live_fun_call_request_on_line);
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mCallBtn.setNormalBackgroundColor(R.color.color_8858ff);
                break;
            case 2:
                // The queue index is zero-based and shown one-based.
                mCallBtn.setText(getString(R.string.live_fun_call_waiting, platformService.getCallIndex() + 1));
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80000000));
                mCallBtn.setNormalBackgroundColor(R.color.color_f5f8fa);
                break;
            case 1:
            case 3:
                mCallBtn.setText(R.string.live_fun_call_request_off_line);
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80000000));
                mCallBtn.setNormalBackgroundColor(R.color.color_f5f8fa);
                break;
            // An unknown state keeps the previous button look, although the mic view has already
            // been repainted.
            default:
                break;
        }
    }

    public void updateMicView(int state) {
        // Only state 1 counts as an open mic; the muted state 3 and every other state get the
        // closed look and stop the rings.
        if (state == 1) {
            mFunMicLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_live_fun_mic));
            mFunMicIcon.setText(R.string.ic_entmode_open_mic);
            mFunMicIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            mFunMicText.setText(R.string.live_fun_dialog_to_close_mic);
            mFunMicText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4c000000));
            startWaveAnimation();
        } else {
            mFunMicLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_f5f8fa_circle));
            mFunMicIcon.setText(R.string.ic_entmode_close_mic);
            mFunMicIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            mFunMicText.setText(R.string.live_fun_dialog_to_open_mic);
            mFunMicText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_50));
            stopWaveAnimation();
        }
    }

    /**
     * Three rings zoom out one after another, 300 ms apart, while the mic is open.
     */
    public void startWaveAnimation() {
        // Repeated state-1 updates leave rings that are already running alone.
        if (wavePlaying) {
            return;
        }
        mWaveBack.setVisibility(View.VISIBLE);
        mWaveBack1.setVisibility(View.VISIBLE);
        mWaveBack2.setVisibility(View.VISIBLE);
        // Each ring gets its own Animation instance, so the three can start at different times:
        // now, after 300 ms and after 600 ms.
        waveAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        waveAnimation1 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        waveAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        mWaveBack.setAnimation(waveAnimation);
        mWaveBack1.setAnimation(waveAnimation1);
        mWaveBack2.setAnimation(waveAnimation2);
        waveAnimation.startNow();
        mWaveBack1.postDelayed(() -> {
            // The delayed starts check for null because stopWaveAnimation may have cleared the
            // animations before they fire.
            if (waveAnimation1 != null) {
                waveAnimation1.startNow();
            }
        }, 300);
        mWaveBack2.postDelayed(() -> {
            if (waveAnimation2 != null) {
                waveAnimation2.startNow();
            }
        }, 600);
        wavePlaying = true;
    }

    public void stopWaveAnimation() {
        // Nothing to undo when the rings are not playing, which makes the onDestroyView call
        // harmless.
        if (!wavePlaying) {
            return;
        }
        if (waveAnimation != null) {
            waveAnimation.cancel();
            waveAnimation = null;
        }
        if (waveAnimation1 != null) {
            waveAnimation1.cancel();
            waveAnimation1 = null;
        }
        if (waveAnimation2 != null) {
            waveAnimation2.cancel();
            waveAnimation2 = null;
        }
        wavePlaying = false;
        // clearAnimation detaches each animation from its view before the rings are hidden.
        mWaveBack.clearAnimation();
        mWaveBack1.clearAnimation();
        mWaveBack2.clearAnimation();
        mWaveBack.setVisibility(View.GONE);
        mWaveBack1.setVisibility(View.GONE);
        mWaveBack2.setVisibility(View.GONE);
    }
}
