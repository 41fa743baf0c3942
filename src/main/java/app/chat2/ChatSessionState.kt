/*
 * Holds an index, a mode that defaults to 1, and a label whose every write is wrapped in
 * MethodTracer calls.
 */
package app.chat2

import chat.model.HYChatMessageContent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ChatSessionState : HYChatMessageContent() {

    var index: Int = 0
    var mode: Int = 1

    var label: String = ""
        set(value) {
            MethodTracer.i(52047)
            field = value
            MethodTracer.o(52047)
        }

}
