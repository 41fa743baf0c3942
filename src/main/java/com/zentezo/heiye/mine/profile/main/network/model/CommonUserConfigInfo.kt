package com.zentezo.heiye.mine.profile.main.network.model

import java.io.Serializable

/**
 * 用户配置属性
 */
data class CommonUserConfigInfo(
    /**
     * 属性ID
     * 1:ID
     * 2:星座
     * 3:城市
     * @see TAGID_ID
     * @see TAGID_CONSTELLATION
     * @see TAGID_CITY
     * @see TAGID_AGE
     */
    val tagId: Int? = null,
    // 属性名
    val tagName: String? = null,
    // 属性值
    val tagValue: String? = null,
) : Serializable {
    companion object {

        /**
         * Values for tagId. The class is Serializable, so changing fields may affect already
         * serialized instances.
         */
        const val TAGID_ID = 1
        const val TAGID_CONSTELLATION = 2
        const val TAGID_CITY = 3
        const val TAGID_AGE = 4
    }
}
