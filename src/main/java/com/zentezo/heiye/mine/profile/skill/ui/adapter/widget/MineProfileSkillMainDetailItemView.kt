/*
 * Shows one purchasable skill as a card. bind copies a bean's shop status, online flag, id, name
 * and the user id into fields. It then fills the icon, name, price and description, and picks the
 * button background, the card background and a gradient for the name from skillStyle. The order
 * button's click handler reads those fields, so bind has to run before a tap means anything. A tap
 * is refused on the user's own profile, when the call manager forbids messaging, or when the shop
 * is closed or the user is offline. Otherwise it reports the click and opens the order screen.
 */
package com.zentezo.heiye.mine.profile.skill.ui.adapter.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileSkillMainDetailItemViewBinding
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.hy.basic.bean.VoiceData
import app.manager.ActivityStack
import app.session.SessionUserChecker
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.spider.toast.manager.toastLong
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.library.LZImageLoader

class MineProfileSkillMainDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true places the generated layout inside this
     * ConstraintLayout. The init block forces the lazy value straight away through initView.
     */
    private val binding: Lazy<MineProfileSkillMainDetailItemViewBinding> =
        lazy {
            MineProfileSkillMainDetailItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        }

    /**
     * Before any bind, these defaults make the button act as open and online. bind overwrites all
     * four.
     */
    private var isClosed: Boolean = false
    private var isOnline:Boolean = true
    private var skillId = ""
    private var skillName = ""

    /**
     * Each array holds the two end colors of one name gradient, read once at construction.
     * applyStyle picks one array per style number.
     */
    private val blueGradient = intArrayOf(context.resources.getColor(R.color.mine_profile_color_2262E1), context.resources.getColor(R.color.mine_profile_color_992262E1))

    private val purpleGradient = intArrayOf(context.resources.getColor(R.color.mine_profile_color_6B14CC), context.resources.getColor(R.color.mine_profile_color_996B14CC))

    private val pinkGradient = intArrayOf(context.resources.getColor(R.color.mine_profile_color_E122DA), context.resources.getColor(R.color.mine_profile_color_99E122DA))

    private val yellowGradient = intArrayOf(context.resources.getColor(R.color.mine_profile_color_F7950D), context.resources.getColor(R.color.mine_profile_color_99F7950D))

    private val greenGradient = intArrayOf(context.resources.getColor(R.color.mine_profile_color_08AE69), context.resources.getColor(R.color.mine_profile_color_9908AE69))


    private var targetUserId: Long = 0L

    init {
        initView()
    }

    private fun getBinding(): MineProfileSkillMainDetailItemViewBinding {
        return binding.value
    }

    private fun initView() {
        // The checks run in order, so viewing your own profile always shows the self-purchase tip,
        // even when the shop is closed. A refusal from the call manager shows no toast here.
        getBinding().btnConfirm.limitClick {
          if (SessionUserChecker.isCurrentUser(targetUserId)){
              toastShort(R.string.mine_profile_skill_buy_self_skill_tip)
              return@limitClick
          }
            if (CommonMultiCallBizManager.get().canSendOrReceiveMsg().not()) {
                return@limitClick
            }
            if (isClosed || isOnline.not()){
                toastLong(context.getString(R.string.mine_profile_online_tips))
                return@limitClick
            }

            MineProfileMainLanvoTixService.get().reportMineProfileSkillItemBuyAppClick(skillName,targetUserId)
            startOrder()
        }
        hideVoice()
    }

    private fun setTextColor(colorArray: IntArray) {
        // The gradient spans roughly the width of the skill name text
        getBinding().tvSkillName.post{
            // The width is textSize times the character count. For example, a 4-character name at
            // 40px gives a 160px gradient, and beyond that CLAMP keeps the last color. Posting
            // runs this after bind has set the new text.
            val orientationWidth:Float = (getBinding().tvSkillName.textSize * getBinding().tvSkillName.text.length).toFloat()
            getBinding().tvSkillName.paint.shader = LinearGradient(
                0f,
                0f,
                orientationWidth,
                0f,
                colorArray,
                null, Shader.TileMode.CLAMP
            )
            getBinding().tvSkillName.invalidate()
        }
    }

    fun hideVoice() {
        getBinding().voice.quickVisible(false)
    }

    fun applyStyle(style: Int) {
        // Clearing first drops the previous drawable when a recycled row changes style.
        getBinding().container.setBackgroundResource(0)
        // Styles 1 to 5 map to blue, purple, pink, yellow and green. Any other number, such as 0
        // or 9, falls back to blue.
        when (style) {
            1 -> {
                setTextColor(blueGradient)
                getBinding().container.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_skill_blue)
            }
            2 -> {
                setTextColor(purpleGradient)
                getBinding().container.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_skill_purple)
            }
            3 -> {
                setTextColor(pinkGradient)
                binding.value.container.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_skill_pink)
            }
            4 -> {
                setTextColor(yellowGradient)
                getBinding().container.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_skill_yellow)
            }
            5 -> {
                setTextColor(greenGradient)
                getBinding().container.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_skill_green)
            }
            else -> {
                setTextColor(blueGradient)
                getBinding().container.setBackgroundResource(R.drawable.mine_profile_market_skill_bg_skill_blue)
            }
        }
    }

    fun bind(data: MineProfileSkillMainInfoBean, targetUserId: Long) {
        this.targetUserId = targetUserId
        val shopStatus = data.shopStatus
        // A null status counts as open; only 0 marks the shop closed.
        this.isClosed = (shopStatus != null) && (shopStatus == 0)
        this.isOnline = data.appOnlineStatus
        // The string template turns the id into the String that startOrder needs. A null value
        // here would become the text "null".
        this.skillId = "${data.skillId}"
        this.skillName = "${data.skillName}"
        LZImageLoader.getInstance().displayImage(data.skillIcon, getBinding().ivSkill)
        getBinding().tvSkillName.text = data.skillName
        getBinding().tvCount.text = "x" + data.skillPrice.toString()
        getBinding().tvDesc.text = data.skillDesc
        updateButton(isClosed, isOnline)
        data.skillStyle?.let {
            applyStyle(it.toInt())
        } ?: run {
            // With no style, the card background and the shader are cleared, so a recycled row
            // does not keep the previous item's look.
            getBinding().container.setBackgroundResource(0)
            getBinding().tvSkillName.paint.shader = null
            getBinding().tvSkillName.invalidate()
        }
        bindVoice(data.voice)
    }


    fun bindVoice(voiceData: VoiceData?) {
        if (voiceData != null) {
            // 显示语音
            showVoice()
            getBinding().voice.setVoiceData(voiceData)
        } else {
            hideVoice()
        }
    }

    fun showVoice() {
        getBinding().voice.quickVisible(true)
    }

    /**
     * Nothing opens when ActivityStack reports no active activity. The source tag homepage is
     * passed along with the user and skill ids.
     */
    fun startOrder(){
        if(ActivityStack.getInstance().activeActivity != null) {
            ModuleServiceUtil.AccompanyService.accompanyModuleService
                .startOrderActivity(context, targetUserId,skillId,"homepage")
        }
    }

    fun updateButton(isClose:Boolean,isOnline:Boolean) {
        // Open and online gives the order drawable. Closed or offline, in any combination, gives
        // the close drawable. The button stays clickable either way, and the check in initView
        // shows the tip.
        getBinding().btnConfirm.setBackgroundResource(0)
        if (isClose.not() && isOnline) {
            getBinding().btnConfirm.setBackgroundResource(R.drawable.mine_profile_market_skill_btn_order)
        } else {
            getBinding().btnConfirm.setBackgroundResource(R.drawable.mine_profile_market_skill_btn_close)
        }
    }


}
