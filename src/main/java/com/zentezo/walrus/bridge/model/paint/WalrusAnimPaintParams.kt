package com.zentezo.walrus.bridge.model.paint

/**
 * A resource that is drawn by the view itself rather than loaded from a file; WalrusAnimView plays
 * it as it is, without download.
 */
class WalrusAnimPaintParams
