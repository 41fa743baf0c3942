/*
 * A noble level id and name, both empty strings by default.
 */
package com.zentezo.hy.basic.common.bean

class BaseUserNobleLevel {
    var levelId: String? = ""
    var levelName: String? = ""
}
