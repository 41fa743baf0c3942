/*
 * Shows a centered dialog with the topic text of a cached live room, an OK button and, for jockeys
 * and managers only, an edit button. The caller sets liveId before the dialog is shown.
 * createContentView inflates the binding that onBeforeShow and initViews then use. onBeforeShow
 * copies the cached text into the view, and initViews wires the buttons and sets their visibility
 * by role.
 */
package com.zentezo.hy.live.component.roomInfo.ui.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogLiveRoomThemeBinding
import app.user2.LiveCache
import role.LiveRoomRoleChecker

class LiveRoomTopicDialog(activity: FragmentActivity) : SimpleCenterDialog(activity) {
    /**
     * Set only in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveDialogLiveRoomThemeBinding
    /**
     * Defaults to 0, in which case the lookup in onBeforeShow uses id 0.
     */
    var liveId: Long = 0L

    override fun onBeforeShow() {
        MethodTracer.i(3858)
        val live = LiveCache.getInstance().getLive(liveId)
        // With no cached live, the content view keeps the text from the layout.
        if (live == null) {
            MethodTracer.o(3858)
            return
        }
        // the title is not displayed, so this check has no effect
        TextUtils.isEmpty(live.name)
        val content = live.text
        // A null or empty topic leaves the current text in place instead of clearing it.
        if (!content.isNullOrEmpty()) {
            mBinding.tvContent.text = content
        }
        MethodTracer.o(3858)
    }

    override fun createContentView(): View {
        MethodTracer.i(3856)
        val dialog = LiveDialogLiveRoomThemeBinding.inflate(LayoutInflater.from(getHostActivity()))
        this.mBinding = dialog
        val view = dialog.root
        MethodTracer.o(3856)
        return view
    }

    override fun initViews() {
        MethodTracer.i(3857)
        mBinding.tvSure.setOnClickListener {
            MethodTracer.i(3859)
            CobraClickReport.startTrace(it)
            dismiss()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(3859)
        }
        mBinding.tvEdit.setOnClickListener {
            MethodTracer.i(3860)
            CobraClickReport.startTrace(it)
            // The edit screen is opened before the dialog is dismissed.
            LiveComponentProvider.get().roomInfoComponent.startEditRoomInfoActivity()
            dismiss()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(3860)
        }
        // Visibility is set once here, so a role change while the dialog is open is not reflected.
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            mBinding.tvEdit.setVisible()
            mBinding.view.setVisible()
        } else {
            mBinding.tvEdit.setGone()
            mBinding.view.setGone()
        }
        MethodTracer.o(3857)
    }
}
