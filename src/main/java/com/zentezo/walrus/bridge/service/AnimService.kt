package com.zentezo.walrus.bridge.service

import android.content.Context
import android.view.ViewGroup
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.IAnimView

/**
 * One effect type's player, found by class name: makes its view and plays on it.
 */
interface AnimService {

    fun getAnimView(context: Context, lp: ViewGroup.LayoutParams?): IAnimView

    fun play(animView: IAnimView, entity: WalrusChildAnimParams)

    fun stop(animView: IAnimView)

    fun replay(animView: IAnimView, speed: Float?)

    fun isRunning(animView: IAnimView): Boolean

    fun setAnimListener(animView: IAnimView, listener: WalrusAnimListener)
}
