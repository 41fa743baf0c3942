/*
 * A menu item holding a user's noble level, icons, privilege amount, status and action string.
 */
package com.zentezo.hy.basic.common.bean

class BaseUserNoble : BaseUserMenuItemBean() {
    var action : String? = null
    var noblePrivilegeAmount = 0
    var nobleLevel: BaseUserNobleLevel? = null
    var nobleIcon: BaseUserNobleIcon? = null
    var nobleDetailIcon:BaseUserNobleIcon? = null
    var nobleStatus = 0
}
