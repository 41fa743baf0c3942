package com.zentezo.hy.base.topBanner.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\b\b\u0007\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\tH\u0014J\u0014\u0010\r\u001a\u00020\t2\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\t0\bJ\u0012\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0017J\u0014\u0010\u0013\u001a\u00020\t2\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\t0\bJ\u0010\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0010H\u0002J\u001e\u0010\u0016\u001a\u00020\t2\u0006\u0010\u0017\u001a\u00020\u00102\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0002R\u0016\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a"}, d2 = {"Lcom/zentezo/hy/base/topBanner/widget/BasicTopBannerRootView;", "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "mManualExitBlock", "Lkotlin/Function0;", "", "mTouchDownY", "", "onAttachedToWindow", "onDismiss", "block", "onTouchEvent", "", "event", "Landroid/view/MotionEvent;", "setManualExitBlock", "startInnerEnterAnim", "isManualEnter", "startInnerExitAnim", "isManualExit", "animEndBlock", "Companion", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
@SuppressLint({"ClickableViewAccessibility"})
public final class BasicTopBannerRootView extends FrameLayout {
    public static final long ANIM_DURATION_ENTER = 300;
    public static final long ANIM_DURATION_EXIT = 300;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Function0<Unit> mManualExitBlock;
    public float mTouchDownY;

    @JvmOverloads
    public BasicTopBannerRootView(@NotNull Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    public BasicTopBannerRootView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public static final void runEnterAnim(boolean isManualEnter, BasicTopBannerRootView basicTopBannerRootView) {
        long duration;
        float startY;
        MethodTracer.enter(77206);
        Intrinsics.checkNotNullParameter(basicTopBannerRootView, "this$0");
        long fullDuration = 300;
        if (isManualEnter) {
            // scale the duration by the distance still left to slide in
            duration = (long) ((Math.abs(basicTopBannerRootView.getTranslationY()) / ((float) basicTopBannerRootView.getHeight())) * ((float) fullDuration));
            startY = basicTopBannerRootView.getTranslationY();
        } else {
            duration = 300;
            startY = -200.0f;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(basicTopBannerRootView, "translationY", new float[]{startY, 0.0f});
        ofFloat.setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(ofFloat, "animator");
        ofFloat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(@NotNull Animator animator) {
                MethodTracer.enter(86211);
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                MethodTracer.exit(86211);
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animator) {
                MethodTracer.enter(86210);
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                MethodTracer.exit(86210);
            }

            @Override
            public void onAnimationRepeat(@NotNull Animator animator) {
                MethodTracer.enter(86209);
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                MethodTracer.exit(86209);
            }

            @Override
            public void onAnimationStart(@NotNull Animator animator) {
                MethodTracer.enter(86212);
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                basicTopBannerRootView.setVisibility(0);
                MethodTracer.exit(86212);
            }
        });
        try {
            Result.Companion companion = Result.Companion;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(new Animator[]{ofFloat});
            animatorSet.start();
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(throwable);
        }
        MethodTracer.exit(77206);
    }

    private final void startInnerEnterAnim(boolean isManualEnter) {
        MethodTracer.enter(77202);
        post(() -> runEnterAnim(isManualEnter, this));
        MethodTracer.exit(77202);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(77200);
        super.onAttachedToWindow();
        startInnerEnterAnim(false);
        MethodTracer.exit(77200);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        MethodTracer.enter(77201);
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        float rawY = motionEvent.getRawY();
                        float touchDownY = this.mTouchDownY;
                        if (rawY - touchDownY < 0.0f) {
                            setTranslationY(rawY - touchDownY);
                        }
                    }
                } else if (Math.abs(getTranslationY()) > ((double) getMeasuredHeight()) / 1.5d) {
                    startInnerExitAnim(true, () -> {
                        setVisibility(8);
                        Function0<Unit> manualExitBlock = this.mManualExitBlock;
                        if (manualExitBlock != null) {
                            manualExitBlock.invoke();
                        }
                        return Unit.INSTANCE;
                    });
                } else if (this.mTouchDownY - motionEvent.getRawY() < 5.0f) {
                    boolean onTouchEvent = super.onTouchEvent(motionEvent);
                    MethodTracer.exit(77201);
                    return onTouchEvent;
                } else {
                    startInnerEnterAnim(true);
                }
            } else {
                this.mTouchDownY = motionEvent.getRawY();
            }
        }
        MethodTracer.exit(77201);
        return true;
    }

    public final void setManualExitBlock(@NotNull Function0<Unit> block) {
        MethodTracer.enter(77205);
        Intrinsics.checkNotNullParameter(block, "block");
        this.mManualExitBlock = block;
        MethodTracer.exit(77205);
    }

    @JvmOverloads
    public BasicTopBannerRootView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setVisibility(8);
    }

    public void onStateReset() {
    }

    public static final void runExitAnim(boolean isManualExit, BasicTopBannerRootView basicTopBannerRootView, Function0<Unit> animEndBlock) {
        long duration;
        float startY;
        MethodTracer.enter(77207);
        Intrinsics.checkNotNullParameter(basicTopBannerRootView, "this$0");
        Intrinsics.checkNotNullParameter(animEndBlock, "$animEndBlock");
        long fullDuration = 300;
        if (isManualExit) {
            // scale the duration by the distance still left to slide out
            duration = (long) ((Math.abs(basicTopBannerRootView.getTranslationY() + ((float) basicTopBannerRootView.getHeight())) / ((float) basicTopBannerRootView.getHeight())) * ((float) fullDuration));
            startY = basicTopBannerRootView.getTranslationY();
        } else {
            duration = 300;
            startY = 0.0f;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(basicTopBannerRootView, "translationY", new float[]{startY, -((float) basicTopBannerRootView.getHeight())});
        ofFloat.setDuration(duration);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                MethodTracer.enter(22597);
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                animEndBlock.invoke();
                basicTopBannerRootView.setVisibility(8);
                MethodTracer.exit(22597);
            }
        });
        try {
            Result.Companion companion = Result.Companion;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(new Animator[]{ofFloat});
            animatorSet.start();
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(throwable);
        }
        MethodTracer.exit(77207);
    }

    public final void onDismiss(@NotNull Function0<Unit> block) {
        MethodTracer.enter(77203);
        Intrinsics.checkNotNullParameter(block, "block");
        if (getVisibility() == 0) {
            startInnerExitAnim(false, block);
        } else {
            block.invoke();
        }
        MethodTracer.exit(77203);
    }

    private final void startInnerExitAnim(boolean isManualExit, Function0<Unit> animEndBlock) {
        MethodTracer.enter(77204);
        if (getVisibility() == 8) {
            MethodTracer.exit(77204);
            return;
        }
        post(() -> runExitAnim(isManualExit, this, animEndBlock));
        MethodTracer.exit(77204);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
