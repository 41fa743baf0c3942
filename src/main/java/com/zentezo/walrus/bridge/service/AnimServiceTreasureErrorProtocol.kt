package com.zentezo.walrus.bridge.service

import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.widgets.IAnimView

/**
 * Implemented by the services whose effects are made of several items (treasure), to report the
 * items that fail.
 */
interface AnimServiceTreasureErrorProtocol {
    fun setTreasureErrorListener(animView: IAnimView, listener: WalrusAnimTreasureErrorListener?)
}
