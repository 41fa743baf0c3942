/*
 * Kotlin extension helpers for Android views, text views, fragments and contexts. They cover
 * debounced clicks, visibility, margins and padding, compound drawables, keyboard control,
 * resource lookup, dp-to-pixel conversion, and clickable rich text built from MultiContent items.
 * Most helpers wrap their body in MethodTracer.enter and exit calls with a matching id, and call
 * exit before every return, including early ones. The helpers share no state, so they can be
 * called in any order. The view-based ones act on the receiver directly and are meant for the UI
 * thread.
 */
@file:JvmName("ViewExtKt")

package com.zalnera.base.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.common.ResourceStrings
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.common.utils.ActionJumper
import com.zentezo.hy.basic.common.richText.provider.TextImageLoader
import com.zalnera.base.model.beans.MultiContent
import com.zentezo.hy.basic.utils.image.BasicCenterImageSpan
import app.ui.widget.DebouncedClickListener
import image.loader.SvgaLoader
import kotlin.math.roundToInt

/**
 * 设置 限制时间内防重复点击
 *
 * @param block:角件中处理响应逻辑
 */
fun View.limitClick(block: (() -> Unit)) {
    MethodTracer.enter(81004)
    // Delegates to click(interval, block) with an interval of 800, a longer gap than the 300 that
    // click(block) uses. The view argument is dropped.
    click(800) {
        block()
    }
    MethodTracer.exit(81004)
}

/**
 * 设置 限制时间内防重复点击
 *
 * @param block:角件中处理响应逻辑
 */
fun View.click(block: (() -> Unit)) {
    MethodTracer.enter(81005)
    click(300) {
        block()
    }
    MethodTracer.exit(81005)
}

/**
 * The getter always returns a non-null string. The setter turns null into an empty string and
 * strips every occurrence of the substring "null", so "nullable" is shown as "able".
 */
var TextView.notNullText: String?
    /**
     * 获取TextView的值不为空
     */
    get() {
        MethodTracer.enter(81019)
        val value = text.toString()
        MethodTracer.exit(81019)
        return value
    }
    /**
     * 给TextView 设值，为空-->“”
     */
    set(value) {
        MethodTracer.enter(81020)
        text = value?.replace("null", "") ?: ""
        MethodTracer.exit(81020)
    }

/**
 * 给 ViewGroup.MarginLayoutParams 设置需要的 MarginLeft 值
 * @param newLeft 设置 newLeft 值
 */
fun ViewGroup.MarginLayoutParams.setMarginLeft(newLeft: Int) {
    MethodTracer.enter(81025)
    // Only the other three margins are kept as they are. The change shows up once these params are
    // applied to a view or the view is laid out again.
    setMargins(newLeft, topMargin, rightMargin, bottomMargin)
    MethodTracer.exit(81025)
}

/**
 * 给 ViewGroup.MarginLayoutParams 设置需要的 MarginRight 值
 * @param newRight 设置 newRight 值
 */
fun ViewGroup.MarginLayoutParams.setMarginRight(newRight: Int) {
    MethodTracer.enter(81026)
    setMargins(leftMargin, topMargin, newRight, bottomMargin)
    MethodTracer.exit(81026)
}
/**
 * 给 ViewGroup.MarginLayoutParams 设置需要的 MarginBottom 值
 * @param newBottom 设置 newBottom 值
 */
fun ViewGroup.MarginLayoutParams.setMarginBottom(newBottom: Int) {
    MethodTracer.enter(81028)
    setMargins(leftMargin, topMargin, rightMargin, newBottom)
    MethodTracer.exit(81028)
}

/**
 * 给 ViewGroup.MarginLayoutParams 设置需要的 MarginTop 值
 * @param newTop 设置 newTop 值
 */
fun ViewGroup.MarginLayoutParams.setMarginTop(newTop: Int) {
    MethodTracer.enter(81027)
    setMargins(leftMargin, newTop, rightMargin, bottomMargin)
    MethodTracer.exit(81027)
}

/**
 * 给 View 设置需要的 PaddingLeft 值
 * @param newLeft 设置 newLeft 值
 */
fun View.setPaddingLeft(newLeft: Int) {
    MethodTracer.enter(81030)
    // The current top, right and bottom padding are read back, so only the left side changes.
    setPadding(newLeft, paddingTop, paddingRight, paddingBottom)
    MethodTracer.exit(81030)
}

