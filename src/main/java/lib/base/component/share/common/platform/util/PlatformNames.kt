/*
 * Turns a platform type code into its name through the SDK's PlatformType.
 */
package lib.base.component.share.common.platform.util

import com.zentezo.component.share.lzsharebase.constant.PlatformType

object PlatformNames {
    @JvmStatic
    fun getName(platformType: Int): String = PlatformType.getPlatformName(platformType)
}
