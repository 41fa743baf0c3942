package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

/**
 * The config the web game asks for (getConfig): channel, app, account, token, group, role, the
 * game server set and the extra config.
 */
data class GameConfigData(
    val channel: String = "",
    val appId: Long = 0L,
    val acctId: String = "",
    val token: String = "",
    val groupId: String = "",
    val role: Int = 0,
    val gods: Int = 0,
    val extConfig: ExtConfig = ExtConfig()
) : ISealStruct
