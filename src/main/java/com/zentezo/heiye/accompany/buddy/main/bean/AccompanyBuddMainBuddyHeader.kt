/*
 * Header row bean with a nullable title and two nullable flags, defaulting to an empty string and
 * false, so readers should treat null like false.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class AccompanyBuddMainBuddyHeader: ItemBean {
    /**
     * 标题
     */
    var title :String? = ""

    /**
     * 是否需要引导
     */
    var needGuide :Boolean? = false

    /**
     * 是否只需要title
     */
    var onlyTitle :Boolean? = false
}
