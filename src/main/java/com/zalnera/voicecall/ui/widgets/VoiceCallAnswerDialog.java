/*
 * Shows an incoming voice-call invitation as a full-screen bottom dialog that the back key and
 * outside touches cannot close, and reports the user's choice to a VoiceCallStateChangedListener.
 * showDialog starts a once-per-second countdown on the main thread. After layout it also starts a
 * portrait fly-in whose second phase slides the info card up and fades in the background. The
 * countdown reaching zero, the close icon and the answer button each call the listener (refusal
 * type 4, refusal type 2, or onAgree) and then dismiss. The overridden dismiss stops the
 * countdown, unregisters from EventBus and plays an exit animation, and only that animation's end
 * closes the window through super.dismiss; a logout event takes the same path. The listener and
 * renderData should be set before the user can tap, since callbacks read the listener and the user
 * id that renderData stores.
 */
package com.zalnera.voicecall.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.base.utils.ResourceStringHelper;
import common.StringUtils;
import com.call.config.CallConfig;
import com.zentezo.hy.base.thread.MainThreadHelper;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.resx.PPResxManager;
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.common.login.event.LoginOutEvent;
import ui.util.ScreenUtils;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.voicecall.R;
import com.dorvinia.cylavik.library.LZImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 接听弹窗
 */
public final class VoiceCallAnswerDialog extends SimpleBottomDialog {
    public static final String TAG = "VoiceCallAnswerDialog";

    /**
     * Static holder instance; Companion declares only an empty constructor.
     */
    public static final Companion companion = new Companion();
    private View rootView;
    private View bgView;
    private ConstraintLayout clContent;
    private SVGAImageView svgaAnswer;
    private CardView cardView;
    private ConstraintLayout clTitle;
    private ImageView ivHeadAperture;
    private ImageView ivHeadPortrait;
    private FrameLayout flRingPortrait;
    private ImageView ivPortrait;
    private ImageView ivBgPortrait;
    private SVGAImageView svgRingAperture;
    private SVGAImageView svgPhone;
    private TextView tvNick;
    private TextView tvAge, tvPersona, tvTimbre;
    private IconFontTextView icClose;
    private TextView tvMatchDesc;
    private TextView tvInvitationDesc;

    private TextView tvCountDown;

    /**
     * Animation timings in milliseconds, static and so shared by every dialog instance.
     * fadeDuration drives the portrait move and the card and background entrance,
     * shortFadeDuration drives the exit, and delayDuration is how long after the fly-in set starts
     * the portrait begins moving to the card.
     */
    public static long slideDuration = 300, fadeDuration = 300, shortFadeDuration = 200, delayDuration = 2000;

    /**
     * Seconds left on the countdown. showDialog resets it from CallConfig, countDownRunnable
     * decrements it, and the answer click reads it to work out how long the user waited.
     */
    private int times;
    /**
     * Id of the calling user, filled in by renderData and passed to every listener callback; it
     * stays 0 if renderData is never called.
     */
    private long targetUid;
    /**
     * Match id from the constructor, echoed back unchanged in every listener callback.
     */
    private long matchResultId;
    private VoiceCallStateChangedListener voiceCallStateChangedListener;

    /**
     * Self-rescheduling tick: each run shows the current value, then either decrements and reposts
     * itself one second later or, at zero, reports a timeout and dismisses. With 10 configured
     * seconds the label goes 10s, 9s, … 0s, and the timeout fires on the run that shows 0s, about
     * ten seconds after the first run.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.enter(41053);
            if (tvCountDown != null) {
                tvCountDown.setText(times + "s");
            }
            // Checking before decrementing means 0 is displayed once before the timeout fires.
            if (times > 0) {
                times--;
                MainThreadHelper.INSTANCE.postDelayed(this, 1000);
            } else {
                // Type 4 is the timeout refusal; nothing is reposted on this branch, so the tick
                // chain ends here.
                if (voiceCallStateChangedListener != null) {
                    voiceCallStateChangedListener.onRefused(
                            4,
                            matchResultId,
                            targetUid
                    );
                }
                dismiss();
            }
            MethodTracer.exit(41053);
        }
    };


    /**
     * Uses the transparent dialog theme; the match id is fixed for the dialog's lifetime.
     */
    public VoiceCallAnswerDialog(@NotNull FragmentActivity context, long matchResultId) {
        super(context, R.style.TransparentDialogTheme);
        this.matchResultId = matchResultId;
    }

