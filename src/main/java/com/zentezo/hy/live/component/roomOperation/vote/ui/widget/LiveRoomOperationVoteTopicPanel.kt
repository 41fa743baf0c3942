/*
 * Builds the vote-setup panel that collects a topic title, option rows, a condition and a
 * duration. Options are handled by optionLayout and the two pickers by their dynamic layouts. This
 * class forwards listeners and callbacks to them and reads back topicTitle and topicList.
 * lastRecord seeds the form: setLiveRoomOperationVoteLastRecordBean fills the title and options,
 * and the two list setters preselect the entry whose id matches the stored id. If no record was
 * set, they load one from LiveRoomOperationVoteUtil.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.manager.ActivityStack

import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteLastRecordBean
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteLogUtil
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteUtil
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewTopicBinding

class LiveRoomOperationVoteTopicPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding =
        LiveRoomOperationVoteViewTopicBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Previous vote settings used as defaults; either set directly or loaded lazily by the list
     * setters.
     */
    private var lastRecord: LiveRoomOperationVoteLastRecordBean? = null //上次记录

    private var scrollYCallback: ((scrollY: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        // Tapping the panel background moves focus onto the panel, clears focus from the title and
        // option fields, and hides the keyboard.
        setOnClickListener {
            requestFocus()
            binding.topicTitleEditText.getEditText().clearFocus()
            binding.topicTitleEditText.getEditText().hideKeyboard()
            binding.optionLayout.clearOptionsFocus()
        }
        // Both the reset text and the title icon empty only the title and leave the options as
        // they are.
        binding.announcementResetText.click {
            binding.topicTitleEditText.clearText()
        }

        binding.logoIcon.click {
            binding.topicTitleEditText.clearText()
        }

        // Both option-reset entry points ask for confirmation first.
        binding.optionLogoIcon.click {
            showResetOptionDialog()
        }

        binding.optionResetText.click {
            showResetOptionDialog()
        }

    }

    private fun showResetOptionDialog() {
        val dialogBuilder = SpiderDialogAlertDialogBuilder().apply {
            setTitle(
                getString(
                    R.string.live_room_seating_vote_send_gift_title
                )
            )
            setMessage(
                getString(
                    R.string.live_room_seating_vote_reset_option_tips
                )
            )
            setPositiveText(
                getString(
                    R.string.live_room_seating_vote_close_dialog_confirm
                )
            )
            setNegativeText(
                getString(
                    R.string.live_room_seating_vote_close_dialog_cancel
                )
            )
            // Runs on confirm: logs the current vote id, then calls resetOptions.
            setOnContentSelected {
                //选择确认
                LiveRoomOperationVoteLogUtil.getLogProvider().info(
                    "LiveRoomOperationVoteTopicPanel",
                    "showResetOptionDialog",
                    "close vote , params: ${LiveLanmeBexVoteDataManager.get().voteId}"
                )
                //重置期权

                binding.optionLayout.resetOptions()
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.build()

        val currentActivity = ActivityStack.getInstance().currentActivity

        // The dialog is shown only on a FragmentActivity that is not finishing or destroyed, since
        // it needs that activity's supportFragmentManager; otherwise it is built and never shown.
        if (currentActivity is FragmentActivity) {
            if (!currentActivity.isDestroyed && !currentActivity.isFinishing) {
                dialogBuilder.show(currentActivity.supportFragmentManager, nowString())
            }
        }
    }

    fun setConditionClickListener(listener: LiveRoomOperationVoteStartDynamicLayout.OnClickListener) {
        binding.conditionLayout.setClickListener(listener)
    }

    fun setConditionList(textList: List<LiveRoomOperationVoteConfigBean>) {
        // Loaded only when lastRecord is still null, so a record passed in earlier takes
        // precedence.
        if (lastRecord == null) {
            lastRecord = LiveRoomOperationVoteUtil.getLastRecord()
        }

        // setDefaultIndex is called for each entry whose id equals lastTopicConditionId, before
        // the list is handed over. For example, ids [3, 7, 9] with a stored id of 7 call
        // setDefaultIndex(1). With no match, no default is set here.
        textList.forEachIndexed { index, bean ->
            val record = lastRecord
            if (record != null) {
                if (bean.id == record.lastTopicConditionId) {
                    binding.conditionLayout.setDefaultIndex(index)
                }
            }
        }

        binding.conditionLayout.setTextList(textList)
    }

    fun setDurationClickListener(listener: LiveRoomOperationVoteStartDurationDynamicLayout.OnClickListener) {
        binding.durationLayout.setClickListener(listener)
    }

    fun setDurationList(textList: List<LiveRoomOperationVoteConfigBean>) {

        if (lastRecord == null) {
            lastRecord = LiveRoomOperationVoteUtil.getLastRecord()
        }

        // Same matching as setConditionList, but against lastTopicDurationId; the list is then
        // copied to a mutable list for durationLayout.
        textList.forEachIndexed { index, bean ->
            val record = lastRecord
            if (record != null) {
                if (bean.id == record.lastTopicDurationId) {
                    binding.durationLayout.setDefaultIndex(index)
                }
            }
        }

        binding.durationLayout.setTextList(textList.toMutableList())

    }

    val topicTitle: String
        get() = binding.topicTitleEditText.getText()

    val topicList: List<String>
        get() = binding.optionLayout.getTopicList()

    /**
     * A null argument clears lastRecord, so the next list setter reloads it. The title and options
     * are overwritten only when the record holds a non-empty title or a non-empty option list;
     * otherwise the current contents stay.
     */
    fun setLiveRoomOperationVoteLastRecordBean(lastRecord: LiveRoomOperationVoteLastRecordBean?) {
        this.lastRecord = lastRecord
        if (lastRecord != null) {
            if (!lastRecord.lastTopicTitle.isNullOrEmpty()) {
                binding.topicTitleEditText.getEditText().setText(this.lastRecord?.lastTopicTitle)
            }
        }
        if (this.lastRecord != null && this.lastRecord?.optionList?.isNotEmpty() == true) {
            binding.optionLayout.setOptionData(this.lastRecord?.optionList ?: listOf())
        }
    }

    fun setScrollYCallback(callback: ((scrollY: Int) -> Unit)?) {
        binding.optionLayout.setScrollYCallback(callback)
        this.scrollYCallback = callback
    }

    /**
     * isTopicOptionValid and isScrollable are reported by optionLayout; the panel only passes the
     * callback through.
     */
    fun setStatusCallback(callback: ((isTopicOptionValid: Boolean, isScrollable: Boolean) -> Unit)?) {
        binding.optionLayout.setStatusCallback(callback)
    }

    fun setTopicOptionMaxCount(count: Int) {
        binding.optionLayout.setMaxOptionCount(count)
    }
}
