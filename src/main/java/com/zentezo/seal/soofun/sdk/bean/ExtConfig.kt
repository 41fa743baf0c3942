package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

/** The extra game config: the scene mode and the currency icon of the room. */
data class ExtConfig(
    val sceneMode: Int = 0,
    val currencyIcon: String = ""
) : ISealStruct
