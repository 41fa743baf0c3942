/*
 * Serializable holder for a live effect's resource path, name, animation type (TYPE_PAG by
 * default) and image map.
 */
package com.zentezo.hy.basic.bean

import com.zentezo.walrus.bridge.WalrusAnimType
import java.io.Serializable

data class LiveEffectInfo(
    var resourcePath: String = "",
    var name: String = "",
    var effectType: WalrusAnimType = WalrusAnimType.TYPE_PAG,
    var dynamicImageMap: Map<String, String> = emptyMap()
) : Serializable
