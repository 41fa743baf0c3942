/*
 * Holds mutable settings for the dialog: a context, a tag, and factories for network headers,
 * interceptors and prompt handling.
 */
package upgrade.dialog

import android.content.Context
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITInterceptor

class DialogConfig private constructor() {

    var context: Context? = null

    var tag: String = ""

    var headerProvider: (() -> IHeader)? = null

    var interceptorProvider: (() -> ITInterceptor)? = null

    var promptHandler: ((HYChatPrompt) -> Unit)? = null

    class Builder() {
        /**
         * The Builder takes no options, so each build returns a fresh config with every field null
         * or empty until assigned directly.
         */
        fun build(): DialogConfig {
            return DialogConfig()
        }
    }
}
