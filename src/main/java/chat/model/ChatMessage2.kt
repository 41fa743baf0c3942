/*
 * Holds the fields of one chat message. Several String and enum properties wrap their setters in
 * MethodTracer enter and exit calls, each with its own number, while their getters return the
 * field unchanged. By default a new message is received, still sending and has no conversation
 * type. toString lists every field on one line.
 */
package chat.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.chat.model.HYChatMessageStatus
import com.zentezo.heiye.hychat.chat.model.HYChatMsgDirection
import com.zentezo.heiye.hychat.conversation.HYChatConversationType

/**
 * The class is open, so subclasses inherit these traced setters and the toString format.
 */
open class ChatMessage2 {

    var msgId: Int = 0
    var msgType: Int = 0
    var targetId: String = ""
        get() = field
        set(value) {
            MethodTracer.i(52022)
            field = value
            MethodTracer.o(52022)
        }
    var senderUserId: String = ""
        get() = field
        set(value) {
            MethodTracer.i(52023)
            field = value
            MethodTracer.o(52023)
        }
    var content: HYChatMessageContent? = null
    var createTime: Long = 0
    var receivedTime: Long = 0
    var readTime: Long = 0
    var pushContent: String = ""
        get() = field
        set(value) {
            MethodTracer.i(52024)
            field = value
            MethodTracer.o(52024)
        }
    var pushData: String = ""
        get() = field
        set(value) {
            MethodTracer.i(52025)
            field = value
            MethodTracer.o(52025)
        }
    var extra: String = ""
        get() = field
        set(value) {
            MethodTracer.i(52026)
            field = value
            MethodTracer.o(52026)
        }
    /**
     * Because the default is RECEIVE, isSendDirection stays false until the direction is set to
     * SEND.
     */
    var messageDirection: HYChatMsgDirection = HYChatMsgDirection.RECEIVE
        get() = field
        set(value) {
            MethodTracer.i(52027)
            field = value
            MethodTracer.o(52027)
        }
    var sentStatus: HYChatMessageStatus = HYChatMessageStatus.SENDING
        get() = field
        set(value) {
            MethodTracer.i(52028)
            field = value
            MethodTracer.o(52028)
        }
    /**
     * Only this field is nullable, so it is the one that can print as null in toString.
     */
    var pushPayLoad: String? = null
    var serMsgId: String = ""
        get() = field
        set(value) {
            MethodTracer.i(52029)
            field = value
            MethodTracer.o(52029)
        }
    var conversationType: HYChatConversationType = HYChatConversationType.NONE
        get() = field
        set(value) {
            MethodTracer.i(52030)
            field = value
            MethodTracer.o(52030)
        }
    /**
     * The type is inferred as String from the empty default, and unlike the fields above its
     * setter is not traced.
     */
    var localExtra = ""

    /**
     * This is an identity check on an enum constant, which gives the same result as == here.
     */
    val isSendDirection: Boolean
        get() = messageDirection === HYChatMsgDirection.SEND

    /**
     * The text is labelled HYChatIMMessageModel rather than the class name. String fields are
     * quoted, and content appears through its own toString or as null.
     */
    override fun toString(): String {
        MethodTracer.i(52032)
        // The MethodTracer enter and exit calls with number 52032 bracket the whole build so they
        // stay paired.
        val stringBuilder = StringBuilder(
            "HYChatIMMessageModel(msgId=$msgId, msgType=$msgType, targetId='$targetId', senderUserId='$senderUserId', " +
                    "content=$content, createTime=$createTime, receivedTime=$receivedTime, readTime=$readTime, " +
                    "pushContent='$pushContent', pushData='$pushData', extra='$extra', messageDirection=$messageDirection, " +
                    "sentStatus=$sentStatus, pushPayLoad=$pushPayLoad, serMsgId='$serMsgId', conversationType=$conversationType, localExtra='$localExtra')"
        )
        MethodTracer.o(52032)
        return stringBuilder.toString()
    }
}
