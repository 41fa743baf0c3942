package com.hy.component.telroto.decision

/** The two groups of character states: plain chatting and singing. */
enum class HYTelroToMode {
    CHAT,
    SINGING
}
