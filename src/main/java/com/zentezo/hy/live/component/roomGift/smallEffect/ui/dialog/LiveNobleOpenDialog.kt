/*
 * Shows a centred dialog that offers the noble privilege behind a bullet-screen item, using the
 * tip text, button text and action JSON carried by the bullet-screen info. The content view is
 * inflated into the binding, which `initViews` then fills and wires. `onBeforeShow` notifies the
 * room chat service that the dialog is being shown. Tapping the confirm button runs the item's
 * action with a `source=5` parameter, reports the click to the room operation service and
 * dismisses the dialog.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.dialog

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomChat.bean.LiveChatBulletScreenInfo
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogChatNobleOpenBinding
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class LiveNobleOpenDialog(
    activity: FragmentActivity,
    private val bulletScreenInfo: LiveChatBulletScreenInfo
) : SimpleCenterDialog(activity) {

    /**
     * Assigned only in `createContentView`, so `initViews` depends on that having run first;
     * reading it earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mBinding: LiveDialogChatNobleOpenBinding

    override fun initViews() {
        MethodTracer.i(2901)
        mBinding.tvBulletScreenOpenTips.text = bulletScreenInfo.popupTips
        mBinding.tvSure.text = bulletScreenInfo.popupConfirmButtonText
        mBinding.tvSure.setOnClickListener { onOpenButtonClick(this, it) }
        MethodTracer.o(2901)
    }

    override fun onBeforeShow() {
        MethodTracer.i(2902)
        LiveLanvoTixServiceManager.get().getRoomChatService().openUserNobleExclusiveDialogViewScreen()
        MethodTracer.o(2902)
    }

    override fun createContentView(): View {
        MethodTracer.i(2900)
        mBinding = LiveDialogChatNobleOpenBinding.inflate(LayoutInflater.from(context))
        MethodTracer.o(2900)
        return mBinding.root
    }

    companion object {
        /**
         * Lives in the companion and takes the dialog explicitly, reaching its private
         * `bulletScreenInfo` and its context through that parameter.
         */
        private fun onOpenButtonClick(dialog: LiveNobleOpenDialog, view: View) {
            MethodTracer.i(2903)
            CobraClickReport.startTrace(view)
            // Any failure here, such as malformed action JSON or a URL that cannot be parsed,
            // skips navigation without notice, while the report, dismiss and click trace below
            // still run.
            runCatching {
                val action = Action.parseJson(JSONObject(dialog.bulletScreenInfo.action), "")
                val uri = Uri.parse(action.url)
                val builder = uri.buildUpon()
                builder.appendQueryParameter("source", "5")
                action.url = builder.build().toString()
                HostService.module.action(action, dialog.context)
            }
            LiveLanvoTixServiceManager.get().getRoomOperationService().liveBulletScreenOpenNobleAppClick(LivePlayerHelper.getInstance().liveId)
            dialog.dismiss()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(2903)
        }
    }
}
