/*
 * Holds one streamer recommendation for a list item. isPlayed is the only mutable field, it starts
 * as false, and it counts in equals and hashCode.
 */
package com.zentezo.hy.basic.temp.home.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

data class LiveMediaPlayRecommend(
    val userId: Long,
    val name: String,
    val image: String,
    val voice: ZalneRaBusiness.structPPPlayerCommonMedia?,
    val voiceLine: LZModelsPtlbuf.structHYPlayerCommonMediaVoiceLine?,
    val roomId: Long,
    val lock: Boolean,
    val liveId: Long,
    val gender: Int,
    var isPlayed : Boolean = false,
) : ItemBean {
    /**
     * This is true only when gender is 0.
     */
    val isMale: Boolean
        get() = gender == 0

}
