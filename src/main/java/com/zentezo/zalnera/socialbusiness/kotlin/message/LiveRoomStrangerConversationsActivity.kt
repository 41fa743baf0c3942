/*
 * Shows the type-7 stranger conversations as a panel that slides up from the bottom over a
 * transparent window. It does this by overriding hooks of BaseConversationsActivity.
 * createCursorLoader supplies the session-scoped query, and the click, long-click, hide and top
 * callbacks open a private chat, show a delete dialog, remove a conversation or toggle its topped
 * flag. onCreate sets up the window, the buttons and the panel height, and raises
 * ChatStatistics.strangerConversationsVisible, which onDestroy lowers. onResume stamps the
 * session's last visit time and refreshes ConversationStorage.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.bean.Conversation
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.IntentBuilder
import ui.util.ScreenUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics
import app.chat.db.ConversationStorage
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.BaseConversationsActivity
import kotlin.math.roundToInt

class LiveRoomStrangerConversationsActivity : BaseConversationsActivity() {
    companion object {
        fun createIntent(context: Context): Intent? {
            return IntentBuilder(context, LiveRoomStrangerConversationsActivity::class.java).build()
        }

        @JvmStatic
        fun start(context: Context) {
            // Unlike createIntent, this builds a plain Intent without IntentBuilder.
            val intent = Intent(context, LiveRoomStrangerConversationsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun clearAllMessages() {
        // Type 7 here must match the type queried in createCursorLoader and marked read in
        // readAllMessages, so that clearing removes exactly the rows this list shows.
        loadConversationsByType(7)
    }

    override fun createCursorLoader(): DBCursorLoader {
        val storage: ConversationStorage = ConversationStorage.getInstance()
        val sesssionID: Long = SessionManager.getSession().getSessionUid()
        // The conversation SQL for this user and type 7 is wrapped in parentheses so it can be
        // used as a subquery, which the log below labels as the table.
        val whereCondition: String = "(" + storage.getConversationsSql(sesssionID, intArrayOf(7)).toString() + ")"
        Logz.i("StrangerConversationsActivity DBCursorLoader table = %s", whereCondition)
        // The session_id selection and "time DESC" order keep rows to the current user, newest
        // first.
        return DBCursorLoader(this, storage, whereCondition, null, "session_id=$sesssionID", null, "time DESC")
    }

    /**
     * A fixed id, so each call identifies the same loader.
     */
    override fun getLoaderId(): Int {
        return 1002
    }

    override fun readAllMessages() {
        ConversationStorage.getInstance().markConversationsRead(7)
    }

    override fun onConversationClick(conversation: Conversation?) {
        if (conversation != null) {
            // Opens the private chat for this conversation id, tagged with the "roommessage"
            // source; a null conversation does nothing.
            startActivity(PrivateChatActivity.intentFor(this, conversation.id, "roommessage", true))
        }
    }

    override fun onConversationLongClick(conversation: Conversation?) {
        if (conversation != null) {
            // A single-item list, so DeleteConversationListener treats index 0 as delete.
            val items: Array<String> = arrayOf(getString(R.string.delete_conversation))
            val helper: CommonDialogHelper = CommonDialogHelper(
                this@LiveRoomStrangerConversationsActivity,
                CommonDialog.showListDialog(
                    this@LiveRoomStrangerConversationsActivity,
                    conversation.title,
                    items,
                    DeleteConversationListener(conversation,  this)
                )
            )
            helper.show()
        }
    }

    override fun onHideConversationClick(conversation: Conversation) {
        removeConversation(conversation)
    }

    override fun onTopConversationClick(conversation: Conversation) {
        // Flips the stored topped state, so the same action both pins and unpins.
        ConversationStorage.getInstance().setTopped(conversation.id, !conversation.isTopped)
    }

    public override fun finish() {
        super.finish()
        // The exit animation must be set right after finish so the panel slides back down instead
        // of using the default transition.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom_level_one)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_liveroom_stranger_conversations
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_bottomtotop_level_one, R.anim.exit_toptobottom_level_one)
        // The status and navigation bar colour APIs used here exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // Content is laid out behind both system bars, and the bars are made transparent
            // below.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            getWindow().setStatusBarColor(Color.TRANSPARENT)
            getWindow().setNavigationBarColor(Color.TRANSPARENT)
        }
        // This flag is raised here and lowered in onDestroy.
        ChatStatistics.strangerConversationsVisible = true
        findViewById<IconFontTextView>(R.id.tv_left)!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_title)!!.setText(getString(R.string.stranger))
        findViewById<IconFontTextView>(R.id.tv_right)!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                showMoreOptions()
            }
        })
        // Tapping the dimmed background outside the panel closes the screen like the back button.
        findViewById<View>(R.id.bg_view).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                finish()
            }
        })
        var contentContainer: LinearLayout = findViewById(R.id.content_container)
        var params: ViewGroup.LayoutParams = contentContainer.getLayoutParams()
        // Despite its name, this holds the full screen height.
        var statusBarHeight: Int = ScreenUtils.getScreenHeight(getApplicationContext().getApplicationContext())
        var statusBarHeight2: Int = 0
        // If the lookup fails or the dimen is missing, the status bar height stays 0 and only the
        // screen height is used.
        try {
            var statusBarId: Int = getResources().getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarId > 0) {
                statusBarHeight2 = getResources().getDimensionPixelSize(statusBarId)
            }
        } catch (e: Exception) {
        }
        // the content panel takes 80% of the combined height
        params.height = ((statusBarHeight2 + statusBarHeight) * 0.8f).roundToInt()
        // Example: a 1920 px screen plus a 72 px status bar gives 1992 * 0.8 = 1593.6, which
        // rounds to 1594 px.
        contentContainer.setLayoutParams(params)
    }

    override fun onDestroy() {
        // The flag is lowered before super so it is already false while the base class tears down.
        ChatStatistics.strangerConversationsVisible = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (SessionManager.getSession().hasSession()) {
            // Stored as whole seconds cast to Int, and only when a session exists.
            SessionManager.getSession().setLastVisitTime((System.currentTimeMillis() / 1000).toInt())
        }
        // Reloads the conversation store each time the screen returns to the foreground.
        ConversationStorage.getInstance().refresh()
    }
}
