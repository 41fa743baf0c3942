/*
 * Provides dp and sp conversion, view visibility helpers, an Animator listener builder and screen
 * and system bar sizes. The top-level vals are read once, when the file class is first loaded,
 * from the application held by SpiderCoreComponent, so the width and height they hold are fixed
 * from then on. getFullScreenHeight and the bar heights query the system on each call instead.
 */
package com.zentezo.spider.view.core.ext

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent

/**
 * Read eagerly on first use of any member of this file; the application must already be available
 * then.
 */
private val mApplication: Application = SpiderCoreComponent.get().getApplication()

private val mDisplayMetrics: DisplayMetrics = mApplication.resources.displayMetrics

private val mDensity: Float = mDisplayMetrics.density

private val mScaledDensity: Float = mDisplayMetrics.scaledDensity

/**
 * Copied into an Int, so a later rotation or resize is not reflected; getScreenWidth keeps
 * returning this first value.
 */
private val screenWidth: Int = mDisplayMetrics.widthPixels

private val screenHeight:Int = mDisplayMetrics.heightPixels
/**
 * Rounds half-up, e.g. 16 at density 3.0 gives 48.5, so 48 px.
 */
val Int.dp get() = (this * mDensity + 0.5f).toInt()

val Float.dp get() = (this * mDensity + 0.5f).toInt()

val Int.sp: Float
    get() {
        MethodTracer.i(59078)
        // Delegates to Float.sp, so Int and Float inputs scale the same way.
        val result = toFloat().sp
        MethodTracer.o(59078)
        return result
    }

val Float.sp: Float
    get() {
        MethodTracer.i(59079)
        // Uses the system Resources' metrics rather than the application's, and returns an
        // unrounded Float, e.g. 14 at scaledDensity 3.0 gives 42f.
        val result = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this,
            Resources.getSystem().displayMetrics
        )
        MethodTracer.o(59079)
        return result
    }

val View.isVisible: Boolean
    get() {
        MethodTracer.i(59080)
        val result = visibility == View.VISIBLE
        MethodTracer.o(59080)
        return result
    }

fun View?.setVisible() {
    MethodTracer.i(59081)
    // A null receiver does nothing, and the takeIf skips the write when the view already has this
    // visibility.
    this?.takeIf { it.visibility != View.VISIBLE }?.let {
        it.visibility = View.VISIBLE
    }
    MethodTracer.o(59081)
}

fun View?.setInvisible() {
    MethodTracer.i(59082)
    this?.takeIf { it.visibility != View.INVISIBLE }?.let {
        it.visibility = View.INVISIBLE
    }
    MethodTracer.o(59082)
}

fun View?.setGone() {
    MethodTracer.i(59083)
    this?.takeIf { it.visibility != View.GONE }?.let {
        it.visibility = View.GONE
    }
    MethodTracer.o(59083)
}

/**
 * False maps to GONE, not INVISIBLE, so the hidden view also gives up its layout space.
 */
fun View?.quickVisible(visible: Boolean) {
    MethodTracer.i(59084)
    if (visible) this?.setVisible() else this?.setGone()
    MethodTracer.o(59084)
}

fun Animator.addListener(
    animationStart: ((Animator) -> Unit)? = null,
    animationEnd: ((Animator, Boolean/*isEndByCancel*/) -> Unit)? = null,
    animationCancel: ((Animator) -> Unit)? = null,
    animationRepeat: ((Animator) -> Unit)? = null
) {
    MethodTracer.i(59085)
    // Captured by the listener below, so it survives across runs of the same animator until
    // onAnimationEnd clears it.
    var isAnimationCancelled = false
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            MethodTracer.i(59074)
            animationRepeat?.invoke(animation)
            MethodTracer.o(59074)
        }

        override fun onAnimationEnd(animation: Animator) {
            MethodTracer.i(59072)
            // Animator calls onAnimationCancel before onAnimationEnd on cancel, so the flag is
            // already true here for a cancelled run.
            animationEnd?.invoke(animation, isAnimationCancelled)
            // Cleared so that a later normal run of the same animator reports false.
            isAnimationCancelled = false
            MethodTracer.o(59072)
        }

        override fun onAnimationCancel(animation: Animator) {
            MethodTracer.i(59073)
            isAnimationCancelled = true
            animationCancel?.invoke(animation)
            MethodTracer.o(59073)
        }

        override fun onAnimationStart(animation: Animator) {
            MethodTracer.i(59071)
            animationStart?.invoke(animation)
            MethodTracer.o(59071)
        }
    })
    MethodTracer.o(59085)
}

fun getScreenWidth():Int{
    return screenWidth
}

fun getScreenHeight():Int{
    return screenHeight
}

fun getFullScreenHeight(): Int {
    MethodTracer.i(59075)
    val wm = mApplication.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // getRealMetrics counts the whole display, including system bar areas, so this can exceed
    // getScreenHeight.
    wm.defaultDisplay.getRealMetrics(dm)
    val result = dm.heightPixels
    MethodTracer.o(59075)
    return result
}

/**
 * 获取状态栏高度.
 *
 * @return 状态栏高度（单位：像素）
 */
@SuppressLint("InternalInsetResource")
fun getStatusBarHeight(): Int {
    MethodTracer.i(59076)
    val resourceId =
        mApplication.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    // getIdentifier returns 0 when the dimen does not exist, and the height then falls back to 0.
    val statusBarHeight =
        if (resourceId > 0) mApplication.resources.getDimensionPixelSize(resourceId) else 0
    MethodTracer.o(59076)
    return statusBarHeight
}


/**
 * 获取底部导航栏高度.
 *
 * @return 导航栏高度（单位：像素）
 */
@SuppressLint("InternalInsetResource")
fun getNavigationBarHeight(): Int {
    MethodTracer.i(59077)
    val resourceId =
        mApplication.resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
    val navigationBarHeight =
        if (resourceId > 0) mApplication.resources.getDimensionPixelSize(resourceId) else 0
    MethodTracer.o(59077)
    return navigationBarHeight
}
