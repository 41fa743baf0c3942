/*
 * Describes a seat management panel banner by id, URL, action and scale.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class SeatManagementPanelBanner(
  @JvmField var bannerId: Long?,
  @JvmField var bannerUrl: String?,
  @JvmField var action: String?,
  @JvmField var bannerScale: Double?
) : Struct
