/*
 * Holds the data from an intimacy-change response for a private chat and turns it into layer
 * parameters for two dynamic effects. copyFrom copies the response field by field, renaming three
 * of them (closeFriendRelationId, upgradeSpecial and relationSpecial). The match effect is built
 * from the first two users, the relation text, the declaration and the formation time, giving
 * seven layers. The upgrade effect is built from the level icon and level, giving two layers. Both
 * builders pass their list to HYEffectLayerLayoutParamsUtil.toWalrusDynamicEntity, and the two
 * isNeed checks decide from the response flags whether each animation plays.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import app.common.ResourceStrings
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.cropLength
import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import com.zentezo.hy.effect.params.HYEffectLayerTextParams
import com.zentezo.hy.effect.util.HYEffectLayerLayoutParamsUtil
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.dorvinia.cylavik.socialbusiness.R
import fm.lizhi.hy.live.protocol.SimpleUser
import fm.lizhi.hy.social.protocol.service.ResponseIntimacyInfoChangeWithIMPage

/**
 * 私聊亲密关系信息改变
 */
class SocialUserIntimacyInfoChangeBean {

    /**
     * Layer titles shared by both builders; the upgrade effect reuses image1 and text1 for
     * different content than the match effect does.
     */
    companion object {
        private const val KEY_IMAGE1 = "image1"
        private const val KEY_IMAGE2 = "image2"
        private const val KEY_TEXT1 = "text1"
        private const val KEY_TEXT2 = "text2"
        private const val KEY_TEXT3 = "text3"
        private const val KEY_TEXT4 = "text4"
        private const val KEY_TEXT5 = "text5"

        /**
         * Each tracer entry is paired with an exit carrying the same id, here 21113, on every
         * return path.
         */
        fun copyFrom(resp: ResponseIntimacyInfoChangeWithIMPage): SocialUserIntimacyInfoChangeBean {
            MethodTracer.i(21113)
            return SocialUserIntimacyInfoChangeBean().apply {
                needRemindUpgrade = resp.needRemindUpgrade
                level = resp.level
                levelIcon = resp.levelIcon
                type = resp.type
                relationId = resp.closeFriendRelationId
                needRemindRelationChange = resp.needRemindRelationChange
                userList = resp.userList
                relation = resp.relation
                declaration = resp.declaration
                formTime = resp.formTime
                relationUpgradeUrl = resp.upgradeSpecial
                formRelationUrl = resp.relationSpecial
            }.apply {
                MethodTracer.o(21113)
            }
        }
    }

    //是否需要升级，true需要，false不需要
    var needRemindUpgrade: Boolean? = false

    //等级
    var level: Int? = 0

    //等级icon
    var levelIcon: String? = ""

    //关系类型
    var type: Int? = 0

    //亲密关系Id
    var relationId: Long? = 0

    //	是否需要提醒变成亲密关系,true需要，false不需要
    var needRemindRelationChange: Boolean? = false

    //用户列表
    var userList: List<SimpleUser>? = null

    //	关系
    var relation: String? = ""

    //	宣言
    var declaration: String? = ""

    //缔结时间
    var formTime: String? = ""

    //特效升级Url
    var relationUpgradeUrl: String? = ""

    //特效成为好友Url
    var formRelationUrl: String? = ""



