/*
 * Provides one shared, lazily built instance with geometry helpers for seats in a live room.
 * toRoomMode maps an integer room type to a RoomMode value, and getTargetChild uses the same codes
 * (6 to 9, anything else as default) to pick the RecyclerView child holding a seat. getSeatCenter
 * turns that possibly null child into a PointF in the RecyclerView's coordinates, and bezierPoint
 * evaluates a cubic curve between such points.
 */
package com.zentezo.hy.live.component.lanmeBex.util

import android.graphics.PointF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.dorvinia.cylavik.livebusiness.R

import kotlin.Lazy
import kotlin.math.pow

class LiveFunSeatLineUtil {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create just
         * one instance.
         */
        private val lazyInstance: Lazy<LiveFunSeatLineUtil> = lazy {
            LiveFunSeatLineUtil()
        }

        private fun getInstance(): LiveFunSeatLineUtil {
            MethodTracer.i(10467)
            val instance = lazyInstance.value
            MethodTracer.o(10467)
            return instance
        }

        fun get(): LiveFunSeatLineUtil {
            MethodTracer.i(10468)
            val instance = getInstance()
            MethodTracer.o(10468)
            return instance
        }
    }

    /**
     * 获取贝塞尔曲线上的某一点
     * @param t 0-1
     * @return PointF
     */
    fun bezierPoint(point0: PointF, point1: PointF, point2: PointF, point3: PointF, t: Float): PointF {
        MethodTracer.i(10469)
        // Cubic Bezier in Bernstein form with weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3, which
        // sum to 1: t=0 gives point0, t=1 gives point3, t=0.5 weighs them 0.125, 0.375, 0.375,
        // 0.125. t is not clamped, so values outside 0..1 extrapolate.
        val term0 = PointF(
            (1 - t).toDouble().pow(3.0).toFloat() * point0.x,
            (1 - t).toDouble().pow(3.0).toFloat() * point0.y
        )
        val term1 = PointF(
            3 * t * (1 - t).toDouble().pow(2.0).toFloat() * point1.x,
            3 * t * (1 - t).toDouble().pow(2.0).toFloat() * point1.y
        )
        val term2 = PointF(
            3 * t.toDouble().pow(2.0).toFloat() * (1 - t) * point2.x,
            3 * t.toDouble().pow(2.0).toFloat() * (1 - t) * point2.y
        )
        val term3 = PointF(t.toDouble().pow(3.0).toFloat() * point3.x, t.toDouble().pow(3.0).toFloat() * point3.y)
        val point = PointF()
        point.x = term0.x + term1.x + term2.x + term3.x
        point.y = term0.y + term1.y + term2.y + term3.y
        MethodTracer.o(10469)
        return point
    }

    /**
     * 根据座位所在场景.获取目标View
     * 此处获取的ItemView要求座位View已经存在于RecyclerView中可显示的范围内，否则获取到空值
     * 注意：
     * 麦序为100时获取第一个View；部分场景下要获取麦序+1位置的View.
     * @param position 麦序
     * @param roomMode 房间模式
     * @param isAudience 是否为观众视角（观众点击）
     * @param recyclerView 座位所在Block视图
     */
    fun getTargetChild(position: Int,
                       roomMode: Int,
                       isAudience: Boolean,
                       recyclerView: RecyclerView): View? {
        MethodTracer.i(10470)
        var targetView: View? = null
        // getChildAt indexes only the currently attached item views, not adapter positions, so an
        // index past the attached children gives null.
        when (roomMode) {
            6 -> {
                //相亲
                targetView = if (position == 100 && recyclerView.childCount > 0) {
                    recyclerView.getChildAt(0)
                } else {
                    if (position >= 0 && position + 1 < recyclerView.childCount) {
                        recyclerView.getChildAt(position + 1)
                    } else {
                        null
                    }
                }
            }
            7 -> {
                //K歌
                targetView = if (position >= 0 && position < recyclerView.childCount) {
                    recyclerView.getChildAt(position)
                } else {
                    null
                }
            }
            8 -> {
                //组CP
                targetView = if (position >= 0 && position < recyclerView.childCount) {
                    recyclerView.getChildAt(position)
                } else {
                    null
                }
            }
            9 -> {
                targetView = if (position >= 0 && position < recyclerView.childCount) {
                    recyclerView.getChildAt(position)
                } else {
                    null
                }
            }
            else -> {
                // Seat 100 takes the first child whatever isAudience is; otherwise an audience
                // view shifts the index by one (seat 2 gives child 3) and other views use it
                // unchanged.
                targetView = if (position == 100 && recyclerView.childCount > 0) {
                    recyclerView.getChildAt(0)
                } else {
                    if (isAudience) {
                        if (position >= 0 && position + 1 < recyclerView.childCount) {
                            recyclerView.getChildAt(position + 1)
                        } else {
                            null
                        }
                    } else {
                        if (position >= 0 && position < recyclerView.childCount) {
                            recyclerView.getChildAt(position)
                        } else {
                            null
                        }
                    }
                }
            }
        }
        MethodTracer.o(10470)
        return targetView
    }

    /**
     * 将不同类型的麦位进行模式匹配操作
     */
    fun toRoomMode(type: Int): LiveCommonFunSeatLineView.RoomMode {
        // Any code outside 6 to 9, including negatives, becomes ROOM_NORMAL.
        return when (type) {
            6 -> {
                //相亲房
                LiveCommonFunSeatLineView.RoomMode.ROOM_DATING
            }
            7 -> {
                //K歌房
                LiveCommonFunSeatLineView.RoomMode.ROOM_SING
            }
            8 -> {
                //组CP
                LiveCommonFunSeatLineView.RoomMode.ROOM_CP
            }
            9 -> {
                LiveCommonFunSeatLineView.RoomMode.ROOM_PERSONAL
            }
            else -> {
                LiveCommonFunSeatLineView.RoomMode.ROOM_NORMAL
            }
        }
    }

    /**
     * 获取座位的中心点
     * @param view 座位View
     */
    fun getSeatCenter(view: View?): PointF {
        MethodTracer.i(10472)
        // A null view leaves the point at (0, 0).
        val pointF = PointF()
        view?.let {
            val avatarBorderView = it.findViewById<View>(R.id.liveSeatAvatarBorder)
            if (avatarBorderView != null) {
                // left and top are relative to each view's parent, so this lands in RecyclerView
                // coordinates when the border is a direct child of the item; measured sizes are 0
                // before measuring. Example: item left 100, border left 20, width 60 gives x =
                // 150.
                pointF.x = (it.left + avatarBorderView.left + avatarBorderView.measuredWidth / 2.0f)
                pointF.y = (it.top + avatarBorderView.top + avatarBorderView.measuredHeight / 2.0f)
            } else {
                // Without the avatar border, the center of the whole item view is used.
                pointF.x = (it.left + it.measuredWidth / 2.0f)
                pointF.y = (it.top + it.measuredHeight / 2.0f)
            }
        }
        MethodTracer.o(10472)
        return pointF
    }
}
