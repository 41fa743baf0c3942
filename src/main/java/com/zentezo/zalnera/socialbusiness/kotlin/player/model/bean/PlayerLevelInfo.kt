/*
 * Holds the display data for a player level: a name, an intro and several image strings, all
 * defaulting to empty. from fills an existing instance from a level struct, so callers create the
 * object first and then copy into it.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerLevelInfo

@Suppress("SpellCheckingInspection")
data class PlayerLevelInfo(
    var name: String = "",
    var intro: String = "",
    var levelIcon: String = "",
    var mask: String = "",
    var shortLevelNamePic: String = "",
    var levelNamePic: String = "",
    var bgImg: String = "",
) {
    /**
     * Overwrites only the fields the struct marks as present; absent ones keep whatever the
     * instance already held, so reusing one instance for several structs can leave values from an
     * earlier one.
     */
    fun from(source: structPPPlayerLevelInfo) {
        MethodTracer.i(20749)
        if (source.hasName()) {
            this.name = source.name
        }
        if (source.hasIntro()) {
            this.intro = source.intro
        }
        if (source.hasLevelIcon()) {
            this.levelIcon = source.levelIcon
        }
        if (source.hasMask()) {
            this.mask = source.mask
        }
        if (source.hasShortLevelNamePic()) {
            this.shortLevelNamePic = source.shortLevelNamePic
        }
        if (source.hasLevelNamePic()) {
            this.levelNamePic = source.levelNamePic
        }
        if (source.hasBgImg()) {
            this.bgImg = source.bgImg
        }
        MethodTracer.o(20749)
    }
}