/**
 * 给 View 设置需要的 PaddingTop 值
 * @param newTop 设置 newTop 值
 */
fun View.setPaddingTop(newTop: Int) {
    MethodTracer.enter(81029)
    setPadding(paddingLeft, newTop, paddingRight, paddingBottom)
    MethodTracer.exit(81029)
}

/**
 * 给 View 设置需要的 PaddingRight 值
 * @param newRight 设置 newRight 值
 */
fun View.setPaddingRight(newRight: Int) {
    MethodTracer.enter(81031)
    setPadding(paddingLeft, paddingTop, newRight, paddingBottom)
    MethodTracer.exit(81031)
}

/**
 * 给 View 设置需要的 PaddingBottom 值
 * @param newBottom 设置 newBottom 值
 */
fun View.setPaddingBottom(newBottom: Int) {
    MethodTracer.enter(81032)
    setPadding(paddingLeft, paddingTop, paddingRight, newBottom)
    MethodTracer.exit(81032)
}

/**
 * 给 TextView  移除 CompoundDrawables
 */
fun TextView.removeAllCompoundDrawables() {
    MethodTracer.enter(81035)
    // Passing four nulls clears all compound drawables at once.
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    MethodTracer.exit(81035)
}

/**
 * ImageView 获取图片转为 Bitmap
 */
fun ImageView.getImageBitmap(): Bitmap? {
    MethodTracer.enter(81034)
    // The drawing cache is turned on just long enough to read it. The copy is an immutable bitmap
    // with the same config, made before the cache is turned off again, so the result does not
    // depend on the cache. The result is null when no cache could be built.
    isDrawingCacheEnabled = true
    val bitmap = drawingCache?.let { it.copy(it.config, false) }
    isDrawingCacheEnabled = false
    MethodTracer.exit(81034)
    return bitmap
}

/**
 * TextView 设置DrawableLeft
 */
fun TextView.setDrawableLeft(drawableResId: Int) {
    MethodTracer.enter(81036)
    val drawable = context.resources.getDrawable(drawableResId)
    setDrawableLeft(drawable)
    MethodTracer.exit(81036)
}

/**
 * TextView 设置DrawableLeft
 */
fun TextView.setDrawableLeft(drawable: Drawable?) {
    MethodTracer.enter(81037)
    // Keeps the current top, right and bottom drawables and replaces only the left one. A null
    // drawable removes the left slot.
    val compoundDrawables = compoundDrawables
    //取到TextView上绘制的四个对象：left, top, right, bottom
    compoundDrawables[1].setBounds()
    compoundDrawables[2].setBounds()
    compoundDrawables[3].setBounds()
    // Bounds use the drawable's minimum size, so a drawable with a 24x24 minimum is sized
    // 0,0,24,24.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawablesWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    MethodTracer.exit(81037)
}

/**
 * TextView 设置DrawableRight
 */
fun TextView.setDrawableRight(drawableResId: Int) {
    MethodTracer.enter(81038)
    val drawable = context.resources.getDrawable(drawableResId)
    setDrawableRight(drawable!!)
    MethodTracer.exit(81038)
}

/**
 * TextView 设置DrawableRight
 */
fun TextView.setDrawableRight(drawable: Drawable) {
    MethodTracer.enter(81039)
    // Only the right slot (index 2) is replaced. The left, top and bottom drawables from
    // compoundDrawables are passed back unchanged.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    val compoundDrawables = compoundDrawables
    //取到TextView上绘制的四个对象：left, top, right, bottom
    compoundDrawables[0].setBounds()
    compoundDrawables[1].setBounds()
    compoundDrawables[3].setBounds()
    setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
    MethodTracer.exit(81039)
}

/**
 * TextView 设置Drawable.setBounds
 */
fun Drawable?.setBounds() {
    MethodTracer.enter(81040)
    // Does nothing on a null receiver, so empty compound slots can be passed without checks.
    if (this != null) {
        this.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
    }
    MethodTracer.exit(81040)
}


/**
 * 测量该view的相对于根view的top位置.
 */
