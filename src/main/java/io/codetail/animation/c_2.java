/*
 * Creates a circular reveal for a view whose parent is a RevealAnimator. a registers the center
 * and radii with that parent, then returns one of two wrappers chosen by the flag a: the platform
 * ViewAnimationUtils animator wrapped in a_2, or a nineoldandroids animator on the parent wrapped
 * in b_2. b supplies the listener used on the nineoldandroids path.
 */
package io.codetail.animation;

import android.view.View;
import android.view.ViewAnimationUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.nineoldandroids.animation.Animator;

import java.lang.ref.WeakReference;

public class c_2 {
    /**
     * Final and set to true in the static block, so a() always returns the platform-backed a_2.
     */
    public static final boolean a;

    static {
        a = true;
    }

    public static SupportAnimator a(View view, int cx, int cy, float startRadius, float endRadius) {
        MethodTracer.i(111448);
        // The parent must be a RevealAnimator; any other parent, including none, throws
        // IllegalArgumentException.
        if (!(view.getParent() instanceof RevealAnimator)) {
            IllegalArgumentException e = new IllegalArgumentException("View must be inside RevealFrameLayout or RevealLinearLayout.");
            MethodTracer.o(111448);
            throw e;
        }
        RevealAnimator reveal = (RevealAnimator) view.getParent();

        // Reveal info is attached before either animator is built, and it holds the view only
        // through a weak reference.
        reveal.attachRevealInfo(new RevealAnimator.d_2(cx, cy, startRadius, endRadius, new WeakReference<>(view)));

        if (a) {
            SupportAnimator supportAnimator = new io.codetail.animation.a_2(ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius), reveal);
            MethodTracer.o(111448);
            return supportAnimator;
        } else {
            // The fallback animates RevealAnimator.j0 on the parent between the two radii and
            // attaches the listener from b.
            Animator revealAnimator = com.nineoldandroids.animation.c_2.N(
                    reveal, RevealAnimator.j0, startRadius, endRadius);
            revealAnimator.a(b(reveal));

            SupportAnimator supportAnimator = new b_2(revealAnimator, reveal);
            MethodTracer.o(111448);
            return supportAnimator;
        }
    }

    /**
     * Returns a new RevealAnimator.c_2 bound to reveal on each call.
     */
    public static Animator.AnimatorListener b(final RevealAnimator reveal) {
        MethodTracer.i(111449);
        RevealAnimator.c_2 listener = new RevealAnimator.c_2(reveal);
        MethodTracer.o(111449);
        return listener;
    }

    /**
     * Supplies an empty onAnimationRepeat so subclasses need to implement only start, end and
     * cancel.
     */
    public abstract static class a_2 implements Animator.AnimatorListener {

        @Override
        public void onAnimationRepeat(Animator animation) {
            // repeat events are ignored
        }
    }

}
