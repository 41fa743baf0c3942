/*
 * Finishes the remote step that LocalHistoryCallback starts when a local page comes back short. On
 * success the remote messages are only logged, and the local store is read again from the original
 * messageId and pageSize. On error, the earlier short local page is shown as it is.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class RemoteHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {

    final LocalHistoryCallback localCallback;
    final  List localMessages;
    final  long sentTime;

    RemoteHistoryCallback(LocalHistoryCallback localCallback, long sentTime, List localMessages) {
        this.localCallback = localCallback;
        this.sentTime = sentTime;
        this.localMessages = localMessages;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        Logz.tag("RongYunHistoryLog").i("getRemoteHistoryMessages finish size :%s ,sentTime :%s",
                (messages == null || messages.isEmpty()) ? 0 : messages.size(),
                sentTime+"");
        // This re-read reports to the callback built in loadHistoryMessages, which leads to
        // preHandleHistoryMessages on success or handleHistoryError on failure.
        RongYunManager.getInstance().getHistory(localCallback.listView.conversationType, localCallback.listView.targetId, localCallback.messageId,
                localCallback.pageSize,localCallback.callback);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        localCallback.listView.preHandleHistoryMessages(localMessages);
    }
}
