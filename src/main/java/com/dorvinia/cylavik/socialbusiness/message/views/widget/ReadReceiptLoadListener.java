/*
 * Runs the read-receipt lookup for a HistoryLoadTask through RxDB.load, then appends that task's
 * messages to the list view. On success it passes the found states; on failure it passes an empty
 * map. Either way the messages are still shown.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ReadReceiptMessageStatus;
import app.chat.db.ReadReceiptStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ReadReceiptLoadListener implements RxDB.RxGetDBDataListener<Map<String, ReadReceiptMessageStatus>> {

    final HistoryLoadTask task;
    final  List<String> uids;

    ReadReceiptLoadListener(HistoryLoadTask task, List<String> uids) {
        this.task = task;
        this.uids = uids;
    }

    @Override
    public Map<String, ReadReceiptMessageStatus> getData() {
        // Looks up only the UIds the task gathered, scoped to the list view's current targetId.
        return ReadReceiptStore.getInstance().searchReceiptStatusMap(task.listView.targetId, uids.toArray(new String[uids.size()]));
    }

    @Override
    public void onSucceed(Map<String, ReadReceiptMessageStatus> data) {
        task.listView.appendHistoryMessages(task.messages, data);
    }

    @Override
    public void onFail() {
        task.listView.appendHistoryMessages(task.messages, new HashMap<>());
    }
}
