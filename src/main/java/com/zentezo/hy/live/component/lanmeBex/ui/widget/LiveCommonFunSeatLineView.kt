/*
 * Draws curved lines between pairs of seat positions, each stroked with a gradient. setSeats picks
 * a line strategy from the room mode and the seat manager's seat mode, then turns each
 * SeatBondInfo into an InnerSeatLineStruct through createStruct. The strategy fills in the curve
 * anchors, the icon rect, the icon angle, the colors and whether a line is valid. onDraw walks
 * tempList and draws a clipped cubic path for each line the current strategy accepts. The struct
 * list, the path and the paints are all shared, so each line's shader and path are rebuilt just
 * before it is drawn.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import live.seat.strategy.SeatLineStrategyProvider as SeatStrategyFactory
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveIFunSeatLineStrategy
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import kotlin.math.sqrt

/**
 * 公用趣玩座位连线
 */
class LiveCommonFunSeatLineView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Stays null until setSeats gets a non-empty list. While it is null, structs keep zero anchors
     * and icon rect, and onDraw draws nothing.
     */
    private var strategy: LiveIFunSeatLineStrategy? = null
    /**
     * Created on the first non-empty setSeats and reused after that.
     */
    private var seatStrategyFactory: SeatStrategyFactory? = null

    /**
     * 所有座位信息集合
     */
    private val mBondInfoList: MutableList<SeatBondInfo> by lazy { mutableListOf() }

    /**
     * 将 mBondInfoList转换为LineStruct得到集合
     */
    private val mBondStructList: ArrayList<InnerSeatLineStruct> by lazy { arrayListOf() }

    /**
     * 两点间的连线矩形
     */
    private val lineRect: RectF by lazy { RectF() }

    private val mPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = dp2px(1).toFloat()
        }
    }
    private val mPointPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = dp2px(2).toFloat()
        }
    }
    private val mPath: Path by lazy { Path() }

    /**
     * onDraw reads only this list. setSeats refills it after every struct has been built.
     */
    private val tempList by lazy { arrayListOf<LiveCommonFunSeatLineView.InnerSeatLineStruct>() }

    /**
     * 设置Paint
     */
    private fun setPaint(struct: InnerSeatLineStruct) {
        // With no strategy, the shader from the previous line stays on mPaint.
        strategy?.let {
            // The gradient follows the straight chord from start to end, not the curve. CLAMP
            // stretches the end colors past both ends.
            mPaint.shader = LinearGradient(
                struct.startPoint.x,
                struct.startPoint.y,
                struct.endPoint.x,
                struct.endPoint.y,
                it.getColorArray(struct),
                it.getColorLocation(struct),
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * 设置path
     */
    private fun setPath(struct: InnerSeatLineStruct) {
        // mPath is shared by every line, so the previous line's segments must be cleared first.
        mPath.reset()
        mPath.moveTo(struct.startPoint.x, struct.startPoint.y)
        mPath.cubicTo(
            struct.anchorPoint1.x,
            struct.anchorPoint1.y,
            struct.anchorPoint2.x,
            struct.anchorPoint2.y,
            struct.endPoint.x,
            struct.endPoint.y
        )

    }

    /**
     * Same as clear().
     */
    fun reset() = clear()

    /**
     * Empties every list and redraws, so the next onDraw draws nothing. The current strategy is
     * kept.
     */
    fun clear() {
        mBondStructList.clear()
        mBondInfoList.clear()
        tempList.clear()
        invalidate()
    }

    /**
     * 创建结构
     *
     * @param seatBondInfo SeatBondInfo
     * @return InnerSeatLineStruct
     */
    fun createStruct(seatBondInfo: SeatBondInfo): InnerSeatLineStruct {
        // Coordinates are copied into the struct's own PointF objects, so the struct does not
        // share points with the SeatBondInfo.
        val item = InnerSeatLineStruct()
        item.startSeat = seatBondInfo.startSeat
        item.endSeat = seatBondInfo.endSeat
        item.startPoint.x = seatBondInfo.startPoint.x
        item.startPoint.y = seatBondInfo.startPoint.y
        item.endPoint.x = seatBondInfo.endPoint.x
        item.endPoint.y = seatBondInfo.endPoint.y
        item.name = seatBondInfo.name
        item.iconUrl = seatBondInfo.iconUrl
        // For start (0,0) and end (60,80): dx=3600, dy=6400, so the chord is sqrt(10000)=100,
        // radius=50 and center=(30,40).
        val dx = Math.pow((item.startPoint.x - item.endPoint.x).toDouble(), 2.0)
        val dy = Math.pow((item.startPoint.y - item.endPoint.y).toDouble(), 2.0)
        item.centerPoint.x = (item.startPoint.x + item.endPoint.x) / 2
        item.centerPoint.y = (item.startPoint.y + item.endPoint.y) / 2
        item.radius = (sqrt(dx + dy) / 2).toInt()
        // Anchors must be set before the bounds below, because the bounds take them into account.
        strategy?.calculateAnchorPoint(item)
        val iconLocation = strategy?.calculateIconLocation(item)
        // With no strategy, rotation is 0 and the icon rect stays all zeros.
        item.rotation = strategy?.calculateIconAngle(item)?:0f
        item.iconRect.left = iconLocation?.left?:0f
        item.iconRect.top = iconLocation?.top?:0f
        item.iconRect.right = iconLocation?.right?:0f
        item.iconRect.bottom = iconLocation?.bottom?:0f
        // A cubic curve lies inside the hull of its four control points, so the box over start,
        // end and both anchors contains the whole curve.
        item.left = item.startPoint.x.coerceAtMost(item.endPoint.x)
            .coerceAtMost(item.anchorPoint2.x.coerceAtMost(item.anchorPoint1.x))
        // Top and bottom are pushed out by half the icon size, so an icon centered on the curve
        // near its top or bottom edge still falls inside the clip.
        item.top = item.startPoint.y.coerceAtMost(item.endPoint.y)
            .coerceAtMost(item.anchorPoint2.y.coerceAtMost(item.anchorPoint1.y)) - (iconWidth / 2)
        item.right = item.startPoint.x.coerceAtLeast(item.endPoint.x)
            .coerceAtLeast(item.anchorPoint2.x.coerceAtLeast(item.anchorPoint1.x))
        item.bottom = item.startPoint.y.coerceAtLeast(item.endPoint.y)
            .coerceAtLeast(item.anchorPoint2.y.coerceAtLeast(item.anchorPoint1.y)) + (iconHeight / 2)
        return item
    }

    /**
     * 设置麦位坐标数据
     * @param seatBondInfoList 所有麦位的项目的坐标集合
     */
    fun setSeats(
        seatBondInfoList: List<SeatBondInfo>,
        mode: RoomMode,
        function: ((InnerSeatLineStruct) -> Unit)?
    ) {
        // An empty list clears everything and keeps the previously chosen strategy.
        if (seatBondInfoList.isEmpty()) {
            clear()
            return
        }
        if (seatStrategyFactory == null) {
            seatStrategyFactory = SeatStrategyFactory()
        }
        // The strategy is chosen again on every call, so a change in the global seat mode takes
        // effect here.
        strategy = seatStrategyFactory!!.getStrategy(mode, LiveRoomSeatManager.getInstance().getSeatMode())
        mBondStructList.clear()
        mBondInfoList.clear()
        mBondInfoList.addAll(seatBondInfoList)
        // The callback runs once per struct, in input order, after its valid flag is set and
        // before the redraw.
        ArrayList(mBondInfoList).forEach { info ->
            createStruct(info).apply {
                strategy?.let {
                    this.valid = it.isValid(this)
                }
                mBondStructList.add(this)
                function?.invoke(this)
            }
        }
        // tempList is swapped only after all structs are built, so the draw pass sees the full new
        // set.
        tempList.clear()
        tempList.addAll(mBondStructList)
        invalidate()
    }


    /**
     * 自定义绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let { canvas2 ->
            for (struct in tempList) {
                struct?.let {
                    /**
                     * Validity is asked of the current strategy at draw time.
                     */
                    if (strategy?.isValid(it) == true) {
                        setPaint(it)
                        setPath(it)
                        // save and restore keep this line's clip from reaching the lines drawn
                        // after it.
                        canvas2.save()
                        lineRect.set(it.left, it.top, it.right, it.bottom)
                        // Clipping to the struct's bounds confines the stroke to that box.
                        canvas2.clipRect(lineRect)
                        canvas2.drawPath(mPath, mPaint)
                        val startX = it.iconRect.left + iconWidth / 2
                        val startY = it.iconRect.top + iconHeight / 2
                        canvas2.rotate(it.rotation, startX, startY)
                        canvas2.restore()
                    }
                }
            }
        }
    }

    /**
     * 麦位模式
     */
    enum class RoomMode {
        /**
         * Each value is passed to the strategy factory together with the seat mode to choose how
         * lines are shaped and colored.
         */
        ROOM_DATING,
        ROOM_SING,
        ROOM_NORMAL,
        ROOM_CP,
        ROOM_PERSONAL,
    }

    /**
     * 座位连接对象
     */
    class SeatBondInfo {

        /**
         * -1 means no seat has been given.
         */
        var startSeat: Int = -1

        var endSeat: Int = -1

        var startPoint: PointF = PointF()

        var endPoint: PointF = PointF()

        var name: String? = ""

        // 连线中间图标(bond)的地址
        var iconUrl: String? = null
    }

    /**
     * View 内部实际渲染的Struct
     */
    class InnerSeatLineStruct {

        /**
         * Copied from SeatBondInfo.startSeat in createStruct.
         */
        var startSeat: Int = 0

        var endSeat: Int = 0

        /**
         * left, top, right and bottom form the clip box computed in createStruct.
         */
        var left: Float = 0f

        var top: Float = 0f

        var right: Float = 0f

        var bottom: Float = 0f

        /**
         * 那条线是否有效
         */
        var valid: Boolean = false

        /**
         * 起点坐标
         */
        val startPoint: PointF by lazy { PointF() }

        /**
         * 终点坐标
         */
        val endPoint: PointF by lazy { PointF() }

        /**
         * 贝塞尔曲线控制点1
         */
        val anchorPoint1: PointF by lazy { PointF() }

        /**
         * 贝塞尔曲线控制点2
         */
        val anchorPoint2: PointF by lazy { PointF() }

        /**
         * 中心点坐标
         */
        val centerPoint: PointF by lazy { PointF() }

        /**
         * 图标的rect坐标
         */
        val iconRect: RectF by lazy { RectF() }

        /**
         * 图标需要旋转的角度
         */
        var rotation: Float = 0f

        /**
         * 计算出连线之后出来的半径
         */
        var radius: Int = 0

        var name: String? = null

        var iconUrl: String? = null

        // A bond is shown on a line that carries an icon url, at the icon rect and rotation.
        fun isShowBond(): Boolean = !iconUrl.isNullOrEmpty()

        /**
         * Returns the same RectF instance, not a copy.
         */
        fun getBondRect(): RectF = iconRect

        fun getBondUrl(): String? = iconUrl

        fun getBondRotation(): Float = rotation
    }

    companion object {
        /**
         * Shared by all instances. It affects the vertical padding of the bounds in createStruct
         * and the rotation pivot in onDraw.
         */
        var iconWidth = dp2px(28)
        var iconHeight = dp2px(28)
    }

    /**
     * Sets the same values as the lazy initializers and forces both paints to be created at
     * construction.
     */
    init {
        mPointPaint.let {
            it.color = Color.WHITE
            it.style = Paint.Style.STROKE
            it.strokeWidth = dp2px(2).toFloat()
        }
        mPaint.let {
            it.style = Paint.Style.STROKE
            it.strokeWidth = dp2px(1).toFloat()
        }
    }

}
