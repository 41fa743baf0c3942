package com.zentezo.walrus.treasure

/**
 * What the treasure view asks of the task that plays one treasure effect item by item.
 */
internal interface TreasurePlayTaskProtocol {

    fun callToStart()

    fun callToStop()

    fun clearDynamicRes()

    fun getEffectDuration(): Long

    fun getState(): TreasurePlayTaskState
}
