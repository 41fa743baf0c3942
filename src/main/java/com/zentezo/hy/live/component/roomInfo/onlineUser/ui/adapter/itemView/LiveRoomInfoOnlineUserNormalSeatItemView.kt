/*
 * Shows one online room member in the normal seat layout. Construction inflates the binding into
 * this view, and bindMemberInfo then fills the avatar, plain-text name, medal row and status icon.
 * It has no noble badge, and the name has no text effect.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserMemberInfoBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoOnlineUserItemViewNormalSeatBinding

class LiveRoomInfoOnlineUserNormalSeatItemView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = LiveRoomInfoOnlineUserItemViewNormalSeatBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created lazily once and reused for every bind of this view.
     */
    private val medalOption by lazy {
        ProviderBuilder.FlowLayoutConfigBuilder()
            .setSpacing(4.dp, 6.dp)
            .build()
    }

    init {
        setupViews()
    }

    private fun setupViews() {
    }
    companion object
    /**
     * 绑定数据
     */
    fun bindMemberInfo(memberInfo: LiveRoomInfoOnlineUserMemberInfoBizModel?) {
        // A null member skips all loading, so a reused view still shows the previous member.
        memberInfo?.run {
            // 加载头像
            GlideImageLoader.loadImage(context, avatar, binding.avatar)
            // 加载昵称
            binding.userName.setText(name)
            // 加载勋章
            binding.medal.setVisible()
            binding.medal.setItems(labelList, 16.dp, medalOption)
            // 加载状态icon
            binding.userStatusView.setStatus(onlineStatus)
        }
    }
}
