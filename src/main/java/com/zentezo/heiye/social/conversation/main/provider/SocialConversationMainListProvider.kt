/*
 * Loads the signed-in user's conversation list from the session database as simple beans, turning
 * any failure into an empty list. queryConversations builds a derived table from a UNION of two
 * SQL fragments supplied by ConversationStorage. It filters that table to the user's session_id,
 * drops message types 4 and 5, and orders the rows. Each cursor row is mapped through
 * readConversationBean, and rows that fail to map are skipped. loadConversations wraps the whole
 * query so callers never see an exception.
 */
package com.zentezo.heiye.social.conversation.main.provider

import android.database.Cursor

import com.zentezo.hy.basic.router.provider.social.bean.BasicSocialSimpleConversationBean
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.chat.db.ConversationStorage

class SocialConversationMainListProvider {
    /**
     * Created on first access, which is normally through getConversationStorage while the query is
     * being built.
     */
    val mConversationStorage: ConversationStorage by lazy {
        ConversationStorage.getInstance()
    }

    fun loadConversations(): List<BasicSocialSimpleConversationBean> {
        return try {
            queryConversations()
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }

    companion object {

    }

    fun getConversationStorage(): ConversationStorage {
        return mConversationStorage
    }

    fun readConversationBean(cursor: Cursor): BasicSocialSimpleConversationBean? {
        return try {
            // getColumnIndex returns -1 for an absent column, so a missing _id becomes 0 and any
            // missing or SQL-null text column becomes an empty string; the bean never receives
            // null strings.
            val idIndex = cursor.getColumnIndex("_id")
            val titleIndex = cursor.getColumnIndex("title")
            val remarkIndex = cursor.getColumnIndex("remark")
            val portraitIndex = cursor.getColumnIndex("portrait")
            val contentIndex = cursor.getColumnIndex("content")

            val id = if (idIndex >= 0) cursor.getLong(idIndex) else 0L
            val title = (if (titleIndex >= 0) cursor.getString(titleIndex) else null).orEmpty()
            val remark = (if (remarkIndex >= 0) cursor.getString(remarkIndex) else null).orEmpty()
            val portrait = (if (portraitIndex >= 0) cursor.getString(portraitIndex) else null).orEmpty()
            val content = (if (contentIndex >= 0) cursor.getString(contentIndex) else null).orEmpty()

            BasicSocialSimpleConversationBean(
                userID = id,
                userName = title,
                remark = remark,
                avatarUrl = portrait,
                content = content
            )
        } catch (e: Throwable) {
            // A row that throws while being read yields null, which queryConversations drops
            // instead of aborting the whole list.
            e.printStackTrace()
            null
        }
    }

    fun queryConversations(): List<BasicSocialSimpleConversationBean> {
        // Without a session helper, or with uid 0, the method returns an empty list before the
        // database is touched.
        val sessionHelper = SessionManager.getSessionHelper() ?: return emptyList()
        val uid = sessionHelper.uid
        if (uid == 0L) return emptyList()

        // The UNION is wrapped in parentheses so the whole expression can be passed as the table
        // argument of query and be filtered and sorted as one derived table.
        val unSelectTo =
            "(" + getConversationStorage().buildConversationQuery(uid, 7) + " UNION " +
                    getConversationStorage().buildConversationSelect(
                        uid,
                        7,
                        7L,
                        true,
                        true,
                        " MAX(time) = time"
                    ) +
                    ")"
        val selection =
            "session_id=" + uid + " AND message_type != 5 AND message_type != 4"
        // Topped rows come first, ordered by when they were topped; then all rows fall back to
        // newest time first.
        val orderBy = "is_topped DESC, topped_time DESC, time DESC"
        var cursor: Cursor? = null
        return try {
            cursor = SessionManager.getDatabase().query(unSelectTo, null, selection, null, orderBy)
            val conversations = mutableListOf<BasicSocialSimpleConversationBean>()
            cursor?.let {
                // moveToFirst is false on an empty result, so the loop never runs and an empty
                // list is returned.
                if (it.moveToFirst()) {
                    do {
                        val conversationBean = readConversationBean(it)
                        if (conversationBean != null) {
                            conversations.add(conversationBean)
                        }
                    } while (it.moveToNext())
                }
            }
            conversations
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        } finally {
            // Runs on both the success and exception paths, so the cursor is closed even when
            // mapping fails midway.
            cursor?.close()
        }
    }
}
