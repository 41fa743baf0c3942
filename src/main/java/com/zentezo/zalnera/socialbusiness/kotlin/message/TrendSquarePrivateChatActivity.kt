/*
 * Runs a one-to-one chat screen, opened from the trend square and other entry points, on top of
 * BaseChatActivity. onCreate reads the target user from the intent, registers for network scene
 * results, sends relation, chat-permission and target-info requests, and starts view-model
 * fetches. Results come back through end() and LiveData observers, which fill the user card, the
 * stranger options bar and a sliding order panel. That panel lists either skills or consumption
 * cards, and a tap on an item opens a pay or live-room dialog. The panel is driven by the isOpen
 * flag and mPanelAnimator, and keyboard changes arrive through mHandler to close it. onDestroy
 * removes the same scene listeners, the handler messages and the running animators that onCreate
 * set up.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.message.adapter.ConsumptionCardAdapter
import com.zentezo.zalnera.socialbusiness.kotlin.message.adapter.SkillListAdapter
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.SquareToRoomDialog
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ConsumptionCardInfo
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean.UserSkill
import com.zentezo.hy.basic.ext.invisible
import com.zentezo.hy.basic.ext.visible
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.zentezo.hy.basic.temp.social.listener.OnSkillSubmitClickListener
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.common.AppContextHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.socialbusiness.R
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.GeneratedMessageLite
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PlayerChatCardInfoViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiSampleViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.provider.ConsumptionCardAdapter
import com.zentezo.zalnera.socialbusiness.kotlin.message.provider.SkillListAdapter
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean.TrendOrderItem
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean.TrendOrderState
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerLevelInfo
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatUserCardViewV2
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.beGone
import com.zalnera.base.ext.beVisible
import com.zalnera.base.widgets.round.RoundTextView
import com.zalnera.common.biz.CommonBizViewModel
import com.zentezo.hy.common.common.social.manager.PlayerSayHiManager
import com.zalnera.common.utils.PPPullBlackUtil
import com.zalnera.common.utils.ReportUtil
import com.zalnera.common.views.ISubmitUserSkillOrderlDialog
import app.netbase.NetSceneQueue
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.router.builder.user.UserProfileDialog
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.Header
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.common.network.scene.ITPPFollowUserScene
import com.dorvinia.cylavik.common.network.scene.ITPPUserRelationsScene
import com.dorvinia.cylavik.common.network.serverpackets.ITResponsePPFollowUser
import com.dorvinia.cylavik.common.netwoker.scenes.ITPPUserTargetInfoScene
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.model.PlayerChatCardInfo
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import com.dorvinia.cylavik.network.basecore.ITNetSceneBase
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.chat.helper.state.ChatStateManager
import com.dorvinia.cylavik.socialbusiness.chat.manager.PrivateChatStatusManager
import com.dorvinia.cylavik.socialbusiness.common.base.events.RyLoadHistoryMessageFristEvent
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatOperationUtil
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import com.dorvinia.cylavik.socialbusiness.common.models.network.scenes.PrivateChatStatusScene
import com.dorvinia.cylavik.socialbusiness.message.models.db.MessageDBManager
import com.dorvinia.cylavik.socialbusiness.message.views.activitys.BaseChatActivity
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ChatMsgEditorView
import com.dorvinia.cylavik.socialbusiness.message.views.widget.MessageListItem
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 动态-私聊-聊天页面
 * */
class TrendSquarePrivateChatActivity : BaseChatActivity(), ITNetSceneEnd<GeneratedMessageLite> {

    /**
     * 面板状态观察者
     * */
    inner class PanelVisibilityObserver(initValue: Boolean) :
        ObservableProperty<Boolean>(initValue) {
        /**
         * When set to true, hides the title icon, the pick hint and the trend panel. When set to
         * false, shows the panel again, shows the pick hint only while isAnimated is false, and
         * shows the title icon unless dismissChatPopups() returns true.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                iv_title_top.invisible()
                tv_pick.invisible()
                ll_trend_panel.invisible()
            } else {
                if (!dismissChatPopups()) {
                    iv_title_top.visible()
                }
                if (!isAnimated) {
                    tv_pick.visible()
                }
                ll_trend_panel.visible()
            }
        }
    }

    /**
     * 动画状态观察者
     * */
    inner class AnimatorVisibilityObserver(initValue: Boolean) :
        ObservableProperty<Boolean>(initValue) {
        /**
         * When set to true, hides the title icon and plays the editor animator forward; the gift
         * panel animator starts only on the first true while isAnimated is false, and isAnimated
         * is set before it starts so it cannot start twice. When set to false, reverses the editor
         * animator and cancels the gift animator if it is still running.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                iv_title_top.invisible()
                initEditorView().start()
                if (!isAnimated) {
                    isAnimated = true
                    initGiftPanel().start()
                }
            } else {
                iv_title_top.visible()
                initEditorView().reverse()
                if (initGiftPanel().isRunning) {
                    initGiftPanel().cancel()
                }
            }
        }
    }

    /**
     * Click listener that does nothing, shared through a single companion instance so callers need
     * not allocate one.
     */
    class EmptyClickListener : View.OnClickListener {

        companion object {
            val instance = EmptyClickListener()
        }

        override fun onClick(v: View?) {}

    }

    class ConsumptionCardClickListener<T>(
        private val adapter: ConsumptionCardAdapter,
        private val activity: TrendSquarePrivateChatActivity
    ) : ItemProvider.OnItemClickListener<ConsumptionCardInfo> {

        /**
         * Reports an event with type "2" (the skill list uses "1" under the same event name), then
         * opens the go-to-room dialog only when the card info user, the live id and a non-zero
         * user id are all present; otherwise the tap only reports.
         */
        override fun onClick(
            context: Context,
            view: View,
            info: ConsumptionCardInfo,
            position: Int
        ) {

            //埋点：我的-私信-卡片支付列表的点击量
            val maps= mapOf(Pair("type", 2.toString()))
            // Building the JSON and reporting run inside a try block, so an exception there never
            // stops the dialog from opening.
            try {
                val json = Gson().toJson(maps)
                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_LIST_CLICK",json,1, 0)
            } catch (e: Throwable) {
                // 埋点失败不影响后续流程
            }

            val user = activity.mUser
            val liveId = activity.mLiveId

            // mUser and mLiveId are filled by separate LiveData observers, so a tap that comes
            // before either has arrived is ignored.
            if (user != null && liveId != null && user.userId != 0L) {
                SquareToRoomDialog(activity).show(
                    user.name,
                    user.gender,
                    SquareToRoomConfirmListener(activity, liveId, user)
                )
            }
        }

    }

    /**
     * Callback for SquareToRoomDialog: on confirm it reports actionType "1" and opens the live
     * studio for the stored live id and user; on cancel it only reports actionType "2". Both
     * branches return true.
     */
    class SquareToRoomConfirmListener(
        private val activity: TrendSquarePrivateChatActivity,
        private val liveId: Long,
        private val user: SimpleUser
    ) : (SquareToRoomDialog, Boolean) -> Boolean {

        override fun invoke(dialog: SquareToRoomDialog, isConfirm: Boolean): Boolean {
            if (isConfirm) {
                val maps= mapOf(Pair("actionType", "1"))
                try {
                    val json = Gson().toJson(maps)
                    UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_LIVE_TOAST_CLICK",json,1, 0)
                } catch (e: Throwable) {
                    // 埋点失败不影响后续流程
                }
                // Opens the room with the liveId and user captured when the dialog was shown, not
                // with the values the activity holds now.
                AppRouter.LiveRouter.liveStudioRouterService.startLiveStudioActivity(activity, liveId, user.userId)
            } else {
                val maps= mapOf(Pair("actionType", "2"))
                try {
                    val json = Gson().toJson(maps)
                    UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_LIVE_TOAST_CLICK",json,1, 0)
                } catch (e: Throwable) {
                    // 埋点失败不影响后续流程
                }
            }

            return true
        }
    }

    /**
     * Opens the skill order dialog for the tapped skill row, after reporting the event with type
     * "1". It needs mUser; without it the tap only reports.
     */
    class SkillItemClickListener(
        private val adapter: SkillListAdapter,
        private val activity: TrendSquarePrivateChatActivity

    ) : ItemProvider.OnItemClickListener<UserSkill> {
        override fun onClick(
            context: Context,
            view: View,
            item: UserSkill,
            position: Int
        ) {
            //埋点：我的私信聊天窗口 -点击打开的技能弹窗的次数
            val maps= mapOf(Pair("type", 1.toString()))
            try {
                val json = Gson().toJson(maps)
                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_LIST_CLICK",json,1, 0)
            } catch (e: Throwable) {
                // 埋点失败不影响后续流程
            }

            val user = activity.mUser ?: return
            // Any dialog still showing is dismissed first, so at most one order dialog stays
            // visible and mDialog always refers to the newest one.
            var dialog = activity.mDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            val skillList = ArrayList<ZalneRaBusiness.userSkill>()
            // The loop bound is the item count of the activity's multi-adapter, while items are
            // read from this skill provider. Indices that give null are skipped, so skillList can
            // be shorter than count.
            val count = activity.mAdapter?.itemCount ?: 0
            for (i in 0 until count) {
                val skill = adapter.getItem(i) ?: continue
                skillList.add(skill.userSkill)
            }
            // The dialog gets the whole skill list plus the tapped position, so it can open on
            // that skill while still letting the user switch.
            dialog = AppRouter.SocialRouter.dialogRouter.onShowSubmitUserSkillOrderlDialog(
                activity,
                skillList,
                user.gender,
                position,
                false,
                object : OnSkillSubmitClickListener {

                    override fun onSubmitClick(itemId: Long, position: Int, cityId: Long) {
                        // The selected itemId, position and cityId come from the dialog, but
                        // payInfo is taken from the item tapped to open the dialog.
                        activity.mPlayerChatCardInfoViewModel.paySkill(
                            itemId,
                            position,
                            cityId,
                            item.payInfo
                        )
                    }
                }
            )
            dialog.show()
            // Stored so the orderStateLiveData observer can later dismiss it (status 0) or call
            // onPayFaild on it (status 4).
            activity.mDialog = dialog
        }

    }

    /**
     * Listener with empty callbacks for the background alpha animator.
     */
    class AlphaAnimatorEmptyListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}

    }

