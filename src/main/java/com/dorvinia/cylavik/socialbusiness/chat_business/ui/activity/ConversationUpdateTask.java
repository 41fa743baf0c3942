/*
 * AsyncTask that shows the activity's progress dialog, runs syncConversationTypes on the given
 * conversations in the background, then dismisses the dialog.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity;

import android.os.AsyncTask;

import com.zentezo.hy.basic.bean.Conversation;

public class ConversationUpdateTask extends AsyncTask<Conversation, Void, Void> {
    public final BaseChatActivity activity;

    public ConversationUpdateTask(BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        activity.showProgressDialog("", false, null);
    }

    @Override
    public Void doInBackground(Conversation... conversations) {
        // Only this step runs off the main thread; the pre and post steps run on it.
        activity.syncConversationTypes(conversations);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.dismissProgressDialog();
    }
}
