/*
 * Welcome-card button state: visibility, anchor id and text color, which default to off or zero.
 */
package com.zentezo.hy.common.bean

/**
 * 欢迎卡按钮数据类
 */
class CommonWelcomeButtonBean {
    var visible = false
    var anchorId = 0L
    var textColor = 0L
}
