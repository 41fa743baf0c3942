package lib.base.component.share.common.content

import com.zentezo.component.share.lzsharebase.bean.LzShareBean

/**
 * Content shared to one platform: the share SDK's platform bean under this SDK's name.
 */
typealias ShareContent = LzShareBean
