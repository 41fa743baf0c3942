/*
 * Response listing the parent tabs plus a performanceId and the id of the default tab; all fields
 * nullable.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.basic.protocol.HomeLiveParentTab

data class ResponseGetHomeLiveParentTab(
        @JvmField var homeLiveParentTabList: List<HomeLiveParentTab>?, //首页一级tab展示列表
        @JvmField var performanceId : String?,
        @JvmField var defaultParentTabId : String?
) : Struct
