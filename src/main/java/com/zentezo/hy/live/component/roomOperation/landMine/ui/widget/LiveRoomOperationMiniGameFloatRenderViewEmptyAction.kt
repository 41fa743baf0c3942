/*
 * A no-op function object for places that need a () -> Unit callback where nothing should happen.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

object LiveRoomOperationMiniGameFloatRenderViewEmptyAction : () -> Unit {

    override fun invoke() {}
}
