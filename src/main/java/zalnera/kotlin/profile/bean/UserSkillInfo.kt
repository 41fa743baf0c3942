/*
 * Builds a serializable skill profile from a userSkill message by copying each scalar field only
 * when its has-check passes, so unset fields keep their empty or zero defaults. The nested coupon,
 * evaluation stats and voice messages become their own bean objects, and those fields stay null
 * when the message lacks them. Evaluation items are wrapped one by one, in list order.
 */
package zalnera.kotlin.profile.bean

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import java.io.Serializable

class UserSkillInfo(userSkill: ZalneRaBusiness.userSkill) : Serializable {

    var id: Long = 0
    var name: String = ""
    /**
     * The type is inferred as Int from the 0 default.
     */
    var price = 0
    var unit: String = ""
    var desc: String = ""
    var costVal: Int = 0
    var cover: String = ""
    var certImage: String = ""  //技能认证的图片
    var playerOrderCount: Int = 0 //技能订单数量
    var playerOrderEvalCount: Int = 0//技能订单被评数量
    var playerOrderServiceImg: String = ""//技能服务图片
    var coupon: PlayerCoupon? = null
    var evalStatInfo: SkillEvalStatInfo? = null
    var skillVoice: PlayerCommonMedia? = null  //技能语音
    var evalItems: MutableList<EvaluationItemInfo> = ArrayList()
    var images: MutableList<String> = ArrayList()

    init {
        if (userSkill.hasId()) {
            this.id = userSkill.id
        }
        if (userSkill.hasName()) {
            this.name = userSkill.name
        }
        if (userSkill.hasPrice()) {
            this.price = userSkill.price
        }
        if (userSkill.hasUnit()) {
            this.unit = userSkill.unit
        }
        if (userSkill.hasDesc()) {
            this.desc = userSkill.desc
        }
        if (userSkill.hasCostVal()) {
            this.costVal = userSkill.costVal
        }
        if (userSkill.hasCover()) {
            this.cover = userSkill.cover
        }
        if (userSkill.hasCertImage()) {
            this.certImage = userSkill.certImage
        }
        if (userSkill.hasPlayerOrderCount()) {
            this.playerOrderCount = userSkill.playerOrderCount
        }
        if (userSkill.hasPlayerOrderEvalCount()) {
            this.playerOrderEvalCount = userSkill.playerOrderEvalCount
        }
        if (userSkill.hasPlayerOrderServiceImg()) {
            this.playerOrderServiceImg = userSkill.playerOrderServiceImg
        }
        if (userSkill.hasCoupon()) {
            this.coupon = PlayerCoupon(userSkill.coupon)
        }
        // SkillEvalStatInfo converts its own rate and tag list, so this adds one more level of
        // nested copying.
        if (userSkill.hasEvalStatInfo()) {
            this.evalStatInfo = SkillEvalStatInfo(userSkill.evalStatInfo)
        }
        if (userSkill.hasSkillVoice()) {
            this.skillVoice = PlayerCommonMedia(userSkill.skillVoice)
        }
        // Repeated fields have no has-check, so an empty list adds nothing, and the items keep the
        // message's order.
        userSkill.evalItemsList.forEach {
            this.evalItems.add(EvaluationItemInfo(it))
        }

    }

}
