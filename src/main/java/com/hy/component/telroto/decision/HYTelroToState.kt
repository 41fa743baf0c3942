/*
 * Defines the four character states the decision logic can output. Each state is a singleton
 * tagged with a CHAT or SINGING mode, and the companion set lists all four.
 */
package com.hy.component.telroto.decision

/**
 * 角色状态定义。
 */
sealed interface HYTelroToState {
    /**
     * Mode splits the states into two pairs, each with an idle state and an active state; the
     * transition delay lookup compares modes to handle cross-mode switches.
     */
    val mode: HYTelroToMode

    data object ChatIdle : HYTelroToState {
        override val mode: HYTelroToMode = HYTelroToMode.CHAT
        override fun toString(): String = "ChatIdle"
    }

    data object ChatSpeaking : HYTelroToState {
        override val mode: HYTelroToMode = HYTelroToMode.CHAT
        override fun toString(): String = "ChatSpeaking"
    }

    data object SingIdle : HYTelroToState {
        override val mode: HYTelroToMode = HYTelroToMode.SINGING
        override fun toString(): String = "SingIdle"
    }

    data object SingSinging : HYTelroToState {
        override val mode: HYTelroToMode = HYTelroToMode.SINGING
        override fun toString(): String = "SingSinging"
    }

    companion object {
        val all: Set<HYTelroToState> = setOf(
            ChatIdle,
            ChatSpeaking,
            SingIdle,
            SingSinging
        )
    }
}
