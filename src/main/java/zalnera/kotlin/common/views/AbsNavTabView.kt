/*
 * Base class for tab views that draw a bitmap centered in their bounds, optionally scaled. Every
 * constructor funnels into initData, which fills the density, the main color, a reusable target
 * RectF and an anti-aliased Paint before any drawing happens. Subclasses call the protected draw
 * helpers from their own drawing code, and those helpers share that one RectF and Paint. The
 * companion supplies an animation duration, a progress ceiling and a default scale through
 * getters.
 */
package zalnera.kotlin.common.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zentezo.heiye.R
import com.dorvinia.cylavik.common.base.utils.DensityUtils

/**
 *  导航标签视图基类
 */
open class AbsNavTabView : View {

    /**
     * Held once for the class rather than per view and only readable from outside through the
     * getters below.
     */
    companion object {

        private var defaultScale = 0.6f  //默认缩放
        private var animDuration = 300   // 动画时间
        private var maxProgress = 100    // 进度最大范围数值

        fun getAnimDuration(): Int {
            return animDuration
        }

        fun getMaxProgress(): Int {
            return maxProgress
        }

        fun getDefaultScale(): Float {
            return defaultScale
        }

    }

    var isAleadySelect = false

    protected var progress = 0f

    //主颜色
    protected var mMainColor: Int = 0

    //绘制Bitmap的目标区域
    protected var mRectf: RectF? = null

    //绘图
    protected var mPaint: Paint? = null

    //屏幕密度
    protected var dip = 0f

    //缩放比例
    protected var mScale = defaultScale

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initData()
    }

    /**
     *  初始化数据
     */
    private fun initData() {
        isAleadySelect = false
        dip = DensityUtils.getDensity()
        // The main color resolves once per view at construction, so a later resource change is not
        // picked up.
        mMainColor = context.resources.getColor(R.color.color_fe5353)
        mRectf = RectF()
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * 在本视图的中心绘制图片显示
     *
     * @param canvas 画布
     * @param bitmap 绘图的图片
     */
    protected fun drawBitmapInViewCenter(canvas: Canvas, bitmap: Bitmap) {
        // A scale of 1 draws the bitmap at its own pixel size.
        drawScaleBitmapInViewCenter(canvas, bitmap, 1f)
    }

    /**
     * 在视图的正中位置绘制一张图片
     *
     * @param canvas
     * @param bitmap
     * @param scale  图片的缩放比例
     */
    protected fun drawScaleBitmapInViewCenter(canvas: Canvas, bitmap: Bitmap, scale: Float) {
        val realWidth = bitmap.width * scale
        val realHeight = bitmap.height * scale
        // For a view 200 wide and a bitmap 100 wide at scale 0.6, realWidth is 60 and start_X is
        // 70, giving a rect from 70 to 130. A bitmap wider than the view gets a negative start and
        // is cut off evenly on both sides.
        val start_X = (width - realWidth) / 2
        val start_Y = (height - realHeight) / 2
        mRectf?.set(start_X, start_Y, start_X + realWidth, start_Y + realHeight)
        // A null source rect draws the whole bitmap, stretched into mRectf.
        canvas.drawBitmap(bitmap, null, mRectf, mPaint)
    }

    fun setIsAleadySelected(aleadySelect: Boolean) {
        this.isAleadySelect = aleadySelect
    }

}
