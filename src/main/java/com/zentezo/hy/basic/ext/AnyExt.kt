/*
 * Collects top-level helpers for the app: event reporting that hands maps to two tracking agents
 * and swallows their errors, resource and dimension lookups through a global context holder,
 * bitmap and file saving, view and animation conveniences, and null-guard utilities. The functions
 * do not call one another except where noted, and share no mutable state; a few keep state inside
 * their own listener closures. The avatar image options are built once, when the file's top-level
 * properties are initialized.
 */
package com.zentezo.hy.basic.ext

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import app.common.AppContextHolder
import app.common.ResourceStrings
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import od.DensityUtils2
import ui.util.ScreenUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Wraps the map in a JSONObject, or sends an empty one when the map is null; policyMode 1 passes
 * true as the last argument and any other value passes false. Any exception from building or
 * sending is discarded by runCatching.
 */
fun quickCobub(id: String, map: Map<String, String?>? = null, policyMode: Int = 0) {
    runCatching {
        SpiderLanvoTixManager.get().trackEvent(id, map?.let(::JSONObject) ?: JSONObject(), policyMode == 1)
    }
}

/**
 * Builds the JSON string entry by entry for a non-null map, so {"a" to "1"} is posted as
 * {"a":"1"}; a null map posts the event with an empty content string. Exceptions are discarded.
 */
fun quickRds(id: String, map: Map<String, String>? = null) {
    runCatching {
        map?.let {
            val jsonObject = JSONObject()
            for ((k, v) in it.entries) {
                jsonObject.put(k, v)
            }
            jsonObject.toString()
        }?.let { content ->
            RDSAgent.postEvent(id, content)
        } ?: run {
            RDSAgent.postEvent(id, "")
        }
    }
}

fun Any.logD(content: String) {
    // The log tag is the simple name of the receiver's runtime class, not of the calling file.
    Logz.tag(javaClass.simpleName).d(content)
}

/**
 * Decodes as RGB_565, shows an animated placeholder while loading, a default cover as fallback,
 * and rounds all four corners by 8dp, converted to pixels once at initialization.
 */
val avatarImageOptions: ImageLoaderOptions = ImageLoaderOptions.Builder()
    .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
    .enableDontTransform()
    .setPlaceholderResId(R.anim.base_anim_load_img)
    .setFallbackResId(R.drawable.base_default_user_cover)
    .setCornerTypeAndRadius(RoundedCornersTransformation.CornerType.ALL, ScreenUtils.dpToPx(8f))
    .build()

/**
 * A marquee only scrolls on a single line and while the view is selected, so each property below
 * is needed for the text to move.
 */
fun TextView.marquee(content: String) {
    text = content
    setSingleLine()
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // The setFocusable(Int) overload exists only from API 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setFocusable(View.FOCUSABLE)
    }
    isSelected = true
    isFocusableInTouchMode = true
}

val Context.vibrator: Vibrator
    get() = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

val Context.layoutInflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

/**
 * Uses a safe cast, so callers get null instead of an exception when the service is unavailable.
 */
val Context.powerManager: PowerManager?
    get() = getSystemService(Context.POWER_SERVICE) as? PowerManager

/**
 * Looks up the platform's own dimen by name; returns 0 when the resource is missing or any lookup
 * throws.
 */
fun Context.getStatusBarHeight(): Int = try {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
} catch (e: Exception) {
    0
}

