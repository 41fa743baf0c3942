package com.zentezo.heiye.mine.setting.privacy.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineSettingPrivacyThirdAccountItemViewBinding
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBizModel
import com.zentezo.hy.basic.ext.desensitizeName
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 隐私设置-隐私授权-关联第三方账号视图
 */
class MineSettingPrivacyThirdAccountItemView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: MineSettingPrivacyThirdAccountItemViewBinding =
        MineSettingPrivacyThirdAccountItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var bindClick: ((Int, Boolean) -> Unit)? = null

    /**
     * 渲染视图
     *
     * */
    fun renderView(thirdAccountModel: MineSettingPrivacyThirdAccountBizModel) {
        GlideImageLoader.loadImage(context, thirdAccountModel.channelIconURL, binding.logoImage)
        binding.thirdAccountNameText.text = thirdAccountModel.channelName
        // The title is masked with desensitizeName before it fills the format string.
        binding.userNameText.text =
            string(R.string.mine_setting_privacy_permission_setting_third_name, thirdAccountModel.title.desensitizeName())
        // Only bindState 1 counts as bound; any other value, including 0, shows the go-bind text
        // and hides the user name.
        if (thirdAccountModel.bindState == 1) {
            binding.bindStateText.text = getString(R.string.mine_setting_privacy_permission_setting_reBind)
            binding.bindStateText.setTextColor(getColor(R.color.black_20))
            binding.arrowIcon.setTextColor(getColor(R.color.black_20))
            binding.userNameText.setVisible()
        } else {
            binding.bindStateText.text = getString(R.string.mine_setting_privacy_permission_setting_goBind)
            binding.bindStateText.setTextColor(getColor(R.color.black_40))
            binding.arrowIcon.setTextColor(getColor(R.color.black_40))
            binding.userNameText.setGone()
        }
        // The listener reads bindClick when tapped, so a callback set after renderView still
        // fires. It passes accountType and isBind, not bindState.
        binding.container.limitClick {
            bindClick?.invoke(thirdAccountModel.accountType, thirdAccountModel.isBind())
        }
    }

    /**
     * 设置第三方关联账号点击
     *
     * */
    fun setOnThirdAccountBindClick(thirdAccountBindClick: ((Int, Boolean) -> Unit)?) {
        // Passing null clears the callback, making later clicks no-ops.
        bindClick = thirdAccountBindClick
    }
}
