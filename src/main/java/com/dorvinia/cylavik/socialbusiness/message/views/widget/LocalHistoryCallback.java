/*
 * Handles one page of locally stored history that RongYunMessageListView.requestHistoryMessages
 * asked for. A full page goes straight to preHandleHistoryMessages. A short page starts a remote
 * history fetch, and its RemoteHistoryCallback then reads the local store again with the same
 * messageId and pageSize. On an error, the only effect is that the loading header is hidden.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class LocalHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {

    final   RongYunMessageListView listView;
    final   int pageSize;
    final   int messageId;
    final   RongIMClient.ResultCallback callback;

    LocalHistoryCallback(RongYunMessageListView listView, int pageSize, int messageId, RongIMClient.ResultCallback callBack) {
        this.listView = listView;
        this.pageSize = pageSize;
        this.messageId = messageId;
        this.callback = callBack;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // A null list stops here, so neither preHandleHistoryMessages nor handleHistoryError runs,
        // and the loading header is not reset by this load.
        if (messages != null) {
            Logz.tag("RongYunHistoryLog").i("getLocalHistoryMessages finish size :%s", ((messages == null || messages.isEmpty()) ? 0 : messages.size()));
            // messages不足一页大小 从服务器获取消息
            if (messages.size() < pageSize) {
                List<Message> list = messages;
                // Anchor for the remote fetch is the sent time of the adapter's first message.
                // When this page is non-empty, the sent time of its first message replaces it.
                long remoteSentTime = 0;
                if (listView.adapter != null && listView.adapter.getMessages() != null
                        && listView.adapter.getMessages().size() > 0
                        && listView.adapter.getMessages().get(0).getRyMessage() != null) {
                    remoteSentTime = listView.adapter.getMessages().get(0).getRyMessage().getSentTime();
                }
                if (!list.isEmpty()) {
                    remoteSentTime = list.get(0).getSentTime();
                }
                final long sentTime = remoteSentTime;
                // The remote request always asks for 20 messages, whatever pageSize holds.
                RongYunManager.getInstance().getRemoteHistory(listView.conversationType, listView.targetId, remoteSentTime, 20, new RemoteHistoryCallback(this, sentTime,messages));
            } else { // messages足一页大小 无需从服务器获取数据 直接使用本地
                listView.preHandleHistoryMessages(messages);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Passing the current time as the start makes handleHistoryError wait its full 300 ms
        // before hiding the header.
        listView.handleHistoryError(System.currentTimeMillis() , null); // 直接恢复UI
    }
}
