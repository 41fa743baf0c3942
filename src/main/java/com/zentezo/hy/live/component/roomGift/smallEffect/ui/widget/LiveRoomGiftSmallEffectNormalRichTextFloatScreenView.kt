/*
 * Shows a gift float-screen banner that builds a row of text and image views over a background and
 * scrolls it leftwards across the screen. renderView stores the model and listener, reports the
 * start, and calls bindContent, which fills the row, sets the click and background, and starts
 * playAnim. playAnim starts from a translationX saved under the model's taskId, if one exists, and
 * records each new position in mAnimPropertyCurrentBean. On detach, running animators are
 * cancelled and that position is stored under the same taskId, so a new view for the task can
 * continue from there.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import com.zentezo.hy.basic.common.contract.BasicFloatScreenAnimListenerContract
import com.zentezo.hy.basic.common.contract.BasicFloatScreenCustomViewContract
import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel
import com.zentezo.hy.basic.ext.addListenerSuper
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.utils.nineParsers.NinePathSupport
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager
import com.zentezo.hy.live.component.roomGift.smallEffect.provider.LiveRoomGiftSmallEffectViewCreateProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding

import app.text.JsonUtils2

import od.DensityUtils2

import ui.util.ScreenUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 礼物小特效 - 普通富文本 - 飘屏视图
 *
 */
@SuppressLint("ClickableViewAccessibility")
class LiveRoomGiftSmallEffectNormalRichTextFloatScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BasicFloatScreenCustomViewContract {

