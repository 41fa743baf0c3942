/*
 * Defines the two chorus type codes, solo 0 and multiple 1, and maps a code to a display label.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.bean

object LiveLanmeBexChorusType {
    /** 单人独唱类型 */
    const val CHORUS_TYPE_SOLO = 0

    /** 双人或多人合唱类型 */
    const val CHORUS_TYPE_MULTIPLE = 1

    /**
     * Any code other than 0 or 1, including the -1 unset default, gets the unknown-type label.
     */
    fun getTypeName(type:Int):String{
        return when(type){
            CHORUS_TYPE_SOLO -> {"单人独唱"}
            CHORUS_TYPE_MULTIPLE -> {"多人合唱"}
            else -> "未知类型"
        }
    }

}
