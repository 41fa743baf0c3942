/*
 * Copies a list of DynamicEmojiGroupInfo into nested value objects that hold only the fields
 * needed for rendering. Each group, its emojis, its prompt and its tab config become a
 * GroupSnapshot, EmojiSnapshot, PromptSnapshot or TabConfigSnapshot. The data classes compare
 * field by field, and the outer class compares its groups list. So two snapshots are equal exactly
 * when every copied field matches in the same order.
 */
package com.zentezo.spider.ui.emoji.ui

import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo

/**
 * The constructor is private, so from is the only way to build a snapshot.
 */
class SpiderDynamicEmojiRenderSnapshot private constructor(
    val groups: List<GroupSnapshot>
) {
    /**
     * Equality looks only at groups. Because the nested types are data classes, two snapshots
     * built separately from identical content are equal even though they are different objects.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is SpiderDynamicEmojiRenderSnapshot && groups == other.groups

    /**
     * This is derived from the same list that equals compares, which keeps equal snapshots hashing
     * alike.
     */
    override fun hashCode(): Int = groups.hashCode()

    /**
     * Unlike the source group, emotions here is never null, because from replaces null with an
     * empty list.
     */
    data class GroupSnapshot(
        val groupId: Long?,
        val groupIcon: String?,
        val bizType: Int,
        val emotions: List<EmojiSnapshot>,
        val prompt: PromptSnapshot?,
        val uiConfig: TabConfigSnapshot?,
    )

    data class EmojiSnapshot(
        val id: Long,
        val type: Int,
        val name: String?,
        val iconType: Int,
        val resourceIcon: String?,
        val previewIcon: String?,
        val status: Int,
        val resultIcon: String?,
    )

    data class PromptSnapshot(
        val type: Int,
        val content: String?,
        val action: String?,
    )

    data class TabConfigSnapshot(
        val backgroundColor: String?,
        val borderColor: String?,
        val borderWidth: Double,
    )

    companion object {
        // Groups keep their input order, and an empty input gives a snapshot with no groups. Null
        // emotions becomes an empty list, so a group with null emotions and one with an empty list
        // produce equal snapshots. A null prompt or uiConfig stays null.
        fun from(groupInfo: List<DynamicEmojiGroupInfo>): SpiderDynamicEmojiRenderSnapshot {
            return SpiderDynamicEmojiRenderSnapshot(
                groupInfo.map { group ->
                    GroupSnapshot(
                        groupId = group.groupId,
                        groupIcon = group.groupIcon,
                        bizType = group.bizType,
                        emotions = (group.emotions ?: emptyList()).map { emoji ->
                            EmojiSnapshot(
                                id = emoji.id,
                                type = emoji.type,
                                name = emoji.name,
                                iconType = emoji.iconType,
                                resourceIcon = emoji.resourceIcon,
                                previewIcon = emoji.previewIcon,
                                status = emoji.status,
                                resultIcon = emoji.resultIcon,
                            )
                        },
                        prompt = group.prompt?.let { prompt ->
                            PromptSnapshot(
                                type = prompt.type,
                                content = prompt.content,
                                action = prompt.action,
                            )
                        },
                        uiConfig = group.uiConfig?.let { config ->
                            TabConfigSnapshot(
                                backgroundColor = config.backgroundColor,
                                borderColor = config.borderColor,
                                borderWidth = config.borderWidth,
                            )
                        },
                    )
                },
            )
        }
    }
}
