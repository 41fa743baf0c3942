package com.zentezo.heiye.mine.profile.main.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewLiveStateBarBinding
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.main.network.model.CommonLiveFollowUserBizModel
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setMarginLeft
import com.zentezo.hy.basic.ext.setMarginRight
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.common.glide.GlideImageLoader
import effect2.EffectState
import org.json.JSONObject
import shape.ShapeUtils

class MineProfileMainLiveStateBarView(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    val mBinding = MineProfileMainViewLiveStateBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so the click handler always acts on the most recently bound entry.
     */
    private var model: CommonLiveFollowUserBizModel? = null
    private var type: Int = 0

    init {
        initListener()
        // Started at construction, before any data is bound, so the wave runs regardless of
        // bindData.
        playWaveAnim()
    }

    private fun initListener() {
        mBinding.stateBarLayout.limitClick {
            // Navigation runs first and outside the try, so a click still opens the action even
            // when parsing or reporting below fails.
            goAction(model?.action, context)
            try {
                // 上报直播入口区域的被点击事件
                Action.parseJson(JSONObject(model?.action ?: ""), null).run {
                    ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                        "homepage",
                        LiveHomeExposureSource.ComeServerSource.get(2, mapOf("tgtUid" to model?.id.toString()))
                    )
                    // Here `id` resolves to the parsed Action's id, not the model's; the model id
                    // only feeds tgtUid above.
                    MineProfileMainLanvoTixService.get().reportMineProfileMainLiveStatusBarAppClickEvent(id, model?.status.orEmpty())
                    MineProfileMainLanvoTixService.get().reportLiveEntranceAppContentClick(id)
                }
            } catch (e: Throwable) {
                // 解析或上报失败时忽略
            }
        }
    }

    private fun playWaveAnim() {
        val state = EffectState("svga/room_state_wave.svga")
        state.isPending = true
        state.clearRepeatCount()
        mBinding.livingWaveView.playAnim(state)
    }

    fun bindData(data: CommonLiveFollowUserBizModel, type: Int) {
        model = data
        this.type = type
        // 处理用户头像
        GlideImageLoader.loadWithErrorPlaceholder(context, data.portrait, mBinding.avatarView, R.drawable.common_placeholder_avatar_circle_300)
        // 处理直播间状态
        val liveInfo = data.liveUserDoing
        mBinding.statusView.text = liveInfo?.statusDesc ?: ""
        // 处理房间名
        mBinding.nameView.text = liveInfo?.roomName ?: ""
        // 展示锁房图标
        mBinding.lockView.visibility = if (liveInfo?.roomLock == true) View.VISIBLE else View.GONE
        // 配置不同含义下的背景
        val drawable = if (type == 0) {
            // Type 0 gives a rounded card with 22dp corners; every other type gets a flat fill of
            // the same colour.
            ShapeUtils.getShape(0)
                .solidColor(R.color.common_color_f3eeff)
                .cornerRadius(22.dp)
                .build()
        } else {
            ColorDrawable(getColor(R.color.common_color_f3eeff))
        }
        // 适配不同含义下的布局
        (mBinding.stateBarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Side margins match the background: a 16dp inset for the rounded type 0 card, flush
            // edges otherwise.
            setMarginLeft(if (type == 0) 16.dp else 0)
            setMarginRight(if (type == 0) 16.dp else 0)
        }
        mBinding.stateBarLayout.background = drawable
    }
}
