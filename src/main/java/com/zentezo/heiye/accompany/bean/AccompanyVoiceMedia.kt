/*
 * Holds one voice clip's id, URL and duration, with non-null defaults.
 */
package com.zentezo.heiye.accompany.bean

class AccompanyVoiceMedia {
    var id: Long = 0L
    var url: String = ""
    var duration: Int = 0
}