fun Context.getNavigationBarHeight(): Int {
    val resourceId: Int =
        resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // An identifier of 0 means the dimen does not exist, so the height is reported as 0.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * Returns false on file errors; the stream is closed on success and on failure.
 */
fun Bitmap.saveBitmapAsPng(f: File): Boolean {
    try {
        // An existing file is removed first; FileOutputStream then creates it again.
        if (f.exists()) {
            f.delete() //删除已存在的图片
        } else {
            f.createNewFile()
        }
        FileOutputStream(f).use { fos ->
            compress(
                Bitmap.CompressFormat.PNG, 100, //png类型，100%质量
                fos
            )
            fos.flush()
        }
        return true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

fun ImageView.saveImageToGallery() {
    // The drawing cache holds a bitmap of what the view currently shows, which is what gets
    // inserted; the title is the current time in milliseconds.
    this.isDrawingCacheEnabled = true
    val imageBitmap = this.drawingCache
    MediaStore.Images.Media.insertImage(
        this.context.contentResolver,
        imageBitmap, System.currentTimeMillis().toString(), ""
    )
}

/**
 * Finishes this activity when it was started from the launcher but is not the root of its task, so
 * the task's existing activities stay in front instead of a second copy.
 */
fun Activity.fixFirstLauncher() {
    if (!isTaskRoot) {
        val intent = intent
        val intentAction = intent.action
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intentAction
        ) {
            finish()
        }
    }
}



/**
 * Scales the existing alpha rather than replacing it, after clamping the percent to 0..1:
 * 0xFF112233 with 0.5 gives alpha round(127.5) = 128, and an input of 1.5 is treated as 1.0.
 */
fun Int.alphaColor(alphaPercent: Float): Int {
    val vAlphaPercent = max(0.0, min(1.0, alphaPercent.toDouble())).toFloat()
    val originAColor = Color.alpha(this)
    val color = Color.argb(
        Math.round(originAColor * vAlphaPercent),
        Color.red(this),Color.green(this),Color.blue(this))
    return color
}

/**
 * Goes through the Float's decimal string to avoid binary-precision digits: 1.50f gives "1.5", and
 * 100f gives "100.0", which stripTrailingZeros turns into 1E+2 and toPlainString prints as "100".
 */
fun float2Str(value: Float): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

/**
 * Builds an android.resource URI from the numeric id, which media APIs can open like any other
 * URI.
 */
fun Context.rawToUri(rawResId: Int): Uri = Uri.parse("android.resource://$packageName/$rawResId")
fun Context.rawToAssetFileDescriptor(rawResId: Int): AssetFileDescriptor = resources.openRawResourceFd(rawResId)
fun Context.rawToFileDescriptor(rawResId: Int): FileDescriptor = rawToAssetFileDescriptor(rawResId).fileDescriptor
fun Context.rawToInputStream(rawResId: Int): InputStream = resources.openRawResource(rawResId)
/**
 * Lists only the top level of the assets folder; a null listing or any exception yields an empty
 * list.
 */
fun Context.getAssertsFiles(): List<String> = try {
    assets.list("")!!.toList()
} catch (e: Exception) {
    ArrayList()
}

val Fragment.applicationContext: Context?
    get() = context?.applicationContext
fun TextUtils.isNotEmpty(text: CharSequence): Boolean = !TextUtils.isEmpty(text)
val Int.string: String
    get() = ResourceStrings.getString(this)

fun Int.string(vararg formatArgs: Any?): String = ResourceStrings.getString(this, *formatArgs)

/**
 * Without arguments the raw string is returned unformatted, so a literal % in the resource is not
 * treated as a format specifier.
 */
fun Context.getStringCompat(@StringRes resId: Int, vararg formatArgs: Any?): String = if (formatArgs.isEmpty()) this.resources.getString(resId)
    else this.resources.getString(resId, *formatArgs)

fun Context.string(@StringRes id: Int): String = resources.getString(id)
/**
 * Formats with String.format and the default locale; a call with only the id resolves to the
 * single-argument overload above.
 */
fun Context.string(@StringRes id: Int, vararg element: Any): String = String.format(string(id), *element)

val Int.color: Int
    get() = ResourceStrings.getColorInner(this)

/**
 * Starts from black and keeps it when parsing throws, so null, "" or "#12" all return black;
 * "#FF0000" returns red.
 */
fun String?.parseColor(): Int {
    var color = R.color.black.color
    runCatching { color = Color.parseColor(this) }
    return color
}


/**
 * Member setAnimationListener takes precedence when a listener object is passed, so this extension
 * only resolves for lambda arguments; callbacks left null are skipped.
 */
fun Animation.setAnimationListener(
    animationStart: (
        (animation: Animation?) -> Unit
    )? = null,
    animationEnd: (
        (animation: Animation?) -> Unit
    )? = null,
    animationRepeat: (
        (animation: Animation?) -> Unit
    )? = null

) {
    // Resolves to the member function because an object is passed, not back to this extension.
    this.setAnimationListener(
        object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                animationStart?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animation?) {
                animationEnd?.invoke(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                animationRepeat?.invoke(animation)
            }
        }
    )
}


/**
 * Same pattern as the Animation variant: each callback is optional, and the inner addListener call
 * resolves to the member taking an AnimatorListener.
 */
fun Animator.addListener(
    animationStart: (
        (animator: Animator) -> Unit
    )? = null,
    animationEnd: (
        (animator: Animator) -> Unit
    )? = null,
    animationCancel: (
        (animator: Animator) -> Unit
    )? = null,
    animationRepeat: (
        (animator: Animator) -> Unit
    )? = null
) {
    addListener(
        object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
                animationStart?.invoke(animator)
            }

            override fun onAnimationEnd(animator: Animator) {
                animationEnd?.invoke(animator)
            }

            override fun onAnimationCancel(animator: Animator) {
                animationCancel?.invoke(animator)
            }

            override fun onAnimationRepeat(animator: Animator) {
                animationRepeat?.invoke(animator)
            }
        }
    )
}

/**
 * 提供多一个参数isAnimationCancelled，用以判断是否有取消动画
 */
