/*
 * Mutable, Serializable state for one feed post card that is shown through the multi-type adapter.
 * It holds the post id and timestamp, the author, mentions, text, images, video, voice, topic,
 * label, and like and reply counts. It also holds flags that switch parts of the card on or off.
 * Most display flags default to true, so a caller hides a part by setting its flag to false.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailAtInfoUiState
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.main.bean.SquareTrendUserInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import java.io.Serializable

/**
 * Java serialization of this object also writes the objects held in its fields, so any non-null
 * value stored in them must itself be serializable.
 */
public class SquareTrendFeedCardItemUiState : ItemBean, Serializable {
    public var trendID: Long = 0L
    public var timestamp: Long = 0L
    public var resourceType: Int = 0
    public var userInfo: SquareTrendUserInfo? = null
    public var atInfoList: MutableList<SquareTrendDetailAtInfoUiState> = mutableListOf()
        set(value) {
            // The tracer calls run only when the whole list is reassigned; adding to or removing
            // from the current list does not pass through this setter.
            MethodTracer.i(37086)
            field = value
            MethodTracer.o(37086)
        }
    public var contentTxt: String? = null
    public var imageDynamicResourceList: MutableList<SquareTrendFeedNiceGridViewBean> = mutableListOf()
        set(value) {
            // Same pattern as atInfoList, but with its own tracer id.
            MethodTracer.i(37087)
            field = value
            MethodTracer.o(37087)
        }
    public var videoInfo: SquareTrendFeedVideoInfoUiState? = null
    public var bizType: Int = 1
    public var voiceInfo: SquareTrendFeedVoiceInfoUiState? = null
    public var topic: SquareTrendFeedTopicCardDetailItemUiState? = null
    public var labelURL: String? = null
    public var labelAspectRatio: Double = 0.0
    public var isMyLike: Boolean = false
    public var reportJson: String? = null
    public var likeCount: Int = 0
    public var replyCount: Int = 0
    public var showExpendButton: Boolean = true
    public var isTextExpanded: Boolean = false
    public var showChatButton: Boolean = true
    public var showPublishTrend: Boolean = true
    public var showLiveStatus: Boolean = true
    public var isAvatarClickable: Boolean = true
    public var isTopicAreaClickable: Boolean = true
    public var showLikeCommentCount: Boolean = true

    public var isFromCache: Boolean = false // 是否是缓存数据

    public var shouldItemExpose: Boolean = true // 是否应该item曝光

    companion object {
        const val TAG = "SquareTrendFeedCardItemUiState"
    }
}
