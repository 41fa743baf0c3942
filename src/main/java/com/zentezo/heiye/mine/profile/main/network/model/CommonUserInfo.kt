/*
 * Holds one user's profile as a mutable data class and builds it from a ppUserPlus protocol
 * object. The companion's from reads core fields from the nested user and extended fields from
 * exProperty, so a missing exProperty leaves every extended field null.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.profile.main.util.ZodiacUtil
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 *
 * 通用用戶信息
 *
 */
data class CommonUserInfo(
        var userId: Long = -1,
        var name: String? = null,   // Name
        var remark: String? = null,  //remark
        var isOfficial: Boolean? = null,//是否是官方账号
        var gender: Int = 0, //性别
        var portrait: Photo? = null,  //头像
        var birthday: Long? = -1L,//生日
        var age: Int? = null, //年龄
        var constellation: String? = null, //星座
        var country: String? = null, // 国家
        var province: String? = null, // 省市
        var city: String? = null,  // 城市
        var signature: String? = null,  // 个人信息 个性签名、bio
        var newImage: BadgeImage? = null, // 佩戴的新人印记
        var registerDays: Int? = 0, // 注册天数
        var timbre: String? = null,  //音色
        var persona: String? = null, //个性状态
        var voiceLine: String? = null, // 身份线
        var voiceLineCode: String? = null, // 身份线颜色code
        var voiceLineColor: String? = null, // 身份线颜色 web
        var talents: List<Talent>? = null, //才华标签
        var talentsId: List<Int>? = null,//Int类型的才华标签
        var labelList: List<BasicCertificationLabelInfo>? = null,//认证标签
        var noblePrivilege: CommonNoblePrivilege? = null,// 用户贵族等级信息
        var nameEffectConfig: CommonNameEffectConfig? = null //昵称特殊效果
) {
    /**
     * Holds the gender constants and the factory that maps a ppUserPlus into this class.
     */
    companion object {
        /**
         * The constructor's default gender of 0 equals this value, while from copies user.gender
         * unchanged.
         */
        const val GENDER_MALE = 0
        const val GENDER_FEMALE = 1
        /**
         * Arguments are positional, so their order must match the constructor: the 19th (null)
         * lands in voiceLineCode and the 22nd (null) in talentsId, leaving both unset.
         */
        fun from(userPlus: ZalneRaBusiness.ppUserPlus): CommonUserInfo {
            // Inside with, remark, isOfficial, exProperty and certificationLabelList resolve on
            // userPlus itself.
            return with(userPlus) {
                // Passing exProperty values explicitly overrides defaults, so birthday and
                // registerDays can become null instead of -1 and 0. Constellation is computed from
                // birthday, so no birthday gives null. Talents and labels are always non-null
                // lists, possibly empty.
                CommonUserInfo(
                    user.userId,
                    user.name,
                    remark,
                    isOfficial,
                    user.gender,
                    user.portrait?.let { Photo.from(it) },
                    exProperty?.birthday,
                    exProperty?.age,
                    exProperty?.birthday?.let { ZodiacUtil.INSTANCE.getZodiacSign(it) },
                    exProperty?.country,
                    exProperty?.province,
                    exProperty?.city,
                    exProperty?.signature,
                    exProperty?.freshUserImage?.let { BadgeImage.create(it) },
                    exProperty?.registerDays,
                    exProperty?.voice,
                    exProperty?.userSetting,
                    user.voiceLine?.name,
                    null,
                    user.voiceLine?.color,
                    user.talentListList.map { Talent.create(it) },
                    null,
                    certificationLabelList.map { BasicCertificationLabelInfo.from(it) },
                    user.noblePrivilege.let { it?.let { CommonNoblePrivilege.from(it) } },
                    user.nameEffectConfig?.let { CommonNameEffectConfig.from(it) }
                )
            }
        }
    }
}
