/*
 * Shows one vote topic with selectable options and a vote button, and reports the chosen option id
 * to its owner through voteTopicListener. bindTopicInfo switches the panel between an
 * already-voted state, where options and the button are locked, and an open state, whose button
 * style depends on optionChosen. Call setBasicVoteInfo before bindTopicInfo, because bindTopicInfo
 * copies supporterRankAction into the option view. openVoteRecords also reads supporterRankAction.
 * The base-panel overrides give an outside animator the views it moves, and hide the VS and
 * countdown views while a linkage animation runs.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.ResourceStrings
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.LiveLanmeBexVoteLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteBasicInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteTopicPanelViewBinding

import org.json.JSONObject

/**
 * 投票话题面板View
 */
class LiveLanmeBexVoteTopicPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
):
    ConstraintLayout(context, attrs),
    LiveLanmeBexVoteBasePanelView {

    companion object {}

    private lateinit var binding: LiveLanmeBexVoteTopicPanelViewBinding

    /**
     * Set to true on the first option selection and cleared only by resetVote. bindTopicInfo reads
     * it to pick the button background in the not-yet-voted case.
     */
    private var optionChosen: Boolean = false // 是否有选项选中了

    private var minimizeListener: (() -> Unit)? = null
    private var voteTopicListener: ((Long) -> Unit)? = null

    /**
     * Both actions come from setBasicVoteInfo; a missing model or field stores an empty string.
     */
    private var ruleAction: String = ""
    private var supporterRankAction: String = ""

    init {
        // Inflating with this view as parent attaches the layout to the panel, and initView must
        // run after it because every listener reads binding.
        binding = LiveLanmeBexVoteTopicPanelViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {
        // Only the first click that leaves an option selected swaps the button to the normal
        // style; later clicks skip the background change because optionChosen is already true.
        binding.topFirstView.optionItemClickListener = {
            if (binding.topFirstView.selectedOption != null) {
                if (!optionChosen) {
                    optionChosen = true
                    binding.ivOperation.setBackgroundResource(R.drawable.live_room_seating_vote_bg_vote_btn_normal)
                }
            }
        }
        binding.ivOperation.click {
            val selectedOption = binding.topFirstView.selectedOption
            // No selection maps to 0L, which is treated as "nothing chosen", so a tip toast is
            // shown and nothing is sent.
            val optionId = selectedOption?.optionId ?: 0L

            if (optionId == 0L) {
                toastShort(ResourceStrings.getString(R.string.live_room_seating_vote_option_tips))
                return@click
            }

            // The panel changes no state of its own here; the voted look only appears once the
            // owner calls bindTopicInfo with votedOptionId set.
            voteTopicListener?.invoke(optionId)
            LiveLanmeBexVoteLogUtil.voting.info("LiveLanmeBexVoteTopicPanelView", "initView", "start vote topic, id: $optionId")
            LiveLanmeBexVoteLanvoTixService.get().reportVoteTopicPageAppClick(
                LivePlayerHelper.getInstance().getLiveId(),
                LiveLanmeBexVoteDataManager.get().voteId
            )
        }
        binding.ivVs.limitClick {
            minimizeListener?.invoke()
        }
        // Uses the same record page as openVoteRecords.
        binding.vRecord.click {
            openVoteRecords()
        }
        binding.vRule.click {
            ruleAction.goAction(context)
        }
    }

    override fun getRootPanelAnimView(): View {
        return binding.clRootContainer
    }

    override fun getBackgroundAnimView(): View {
        return binding.ivBackground
    }

    override fun getLinkageAnimElement(): MutableList<View> {
        // Builds a new list on each call, holding only the VS animation container.
        return mutableListOf(binding.flVsAnimView)
    }

    override fun setDownCountText(countdownTxt: String) {
        // The same text goes to both countdown views, so either one shows the current value.
        binding.audioSuccessRate.text = countdownTxt // 倒计时View
        binding.outerCountdownText.text = countdownTxt // 倒计时外层容器View
    }

    override fun linkageAnimStart(fold: Boolean){
        // The fold flag is not used; these views stay hidden until linkageAnimEnd shows them
        // again.
        binding.ivVs.setInVisible()
        binding.videoState.setInVisible()
        binding.audioSuccessRate.setInVisible()
    }

    override fun linkageAnimEnd(fold: Boolean) {
        binding.ivVs.setVisible()
        binding.videoState.setVisible()
        binding.audioSuccessRate.setVisible()
    }

    override fun getRealRootPanelView(): View {
        return this
    }

    /**
     * 设置点击投票按钮的监听
     */
    fun setVoteTopicListener(listener: ((optionId: Long) -> Unit)?) {
        voteTopicListener = listener
    }

    /**
     * 设置缩小弹窗的监听
     */
    fun setMinimizeListener(listener: (() -> Unit)?) {
        minimizeListener = listener
    }

    /**
     * 设置查看规则和支持者榜单的跳转action
     */
    fun setBasicVoteInfo(basicInfo: LiveLanmeBexVoteBasicInfoBizModel?) {
        // A null model or null fields clear any earlier actions to empty strings.
        ruleAction = basicInfo?.ruleAction ?: ""
        supporterRankAction = basicInfo?.supporterRankAction ?: ""
    }

    /**
     * 绑定话题的数据
     */
    fun bindTopicInfo(topicInfo: LiveLanmeBexVoteTopicInfoBizModel) {
        binding.appContext.text = topicInfo.topicTitle

        // A positive votedOptionId means a vote was already cast. For example, with votedOptionId
        // 7 and options 5, 7 and 9, all three get hasVoted and only option 7 gets isSelected. This
        // mutates the passed option models.
        if (topicInfo.votedOptionId > 0) {
            topicInfo.optionList.forEach {
                it.hasVoted = true
                if (it.optionId == topicInfo.votedOptionId) {
                    it.isSelected = true
                }
            }
            binding.topFirstView.optionClickable = false // 已经有投过票就不能再点击别的
            binding.topFirstView.recordAction = supporterRankAction
            binding.ivOperation.isClickable = false // 投票按钮设为不可点击
            binding.ivOperation.setBackgroundResource(R.drawable.live_room_seating_vote_bg_vote_btn_selected)
        } else {
            // Both branches keep options and the button clickable. Only the button style differs,
            // so a rebind keeps the look of a selection made earlier.
            if (optionChosen) {
                // 已有选中的选项时，投票按钮保持可投票样式
                binding.ivOperation.isClickable = true
                binding.topFirstView.optionClickable = true
                binding.ivOperation.setBackgroundResource(R.drawable.live_room_seating_vote_bg_vote_btn_normal)
            } else {
                binding.ivOperation.isClickable = true
                binding.topFirstView.optionClickable = true
                binding.ivOperation.setBackgroundResource(R.drawable.live_room_seating_vote_bg_vote_btn_click)
            }
        }
        // Passes a new list, but it holds the same option objects that were changed above.
        binding.topFirstView.setTopicData(topicInfo.optionList.toMutableList())
    }

    /**
     * 重置选择
     */
    fun resetVote() {
        // The button background is not restored here; it changes on the next option selection or
        // bindTopicInfo call.
        binding.topFirstView.resetSelection()
        optionChosen = false
    }

    /**
     * 打开记录
     */
    fun openVoteRecords() {
        // Any exception from parsing or building the URL is swallowed, so an unusable action
        // simply opens nothing.
        runCatching {
            val action = Action.parseJson(JSONObject(supporterRankAction), "")
            val builtUrl = Uri.parse(action.url).buildUpon()
            val dataManager = LiveLanmeBexVoteDataManager.get()
            // A missing voteInfo or basicInfo makes toString() append the text "null" as the
            // value.
            builtUrl.appendQueryParameter("voteType", dataManager.voteInfo?.voteType.toString())
            builtUrl.appendQueryParameter("voteId", dataManager.voteInfo?.basicInfo?.voteId.toString())
            // The fragment is added after build, so it comes after the query. For example,
            // page?voteType=1&voteId=2 becomes page?voteType=1&voteId=2#/records.
            action.url = builtUrl.build().toString() + "#/records"
            ModuleServiceUtil.HostService.instance.action(action, context)
        }
    }

}
