/*
 * Shows a screen about one VIP seat in a dating room, built from a serialized seat passed in the
 * launching Intent. The companion launcher stores the seat under an extra key. onCreate reads it
 * back, then initView fills the layout in one of two modes, chosen by whether the seat's userId is
 * zero, and initListeners wires up the taps. For an empty seat, a help tip is shown once and
 * hidden after a delay by a shared runnable on the main handler, which onDestroy removes. The
 * enter animation set in onCreate is paired with the exit animation in finish.
 */
package com.zentezo.hy.live.component.roomMember.dating.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.roomDating.bean.MiteViaVipSeat
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper
import com.zentezo.spider.core.SpiderCoreComponent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveActivityDatingVipHelpBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.comment.KeyValuePair
import app.effect3.ImageLoaderHelper
import logging.LogHelper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class MiteViaVipHelpActivity : BaseActivity() {

    private lateinit var binding: LiveActivityDatingVipHelpBinding

    /**
     * Stays null when the extra is missing. initView then leaves the layout defaults, and the tip
     * never auto-shows, because null never equals 0L.
     */
    private var vipSeat: MiteViaVipSeat? = null

    // Single instance so the pending hide can be removed again
    private val hideTipRunnable = Runnable { hideTip(this) }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, vipSeat: MiteViaVipSeat?) {
            val intent = Intent(context, MiteViaVipHelpActivity::class.java)
            // This key must match the one read with getSerializableExtra in onCreate, so the seat
            // travels as a Serializable.
            intent.putExtra("key_live_dating_vip_seat", vipSeat)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveActivityDatingVipHelpBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Slides the screen in. The matching exit animation is applied in the finish override.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        // The nullable cast turns a missing extra into null instead of throwing.
        vipSeat = intent.getSerializableExtra("key_live_dating_vip_seat") as MiteViaVipSeat?
        initView()
        initListeners()
    }

    private fun initListeners() {
        binding.clRootView.limitClick {
            finish()
        }
        binding.ivVipHelp.limitClick {
            // Toggles the description each tap, regardless of whether scheduleTipHide showed it
            // first.
            binding.tvVipHelpDesc.quickVisible(!binding.tvVipHelpDesc.isVisible())
        }
        binding.civImage.limitClick {
            vipSeat?.userId?.let {
                // A zero userId marks an empty seat, so there is no user card to open. The screen
                // closes before the card is started.
                if (it != 0L) {
                    finish()
                    LiveComponentProvider.get().memberComponent.startUserInfoCardActivity(
                        this,
                        it,
                        LivePlayerHelper.instance.liveId,
                        LivePlayerHelper.instance.roomId
                    )
                }
            }
        }
        binding.tvConfirm.limitClick {
            finish()
            // Posts a freshly constructed KeyValuePair with no fields set here, after the screen
            // has begun closing.
            EventBus.getDefault().post(KeyValuePair())
        }
    }

    private fun initView() {
        LogHelper.i("MiteViaVipHelpDialog :${JSON.toJSONString(vipSeat)}")
        vipSeat?.let { seat ->
            if (seat.userId == 0L) {
                binding.ivVipEntryTitle.quickVisible(true)
                binding.llContribution.quickVisible(false)
                binding.tvVipName.quickVisible(false)

                binding.civImage.setImageResource(R.drawable.live_icon_dating_default_avatar)
                binding.tvSecondContributionValue.setTextColor(R.color.live_color_e89f13.getColor())
                binding.tvConfirm.text = R.string.live_dating_vip_contrabution_empty.getString()
                binding.tvContributionDesc01.text = R.string.live_dating_vip_contrabution_empty_desc.getString()
                binding.tvSecondContributionValue.text = seat.secondGiftValue.toString()
                binding.tvVipHelpDesc.text = seat.vipDesc
            } else {
                binding.llContribution.quickVisible(true)
                binding.ivVipEntryTitle.quickVisible(false)
                binding.tvVipName.quickVisible(true)
                binding.tvSecondContributionValue.text = seat.secondGiftValue.toString()
                binding.tvVipHelpDesc.text =
                    seat.vipDesc ?: R.string.live_dating_vip_help_desc.getString()
                binding.tvContributionValue.text = seat.firstGiftValue.toString()
                binding.tvVipName.text = seat.userName
                ImageLoaderHelper.newBuilder()
                    .load(seat.portrait)
                    .centerCrop()
                    .placeholder(R.drawable.live_icon_dating_default_avatar)
                    .into(binding.civImage)
                // Only occupied seats get the 12dp bottom margin on the description block.
                binding.llVipDescription.layoutParams =
                    (binding.llVipDescription.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        bottomMargin = 12.getDp()
                    }

                // Compares the seat owner with the logged-in uid, but only when a session helper
                // exists. Own seat gets the red value color and "myself" wording; anyone else gets
                // the amber color.
                if (SessionManager.getSessionHelper().isNotNull() && seat.userId == SessionManager.getSessionHelper().getSessionUid()) { //是自己
                    binding.tvSecondContributionValue.setTextColor(R.color.live_color_fc4f4e.getColor())
                    binding.tvContributionDesc01.text =
                        R.string.live_dating_vip_contrabution_myself_desc.getString()
                    binding.tvConfirm.text = R.string.live_dating_vip_contrabution_myself.getString()
                } else {//别人
                    binding.tvSecondContributionValue.setTextColor(R.color.live_color_e89f13.getColor())
                    binding.tvContributionDesc01.text =
                        R.string.live_dating_vip_contrabution_not_myself_desc.getString()
                    binding.tvConfirm.text =
                        R.string.live_dating_vip_contrabution_not_myself.getString()
                }

            }
        }
        // Runs even when vipSeat is null. In that case the first-show flag is still consumed.
        scheduleTipHide()
    }

    fun scheduleTipHide() {
        // The flag is cleared before the seat is checked. If the first screen opened shows an
        // occupied seat, the one automatic tip is used up without appearing, as long as
        // MiteViaHelper keeps the flag.
        if (MiteViaHelper.get().isFirstShowVipHelp()) {
            MiteViaHelper.get().setFirstShowVipHelp(false)
            if (vipSeat?.userId == 0L) {
                binding.tvVipHelpDesc.quickVisible(true)
                SpiderCoreComponent.get().getMainHandler().run {
                    // Removing before posting keeps at most one hide pending, so the tip stays
                    // visible a full 3000 ms after the latest call.
                    removeCallbacks(hideTipRunnable)
                    postDelayed(hideTipRunnable, 3000L)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        SpiderCoreComponent.get().getMainHandler().run {
            // Drops a pending hide so it cannot run after destruction and touch this activity's
            // binding.
            removeCallbacks(hideTipRunnable)
        }
    }

    private fun hideTip(activity: MiteViaVipHelpActivity) {
        // Hides the tip that scheduleTipHide showed. It goes through the activity passed in by
        // hideTipRunnable.
        activity.binding.tvVipHelpDesc.quickVisible(false)
    }
}