fun View.getRelativeTop(): Int {
    MethodTracer.enter(81041)
    // Adds up the top offsets while walking up the parent chain until the parent is the root view.
    // Example: top 10 inside a parent at top 30 whose parent is the root gives 40.
    val top = if (this.parent === this.rootView) {
        this.top
    } else {
        this.top + (this.parent as View).getRelativeTop()
    }
    MethodTracer.exit(81041)
    return top
}

/**
 * 测量该view的相对于根view的left位置.
 */
fun View.getRelativeLeft(): Int {
    MethodTracer.enter(81042)
    // Same walk as getRelativeTop, using left offsets instead.
    val left = if (this.parent === this.rootView) {
        this.left
    } else {
        this.left + (this.parent as View).getRelativeLeft()
    }
    MethodTracer.exit(81042)
    return left
}

/**
 * ViewGroup 获取第一个子View
 */
val ViewGroup.getFirstChildView: View?
    get() {
        MethodTracer.enter(81023)

        var returnView : View? = null

        // Returns null for an empty group instead of calling getChildAt(0).
        if (childCount > 0) {
            returnView = getChildAt(0)
        }
        MethodTracer.exit(81023)
        return returnView
    }

/**
 * ViewGroup 获取最后一个子View
 */
val ViewGroup.getLastChildView: View?
    get() {
        MethodTracer.enter(81024)
        var returnView : View? = null
        if (childCount > 0) {
            // The last child sits at index childCount - 1. With 3 children that is index 2.
            returnView = getChildAt(childCount - 1)
        }

        MethodTracer.exit(81024)
        return returnView
    }

fun Boolean.visible(): Int {
    // false maps to GONE, not INVISIBLE, so the view also gives up its space.
    return if (this) View.VISIBLE else View.GONE
}

fun Fragment.getSafeString(resId: Int): String {
    MethodTracer.enter(81054)
    // A fragment that is not added has no host to resolve strings from, so an empty string is
    // returned instead of calling getString.
    if (!this.isAdded) {
        MethodTracer.exit(81054)
        return ""
    }
    val string = this.getString(resId)
    MethodTracer.exit(81054)
    return string
}

fun View.click(interval: Long, block: (view: View) -> Unit) {
    MethodTracer.enter(81006)
    // Replaces any click listener already on the view. DebouncedClickListener decides, by the
    // interval, which clicks reach onNoDoubleClick, and only those run the block with the clicked
    // view.
    this.setOnClickListener(object : DebouncedClickListener(interval) {
        override fun onNoDoubleClick(v: View?) {
            MethodTracer.enter(44963)
            block(v!!)
            MethodTracer.exit(44963)
        }
    })
    MethodTracer.exit(81006)
}

fun EditText.textWithSection(text: CharSequence?) {
    MethodTracer.enter(81007)
    // A null text leaves the field untouched. Otherwise the cursor is moved to the end, e.g.
    // position 5 for "hello".
    text?.let {
        this.setText(it)
        this.setSelection(it.length)
    }
    MethodTracer.exit(81007)
}

fun measureView(target: View): Pair<Int, Int> {
    MethodTracer.enter(81008)
    // Both specs are UNSPECIFIED, so the view reports its natural size, free of parent limits. The
    // pair holds (width, height).
    target.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val width = target.measuredWidth
    val height = target.measuredHeight
    MethodTracer.exit(81008)
    return Pair(width, height)
}

fun View.longClick(listener: (view: View) -> Boolean) {
    MethodTracer.enter(81009)
    // The listener's Boolean is returned as-is; true marks the long click as consumed.
    this.setOnLongClickListener {
        listener(it)
    }
    MethodTracer.exit(81009)
}

fun <T : View> Fragment.findView(id: Int): T {
    MethodTracer.enter(81010)
    // Throws when the fragment has no view, e.g. before its view is created or after it is
    // destroyed. The result is cast to T unchecked.
    if (view == null) {
        MethodTracer.exit(81010)
        throw NullPointerException("Fragment view must be not null")
    }
    val view: T = view!!.findViewById(id)
    MethodTracer.exit(81010)
    return view
}

/**
 * 是否可见
 */
fun View.isVisible(): Boolean {
    MethodTracer.enter(81011)
    val visible = visibility == View.VISIBLE
    MethodTracer.exit(81011)
    return visible
}

/**
 * 显示
 */
