/*
 * Mutable holder for extra dialog state: input flag, date, text.
 */
package com.zentezo.spider.dialog.common.bean

import java.util.Date

/**
 * 弹窗的扩展属性
 *
 */
class SpiderDialogExtData {

    var showInputEt = false

    var selectedDate: Date? = null

    var content: String? = null

}
