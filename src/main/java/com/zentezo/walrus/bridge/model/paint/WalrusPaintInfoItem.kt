package com.zentezo.walrus.bridge.model.paint

/**
 * One entry of a painted effect's point list (WalrusPlayPaintedItem.pointInfos), read from the
 * effect's JSON; the walrus paint view itself is not part of this code.
 */
class WalrusPaintInfoItem
