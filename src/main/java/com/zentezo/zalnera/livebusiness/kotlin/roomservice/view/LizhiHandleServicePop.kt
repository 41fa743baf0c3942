/*
 * Builds and runs a popup where the viewer buys room consumption cards for a seated user, either
 * one given user or one picked from a grid of seats. The constructor inflates the layout and
 * exposes it through getView; the caller then fills it with renderSimpleUser or onShowPop, plus
 * renderMoneyTextView and renerMultUser, and calls onDestory to reset the per-session flags. Both
 * modes fetch the card list once per session into cardInfoList, a list the card adapter shares.
 * Tapping a card checks the coin balance through RxDB, asks for confirmation, checks the balance
 * again and sends the purchase for curUserId. When the user must act elsewhere, the popup opens
 * recharge or navigates, and asks the listener to close it.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.manager.ActivityStack
import com.app.core.common.router.ActionHost
import com.app.core.common.router.page.message.UserProfileNavigator
import com.app.core.common.social.relation.RelationManager
import com.app.core.common.ui.image.ImageLoader
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.app.core.live.room.role.helper.LiveStatusHelper
import com.app.core.live.room.seat.manager.LiveFunManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.zentezo.hy.common.ui.widget.dialog.NewUserGuideFollowDialog
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.network.PopServiceNetWorker
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.activitys.LiveRoomServiceManagerActivity
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters.LiveRoomServiceCardAdapter
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters.LiveRoomServiceUsersAdapter
import app.common.AppContextHolder
import com.dorvinia.cylavik.base.utils.ResourceStringHelper
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.BaseCallback
import com.dorvinia.cylavik.livebusiness.common.models.bean.AllGiftUser
import com.dorvinia.cylavik.livebusiness.common.models.managers.FollowManager
import com.dorvinia.cylavik.livebusiness.common.stats.EventStatReporter
import com.dorvinia.cylavik.livebusiness.common.utils.BalanceChecker
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * The context is used to inflate the layout, build both layout managers, open chat, the manager
 * screen and recharge, so it must be able to start these screens.
 */
