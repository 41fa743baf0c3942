/*
 * Holds a room label's id, its text, and the text and background colors as strings.
 */
package com.zentezo.hy.basic.temp.live.bean

class LiveRoomLabelBean {
    var id: Long = 0L
    var text: String? = null
    var textColor: String? = null
    var bgColor: String? = null
}
