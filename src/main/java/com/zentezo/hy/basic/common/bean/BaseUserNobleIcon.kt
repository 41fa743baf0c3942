/*
 * An icon url and action, with the aspect ratio defaulting to 1.
 */
package com.zentezo.hy.basic.common.bean

class BaseUserNobleIcon {
    var url: String? = ""
    var action: String? = null
    var aspect = 1f
}
