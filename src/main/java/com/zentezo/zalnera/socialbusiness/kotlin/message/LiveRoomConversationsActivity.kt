/*
 * Shows the current session's stored conversations under a column of header rows, in a panel 80%
 * of the screen tall that slides up from the bottom. The base class loads rows through the query
 * built in createCursorLoader. Taps route by message type to chat screens or sub-lists, and long
 * presses open a top/delete menu that writes back to ConversationStorage. EventBus is registered
 * in onCreate and unregistered in onDestroy, and its events close the panel or refresh rows. The
 * resume path and the scroll listener share hadShowTools under one lock, so the tools exposure is
 * reported at most once per instance.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import playorder.MsgPlayOrderEvent
import com.zentezo.hy.common.common.live.event.EndLiveEvent
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.events.social.VisitorMessageRefreshEvent
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.router.page.social.CustomConversationPage
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.ActiveMessageHomeActivity
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.lzlogan.Logz
import ui.util.ScreenUtils
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics
import app.chat.db.ConversationStorage
import com.dorvinia.cylavik.socialbusiness.message.models.db.DBCursorLoader
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.BaseConversationsActivity
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationHeaderItem
import com.dorvinia.cylavik.socialbusiness.message.views.widget.NewFansItemHelper
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialMessageHomeHeaderView
import com.dorvinia.cylavik.socialbusiness.message.views.widget.StrangerConvItemHelper
import com.dorvinia.cylavik.socialbusiness.message.views.widget.VisitorsConvHelper
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.activity.SocialChatCommonListActivity
import kotlin.math.roundToInt
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomConversationsActivity : BaseConversationsActivity() {
  /**
   * The four header fields stay null until getHeaderView builds them, which is why onResume and
   * onConversationsLoaded reach them with ?. calls.
   */
  private var mSocialMessageHomeHeaderView: SocialMessageHomeHeaderView? = null
  private var mStrangerConvHeaderView: StrangerConvItemHelper? = null
  private var mNewFansConvHeaderView: ConversationHeaderItem? = null
  private var mVisitorConvHerderView: ConversationHeaderItem? = null

  // 底部tools栏目是否已经显示过了
  private var hadShowTools: Boolean = false
  /**
   * 消息面板曝光上报
   */
  private fun onConvPageExposure() {
    // The first visible position is read before the task is queued, so the runnable only uses the
    // captured int. The flag is checked and set inside the activity lock, so a resume task and a
    // scroll task running together still send one report.
    val firstVisible = listView.firstVisiblePosition
    TaskExecutor.execute(Runnable {
      if (firstVisible == 0){
        synchronized(this@LiveRoomConversationsActivity) {
          if(!hadShowTools){
            CommonLanvoTixServiceManager.get().commonLanvoTixService.ppImToolsExposure()
            hadShowTools = true
          }
        }
      }
    });
  }
  /**
   * 设置listView的滚动事件
   */
  private fun setOnListViewScrollListener(){
    // onScroll fires on every scroll step and queues a task each time. Once the flag is set, those
    // tasks do nothing. For example, a scroll with first item 0 reports, and a later scroll with
    // first item 3 does nothing.
    listView.setOnScrollListener(object :AbsListView.OnScrollListener{
      override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
      }
      override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        TaskExecutor.execute(Runnable {
          if (firstVisibleItem == 0){
            synchronized(this@LiveRoomConversationsActivity) {
              if(!hadShowTools){
                CommonLanvoTixServiceManager.get().commonLanvoTixService.ppImToolsExposure()
                hadShowTools = true
              }
            }
          }
        })
      }
    });
  }


  override fun createCursorLoader(): DBCursorLoader {
    val conversationStorage = ConversationStorage.getInstance()
    val sessionId: Long = LzSession.getSession().getSessionUid()
    // The base rows come from the storage's table SQL for this session, restricted to the type
    // list holding 7.
    var table =
      conversationStorage.buildTableSql(
        sessionId,
        intArrayOf(
          7
        )
      )

    // The parentheses let the UNION stand as one derived table for the loader. The grouped half
    // keeps only rows where MAX(time) = time.
    table =
      "(" + table + " UNION " + conversationStorage.buildGroupedTableSql(sessionId,
        7,
        7L,
        true,
        " MAX(time) = time"
      ) + ")"
    Logz.i("ConversationsActivity DBCursorLoader table = %s", table)

    val config = AppConfig.getInstance();
    // When the config flag is off, message_type 5 and 4 rows are dropped. The text starts with "
    // AND" because it is appended to the session_id condition below.
    val filterIMPShareSQL = if(config.isExtraMessageTypesEnabled()){
      conversationStorage.getTypeFilterSql()
    }else {
      " AND message_type != 5 AND message_type != 4"
    }
    // For sessionId 42 with the flag off, the selection is "session_id=42 AND message_type != 5
    // AND message_type != 4". The sort puts topped rows first, then the newest.
    return DBCursorLoader(
      this,
      conversationStorage,
      table,
      null,
      ("session_id=" + sessionId
          + filterIMPShareSQL),
      null,
      ("is_topped DESC, time DESC")
    )
  }

  override fun getLoaderId(): Int {
    return 1001
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_liveroom_conversations
  }

  /**
   * 点击会话条目的跳转
   * @param conversation 会话实体
   */
  override fun onConversationClick(conversation: Conversation?) {
    // A null conversation yields a null type, which matches no branch, so nothing happens. Types 2
    // and 3 hit an empty branch. Inside the numbered branches the conversation is non-null, so the
    // !! cannot throw.
    when (conversation?.messageType) {
      1 -> {
        CustomConversationPage(this).start()
      }

      2,
      3 -> {
      }

      6 -> {
        ChatStatistics.reportConvClick(
          this,
          4,
          conversation!!.userId,
          conversation.contentId
        )
        // The click is reported before the chat opens, and the chat-entry event after
        // startActivity.
        startActivity(PrivateChatActivity.intentFor(this, conversation.id, "roommessage", true))
        ChatStatistics.reportChatEntry(1, conversation.contentId)
      }

      7 -> {
        // A type 7 row opens its chat directly only when isOrderReceived or isStrangerBreak equals
        // 1; otherwise the stranger list opens. The click report with code 3 is sent in both
        // cases, after navigation.
        if (conversation!!.isOrderReceived == 1 || 1 == conversation.isStrangerBreak) {
          startActivity(
            PrivateChatActivity.intentFor(
              this@LiveRoomConversationsActivity,
              conversation.id,
              "roommessage",
              true
            )
          )
        } else {
          startActivity(LiveRoomStrangerConversationsActivity.createIntent(this))
        }
        ChatStatistics.reportConvClick(
          this,
          3,
          conversation.userId,
          conversation.contentId
        )
      }

      8 -> {
        ChatStatistics.reportConvClick(
          this,
          6,
          conversation!!.userId,
          conversation.contentId
        )
        ActiveMessageHomeActivity.start(this)
      }
    }
  }

  /**
   * 长按会话条目触发的事件
   *
   * @param conversation
   */
  override fun onConversationLongClick(conversation: Conversation?) {
    // The title stays empty for null or unmatched types, or when a conversation's own title is
    // empty; the isEmpty check below then shows no menu.
    var title = ""
    var menu: Array<String?> = arrayOf()

    when (conversation?.messageType) {
      1, 2, 3, 4, 5, 6 -> {
        title = conversation!!.title
        // The label follows the current topped state. The dialog handler picks its action by
        // comparing the chosen label with these same resource strings.
        menu = arrayOf(
          if (conversation.isTopped) getString(R.string.cancel_top_conversation) else getString(
            R.string.top_conversation
          ),
          getString(R.string.delete_conversation)
        )
      }

      7 -> {
        title = conversation!!.title
        menu = arrayOf(getString(R.string.delete_conversation))
      }

      // Type 8 uses a fixed resource title instead of the conversation's title and offers delete
      // only.
      8 -> {
        title = getString(R.string.trend_messages_title)
        menu = arrayOf(getString(R.string.delete_conversation))
      }

    }

    if (!StringUtils.isEmpty(title)) {
      showMenuDialogForConversation(title, menu, conversation)
    }
  }

  override fun onConversationsLoaded() {
    super.onConversationsLoaded()
    // The message home header is re-checked after each load, so it tracks the current list.
    mSocialMessageHomeHeaderView?.checkAndShow()
  }

  override fun onHideConversationClick(conversation: Conversation) {
    removeConversation(conversation)
  }

  override fun onTopConversationClick(conversation: Conversation) {
    // This inverts the stored topped flag; the reload ordered by is_topped then moves the row.
    ConversationStorage.getInstance().setTopped(conversation.id, !conversation.isTopped)
  }

  override fun finish() {
    super.finish()
    // The exit transition is set after super.finish so it covers leaving. It mirrors the slide-up
    // entry set in onCreate.
    overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom_level_one)
  }

  override fun getHeaderView(): View {

    // Rows are stacked top to bottom: message home header, stranger row, new fans row, visitor
    // row.
    val root = LinearLayout(this)
    root.orientation = LinearLayout.VERTICAL

    mSocialMessageHomeHeaderView = SocialMessageHomeHeaderView(this)
    root.addView(mSocialMessageHomeHeaderView)

    mStrangerConvHeaderView = StrangerConvItemHelper()
    root.addView(mStrangerConvHeaderView!!.createView(this) {
      startActivity(
        LiveRoomStrangerConversationsActivity.createIntent(this)
      )
    })


    val newFansHelper = NewFansItemHelper.instance
    mNewFansConvHeaderView = ConversationHeaderItem(this)
    // The badge is cleared right after opening the list, so the row shows no unread count when the
    // user comes back.
    mNewFansConvHeaderView!!.setOnClickListener {
        NewFansMsgListActivity.start(this)
        // 立即刷新未读下标
        newFansHelper.clearFansUnreadCount(mNewFansConvHeaderView!!, this@LiveRoomConversationsActivity)
      }
    root.addView(mNewFansConvHeaderView)


    mVisitorConvHerderView = ConversationHeaderItem(this)
    mVisitorConvHerderView!!.setOnClickListener {
      // When check returns false, the tap is ignored.
      if (!ButtonPermissionChecker.check("btn_key_3")){
        return@setOnClickListener
      }
      SocialChatCommonListActivity.start(this, getString(R.string.trend_visitor_messages_title), 1, true)
      // The visitor badge is cleared only when the permission check passed and the list was
      // opened.
      VisitorsConvHelper.clearVisitorsUnreadCount(mVisitorConvHerderView!!, this)
    }
    root.addView(mVisitorConvHerderView)

    //更新访客信息
    newFansHelper.queryNewFansInfoFromDB(mNewFansConvHeaderView!!, this)
    VisitorsConvHelper.queryVisitorsInfoFromDB(mVisitorConvHerderView!!, this)

    return root
  }

  /**
   * Delivered on the main thread, so finish runs there and also plays the slide-out transition.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEndLiveEvent(event: EndLiveEvent?) {
    finish()
  }

  override fun clearAllMessages() {
    // The type-filtered load runs before the delete.
    loadConversationsByType(
      5,
      6,
      7
    )
    // beginTransaction returns an id that the matching success and end calls must receive. The
    // success call is reached only if deleteAll returns, endTransaction runs in every case, and
    // the analytics event is sent even when the delete threw.
    val sessionId = LzSession.getDatabase().beginTransaction()
    try {
      ConversationStorage.getInstance().deleteAll()
      LzSession.getDatabase().setTransactionSuccessful(sessionId)
    } catch (e: Exception) {
      Logz.e(e)
    } finally {
      LzSession.getDatabase().endTransaction(sessionId)
    }
    UmsAgent.onEvent(this, "EVENT_CLEARMESSAGE_CLICK")
  }

  override fun readAllMessages() {
    // The flag is set before marking. onPause resets it, so it holds only while the page stays in
    // front.
    ChatStatistics.hasMarkedAllRead = true
    val sessionId = LzSession.getDatabase().beginTransaction()
    try {
      ConversationStorage.getInstance().markAllRead()
      LzSession.getDatabase().setTransactionSuccessful(sessionId)
    } catch (e: Exception) {
      Logz.e(e)
    } finally {
      LzSession.getDatabase().endTransaction(sessionId)
    }
    UmsAgent.onEvent(this, "EVENT_READMESSAGE_CLICK")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.enter_bottomtotop_level_one, R.anim.exit_toptobottom_level_one)

    // On API 21 and up, the translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
    // added so the bar colors apply. Color 0 is fully transparent, letting content draw behind
    // both bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(0);
      getWindow().setNavigationBarColor(0);
    }
    // Registration here pairs with the unregister in onDestroy and enables the three @Subscribe
    // methods.
    EventBus.getDefault().register(this)
    val ivLeft = findViewById<RelativeLayout>(R.id.iv_left)
    ivLeft.setOnClickListener {
      ModuleServiceUtil.HostService.service.toHomeSearchActivity(this)
      UmsAgent.onEvent(this, "EVENT_LIVE_LIVEHOME_FIND_FRIENDS_ENTRANCE_CLICK")
    }

    val tvTitle = findViewById<TextView>(R.id.tv_title)
    tvTitle.text = getString(R.string.message)


    val tvRight = findViewById<IconFontTextView>(R.id.tv_right)
    tvRight.setOnClickListener { showMoreOptions() }


    val bgView = findViewById<View>(R.id.bg_view)
    // A tap on the background outside the content panel closes the page.
    bgView.setOnClickListener { finish() }

    val contentContainer = findViewById<LinearLayout>(R.id.content_container)
    val layoutParams = contentContainer.getLayoutParams()
    // statusBarHeight stays 0 when the dimen is missing or the lookup throws.
    var statusBarHeight = 0
    try {
      //获取status_bar_height资源的ID
      val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
      if (resourceId > 0) {
        //根据资源ID获取响应的尺寸值
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
      }
    } catch (e: Exception) {

    }
    // For a 2000 px screen and an 80 px status bar, the height is round(0.8 × 2080) = 1664 px.
    layoutParams.height = (0.8F * (statusBarHeight + ScreenUtils.getScreenHeight(applicationContext.applicationContext))).roundToInt()

    contentContainer.layoutParams = layoutParams
    // 设置列表的滚动事件
    setOnListViewScrollListener()
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onPause() {
    super.onPause()
    // Both flags are static state on ChatStatistics. onResume clears isPagePaused again.
    ChatStatistics.isPagePaused = true
    ChatStatistics.hasMarkedAllRead = false
  }

  override fun onResume() {
    super.onResume()
    ChatStatistics.isPagePaused = false
    ChatStatistics.reportPageResume()
    // Headers are refreshed on every return, since counts can change while another screen is on
    // top. The exposure check then runs for the restored list position.
    mSocialMessageHomeHeaderView?.checkAndShow()

    //更新访客信息
    mVisitorConvHerderView?.let { VisitorsConvHelper.queryVisitorsInfoFromDB(it, this) }
    onConvPageExposure()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMsgPlayOrderUpdateEvent(event: MsgPlayOrderEvent?) {
    // The adapter redraws the current rows without reloading the cursor.
    adapter?.notifyDataSetChanged()
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateVisitorConversation(event: VisitorMessageRefreshEvent?) {
    mVisitorConvHerderView?.let { VisitorsConvHelper.queryVisitorsInfoFromDB(it, this) }
  }

  /**
   * 点击某个会话置顶或者删除会话的菜单事件
   * @param title
   * @param arrays
   * @param conversation
   */
  private fun showMenuDialogForConversation(
    title: String,
    arrays: Array<String?>,
    conversation: Conversation?
  ) {
    // The dialog appears only with a non-empty menu and a non-null conversation. Each choice is
    // mapped to an action by comparing its text with the resource strings.
    if (!arrays.isEmpty() && conversation != null) {
      val dialog =
        CommonDialog.showListDialog(this,
          title,
          arrays,
          DialogInterface.OnClickListener { dialog, which ->
            if (arrays[which] == getResources().getString(R.string.top_conversation)) {
              ConversationStorage.getInstance().setTopped(conversation.id, true)
            } else if (arrays[which] == getResources().getString(R.string.cancel_top_conversation)) {
              ConversationStorage.getInstance().setTopped(conversation.id, false)
            } else if (arrays[which] == getResources().getString(R.string.delete_conversation)) {
              removeConversation(conversation)
            }
          })
      val commonDialogHelper: CommonDialogHelper =
        CommonDialogHelper(this, dialog)
      commonDialogHelper.show()
    }
  }

  companion object {
    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, LiveRoomConversationsActivity::class.java))
    }
  }
}
