package com.zentezo.walrus.vap

import android.content.Context
import android.view.ViewGroup
import com.zentezo.walrus.bridge.service.BaseAnimService
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.vap.widgets.WalrusVapAnimView

/**
 * The VAP (mp4) type's player, found by WalrusAnimAgentImpl under its class name: plays on a WalrusVapAnimView.
 */
class VapAnimService : BaseAnimService() {
    override fun getAnimView(context: Context, lp: ViewGroup.LayoutParams?): IAnimView {
        val playView = WalrusVapAnimView(context)
        lp?.let {
            playView.layoutParams = it
        }
        return playView
    }
}
