/*
 * Implements Logger by forwarding each level, tag and message unchanged to Logz.
 */
package app.logging

import com.zentezo.component.basetool.common.Logger
import com.dorvinia.cylavik.lzlogan.Logz

object LoggerAdapter : Logger {
    override fun log(level: Int, tag: String, message: String?) {
        Logz.tag(tag).log(level, message)
    }
}
