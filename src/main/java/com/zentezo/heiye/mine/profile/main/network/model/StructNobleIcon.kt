/*
 * Copies a protocol noble icon's url, aspect ratio and action route into a plain model through
 * from().
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 *@描述 升贵族icon图
 */
class StructNobleIcon(
    var url: String? = null, // 图片地址
    var aspect: Float? = null, // 图片比例
    var action: String? = null // 打开路由
) {

    companion object{
        fun from(privilege: LZModelsPtlbuf.structNobleIcon): StructNobleIcon {
            // Fields are copied one for one with no checks.
            return StructNobleIcon(privilege.url, privilege.aspect, privilege.action)
        }

    }
}
