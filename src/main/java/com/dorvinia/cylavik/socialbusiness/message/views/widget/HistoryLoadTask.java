/*
 * Collects the UIds of a batch of history messages and passes them to ReadReceiptLoadListener.
 * That listener reads the stored receipt states off the main thread, then gives the messages and
 * those states back to the list view.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.text.TextUtils;

import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

class HistoryLoadTask implements Runnable {

    final RongYunMessageListView listView;
    final  List messages;

    HistoryLoadTask(RongYunMessageListView listView, List messages) {
        this.listView = listView;
        this.messages = messages;
    }

    @Override
    public void run() {
        // 获取回执状态
        List<String> uIds = new ArrayList<>();
        // Null messages and messages without a UId are skipped, so the lookup list can be shorter
        // than messages, or empty.
        for (Message message : (List<Message>) messages) {
            if (message != null && !TextUtils.isEmpty(message.getUId())) {
                uIds.add(message.getUId());
            }
        }

        RxDB.load(new ReadReceiptLoadListener(this, uIds));
    }

}
