// Stand-in for the CircularReveal library's SupportAnimator: an animator that reports start/end
// through its own listener. The obfuscated members a/b/c/d are the ones the vendored subclasses
// (a_2, b_2 in src/main/java) override; setDuration/addListener/start/cancel hand on to them.
package io.codetail.animation;

import java.lang.ref.WeakReference;

public abstract class SupportAnimator {
    public final WeakReference<RevealAnimator> a;

    public SupportAnimator(RevealAnimator target) {
        a = new WeakReference<>(target);
    }

    /** Adds a listener. */
    public abstract void a(AnimatorListener listener);

    /** Cancels. */
    public abstract void b();

    /** Sets the duration in milliseconds. */
    public abstract void c(int duration);

    /** Starts. */
    public abstract void d();

    public void setDuration(int duration) {
        c(duration);
    }

    public void addListener(AnimatorListener listener) {
        a(listener);
    }

    public void start() {
        d();
    }

    public void cancel() {
        b();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
