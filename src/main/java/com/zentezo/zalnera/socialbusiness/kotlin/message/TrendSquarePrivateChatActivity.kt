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
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean.ConsumptionCardInfo
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean.UserSkill
import com.zalnera.base.ext.invisible
import com.zalnera.base.ext.visible
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.listeners.OnSkillSubmitClickListener
import com.dorvinia.cylavik.common.base.models.bean.SimpleUser
import com.dorvinia.cylavik.common.base.views.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.sdk.platformtools.AppContextHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 动态-私聊-聊天页面
 * */
class TrendSquarePrivateChatActivity {

    /**
     * 面板状态观察者
     * */
    inner class PanelVisibilityObserver(initValue: Boolean) :
        ObservableProperty<Boolean>(initValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                iv_title_top.invisible()
                tv_pick.invisible()
                ll_trend_panel.invisible()
            } else {
                // The title icon comes back only when dismissChatPopups() reports that no popup
                // was closed.
                if (!dismissChatPopups()) {
                    iv_title_top.visible()
                }
                // Once the gift panel has animated, tv_pick stays hidden even after the panel
                // closes, because nothing shown here resets isAnimated.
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
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                iv_title_top.invisible()
                initEditorView().start()
                // isAnimated is set before starting, so the gift panel animation plays only once;
                // later openings run only the editor animation.
                if (!isAnimated) {
                    isAnimated = true
                    initGiftPanel().start()
                }
            } else {
                iv_title_top.visible()
                initEditorView().reverse()
                // On close the editor animation is reversed, but the gift panel animation is only
                // cancelled, not reversed, and only while it is still running.
                if (initGiftPanel().isRunning) {
                    initGiftPanel().cancel()
                }
            }
        }
    }

    /**
     * A no-op listener. The shared instance can be set on views so they consume clicks without
     * reacting.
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

        override fun onClick(
            context: Context,
            view: View,
            info: ConsumptionCardInfo,
            position: Int
        ) {

            //埋点：我的-私信-卡片支付列表的点击量
            val maps= mapOf(Pair("type", 2.toString()))
            // Tracking failures are swallowed so the click still reaches the dialog below.
            try {
                val json = Gson().toJson(maps)
                UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_PAY_LIST_CLICK",json,1, 0)
            } catch (e: Throwable) {
                // 埋点失败不影响后续流程
            }

            val user = activity.mUser
            val liveId = activity.mLiveId

            // The room dialog opens only with a user, a live id and a non-zero userId. Otherwise
            // the click is only logged.
            if (user != null && liveId != null && user.userId != 0L) {
                SquareToRoomDialog(activity).show(
                    user.name,
                    user.gender,
                    SquareToRoomConfirmListener(activity, liveId, user)
                )
            }
        }

    }

    class SquareToRoomConfirmListener(
        private val activity: TrendSquarePrivateChatActivity,
        private val liveId: Long,
        private val user: SimpleUser
    ) : (SquareToRoomDialog, Boolean) -> Boolean {

        /**
         * Confirm logs actionType 1 and opens the live room for liveId and the user. Cancel logs
         * actionType 2 only.
         */
        override fun invoke(dialog: SquareToRoomDialog, isConfirm: Boolean): Boolean {
            if (isConfirm) {
                val maps= mapOf(Pair("actionType", "1"))
                try {
                    val json = Gson().toJson(maps)
                    UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_IM_LIVE_TOAST_CLICK",json,1, 0)
                } catch (e: Throwable) {
                    // 埋点失败不影响后续流程
                }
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

            // Returns true for both confirm and cancel.
            return true
        }
    }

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

            // The tracking event above is sent even when there is no user and nothing else
            // happens.
            val user = activity.mUser ?: return
            var dialog = activity.mDialog
            // Any earlier dialog is dismissed first, so only one skill dialog is open at a time.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            val skillList = ArrayList<ZalneRaBusiness.userSkill>()
            // The loop count comes from activity.mAdapter, but the items are read from the adapter
            // passed in here. Null items are skipped, so the list can be shorter than count.
            val count = activity.mAdapter?.itemCount ?: 0
            for (i in 0 until count) {
                val skill = adapter.getItem(i) ?: continue
                skillList.add(skill.userSkill)
            }
            dialog = AppRouter.SocialRouter.dialogRouter.onShowSubmitUserSkillOrderlDialog(
                activity,
                skillList,
                user.gender,
                position,
                false,
                object : OnSkillSubmitClickListener {

                    // position and cityId come from the dialog, but payInfo always comes from the
                    // item that was clicked to open it.
                    override fun onSubmitClick(itemId: Long, position: Int, cityId: Long) {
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
            // Kept so the next click can dismiss this dialog.
            activity.mDialog = dialog
        }

    }

    class AlphaAnimatorEmptyListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {}

        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {}

    }

    class PanelAnimatorEmptyListener : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {}

        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {}

    }

    /**
     * Collapses the app bar when run, for example when posted to a view.
     */
    class CollapseAppBarRunnable(private val appBarLayout: AppBarLayout) : Runnable {
        override fun run() {
            appBarLayout.setExpanded(false)
        }
    }

    abstract inner class PopupListAdapter(
        private val onItemClickListener: AdapterView.OnItemClickListener,
        private val listView: ListView
    ) : BaseAdapter() {

        //关闭弹窗后转发列表项的点击事件
        inner class PopupItemClickListener(private val position: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                // The popup is dismissed before the click is forwarded with the list as parent and
                // this row's item id.
                mMoreOprPopWindow?.dismiss()
                onItemClickListener.onItemClick(listView, v, position, getItemId(position))
            }
        }
    }
}