fun View.setVisible() {
    MethodTracer.enter(81012)
    // Visibility is assigned only when it differs from the current value. setGone and setInVisible
    // follow the same rule.
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
    MethodTracer.exit(81012)
}

/**
 * 不显示，且不占用空间
 */
fun View.setGone() {
    MethodTracer.enter(81013)
    if (visibility != View.GONE) visibility = View.GONE
    MethodTracer.exit(81013)
}

/**
 * 不显示，占用空间
 */
fun View.setInVisible() {
    MethodTracer.enter(81014)
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
    MethodTracer.exit(81014)
}

/**
 *快捷的显示以及隐藏控制
 */
inline fun View.quickVisible(visible: Boolean) {
    MethodTracer.enter(81015)
    // Unlike setVisible and setGone, this assigns visibility without first comparing it to the
    // current value.
    visibility = if (visible) View.VISIBLE else View.GONE
    MethodTracer.exit(81015)
}

/**
 * TextView 自定义设置方法，如果text为空，则显示默认字段
 *
 * @param text
 * @param default
 */
fun TextView.setTextWithDefault(text: CharSequence?, default: CharSequence = "") {
    MethodTracer.enter(81016)
    // TextUtils.isEmpty covers both null and "", so either one shows the default.
    if (TextUtils.isEmpty(text)) {
        setText(default)
    } else {
        setText(text)
    }
    MethodTracer.exit(81016)
}

/**
 * 获取资源
 */
inline fun View.color(color: Int): Int {
    MethodTracer.enter(81050)
    val value = this.resources.getColor(color)
    MethodTracer.exit(81050)
    return value
}

/**
 * 获取资源
 */
inline fun Context.color(color: Int): Int {
    MethodTracer.enter(81044)
    val value = this.resources.getColor(color)
    MethodTracer.exit(81044)
    return value
}

/**
 * 获取资源
 */
inline fun Context.drawable(drawable: Int): Drawable {
    MethodTracer.enter(81046)
    // From API 21 the two-argument overload is used with a null theme. Older versions use the
    // single-argument call.
    val result = if (Build.VERSION.SDK_INT >= 21) {
        this.resources.getDrawable(drawable, null)
    } else {
        this.resources.getDrawable(drawable)
    }
    MethodTracer.exit(81046)
    return result
}

/**
 * 获取资源
 */
inline fun View.drawable(drawable: Int): Drawable {
    MethodTracer.enter(81047)
    val result = this.resources.getDrawable(drawable)
    MethodTracer.exit(81047)
    return result
}

/**
 * 显示系统键盘
 */
fun View.showKeyboard() {
    MethodTracer.enter(81055)
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view requests focus before showSoftInput, so the input method is shown for this view.
    this.requestFocus()
    imm.showSoftInput(this, 0)
    MethodTracer.exit(81055)
}

/**
 * 隐藏系统键盘
 */
fun View.hideKeyboard(): Boolean {
    MethodTracer.enter(81056)
    // Any RuntimeException while hiding is caught and reported as false, the same result as when
    // nothing was hidden.
    try {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val hidden = imm.hideSoftInputFromWindow(windowToken, 0)
        MethodTracer.exit(81056)
        return hidden
    } catch (e: RuntimeException) {
        MethodTracer.exit(81056)
        return false
    }
}

inline fun View.dp2px(dp: Int): Int {
    MethodTracer.enter(81049)
    // Density times dp, rounded to the nearest int. With density 2.75, 18 dp is 49.5, which rounds
    // to 50.
    val px = (resources.displayMetrics.density * dp).roundToInt()
    MethodTracer.exit(81049)
    return px
}

inline fun Context.dp2px(dp: Int): Int {
    MethodTracer.enter(81048)
    val px = (resources.displayMetrics.density * dp).roundToInt()
    MethodTracer.exit(81048)
    return px
}

inline fun TextView.formatText(@StringRes id: Int, vararg element: Any?) {
    MethodTracer.enter(81051)
    val text = resources.getString(id)
    // The string resource is used as the format pattern for the varargs. A pattern such as "%d
    // items" with 3 gives "3 items".
    setText(String.format(text, *element))
    MethodTracer.exit(81051)
}

inline fun SVGAImageView.load(url: String, autoPlay: Boolean = true) {
    MethodTracer.enter(81052)
    // Loading and autoplay are handed to SvgaLoader. autoPlay defaults to true.
    SvgaLoader.loadSvga(this, url, autoPlay)
    MethodTracer.exit(81052)
}

