/*
 * Shows the call button and microphone toggle for one live room in fun mode, driven by an integer
 * call state from 0 to 4. A tap on the call button either asks to join the call or opens a confirm
 * dialog to cancel waiting or leave the line. A tap on any mic view toggles the mic, through
 * GamePlayOperation when the room is a game live or through the presenter otherwise. Every reply
 * flows back into onCallStatusChanged or updateMicView, which restyle the button and start or stop
 * a three-layer ripple. newInstance supplies the live id, and setPresenter must run before
 * initData for the first state to sync.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.statistics.LiveEventTracker;
import com.dorvinia.cylavik.livebusiness.common.statistics.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.funmode.component.MyLiveFunCallListComponent;
import com.dorvinia.cylavik.livebusiness.fun.manager.FunModeManager;
import com.dorvinia.cylavik.livebusiness.game.operation.GamePlayOperation;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

public class LiveFunMicFragment extends BaseWrapperFragment {

    /**
     * Argument key written by newInstance and read back in initData; a missing entry leaves liveId
     * at 0.
     */
    private static final String LIVE_ID_KEY = "LIVE_ID";

    @BindView(R2.id.client_call_micro_btn)
    ShapeTvTextView mCallBtn;                       // 通话按钮
    @BindView(R2.id.live_fun_mic_icon_mic)
    IconFontTextView mFunMicIcon;                   // 麦克风icon
    @BindView(R2.id.live_fun_mic_icon_mic_layout)
    LinearLayout mFunMicLayout;                     // 麦克风icon容器
    @BindView(R2.id.live_fun_mic_text)
    TextView mFunMicText;                           // 麦克风文字说明
    @BindView(R2.id.ent_mode_wave_back)
    View mWaveBack;
    @BindView(R2.id.ent_mode_wave_back1)
    View mWaveBack1;
    @BindView(R2.id.ent_mode_wave_back2)
    View mWaveBack2;

    private MyLiveFunCallListComponent.IPresenter presenter;
    private GamePlayOperation playGameOperator; // 连麦/游戏操作
    /**
     * Values 0 to 4; mic replies write 1 or 3 here directly and only redraw the mic, leaving the
     * button as it was.
     */
    private int callState = 0;                  // 当前连麦状态
    private long liveId;
    private Animation waveAnimation = null;     // 波动动画
    private Animation waveAnimation1 = null;    // 波动1动画
    private Animation waveAnimation2 = null;    // 波动2动画
    /**
     * Makes start and stop idempotent, so repeated updateMicView calls with the same state neither
     * reload the animations nor queue more delayed starts.
     */
    private boolean wavePlaying = false;        // 波动是否开始播放
    /**
     * Set before a mic request and cleared only inside its reply callback, so taps made while a
     * request is in flight are ignored.
     */
    private boolean operationPending = false;   // 操作进行中标识

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_live_fun_mic;
    }

    @Override
    protected void initData() {
        super.initData();
        liveId = getArguments().getLong(LIVE_ID_KEY, 0);
        // The initial state is only applied if setPresenter was called before this point.
        if (presenter != null) {
            onCallStatusChanged(presenter.getCallState());
        }
    }

    /**
     * 开始播放波纹动画
     */
    public void startWaveAnimation() {
        if (wavePlaying) {
            return;
        }
        mWaveBack.setVisibility(View.VISIBLE);
        mWaveBack1.setVisibility(View.VISIBLE);
        mWaveBack2.setVisibility(View.VISIBLE);
        // Three separate Animation objects are loaded from one resource so that each ripple layer
        // can start at its own time.
        waveAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        waveAnimation1 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        waveAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        mWaveBack.setAnimation(waveAnimation);
        mWaveBack1.setAnimation(waveAnimation1);
        mWaveBack2.setAnimation(waveAnimation2);
        // The first layer starts now, the second 300 ms later and the third 600 ms later, which
        // staggers the ripple.
        waveAnimation.startNow();
        mWaveBack1.postDelayed(new Runnable() {
            @Override
            public void run() {
                // stopWaveAnimation nulls these fields, so a delayed start that fires after a stop
                // does nothing.
                if (waveAnimation1 != null) {
                    waveAnimation1.startNow();
                }
            }
        }, 300);
        mWaveBack2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waveAnimation2 != null) {
                    waveAnimation2.startNow();
                }
            }
        }, 600);
        // Marked as playing at once, even though two of the layers have not started yet.
        wavePlaying = true;
    }

    @OnClick(R2.id.client_call_micro_btn)
    void onCallMicroClick() {
        // States 0 and 4 show the request text, so a tap sends operation 1; a true reply moves to
        // 2 (waiting) and a false one to 0, and then polling for waiting users starts.
        if (callState == 0 || callState == 4) {
            showProgressDialog("", true, null);
            LiveEventTracker.onCallApplyClick(liveId);
            presenter.requestCallOperation(1, new BaseCallback<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    onCallStatusChanged(result ? 2 : 0);
                    if (presenter != null) {
                        presenter.requestLiveFunModeWaitingUsersPolling();
                    }
                }
            });
        } else {
            // States 1, 2 and 3 ask for confirmation before anything is sent.
            showCallCancelDialog(callState);
        }
    }

    /**
     * 连麦状态变更了
     */
    public void onCallStatusChanged(int newState) {
        // Both replies to the call button and to the confirm dialog end here, which closes the
        // progress dialog they opened.
        dismissProgressDialog();
        this.callState = newState;
        updateMicView(callState);
        // States 1 and 3 look the same, and 4 (taken off the mic) looks like 0. Any other state
        // keeps the old button look but still updates the mic view.
        switch (newState) {
            case 0:
            case 4:
                mCallBtn.setText(R.string.live_fun_call_request_on_line);
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mCallBtn.setNormalBackgroundColor(R.color.color_8858ff);
                break;
            case 2:
                // The queue position is shown 1-based: a call index of 0 displays as 1.
                mCallBtn.getBackground().setLevel(1);
                mCallBtn.setText(getString(R.string.live_fun_call_waiting, presenter.getCallIndex() + 1));
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80000000));
                mCallBtn.setNormalBackgroundColor(R.color.color_f5f8fa);
                break;
            case 1:
                mCallBtn.setText(R.string.live_fun_call_request_off_line);
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80000000));
                mCallBtn.setNormalBackgroundColor(R.color.color_f5f8fa);
                break;
            case 3:
                mCallBtn.setText(R.string.live_fun_call_request_off_line);
                mCallBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80000000));
                mCallBtn.setNormalBackgroundColor(R.color.color_f5f8fa);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ripple and hides its views before the base class teardown runs.
        stopWaveAnimation();
        super.onDestroyView();
        if (playGameOperator != null) {
            playGameOperator.onDestroy();
        }
    }

    @SuppressLint("WrongConstant")
    @OnClick({R2.id.live_fun_mic_icon_mic_layout, R2.id.live_fun_mic_icon_mic, R2.id.live_fun_mic_text})
    void onMicIconClick() {
        // Mic on (state 1) gives type 4, a close; any other state gives type 5, an open. For a
        // game live, 4 is sent as 6 and 5 stays 5.
        final int type = callState == 1 ? 4 : 5;
        if (operationPending) return; // 操作进行中，不允许再点击
        operationPending = true;
        // Only a game live in game mode uses GamePlayOperation; it is created lazily, reused by
        // the dialog, and destroyed in onDestroyView.
        if (FunModeManager.getInstance().isGameMode() && FunModeManager.getInstance().isGameLive(liveId)) {
            if (playGameOperator == null) {
                playGameOperator = new GamePlayOperation();
            }
            playGameOperator.fetchPlayGameOpreation(liveId, (type == 4 ? 6 : 5), new BaseCallback<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    operationPending = false;
                    // On failure only the pending flag is cleared, so the state and the mic view
                    // stay unchanged.
                    if (!result) return;
                    FunModeManager.getInstance().setMicChanged(true);
                    // Success records and redraws the mic as off (3) after closing, or on (1)
                    // after opening.
                    callState = type == 4 ? 3 : 1;
                    updateMicView(callState);
                }
            });
        } else if (presenter != null) {
            presenter.requestCallOperation(type, new BaseCallback<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    operationPending = false;
                    if (!result) return;
                    FunModeManager.getInstance().setMicChanged(true);
                    callState = type == 4 ? 3 : 1;
                    updateMicView(callState);
                }
            });
            // Stats are reported when the request is sent, not when it succeeds.
            if (type == 4) {
                GameStatsReporter.reportMicClose();
            } else {
                GameStatsReporter.reportMicOpen();
            }
        }
    }

    /**
     * 停止播放波动动画
     */
    public void stopWaveAnimation() {
        // Does nothing unless a ripple is running, so the mic-off path in updateMicView can call
        // it freely.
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
        mWaveBack.setVisibility(View.GONE);
        mWaveBack1.setVisibility(View.GONE);
        mWaveBack2.setVisibility(View.GONE);
        // Detaches the animations from the views, so the next start attaches freshly loaded ones.
        mWaveBack.clearAnimation();
        mWaveBack1.clearAnimation();
        mWaveBack2.clearAnimation();
    }

    /**
     * State 2 means cancel waiting; any other state reaching here means leaving the line. Stats
     * are sent when the dialog opens, even if the user never confirms.
     */
    private void showCallCancelDialog(final int state) {
        if (state == 2) {
            LikeMomentStatistics.onWaitingCancel(getContext(), liveId);
            LiveEventTracker.onCallCancelClick(liveId);
            GameStatsReporter.reportWaitingCancel(liveId);
        } else {
            GameStatsReporter.reportOffLine(liveId, SessionManager.getSessionHelper().getUid());
        }
        new CommonDialogHelper(getBaseActivity(), CommonDialog.createConfirmDialog(getContext(), getString(R.string.warm_tips),
                getString(state == 2 ? R.string.live_fun_call_waiting_cancel_confirm : R.string.live_fun_call_off_line_confirm),
                getContext().getResources().getString(R.string.confirm), new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog("", true, null);
                        // Raised for the whole request and lowered in whichever reply arrives.
                        FunModeManager.getInstance().setCallOperating(true);
                        if (FunModeManager.getInstance().isGameMode() && FunModeManager.getInstance().isGameLive(liveId)) {
                            if (playGameOperator == null) {
                                playGameOperator = new GamePlayOperation();
                            }
                            // Game operation 2 is sent both for cancelling a wait and for going
                            // off line; only going off line adds the extra game stat.
                            playGameOperator.fetchPlayGameOpreation(liveId, 2, new BaseCallback<Boolean>() {
                                @Override
                                public void onResponse(Boolean result) {
                                    // Success resets to 0; failure re-applies the current
                                    // callState, read when the reply arrives, which still closes
                                    // the progress dialog.
                                    onCallStatusChanged(result ? 0 : callState);
                                    FunModeManager.getInstance().setCallOperating(false);
                                }
                            });
                            if (state != 2) {
                                GameStatsReporter.reportGameOffLine(liveId, false);
                            }
                        } else {
                            // Type 2 cancels waiting and type 3 leaves the line.
                            final int type = (state == 2 ? 2 : 3);
                            presenter.requestCallOperation(type, new BaseCallback<Boolean>() {
                                @Override
                                public void onResponse(Boolean result) {
                                    onCallStatusChanged(result ? 0 : callState);
                                    FunModeManager.getInstance().setCallOperating(false);
                                    // The host activity is closed only after a successful off-line
                                    // request when the manager asks for it; getActivity is null
                                    // once the fragment is detached.
                                    if (result && type == 3 && FunModeManager.getInstance().shouldExitOnOffLine()) {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }
                            });
                        }
                    }
                })).show();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Stores the live id in the arguments so it can be read back in initData.
     */
    public static LiveFunMicFragment newInstance(long liveId) {
        LiveFunMicFragment fragment = new LiveFunMicFragment();
        Bundle args = new Bundle();
        args.putLong(LIVE_ID_KEY, liveId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a presenter, non-game mic taps send nothing and initData skips the first state sync.
     */
    public void setPresenter(MyLiveFunCallListComponent.IPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only state 1 draws the mic as open and starts the ripple; states 0, 2, 3 and 4 all draw it
     * closed and stop the ripple.
     */
    public void updateMicView(int funModeState) {
        if (funModeState == 1) {
            mFunMicLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_live_fun_mic));
            mFunMicIcon.setText(R.string.ic_entmode_open_mic);
            mFunMicIcon.setTextColor(getResources().getColor(R.color.color_ffffff));
            mFunMicText.setText(R.string.live_fun_dialog_to_close_mic);
            mFunMicText.setTextColor(getResources().getColor(R.color.color_4c000000));
            startWaveAnimation();
        } else {
            mFunMicLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_f5f8fa_circle));
            mFunMicIcon.setText(R.string.ic_entmode_close_mic);
            mFunMicIcon.setTextColor(getResources().getColor(R.color.color_ffffff));
            mFunMicText.setText(R.string.live_fun_dialog_to_open_mic);
            mFunMicText.setTextColor(getResources().getColor(R.color.black_50));
            stopWaveAnimation();
        }
    }

}
