/*
 * Shows the current session's conversation list and handles actions on it. The base activity gets
 * its data from the cursor loader built here: a SQL UNION over the conversation table, filtered by
 * session id and sorted with topped rows first, then newest. The clear-all and mark-all-read
 * actions each run inside a database transaction keyed by the tag that beginTransaction returns.
 * Tapping a row opens a different screen depending on its message type, and the needRefresh flag
 * makes onResume redraw the list after one of those screens is closed.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader;

import com.dorvinia.cylavik.common.base.router.page.social.CustomConversationPage;

import com.zentezo.zalnera.socialbusiness.kotlin.message.view.ActiveMessageHomeActivity;

import com.dorvinia.cylavik.lzlogan.Logz;

import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.zentezo.heiye.social.conversation.list.ui.activity.SocialConversationListStrangerActivity;

import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics;

import com.wbtech.ums.UmsAgent;

import app.chat.db.ConversationStorage;

import app.session2.SessionHolder;

import app.netbase.NetScene;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

@RouteNode(path = "/ConversationsActivity")
public class ConversationsActivity extends BaseConversationsActivity implements ITNetSceneEnd {
    /**
     * Set true in onConversationClick when a type 8 conversation is opened, so that onResume
     * redraws the adapter when this screen returns.
     */
    public boolean needRefresh = false;



    @Override
    public void clearAllMessages() {
        MethodTracer.onEnter(133339);
        loadConversationsByType(5, 6, 7);
        // The tag from beginTransaction must be passed to both setTransactionSuccessful and
        // endTransaction. If deleteAll throws, the success call is skipped, the exception is only
        // logged, and the finally block still ends the transaction.
        int opTag = SessionManager.getDatabase().beginTransaction();
        try {
            ConversationStorage.getInstance().deleteAll();
            SessionManager.getDatabase().setTransactionSuccessful(opTag);
        } catch (Exception e) {
            Logz.e((Throwable) e);
        } finally {
            SessionManager.getDatabase().endTransaction(opTag);
        }
        UmsAgent.onEvent(this, "EVENT_CLEARMESSAGE_CLICK");
        MethodTracer.onExit(133339);
    }

    @Override
    public DBCursorLoader createCursorLoader() {
        MethodTracer.onEnter(133337);
        ConversationStorage messageManager = ConversationStorage.getInstance();
        long sessionId = SessionManager.getSession().getSessionUid();
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // The table expression has the form "(A UNION B)". A holds type 7 rows from buildTableSql,
        // and B holds grouped type 7 rows, keeping only the row whose time equals MAX(time).
        sb.append(messageManager.buildTableSql(sessionId, new int[]{7}));
        sb.append(" UNION ");
        sb.append(messageManager.buildGroupedTableSql(sessionId, 7, 7L, false, " MAX(time) = time"));
        sb.append(")");
        String table = sb.toString();
        Logz.i("ConversationsActivity DBCursorLoader table = %s", table);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("session_id");
        sb2.append("=");
        sb2.append(sessionId);
        // When extra message types are off, types 5 and 4 are filtered out. For example, session
        // 42 gives "session_id=42 AND message_type != 5 AND message_type != 4".
        sb2.append(AppConfig.getInstance().isExtraMessageTypesEnabled() ? "" : " AND message_type != 5 AND message_type != 4");
        // Projection and selection args are null, and the order clause sorts topped conversations
        // first, each group newest first.
        DBCursorLoader createCursorLoader = new DBCursorLoader(this, messageManager, table, null, sb2.toString(), null, "is_topped DESC, time DESC");
        MethodTracer.onExit(133337);
        return createCursorLoader;
    }

    @Override
    public int getLoaderId() {
        // A fixed loader id that the base class uses for this list's loader.
        return 1001;
    }

    @Override
    public void readAllMessages() {
        MethodTracer.onEnter(133338);
        // Uses the same transaction pattern as clearAllMessages: on failure the exception is
        // logged and the transaction is still ended without being marked successful.
        int opTag = SessionManager.getDatabase().beginTransaction();
        try {
            ConversationStorage.getInstance().markAllRead();
            SessionManager.getDatabase().setTransactionSuccessful(opTag);
        } catch (Exception e) {
            Logz.e((Throwable) e);
        } finally {
            SessionManager.getDatabase().endTransaction(opTag);
        }
        UmsAgent.onEvent(this, "EVENT_READMESSAGE_CLICK");
        MethodTracer.onExit(133338);
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        MethodTracer.onEnter(133340);
        int i = conversation.messageType;
        // Type 1 opens the custom conversation page, 6 opens the private chat with source
        // "message" and reports the entry, 7 opens the stranger list, and 8 opens the
        // active-message home. Any other type does nothing.
        if (i != 1) {
            if (i == 6) {
                startActivity(PrivateChatActivity.intentFor(this, conversation.id, "message"));
                ChatStatistics.reportChatEntry(1, conversation.contentId);
            } else if (i != 7) {
                if (i == 8) {
                    this.needRefresh = true;
                    ActiveMessageHomeActivity.Companion.start(this);
                }
            } else {
                startActivity(SocialConversationListStrangerActivity.Companion.createIntent(this));
            }
        } else {
            new CustomConversationPage(this).start();
        }
        MethodTracer.onExit(133340);
    }

    @Override
    public void onHideConversationClick(Conversation conversation) {
        MethodTracer.onEnter(133342);
        int i = conversation.messageType;
        if (i == 7) {
            getString(R.string.stranger);
        } else if (i == 8) {
            getString(R.string.trend_messages_title);
        }
        // Every type, including 7 and 8, ends up removed through the base class's
        // removeConversation.
        removeConversation(conversation);
        MethodTracer.onExit(133342);
    }

    @Override
    public void onTopConversationClick(Conversation conversation) {
        MethodTracer.onEnter(133341);
        // The new value is the negation of the flag held on this Conversation object, so the
        // stored state is toggled relative to what the row showed.
        ConversationStorage.getInstance().setTopped(conversation.id, !conversation.isTopped);
        MethodTracer.onExit(133341);
    }

    /**
     * Network scene results are ignored by this screen.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netSceneResult) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_activity_conversations;
    }

    @Override
    public void onBackPressed() {
        MethodTracer.onEnter(133345);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.onExit(133345);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.onEnter(133336);
        super.onCreate(savedInstanceState);
        this.header.setTitle(R.string.message);
        // 8 is View.GONE, so the top bar takes no layout space at all.
        findViewById(R.id.rlTopBar).setVisibility(8);
        MethodTracer.onExit(133336);
    }

    @Override
    public void onDestroy() {
        MethodTracer.onEnter(133343);
        // Unregisters this activity from scene-end callbacks for id 1555 before the base class
        // tears down.
        SessionHolder.getSessionManager().removeSceneEndListener(1555, this);
        super.onDestroy();
        MethodTracer.onExit(133343);
    }

    @Override
    public void onResume() {
        MethodTracer.onEnter(133344);
        super.onResume();
        // This redraws from the adapter's current data only; the loader is not restarted here.
        if (this.needRefresh) {
            this.adapter.notifyDataSetChanged();
        }
        MethodTracer.onExit(133344);
    }
}
