/*
 * Matches relation statuses from a server response to chat messages by relationship id. It updates
 * each message whose status changed and publishes the list positions of those messages so an
 * observer can refresh them.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zentezo.itnet.lthrift.service.ITResponse
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.UserIntimacyRelationshipBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage

import fm.lizhi.hy.social.protocol.service.ResponseGetRelationStatus

import io.rong.imlib.model.Message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatMessagesViewModel.applyRelationStatusUpdates(
    resp: ITResponse<ResponseGetRelationStatus>,
    updateMessagesMap: Map<Int, Message>
) {
    val updatePosition = mutableListOf<Int>()
        // Each response status is checked against every map entry, so the cost grows with statuses
        // times messages. A null data or status list yields an empty result.
        resp.data?.relationStatusList.orEmpty().forEach { responseStatus ->
            updateMessagesMap.forEach { entry ->
                val position = entry.key
                val message = entry.value
                val content = message.content
                if (content is UserIntimacyRelationshipMessage) {
                    val userIntimacyRelationshipMessage = content
                    val userIntimacyRelationshipBean = content.userIntimacyRelationshipBean
                    if (responseStatus.closeFriendRelationId == userIntimacyRelationshipBean.id) {
                        val oldStatus = userIntimacyRelationshipMessage.getOperateStatus(message.extra)
                        // A missing status converts as 0. Example: position 3 holds a bean with id
                        // 7 and the response has id 7, status 2; if the converted 2 differs from
                        // the status read from message.extra, 3 is recorded.
                        val newStatus = UserIntimacyRelationshipBean.convertStatus(responseStatus.status ?: 0)
                        if (oldStatus != newStatus) {
                            updatePosition.add(position)
                            userIntimacyRelationshipBean.updateUserIntimacyRelationshipStatus(message, newStatus)
                        }
                    }
                }
            }
        }
    // Setting value requires the main thread, hence the switch; an empty list is still published.
    withContext(Dispatchers.Main) {
        mutableUserIntimacyRelationStatusLiveData.value = updatePosition
    }
}
