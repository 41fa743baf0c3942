package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

/**
 * A game action sent to the web game (gameActionUpdate): its type and its params, as JSON.
 */
class GameParamsCaller(
    val type: Int,
    val params: Any?
) : ISealStruct
