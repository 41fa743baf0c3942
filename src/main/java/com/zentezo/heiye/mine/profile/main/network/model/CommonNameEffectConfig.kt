/*
 * Holds a user's text effect style, made of a type code and two colour lists, copied out of a
 * protocol message into plain arrays that callers can read without the message.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class CommonNameEffectConfig(
    var type: Int = 1,
    var fontColors: Array<String>? = null,
    var shiningColors: Array<String>? = null,
) {
    companion object {
        /**
         * Fields stay null only when the class is built directly; this factory fills both colour
         * arrays with new arrays made from the message lists.
         */
        fun from(effectConfig: LZModelsPtlbuf.textEffectConfig): CommonNameEffectConfig {
            return CommonNameEffectConfig(
                type = effectConfig.type,
                fontColors = effectConfig.fontColorsList.toTypedArray(),
                shiningColors = effectConfig.shiningColorsList.toTypedArray(),
            )
        }
    }
}
