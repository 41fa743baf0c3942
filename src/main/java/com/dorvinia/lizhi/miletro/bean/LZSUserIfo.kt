package com.dorvinia.lizhi.miletro.bean

import com.dorvinia.lizhi.miletro.RoleType

/**
 * The signer the web page hands to MileTro: user id and token of the session, the role, and the
 * family for the family roles (0 when there is none).
 */
class LZSUserIfo {
    var userId: String = ""
    var token: String = ""
    var familyId: Long = 0
    var roleType: RoleType? = null
}
