/*
 * Converts blind-date protocol objects into the app's own MiteVia beans, filling defaults wherever
 * a protocol field or whole object is null. The response translators copy the response code and
 * pass the prompt through PromptTranslator. The looping translator also builds MiteViaData, which
 * in turn calls toTransitionEffect, toPublishEffectList and toVipSeat. Both effect conversions
 * share toLayerParamsList for SVGA padding. fromMutualSeat works on seat lists rather than network
 * data: it pairs each seated user with the seat they chose and marks mutual choices. No state is
 * kept between calls, so the functions can be called in any order.
 */
package com.zentezo.hy.live.service.roomDating.translator

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import com.zentezo.hy.effect.params.HYEffectLayerTextParams
import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.component.common.bean.LivePromptBean
import com.zentezo.hy.live.service.roomDating.bean.MiteViaConfig
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData
import com.zentezo.hy.live.service.roomDating.bean.MiteViaMutualSelectedBean
import com.zentezo.hy.live.service.roomDating.bean.MiteViaPublishEffect
import com.zentezo.hy.live.service.roomDating.bean.MiteViaTransitionEffect
import com.zentezo.hy.live.service.roomDating.bean.MiteViaVipSeat
import com.zentezo.hy.live.service.roomDating.bean.response.MiteViaLoopingResponse
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.zalnera.ZalneRaBusiness
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.BlindDateHeart
import fm.lizhi.hy.live.protocol.MatchSuccessEffect
import fm.lizhi.hy.live.protocol.SvgaEffectPadding
import fm.lizhi.hy.live.protocol.TransitionEffect
import fm.lizhi.hy.live.protocol.VipSeat
import fm.lizhi.hy.live.protocol.service.ResponseBlindDateHeartChoice
import fm.lizhi.hy.live.protocol.service.ResponseBlindDateOperate
import fm.lizhi.hy.live.protocol.service.ResponseBlindDateReleaseHeartChoice
import fm.lizhi.hy.live.protocol.service.ResponseGetBlindDateHeart

object MiteViaTranslator {

    object PromptTranslator {

        /**
         * A null prompt still yields a fresh LivePromptBean holding its own defaults, so callers
         * never receive null.
         */
        fun toPromptBean(prompt: Prompt?): LivePromptBean {
            return LivePromptBean().apply {
                prompt?.let {
                    msg = prompt.msg
                    action = prompt.action
                    type = it.type
                }
            }
        }
    }

    /**
     * A null heart returns a MiteViaData with only its own defaults.
     */
    fun toMiteViaData(heart: BlindDateHeart?): MiteViaData {
        return MiteViaData().apply {
            heart?.let { heart ->
                interval = heart.interval
                helpAction = heart.helpAction
                datingStatus = heart.datingStatus
                // The protocol value is narrowed with toInt, and a missing value becomes 0.
                remainTime = heart.remainTime?.toInt() ?: 0
                processNotice = heart.processNotice
                liveCenterEffect = heart.liveCenterEffect
                // A missing status defaults to 1, not 0, unlike the other numeric fields here.
                mutualSelectionStatus = heart.mutualSelectionStatus ?: 1
                transitionEffect = toTransitionEffect(heart.transitionEffect)
                // Null entries are dropped first because toPublishEffect only accepts a non-null
                // MatchSuccessEffect.
                publishEffectList = toPublishEffectList(heart.publishEffectList?.filterNotNull())
                vipSeat = toVipSeat(heart.vipSeat)
            }
        }
    }

    /**
     * Order is preserved one to one, and a null list gives an empty mutable list rather than null.
     */
    fun toPublishEffectList(publishEffectList: List<MatchSuccessEffect>?): List<MiteViaPublishEffect> {
        return publishEffectList?.map {
            toPublishEffect(it)
        } ?: arrayListOf()
    }

