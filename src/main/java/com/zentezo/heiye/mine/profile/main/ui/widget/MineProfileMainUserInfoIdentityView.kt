package com.zentezo.heiye.mine.profile.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewUserInfoIdentityBinding
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserTargetInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.MineProfileMainUserInfo
import com.zentezo.hy.basic.common.util.AgeValidator
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.drawable
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import shape.ShapeUtils

class MineProfileMainUserInfoIdentityView(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {

    private val binding = MineProfileMainViewUserInfoIdentityBinding.inflate(LayoutInflater.from(context), this, true)

    private var userInfo: MineProfileMainUserInfo? = null

    private var targetInfo: CommonUserTargetInfoBizModel? = null

    fun bindUserInfo(userInfo: MineProfileMainUserInfo) {
        this.userInfo = userInfo

        binding.flStateInfo.setVerticalSpace(4.dp)

        // 展示粉丝数量
        binding.tvFansNum.text = (userInfo.userPlusExtraProperty?.fansCount ?: 0).toString()
        // 展示年龄等信息
        if (AgeValidator.isValidAge(userInfo.userInfo?.age)) {
            // The age badge appears only for an age AgeValidator accepts; otherwise its visibility
            // is left as it was.
            setVisible(binding.llUserAgeLayout)
            binding.tvAge.text = "${userInfo.userInfo?.age}"
            when (userInfo.userInfo?.gender) {
                1 -> {
                    binding.llUserAgeLayout.background = drawable(R.drawable.base_bg_user_gender_and_age_girl)
                    binding.iftvGender.text = com.zentezo.hy.basic.ext.getString(R.string.ic_pb_female)
                }
                0 -> {
                    binding.llUserAgeLayout.background = drawable(R.drawable.base_bg_user_gender_and_age)
                    binding.iftvGender.text = getString(R.string.ic_pb_male)
                }
                else -> {
                    // Any gender value other than 0 or 1, including null, falls back to the female
                    // styling.
                    binding.llUserAgeLayout.background = drawable(R.drawable.base_bg_user_gender_and_age_girl)
                    binding.iftvGender.text = getString(R.string.ic_pb_female)
                }
            }
        }
        binding.ivOfficial.visibility = if (userInfo.isOfficial) View.VISIBLE else View.GONE
        // 开启新图标
        userInfo.userInfo?.newImage?.badgeUrl?.takeIf { it.isNotEmpty() }?.run {
            // Loaded only for a non-empty badge URL; a null or empty one leaves the icon's
            // visibility untouched.
            setVisible(binding.ivNew)
            GlideImageLoader.loadImage(context, this, binding.ivNew)
        }
        // 处理总计的注册天数
        userInfo.userInfo?.registerDays?.takeIf { it > 0 }?.run {
            // Only positive day counts are shown; zero or missing leaves the label as it was.
            setVisible(binding.tvRegisterDays)
            binding.tvRegisterDays.text = string(R.string.mine_profile_main_register_day, this)
        }
    }

    fun bindTargetInfo(userId: Long, targetInfo: CommonUserTargetInfoBizModel) {
        this.targetInfo = targetInfo
        // 如果是自己进入主页,则展示当前是否隐身或者在线状态状态
        val curId = SessionManager.getSessionHelper().getSessionUid()
        // Other users' pages show their online text and dot; the viewer's own page shows only the
        // invisible-mode hint.
        if (userId != curId) {
            // 展示是否在线状态
            binding.llOnlineState.visibility = if (targetInfo.onlineStatusDesc.isNotEmpty()) View.VISIBLE else View.GONE
            // 设置对方的在线状态
            if (targetInfo.onlineStatusDesc.isNotEmpty()) {
                binding.tvOnlineSate.text = targetInfo.onlineStatusDesc
                // The dot is a square with 2dp rounded corners, green when online and translucent
                // white when the status text exists but the user is offline.
                val drawable = ShapeUtils.getShape(1)
                    .cornerRadius(2.dp)
                    .solidColor(if (targetInfo.isOnline) R.color.mine_color_44d7b6 else R.color.white_30)
                    .build()
                setVisible(binding.ivOnline)
                binding.ivOnline.background = drawable
            }
        } else {
            // Visibility depends on isInvisibleState alone, so an online description is never
            // shown for oneself.
            binding.llOnlineState.visibility = if (targetInfo.isInvisibleState) View.VISIBLE else View.GONE
            // 展示自己的隐身状态
            if (targetInfo.isInvisibleState) {
                binding.tvOnlineSate.text = getString(R.string.mine_profile_main_invisible_state)
                setVisible(binding.ivInvisibleState)
            }
        }
        // 将等级、勋章信息放入其中
        binding.metalLayout.setItems(
            targetInfo.userLevelList,
            20.dp,
            ProviderBuilder.FlowLayoutConfigBuilder().setSpace(6.dp, 4.dp).build()
        )
        // Runs after setItems so medals (24dp) follow the levels (20dp) in the same flow layout.
        binding.metalLayout.appendItems(
            targetInfo.medalList,
            24.dp,
            ProviderBuilder.FlowLayoutConfigBuilder().setSpace(6.dp, 4.dp).build()
        )
        // 将家族进行填充
        binding.viewFamilyInfo.bindFamilyInfo(targetInfo.familyInfo)
    }
}
