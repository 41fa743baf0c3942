/*
 * Wraps a nullable list of HomeBannerCardDetailItem banner entries.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class HomeBannerCardItem(
        @JvmField
        var bannerList: List<HomeBannerCardDetailItem>?
) : Struct
