/*
 * Shows the end-of-live summary screen, which is opened through start with a live id and a
 * parcelable LiveFinishData, slides in from the bottom and slides back out on finish. onPreInit
 * closes the screen at once while either call service reports a voice call. Otherwise it reads the
 * extras and registers with the event bus, and onMounted then fills the three totals and wires the
 * close button. A RecyclerView decoration fades list content at its top and bottom edges, built
 * from two shadow strategies that share one Paint.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Xfermode
import android.os.Build
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.livebusiness.kotlin.live.bean.LiveFinishData
import com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel.LiveFinishViewModel
import com.zentezo.zalnera.livebusiness.kotlin.live.view.adapter.LiveRankListAdapter
import com.zalnera.common.mvvm.view.VmBaseActivity
import app.event2.EventBusHelper
import com.dorvinia.cylavik.common.base.models.bean.PPFanRankUser
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.livebusiness.R
import kotlinx.android.synthetic.main.activity_live_finish.*

class LiveFinishActivity : VmBaseActivity<LiveFinishViewModel>() {

    private var liveId: Long = 0
    private var mLiveFinishData: LiveFinishData? = null
    private var mPPFanRankUsers: ArrayList<PPFanRankUser> = ArrayList()
    private var mLiveRankListAdapter: LiveRankListAdapter? = null

    companion object {
        /**
         * The extra keys "liveId" and "LiveFinishData" must match the keys read in onPreInit, and
         * the bottom-to-top enter animation pairs with the top-to-bottom exit animation in finish.
         */
        fun start(activity: Activity, livId: Long, mLiveFinishData: LiveFinishData) {
            val intent = Intent(activity, LiveFinishActivity::class.java)
            intent.putExtra("liveId", livId)
            intent.putExtra("LiveFinishData", mLiveFinishData)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
        }
    }

    override fun getLayoutId() = R.layout.activity_live_finish

    override fun bindViewModel() = LiveFinishViewModel::class.java

    override fun onPreInit() {
        super.onPreInit()
        // Both call services are checked, and a true from either ends the activity before any
        // extras are read or event bus registration happens, so liveId stays 0 and mLiveFinishData
        // stays null.
        if (AppRouter.LiveModule.callService.isVoiceCalling(false)) {
            finish()
            return
        }
        if (AppRouter.CommonModule.callService.isVoiceCalling(false)) {
            finish()
            return
        }

        // A missing liveId extra falls back to 0, and a missing data extra leaves mLiveFinishData
        // null.
        liveId = intent.getLongExtra("liveId", 0)
        mLiveFinishData = intent.getParcelableExtra("LiveFinishData")
        EventBusHelper.register(this)
        EventBusHelper.setEnabled(this, false)
    }

    override fun onMounted() {
        super.onMounted()
        mLiveRankListAdapter = LiveRankListAdapter(mPPFanRankUsers)
        // When no data arrived, the three totals keep whatever text the layout gives them; each
        // value is turned into text through the %s format.
        mLiveFinishData?.let {
            tvTotalListenter.text = String.format("%s", it.totalListener)
            tvTotalChat.text = String.format("%s", it.totalChat)
            tvTotalInCome.text = String.format("%s", it.totalIncome)
        }
        initListenter()
    }

    // Overridden so that every close path, including the close button and the early exits in
    // onPreInit, plays the top-to-bottom exit animation.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom)
    }

    private fun initListenter() {
        icCloseView.setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    private fun addRankListGradientStyle() {
    }

    private fun removeRankListGradientStyle() {
    }

    /**
     * 添加一个渐变遮罩的 ItemDecoration
     *
     * 创建一个透明背景的图层，在图层上绘制渐变色，调用 canvas.saveLayer() 后的绘制会绘制到这个透明图层，而不是绘制到 Window 的 Canvas 中，保证不会破坏原有图层的内容
     * 将要绘制的内容按 PorterDuff.Mode 设置的模式绘制到图层，也就是将需要裁剪的内容绘制到透明的图层中，这些内容在裁剪范围内的不透明区域就能让渐变色绘制出来
     * 将透明图层绘制在原有的图层上 调用 canvas.restoreToCount()，删除之前保存的图层，并且将经过图层扣剪过的原有图层内容绘制到 Window 的 Canvas 中就可以达到裁剪内容的效果
     */
    private inner class GradientItemDecoration(context: Context) :
        RecyclerView.ItemDecoration() {

        /**
         * One Paint is used both by the layer save in onDraw and by both strategies in onDrawOver,
         * so its xfermode and shader settings carry over between the two callbacks.
         */
        private val paint = Paint()
        /**
         * Height in pixels of each faded band, for example 150 where 50 dp equals 150 px; this one
         * value sizes both band rectangles and both gradients.
         */
        val shadowSize = DensityUtils.dpToPx(context, 50f)

        /**
         * Holds the save count returned by saveLayer in onDraw until restoreToCount uses it in
         * onDrawOver; RecyclerView calls onDraw before drawing its children and onDrawOver after,
         * so the children land inside the saved layer.
         */
        var layerId = 0

        // 在上面和下面绘制渐变遮罩的两个 ShadowStrategy
        val topShadowStrategy = TopShadowStrategy(shadowSize, paint)
        val bottomShadowStrategy = BottomShadowStrategy(shadowSize, paint)
        // 在这里 PorterDuff.Mode 设置为 DST_IN，只保留原有内容与渐变遮罩重叠的不透明部分
        val xfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            // 保存一个图层用于绘制一个裁剪区域
            layerId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The layer covers the whole RecyclerView, and paint's xfermode is null at this
                // point because onDrawOver resets it, so the layer is later composited normally
                // rather than with DST_IN.
                canvas.saveLayer(
                    0f, 0f, parent.width.toFloat(), parent.height.toFloat(), paint
                )
            } else {
                // Older platforms need the overload with an explicit save flag; the bounds and
                // paint match the branch above.
                @Suppress("DEPRECATION")
                canvas.saveLayer(
                    0f,
                    0f,
                    parent.width.toFloat(),
                    parent.height.toFloat(),
                    paint,
                    Canvas.ALL_SAVE_FLAG
                )
            }
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            // 设置 paint 的扣剪模式，要在绘制渐变遮罩前设置，在绘制结束后取消
            paint.xfermode = xfermode

            // 绘制上面的渐变遮罩
            paint.shader = topShadowStrategy.createShader(parent)
            // Each shader must be assigned before its drawShadow call, because drawShadow paints
            // with whatever shader paint holds at that moment; with DST_IN the top band keeps none
            // of the content at y = 0 and all of it at y = size, since its gradient runs from
            // transparent to black.
            topShadowStrategy.drawShadow(canvas, parent, state)

            // 绘制下面的渐变遮罩
            paint.shader = bottomShadowStrategy.createShader(parent)
            // For a 1000-px list with size 150, the band spans 850 to 1000: content is fully kept
            // at 850, about half kept at 925 and gone at 1000. Rows between the two bands are
            // untouched because nothing is drawn there.
            bottomShadowStrategy.drawShadow(canvas, parent, state)

            // 取消裁剪模式
            paint.xfermode = null
            // 将这个裁剪图层绘制到 Window 的 Canvas 上,不调用这一句，整个图层不进行合并，看不到裁剪效果
            canvas.restoreToCount(layerId)
        }

    }

    // Pairs a band rectangle with a vertical gradient over the same span; callers set paint.shader
    // from createShader before calling drawShadow, and the paint itself belongs to the decoration.
    private abstract class ShadowStrategy(val size: Float, val paint: Paint) {

        abstract fun drawShadow(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State)

        abstract fun createShader(parent: RecyclerView): Shader

    }

    private class TopShadowStrategy(size: Float, paint: Paint) :
        ShadowStrategy(size, paint) {

        override fun drawShadow(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            canvas.drawRect(RectF(0f, 0f, parent.width.toFloat(), size), paint)
        }

        /**
         * The gradient depends only on size, because this band is fixed to the top edge.
         */
        override fun createShader(parent: RecyclerView): Shader {
            return LinearGradient(
                0f, 0f, 0f, size, intArrayOf(Color.TRANSPARENT, Color.BLACK), null,
                Shader.TileMode.CLAMP
            )

        }
    }

    private class BottomShadowStrategy(size: Float, paint: Paint) :
        ShadowStrategy(size, paint) {

        override fun drawShadow(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            canvas.drawRect(
                RectF(0f, parent.height - size, parent.width.toFloat(), parent.height.toFloat()),
                paint
            )
        }

        /**
         * The gradient coordinates come from parent.height on each call, so the band follows the
         * list's current height; the color order is the reverse of the top strategy's.
         */
        override fun createShader(parent: RecyclerView): Shader {
            return LinearGradient(
                0f,
                parent.height - size,
                0f,
                parent.height.toFloat(),
                intArrayOf(Color.BLACK, Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP
            )

        }
    }
}
