/*
 * Models the combo display as four states: three stateless singletons and ShowingState, which
 * carries the current and maximum hit counts. The is* helpers test the kind without casts, and
 * asShowing gives null for any other state. Because ShowingState is a data class, two values with
 * equal counts compare as equal.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.state

/**
 * 直播间连击状态机
 *
 * 使用 sealed class 定义所有可能的连击状态
 * - Idle: 待机状态，可以发起新的连击
 * - Entering: 进入连击状态，过渡状态
 * - Showing: 显示连击状态，携带当前连击次数和最大连击次数
 * - Dismissing: 连击消失，回到 Idle 状态
 */
sealed class HitState {

    /**
     * 待机状态
     */
    object IdleState : HitState() {
        override fun toString() = "HitState.Idle"
    }

    /**
     * 进入状态
     */
    object EnteringState : HitState() {
        override fun toString() = "HitState.Entering"
    }

    /**
     * 消失状态
     */
    object DismissingState : HitState() {
        override fun toString() = "HitState.Dismissing"
    }

    /**
     * 连击状态
     *
     * @property doubleHitCount 当前连击次数
     * @property maxDoubleHitCount 最大连击次数
     */
    data class ShowingState(
        val doubleHitCount: Int,
        val maxDoubleHitCount: Int
    ) : HitState() {

        fun increment(): ShowingState {
            // Returns a new instance with the count raised by one and the maximum kept, e.g.
            // Showing(3, 10) gives Showing(4, 10). The receiver is not changed, so callers must
            // use the result.
            return copy(doubleHitCount = doubleHitCount + 1)
        }

        override fun toString() = "HitState.Showing(doubleHitCount=$doubleHitCount, maxDoubleHitCount=$maxDoubleHitCount)"
    }

    fun isIdle(): Boolean = this is IdleState

    fun isEntering(): Boolean = this is EnteringState

    fun isShowing(): Boolean = this is ShowingState

    fun isDismissing(): Boolean = this is DismissingState

    fun asShowing(): ShowingState? = this as? ShowingState
}
