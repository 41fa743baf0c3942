// Stand-in for the CircularReveal library's ViewAnimationUtils: builds the circular reveal with
// the platform's android.view.ViewAnimationUtils and wraps it in a SupportAnimator.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewParent;

public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        ViewParent parent = view.getParent();
        RevealAnimator reveal = parent instanceof RevealAnimator ? (RevealAnimator) parent : null;
        if (reveal != null) {
            reveal.attachRevealInfo(new RevealAnimator.d_2(centerX, centerY, startRadius, endRadius,
                    new java.lang.ref.WeakReference<>(view)));
        }
        // Always builds the platform animator, which needs API 21 or later. The reveal info handed
        // to the parent is only stored by this package's RevealFrameLayout and does no clipping.
        return new Platform(android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius), reveal);
    }

    private static final class Platform extends SupportAnimator {
        private final Animator animator;

        Platform(Animator animator, RevealAnimator target) {
            super(target);
            this.animator = animator;
        }

        @Override
        public void a(final AnimatorListener listener) {
            if (listener == null) {
                return;
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator a) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    listener.onAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator a) {
                    listener.onAnimationCancel();
                }

                @Override
                public void onAnimationRepeat(Animator a) {
                    listener.onAnimationRepeat();
                }
            });
        }

        @Override
        public void b() {
            animator.cancel();
        }

        @Override
        public void c(int duration) {
            animator.setDuration(duration);
        }

        @Override
        public void d() {
            animator.start();
        }
    }
}
