/*
 * Holds a result code, an optional message and a call ID.
 */
package com.zentezo.hy.ai.bean

class AiVoiceCallOrderNotValidData {
    var code: Int = 0
    var msg: String? = null
    var callId: Long = 0
}
