/*
 * Pairs a noble entry with a highlight status that defaults to 0.
 */
package com.zentezo.hy.basic.common.bean

class BaseUserNoblePrivilege {
    var noble: BaseUserNoble? = null
    var highlightStatus = 0
}
