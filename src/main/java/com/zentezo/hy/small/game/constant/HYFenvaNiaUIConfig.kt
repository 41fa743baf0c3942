/*
 * Supplies operate-button drawables and heights keyed by an integer game id. getButtonIcon reads
 * the lazily built table returned by getGameOperateBtnResource and falls back to the id 4
 * drawables when nothing usable is found. getButtonHeight and getButtonHeightAlt pick a height
 * from the nested size objects. Each size object computes its heights once, when it is first
 * accessed, from the screen height at that moment, so later screen-height changes are not
 * reflected.
 */
package com.zentezo.hy.small.game.constant

import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.small.game.R
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.spider.view.core.ext.getScreenHeight

/**
 * 小游戏操作按钮的资源
 */
object HYFenvaNiaUIConfig {

    /**
     * 游戏对应的按钮资源
     */
    private val gameOperateBtnResource = lazy {
        // Keys are nullable so a null game id can be looked up directly; it matches no entry and
        // yields null. Ids 1 to 6 each map all five button types.
        hashMapOf<Int?, Map<HYFenvaNiaOperateButtonType, Int>>(
            // 你画我猜
            1 to hashMapOf(
                HYFenvaNiaOperateButtonType.USER_IN to R.drawable.hy_small_game_you_drawing_i_guess_join_game,
                HYFenvaNiaOperateButtonType.USER_OUT to R.drawable.hy_small_game_you_drawing_i_guess_exit_game,
                HYFenvaNiaOperateButtonType.USER_READY to R.drawable.hy_small_game_you_drawing_i_guess_ready_game,
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY to R.drawable.hy_small_game_you_drawing_i_guess_cancel_ready_game,
                HYFenvaNiaOperateButtonType.GAME_START to R.drawable.hy_small_game_you_drawing_i_guess_start_game
            ),
            // 谁卧底（谁是卧底）
            2 to hashMapOf(
                HYFenvaNiaOperateButtonType.USER_IN to R.drawable.hy_small_game_who_is_spy_join_game,
                HYFenvaNiaOperateButtonType.USER_OUT to R.drawable.hy_small_game_who_is_spy_exit_game,
                HYFenvaNiaOperateButtonType.USER_READY to R.drawable.hy_small_game_who_is_spy_ready_game,
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY to R.drawable.hy_small_game_who_is_spy_cancel_ready_game,
                HYFenvaNiaOperateButtonType.GAME_START to R.drawable.hy_small_game_who_is_spy_start_game
            ),
            // 欢乐消消乐
            3 to hashMapOf(
                HYFenvaNiaOperateButtonType.USER_IN to R.drawable.hy_small_game_happy_eliminate_join_game,
                HYFenvaNiaOperateButtonType.USER_OUT to R.drawable.hy_small_game_happy_eliminate_exit_game,
                HYFenvaNiaOperateButtonType.USER_READY to R.drawable.hy_small_game_happy_eliminate_ready_game,
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY to R.drawable.hy_small_game_happy_eliminate_cancel_ready_game,
                HYFenvaNiaOperateButtonType.GAME_START to R.drawable.hy_small_game_happy_eliminate_start_game
            ),
            // 美式黑八
            4 to hashMapOf(
                HYFenvaNiaOperateButtonType.USER_IN to R.drawable.hy_small_game_american_8_ball_join_game,
                HYFenvaNiaOperateButtonType.USER_OUT to R.drawable.hy_small_game_american_8_ball_exit_game,
                HYFenvaNiaOperateButtonType.USER_READY to R.drawable.hy_small_game_american_8_ball_ready_game,
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY to R.drawable.hy_small_game_american_8_ball_cancel_ready_game,
                HYFenvaNiaOperateButtonType.GAME_START to R.drawable.hy_small_game_american_8_ball_start_game
            ),
            // 大家来找茬
            5 to hashMapOf(
                HYFenvaNiaOperateButtonType.USER_IN to R.drawable.hy_small_game_find_fault_join_game,
                HYFenvaNiaOperateButtonType.USER_OUT to R.drawable.hy_small_game_find_fault_exit_game,
                HYFenvaNiaOperateButtonType.USER_READY to R.drawable.hy_small_game_find_fault_ready_game,
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY to R.drawable.hy_small_game_find_fault_cancel_ready_game,
                HYFenvaNiaOperateButtonType.GAME_START to R.drawable.hy_small_game_find_fault_start_game
            ),
            6 to hashMapOf(
                HYFenvaNiaOperateButtonType.USER_IN to R.drawable.hy_small_game_bump_around_join_game,
                HYFenvaNiaOperateButtonType.USER_OUT to R.drawable.hy_small_game_bump_around_exit_game,
                HYFenvaNiaOperateButtonType.USER_READY to R.drawable.hy_small_game_bump_around_ready_game,
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY to R.drawable.hy_small_game_bump_around_cancel_ready_game,
                HYFenvaNiaOperateButtonType.GAME_START to R.drawable.hy_small_game_bump_around_start_game
            )
        )
    }

