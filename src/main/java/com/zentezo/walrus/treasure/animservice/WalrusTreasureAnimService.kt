package com.zentezo.walrus.treasure.animservice

import android.content.Context
import android.view.ViewGroup
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.service.AnimServiceTreasureErrorProtocol
import com.zentezo.walrus.bridge.service.BaseAnimService
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.treasure.widgets.WalrusTreasureAnimView

/**
 * The treasure type's player, found by WalrusAnimAgentImpl under its class name: plays on a
 * WalrusTreasureAnimView, which also takes the listener of the treasure's failed items.
 */
class WalrusTreasureAnimService : BaseAnimService(), AnimServiceTreasureErrorProtocol {
    override fun getAnimView(context: Context, lp: ViewGroup.LayoutParams?): IAnimView {
        val playView = WalrusTreasureAnimView(context)
        lp?.let {
            playView.layoutParams = it
        }
        return playView
    }

    override fun setTreasureErrorListener(animView: IAnimView, listener: WalrusAnimTreasureErrorListener?) {
        (animView as? WalrusTreasureAnimView)?.errorListener = listener
    }
}
