/*
 * Drives a view in a loop of curved trips between its rest position and random points on a circle
 * of the given radius, writing translationX/Y on each frame. Each leg is a linear ValueAnimator
 * lasting durationMs. Its end listener flips forward and starts the next leg: either a return to
 * the origin along a new arc, or a new outbound trip to a fresh random point. Nothing moves until
 * start runs, and stop ends the chain and resets the view.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.animation.LinearInterpolator
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusLogUtil
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.random.Random

class LiveLanmeBexChorusSeatAnimator(
  private val radius: Float, // 半径
  private val durationMs: Long // 折叠单程的耗时，去程+回程刚好一次完整的偏移
) {

  private var animator: ValueAnimator? = null
  private var targetView: View? = null
  private var forward = true

  fun start(view: View) {
    LiveLanmeBexChorusLogUtil.getChorusLogProvider().log("LiveLanmeBexChorusSeatAnimator", "start", "${hashCode()} ${view.hashCode()}")
    // A second start while a leg is running is ignored, keeping the first view and target.
    if (animator?.isRunning == true) {
      LiveLanmeBexChorusLogUtil.getChorusLogProvider().log("LiveLanmeBexChorusSeatAnimator", "start", "${view.hashCode()} is running")
      return
    }

    this.targetView = view
    restartRandom()
  }

  // 随机启动函数
  private fun restartRandom(randomPoint: PointF? = null) {
    val target = randomPoint ?: run {
      val angle = Random.nextFloat() * 2 * PI.toFloat()
      val x = radius * cos(angle)
      val y = radius * sin(angle)
      PointF(x, y)
    }
    animateTo(target)
  }

  private fun animateTo(target: PointF) {
    // Random sweep in [-1, 1). Its sign picks the side the arc bulges to, and its size sets the
    // bulge relative to half the chord. A new sweep is drawn for every leg.
    val sweepAngleRad = Random.nextFloat() * 2 - 1
    val anim = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = durationMs
      interpolator = LinearInterpolator()
      addUpdateListener { animator ->
        val t = animator.animatedValue as Float
        val pos = if (forward) {
          computeArcPoint(PointF(0f, 0f), target, t, sweepAngleRad)
        } else {
          computeArcPoint(target, PointF(0f, 0f), t, sweepAngleRad)
        }
        targetView?.translationX = pos.x
        targetView?.translationY = pos.y
      }
      // 循环
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
          // stop nulls targetView, so a leg ending after stop starts nothing further.
          if (targetView != null) {
            forward = !forward
            if (forward) {
              restartRandom()
            } else {
              animateTo(target)
            }
          }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
    }
    anim.start()
    animator = anim
  }

  fun stop() {
    // Listeners are removed before cancel because ValueAnimator.cancel also calls onAnimationEnd,
    // which would otherwise start another leg.
    animator?.removeAllListeners()
    animator?.cancel()
    animator = null
    targetView?.translationX = 0f
    targetView?.translationY = 0f
    targetView = null
    forward = true
  }

  private fun computeArcPoint(start: PointF, end: PointF, t: Float, sweepRad: Float): PointF {
    // 弦向量（终点-起点）
    val chord = PointF(end.x, end.y).apply { offset(-start.x, -start.y) }
    val cx = t * chord.x // chord displacement at t
    val cy = t * chord.y

    // Also keeps h nonzero, since r divides by it.
    if (sweepRad == 0f) {
      // 直线
      return PointF(start.x + cx, start.y + cy)
    }

    // 半弦长
    val halfChord = hypot(chord.x.toDouble(), chord.y.toDouble()).toFloat() / 2f
    if (halfChord == 0f) {
      return start // start==end，直接返回
    }

    // 弧高（sagitta）h = |sweep| * halfChord
    // 并且 (r - h)^2 + halfChord^2 = r^2 => r = (h^2 + halfChord^2) / (2h)
    val h = abs(sweepRad) * halfChord
    val r = (h.pow(2) + halfChord.pow(2)) / (2f * h)

    // 当前弧上的角位移（相对起点尖端的角），
    // theta(0) = -alpha, theta(1) = +alpha, 其中 alpha = asin(halfChord / r)
    val alpha = asin(halfChord / r)
    // Example: halfChord 50 and sweep 0.5 give h 25 and r (625 + 2500) / 50 = 62.5, and alpha =
    // asin(0.8) ≈ 0.927. So t = 0 lands at local (0, 0), t = 0.5 at (50, 25) and t = 1 at (100,
    // 0). Because |sweep| < 1 keeps h ≤ halfChord, r stays ≥ halfChord and asin stays defined.
    val theta = (-alpha + (2f * alpha) * t).toDouble()

    val xPrime = r * sin(theta).toFloat()
    val yPrime = r * cos(theta).toFloat() - (r - h)
    val side = sign(halfChord * sweepRad)

    val xLocal = xPrime + halfChord
    val yLocal = yPrime * side

    // 旋转到弦方向
    val theta0 = atan2(chord.y.toDouble(), chord.x.toDouble()).toFloat()
    val cosT = cos(theta0)
    val sinT = sin(theta0)
    val xr = cosT * xLocal - sinT * yLocal
    val yr = sinT * xLocal + cosT * yLocal

    return PointF(start.x + xr, start.y + yr)
  }

  companion object
}
