package com.hy.component.telroto.decision

/** Whether the user is heard speaking (or singing) right now. */
data class VoiceActivityResult(
    val hasVoice: Boolean
)
