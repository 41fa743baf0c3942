/*
 * Carries a chat message's status, counters and optional text fields. The raw status is turned
 * into two flags.
 */
package app.chat2

import chat.model.HYChatMessageContent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ChatMessageState : HYChatMessageContent() {

    var status: Int = 0
    var count: Int = 0
    var position: Int = 0
    var desc: String? = ""
    var imageUrl: String? = ""
    var hint: String? = ""
    var subtitle: String? = ""

    var text: String = ""
        set(value) {
            MethodTracer.i(52046)
            field = value
            MethodTracer.o(52046)
        }

    /**
     * Only status 2 counts as completed and only 1 as pending. Any other value, such as the
     * default 0, makes both flags false.
     */
    val isCompleted: Boolean
        get() = 2 == status

    val isPending: Boolean
        get() = 1 == status
}
