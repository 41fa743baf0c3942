/*
 * Supplies the animation spec to play for each character state.
 */
package com.hy.component.telroto.config

import com.hy.component.telroto.decision.HYTelroToState
import telroto.anim.TelroToAnimSpec

/**
 * 配置层：根据角色状态提供动画规格。
 */
interface HYTelroToAnimSpecProvider {
    fun specFor(state: HYTelroToState): TelroToAnimSpec
}