    /**
     * Builds the content view: inflates the layout without a parent, binds every view field,
     * starts loading the three SVGA animations by resource key and attaches the click handlers.
     * Fields stay null until this runs, and most later methods null-check them.
     */
    @NotNull
    @Override
    public View createContentView() {
        MethodTracer.enter(45227);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.voicecall_dialog_voice_call_answer, null);
        bgView = rootView.findViewById(R.id.bg_view);
        cardView = (CardView) rootView.findViewById(R.id.card_view);
        clContent = (ConstraintLayout) rootView.findViewById(R.id.cl_content);
        clTitle = (ConstraintLayout) rootView.findViewById(R.id.cl_title);
        ivBgPortrait = (ImageView) rootView.findViewById(R.id.iv_bg_portrait);
        icClose = (IconFontTextView) rootView.findViewById(R.id.ic_close);
        tvCountDown = (TextView) rootView.findViewById(R.id.tv_count_down);
        tvMatchDesc = (TextView) rootView.findViewById(R.id.tv_match_desc);
        ivHeadAperture = (ImageView) rootView.findViewById(R.id.iv_head_aperture);
        ivHeadPortrait = (ImageView) rootView.findViewById(R.id.iv_head_portrait);
        tvInvitationDesc = (TextView) rootView.findViewById(R.id.tv_invitation_desc);
        tvNick = (TextView) rootView.findViewById(R.id.tv_nick);
        tvTimbre = (TextView) rootView.findViewById(R.id.tv_timbre);
        tvPersona = (TextView) rootView.findViewById(R.id.tv_persona);
        tvAge = (TextView) rootView.findViewById(R.id.tv_age);
        svgaAnswer = (SVGAImageView) rootView.findViewById(R.id.svga_answer);
        flRingPortrait = (FrameLayout) rootView.findViewById(R.id.fl_ring_portrait);
        ivPortrait = (ImageView) rootView.findViewById(R.id.iv_portrait);
        svgPhone = (SVGAImageView) rootView.findViewById(R.id.svg_phone);
        svgRingAperture = (SVGAImageView) rootView.findViewById(R.id.svg_ring_aperture);

        PPResxManager resxManager = PPResxManager.INSTANCE;
        resxManager.loadSvga(svgaAnswer, "key_svga_voicecall_answer");
        resxManager.loadSvga(svgRingAperture, "key_svga_voicecall_ring_aperture");
        resxManager.loadSvga(svgPhone, "key_svga_voicecall_ring_phone");
        // Runs after the views are bound, since initListener skips any view that is still null.
        initListener();

