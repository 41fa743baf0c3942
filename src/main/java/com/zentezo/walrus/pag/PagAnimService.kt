package com.zentezo.walrus.pag

import android.content.Context
import android.view.ViewGroup
import com.zentezo.walrus.bridge.service.BaseAnimService
import com.zentezo.walrus.bridge.widgets.IAnimView

/**
 * The PAG type's player, found by WalrusAnimAgentImpl under its class name: plays on a WalrusPAGAnimView.
 */
class PagAnimService : BaseAnimService() {
    override fun getAnimView(context: Context, lp: ViewGroup.LayoutParams?): IAnimView {
        val playView = WalrusPAGAnimView(context)
        lp?.let {
            playView.layoutParams = it
        }
        return playView
    }
}