    fun toPublishEffect(matchSuccessEffect: MatchSuccessEffect): MiteViaPublishEffect {
        return MiteViaPublishEffect().apply {
            userIdList = matchSuccessEffect.userIdList ?: arrayListOf()
            totalCharm = matchSuccessEffect.totalCharm ?: 0L
            // Without an svgaEffect, effectId is 0, svgaUrl is null and the layout list is empty.
            effectId = matchSuccessEffect.svgaEffect?.effectId ?: 0L
            svgaUrl = matchSuccessEffect.svgaEffect?.svgaUrl
            effectLayerLayoutParamsList =
                toLayerParamsList(matchSuccessEffect.svgaEffect?.paddingList)
            effectLevel = matchSuccessEffect.effectLevel ?: 0
            type = matchSuccessEffect.type ?: 0
        }
    }

    /**
     * As with toVipSeat, a null input returns a bean left at its defaults instead of null.
     */
    fun toTransitionEffect(transitionEffect: TransitionEffect?): MiteViaTransitionEffect {
        return MiteViaTransitionEffect().apply {
            transitionEffect?.let {
                startTimeStamp = it.startTimeStamp ?: 0L
                effectId = transitionEffect.svgaEffect?.effectId ?: 0L
                svgaUrl = transitionEffect.svgaEffect?.svgaUrl
                effectLayerLayoutParamsList =
                    toLayerParamsList(transitionEffect.svgaEffect?.paddingList)
            }
        }
    }

    fun toVipSeat(vipSeat: VipSeat?): MiteViaVipSeat {
        return MiteViaVipSeat().apply {
            vipSeat?.let {
                userId = it.userId ?: 0L
                userName = it.userName
                portrait = it.portrait
                firstGiftValue = it.firstGiftValue ?: 0
                secondGiftValue = it.secondGiftValue ?: 0
                vipDesc = it.vipDesc
            }
        }
    }

    /**
     * Each padding becomes one layout params object: type goes to maxLines, key to title and image
     * to content. Missing text fields become empty strings, the font size falls back to 12, and a
     * null list gives an empty list.
     */
    fun toLayerParamsList(paddings: List<SvgaEffectPadding>?): List<HYEffectLayerLayoutParams> {
        return paddings?.map { padding ->
            HYEffectLayerLayoutParams().apply {
                maxLines = padding.type ?: 0
                title = padding.key ?: ""
                content = padding.image ?: ""
                textParams =
                    HYEffectLayerTextParams().apply {
                        text = padding.text ?: ""
                        colorString = padding.textColor ?: ""
                        fontSize = padding.textSize ?: 12
                    }
            }
        } ?: listOf()
    }

    /**
     * A null response leaves rcode and prompt at the bean defaults. A response with null data
     * still gets an empty prompt bean and a default MiteViaData.
     */
    fun toLoopingResponse(response: ITResponse<out ResponseGetBlindDateHeart?>?): MiteViaLoopingResponse {
        return MiteViaLoopingResponse().apply {
            response?.let {
                rcode = it.code
                prompt = PromptTranslator.toPromptBean(it.data?.prompt)
                datingData = toMiteViaData(it.data?.heart)
            }
        }
    }

    /**
     * Shares its shape with the heart choice and release translators below; only the response type
     * differs.
     */
    fun toOperateResponse(response: ITResponse<out ResponseBlindDateOperate?>?): LiveBaseNetworkResponse {
        return LiveBaseNetworkResponse().apply {
            response?.let {
                rcode = it.code
                prompt = PromptTranslator.toPromptBean(it.data?.prompt)
            }
        }
    }

    fun toHeartChoiceResponse(response: ITResponse<out ResponseBlindDateHeartChoice?>?): LiveBaseNetworkResponse {
        return LiveBaseNetworkResponse().apply {
            response?.let {
                rcode = it.code
                prompt = PromptTranslator.toPromptBean(it.data?.prompt)
            }
        }
    }

