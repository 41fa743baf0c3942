/*
 * The class has no members of its own, only an empty companion object.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.define

/**
 * 火箭特效状态
 */
class LiveRocketEffectStatus {
    companion object
}
