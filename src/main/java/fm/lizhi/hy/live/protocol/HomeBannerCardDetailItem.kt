/*
 * One banner entry in HomeBannerCardItem: its action, cover URL and banner id, each nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class HomeBannerCardDetailItem(
        @JvmField
        var action: String?,
        @JvmField
        var coverURL: String?,
        @JvmField
        var bannerId: Long?
) : Struct
