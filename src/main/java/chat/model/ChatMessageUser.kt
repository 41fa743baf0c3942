/*
 * Immutable user record for chat. userId and name are required, alias and extra default to an
 * empty string, and portraitUrl defaults to null. toString prints all five values.
 */
package chat.model

import android.net.Uri
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ChatMessageUser(
    /**
     * ID地址。
     */
    val userId: String,
    /**
     * 名称。
     */
    val name: String,
    /**
     * 用户备注昵称
     */
    val alias: String? = "",
    /**
     * 头像地址。
     */
    val portraitUrl: Uri? = null,
    /**
     * 额外信息。
     */
    val extra: String? = ""

) {


    /**
     * A null alias, extra or portraitUrl prints as the text null inside quotes.
     */
    override fun toString(): String {
        MethodTracer.i(52039)
        val stringBuilder = StringBuilder(
            "HYChatMessageUserModel(userId='$userId', name='$name', alias = '$alias' portraitUrl='$portraitUrl', extra='$extra')"
        )
        MethodTracer.o(52039)
        return stringBuilder.toString()
    }

}
