/*
 * Pairs a resource key with its type; toString prints both under a longer fixed label.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils

import com.hy.component.telroto.config.HYTelroToResourceType

data class VirtualCharacterResourceKey(
    val key: String,
    val type: HYTelroToResourceType
) {
    override fun toString(): String {
        return "LiveLanmeBexMusicPersonalVirtualCharacterResource(key=$key, type=$type)"
    }
}
