/*
 * Holds one group member's display data as an item for a multi-type adapter list; text fields
 * start empty, identityType starts at 3 and nobleIcon at null.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import com.zentezo.hy.basic.common.bean.BaseUserNobleIcon
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class SocialGroupMemberBean : ItemBean {
    var avatarUrl: String? = ""
    var name: String? = ""
    var identityType: Int = 3
    var gender: Int = 0
    var userId: String? = ""
    var band: String? = ""

    var nobleIcon:BaseUserNobleIcon?=null
}