        MethodTracer.exit(45227);
        return rootView;
    }

    @Override
    public void showDialog() {
        MethodTracer.enter(45235);
        super.showDialog();
        // The countdown restarts from the configured value on every show. Removing pending
        // callbacks first keeps a repeated show from running two tick chains at once.
        times = CallConfig.getCountDownSeconds();
        MainThreadHelper.INSTANCE.removeCallbacks(countDownRunnable);
        MainThreadHelper.INSTANCE.post(countDownRunnable);
        if (flRingPortrait == null) {
            MethodTracer.exit(45235);
            return;
        }
        // Posting to the portrait frame defers the fly-in until after layout, so the positions
        // read by startHeaderPathAnim hold laid-out values instead of zeros.
        flRingPortrait.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(45246);
                startHeaderPathAnim();
                MethodTracer.exit(45246);
            }
        });
        MethodTracer.exit(45235);

    }

    /**
     * Registers for EventBus so a logout closes the dialog, and stretches the window to full width
     * and height anchored at the bottom.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(45229);
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With both disabled, the back key and outside taps do nothing. The dialog closes through
        // the close icon, an accepted answer, the timeout, a logout event or an explicit dismiss
        // call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams params = window == null ? null : window.getAttributes();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (params != null) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (window != null) {
            window.setAttributes(params);
        }

        MethodTracer.exit(45229);
    }

    /**
     * Fills the views from the caller's profile and records its user id for the callbacks. The
     * same thumbnail URL goes to the ring portrait, the background portrait and the card's head
     * portrait.
     */
    public final void renderData(@NotNull ZalneRaBusiness.structPPSimpleUser user) {
        MethodTracer.enter(45231);
        LZImageLoader.getInstance().displayImage(Photo.getPbPhotoThumbUrl(user.getPortrait()), ivPortrait);
        LZImageLoader.getInstance().displayImage(Photo.getPbPhotoThumbUrl(user.getPortrait()), ivBgPortrait);
        LZImageLoader.getInstance().displayImage(Photo.getPbPhotoThumbUrl(user.getPortrait()), ivHeadPortrait);
        targetUid = user.getUserId();
        // A negative age hides the age label; 0 and above are shown through the age string
        // resource. In the same way, an empty voice or setting string below hides its label.
        if (user.getAge() < 0) {
            if (tvAge != null) {
                ViewExtKt.hide(tvAge);
            }
        } else {
            if (tvAge != null) {
                ViewExtKt.show(tvAge);
            }
            if (tvAge != null) {
                tvAge.setText(ResourceStringHelper.getString(R.string.voicecall_call_user_age, user.getAge()));
            }
        }
        if (StringUtils.isEmpty(user.getVoice())) {
            if (tvTimbre != null) {
                ViewExtKt.hide(tvTimbre);
            }
        } else {
            if (tvTimbre != null) {
                ViewExtKt.show(tvTimbre);
            }
            if (tvTimbre != null) {
                tvTimbre.setText(user.getVoice());
            }
        }
        if (StringUtils.isEmpty(user.getUserSetting())) {
            if (tvPersona != null) {
                ViewExtKt.hide(tvPersona);
            }
        } else {
            if (tvPersona != null) {
                ViewExtKt.show(tvPersona);
            }
            if (tvPersona != null) {
                tvPersona.setText(user.getUserSetting());
            }
        }

        // Gender 0 selects the male-target description, and every other value selects the
        // female-target text.
        if (user.getGender() == 0) {
            if (tvMatchDesc != null) {
                tvMatchDesc.setText(ResourceStringHelper.getString(R.string.voicecall_call_match_target_male_des));
            }
        } else {
            if (tvMatchDesc != null) {
                tvMatchDesc.setText(ResourceStringHelper.getString(R.string.voicecall_call_match_target_female_des));
            }
        }
        if (tvNick != null) {
            tvNick.setText(user.getName());
        }

        MethodTracer.exit(45231);
    }

    /**
     * Wires the two user actions. Without a listener, the close icon still dismisses but the
     * answer button does nothing.
     */
    private void initListener() {
        MethodTracer.enter(45233);
        if (icClose != null) {
            icClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(45244);
                    // Type 2 is the user refusal; the dialog closes whether or not a listener is
                    // set.
                    if (voiceCallStateChangedListener != null) {
                        voiceCallStateChangedListener.onRefused(
                                2,
                                matchResultId,
                                targetUid
                        );
                    }
                    dismiss();
                    MethodTracer.exit(45244);
                }
            });
        }

        if (svgaAnswer != null) {
            svgaAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(45245);
                    // Whole seconds elapsed since the countdown began, because between ticks the
                    // label shows times + 1. With 10 configured seconds and the label at 7s (times
                    // 6), this is 10 − 6 − 1 = 3, sent as 3000 ms. Before the first tick, times
                    // equals the configured value, giving −1, which max clamps to 0.
                    int waitTimes = Math.max(0, CallConfig.getCountDownSeconds() - times - 1);
                    if (voiceCallStateChangedListener != null) {
                        boolean result = voiceCallStateChangedListener.onAgree(
                                matchResultId,
                                targetUid,
                                waitTimes * 1000L
                        );
                        // Only a true result closes the dialog; on false it stays open and the
                        // countdown keeps running.
                        if (result) {
                            VoiceCallAnswerDialog.this.dismiss();
                        }
                    }
                    MethodTracer.exit(45245);
                }
            });
        }
        MethodTracer.exit(45233);
    }

    /**
     * Fades the background view from transparent to opaque. fillAfter keeps it opaque after the
     * animation ends instead of snapping back.
     */
    private void startBgFadeInAnim() {
        MethodTracer.enter(45238);
        if (bgView != null) {
            ViewExtKt.show(bgView);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(fadeDuration);
        alphaAnimation.setFillAfter(true);
        if (bgView != null) {
            bgView.setAnimation(alphaAnimation);
        }
        alphaAnimation.start();
        MethodTracer.exit(45238);
    }

    /**
     * 收起动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startDismissAnim() {
        // Exit animation started by dismiss: the background fades out while the card drops by the
        // full root height and fades to half alpha, both over shortFadeDuration. The window closes
        // through super.dismiss when the set ends, which bypasses the override so this method is
        // not re-entered.
        MethodTracer.enter(45242);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(shortFadeDuration);
        alphaAnimation.setFillAfter(true);
        if (bgView != null) {
            bgView.setAnimation(alphaAnimation);
        }
        if (bgView != null) {
            bgView.startAnimation(alphaAnimation);
        }
        // The root height is the slide distance; if the root view was never built it is 0 and the
        // card only fades.
        int disY = (rootView == null ? 0 : rootView.getHeight());

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(cardView, "translationY", 0, disY);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(cardView, "alpha", 1.0f, 0.5f);
        animatorAlpha.setDuration(shortFadeDuration);
        animatorY.setDuration(shortFadeDuration);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorAlpha).with(animatorY);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@Nullable Animator animation) {

            }

            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                MethodTracer.enter(40779);
                // isShowing keeps this from closing a window that has already been dismissed some
                // other way.
                if (isShowing()) {
                    VoiceCallAnswerDialog.super.dismiss();
                }
                MethodTracer.exit(40779);
            }

            @Override
            public void onAnimationCancel(@Nullable Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@Nullable Animator animation) {
            }
        });
        MethodTracer.exit(45242);
    }


    /**
     * 开始头像飞动的动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startHeaderPathAnim() {
        // Two-phase portrait animation. First the ring portrait slides left by its own width plus
        // its right margin over slideDuration. Then, delayDuration after the set starts, it moves
        // to the head portrait's spot on the card while scaling to 1.37, over fadeDuration.
        MethodTracer.enter(45237);
        if (flRingPortrait != null) {
            ViewExtKt.show(flRingPortrait);
        }
        // ivHeadPortrait and cardView are dereferenced without null checks, so createContentView
        // must have bound them before this runs.
        int px39 = ScreenUtils.getScreenWidth(getContext()) / 2;
        // toX is the left edge that centres the head portrait horizontally: on a 1080 px screen
        // with a 200 px portrait it is 540 − 100 = 440. The portrait's layout width must be a
        // fixed size, because MATCH_PARENT or WRAP_CONTENT would put a negative constant into the
        // sum.
        int toX = px39 - ivHeadPortrait.getLayoutParams().width / 2;
        // The vertical target adds the card's top to the head portrait's top, which View.getTop
        // measures from the portrait's parent.
        int toY = ivHeadPortrait.getTop() + cardView.getTop();

        int startX = flRingPortrait.getLeft();
        int startY = flRingPortrait.getTop();
        int rightMargin = 0;
        ViewGroup.LayoutParams layoutParams = flRingPortrait.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            rightMargin = ((ConstraintLayout.LayoutParams) layoutParams).rightMargin;
        }
        // Translations are relative to the frame's layout position. For example, a 120 px frame
        // with a 16 px right margin slides to −136, and the second phase continues from that
        // offset to toX − startX.
        float mStartTransLateX = -(flRingPortrait.getLayoutParams().width + rightMargin);
        float mEndTransLateX = toX - startX;
        float mEndTransLateY = toY - startY;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator in = ObjectAnimator.ofFloat(flRingPortrait, "translationX", 0, mStartTransLateX);
        ObjectAnimator headerTransX = ObjectAnimator.ofFloat(flRingPortrait, "translationX", mStartTransLateX, mEndTransLateX);
        ObjectAnimator headerTransEndY = ObjectAnimator.ofFloat(flRingPortrait, "translationY", 0, mEndTransLateY);
        ObjectAnimator headerScaleX = ObjectAnimator.ofFloat(flRingPortrait, "scaleX", 1, 1.37f);
        ObjectAnimator headerScaleY = ObjectAnimator.ofFloat(flRingPortrait, "scaleY", 1, 1.37f);

        in.setDuration(slideDuration);
        headerTransX.setDuration(fadeDuration);
        headerTransEndY.setDuration(fadeDuration);
        headerScaleX.setDuration(fadeDuration);
        headerScaleY.setDuration(fadeDuration);

        // after(delayDuration) with a long delays this group by 2000 ms from the set's start, not
        // from the end of the slide-in, so with the 300 ms slide there is a 1700 ms pause in
        // between.
        set.play(headerTransX).with(headerTransEndY).with(headerScaleX).with(headerScaleY).after(delayDuration);
        // The slide-in has no dependency, so it starts as soon as the set starts.
        set.play(in);
        set.start();

        // Attached to the vertical move alone because it starts and ends together with the other
        // three second-phase animators.
        headerTransEndY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@Nullable Animator animation) {
                MethodTracer.enter(40159);
                // As the portrait starts moving, the ring SVGAs are hidden and the card rise and
                // background fade begin at the same moment.
                if (svgPhone != null) {
                    ViewExtKt.hide(svgPhone);
                }
                if (svgRingAperture != null) {
                    ViewExtKt.hide(svgRingAperture);
                }
                startSlideBottomIntAnim();
                startBgFadeInAnim();
                MethodTracer.exit(40159);
            }

            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                MethodTracer.enter(40157);
                // Hides the frame only while the dialog is still up; cancellation below hides it
                // unconditionally.
                if (isShowing()) {
                    if (flRingPortrait != null) {
                        ViewExtKt.hide(flRingPortrait);
                    }
                }
                MethodTracer.exit(40157);
            }

            @Override
            public void onAnimationCancel(@Nullable Animator animation) {
                MethodTracer.enter(40158);
                if (flRingPortrait != null) {
                    ViewExtKt.hide(flRingPortrait);
                }
                MethodTracer.exit(40158);
            }

            @Override
            public void onAnimationRepeat(@Nullable Animator animation) {
            }
        });
        MethodTracer.exit(45237);
    }

    /**
     * 从底部上升
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startSlideBottomIntAnim() {
        // Card entrance: the card becomes visible, then rises from the root height back to its
        // layout position while alpha goes from 0.5 to 1, both over fadeDuration. It is the
        // reverse of the exit in startDismissAnim.
        MethodTracer.enter(45239);
        if (cardView != null) {
            ViewExtKt.show(cardView);
        }
        // If the root view is null or not yet measured, the distance is 0 and the card only fades
        // in.
        int disY = (rootView == null ? 0 : rootView.getHeight());

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(cardView, "translationY", disY, 0);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(cardView, "alpha", 0.5f, 1.0f);
        animatorAlpha.setDuration(fadeDuration);
        animatorY.setDuration(fadeDuration);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorAlpha).with(animatorY);
        set.start();
        MethodTracer.exit(45239);
    }

    /**
     * 设置状态监听
     */
    public final void setOnVoiceCallStateChangedListener(@NotNull VoiceCallStateChangedListener listener) {
        MethodTracer.enter(45243);
        // Replaces any earlier listener; the countdown, close and answer handlers read this field
        // at the moment they fire.
        this.voiceCallStateChangedListener = listener;
        MethodTracer.exit(45243);
    }

    /**
     * Delivered on the main thread, so dismiss and its animations run on the UI thread even if the
     * logout event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginOutEvent(@NotNull LoginOutEvent event) {
        MethodTracer.enter(45236);
        dismiss();
        MethodTracer.exit(45236);

    }

    /**
     * Starts the closing sequence rather than closing at once. A dialog that is not showing
     * returns early, so a call after the window has closed does nothing. While the exit animation
     * runs, the dialog still reports showing.
     */
    @Override
    public void dismiss() {
        MethodTracer.enter(45241);
        if (!this.isShowing()) {
            MethodTracer.exit(45241);
            return;
        }
        // Pairs with the registration in onCreate, so logout events stop reaching a closing
        // dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (flRingPortrait != null) {
            flRingPortrait.clearAnimation();
        }
        if (cardView != null) {
            cardView.clearAnimation();
        }
        // Stops the countdown so no timeout refusal follows a refusal or answer that has already
        // been reported.
        MainThreadHelper.INSTANCE.removeCallbacks(countDownRunnable);
        startDismissAnim();
        MethodTracer.exit(45241);
    }

    /**
     * Declares only an empty constructor; the static companion field above holds an instance of
     * it.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * 用户状态变化监听
     */
    public interface VoiceCallStateChangedListener {
        /**
         * 取消呼叫
         *
         * @param type          拒接类型：2 拒绝、4 超时
         * @param matchResultId 匹配id
         * @param targetUid     用户id
         */
        void onRefused(int type, long matchResultId, long targetUid);

        /**
         * 接受邀请返回
         *
         * @param matchResultId 匹配id
         * @param targetUid     用户id
         * @param waitTime      等待时间 ms
         */
        boolean onAgree(long matchResultId, long targetUid, long waitTime);
    }
}
