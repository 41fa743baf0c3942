/*
 * Shows a room's elf crown: a looping elf effect with the elf's name, plus a looping bond effect
 * between two owners' avatars and nicknames, all read from a LiveRoomInfoElfCrownUiState. The view
 * starts hidden. updateUiState is the main entry point: a non-null state shows the view, fills the
 * elf part, then calls updateOwners for the bond and owner part. A null state hides it again.
 */
package com.zentezo.hy.live.component.roomInfo.elf.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.roomInfo.elf.uiState.LiveRoomInfoElfCrownUiState
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoElfViewElfCrownHasElfBinding

import effect2.EffectState

/**
 * 直播间精灵皇冠拥有者（有精灵）视图
 */
@StabilityInferred(parameters = 0)
class LiveRoomInfoElfCrownHasElfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    // 视图绑定初始化
    private val mViewBinding by lazy {
        // The binding inflates into this layout on first access. In this class that happens only
        // inside updateUiState or updateOwners, so the child views are not inflated at
        // construction.
        LiveRoomInfoElfViewElfCrownHasElfBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // The view stays hidden until a non-null state arrives, so empty placeholders are never
        // shown.
        setGone()
    }

    /**
     * 更新房间信息精灵状态
     *
     * 处理用户信息加载，精灵视图的加载
     *
     * @param uiState [LiveRoomInfoElfCrownUiState] 房间精灵皇冠UI状态对象
     */
    fun updateUiState(uiState: LiveRoomInfoElfCrownUiState?) {
        // A null state only hides the view. The binding is not touched, so the last elf and owner
        // content stays in place and reappears with the next non-null state.
        if(uiState != null){
            setVisible()
            val effectElfBuilder = EffectState(uiState.getElfEffectUrl())
            // Clearing the repeat count and then setting looping makes the elf effect play
            // continuously rather than for a fixed number of rounds.
            effectElfBuilder.clearRepeatCount()
            effectElfBuilder.looping = true
            mViewBinding.effectElf.playAnim(effectElfBuilder)
            mViewBinding.elfName.text = uiState.getElfName()
            // This call sits on the non-null path only. Called directly, updateOwners refreshes
            // the bond and owners without changing visibility.
            updateOwners(uiState)
        }else{
            setGone()
        }
    }

    /**
     * 更新拥有者
     *
     * @param uiState [LiveRoomInfoElfCrownUiState] 房间精灵皇冠UI状态对象
     */
    fun updateOwners(uiState: LiveRoomInfoElfCrownUiState) {
        val effectBondBuilder = EffectState(uiState.getBondUlr())
        effectBondBuilder.clearRepeatCount()
        effectBondBuilder.looping = true
        mViewBinding.effectBond.playAnim(effectBondBuilder)
        CommSvgaResEasyUtil.loadImage(context, mViewBinding.leftAvatar, uiState.getLeftOwnerAvatarUrl())
        mViewBinding.leftUserName.text = uiState.getLeftOwnerNickname()
        CommSvgaResEasyUtil.loadImage(context, mViewBinding.rightAvatar, uiState.getRightOwnerAvatarUrl())
        mViewBinding.rightUserName.text = uiState.getRightOwnerNickname()
    }

    companion object
}
