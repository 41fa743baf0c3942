/*
 * Models a home parent tab as a Struct holding child tabs plus a default child tab id.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * All nine fields are nullable vars.
 */
data class HomeParentTab(
    @JvmField var tabId : String?,
    @JvmField var selectedIconURL : String?,
    @JvmField var tabTitle : String?,
    @JvmField var otherTabNormalColor : String?,
    @JvmField var styleType : Int?,
    @JvmField var versionType : Int?,
    @JvmField var defaultChildTabId : String?,
    @JvmField var childTabList : List<HomeChildTab>?,
    @JvmField var backgroundURL : String?
): Struct
