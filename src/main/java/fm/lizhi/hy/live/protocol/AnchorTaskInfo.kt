/*
 * Carries an anchor's level and task progress as a mutable Struct in which every field may be
 * null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * As a data class, its equals and copy cover all eleven fields.
 */
data class AnchorTaskInfo(

    @JvmField
    var currentLevelExp: Int?,

    @JvmField
    var currentLevelTotalExp: Int?,

    @JvmField
    var missionDescription: String?,

    @JvmField
    var curTaskCount: Int?,

    @JvmField
    var totalTaskCount: Int?,

    @JvmField
    var level: Int?,

    @JvmField
    var levelName: String?,

    @JvmField
    var levelImage: String?,

    @JvmField
    var missionExp: Int?,

    @JvmField
    var action: String?,

    @JvmField
    var finishTask: Boolean?
) : Struct
