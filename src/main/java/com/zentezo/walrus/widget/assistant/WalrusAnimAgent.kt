/*
 * Defines the contract for one animation backend. Each agent is bound to a single WalrusAnimType
 * and to the WalrusAnimView that hosts its rendering. Callers use play, replay, stop and isRunning
 * to drive playback, and can register listeners or take a snapshot. clearAnimView and getAnimView
 * control the lifetime of the backend's view.
 */
package com.zentezo.walrus.widget.assistant

import android.graphics.Bitmap
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.widget.WalrusAnimView

abstract class WalrusAnimAgent(val type: WalrusAnimType, val walrusAnimView: WalrusAnimView) {

    abstract fun play(childAnimParams: WalrusChildAnimParams)

    abstract fun replay(maxTime: Float?)

    abstract fun stop()

    abstract fun setAnimListener(listener: WalrusAnimListener)

    abstract fun setTreasureErrorListener2(listener: WalrusAnimTreasureErrorListener?)

    abstract fun isRunning(): Boolean

    abstract fun getSnapshot(): Bitmap?

    /**
     * 清理动画视图资源
     */
    abstract fun clearAnimView()

    abstract fun getAnimView(): IAnimView?
}