/**
 * ViewGroup 获取所有的子View
 */
fun ViewGroup.getAllChildView(): MutableList<View> {
    MethodTracer.enter(81022)
    val viewList = mutableListOf<View>()
    val childs = this.childCount
    // Children are collected in index order into a new list. An empty group gives an empty list.
    if (childs > 0) {
        for (i in 0..childs - 1) {
            val view = getChildAt(i)
            viewList.add(view)
        }
    }

    MethodTracer.exit(81022)
    return viewList
}

/**
 * ViewGroup 是否有子View
 */
fun ViewGroup.hasChildView(): Boolean {
    MethodTracer.enter(81021)
    var hasChild = false
    // True as soon as childCount is at least one.
    if (this.childCount > 0) {
        hasChild = true
    }
    MethodTracer.exit(81021)
    return hasChild
}


/**
 * TextView
 * 块颜色文本链接
 *
 * @param multiContentList 链接元素 ，详情请见代码
 * @param imageSize        大小设置为图片高度
 * 方案设计：
 * 文本+文本：
 * （1）SpannableStringBuilder
 * （2）setSpan
 * （3）setMovementMethod
 * 文本+图片：
 * （1）SpannableStringBuilder
 * （2）append
 * （3）getDrawable
 * （4）setBounds
 * （5）setSpan
 * （6）setMovementMethod
 */
fun TextView.setRichText(multiContentList: ArrayList<MultiContent>?, imageSize: Int = DensityUtils.dp2px(18)) {
    MethodTracer.enter(81057)
    // Every item adds to ssb, and index tracks its current length so each span starts where that
    // item's text begins. Example: text "Hi", then an image, then text "ok" give spans 0-2, 2-3
    // and 3-5.
    val ssb = SpannableStringBuilder()
    try {
        if (multiContentList != null) {
            var index = 0
            for (item in multiContentList) {
                // A new span is made for each item, so a click opens that item's own action
                // through ActionJumper with the TextView's context.
                val clickableSpan = object : ClickableSpan() {
                    //设置文本的点击事件
                    override fun onClick(widget: View) {
                        MethodTracer.enter(89683)
                        val jumpUrl = item.action
                        ActionJumper.jumpToAction(this@setRichText.context, jumpUrl)
                        MethodTracer.exit(89683)
                    }

                    //去掉下划线
                    override fun updateDrawState(ds: TextPaint) {
                        MethodTracer.enter(89682)
                        // The default link look from super is applied first, then the underline is
                        // turned off.
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        MethodTracer.exit(89682)
                    }
                }
                val type = item.type
                // Type 1 appends text with a click span and a colour span over the same range.
                // Type 2 appends one placeholder space that carries the image and a click span.
                // Other types add nothing and leave index unchanged.
                if (type == 1) { //文本
                    ssb.append(item.text)
                    //设置点击事件
                    ssb.setSpan(clickableSpan, index, index + item.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    //设置文字颜色
                    ssb.setSpan(ForegroundColorSpan(Color.parseColor(item.textColor)), index, index + item.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    index += item.text.length
                } else if (type == 2) { //图片
                    // The image is requested at imageSize by imageSize. The default is
                    // DensityUtils.dp2px(18).
                    val imageSpan = BasicCenterImageSpan(TextImageLoader(context, this@setRichText).createDrawable(item.imageUrl, imageSize, imageSize))
                    ssb.append(" ")
                    ssb.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //添加点击事件
                    ssb.setSpan(clickableSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    index++
                }
            }
        }
    } catch (e: Throwable) {
        // Any throwable, for example from Color.parseColor on a bad colour string, empties the
        // builder, so the TextView ends up with empty text instead of a partial result.
        ssb.clear()
    }
    //guide:不添加这行代码会导致点击失效
    movementMethod = LinkMovementMethod.getInstance()
    //去除点击文本时的背景色
    setHighlightColor(ResourceStrings.getColor(android.R.color.transparent))
    // The movement method and highlight colour are set before the text. ClickableSpan only gets
    // taps through LinkMovementMethod, and the transparent highlight hides the press background.
    setText(ssb)
    MethodTracer.exit(81057)
}
