/*
 * Stores a title and content pair as nullable strings, read and written through getters and
 * setters with no validation.
 */
package com.zentezo.hy.live.service.roomCp.bean

class LiveCpRoomIllustrate {

    private var title: String? = ""

    private var content: String? = ""

    fun getContent(): String? {
        return content
    }

    fun getTitle(): String? {
        return title
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setTitle(title: String?) {
        this.title = title
    }
}
