/*
 * Result of mapping a virtual-avatar config: Success carries the animation config, the chat and
 * singing resource-key sets and an optional background, while Invalid carries only a text reason.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils

import telroto.anim.TelroToAnimConfig

sealed interface LiveLanmeBexMusicPersonalVirtualCharacterMappingResult {
    /**
     * 配置可用。
     */
    data class Success(
        val animConfig: TelroToAnimConfig,
        val chatResources: Set<VirtualCharacterResourceKey>,
        val singingResources: Set<VirtualCharacterResourceKey>,
        val virtualAvatarBg: String?,
    ) : LiveLanmeBexMusicPersonalVirtualCharacterMappingResult

    /**
     * 配置不完整或者业务数据不够用。
     */
    data class Invalid(
        val reason: String,
    ) : LiveLanmeBexMusicPersonalVirtualCharacterMappingResult
}
