/*
 * A clickable pill in the dating room that lets the user withdraw their current heart choice. A
 * tap reports a click event and opens a confirm dialog naming the chosen user. Confirming shows a
 * progress dialog, calls heartChoice on the view model for that user and reports a dialog-click
 * event. When the heart-choice result LiveData emits, the observer runs a poll and closes the
 * progress. The observer is registered on attach and removed on detach, and the progress and
 * dialog work only when the foreground activity from ActivityStack is a BaseActivity.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager
import com.zentezo.hy.live.service.roomDating.mvvm.vm.MiteViaViewModel
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.dorvinia.cylavik.livebusiness.R
import app.manager.ActivityStack
import app.common.ResourceStrings

/**
 * 相亲语聊房-取消选择显示的View
 */
class MiteViaCancelSelectView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : LinearLayoutCompat(context, attr) {
    /**
     * Scoped to the activity and cleared on detach, after which every ?.-guarded call on it does
     * nothing.
     */
    private var viewModel: MiteViaViewModel? = null

    /**
     * The emitted value is never inspected, so any emission triggers the poll and closes the
     * progress.
     */
    private val heartChoiceObserver = Observer<Any?> {
        //要刷新数据
        MiteViaPollingManager.get().runPollTask()
        //隐藏loading
        dismissProgress()
    }

    init {
        // The hard cast requires a FragmentActivity context, and every view in the same activity
        // shares this one view model instance.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(MiteViaViewModel::class.java)

        // This view is the inflation root, so the layout's children go directly into this
        // LinearLayoutCompat.
        LayoutInflater.from(context).inflate(R.layout.live_dating_cancel_select_view, this)
        setPadding(getDp(6), getDp(5), getDp(6), getDp(5))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.live_dating_cancel_select_bg)

        setupClickListener()
    }

    private fun setupClickListener() {
        setOnClickListener {
            showConfirmDialog {
                confirmCancelSelect()
            }
            // This click event is reported at tap time, before and regardless of the user's answer
            // in the dialog.
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingCancelSelectedAvatarAppClick(LivePlayerHelper.getInstance().liveId, MiteViaHelper.get().getMyChoiceUserId())
        }
    }

    private fun confirmCancelSelect() {
        // The progress dialog is closed by heartChoiceObserver when the result LiveData emits.
        showProgress()
        // If viewModel was cleared on detach, no request is sent.
        viewModel?.heartChoice(LivePlayerHelper.getInstance().liveId, 2, MiteViaHelper.get().getMyChoiceUserId())
        LiveLanvoTixServiceManager.get().getRoomDatingService().datingCancelSelectedDialogAppClick()
    }

    private fun observeHeartChoice() {
        // With a non-FragmentActivity context, registration is silently skipped.
        val activity = context as? FragmentActivity ?: return
        // Registered while attached and bound to the activity lifecycle. Only results set after
        // registration are delivered, and results from any caller of this view model also trigger a
        // poll and dismiss.
        viewModel?.getHeartChoiceResultLiveData()?.observe(activity, heartChoiceObserver)
    }

    fun showSeatNumber(number: Int) {
        // Looked up on each call; for example, 3 is formatted into the
        // live_dating_choice_seat_number string.
        val seatNumber = findViewById<TextView>(R.id.tvSelectSeatNumber)
        seatNumber.text =
            ResourceStrings.format(R.string.live_dating_choice_seat_number, number)
    }

    fun showProgress() {
        // Uses the foreground activity, not this view's own context, and does nothing if it is not
        // a BaseActivity.
        val activity = ActivityStack.getInstance().currentActivity
        (activity as? BaseActivity)?.showProgressDialog("", true, null)
    }

    fun dismissProgress() {
        val activity = ActivityStack.getInstance().currentActivity
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    fun showConfirmDialog(okRunnable: Runnable) {
        // If the foreground activity is not a BaseActivity, no dialog appears and okRunnable never
        // runs.
        val activity = ActivityStack.getInstance().currentActivity as? BaseActivity
        if (activity != null) {
            val builder = SpiderDialogAlertDialogBuilder().apply {
                setTitle(getString(R.string.live_dating_prompt))
                setMessage(ResourceStrings.format(R.string.live_dating_cancel_select_for_user, MiteViaHelper.get().getMyChoiceUserName()))
                setPositiveText(getString(R.string.live_dating_confirm))
                setNegativeText(getString(R.string.live_dating_cancel))
                setOnContentSelected {
                    okRunnable.run()
                }
            }
            val alertDialog = builder.build()
            alertDialog.show(activity.supportFragmentManager, nowString())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on each attach, paired with the removeObserver call in onDetachedFromWindow.
        observeHeartChoice()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer stops this detached view from polling or closing the progress.
        viewModel?.getHeartChoiceResultLiveData()?.removeObserver(heartChoiceObserver)
        viewModel = null
    }
}
