/*
 * Builds a display medal (image URL, aspect ratio, click action, optional name and owner ID) from
 * several protocol and badge types through overloaded from factories. Each factory starts from a
 * fresh default instance, with aspect 1f and userId 0. It overwrites only the fields its source
 * carries, so the others keep their defaults.
 */
package com.zentezo.hy.basic.bean

import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import fm.lizhi.hy.asset.protocol.UserMedal
import fm.lizhi.hy.common.protocol.CommonBadgeImage

data class MedalBean(
    var name: String? = null,
    var url: String? = null,
    var action: String? = null,
    var aspect: Float? = 1f,
    var userId: Long = 0,
) {
    companion object {
        /**
         * A null level gives a null url, aspect and action; aspect is set to null rather than kept
         * at 1f.
         */
        fun from(level: LZModelsPtlbuf.userLevel?): MedalBean {
            return MedalBean().apply {
                url = level?.cover
                aspect = level?.aspect
                action = level?.action
            }
        }

        fun from(badgeImage: BadgeImage): MedalBean {
            return MedalBean().apply {
                url = badgeImage.badgeUrl
                aspect = badgeImage.badgeAspect
                action = badgeImage.clickAction
            }
        }

        /**
         * Aspect is fixed at 1f and action stays null, since this source supplies neither.
         */
        fun from(userMedal: UserMedal): MedalBean {
            return MedalBean().apply {
                url = userMedal.medalImage
                aspect = 1f
                name = userMedal.medalName
            }
        }

        fun from(medal: ZalneRaBusiness.structHYUserInfoMedal, userId: Long): MedalBean {
            return MedalBean().apply {
                url = medal.image
                action = medal.action
                aspect = medal.aspect
                this.userId = userId
            }
        }

        fun from(info: LZModelsPtlbuf.medalInfo, userId: Long): MedalBean {
            return MedalBean().apply {
                name = info.medalName
                url = info.imageUrl
                aspect = info.aspect
                action = info.action
                this.userId = userId
            }
        }

        /**
         * A null badge leaves url null and makes aspect null through the safe calls.
         */
        fun from(badgeImage: CommonBadgeImage?): MedalBean {
            return MedalBean().apply {
                url = badgeImage?.badgeUrl
                // If converting badgeAspect throws, the failure is swallowed, the assignment is
                // skipped, and aspect keeps its default 1f.
                runCatching {
                    this.aspect = badgeImage?.badgeAspect?.toFloat()
                }
            }
        }
    }
}
