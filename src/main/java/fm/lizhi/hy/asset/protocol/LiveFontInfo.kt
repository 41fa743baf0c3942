/*
 * Carries a font id, a url and an md5 string, all nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveFontInfo(
        @JvmField var fontId: Long?,
        @JvmField var url: String?,
        @JvmField var md5: String?
) : Struct