    fun toReleaseHeartChoiceResponse(response: ITResponse<out ResponseBlindDateReleaseHeartChoice?>?): LiveBaseNetworkResponse {
        return LiveBaseNetworkResponse().apply {
            response?.let {
                rcode = it.code
                prompt = PromptTranslator.toPromptBean(it.data?.prompt)
            }
        }
    }

    /**
     * Only the guest connection times and heart selection times are handed to MiteViaConfig's add
     * methods, and a null config returns a default config.
     */
    fun toMiteViaConfig(config: ZalneRaBusiness.datingRoomConfig?): MiteViaConfig {
        return MiteViaConfig().apply {
            config?.let {
                addGuestConnTimes(it.guestCommTimesList)
                addHeartSelectTimes(it.heartSelectTimesList)
            }
        }
    }

    /**
     * 将联播麦序信息转成打招呼相关信息
     */
    fun fromMutualSeat(liveFunSeat: List<LiveFunSeat>): List<MiteViaMutualSelectedBean> {
        // One default bean is created per seat, index-aligned with the input, so the result always
        // has the same size as liveFunSeat.
        val mList = arrayListOf<MiteViaMutualSelectedBean>().apply {
            repeat(liveFunSeat.size) {
                add(MiteViaMutualSelectedBean())
            }
        }
        repeat(liveFunSeat.size) {
            // A userId of 0 is treated as an empty seat, and its bean stays at defaults.
            if (liveFunSeat[it].userId == 0L) return@repeat
            mList[it].firstUserId = liveFunSeat[it].userId
            mList[it].firstAvatar = liveFunSeat[it].liveUser?.portrait
            mList[it].firstSeatNum = liveFunSeat[it].seat
            mList[it].firstUserName = liveFunSeat[it].liveUser?.name
            mList[it].firstUserSex = liveFunSeat[it].liveUser?.gender ?: 0
            // 通过别人的choiceId找到匹配userId
            mList[it].selectionState = liveFunSeat[it].miteViaSeat?.status ?: 0
            mList[it].publishChoice = liveFunSeat[it].miteViaSeat?.publishChoice ?: false
            // When miteViaSeat is null, choiceUserId reads as null, so the filter below only
            // matches a seat whose userId equals null. Seats with a choiceUserId of 0 keep only
            // the first-user data.
            if (liveFunSeat[it].miteViaSeat == null ||
                liveFunSeat[it].miteViaSeat?.choiceUserId != 0L
            ) {
                // 找到当前数组指向匹配的第二个人的userId
                fun listChoiceFilter(funSeat: LiveFunSeat) =
                    funSeat.userId == liveFunSeat[it].miteViaSeat?.choiceUserId
                // Scans the whole seat list for every seat. If several seats match the chosen
                // userId, only the first is used.
                val datingSeatUserIdList = liveFunSeat.filter(::listChoiceFilter)
                // If no seat holds the chosen user, the second-user fields keep their defaults.
                if (datingSeatUserIdList.isEmpty()) return@repeat
                mList[it].secondUserId = datingSeatUserIdList[0].userId
                mList[it].secondAvatar = datingSeatUserIdList[0].liveUser?.portrait
                mList[it].secondSeatNum = datingSeatUserIdList[0].seat
                mList[it].secondUserName = datingSeatUserIdList[0].liveUser?.name
                mList[it].secondUserSex = datingSeatUserIdList[0].liveUser?.gender ?: 0
                // The choice is mutual only if the partner's choiceUserId points back at this
                // seat's user. For example, if seat 0 holds user 10 who chose 20, and seat 1 holds
                // user 20 who chose 10, both beans get state 4. If user 20 had chosen 30, seat 0
                // would keep its own status while still showing user 20 as second.
                if (datingSeatUserIdList[0].miteViaSeat == null ||
                    mList[it].firstUserId !=
                    datingSeatUserIdList[0].miteViaSeat?.choiceUserId
                ) return@repeat
                // 双方互选
                mList[it].selectionState = 4
            }
        }
        // Each seat's pairing is computed independently, so a mutual pair appears twice, once from
        // each side.
        return mList
    }
}
