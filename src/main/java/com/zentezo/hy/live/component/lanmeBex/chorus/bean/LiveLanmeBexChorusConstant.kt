/*
 * Holds the fade and reset-delay durations for chorus and solo layout transitions; horizontal solo
 * fades take 600, vertical ones 400.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.bean

object LiveLanmeBexChorusConstant {
    /** 合唱淡出时间 */
    const val CHORUS_FADE_OUT_TIME = 600

    /** 横向独唱淡出淡入时间 */
    const val CHORUS_HORIZONTAL_SOLO_FADE_OUT_IN_TIME = 600

    /** 纵向独唱淡出淡入时间 */
    const val CHORUS_VERTICAL_SOLO_FADE_OUT_IN_TIME = 400

    /** 合唱结束后重置布局的延迟时间 */
    const val CHORUS_END_RESET_DELAY_TIME = 1000
}
