/*
 * Animates a float from a start value to an end value over time. start sets the values and derives
 * a duration from their ratio. Each later update call moves current toward target until that
 * duration passes, then snaps to target and marks the animation finished.
 */
package app.animation;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ScaleAnimator {
   public int min;
   public int max;
   public float target;
   public float current;
   public int duration;
   public long startTime;
   public boolean finished = true;
   public Interpolator interpolator;

   /**
    * Returns false once finished. Otherwise it returns true, including on the call that snaps
    * current to target, so callers still see that last frame.
    */
   public boolean update() {
      MethodTracer.i(96022);
      if (this.isFinished()) {
         MethodTracer.o(96022);
         return false;
      } else {
         long time = AnimationUtils.currentAnimationTimeMillis();
         long elapsedTime = time - this.startTime;
         if (elapsedTime < (long)this.duration) {
            float percent = this.interpolator.getInterpolation((float)elapsedTime / (float)this.duration);
            // The interpolated fraction applies to the remaining distance and overwrites current,
            // so the easing compounds across calls rather than tracing the curve exactly.
            this.current += percent * (this.target - this.current);
         } else {
            this.current = this.target;
            this.finished = true;
         }

         MethodTracer.o(96022);
         return true;
      }
   }

   public float getCurrent() {
      return this.current;
   }

   public int getMin() {
      return this.min;
   }

   public int getMax() {
      return this.max;
   }

   public final boolean isFinished() {
      return this.finished;
   }

   public void start(float start, float end, int min, int max, Interpolator interpolator) {
      MethodTracer.i(96021);
      this.startTime = AnimationUtils.currentAnimationTimeMillis();
      this.interpolator = interpolator;
      this.current = start;
      this.target = end;
      this.min = min;
      this.max = max;
      float ratio;
      // For positive values, dividing the larger by the smaller makes growing and shrinking by the
      // same factor take equal time.
      if (end > start) {
         ratio = end / start;
      } else {
         ratio = start / end;
      }

      // Duration grows with the square root of the scale ratio, capped at 4x.
      ratio = Math.min(4.0F, ratio);
      // For example, start 1 and end 2 give ratio 2 and sqrt(7200) of about 84.9, so 304 ms. The
      // cap limits duration to 340 ms.
      this.duration = (int)(Math.sqrt((double)(ratio * 3600.0F)) + 220.0);
      this.finished = false;
      MethodTracer.o(96021);
   }
}
