/*
 * Adapts a platform android.animation.Animator to the SupportAnimator interface for the reveal
 * view handed to the superclass. The animator is reachable only through a weak reference, so a
 * wraps a listener, d starts, c sets the duration and b cancels only while it still exists. Once
 * it has been collected, each of these methods returns without doing anything.
 */
package io.codetail.animation;

import android.animation.Animator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;

public final class a_2 extends SupportAnimator {

	/**
	 * Cleared by the garbage collector once nothing else holds the animator, which turns every
	 * method below into a no-op.
	 */
	public WeakReference<Animator> b;

	public a_2(Animator animator, RevealAnimator view) {
		super(view);
		b = new WeakReference<>(animator);
	}

	@Override
	public void a(final AnimatorListener listener) {
		MethodTracer.i(111428);
		Animator animator = b.get();
		if (animator == null) {
			MethodTracer.o(111428);
			return;
		}

		if (listener != null) {
			// Each platform callback ignores its Animator argument and forwards to the matching
			// no-argument SupportAnimator listener method.
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
					MethodTracer.i(111420);
					listener.onAnimationStart();
					MethodTracer.o(111420);
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					MethodTracer.i(111421);
					listener.onAnimationEnd();
					MethodTracer.o(111421);
				}

				@Override
				public void onAnimationCancel(Animator animator) {
					MethodTracer.i(111422);
					listener.onAnimationCancel();
					MethodTracer.o(111422);
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
					MethodTracer.i(111423);
					listener.onAnimationRepeat();
					MethodTracer.o(111423);
				}
			});
		} else {
			animator.addListener(null);
		}
		MethodTracer.o(111428);
	}


	@Override
	public void d() {
		MethodTracer.i(111425);
		Animator animator = b.get();
		if (animator != null) {
			animator.start();
		}
		MethodTracer.o(111425);
	}

	@Override
	public void c(int ms) {
		MethodTracer.i(111426);
		Animator animator = b.get();
		if (animator != null) {
			// ms is widened to long milliseconds for the platform setDuration.
			animator.setDuration(ms);
		}
		MethodTracer.o(111426);
	}

	@Override
	public void b() {
		MethodTracer.i(111430);
		Animator animator = b.get();
		if (animator != null) {
			animator.cancel();
		}
		MethodTracer.o(111430);
	}
}
