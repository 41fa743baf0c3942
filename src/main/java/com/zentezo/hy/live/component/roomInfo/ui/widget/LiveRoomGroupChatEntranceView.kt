/*
 * Shows a group-chat entrance in a live room and opens the group detail dialog when tapped. bind
 * stores the latest bean and shows or hides the view based on showFansGroup. It posts an exposure
 * event at most once per live id for as long as the view stays shown. On a click, the view reads
 * the channel and live ids from LivePlayerHelper and the group id from the last bound bean. It
 * then opens the dialog on the current activity and posts a click report.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.manager.ActivityStack
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomGroupChatEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Null until the first bind. A click before then opens the dialog with an empty group id and
     * sends no click report.
     */
    private var entranceBean: LiveRoomGroupEntranceBean? = null
    /**
     * Zero means no exposure has been posted since the view was last hidden.
     */
    private var lastExposedLiveId: Long = 0L

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.live_view_group_chat_entrance, this)
        initView()
    }

    //限流打开
    private fun initView() {
        MethodTracer.i(3920)
        limitClick {
            MethodTracer.i(3918)
            // The activity is looked up at click time. If it is null, is not a FragmentActivity,
            // or is finishing or destroyed, no dialog opens, but the click report below is still
            // sent.
            ActivityStack.getInstance().currentActivity?.let { activity ->
                if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed) {
                    // These ids come from the player helper, not from the liveId given to bind.
                    val channelId = LivePlayerHelper.getInstance().channelId
                    val liveId = LivePlayerHelper.getInstance().liveId
                    ModuleServiceUtil.SocialService.socialModuleService.startGroupDetailInfoDialog(
                        activity,
                        channelId,
                        liveId,
                        entranceBean?.groupId ?: "",
                        "room",
                        false
                    )
                }
            }
            entranceBean?.let {
                ModuleServiceUtil.SocialService.reportService
                    .postGroupChatEntranceLiveAppClick(it.groupId)
            }
            MethodTracer.o(3918)
        }
        MethodTracer.o(3920)
    }

    fun bind(liveId: Long, bean: LiveRoomGroupEntranceBean) {
        MethodTracer.i(3921)
        entranceBean = bean
        if (bean.showFansGroup == 1) {
            setVisible()
            // Example: bind(5) with showFansGroup 1 twice posts one exposure. A bind(5) with
            // another value resets this field to 0, so the next visible bind(5) posts again.
            if (liveId == lastExposedLiveId) {
                MethodTracer.o(3921)
                return
            }
            lastExposedLiveId = liveId
            //曝光埋点
            ModuleServiceUtil.SocialService.imService.postGroupChatEntranceLiveElementExposure(bean.groupId)
        } else {
            lastExposedLiveId = 0L
            setGone()
        }
        MethodTracer.o(3921)
    }

}
