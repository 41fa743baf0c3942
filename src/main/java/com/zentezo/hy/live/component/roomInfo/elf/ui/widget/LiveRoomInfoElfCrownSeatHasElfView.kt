/*
 * Shows the crown seat when an elf is present. It plays two animated effects, the elf and the
 * bond, and loads both owners' avatars, all taken from the UI state. The layout is inflated into
 * this view lazily, on the first renderView call, so the view stays empty until a state is first
 * rendered.
 */
package com.zentezo.hy.live.component.roomInfo.elf.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import effect.EffectParams
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.roomInfo.elf.uiState.LiveRoomInfoElfCrownUiState
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoElfViewElfCrownSeatHasElfBinding

class LiveRoomInfoElfCrownSeatHasElfView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {

    }

    private val mViewBindingDelegate = lazy {
        // Passing this as parent attaches the inflated layout directly to this view.
        LiveRoomInfoElfViewElfCrownSeatHasElfBinding.inflate(LayoutInflater.from(context), this)
    }
    private val mViewBinding by mViewBindingDelegate

    fun renderView(state: LiveRoomInfoElfCrownUiState) {
        mViewBinding.run {
            // Each renderView call issues a fresh play request for both effects.
            elfEffect.play(EffectParams(state.getElfEffectUrl()).apply {
                loop = 0
                setSmallPagAnim(true)
            })
            bondEffect.play(EffectParams(state.getBondUlr()).apply {
                loop = 0
                setSmallPagAnim(true)
            })
            // getContext() is called explicitly because binding has no context.
            CommSvgaResEasyUtil.loadImage(getContext(), leftAvatar, state.getLeftOwnerAvatarUrl())
            CommSvgaResEasyUtil.loadImage(getContext(), rightAvatar, state.getRightOwnerAvatarUrl())
        }
    }

}