    /**
     * The two users take image1/image2 and text1/text2 in list order, so swapping list entries
     * swaps their positions in the effect.
     */
    fun getMatchRelationEffectDynamicEntity(): WalrusDynamicEntity? {
        MethodTracer.i(21117)
        // A null list counts as size 0, so fewer than two users gives no entity. With three users,
        // only indices 0 and 1 are used.
        if ((userList?.size ?: 0) < 2) {
            MethodTracer.o(21117)
            return null
        }
        val user1 = userList?.get(0)
        val user2 = userList?.get(1)
        // A missing name becomes an empty string before cropLength. Names are passed a limit of 6
        // and the relation a limit of 7.
        val strName1 = (user1?.name ?: "").cropLength(6)
        val strName2 = (user2?.name ?: "").cropLength(6)
        val strText3 = (relation ?: "").cropLength(7)
        // The same 12dp size is used for all five text layers, while the upgrade effect uses 16dp.
        val fontSize = 12f.dp
        val layoutList = mutableListOf<HYEffectLayerLayoutParams>().apply {
            //image1
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 1
                title = KEY_IMAGE1
                content = user1?.image ?: ""
            })
            //image2
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 1
                title = KEY_IMAGE2
                content = user2?.image ?: ""
            })
            //text1
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 2
                title = KEY_TEXT1
                textParams = HYEffectLayerTextParams().apply {
                    text = strName1
                    // Only type 2 selects the second palette; type 1, 0 or null all compare
                    // unequal to 2 and get common_color_180630. The same rule picks colors for
                    // text2, text4 and text5.
                    colorRes = if (type != 2) {
                        R.color.common_color_180630
                    } else {
                        R.color.social_color_ff452F6F
                    }
                    bold = true
                    this.fontSize = fontSize
                }
            })
            //text2
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 2
                title = KEY_TEXT2
                textParams = HYEffectLayerTextParams().apply {
                    text = strName2
                    colorRes = if (type != 2) {
                        R.color.common_color_180630
                    } else {
                        R.color.social_color_ff452F6F
                    }
                    bold = true
                    this.fontSize = fontSize
                }
            })
            //text3 关系
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 2
                title = KEY_TEXT3
                textParams = HYEffectLayerTextParams().apply {
                    text = strText3
                    // The relation layer uses one color whatever the type is.
                    colorRes = R.color.common_color_875100
                    bold = true
                    this.fontSize = fontSize
                }
            })
            //text4 宣言
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 2
                title = KEY_TEXT4
                textParams = HYEffectLayerTextParams().apply {
                    // A null or empty declaration leaves the layer blank instead of formatting the
                    // template with nothing. A non-empty declaration is inserted into
                    // social_chat_user_relationship_declaration.
                    text = if (declaration.isNullOrEmpty()) {
                        ""
                    } else {
                        ResourceStrings.getString(R.string.social_chat_user_relationship_declaration, declaration ?: "")
                    }
                    colorRes = if (type != 2) {
                        R.color.common_color_F7C7FF
                    } else {
                        R.color.social_color_7226da
                    }
                    bold = true
                    this.fontSize = fontSize
                }
            })
            //text5 缔结时间
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 2
                title = KEY_TEXT5
                textParams = HYEffectLayerTextParams().apply {
                    text = formTime ?: ""
                    colorRes = if (type != 2) {
                        R.color.white_40
                    } else {
                        R.color.social_color_ad71eb
                    }
                    bold = true
                    this.fontSize = fontSize
                }
            })
        }
        // The conversion runs with the util object as receiver. The exit trace is attached in
        // apply, so it fires after conversion whatever the result is.
        val entity = HYEffectLayerLayoutParamsUtil.run { toWalrusDynamicEntity(layoutList) }.apply {
            MethodTracer.o(21117)
        }
        return entity
    }

    /**
     * Unlike the match effect, this builder has no guard and always converts its two layers, even
     * when levelIcon or level is null.
     */
    fun getRelationUpgradeEffectDynamicEntity(): WalrusDynamicEntity? {
        MethodTracer.i(21116)
        val layoutList = mutableListOf<HYEffectLayerLayoutParams>().apply {
            //image1 等级icon
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 1
                title = KEY_IMAGE1
                content = levelIcon ?: ""
            })
            //text1 等级
            add(HYEffectLayerLayoutParams().apply {
                maxLines = 2
                title = KEY_TEXT1
                textParams = HYEffectLayerTextParams().apply {
                    // A null level is formatted as an empty string, and level 5 is formatted as
                    // "5" into the grade template.
                    text = ResourceStrings.getString(R.string.social_chat_user_relationship_grade, (level?.toString() ?: ""))
                    colorRes = R.color.common_color_FFF3C8
                    bold = true
                    fontSize = 16.dp
                }
            })
        }
        val entity = HYEffectLayerLayoutParamsUtil.run { toWalrusDynamicEntity(layoutList) }.apply {
            MethodTracer.o(21116)
        }
        return entity
    }

    fun isNeedPlayRelationshipUpgradeAnim(): Boolean {
        MethodTracer.i(21114)
        // Comparing with == true turns a null flag into false, so an unset response field never
        // triggers the animation.
        val needPlayAnim = needRemindUpgrade == true
        MethodTracer.o(21114)
        return needPlayAnim
    }

    fun isNeedPlayFormRelationshipAnim(): Boolean {
        MethodTracer.i(21115)
        // The same null-as-false rule applies to the relation-change flag.
        val needPlayAnim = needRemindRelationChange == true
        MethodTracer.o(21115)
        return needPlayAnim
    }

}
