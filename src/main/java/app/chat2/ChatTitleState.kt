/*
 * Carries one title string, and every assignment to it is wrapped in MethodTracer calls.
 */
package app.chat2

import chat.model.HYChatMessageContent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ChatTitleState : HYChatMessageContent() {

    var title: String = ""
        set(value) {
            MethodTracer.i(52054)
            field = value
            MethodTracer.o(52054)
        }
}