    /**
     * ViewBinding
     */
    private val mViewBinding by lazy {
        // Inflates into this view as parent; the init block touches the binding, so inflation
        // happens during construction.
        LiveRoomGiftSmallEffectViewNormalRichTextFloatScreenBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 动画集合
     */
    private val mAnimList by lazy { CopyOnWriteArrayList<AnimatorSet>() }

    //region 属性
    /**
     * 动画监听
     */
    private var animListener: BasicFloatScreenAnimListenerContract? = null

    /**
     * 视图创建提供者
     */
    private val mViewCreateProvider by lazy { LiveRoomGiftSmallEffectViewCreateProvider() }

    /**
     * 公屏内容
     */
    private var bizModel: BasicFloatScreenBizModel? = null

    /**
     * 屏幕宽度
     */
    private val mScreenWidth by lazy { ScreenUtils.getScreenWidth(context).toFloat() }

    /**
     * 当前数值
     */
    private val mAnimPropertyCurrentBean by lazy { AnimPropertyBean() }
    //endregion

    init {
        // 顶部留出间距
        mViewBinding.root.layoutParams = (ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            // Pushes the banner 100dp below the top of its parent.
            setMarginTop(100.dp)
        }
        // 消费事件
        mViewBinding.horizontalScroll.setOnTouchListener { _, _ -> true }
    }

    /**
     * 绑定富文本内容
     */
    private fun bindContent(bizModel: BasicFloatScreenBizModel) {
        mViewBinding.richTextContainer.apply {
            // Clears views from any earlier bind so repeated renders do not stack content.
            removeAllViews()
            val contentList = bizModel.contentList

            // type = 2 - RichText; 其它情况走 Text
            if (2 == bizModel.type &&
                !contentList.isNullOrEmpty()
            ) {
                // contentType 1 adds a 12sp text view and 2 adds a 20dp square image; other types
                // add nothing, so a list of only unknown types leaves an empty row.
                contentList.forEach {
                    when (it.contentType) {
                        // Text
                        1 -> addView(
                            mViewCreateProvider.createTextView(
                                this@LiveRoomGiftSmallEffectNormalRichTextFloatScreenView.context,
                                it.text, 12F, it.textColor
                            )
                        )
                        // Image
                        2 -> addView(
                            mViewCreateProvider.createImageView(
                                this@LiveRoomGiftSmallEffectNormalRichTextFloatScreenView.context,
                                it.img, 20.dp, 20.dp
                            )
                        )
                        else -> Unit
                    }
                }
            } else {
                // Fallback for non-rich-text or empty lists: the plain content string, white at
                // 12sp.
                addView(
                    mViewCreateProvider.createTextView(
                        this@LiveRoomGiftSmallEffectNormalRichTextFloatScreenView.context,
                        bizModel.content, 12F, "#FFFFFF"
                    )
                )
            }

            // The click hands the whole model to the shared float-screen click logic.
            setOnClickListener {
                onContentClick(bizModel, it)
            }
            // 设置背景
            applyBackground(bizModel.backgroundUrl, this)
            playAnim() // 播放动画
        }
    }

    /**
     * 播放动画
     */
    private fun playAnim() {
        val richTextContainer: View = mViewBinding.richTextContainer
        // (1 shl 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST lets the row
        // report its full natural width instead of being clipped to the screen, even before
        // layout.
        richTextContainer.measure(
            View.MeasureSpec.makeMeasureSpec(
                (1 shl 30) - 1,                //若不知道设置多少合适，就设置一个比较大的。
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        )
        var realContentViewWidth = richTextContainer.measuredWidth.toFloat() //得到真实的宽度
        var startPosition = mScreenWidth
        // 读取记录的坐标
        runCatching {
            // Reset first so a position read for an earlier model cannot leak into this run.
            savedAnimProperty = null
            bizModel?.run {
                LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager
                    .getJsonByTaskId(this.taskId)
                    ?.run {
                        savedAnimProperty = JsonUtils2.fromJson(this, AnimPropertyBean::class.java)
                    }
            }
            savedAnimProperty?.run {
                // Zero is the bean's default, so it counts as no saved position and the run starts
                // at the right screen edge.
                if (this.translationX.isNotNull() && 0F != this.translationX) {
                    startPosition = this.translationX
                }
            }
        }
        // Moves the outer layout from startPosition to minus the content width so it fully leaves
        // on the left; with a 1080px screen and 600px content it runs from 1080 to -600.
        val translationPropertyAnim: ValueAnimator = ObjectAnimator
            .ofFloat(mViewBinding.richTextLayout, "translationX", startPosition, -realContentViewWidth)
        translationPropertyAnim.addUpdateListener {
            // Keeps the latest position so onDetachedFromWindow can store it.
            mAnimPropertyCurrentBean.translationX = it.animatedValue as Float
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(translationPropertyAnim)
        // The start callback registers the set in mAnimList for clearAnim and the end callback
        // removes it; onPlayAnimEnd and the log fire only when the end was not a cancel.
        animatorSet.addListenerSuper({
            mAnimList.add(animatorSet)
        }, { _, isCancel ->
            mAnimList.remove(animatorSet)
            if (!isCancel) {
                animListener?.onPlayAnimEnd()
                LiveRoomGiftSmallEffectLogUtil
                    .getFloatScreenLog()
                    .info(
                        "LiveRoomGiftSmallEffectNormalRichTextFloatScreenView",
                        "playAnim4RichTextView",
                        "onPlayAnimEnd"
                    )
            }
        })
        // Total travel is content width plus start offset, for example 600 + 1080 = 1680px.
        realContentViewWidth += startPosition //移动的总距离

        try {
            //动画的duration 为 =  距离 / 速度
            animatorSet.duration =
                (DensityUtils2.pxToDp(context, realContentViewWidth) * 1000F / 24F).toLong()
        } catch (ex: Exception) {
            // Any failure in the conversion falls back to a 10-second run.
            animatorSet.duration = 10000
        }
        // A linear interpolator keeps the speed constant, which the distance-over-speed duration
        // relies on.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    /**
     * 缩放图片
     *
     * @param bizBitmap Bitmap
     * @return Bitmap
     */
    private fun scaleBitmap(bizBitmap: Bitmap): Bitmap {
        return runCatching {
            // Target height is the row height plus 6dp, or 26dp when the row has no height yet; a
            // 60px row at density 3 gives 60 + 18 = 78px.
            val contentHeight = mViewBinding.richTextContainer.height
            val richTextViewHeight = if (contentHeight > 0) contentHeight + 6F.dp else 26F.dp
            val matrix = Matrix()
            // The ratio is rounded to two decimals with Locale.ROOT so the output uses a dot that
            // toFloat can parse; 78 / 120 gives 0.65.
            val valueKept2 = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
                .format(richTextViewHeight / bizBitmap.height.toFloat())
            matrix.postScale(valueKept2.toFloat(), valueKept2.toFloat())
            // Scales width and height by the same factor, keeping the aspect ratio; any exception
            // returns the unscaled bitmap.
            Bitmap.createBitmap(
                bizBitmap, 0, 0,
                bizBitmap.width, bizBitmap.height, matrix, true
            )
        }.getOrDefault(bizBitmap)
    }

    /**
     * 应用背景
     *
     * @param bgUrl  背景图片地址
     * @param innerView 内部控件展示所用
     */
    private fun applyBackground(bgUrl: String?, innerView: View) {
        runCatching {
            if (!bgUrl.isNullOrBlank()) {
                if (GlideImageLoader.isContextAlive(context)) {
                    // The bitmap arrives in a callback, so the scaled nine-patch background is
                    // applied after the animation may already have started.
                    GlideImageLoader.loadBitmapWithCallback(context, bgUrl) { resource: Bitmap, _: String? ->
                        val scaledBitmap = scaleBitmap(resource)
                        // 构建图片
                        val lp = NinePathSupport.getNinePatchDrawable(
                            NinePathSupport.TYPE.LIVE_BARRAGE, context, scaledBitmap
                        )
                        innerView.background = lp
                    }
                } else {
                    // Used when the context is no longer alive, and for blank URLs below.
                    innerView.background = AppCompatResources.getDrawable(context, R.drawable.live_bg_luck_msg)
                }
            } else {
                innerView.background = AppCompatResources.getDrawable(context, R.drawable.live_bg_luck_msg)
            }
        }
    }

    /**
     * 记录的动画属性
     */
    private var savedAnimProperty: AnimPropertyBean? = null


    /**
     * Serialized to JSON by JsonUtils2 for the property manager; only translationX is kept.
     */
    internal class AnimPropertyBean {
        var translationX: Float = 0F
    }

    /**
     * 点击事件
     */
    private fun onContentClick(bizModel: BasicFloatScreenBizModel, v: View) {
        LiveRoomGiftSmallEffectFloatScreenCommonLogicUtil
            .onFloatScreenClick(context, bizModel)
    }

    companion object {
        /**
         * 清理作用域内所有动画
         */
        private fun LiveRoomGiftSmallEffectNormalRichTextFloatScreenView.clearAnim() {
            // CopyOnWriteArrayList iterates over a snapshot, so listener callbacks that remove
            // entries during cancel do not disturb the loop.
            mAnimList.run {
                forEach { animatorSet ->
                    if (animatorSet.isRunning) {
                        animatorSet.cancel()
                    }
                }
                // Clears anything left, including sets that were not running.
                clear()
            }
        }
    }

    /**
     * onDetachedFromWindow
     */
    override fun onDetachedFromWindow() {
        // Cancelling first stops further updates, so the saved value is the last position reached.
        clearAnim()
        bizModel?.run {
            // With no model nothing is stored, and a later view for the task starts from the
            // screen edge.
            LiveRoomGiftSmallEffectFloatScreenAnimPropertyManager.putJson(taskId, JsonUtils2.toJson(mAnimPropertyCurrentBean))
        }
        super.onDetachedFromWindow()
    }

    /**
     * 绑定弹幕信息
     */
    override fun renderView(
        bizModel: BasicFloatScreenBizModel?,
        animContract: BasicFloatScreenAnimListenerContract?,
    ) {
        // Assigned before the null check, so a null model clears the old one and a later detach
        // saves nothing, while the previous listener stays in place.
        this.bizModel = bizModel
        bizModel ?: return
        this.animListener = animContract
        this.animListener?.onPlayAnimStart()
        // Both branches call bindContent; the rich-text versus plain-text choice is made inside
        // it.
        when (bizModel.type) {
            2 -> {
                bindContent(bizModel)
            }
            else -> {
                bindContent(bizModel)
            }
        }
    }
}