    /**
     * Reading value builds the table on the first call and returns the same map afterwards;
     * Kotlin's default lazy synchronizes that first build across threads.
     */
    public fun getGameOperateBtnResource(): Map<Int?, Map<HYFenvaNiaOperateButtonType, Int>> = gameOperateBtnResource.value

    /**
     * 根据游戏动态设置对应的按钮高度
     */
    fun getButtonHeight(gameId: Int?)= when(gameId) {
        // Ids 1, 3 and 6 return 0 rather than a scaled height. Null and unknown ids fall to the
        // else branch and get DefaultButtonSize's 132-factor height.
        1 -> { // 你画我猜
            0
        }
        2 -> { // 谁是卧底
            MediumButtonSize.getMediumHeight()
        }
        3 -> { // 欢乐消消乐
            0
        }
        4 -> { // 美式黑八
            DefaultButtonSize.getNormalHeight()
        }
        5 -> { // 大家来找茬
            WideButtonSize.getNormalHeight()
        }
        6 -> {
            0
        }
        else -> DefaultButtonSize.getNormalHeight()
    }

    /**
     * In this table every id gets a non-zero scaled height. Id 4, null and unknown ids all share
     * DefaultButtonSize's 175-factor height.
     */
    fun getButtonHeightAlt(gameId: Int?): Int {
        return when (gameId) {
            1 -> LargeButtonSize.getLargeHeight()
            2 -> MediumButtonSize.getTallHeight()
            3 -> SmallButtonSize.getSmallHeight()
            4 -> DefaultButtonSize.getLargeHeight()

            5 -> WideButtonSize.getLargeHeight()
            6 -> CompactButtonSize.getCompactHeight()
            else -> DefaultButtonSize.getLargeHeight()
        }
    }

    /**
     * 根据游戏动态设置对应的按钮图标
     */
    fun getButtonIcon(gameId: Int?, btnStatus: HYFenvaNiaOperateButtonType): Int {
        // Yields 0 when the game id is null or unmapped, or when that game has no entry for the
        // requested type. The check below treats a stored 0 the same way.
        val icon = getGameOperateBtnResource()[gameId]?.get(btnStatus) ?: 0
        if (icon == 0) {
            // 未配置的游戏使用美式黑八的按钮资源
            return when (btnStatus) {
                HYFenvaNiaOperateButtonType.USER_IN -> R.drawable.hy_small_game_american_8_ball_join_game
                HYFenvaNiaOperateButtonType.USER_OUT -> R.drawable.hy_small_game_american_8_ball_exit_game
                HYFenvaNiaOperateButtonType.USER_READY -> R.drawable.hy_small_game_american_8_ball_ready_game
                HYFenvaNiaOperateButtonType.USER_CANCEL_READY -> R.drawable.hy_small_game_american_8_ball_cancel_ready_game
                HYFenvaNiaOperateButtonType.GAME_START -> R.drawable.hy_small_game_american_8_ball_start_game
            }
        }
        return icon
    }

    /**
     * Both height methods use this object in their else branch, so null and unknown ids end up
     * here.
     */
    object DefaultButtonSize {
        /**
         * Multiplies getDp(132) by the screen height as an Int, then divides by getDp(812) as a
         * float and truncates. For example, if getDp(132) were 396, getDp(812) 2436 and the screen
         * 2000 px tall, 792000 / 2436 ≈ 325.1 is stored as 325.
         */
        private val normalHeight = ((getDp(132) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        private val largeHeight = ((getDp(175) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        fun getNormalHeight() = normalHeight
        fun getLargeHeight() = largeHeight
    }

    object SmallButtonSize {
        /**
         * Only getButtonHeightAlt reads this object, for id 3.
         */
        private val smallHeight = ((getDp(90) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        fun getSmallHeight() = smallHeight
    }

    object MediumButtonSize {
        /**
         * Only id 2 reads this object: getButtonHeight takes mediumHeight and getButtonHeightAlt
         * takes tallHeight.
         */
        private val mediumHeight = ((getDp(100) * getScreenHeight()).toFloat() / getDp(812)).toInt()

        private val tallHeight = ((getDp(119) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        fun getMediumHeight() = mediumHeight
        fun getTallHeight() = tallHeight
    }

    object LargeButtonSize {
        /**
         * Uses the same 175 factor as DefaultButtonSize.largeHeight, so the two give equal
         * heights. getButtonHeightAlt uses it for id 1.
         */
        private val largeHeight = ((getDp(175) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        fun getLargeHeight() = largeHeight
    }

    object WideButtonSize {
        /**
         * Uses the same factors as DefaultButtonSize. Id 5 takes normalHeight in getButtonHeight
         * and largeHeight in getButtonHeightAlt.
         */
        private val normalHeight = ((getDp(132) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        private val largeHeight = ((getDp(175) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        fun getNormalHeight() = normalHeight
        fun getLargeHeight() = largeHeight
    }

    object CompactButtonSize {
        /**
         * Computed with the 175 factor, so id 6 in getButtonHeightAlt gets the same height as ids
         * 1, 4 and 5.
         */
        private val compactHeight = ((getDp(175) * getScreenHeight()).toFloat() / getDp(812)).toInt()
        fun getCompactHeight() = compactHeight
    }

}