    /**
     * Listener with empty callbacks for the order panel height animator.
     */
    class PanelAnimatorEmptyListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}

    }

    /**
     * Collapses the given AppBarLayout when run; onRyLoadHistoryMessageFristEvent posts it so the
     * collapse runs after the current frame's work.
     */
    class CollapseAppBarRunnable(private val appBarLayout: AppBarLayout) : Runnable {
        override fun run() {
            appBarLayout.setExpanded(false)
        }
    }

    /**
     * Base list adapter for the more-options popup. Each row is a plain TextView built in code,
     * and taps go to the item listener handed in by showPopup.
     */
    abstract inner class PopupListAdapter(
        private val onItemClickListener: AdapterView.OnItemClickListener,
        private val listView: ListView
    ) : BaseAdapter() {

        //关闭弹窗后转发列表项的点击事件
        inner class PopupItemClickListener(private val position: Int) : View.OnClickListener {
            /**
             * Dismissing the popup before the listener runs keeps it off screen while the chosen
             * action (profile dialog, blacklist toggle, report) takes over. The field is not
             * cleared here.
             */
            override fun onClick(v: View?) {
                mMoreOprPopWindow?.dismiss()
                onItemClickListener.onItemClick(listView, v, position, getItemId(position))
            }
        }

        /**
         * Pixel sizes computed once in init from dp, so rows share them instead of converting per
         * getView call.
         */
        private val horizontalPadding: Int
        private val verticalPadding: Int
        private val minWidth: Int
        /**
         * Only a new row gets its size, padding and colors; a recycled convertView
         * keeps those and only has its click handler and text replaced.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // convertView is reused when the ListView hands one back; only a null view gets a new
            // TextView.
            var view = convertView
            if (view == null) {
                val textView = TextView(parent.context)
                view = textView
                textView.textSize = 12f
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                // -0x1000000 is the ARGB int 0xFF000000, that is, opaque black text.
                textView.setTextColor(-0x1000000)
                textView.minimumWidth = minWidth
                textView.gravity = Gravity.CENTER
                textView.setBackgroundResource(R.drawable.lizhi_list_item_selector)
            }
            // forward the tap to the popup's item listener
            view.setOnClickListener {
                listener.onItemClick(listView, it, position, getItemId(position))
            }
            (view as TextView).text = getItem(position)
            return view
        }

        /**
         * On a density 3 screen the paddings come out at 48 px and the minimum row width at 240
         * px.
         */
        init {
            horizontalPadding = DensityUtils.dpToPx(16f)
            verticalPadding = DensityUtils.dpToPx(16f)
            minWidth = DensityUtils.dpToPx(80f)
        }
    }


    companion object {

        /**
         * Message "what" code used with mHandler to pass the keyboard state; it must match both
         * sendMessageDelayed and removeMessages in initView.
         */
        private const val MSG_KEYBOARD_CHANGED = 8
        private const val SCENE_TYPE_ONE = 1
        private const val SCENE_TYPE_TWO = 2

        /**
         * Intent extra keys read back in onCreate; every start variant below must use these same
         * keys.
         */
        private const val USER_ID_KEY = "user_id"
        private const val USER_NAME_KEY = "user_name"
        private const val TREND_ID_KEY = "trend_id"
        private const val FROM_STR_KEY = "from_str"

        /**
         * Full entry point: target user, display name, trend id and a caller-chosen source string
         * that becomes fromStr.
         */
        @JvmStatic
        fun start(context: Context, userId: Long, userName: String, trendId: Long, fromStr: String) {
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(USER_ID_KEY, userId)
            intent.putExtra(USER_NAME_KEY, userName)
            intent.putExtra(TREND_ID_KEY, trendId)
            intent.putExtra(FROM_STR_KEY, fromStr)
            context.startActivity(intent)
        }

        //打招呼进入
        @JvmStatic
        fun startFromSayHi(context: Context, userId: Long, userName: String, trendId: Long) {
            // Same as start, but fixes fromStr to "sayhi".
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(USER_ID_KEY, userId)
            intent.putExtra(USER_NAME_KEY, userName)
            intent.putExtra(TREND_ID_KEY, trendId)
            intent.putExtra(FROM_STR_KEY, "sayhi")
            context.startActivity(intent)
        }

        //动态广场进入
        @JvmStatic
        fun startFromSquare(context: Context, userId: Long, userName: String, trendId: Long) {
            // Same as start, but fixes fromStr to "momentsquare", the value the order observer
            // checks to report "moment_playlist".
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(USER_ID_KEY, userId)
            intent.putExtra(USER_NAME_KEY, userName)
            intent.putExtra(TREND_ID_KEY, trendId)
            intent.putExtra(FROM_STR_KEY, "momentsquare")
            context.startActivity(intent)
        }

        /**
         * Short entry point with no name or trend id: onCreate then reads a null name and trendId
         * 0, so onSendBtnClick skips the trend say-hi request. fromStr becomes "others".
         */
        @JvmStatic
        fun start(context: Context, targetId: Long) {
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(USER_ID_KEY, targetId)
            intent.putExtra(FROM_STR_KEY, "others")
            context.startActivity(intent)
        }

        /**
         * Like the short start, but the caller sets fromStr. The string must be non-null, because
         * onCreate asserts it with !!.
         */
        @JvmStatic
        fun start(context: Context, targetId: Long, fromStr: String) {
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(USER_ID_KEY, targetId)
            intent.putExtra(FROM_STR_KEY, fromStr)
            context.startActivity(intent)
        }
    }

    /**
     * Main-looper handler created on first use. It only acts on MSG_KEYBOARD_CHANGED, whose obj
     * must be a Boolean; other messages fall through to the default handling.
     */
    private val mHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_KEYBOARD_CHANGED) {
                    isKeyBoardExpanded = msg.obj as Boolean
                }
            }
        }
    }
    /**
     * Closes the order panel when the keyboard opens, so the two never overlap. A false value
     * changes nothing, so closing the keyboard does not reopen the panel.
     */
    private var isKeyBoardExpanded: Boolean by Delegates.observable(false) { _, _, newValue ->
        // 键盘弹起时收起面板
        if (newValue && isOpen) {
            isOpen = false
        }
    }

    /**
     * The panel animator runs only on a real change: false to true plays it forward (height 0 up
     * to 177dp), true to false reverses it. Assigning the same value again does nothing.
     */
    private var isOpen: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) mPanelAnimator.start() else mPanelAnimator.reverse()
        }
    }


    /**
     * Bobs the pick hint up twice over 5 seconds. At density 3 the offset is -(10*3) = -30 px,
     * giving keyframes 0, -30, 0, -30, 0, about 1.25 s per leg. The hint is shown when the
     * animation starts and gone once it ends or is cancelled.
     */
    private val mPickAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = 5 * 1000L
            setFloatValues(0f, -(10 * resources.displayMetrics.density).roundToInt().toFloat(), 0f, -(10 * resources.displayMetrics.density).roundToInt().toFloat(), 0f)
            addUpdateListener { animation ->
                findViewById<EmojiTextView>(R.id.tv_pick).translationY = animation.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<EmojiTextView>(R.id.tv_pick).beGone()

                }

                override fun onAnimationCancel(animation: Animator) {
                    findViewById<EmojiTextView>(R.id.tv_pick).beGone()
                }

                override fun onAnimationStart(animation: Animator) {
                    findViewById<EmojiTextView>(R.id.tv_pick).beVisible()
                }

            })
        }
    }


    /**
     * Slides the order list in from the right: at density 3 translationX goes from 90 px to 0 over
     * 600 ms. It is reset to 0 on end or cancel, so an interrupted run never leaves the list
     * shifted.
     */
    private val mAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            setFloatValues((resources.displayMetrics.density * 30).roundToInt().toFloat(), 0f)
            addUpdateListener {
                findViewById<RecyclerView>(R.id.recyclerview_order).translationX = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    findViewById<RecyclerView>(R.id.recyclerview_order).translationX = 0f
                }

                override fun onAnimationCancel(p0: Animator) {
                    findViewById<RecyclerView>(R.id.recyclerview_order).translationX = 0f
                }

                override fun onAnimationStart(p0: Animator) {
                }

            })
        }
    }

    /**
     * Fades the dim background from transparent to opaque over 500 ms. onCreate starts it 300 ms
     * after setup.
     */
    private val mAlphaAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = 500
            setFloatValues(0f, 1f)
            addUpdateListener {
                findViewById<View>(R.id.bg_view).alpha = it.animatedValue as Float
            }
            addListener(AlphaAnimatorEmptyListener())
        }
    }

    /**
     * Animates ll_order's height in pixels from 0 to 177dp (531 px at density 3) over 250 ms. Each
     * frame sets the new height on the layout params and requests layout; the isOpen delegate
     * plays it forward or in reverse.
     */
    private val mPanelAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = 250
            setIntValues(0, (resources.displayMetrics.density * 177).roundToInt())
            addUpdateListener {
                val params = findViewById<LinearLayout>(R.id.ll_order).layoutParams as LinearLayout.LayoutParams
                Logz.tag(this@TrendSquarePrivateChatActivity.javaClass.simpleName).d("height = ${it.animatedValue as Int}")
                params.height = it.animatedValue as Int
                findViewById<LinearLayout>(R.id.ll_order).requestLayout()
            }
            addListener(PanelAnimatorEmptyListener())
        }
    }


    /**
     * Random target between 3 and 6 set by setCurrentChatTarget; onDoInterval compares it with the
     * interval time reported by PlayerSayHiManager.
     */
    private var autoSayPlayHomeIntoTime = 0
    /**
     * Reused as the return value of every onDoInterval call and cleared at the start of each one,
     * so callers must not keep the returned list.
     */
    private val sayHiSourceArray = ArrayList<Int>()

    /**
     * Returned by getMatchSenceId and overwritten when the chat status response carries a sceneId;
     * it stays 0 until then.
     */
    var senceId: Long = 0
    private var userId: Long = 0
    private var userName: String? = null;
    private var trendId: Long = 0;
    private var fromStr: String = "momentsquare"

    /**
     * Whether this user is blocked. It is set by renderBlacklistState and reportUser and read when
     * labelling the options bar and the popup.
     */
    private var isBlackListUser = false;

    /**
     * Becomes true once onMessageSend runs, after which the say-hi samples no longer reveal
     * ll_say_hi.
     */
    private var isMessageSend: Boolean = false

    /**
     * Current more-options popup. showMoreOprAction treats a non-null value as "close and clear"
     * instead of opening a new one.
     */
    private var mMoreOprPopWindow: PopupWindow? = null

    /**
     * The follow request in flight. Non-null blocks a second send, and end() clears it once the
     * result for this scene arrives.
     */
    private var mAddFriendScene: ITPPFollowUserScene? = null
    /**
     * Created and sent once per activity; end() matches responses by identity against these
     * fields.
     */
    private var userRelationsScene: ITPPUserRelationsScene? = null
    private var userTargetInfoScene: ITPPUserTargetInfoScene? = null

    /**
     * Tip shown when sending is refused. The chat status response fills it, and until then
     * onSendBtnClick uses the default string.
     */
    private var sendBannedTip: String? = null
    /**
     * Shared adapter for the order panel that holds either skills or consumption cards; whichever
     * list observer fires last decides its content.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null


    /**
     * Set from liveIdLiveData and needed by ConsumptionCardClickListener before the room dialog
     * can open.
     */
    private var mLiveId: Long? = null

    /**
     * Filled by the chat card observer when the response has a user; both panel click listeners
     * need it.
     */
    private var mUser: SimpleUser? = null
    private var mDialog: Dialog? = null

    /**
     * Own status from the chat status response; the value 3 closes the screen in end().
     */
    private var myBannedStatus: Int = 1 /** 我的聊天许可 */

    private val mTrendSayHiSampleViewModel = TrendSayHiSampleViewModel()
    private val mPlayerChatCardInfoViewModel = PlayerChatCardInfoViewModel(this)
    private val mTrendSayHiViewModel = TrendSayHiViewModel()

    private val mSayHiAdapter = SayHiAdapter()

    /**
     * Starts true and becomes false when a skill or card list arrives. While it is false,
     * PanelVisibilityObserver shows the pick hint and AnimatorVisibilityObserver may start the
     * gift panel.
     */
    private var isAnimated = true

    /**
     * Setup order matters: the scene end listeners are registered in addDefaultExtendedFunctions
     * before the three requests go out, and initView builds mAdapter before the list observers can
     * deliver data into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, so the fields used by the overridden getters are
        // set when the base class starts.
        userId = intent.getLongExtra(USER_ID_KEY, 0L)
        userName = intent.getStringExtra(USER_NAME_KEY)
        trendId = intent.getLongExtra(TREND_ID_KEY, 0L)
        fromStr = intent.getStringExtra(FROM_STR_KEY)!!
        if (userId <= 0L) {
            ToastUtils.showToast(this, getString(R.string.user_id_is_zero))
            finish()
        }
        super.onCreate(savedInstanceState)
        // Guarded so the activity is registered with EventBus only once, which is required for
        // onRyLoadHistoryMessageFristEvent; onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        overridePendingTransition(R.anim.enter_bottomtotop_level_two, R.anim.exit_toptobottom_level_two)
        observeApplySeatResult()
        addDefaultExtendedFunctions()
        renderBlacklistState()
        sendUserRelationsScene()
        sendITLZPPGetPrivateChatStatusScene()
        sendUserTargetInfo()

        initView()

        observeViewModels()
        this.setFromSource(fromStr)

        // The fade-in is delayed by 300 ms and posted through mHandler, so onDestroy's
        // removeCallbacksAndMessages also drops it if the screen closes first.
        mHandler.postDelayed({
            mAlphaAnimator.start()
        }, 300)

        setCurrentChatTarget()
    }

    private fun observeViewModels() {
        // Starts the card and audio fetch before the observers below attach; LiveData still hands
        // the latest value to each observer once it is active.
        mPlayerChatCardInfoViewModel.fetchPlayerChatCardInfoAndAudioInfo(userId)
        mPlayerChatCardInfoViewModel.cardExtraLiveData.observe(this, Observer<PlayerChatCardInfo> {
            it?.let {
                findViewById<ChatUserCardViewV2>(R.id.user_header).renderCardInfo(it)
            }
        })
        // Only a response with a user updates the header. It builds the SimpleUser that later
        // gates the panel click listeners and sets the title and the pick hint text (gender 1
        // selects str_pick_her, any other value str_pick_him).
        mPlayerChatCardInfoViewModel.chatCardInfoLiveData.observe(this, Observer<ZalneRaBusiness.ResponsePPPlayerChatCardInfo> { info ->
            if (info.hasUser()) {
                findViewById<ChatUserCardViewV2>(R.id.user_header).beVisible()
                val simpleUser = SimpleUser(info.user, info.cons, info.regDays.toString())
                mUser = simpleUser
                findViewById<MarqueeControlTextView>(R.id.header_title_tv).text = simpleUser.name
                if (simpleUser.gender == 1) {
                    findViewById<EmojiTextView>(R.id.tv_pick).setEmojiText(resources.getString(R.string.str_pick_her))
                } else {
                    findViewById<EmojiTextView>(R.id.tv_pick).setEmojiText(resources.getString(R.string.str_pick_him))
                }
                findViewById<ShapeTvTextView>(R.id.header_title_new_icon).visibility = if (simpleUser.isNew) View.VISIBLE else View.GONE
                findViewById<ChatUserCardViewV2>(R.id.user_header).renderUser(simpleUser)
            }
        })

        // Reacts to the result of paySkill. Status 0 reports a buy event and closes the order
        // dialog. Status 4 tells the dialog the payment failed and opens the host's pay page.
        // Other statuses are ignored.
        mPlayerChatCardInfoViewModel.orderStateLiveData.observe(this, Observer<TrendOrderState> {
            it?.let { state ->
                when (state.status) {
                    0 -> {
                        // The fourth event argument is "moment_playlist" only for the
                        // "momentsquare" source, otherwise "others".
                        val isSql = if (fromStr == "momentsquare") "moment_playlist" else "others"
                        ChatStatistics.postBuyOrderEvent(userId, state.skillId, fromStr, isSql)
                        mDialog?.dismiss()
                    }

                    4 -> {
                        val dialog = mDialog
                        if (dialog != null && dialog is ISubmitUserSkillOrderlDialog && dialog.isShowing) {
                            (dialog as ISubmitUserSkillOrderlDialog).onPayFaild()
                        }
                        // The host supplies an action JSON. Its url gets the price appended as a
                        // query, so a url "pay" with price 30 becomes
                        // "pay?notEnoughCoin=true&productPrice=30". An action without a url is not
                        // launched, and a JSON parse error is only printed.
                        val actionJson = ModuleServiceUtil.HostService.module.getLiveRoomH5PayActionString()
                        try {
                            val jsonObject = JSONObject(actionJson)
                            val action = Action.parseJson(jsonObject, "")
                            if (action != null) {
                                if (!action.url.isNullOrEmpty()) {
                                    action.url = String.format("%s?notEnoughCoin=true&productPrice=%s", action.url, state.price)
                                    ModuleServiceUtil.HostService.actionService.action(action, this)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        })

        // Always loads the sample greetings into the adapter, but reveals the bar only if nothing
        // has been sent yet in this screen.
        mTrendSayHiSampleViewModel.onSamplesList.observe(this, Observer<List<String>> {
            it?.let {
                mSayHiAdapter.setNewData(it)
                if (!isMessageSend) { // 本次没有发送消息
                    findViewById<LinearLayout>(R.id.ll_say_hi).beVisible()
                }
            }
        })


        // A skill list switches the panel to order mode: order icons, an entry tap that reports
        // type 1 and opens the panel, new adapter data, the slide-in animation and an immediate
        // open.
        mPlayerChatCardInfoViewModel.skillListLiveData.observe(this, Observer<List<TrendOrderItem>> {
            it?.let {
                findViewById<ImageView>(R.id.iv_title_top).setImageDrawable(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            resources.getDrawable(R.drawable.ic_trend_order, null)
                        } else {
                            resources.getDrawable(R.drawable.ic_trend_order)
                        }
                )
                findViewById<ImageView>(R.id.iv_title_top).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val map = mapOf("type" to 1.toString())
                        // Reporting is wrapped so that any exception cannot stop isOpen from being
                        // set below.
                        try {
                            val data = Gson().toJson(map)
                            if (data != null) {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_ENTRY_CLICK", data, 1, 0)
                            } else {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_ENTRY_CLICK", 0)
                            }
                        } catch (e: Throwable) {
                        }
                        isOpen = true
                    }
                })
                findViewById<ImageView>(R.id.iv_title).setImageDrawable(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            resources.getDrawable(R.drawable.ic_title_order, null)
                        } else {
                            resources.getDrawable(R.drawable.ic_title_order)
                        }
                )
                mAdapter?.setNewData(it)
                // Cleared before the panel opens, so the visibility observers treat the pick hint
                // and gift panel as not yet animated.
                isAnimated = false
                mAnimator.start()
                isOpen = true
            }
        })

        // Same flow as the skill list, but with room icons, type 2 in the entry event and a
        // looping wave SVGA next to the title.
        mPlayerChatCardInfoViewModel.consumptionCardsLiveData.observe(this, Observer<List<ConsumptionCardInfo>> {
            it?.let {
                findViewById<ImageView>(R.id.iv_title_top).setImageDrawable(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            resources.getDrawable(R.drawable.ic_trend_room, null)
                        } else {
                            resources.getDrawable(R.drawable.ic_trend_room)
                        }
                )
                findViewById<ImageView>(R.id.iv_title_top).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val map = mapOf("type" to 2.toString())
                        try {
                            val data = Gson().toJson(map)
                            if (data != null) {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_ENTRY_CLICK", data, 1, 0)
                            } else {
                                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_ENTRY_CLICK", 0)
                            }
                        } catch (e: Throwable) {
                        }
                        isOpen = true
                    }
                })
                findViewById<ImageView>(R.id.iv_title).setImageDrawable(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            resources.getDrawable(R.drawable.ic_title_interactive, null)
                        } else {
                            resources.getDrawable(R.drawable.ic_title_interactive)
                        }
                )
                findViewById<SVGAImageView>(R.id.iv_title_svga).beVisible()
                findViewById<SVGAImageView>(R.id.iv_title_svga).let { svg -> SVGAUtil.loadAnimation(svg, "svga/anim_wave_deep_grey.svga", true) }
                mAdapter?.setNewData(it)
                isAnimated = false
                mAnimator.start()
                isOpen = true
            }
        })


        mPlayerChatCardInfoViewModel.liveIdLiveData.observe(this, Observer<Long> {
            mLiveId = it
        })
    }

    /**
     * Sends at most one follow request at a time; the click event is reported on every tap, even
     * when a request is already pending.
     */
    private fun sendFollowScene() {
        if (mAddFriendScene == null) {
            mAddFriendScene = ITPPFollowUserScene(1, userId)
            NetSceneQueue.getInstance().send(mAddFriendScene)
        }
        UmsAgent.b(this, "EVENT_CHAT_ADD_FRIEND")
    }


    /**
     * The result is handled in end() under op 12355, and onSendBtnClick later asks the same
     * manager whether sending is allowed.
     */
    private fun sendITLZPPGetPrivateChatStatusScene() {
        PrivateChatStatusManager.getInstance().requestPrivateChatStatus(userId)
    }

    /**
     * 发送关系查询请求
     */
    private fun sendUserRelationsScene() {
        // The session user id, 1 and a one-element array with the target id make up the request.
        // Its result is matched by identity in end() to refresh the options bar.
        if (userRelationsScene == null) {
            userRelationsScene = ITPPUserRelationsScene(LzSession.getSession().getSessionUid(), 1, longArrayOf(userId));
            NetSceneQueue.getInstance().send(userRelationsScene)
        }
    }

    /**
     * 获取用户信息
     */
    private fun sendUserTargetInfo() {
        // Result handled in end() by identity, where a zero rcode leads to renderPlayerInfo.
        if (userTargetInfoScene == null) {
            userTargetInfoScene = ITPPUserTargetInfoScene(userId, 1)
            NetSceneQueue.getInstance().send(userTargetInfoScene)
        }
    }

    /**
     * Works as a toggle: any existing window, showing or not, is dismissed if needed, cleared, and
     * the call returns without opening a new one.
     */
    private fun showMoreOprAction() {
        if (mMoreOprPopWindow != null) {
            if (mMoreOprPopWindow!!.isShowing)
                mMoreOprPopWindow!!.dismiss()
            mMoreOprPopWindow = null
            return
        }
        // The second option's label depends on the block state, so the same slot reads either
        // "cancel block" or the feed label.
        val b = resources.getStringArray(R.array.chat_more_options)
        if (b.size >= 2) {
            b[1] = resources.getString(
                    if (isBlackListUser) R.string.common_user_cancel_pull_black else R.string.chat_more_option_feed
            )
        }
        // Items are dispatched by comparing the label text with string resources, so the labels in
        // chat_more_options must match these strings exactly. Labels that match nothing do
        // nothing.
        showPopup(b, findViewById(R.id.header_right_icon), AdapterView.OnItemClickListener { p0, p1, position, p3 ->
            when {
                b[position] == resources.getString(R.string.chat_more_option_see_person) -> {
                    UserProfileDialog(this@TrendSquarePrivateChatActivity, userId, "livehome").show()
                }

                // Both labels lead to reportUser, which blocks or unblocks depending on
                // isBlackListUser.
                b[position] == resources.getString(R.string.chat_more_option_feed) || b[position] == resources.getString(R.string.common_user_cancel_pull_black) -> {
                    reportUser()
                }

                b[position] == resources.getString(R.string.chat_more_option_report) -> {
                    ReportUtil.report(this)
                }
            }
        })
    }


    /**
     * Builds a ListView popup whose width is the measured width of the list, anchored below the
     * given view.
     */
    private fun showPopup(ss: Array<String>, view: View, listener: AdapterView.OnItemClickListener) {
        mMoreOprPopWindow = PopupWindow()
        val menuList = ListView(this)
        menuList.dividerHeight = 0
        menuList.setBackgroundResource(R.drawable.popup_window_selector)

        // This local mAdapter only serves the popup list and hides the activity's order panel
        // adapter field inside this method.
        val mAdapter = PopupListAdapter(this, listener, menuList, ss)
        menuList.adapter = mAdapter
        // Measuring with UNSPECIFIED lets the list report its natural width, so the popup is as
        // wide as its rows, with at least 80dp per row.
        menuList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        menuList.isVerticalScrollBarEnabled = false
        mMoreOprPopWindow?.let {
            it.contentView = menuList // 设置弹出窗体的布局
            it.width = menuList.measuredWidth // // 设置弹出窗体的宽
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置弹出窗体的高
            it.isOutsideTouchable = true;
            // A background drawable is set so outside touches can reach the window and dismiss it.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isFocusable = true // 设置弹出窗体可点击
            if (Build.VERSION.SDK_INT >= 21)
                it.elevation = DensityUtils.dpToPx(4f).toFloat()

            // Gravity.END lines the popup's right edge up with the anchor, then shifts it 8dp to
            // the left and 8dp down.
            PopupWindowCompat.showAsDropDown(it, view,
                    -DensityUtils.dpToPx(8f), DensityUtils.dpToPx(8f), Gravity.END)
        }

    }

    private fun initView() {
        // The down arrow closes the panel by clearing isOpen, which reverses mPanelAnimator.
        findViewById<IconFontTextView>(R.id.tv_down).setOnClickListener {
            isOpen = false
        }
        // One RecyclerView adapter with two providers, one for skill rows and one for consumption
        // card rows. Each provider gets a click listener that calls back into this activity.
        mAdapter = LzMultipleItemAdapter(findViewById(R.id.recyclerview_order),
                SkillListAdapter().apply {
                    setOnItemClickListener(SkillItemClickListener(this, this@TrendSquarePrivateChatActivity))
                },
                ConsumptionCardAdapter().apply {
                    setOnItemClickListener(ConsumptionCardClickListener(this, this@TrendSquarePrivateChatActivity))
                })
        findViewById<RecyclerView>(R.id.recyclerview_order).adapter = mAdapter


        findViewById<RecyclerView>(R.id.recyclerview_order).addItemDecoration(mSkillDecoration)//添加Item顶部边距
        findViewById<RecyclerView>(R.id.recyclerview_order).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.recyclerview_say_hi).adapter = mSayHiAdapter
        findViewById<RecyclerView>(R.id.recyclerview_say_hi).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerview_say_hi).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Leaves a 10dp gap after every greeting chip (20 px at density 2).
                outRect.right = (10 * resources.displayMetrics.density).roundToInt()
            }

        })

        // The keyboard state is passed on through mHandler. Opening is delivered at once, closing
        // after 300 ms, and any pending message is removed first, so a close followed by a reopen
        // within 300 ms only delivers the open.
        this.chatMsgEditorView.setOnMsgViewKeyBoardListener(object : ChatMsgEditorView.OnMsgViewKeyBoardListener {
            override fun onKeyBoard(isOpen: Boolean) {
                mHandler.removeMessages(MSG_KEYBOARD_CHANGED)
                var delay: Long = 300
                if (isOpen) {
                    delay = 0
                }
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_KEYBOARD_CHANGED, isOpen),
                        delay)
            }
        })

        val editView = this.chatMsgEditorView.editText
        editView.setHintTextColor(editView.resources.getColor(R.color.black_10))
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editView.resources.getDimension(R.dimen.general_font_size_13))

    }

    /**
     * Adds a top margin to every order row. Rows whose root id is ll_card_info get 9dp on the left
     * only at adapter position 0 and 1dp on the right. All other rows get 16dp on the left. At
     * density 2 a first card gets left 18, right 2, top 32 px.
     */
    private val mSkillDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Property initializers run during construction, so this decoration already exists
            // when initView adds it in onCreate.
            if (view.id == R.id.ll_card_info) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                if (params.viewAdapterPosition == 0) outRect.left = (9 * resources.displayMetrics.density).roundToInt()
                outRect.right = (1 * resources.displayMetrics.density).roundToInt()
                outRect.top = (16 * resources.displayMetrics.density).roundToInt()
            } else {
                outRect.left = (16 * resources.displayMetrics.density).roundToInt()
                outRect.top = (16 * resources.displayMetrics.density).roundToInt()
            }
        }

    }

    override fun getMessageExtra(): String? {
        return null
    }

    override fun getConversationType(): Conversation.ConversationType {
        return Conversation.ConversationType.PRIVATE
    }

    /**
     * Reflects the sceneId from the latest chat status response, or 0 if none has arrived.
     */
    override fun getMatchSenceId(): Long {
        return senceId
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_trend_square_private_chat
    }

    /**
     * Returns true so the base class loads earlier messages; the first history load posts the
     * event that may collapse the app bar.
     */
    override fun getNeedLoadHistory(): Boolean {
        return true
    }

    override fun getMessageListItemProperties(): MessageListItem.MessageListItemProperties {
        return MessageListItem.MessageListItemProperties(R.layout.view_message_list_item, 14,
                ContextCompat.getColor(this, R.color.color_000000),
                ContextCompat.getColor(this, R.color.color_ffffff),
                DensityUtils.dipToPx(this, 100f), R.drawable.bg_bubble_chat_receive_item,
                R.drawable.bg_bubble_chat_send_item, DensityUtils.dipToPx(this, 4f),
                DensityUtils.dipToPx(this, 23f), DensityUtils.dipToPx(this, 23f),
                DensityUtils.dipToPx(this, 43f), DensityUtils.dipToPx(this, 23f), false)
    }

    override fun getTargetId(): String {
        return userId.toString()
    }

    override fun getPageFromSource(): String {
        return fromStr
    }

    /**
     * Returns 1 when the local message database records a friend relation with the session user,
     * otherwise 0.
     */
    override fun getChatType(): Int {
        return if (MessageDBManager.getInstance().isFriendRelationWithSessionUser(userId)) 1 else 0
    }


    /**
     * Listeners added here are removed for the same four ops in onDestroy. The follow button sends
     * a follow request, and the blacklist button goes through the reportUser toggle.
     */
    private fun addDefaultExtendedFunctions() {
        NetSceneQueue.getInstance().addNetSceneEndListener(12340, this) // 关注
        NetSceneQueue.getInstance().addNetSceneEndListener(12343, this)
        NetSceneQueue.getInstance().addNetSceneEndListener(12355, this) // 聊天许可
        NetSceneQueue.getInstance().addNetSceneEndListener(12337, this)

        findViewById<RoundTextView>(R.id.chat_follow).setOnClickListener { sendFollowScene() }
        findViewById<TextView>(R.id.chat_add_blacklist).setOnClickListener { reportUser() }
    }

    private fun setCurrentChatTarget() {
        // nextInt's upper bound is exclusive, so the value is 3, 4, 5 or 6.
        this.autoSayPlayHomeIntoTime = (Random.nextInt(3, 7))

    }

    /**
     * Styles the editor, hides the default header and wires the close gestures and header buttons.
     */
    private fun observeApplySeatResult() {
        this.chatMsgEditorView.setBackgroundColor(resources.getColor(R.color.white))
        this.chatMsgEditorView.inputContainer.background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resources.getDrawable(R.drawable.bg_radius_18_fafafa, null)
        } else {
            resources.getDrawable(R.drawable.bg_radius_18_fafafa)
        }
        findViewById<Header>(R.id.header).visibility = View.GONE

        // A tap on the dim background or on the content container closes the screen, while
        // content_view takes its own clicks so taps inside the chat do not reach the container.
        findViewById<View>(R.id.bg_view).setOnClickListener {
            finish()
        }
        // 拦截内容区点击
        findViewById<LinearLayout>(R.id.content_view).setOnClickListener(View.OnClickListener { })
        findViewById<LinearLayout>(R.id.content_container).setOnClickListener(View.OnClickListener {
            finish()
        })


        // The status bar height is looked up through the system dimen resource. It stays 0 if the
        // lookup fails or finds no resource.
        var statusBarHeight = 0
        try {
            // The sheet starts 20% of the way down the usable height; a 2400 px screen with a 72
            // px status bar gives (2400 - 72) * 0.2 = 465.6, truncated to 465 px.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        (findViewById<LinearLayout>(R.id.content_container).layoutParams as FrameLayout.LayoutParams).topMargin = ((DensityUtils.getScreenHeight(this) - statusBarHeight) * 0.2f).toInt()
        findViewById<IconFontTextView>(R.id.header_left_button_tv).setOnClickListener {
            finish()
        }

        findViewById<FontTextView>(R.id.header_right_icon).setOnClickListener {
            showMoreOprAction()
        }
    }

    private fun onDevShowAppKey() {
        // Only debug builds show which IM app key is in use.
        if (DebugConfig.isDebug) {
            findViewById<TextView>(R.id.tv_test_appkey_show).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_test_appkey_show).text = String.format("使用appKey: %s", RongYunManager.appKey)
        }
    }

    private fun onMorePopWindowDestroy() {
        // A popup that is not showing is left in the field; showMoreOprAction clears such a
        // leftover on its next call.
        if (mMoreOprPopWindow != null && mMoreOprPopWindow!!.isShowing) {
            mMoreOprPopWindow!!.dismiss()
            mMoreOprPopWindow = null
        }
    }

    private fun onPauseHandleSayHi() {
        PlayerSayHiManager.getInstance().stopIntervalTask()
    }

    private fun onResumeHandleSayHi() {
        // While resumed, PlayerSayHiManager calls onDoInterval. It returns one auto say-hi source
        // only when the reported interval time equals autoSayPlayHomeIntoTime, so with a target of
        // 4 an interval of 4 gives one source and every other value gives an empty list.
        PlayerSayHiManager.getInstance().startIntervalTask(userId, 0L, object : PlayerSayHiManager.OnIntervalTaskListenter {
            override fun onDoInterval(intervalTime: Long): List<Int> {
                sayHiSourceArray.clear()
                if (intervalTime > 0L && autoSayPlayHomeIntoTime > 0
                        && autoSayPlayHomeIntoTime.toLong() == intervalTime) {
                    sayHiSourceArray.add(PlayerSayHiManager.getAutoSayHiSource())
                }
                return sayHiSourceArray
            }

        })
    }


    private fun renderBlacklistState() {
        // Only the first callback flag, whether this user is blocked, is used; the second is
        // ignored.
        CommonBizViewModel.obtain(this).requestPullBlackState(userId) { isPullBlackOther, isBlackOther ->
            this.isBlackListUser = isPullBlackOther
            this.renderStrangerOptionsBarViews()
        }
    }


    /**
     * Following the user always hides the follow button. Being blocked switches the tip and the
     * button label to their removal texts either way. When following without a block, the tip and
     * the blacklist label get their add texts.
     */
    private fun renderStrangerOptionsBarViews() {
        // Following is read again on every call, so each refresh from end() or reportUser picks up
        // the latest relation.
        val relationshipEstablished = NonEmptyUtils.isFollowing(userId)

        if (relationshipEstablished) {
            if (isBlackListUser) {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_remove_relation_tooltip)
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_remove_blacklist)
            } else {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_add_relation_tooltip)
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_add_blacklist)
            }
            findViewById<RoundTextView>(R.id.chat_follow).visibility = View.GONE
        } else {
            if (isBlackListUser) {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_remove_relation_tooltip)
                findViewById<RoundTextView>(R.id.chat_follow).visibility = View.GONE
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_remove_blacklist)
            } else {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_add_relation_tooltip)
                findViewById<RoundTextView>(R.id.chat_follow).visibility = View.VISIBLE

                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_add_blacklist)
            }
        }

    }

    /**
     * Blocks or unblocks depending on the current flag. The flag and the bar change only inside
     * the success callback, so a failed call leaves both as they were.
     */
    private fun reportUser() {
        if (isBlackListUser) {
            PPPullBlackUtil.cancelPullBlack(this@TrendSquarePrivateChatActivity, userId) {
                isBlackListUser = false
                renderStrangerOptionsBarViews()
            }
        } else {
            PPPullBlackUtil.pullBlack(this@TrendSquarePrivateChatActivity, userId) {
                isBlackListUser = true
                renderStrangerOptionsBarViews()
            }
        }
    }

    /**
     * Handles scene results for this screen: op 12340 is treated as the follow request, op 12355
     * as the chat status request, and the target info request is matched by identity. The
     * relations check at the end is a separate test, not part of the else-if chain.
     */
    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: ITNetSceneBase<GeneratedMessageLite>?) {
        if (scene == null) return
        if (scene.op == 12340) {
            scene as ITPPFollowUserScene
            // errType 0 or 4 with errCode below 246 counts as a delivered response in every branch
            // of this method.
            if ((errType == 0 || errType == 4)
                    && errCode < 246) {
                val response = scene.reqResp.getResponse() as ITResponsePPFollowUser
                if (response.pbResp != null) {
                    if (response.pbResp.rcode == 0) {
                        renderStrangerOptionsBarViews()
                        // Only this activity's own pending follow with operation 1 shows the
                        // success toast and hides the button; other follow results only refresh
                        // the bar.
                        if (mAddFriendScene != null && mAddFriendScene == scene && (mAddFriendScene?.operation == 1)) {
                            ToastUtils.showToast(this@TrendSquarePrivateChatActivity, getString(R.string.follow_success))
                            findViewById<RoundTextView>(R.id.chat_follow).beGone()
                        }
                    }
                    // A server prompt is shown whether or not rcode is zero.
                    if (response.pbResp.hasPrompt()) PromptUtil.getInstance().showPrompt(response.pbResp.prompt)
                }
            } else {
                // Results outside the success range go to the base class's default error handling.
                this@TrendSquarePrivateChatActivity.defaultEnd(errType, errCode, errMsg, scene)
            }
            // Cleared after any result for this scene, so the follow button can send again.
            if (mAddFriendScene != null && mAddFriendScene == scene) {
                mAddFriendScene = null
            }
        } else if (scene.op == 12355) {
            scene as PrivateChatStatusScene
            if ((errType == 0 || errType == 4)
                    && errCode < 246) {
                val response = scene.reqResp.getResponse()
                if (response.pbResp != null) {
                    // Here the prompt is shown before the rcode check, so it also appears for a
                    // non-zero rcode.
                    if (response.pbResp.hasPrompt()) PromptUtil.getInstance().showPrompt(response.pbResp.prompt)
                    if (response.pbResp.rcode == 0) {
                        // Uses the server's send tip when present and the default banned text
                        // otherwise; onSendBtnClick reuses it.
                        sendBannedTip = if (response.pbResp.hasSendMsgTip())
                            response.pbResp.sendMsgTip
                        else
                            getString(R.string.toast_chat_send_banned_tip)
                        if (response.pbResp.hasMyStatus()) {
                            myBannedStatus = response.pbResp.myStatus
                            // An own status of 3, or the other side's status of 3 below, shows the
                            // tip and closes the screen. The return skips the online status and
                            // sceneId updates.
                            if (myBannedStatus == 3) {
                                ToastUtils.showToast(this@TrendSquarePrivateChatActivity, sendBannedTip)
                                finish()
                                return
                            }
                        }
                        if (response.pbResp.hasOtherStatus() && response.pbResp.otherStatus == 3) {
                            ToastUtils.showToast(this@TrendSquarePrivateChatActivity, sendBannedTip)
                            finish()
                            return
                        }

                        //在线状态
                        if (response.pbResp.hasOnlineStatus() && response.pbResp.hasOnlineStatusDesc()
                                && findViewById<View>(R.id.vUserOnline) != null) {
                            findViewById<View>(R.id.vUserOnline).background = ContextCompat.getDrawable(this@TrendSquarePrivateChatActivity, if (response.pbResp.onlineStatus) R.drawable.bg_online else R.drawable.bg_offline)

                            findViewById<TextView>(R.id.tvUserOnline).text = response.pbResp.onlineStatusDesc

                        }

                        if (response.pbResp.hasSceneId()) senceId = response.pbResp.sceneId

                    }
                }
            }
        } else if (userTargetInfoScene == scene) {
            if ((errType == 0 || errType == 4)
                    && errCode < 246) {
                val response = userTargetInfoScene!!.reqResp.getResponse()
                if (response.pbResp != null) {
                    if (response.pbResp.hasRcode() && response.pbResp.rcode == 0) {
                        renderPlayerInfo(response.pbResp)
                    }
                }
            }
        }

        // Runs after every result and compares by identity, so only the relations response
        // refreshes the bar here.
        if (userRelationsScene == scene) {
            renderStrangerOptionsBarViews()
        }
    }


    override fun finish() {
        // The transition is set right after super.finish so the closing sheet animates, and
        // bg_view is hidden so the dim layer does not stay during it.
        super.finish()
        findViewById<View>(R.id.bg_view).beGone()
        overridePendingTransition(R.anim.enter_bottomtotop_level_two, R.anim.exit_toptobottom_level_two)

    }

    override fun onDestroy() {
        NetSceneQueue.getInstance().removeNetSceneEndListener(12340, this)
        NetSceneQueue.getInstance().removeNetSceneEndListener(12343, this)
        NetSceneQueue.getInstance().removeNetSceneEndListener(12355, this)
        NetSceneQueue.getInstance().removeNetSceneEndListener(12337, this)

        if (userTargetInfoScene != null) {
            // The target info request is cancelled if it was created, so end() does not run for it
            // after destruction.
            NetSceneQueue.getInstance().cancel(userTargetInfoScene)
        }
        onMorePopWindowDestroy()
        // Drops pending keyboard messages and the delayed fade-in start.
        mHandler.removeCallbacksAndMessages(null)

        // Only the fade and panel animators are checked here; the pick and slide animators are not
        // cancelled in this method.
        if (mAlphaAnimator.isRunning) {
            mAlphaAnimator.cancel()
        }
        if (mPanelAnimator.isRunning) {
            mPanelAnimator.cancel()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onSendBtnClick(message: String?, metions: JSONArray?, code: String?) {
        val b = PrivateChatStatusManager.getInstance()
        // Sending is gated by the chat status manager. When sending is allowed and the chat came
        // with a trend, a trend say-hi request goes out before the base class sends the text.
        if (b.canSendMessage()) {
            if (trendId != 0L) {
                mTrendSayHiViewModel.requestTrendSayHi(trendId, 1, 1)
            }
            super.onSendBtnClick(message, metions, code)
        } else {
            // Falls back to the default banned text while no status response has set
            // sendBannedTip.
            ToastUtils.showToast(this@TrendSquarePrivateChatActivity, if (sendBannedTip == null) this.resources.getString(R.string.toast_chat_send_banned_tip) else sendBannedTip)
        }
    }

    override fun onMessageSend(msg: io.rong.imlib.model.Message?) {
        super.onMessageSend(msg)
        // Set after the base class handles the send, so say-hi samples arriving later leave the
        // bar hidden.
        isMessageSend = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRyLoadHistoryMessageFristEvent(event: RyLoadHistoryMessageFristEvent?) {
        val mAppBarLayout = findViewById<AppBarLayout>(R.id.home_appbar_layout)

        val rongYunChatList = findViewById<RongYunMessageListView>(R.id.rong_yun_chat_list)
        val adapter = rongYunChatList.adapter
        // Only collapses when the list has more than 5 messages; shorter histories keep the header
        // expanded.
        if (mAppBarLayout != null && rongYunChatList != null && adapter != null) {
            if (adapter.count > 5) mAppBarLayout.post(CollapseAppBarRunnable(mAppBarLayout))
        }
    }

    override fun handleSendMessageError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?): Boolean {
        // A blacklist rejection is shown as a toast and returns true to report it handled; every
        // other error returns false and is left to the caller.
        if (errorCode === RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            toastError(getString(R.string.reject_by_blacklist))
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        onPauseHandleSayHi()
        ChatStateManager.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        onDevShowAppKey()

        // A focused editor at resume counts as an open keyboard, which closes the order panel
        // through the isKeyBoardExpanded delegate.
        val editText = this.chatMsgEditorView?.editText
        if (editText != null && editText.hasFocus()) {
            isKeyBoardExpanded = true
        }
        // The say-hi interval task starts here and is stopped in onPause, so it only runs while
        // the screen is in the foreground.
        onResumeHandleSayHi()
        ChatStateManager.setPaused(false)
    }


    override fun onMoreOptionItemClick(item: ChatMsgEditorView.MoreOptionItem) {
        super.onMoreOptionItemClick(item)
        val function: ChatExtendedFunction = item.function
        // Only type 0 functions with an action model trigger the extra action; the base handling
        // above runs for every item.
        if (function.type == 0) {
            if (function.getActionModel() != null) {
                ChatOperationUtil.performAction(this@TrendSquarePrivateChatActivity, 5, 0L, userId);
            }
        }
    }

    /**
     * Fills the new-user badge and the level card from the target info response. Missing fields
     * keep their defaults: 0 register days and 0 orders.
     */
    private fun renderPlayerInfo(response: ZalneRaBusiness.ResponsePPUserTargetInfo) {
        var registerDays = 0

        if (response.hasUser() && response.user.hasExProperty()) {
            if (response.user.exProperty.hasIsNew()) findViewById<ShapeTvTextView>(R.id.header_title_new_icon).visibility = if (response.user.exProperty.isNew) View.VISIBLE else View.GONE
            if (response.user.exProperty.hasRegisterDays()) {
                registerDays = response.user.exProperty.registerDays

            }
        }

        var orderCount = 0
        if (response.hasPlayerOrderCount()) {
            orderCount = response.playerOrderCount
        }
        // The level card is rendered only when level info is present. orderCount is passed in two
        // argument positions.
        if (response.hasPlayerLevelInfo()) {
            val playerLevelInfo = PlayerLevelInfo()
            playerLevelInfo.from(response.playerLevelInfo)
            findViewById<ChatUserCardViewV2>(R.id.user_header).renderPlayerLevel(playerLevelInfo, orderCount, registerDays, userId, orderCount)
        }
    }

    /**
     * Adapter for the greeting chips; a tap hides the bar and sends the chip text.
     */
    inner class SayHiAdapter : BaseQuickAdapter<String, LzViewHolder<*>>(R.layout.item_view_say_hi) {
        override fun convert(helper: LzViewHolder<*>, item: String?) {
            (helper.getView(R.id.tv_tips) as EmojiTextView).apply {
                setEmojiText(item)
                setOnClickListener {
                    this@TrendSquarePrivateChatActivity.findViewById<LinearLayout>(R.id.ll_say_hi).beGone()
                    // Going through onSendBtnClick means a chip tap passes the same permission
                    // check and trend say-hi request as typed text.
                    this@TrendSquarePrivateChatActivity.onSendBtnClick(item, null, null)
                }
            }
        }
    }
}
