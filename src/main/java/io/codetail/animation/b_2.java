/*
 * Adapts a nineoldandroids Animator to the SupportAnimator interface; c_2 builds it on the
 * fallback path. The wrapper keeps the animator only weakly, so listener wiring (a), start (d),
 * duration (c) and cancel (b) act only while the animator is still alive. After it is collected,
 * every call is silently skipped.
 */
package io.codetail.animation;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.nineoldandroids.animation.Animator;

import java.lang.ref.WeakReference;

public final class b_2 extends SupportAnimator {

	/**
	 * Weak so that the wrapper never keeps the nineoldandroids animator reachable on its own.
	 */
	public WeakReference<Animator> b;

	public b_2(Animator animator, RevealAnimator view) {
		super(view);
		b = new WeakReference<>(animator);
	}

	@Override
	public void a(final AnimatorListener listener) {
		MethodTracer.i(111442);
		Animator animator = b.get();
		if (animator == null) {
			MethodTracer.o(111442);
			return;
		}

		if (listener != null) {
			// The adapter translates each nineoldandroids callback into the argument-less
			// SupportAnimator listener call, dropping the Animator parameter.
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
					MethodTracer.i(111434);
					listener.onAnimationStart();
					MethodTracer.o(111434);
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					MethodTracer.i(111435);
					listener.onAnimationEnd();
					MethodTracer.o(111435);
				}

				@Override
				public void onAnimationCancel(Animator animator) {
					MethodTracer.i(111436);
					listener.onAnimationCancel();
					MethodTracer.o(111436);
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
					MethodTracer.i(111437);
					listener.onAnimationRepeat();
					MethodTracer.o(111437);
				}
			});
		} else {
			animator.addListener(null);
		}
		MethodTracer.o(111442);
	}


	@Override
	public void d() {
		MethodTracer.i(111439);
		Animator animator = b.get();
		if (animator != null) {
			animator.start();
		}
		MethodTracer.o(111439);
	}

	@Override
	public void c(int ms) {
		MethodTracer.i(111440);
		Animator animator = b.get();
		if (animator != null) {
			// The int duration is widened to long before reaching setDuration.
			animator.setDuration(ms);
		}
		MethodTracer.o(111440);
	}

	@Override
	public void b() {
		MethodTracer.i(111444);
		Animator animator = b.get();
		if (animator != null) {
			animator.cancel();
		}
		MethodTracer.o(111444);
	}
}