fun Animator.addListenerSuper(
    animationStart: ((animator: Animator) -> Unit)? = null,
    animationEnd: ((animator: Animator, isAnimationCancelled: Boolean) -> Unit)? = null,
    animationCancel: ((animator: Animator) -> Unit)? = null,
    animationRepeat: ((animator: Animator) -> Unit)? = null
) {
    // Each listener has its own flag; Animator delivers onAnimationCancel before onAnimationEnd,
    // so the end callback sees true after a cancel.
    var isAnimationCancelled = false
    addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                animationStart?.invoke(animator)
            }

            override fun onAnimationEnd(animator: Animator) {
                animationEnd?.invoke(animator, isAnimationCancelled)
                // Reset after reporting, so a later run of the same animator starts as not
                // cancelled.
                isAnimationCancelled = false
            }

            override fun onAnimationCancel(animator: Animator) {
                isAnimationCancelled = true
                animationCancel?.invoke(animator)
            }

            override fun onAnimationRepeat(animator: Animator) {
                animationRepeat?.invoke(animator)
            }
        }
    )
}

fun toSafeString(str: String?): String = str ?: ""

/**
 * Uses the owner's store with the default factory, so repeated calls on the same owner return the
 * same instance.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(): T {
    val vmProvider = ViewModelProvider(this)
    return vmProvider[T::class.java]
}

/**
 * T must be an interface, since Proxy only implements interfaces; every method call reaches the
 * empty handler, which lets a class delegate to it and override only the callbacks it needs.
 */
inline fun <reified T> noOpDelegate(): T {
    val noDelegate = InvocationHandler { _, _, _ -> }
    return Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java), noDelegate
    ) as T
}

/**
 * Values above the limit are capped in text: 1000 gives "999+", while 999 gives "999".
 */
fun Int.toNumberString(limit: Int = 999): String = if (this > limit) {
    "$limit+"
} else {
    this.toString()
}

/**
 * Counts characters in the BMP as 1 and anything else as 2, stepping by the code point's UTF-16
 * length: "a😀" counts 1 + 2 = 3 while index moves 1 then 2.
 */
fun String.countCharacters(): Int = runCatching {
    var count = 0
    var index = 0
    while (index < this.length) {
        val codePoint = this.codePointAt(index)
        if (codePoint <= 0xFFFF && !this[index].isSurrogate()) {
            // 常规字符（BMP字符和非代理项的UTF-16字符）
            count++
            index++
        } else {
            // 使用UTF-32的特殊字符（Unicode大于0xFFFF的表情字符）
            count += 2 // 对于表情符号等字符，计为两个字符的长度（一个视觉字符长度）
            index += Character.charCount(codePoint)
        }
    }
    count
}.getOrDefault(0)

fun String.cleanKeyword(): String = runCatching {
    this.replace("[\\u200B-\\u200D\\uFEFF\\p{C}]".toRegex(), "") // 清理零宽字符
        .replace(" ", "") // 移除空格
        .lowercase()
}.getOrDefault(this)

val Int.dp: Int
    get() = DensityUtils2.dpToPx(AppContextHolder.context, toFloat())

val Float.dp: Int
    get() = DensityUtils2.dpToPx(AppContextHolder.context, this)

/**
 * Uses the system display metrics, so the result follows the system font scale; the value is in
 * pixels and stays a Float.
 */
val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

fun Int.drawable(): Drawable? = ContextCompat.getDrawable(AppContextHolder.context, this)

/**
 * 通过模拟拖动，让 ViewPager2 以动画方式滚动到指定页。
 */
fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width
) {
    // Total distance is page width times the page difference: width 1080 going from page 0 to page
    // 2 gives 2160 px.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        // Only the change since the last frame is dragged, so the deltas add up to exactly
        // pxToDrag.
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        // A positive fakeDragBy moves toward earlier pages, so the delta is negated to move
        // forward.
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The fake drag must begin before the first fakeDragBy and end afterwards for the
            // pager to settle on a page.
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/**
 * Calls the block only when every argument is non-null, handing them on as non-null types;
 * otherwise returns null without calling it.
 */
inline fun <T1, T2, R> Any.safe(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
    if (p1 == null || p2 == null) null else block(p1, p2)

inline fun <T1, T2, T3, R> Any.safe(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? =
    if (p1 == null || p2 == null || p3 == null) null else block(p1, p2, p3)

inline fun <T1, T2, T3, T4, R> Any.safe(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R?): R? =
    if (p1 == null || p2 == null || p3 == null || p4 == null) null else block(p1, p2, p3, p4)

inline fun <T1, T2, T3, T4, T5, R> Any.safe(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, block: (T1, T2, T3, T4, T5) -> R?): R? =
    if (p1 == null || p2 == null || p3 == null || p4 == null || p5 == null) null else block(p1, p2, p3, p4, p5)

fun BasicBlock.registerEventBus() {
    // EventBus throws when an already registered subscriber registers again, so the check makes
    // repeated calls harmless.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = !isNull()
