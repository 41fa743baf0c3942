/*
 * Starts a vote in a live room. It maps the caller's start-info bean into protocol objects, stores
 * those settings as the last-used record, and fills in a default announcement when it is empty. It
 * then sends the request through the repository. When the result comes back, it passes the code
 * and message to the caller first, then reports the vote kind, duration title, cost time and
 * success.
 */
package com.zentezo.hy.live.component.roomOperation.vote.useCase

import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteLastRecordBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteStartInfoBean
import com.zentezo.hy.live.component.roomOperation.vote.lanvoTix.LiveRoomOperationVoteLanvoTixService
import com.zentezo.hy.live.component.roomOperation.vote.mvvm.repository.LiveRoomOperationVoteRepository
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteUtil
import com.dorvinia.cylavik.livebusiness.R
import app.common.ResourceStrings
import fm.lizhi.hy.live.protocol.LiveVoteAnchorStartInfo
import fm.lizhi.hy.live.protocol.LiveVoteTopicStartInfo

class LiveRoomOperationVoteStartVoteUseCase(
    private val repository: LiveRoomOperationVoteRepository

) {
    companion object

    /**
     * 开始投票
     */
    fun startVote(
        liveId: Long,
        voteSubjectType: Int,
        startInfo: LiveRoomOperationVoteStartInfoBean,
        callback: ((code: Int, msg: String?) -> Unit)?
    ) {
        // Null when the bean carries no anchor info; otherwise the protocol object is built from
        // announcement, duration id and selected users.
        val anchorStartInfo = startInfo.anchorStartInfo?.run {
            LiveVoteAnchorStartInfo(announcement, durationId, selectedUserList)
        }
        val topic = startInfo.topicStartInfo?.run {
            LiveVoteTopicStartInfo(topicTitle, optionList, durationId, conditionId)
        }

        // The record stores only the fields of the chosen type (1 anchor, 2 topic), using 0 or an
        // empty string for missing values; for any other type it holds just the type and options.
        LiveRoomOperationVoteLastRecordBean().apply {
            this.voteSettingType = voteSubjectType
            when (voteSubjectType) {
                1 -> {
                    this.lastAnchorDurationId = anchorStartInfo?.durationId ?: 0
                    this.lastAnchorAnnouncement = anchorStartInfo?.announcement ?: ""
                }
                2 -> {
                    this.lastTopicDurationId = topic?.durationId ?: 0
                    this.lastTopicTitle = topic?.topicTitle ?: ""
                    this.lastTopicConditionId = topic?.conditionId ?: 0
                }
            }
            // Options are copied whenever topic info exists, even for an anchor vote.
            topic?.optionList?.let {
                this.optionList.addAll(it)
            }
        }.also {
            LiveRoomOperationVoteUtil.saveLastRecord(it)
        }

        // This runs after the record is saved, so the stored announcement stays empty and only the
        // request gets the default text.
        if (anchorStartInfo?.announcement?.isEmpty() == true) {
            anchorStartInfo.announcement = ResourceStrings.getString(R.string.live_room_operation_vote_default_announcement)
        }
        // The lambda reads anchorStartInfo after the default was written into it, and the caller's
        // callback fires before the report call.
        repository.startVote2(liveId, voteSubjectType, anchorStartInfo, topic) { code, msg, costTime ->
            callback?.invoke(code, msg)
            val voteText: String
            val duration: String
            when (voteSubjectType) {
                1 -> {
                    // More than two selected users gives "anchor_n" (for example 3); two or fewer,
                    // or no list, gives "anchor_2".
                    voteText = if ((anchorStartInfo?.selectedUserList?.size ?: 0) > 2) {
                        "anchor_n"
                    } else {
                        "anchor_2"
                    }
                    // The duration title comes from the original bean, because the protocol
                    // objects were built without it.
                    duration = startInfo.anchorStartInfo?.durationTitle ?: ""
                }
                else -> {
                    // Any type other than 1, including unknown ones, is reported as a topic vote.
                    voteText = "topic"
                    duration = startInfo.topicStartInfo?.durationTitle ?: ""
                }
            }
            // Success is reported only when the code is 0.
            LiveRoomOperationVoteLanvoTixService.get().reportVoteStartResultBack(
                voteText,
                duration,
                costTime,
                code,
                code == 0
            )
        }
    }
}
