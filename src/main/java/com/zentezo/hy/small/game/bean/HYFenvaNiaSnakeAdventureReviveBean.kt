/*
 * Mutable revive result holding state, failure type and optional message, all defaulted.
 */
package com.zentezo.hy.small.game.bean

data class HYFenvaNiaSnakeAdventureReviveBean(
    var state: Int = 0,
    var failedType: Int = 0,
    var msg: String? = null,
)