open class LizhiHandleServicePop(
    private var context: Context,
    listenter: OnLizhiHandleServicePopListenter
) {

    /**
     * CODE_SUCCESS is the rcode that counts as success in the card-list and purchase responses,
     * WAN is the suffix added to shortened balances, and the two padding values are dp sizes for
     * the card spacing.
     */
    companion object {
        private const val CODE_SUCCESS = 0
        private const val BUTTON_SURE = "确认"
        private const val BUTTON_CANCEL = "取消"
        private const val WAN = "w"
        private const val ITEM_FIRST_PADDING_LEFT = 16f
        private const val ITEM_PADDING_RIGTH = 12f
    }

    /**
     * The popup calls this listener to be closed after it hands the user to recharge or the
     * manager screen, and after a successful purchase.
     */
    interface OnLizhiHandleServicePopListenter {
        fun onHandlePopDismiss()

    }

    /**
     * The same list instance is passed to LiveRoomServiceCardAdapter, so it is only cleared and
     * refilled in place and never replaced; the adapter is then notified.
     */
    private val cardInfoList = ArrayList<RoomConsumptionCardInfo>()
    /**
     * Shared in the same way with usersAdapter; click positions from the grid index straight into
     * this list.
     */
    private val allUserSource = ArrayList<AllGiftUser>()
    // 当前选中用户
    private var curUserId: Long = 0
    // 是否已请求服务卡片列表
    private var fetchServerCardNow: Boolean = false

    /**
     * Created once in initServiceList, while usersAdapter stays null until the first renderAllUser
     * call builds the grid.
     */
    private var cardAdapter: LiveRoomServiceCardAdapter? = null
    private var usersAdapter: LiveRoomServiceUsersAdapter? = null
    private var popView: View? = null
    private var simpleUserLayout: RelativeLayout? = null
    private var multUserLayout: FrameLayout? = null
    private var multUserTitle: TextView? = null
    private var multUserBg: View? = null
    private var userAvatar: ImageView? = null
    private var userSeat: TextView? = null
    private var userName: TextView? = null
    private var serviceListView: RecyclerView? = null
    private var serviceLayout: RelativeLayout? = null
    private var moneyTextView: TextView? = null
    private var userListView: RecyclerView? = null
    /**
     * Allows only one fallback requestUserInfo per session when no relation record exists; only
     * onDestory clears it, which prevents renderFollow and requestUserInfo from calling each other
     * forever.
     */
    private var fetchFollowNow: Boolean = false
    private var followTipView: TextView? = null
    private var chatLayout: LinearLayout? = null
    /**
     * Set only by renderFollow, and read by fetchFollow to decide whether the next tap follows or
     * unfollows.
     */
    private var curUserFollow: Boolean = false
    private var followProgressBar: ProgressBar? = null
    private var managerEntrance: ShapeTvTextView? = null
    private var serviceEmptyView: LinearLayout? = null
    private var followIcon: IconFontTextView? = null
    private var levelLayout: LiveUserLevelLayout? = null
    // 当前显示的用户
    private var curUser: LiveUser? = null
    // 上一伦选中的索引
    private var lastSelPosition: Int = 0

    /**
     * Kept nullable and filled from the constructor argument in init, so every call site goes
     * through ?. even though it is always set.
     */
    private var listener: OnLizhiHandleServicePopListenter? = null
    private var netWorker: PopServiceNetWorker? = null

    /**
     * Every view must be looked up before initServiceList and initOtherViews run, because those
     * attach adapters and click listeners to the fields filled here.
     */
    init {
        popView = LayoutInflater.from(context)
            .inflate(R.layout.live_view_popu_service_layout, null)
        simpleUserLayout =
            popView?.findViewById(R.id.rl_user_service_simpleuser)
        multUserLayout = popView?.findViewById(R.id.rl_user_service_mltuser)
        multUserTitle =
            popView?.findViewById(R.id.tv_user_service_mltuser_title)
        multUserBg =
            popView?.findViewById(R.id.v_user_mult_user_bg)
        userAvatar = popView?.findViewById(R.id.iv_user_avatar)
        userSeat = popView?.findViewById(R.id.tv_user_seat)
        userName = popView?.findViewById(R.id.tv_user_name)
        serviceListView =
            popView?.findViewById(R.id.ry_user_room_service_list)
        serviceLayout =
            popView?.findViewById(R.id.rl_user_room_service_layout)
        moneyTextView =
            popView?.findViewById(R.id.tv_user_room_service_money)
        userListView =
            popView?.findViewById(R.id.ry_user_room_service_user_list)
        followTipView = popView?.findViewById(R.id.tv_user_follow_tip)
        chatLayout = popView?.findViewById(R.id.ll_user_chat_layout)
        followProgressBar =
            popView?.findViewById(R.id.tv_user_follow_loading)
        managerEntrance =
            popView?.findViewById(R.id.tv_user_manager_entrance)
        serviceEmptyView =
            popView?.findViewById(R.id.ll_user_service_empty)
        followIcon = popView?.findViewById(R.id.tv_user_follow_icon)
        levelLayout = popView?.findViewById(R.id.level_user_layout)

        listener = listenter
        netWorker = PopServiceNetWorker()
        initServiceList()
        initOtherViews()
    }

    /**
     * The card row scrolls sideways. A tap looks up the card at the clicked position in
     * cardInfoList, starts the balance check and reports the card name for the current live and
     * curUserId.
     */
    private fun initServiceList() {
        MethodTracer.enter(97074)
        cardAdapter = LiveRoomServiceCardAdapter(cardInfoList)
        serviceListView?.adapter = cardAdapter
        serviceListView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        serviceListView?.addItemDecoration(MyItemDecoration())
        cardAdapter?.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                MethodTracer.enter(102612)
                checkBuyAction(cardInfoList[position])
                EventStatReporter.onCardItemClick(UserSessionManager.getInstance().getLiveId(), curUserId, cardInfoList[position].name)
                MethodTracer.exit(102612)
            }
        })
        MethodTracer.exit(97074)
    }

    /**
     * A nested class rather than an inner one, so it keeps no reference to the popup and reads the
     * spacing from the companion object.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Each card gets 12dp of space on its right, and only adapter position 0 also gets 16dp on
         * its left; all of it is converted to pixels each time.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            MethodTracer.enter(64985)
            super.getItemOffsets(outRect, view, parent, state)
            val rightSpace = DensityUtils.dp2px(ITEM_PADDING_RIGTH)
            outRect.right = rightSpace
            if (parent.getChildAdapterPosition(view) == 0) {
                // 等同于设置了RecyclerView paddingLeft
                val leftSpace = DensityUtils.dp2px(ITEM_FIRST_PADDING_LEFT)
                outRect.left = leftSpace
            }
            MethodTracer.exit(64985)
        }
    }

    /**
     * Builds the user grid lazily with 7 columns. Any item already marked selected sets
     * lastSelPosition, and the last such match wins. A tap stores that user's id as curUserId and
     * hands both the new and the previous index to the adapter so it can update the two cells.
     */
    private fun initMultUserView() {
        MethodTracer.enter(97075)
        for (item in allUserSource) {
            if (item.selected) {
                // indexOf returns the first equal element, so duplicate entries resolve to the
                // earliest match and not to the loop's own index.
                lastSelPosition = allUserSource.indexOf(item)
            }
        }
        usersAdapter = LiveRoomServiceUsersAdapter(allUserSource)
        usersAdapter!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                MethodTracer.enter(72015)
                curUserId = allUserSource.get(position).userId.toLong()
                usersAdapter?.onSelectChangeFunction(position, lastSelPosition)
                lastSelPosition = position
                MethodTracer.exit(72015)
            }
        })
        val gridLayoutManager = GridLayoutManager(context, 7)
        userListView!!.layoutManager = gridLayoutManager
        userListView!!.adapter = usersAdapter
        MethodTracer.exit(97075)
    }

    private fun initRecyclerView() {
        val adapter = usersAdapter
    }

    /**
     * The balance area opens recharge with false and 0 and an empty string, then asks the listener
     * to close the popup.
     */
    private fun initOtherViews() {
        MethodTracer.enter(97076)
        serviceLayout?.setOnClickListener {
            MethodTracer.enter(97097)
            BalanceChecker.showRecharge(
                context,
                false,
                0,
                UserSessionManager.getInstance().getLiveId(),
                ""
            )
            listener?.onHandlePopDismiss()
            MethodTracer.exit(97097)
        }
        MethodTracer.exit(97076)
    }

    /**
     * Replaces the grid contents with data and selects the first user by default. For example,
     * three seated users leave index 0 selected, lastSelPosition at 0 and curUserId set to that
     * user's id. An empty list clears the grid and leaves curUserId unchanged.
     */
    private fun renderAllUser(data: List<AllGiftUser>) {
        MethodTracer.enter(97077)
        if (null == usersAdapter) {
            // The adapter has to exist before the data is copied in, since the notify call below
            // uses !! on it.
            initMultUserView()
        }
        allUserSource.clear()
        allUserSource.addAll(data)
        if (allUserSource.isNotEmpty()) {
            // Only the new first entry is flagged here; the selected flags that came with the
            // other entries of data are left as they are.
            allUserSource[0].selected = true
            lastSelPosition = 0
            curUserId = allUserSource[0].userId.toLong()
        }
        usersAdapter!!.notifyDataSetChanged()
        MethodTracer.exit(97077)
    }

    /**
     * Swaps the card contents in place. An empty list, which handleResult passes when the response
     * failed, empties the row.
     */
    private fun renderServiceList(data: List<RoomConsumptionCardInfo>) {
        MethodTracer.enter(97078)
        cardInfoList.clear()
        cardInfoList.addAll(data)
        cardAdapter?.also {
            cardAdapter?.notifyDataSetChanged()
        }
        MethodTracer.exit(97078)
    }

    /**
     * Shows the follow text and hides the spinner, then reads the follow relation to pick the text
     * and icon. When no relation record exists (type 0), it asks the server for the user once
     * instead of drawing; when the response returns, renderFollow runs again, and a second 0 is
     * then drawn as not followed, because only 1 counts as followed.
     */
    private fun renderFollow(userId: Long) {
        MethodTracer.enter(97079)
        followTipView?.visibility = View.VISIBLE
        followProgressBar?.visibility = View.GONE
      RxDB.exec(object : RxDB.RxGetDBDataListener {
      fun onFollowTypeLoaded(followType: Int) {
              MethodTracer.enter(73554)
          if (followType == 0 && !fetchFollowNow) {
              fetchFollowNow = true
              requestUserInfo(userId)
              MethodTracer.exit(73554)
              return
          }
          curUserFollow = (followType == 1)
          followTipView?.text = if (curUserFollow) ResourceStringHelper.getString(R.string.template_detail_has_attention) else ResourceStringHelper.getString(R.string.template_detail_attention)
          followIcon?.text = if (curUserFollow) ResourceStringHelper.getString(R.string.ic_active_followed) else ResourceStringHelper.getString(R.string.ic_active_unfollow)
              MethodTracer.exit(73554)
      }
          
          
          override fun getData(): Any? {
              MethodTracer.enter(73557)
              val data = queryFollowType()
              MethodTracer.exit(73557)
              return data
          }
          
          
          // The value from getData is cast to Number here, so queryFollowType has to return a
          // value for this cast to succeed.
          override fun onSucceed(obj: Any?) {
              MethodTracer.enter(73556)
              onFollowTypeLoaded((obj as Number).toInt())
              MethodTracer.exit(73556)
          }
          // 0: 无关系记录, 1: 已关注, 2: 未关注或未登录
          fun queryFollowType(): Int? {
              MethodTracer.enter(73555)
              val uid = if (null == SessionManager.getInstance()) 0 else SessionManager.getInstance().getUserId()
              val followType = if (uid > 0) {
                  val relation = RelationManager.getInstance().getRelation(uid, userId)
                  if (relation == null) {
                      0
                  } else {
                      if (relation.isFollowed) 1 else 2
                  }
              } else {
                  2
              }
              MethodTracer.exit(73555)
              return followType
          }
          
          override fun onFail() {
          }
      })
        MethodTracer.exit(97079)
    }

    /**
     * Does nothing when the balance view is missing. Otherwise it reads the coin balance through
     * RxDB and shows it in the short form from getWalletCoinFull, so 12,345,678 coins appear as
     * 1234.6w.
     */
    fun renderMoneyTextView() {
        MethodTracer.enter(97084)
        if (null == moneyTextView) {
            MethodTracer.exit(97084)
            return
        }
        RxDB.exec(object : RxDB.RxGetDBDataListener {
             fun onCoinLoaded( money: Int) {
                MethodTracer.enter(108584)
                moneyTextView?.text = getWalletCoinFull(money)
                MethodTracer.exit(108584)
            }

            
            override fun getData(): Any? {
                MethodTracer.enter(108585)
                val data = queryCoin()
                MethodTracer.exit(108585)
                return data
            }
            
            override fun onSucceed(obj: Any?) {
                MethodTracer.enter(108586)
                onCoinLoaded((obj as Number).toInt())
                MethodTracer.exit(108586)
            }
            
            fun queryCoin():Int?{
                MethodTracer.enter(108583)
                val money = SessionManager.getInstance().getCoin()
                MethodTracer.exit(108583)
                return money
            }
            
            override fun onFail() {
            }
        })      
        MethodTracer.exit(97084)
    }

    /**
     * Shows the manager entrance only to the room host or a room manager. A tap opens the manager
     * screen, closes the popup and reports the click. The listener is only attached in the visible
     * case.
     */
    fun renerMultUser() {
        MethodTracer.enter(97083)
        if (!LiveStatusHelper.isRoomHost() && !LiveStatusHelper.isRoomManager()) {
            managerEntrance?.visibility = View.GONE
        } else {
            managerEntrance?.visibility = View.VISIBLE
            managerEntrance?.setOnClickListener {
                MethodTracer.enter(97098)
                LiveRoomServiceManagerActivity.launch(context)
                listener?.onHandlePopDismiss()
                EventStatReporter.onManagerEntranceClick(UserSessionManager.getInstance().getLiveId())
                MethodTracer.exit(97098)
            }
        }
        MethodTracer.exit(97083)
    }

    /**
     * Asks for the entertainment auth cards of userId and draws the returned list into levelLayout
     * with 6 as the second argument; the result is cast to the list type without a check.
     */
    private fun requestUserPlayIcon(userId: Long) {
        MethodTracer.enter(97081)
        netWorker?.requestPPEntertainmentAuthCards(userId,
            object : PopServiceNetWorker.OnReuqestResultCallback {
                override fun onResult(result: Any?) {
                    MethodTracer.enter(108560)
                    handleResult(result as List<LiveEntertainmentAuthCard>)
                    MethodTracer.exit(108560)
                }
                
                private fun handleResult(result: List<LiveEntertainmentAuthCard>){
                    MethodTracer.enter(108559)
                    levelLayout?.renderEnterimentAuth(result, 6)
                    MethodTracer.exit(108559)
                }
                
            })
        MethodTracer.exit(97081)
    }

    /**
     * Clears the selected user and both once-per-session flags, so the next show fetches the card
     * list again and may fall back to requestUserInfo again. The network worker is also told to
     * stop.
     */
    fun onDestory() {
        MethodTracer.enter(97082)
        curUserId = 0
        fetchServerCardNow = false
        fetchFollowNow = false
        netWorker?.onDestroy()
        MethodTracer.exit(97082)
    }

    /**
     * Switches to the multi-user layout. When multi-service is enabled for this live, it builds
     * the user list from the seat data and fetches the cards; otherwise only the empty view stays
     * visible.
     */
    fun onShowPop() {
        MethodTracer.enter(97087)
        simpleUserLayout?.visibility = View.GONE
        multUserLayout?.visibility = View.VISIBLE
        multUserTitle?.visibility = View.VISIBLE
        multUserBg?.visibility = View.VISIBLE
        serviceListView?.visibility = View.VISIBLE
        serviceEmptyView?.visibility = View.GONE
        val allSeats = LiveFunManager.getInstance().getFunData(UserSessionManager.getInstance().getLiveId())
        if (LiveFunManager.getInstance().isMultiServiceEnabled(UserSessionManager.getInstance().getLiveId())) {
            // 有权限进行服务
            val list = mutableListOf<AllGiftUser>()
            // Only entries whose seat number is below 7 are kept, and entries for which fromSeat
            // returns null are dropped, so the list can be shorter than the number of seats.
            for (i in 0..(allSeats.seats.size - 1)) {
                if (allSeats.seats[i].seat < 7) {
                    val user = AllGiftUser.fromSeat(
                        allSeats.seats[i],
                        LiveFunManager.getInstance().getSeatUsers()
                    )
                    if (user != null) {
                        list.add(user)
                    }
                }
            }
            // When no seat gives a user, renderAllUser is skipped and the grid keeps the list from
            // its last render, with curUserId unchanged.
            if (list.isNotEmpty()) {
                renderAllUser(list)
            }
            requestPPGetRoomConsumptionCardList()
        } else {
            // 无权限
            serviceEmptyView?.visibility = View.VISIBLE
            simpleUserLayout?.visibility = View.GONE
            multUserLayout?.visibility = View.GONE
            multUserBg?.visibility = View.GONE
            serviceListView?.visibility = View.GONE
            multUserTitle?.visibility = View.GONE
        }
        MethodTracer.exit(97087)
    }

    /**
     * The flag is set before the request and is only cleared by onDestory, so later calls are
     * ignored even if this request fails. A response that is not a success becomes an empty list.
     */
    private fun requestPPGetRoomConsumptionCardList() {
        MethodTracer.enter(97088)
        if (fetchServerCardNow) {
            MethodTracer.exit(97088)
            return
        }
        fetchServerCardNow = true
        netWorker?.requestPPGetRoomConsumptionCardList(UserSessionManager.getInstance().getLiveId(),
            object : PopServiceNetWorker.OnReuqestResultCallback {
                override fun onResult(result: Any?) {
                    MethodTracer.enter(76046)
                    handleResult(result as ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList)
                    MethodTracer.exit(76046)
                }
                
                private fun handleResult(result: ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList) {
                    MethodTracer.enter(76045)
                    val cardList = ArrayList<RoomConsumptionCardInfo>()
                    if (result.hasRcode() && result.rcode == CODE_SUCCESS) {
                        for (card in result.roomConsumptionCardListList) {
                            cardList.add(RoomConsumptionCardInfo(card))
                        }
                    }
                    renderServiceList(cardList)
                    MethodTracer.exit(76045)
                }

            })
        MethodTracer.exit(97088)
    }

    /**
     * Fills the single-user header for user. A null user returns with the views left as they are.
     * If single service is disabled for this live, every section except the empty view is hidden
     * and no request is made.
     */
    fun renderSimpleUser(user: LiveUser?) {
        MethodTracer.enter(97086)
        if (null == user) {
            MethodTracer.exit(97086)
            return
        }
        curUser = user
        if (!LiveFunManager.getInstance().isSingleServiceEnabled(UserSessionManager.getInstance().getLiveId())) {
            serviceEmptyView?.visibility = View.VISIBLE
            serviceListView?.visibility = View.GONE
            simpleUserLayout?.visibility = View.GONE
            multUserLayout?.visibility = View.GONE
            multUserTitle?.visibility = View.GONE
            multUserBg?.visibility = View.GONE
            MethodTracer.exit(97086)
            return
        }
        simpleUserLayout?.visibility = View.VISIBLE
        serviceListView?.visibility = View.VISIBLE
        multUserLayout?.visibility = View.GONE
        multUserBg?.visibility = View.GONE
        multUserTitle?.visibility = View.GONE
        serviceEmptyView?.visibility = View.GONE
        curUserId = user.id
        userAvatar?.let {
            ImageLoader.loadAvatar(user.portrait, it)
        }
        userName?.text = user.name
        userSeat?.text = ""
        // Seat numbers are shown one-based, so seat 0 is shown as position 1. A user with no seat
        // keeps an empty seat label.
        val pos = LiveFunManager.getInstance().getSeatByUserId(user.id)
        pos?.let {
            userSeat?.text = ResourceStringHelper.getString(
                R.string.live_fun_seat_position,
                pos.seat + 1
            )
        }
        renderFollow(user.id)
        // 事件监听
        userAvatar?.setOnClickListener {
            MethodTracer.enter(97099)
            ActionHost.Services.userPlusService.startUserPlusActivity(user.id, "")
            MethodTracer.exit(97099)
        }
        chatLayout?.setOnClickListener {
            MethodTracer.enter(97100)
            // Chat with yourself is refused with a toast, and in that case no stat is reported.
            if (SessionManager.getInstance().getUserId() == user.id) {
                ToastUtils.show(AppContextHolder.getContext(), "不能和自己聊天")
                MethodTracer.exit(97100)
                return@setOnClickListener
            }
            UserProfileNavigator.openChat(context, user.id, "room")
            EventStatReporter.onChatClick(UserSessionManager.getInstance().getLiveId(), user.id, 2)
            MethodTracer.exit(97100)
        }
        followTipView?.setOnClickListener {
            MethodTracer.enter(97101)
            fetchFollow(user.id)
            MethodTracer.exit(97101)
        }
        followIcon?.setOnClickListener {
            MethodTracer.enter(97102)
            fetchFollow(user.id)
            MethodTracer.exit(97102)
        }
        // The card list is fetched only if it has not been fetched this session; the auth cards
        // are requested every time, for the id just stored in curUserId.
        requestPPGetRoomConsumptionCardList()
        requestUserPlayIcon(curUserId)
        MethodTracer.exit(97086)
    }

    fun getView(): View? {
        return popView
    }

    /**
     * Numbers whose decimal text is 8 or more characters long are divided by 10,000 and shown with
     * one decimal plus WAN. For example, 12,345,678 becomes 1234.6w, while 9,999,999 stays as it
     * is. The length also counts a minus sign. If formatting throws, the exception is logged and
     * the plain number is returned.
     */
    open fun getWalletCoinFull(coin: Int): String? {
        MethodTracer.enter(97085)
        var value = coin.toString()
        if (!StringUtils.isEmpty(value) && value.length >= 8) {
            try {
                val df = DecimalFormat("0.0")
                value = String.format("%s$WAN", df.format(coin / 10000.0));
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
        MethodTracer.exit(97085)
        return value
    }

    /**
     * The price is discountCoins when it is positive, otherwise originalCoins. For example, a card
     * with discount 0 and original 100 against a balance of 50 opens recharge for 100 and closes
     * the popup, while a balance of 100 or more shows the confirm dialog. A null balance does
     * nothing.
     */
    private fun checkBuyAction(cardInfo: RoomConsumptionCardInfo) {
        MethodTracer.enter(97091)
        RxDB.exec(object : RxDB.RxGetDBDataListener {
            private fun onCoinsChecked(money: Int?) {
                MethodTracer.enter(77926)
                money?.let {
                    val exCoins = if (cardInfo.discountCoins > 0) {
                        cardInfo.discountCoins
                    } else {
                        cardInfo.originalCoins
                    }
                    if (money < exCoins) {
                        BalanceChecker.showRecharge(
                            context,
                            true,
                            exCoins,
                            UserSessionManager.getInstance().getLiveId(),
                            ""
                        )
                        listener?.onHandlePopDismiss()
                    } else {
                        showBuyDialog(cardInfo)
                    }
                }
                MethodTracer.exit(77926)
            }
            
            override fun getData(): Any? {
                MethodTracer.enter(77927)
                val data = queryCoin()
                MethodTracer.exit(77927)
                return data
            }
            
            override fun onSucceed(obj: Any?) {
                MethodTracer.enter(77928)
                onCoinsChecked(obj as Int?)
                MethodTracer.exit(77928)
            }
            fun queryCoin(): Int? {
                MethodTracer.enter(77925)
                val money = SessionManager.getInstance().getCoin()
                MethodTracer.exit(77925)
                return money
            }
            
            override fun onFail() {
            }
        })
        MethodTracer.exit(97091)
    }

    /**
     * The dialog opens only over a top activity that is a BaseActivity and is not finishing;
     * otherwise nothing is shown and no exposure is reported. Confirm starts onBuyAction and
     * reports 1, cancel reports 0.
     */
    fun showBuyDialog(cardInfo: RoomConsumptionCardInfo) {
        MethodTracer.enter(97090)
        val currentTopActivity = ActivityStack.getInstance()?.getTopActivity()
        if (currentTopActivity is BaseActivity && !currentTopActivity.isFinishing) {
            EventStatReporter.onBuyDialogExposure(UserSessionManager.getInstance().getLiveId())
            val tip =
                ResourceStringHelper.getString(R.string.live_service_guide_buy_dialog_tip, cardInfo.name)
            currentTopActivity.showConfirmDialog(ResourceStringHelper.getString(R.string.tips),
                tip,
                BUTTON_CANCEL,
                BUTTON_SURE,
                {
                    MethodTracer.enter(47881)
                    onBuyAction(cardInfo)
                    EventStatReporter.onBuyDialogClick(UserSessionManager.getInstance().getLiveId(), 1)
                    MethodTracer.exit(47881)
                },
                {
                    MethodTracer.enter(57872)
                    EventStatReporter.onBuyDialogClick(
                        UserSessionManager.getInstance().getLiveId(),
                        0
                    )
                    MethodTracer.exit(57872)
                })
        }
        MethodTracer.exit(97090)
    }

    /**
     * A tap on your own profile is refused. Otherwise the spinner replaces the follow text until
     * renderFollow swaps them back, and the request flips the current state. Only follows, not
     * unfollows, are reported.
     */
    private fun fetchFollow(userId: Long) {
        MethodTracer.enter(97096)
        if (SessionManager.getInstance().getUserId() == userId) {
            ToastUtils.show(AppContextHolder.getContext(), "不能关注自己")
            MethodTracer.exit(97096)
            return
        }
        followTipView?.visibility = View.GONE
        followProgressBar?.visibility = View.VISIBLE
        requestFollowUser(!curUserFollow, userId)
        if (!curUserFollow) {
            EventStatReporter.onFollowClick(
                UserSessionManager.getInstance().getLiveId(),
                userId,
                2
            )
        }
        MethodTracer.exit(97096)
    }

    /**
     * The toast and the redraw only run for a non-null response. The redraw reads the relation
     * store again instead of trusting the returned flag.
     */
    private fun requestFollowUser(isFollow: Boolean, userId: Long) {
        MethodTracer.enter(97089)
        FollowManager.getInstance().requestFollow(isFollow, userId, object : BaseCallback<Boolean>() {
            override fun onResponse(followed: Boolean?) {
                MethodTracer.enter(97234)
                followed?.let {
                    ToastUtils.show(
                        AppContextHolder.getContext(),
                        if (followed) ResourceStringHelper.getString(R.string.follow_success)    else "已取消关注"
                    )
                    renderFollow(userId)
                }
                MethodTracer.exit(97234)
            }

        })
        MethodTracer.exit(97089)
    }

    /**
     * Called only from the renderFollow fallback. The response content is not used: its arrival
     * only starts renderFollow again for the same user.
     */
    private fun requestUserInfo(userId: Long) {
        MethodTracer.enter(97080)
        Logz.d("requestUserInfo...")
        netWorker?.requestUserInfo(userId,
            object : PopServiceNetWorker.OnReuqestResultCallback {
                override fun onResult(result: Any?) {
                    MethodTracer.enter(74759)
                    handleResult(result as ZalneRaBusiness.ResponsePPUserPlusInfo)
                    MethodTracer.exit(74759)
                }
                
                private fun handleResult(result: ZalneRaBusiness.ResponsePPUserPlusInfo) {
                    MethodTracer.enter(74758)
                    renderFollow(userId)
                    MethodTracer.exit(74758)
                }
            })
        MethodTracer.exit(97080)
    }

    /**
     * Both progress helpers act only on a top BaseActivity that is not finishing, so with no such
     * activity the spinner is neither shown nor dismissed.
     */
    private fun showProgress() {
        MethodTracer.enter(97094)
        val currentTopActivity = ActivityStack.getInstance()?.getTopActivity()
        if (currentTopActivity is BaseActivity && !currentTopActivity.isFinishing) {
            currentTopActivity.showProgressDialog("", true, null)
        }
        MethodTracer.exit(97094)
    }

    private fun dismissProgress() {
        MethodTracer.enter(97095)
        val currentTopActivity = ActivityStack.getInstance()?.getTopActivity()
        if (currentTopActivity is BaseActivity && !currentTopActivity.isFinishing) {
            currentTopActivity.dismissProgressDialog()
        }
        MethodTracer.exit(97095)
    }

    /**
     * The balance is read again after confirmation, since it may have changed while the dialog was
     * open, and the same price rule as checkBuyAction is used. A shortfall opens recharge, reports
     * 2 and closes the popup. Otherwise the purchase is sent for curUserId as it stands when the
     * balance check returns.
     */
    private fun onBuyAction(cardInfo: RoomConsumptionCardInfo) {
        MethodTracer.enter(97092)
        RxDB.exec(object : RxDB.RxGetDBDataListener {
            // 查询余额
            private fun onCoinsChecked(money: Int?) {
                MethodTracer.enter(86792)
                money?.let {
                    val exCoins = if (cardInfo.discountCoins > 0) {
                        cardInfo.discountCoins
                    } else {
                        cardInfo.originalCoins
                    }
                    if (money < exCoins) {
                        BalanceChecker.showRecharge(
                            context,
                            true,
                            exCoins,
                            UserSessionManager.getInstance().getLiveId(),
                            ""
                        )
                        EventStatReporter.onBuyResult(
                            UserSessionManager.getInstance().getLiveId(),
                            cardInfo.name,
                            2
                        )
                        listener?.onHandlePopDismiss()
                    } else {
                        showProgress()
                        netWorker?.requestPPBuyRoomConsumptionCard(UserSessionManager.getInstance().getLiveId(),
                            curUserId,
                            cardInfo.id, object : PopServiceNetWorker.OnReuqestResultCallback {
                                override fun onResult(result: Any?) {
                                    MethodTracer.enter(66846)
                                    onBuyResponse(result as ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard)
                                    MethodTracer.exit(66846)
                                }
                                
                                private fun onBuyResponse(result: ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard) {
                                    MethodTracer.enter(66845)
                                    // The spinner is dismissed before the branch, so it closes
                                    // whether the purchase succeeded or not.
                                    dismissProgress()
                                    if (result.hasRcode() && (result.rcode == CODE_SUCCESS)) {
                                        // The guide-follow dialog is skipped when curUserId is
                                        // already followed.
                                        showGuideFollowDialog()
                                        listener?.onHandlePopDismiss()
                                        EventStatReporter.onBuyResult(
                                            UserSessionManager.getInstance().getLiveId(),
                                            cardInfo.name,
                                            1
                                        )
                                    } else {
                                        // Only this rcode opens recharge with the card price.
                                        // Every failure reports 0 and leaves the popup open.
                                        if (result.rcode == 4) {
                                            BalanceChecker.showRecharge(
                                                context,
                                                true,
                                                exCoins,
                                                UserSessionManager.getInstance().getLiveId(),
                                                ""
                                            )
                                        }
                                        EventStatReporter.onBuyResult(
                                            UserSessionManager.getInstance().getLiveId(),
                                            cardInfo.name,
                                            0
                                        )
                                    }
                                    MethodTracer.exit(66845)
                                }
                                
                            })
                    }
                }
                MethodTracer.exit(86792)
            }
            
            override fun getData(): Any? {
                MethodTracer.enter(86793)
                val data = queryCoin()
                MethodTracer.exit(86793)
                return data
            }
            
            override fun onSucceed(obj: Any?) {
                MethodTracer.enter(86794)
                onCoinsChecked(obj as Int?)
                MethodTracer.exit(86794)
            }
            
            fun queryCoin(): Int? {
                MethodTracer.enter(86791)
                val money = SessionManager.getInstance().getCoin()
                MethodTracer.exit(86791)
                return money
            }
            
            override fun onFail() {
            }
            
        })
        MethodTracer.exit(97092)
    }

    /**
     * targetId is copied before the asynchronous read, so later changes to curUserId, such as the
     * reset in onDestory, do not change which user is checked or offered. getData returns true
     * only for a logged-in viewer who already follows that user, and any other result shows the
     * dialog.
     */
    private fun showGuideFollowDialog() {
        MethodTracer.enter(97093)
        val targetId = curUserId
        RxDB.exec(object : RxDB.RxGetDBDataListener {
            override fun getData(): Any? {
                val uid = SessionManager.getInstance()?.getUserId() ?: 0L
                return uid > 0 && RelationManager.getInstance().getRelation(uid, targetId)?.isFollowed == true
            }

            override fun onSucceed(obj: Any?) {
                if (obj != true) {
                    NewUserGuideFollowDialog.show(targetId, "room")
                }
            }

            override fun onFail() {
            }
        })
        MethodTracer.exit(97093)
    }

}
