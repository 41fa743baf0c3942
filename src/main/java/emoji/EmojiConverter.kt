/*
 * Converts nullable server-side emotion protocol objects into the app's dynamic-emoji beans. Each
 * function creates a fresh bean first and fills it only when the input is non-null, so a null
 * input yields a bean with its constructor defaults rather than null.
 * toResponseDynamicEmojiGroupInfo passes each group to toDynamicEmojiGroupInfo, which passes each
 * emotion to toDynamicEmojiInfoFromEmotion, so data flows from response to group to emotion.
 * toDynamicEmojiInfo handles a separate protobuf message type. The object keeps no state, so calls
 * need no particular order.
 */
package emoji

import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.spider.ui.emoji.bean.DynamicGroupEmotionPrompt
import com.zentezo.spider.ui.emoji.bean.DynamicGroupTabConfig
import com.zentezo.spider.ui.emoji.bean.ResponseDynamicEmojiGroupInfo
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import fm.lizhi.hy.live.protocol.Emotion
import fm.lizhi.hy.live.protocol.GroupEmotion
import fm.lizhi.hy.live.protocol.service.ResponseGroupEmotionInfo

/**
 * 该类主要是处理emoji 与服务端类之间的
 * 类型转换逻辑；
 */
object EmojiConverter {

    /**
     * 将 [GroupEmotion] 转换为 [DynamicEmojiGroupInfo]
     * @param emojiGroup GroupEmotion 实例，包含表情包的所有相关数据
     * @return DynamicEmojiGroupInfo 已转换好的对象
     */
    fun toDynamicEmojiGroupInfo(emojiGroup: GroupEmotion?): DynamicEmojiGroupInfo {
        val emojiGroupInfo = DynamicEmojiGroupInfo()
        // When emojiGroup is null this whole block is skipped, so the returned bean keeps whatever
        // groupIcon, groupId, emotions, prompt and uiConfig DynamicEmojiGroupInfo starts with.
        emojiGroup?.let {
            emojiGroupInfo.groupIcon = emojiGroup.groupIcon
            emojiGroupInfo.groupId = emojiGroup.groupId
            // A missing bizType falls back to the bean's normal bubble type constant, not to 0 as
            // the numeric fields in the other converters do.
            emojiGroupInfo.bizType = emojiGroup.bizType?.toInt() ?: DynamicEmojiGroupInfo.dynamicEmojiBubbleNormalType
            // A null emotions list adds nothing, and each element is appended in server order, so
            // a null element still adds a default emotion bean rather than being dropped.
            emojiGroup.emotions?.forEach {
                emojiGroupInfo.emotions += toDynamicEmojiInfoFromEmotion(it)
            }
            // A prompt is always attached for a non-null group, even when the server sent none:
            // type 0 and empty content and action.
            val prompt = DynamicGroupEmotionPrompt().apply {
                type = emojiGroup.prompt?.type?.toInt() ?: 0
                content = emojiGroup.prompt?.content ?: ""
                action = emojiGroup.prompt?.action ?: ""
            }
            emojiGroupInfo.prompt = prompt

            // When uiConfig is absent, the colours become empty strings and borderWidth becomes
            // 1.0, not 0, so a border width is always set.
            val uiConfig = DynamicGroupTabConfig().apply {
                backgroundColor = emojiGroup.uiConfig?.backgroundColor ?: ""
                borderColor = emojiGroup.uiConfig?.borderColor ?: ""
                borderWidth = emojiGroup.uiConfig?.borderWidth ?: 1.0
            }
            emojiGroupInfo.uiConfig = uiConfig
        }
        return emojiGroupInfo
    }

    /**
     * 将 [liveEmotionInfo] 转换为 [DynamicEmojiInfo]
     * @param interactEmotionInfo liveEmotionInfo 实例
     * @return DynamicEmojiInfo 实例
     */
    fun toDynamicEmojiInfo(interactEmotionInfo: LZModelsPtlbuf.liveEmotionInfo): DynamicEmojiInfo {
        val dynamicEmojiInfo = DynamicEmojiInfo()
        // Each field is copied only when its has-check reports it set, so unset fields keep the
        // bean's defaults instead of the protobuf defaults. Unlike the Emotion path, name and
        // status are never filled here.
        if (interactEmotionInfo.hasId()) {
            dynamicEmojiInfo.id = interactEmotionInfo.id
        }
        if (interactEmotionInfo.hasType()) {
            dynamicEmojiInfo.type = interactEmotionInfo.type
        }
        if (interactEmotionInfo.hasIconType()) {
            dynamicEmojiInfo.iconType = interactEmotionInfo.iconType
        }
        if (interactEmotionInfo.hasPreviewIcon()) {
            dynamicEmojiInfo.previewIcon = interactEmotionInfo.previewIcon
        }
        if (interactEmotionInfo.hasResourceIcon()) {
            dynamicEmojiInfo.resourceIcon = interactEmotionInfo.resourceIcon
        }
        return dynamicEmojiInfo
    }

    /**
     * 将 [Emotion] 转换为 [DynamicEmojiInfo]
     * @param emotion Emoji实例
     * @return [DynamicEmojiInfo]
     */
    fun toDynamicEmojiInfoFromEmotion(emotion: Emotion?): DynamicEmojiInfo {
        val dynamicEmojiInfo = DynamicEmojiInfo()
        emotion?.let {
            // Null numeric fields default to 0, for example a null emotionId gives id 0L. The
            // icons and name below are copied as they are and may stay null.
            dynamicEmojiInfo.id = it.emotionId?.toLong() ?: 0L
            dynamicEmojiInfo.type = it.type?.toInt() ?: 0
            dynamicEmojiInfo.iconType = it.iconType?.toInt() ?: 0
            dynamicEmojiInfo.previewIcon = it.previewIcon
            dynamicEmojiInfo.resourceIcon = it.resourceIcon
            dynamicEmojiInfo.name = it.name
            dynamicEmojiInfo.status = it.status?.toInt() ?: 0
        }
        return dynamicEmojiInfo
    }

    /**
     * 将 [ResponseGroupEmotionInfo] 转换为 [ResponseDynamicEmojiGroupInfo]
     * @param groupEmotionInfo ResponseGroupEmotionInfo实例
     * @return ResponseDynamicEmojiGroupInfo
     */
    fun toResponseDynamicEmojiGroupInfo(groupEmotionInfo: ResponseGroupEmotionInfo?): ResponseDynamicEmojiGroupInfo {
        val responseDynamicEmojiGroupInfo = ResponseDynamicEmojiGroupInfo()
        groupEmotionInfo?.let {
            // A null version becomes 0 and a null performanceId becomes an empty string.
            responseDynamicEmojiGroupInfo.version = it.version?.toInt() ?: 0
            responseDynamicEmojiGroupInfo.performance = it.performanceId ?: ""
            // Every group, including a null entry, goes through toDynamicEmojiGroupInfo, so a null
            // entry becomes a default group bean in the list.
            it.groupEmotions?.forEach { emot ->
                responseDynamicEmojiGroupInfo.groupEmotions += toDynamicEmojiGroupInfo(emot)
            }
        }
        return responseDynamicEmojiGroupInfo
    }

}
