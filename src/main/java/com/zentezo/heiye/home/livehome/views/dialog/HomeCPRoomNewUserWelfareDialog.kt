/*
 * Shows a centered dialog that offers new users a reward, with content taken from an optional
 * welfare bean. The binding is lateinit and set only in createView, so createView must run before
 * initView or either bind helper. initView logs an exposure, fills the reward and tip text, and
 * wires two clicks. The start click runs the bean's action and then closes the dialog, and the
 * close click only closes it. Both clicks are tracked.
 */
package com.zentezo.heiye.home.livehome.views.dialog

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import bean.CPRoomNewUserWelfareBean
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.databinding.HomeDialogCpRoomNewUserWelfareBinding
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class HomeCPRoomNewUserWelfareDialog(
    activity: FragmentActivity,
    val mCPRoomNewUserWelfareBean: CPRoomNewUserWelfareBean?,
) : SimpleCenterDialog(activity) {
    /**
     * Reading this before createView has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeDialogCpRoomNewUserWelfareBinding

    override fun initListener() {
    }

    override fun createView(): View {
        binding =
            HomeDialogCpRoomNewUserWelfareBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initView() {
        HomeLanvoTixServiceManager.get().trackHomeTabInitPage.homeCPRoomNewUserWelfareViewScreen()
        bindRewardInfo()
        binding.tvStart.onClick {
            try {
                // A null action string becomes empty, and JSONObject rejects it, so the catch
                // below swallows the error. The click is still tracked and the dialog still
                // closes.
                val action = Action.parseJson(JSONObject(mCPRoomNewUserWelfareBean?.action.orEmpty()), "")
                // For type 16 only, the live home report is reset with source "CP_free" before the
                // action runs.
                if (action?.type == 16) {
                    ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                        "CP_free",
                        LiveHomeExposureSource.ComeServerSource.get(
                            1
                        )
                    )
                }

                val actionService = ModuleServiceUtil.HostService.actionService
                // If the host action service is absent, nothing is launched, but the dialog still
                // closes.
                if (action != null && actionService != null) {
                    actionService.action(action, context, "")
                }
            } catch (e: Throwable) {
                // a missing or malformed action is ignored
            }
            HomeLanvoTixServiceManager.get().trackHomeTabInitPage.homeCpNewUserWelfareDialogOpenClick()
            dismiss()
        }
        binding.ivClose.onClick {
            HomeLanvoTixServiceManager.get().trackHomeTabInitPage.homeCpNewUserWelfareDialogCloseClick()
            dismiss()
        }
    }

    override fun needTitle(): Boolean {
        return false
    }

    override fun onShow() {
        super.onShow()
        setMaskColor(R.color.standard_black_70)
    }

    /**
     * If the bean is null, every reward view keeps its layout defaults.
     */
    @SuppressLint("StringFormatMatches")
    private fun bindRewardInfo() {
        bindContent()
        mCPRoomNewUserWelfareBean?.apply {
            binding.tvCount.text = "x${count()}"
            // The total is price times count: a price of 10 with a count of 3 shows "30 ".
            binding.tvGiftValue.text = "${gift?.price?.times(count())} "
            // validDays fills the placeholder of the expiry string resource.
            binding.tvExpirationDate.text = String.format(
                context.getString(
                    R.string.home_cp_room_welfare_expiration_date,
                    validDays
                )
            )
        }
    }

    private fun bindContent() {
        mCPRoomNewUserWelfareBean?.apply {
            val content = tipText
            // A null or empty tipText falls back to the default tip resource.
            val tipContent =
                if (content.isNullOrEmpty()) context.getString(R.string.home_cp_room_welfare_tip_content) else tipText
            val keyWord = context.getString(R.string.home_cp_room_welfare_free)
            tipContent?.apply {
                if (tipContent.contains(keyWord)) {
                    val spannableString = SpannableString(tipContent)
                    // indexOf finds only the first match, so only that first occurrence of the
                    // keyword is colored.
                    val start = tipContent.indexOf(keyWord)
                    spannableString.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.home_color_FF59D3)),
                        start,
                        start + keyWord.length,
                        0
                    )
                    binding.tvTipContent.text = spannableString
                } else {
                    binding.tvTipContent.text = tipContent
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showCPRoomNewUserWelfareDialog(
            activity: FragmentActivity,
            welfareBean: CPRoomNewUserWelfareBean?,
        ) {
            // Builds the dialog and calls onShow directly, which also applies the mask color.
            HomeCPRoomNewUserWelfareDialog(activity, welfareBean).apply {
                onShow()
            }
        }
    }
}
