/*
 * Turns protobuf responses and structs of the CP live room into the app's bean classes. Each
 * public translate method starts from a new bean and fills it only when the response is non-null.
 * Nested protobuf parts go through private helpers that return null for a null input and put 0 or
 * false in place of missing numbers and flags. One shared instance sits in the companion.
 */
package translator

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.component.common.bean.LivePromptBean
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCard
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCardConfigItem
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueConfig
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueInfo
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomIllustrate
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo
import com.zentezo.hy.live.service.roomCp.bean.response.LiveResponseCpChatCardInfo
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.zalnera.ZalneRaBusiness
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.ChatCard
import fm.lizhi.hy.live.protocol.ChatCardConfig
import fm.lizhi.hy.live.protocol.CpLiveChatValueConfig
import fm.lizhi.hy.live.protocol.CpLiveChatValueInfo
import fm.lizhi.hy.live.protocol.service.ResponseCpChatCardInfo
import fm.lizhi.hy.live.protocol.service.ResponseCpChatCardOperate

/**
 * CP 直播间协议数据转成业务 bean
 */
class CpLiveIllustrateTranslator {

    companion object {
        @JvmField
        val instance = CpLiveIllustrateTranslator()
    }

    /**
     * 发送聊天卡片的返回；a null response leaves rcode at its default
     */
    fun translateCard(response: ITResponse<ResponseCpChatCardOperate>?): LiveBaseNetworkResponse {
        return LiveBaseNetworkResponse().apply {
            response?.let {
                rcode = it.code
                prompt = toPromptBean(it.data?.prompt)
            }
        }
    }

    /**
     * 聊天值详情的返回
     */
    fun translateValue(response: ITResponse<ResponseCpChatCardInfo>?): LiveResponseCpChatCardInfo {
        return LiveResponseCpChatCardInfo().apply {
            // A null response leaves every field at the bean's defaults; a response with null data
            // passes null for prompt, value config and value info.
            response?.let {
                rcode = it.code
                prompt = toPromptBean(it.data?.prompt)
                setValueConfig(toValueConfig(it.data?.valueConfig))
                setValueInfo(toValueInfo(it.data?.valueInfo))
            }
        }
    }

    /**
     * 直播间配置里的 CP 说明（标题、内容）
     */
    fun toLiveCpRoomIllustrate(pb: ZalneRaBusiness.structCpLiveIllustrate): LiveCpRoomIllustrate {
        return LiveCpRoomIllustrate().apply {
            setTitle(pb.title)
            setContent(pb.content)
        }
    }

    /**
     * CP 直播间信息（倒计时）：from the fun-mode polling and the cpLiveInfo push
     */
    fun toCpRoomInfo(pb: LZModelsPtlbuf.structCpLiveInfo): LiveCpRoomInfo {
        return LiveCpRoomInfo().apply {
            // Only the countdown is copied into the room info.
            setCountdown(pb.countdown)
        }
    }

    private fun toPromptBean(prompt: Prompt?): LivePromptBean? {
        return prompt?.let {
            LivePromptBean().apply {
                msg = it.msg
                action = it.action
                type = it.type
            }
        }
    }

    private fun toValueConfig(config: CpLiveChatValueConfig?): LiveCpRoomChatValueConfig? {
        return config?.let {
            LiveCpRoomChatValueConfig().apply {
                // A missing list becomes an empty one, so the config gets a list either way; items
                // are mapped one to one and keep their order.
                chatCardConfigList = it.chatCardConfigList.orEmpty().map { item -> toChatCardConfigItem(item) }
            }
        }
    }

    private fun toChatCardConfigItem(config: ChatCardConfig): LiveCpRoomChatCardConfigItem {
        return LiveCpRoomChatCardConfigItem().apply {
            setChatCard(toChatCard(config.chatCard))
            // Missing counts and totals become 0, so an absent value and a real zero look the same
            // afterwards.
            setCardCount(config.cardCount ?: 0)
            setTotalValue(config.totalValue ?: 0L)
            setDesc(config.desc)
        }
    }

    private fun toValueInfo(info: CpLiveChatValueInfo?): LiveCpRoomChatValueInfo? {
        return info?.let {
            LiveCpRoomChatValueInfo().apply {
                // A missing isFree is read as false, and missing numbers as 0, as in the config
                // items.
                setFree(it.isFree ?: false)
                setCardCount(it.cardCount ?: 0)
                setTotalValue(it.totalValue ?: 0L)
                setChatCard(toChatCard(it.chatCard))
                setTips(it.tips)
            }
        }
    }

    private fun toChatCard(card: ChatCard?): LiveCpRoomChatCard? {
        return card?.let {
            LiveCpRoomChatCard().apply {
                // Missing id and value become 0; icons and name pass through as they are and may
                // be null.
                setCardId(it.cardId ?: 0L)
                setValue(it.value ?: 0L)
                setSmallIcon(it.smallIcon)
                setBigIcon(it.bigIcon)
                setName(it.name)
            }
        }
    }
}
