/*
 * Bundles one float-screen item's text, action, media URLs, type codes and timing into an lthrift
 * struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * multiContentItems holds a list of MultiContentItem next to the single content string; all
 * thirteen fields are nullable with no defaults, so callers pass every one.
 */
data class LiveFloatScreenItem(
   @JvmField var content: String?,
   @JvmField var action: String?,
   @JvmField var backgroundImageUrl: String?,
   @JvmField var type: Int?,
   @JvmField var svgaUrl: String?,
   @JvmField var svgaDecoration: String?,
   @JvmField var returnBtnDuration: Int?,
   @JvmField var multiContentItems: List<MultiContentItem>?,
   @JvmField var bizType: Int?,
   @JvmField var tag: String?,
   @JvmField var giftIconUrl: String?,
   @JvmField var pagUrl: String?,
   @JvmField var itemID: Long?,
) : Struct
