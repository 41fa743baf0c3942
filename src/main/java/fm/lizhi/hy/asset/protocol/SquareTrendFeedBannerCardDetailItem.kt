/*
 * Holds one banner's action, cover URL and ID, each one nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class SquareTrendFeedBannerCardDetailItem(
    @JvmField var action: String?,
    @JvmField var coverURL: String?,
    @JvmField var bannerID: Long?,
) : Struct
