/*
 * Shows an interaction comment with two optional buttons. The listeners are set once in init and
 * read the fields when tapped, so each tap uses the ids from the latest bindData. The left button
 * opens the target user's social detail, the right starts the take-a-shot use case, and both
 * report the click to the room chat service.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.main.useCase.LiveLanmeBexMainTakeAShotUseCase
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomChat.bean.LiveCommentInteractGiveReturnBean
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewCommentInteractBinding
import navigation.SocialNavigator

class LiveRoomChatCommentWelcomeMsgView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Both ids stay 0 until bindData runs, so a tap before binding passes 0.
     */
    private var liveId: Long = 0L
    private var toUserId: Long = 0L

    private var giveReturnAction: String? = null
    private var interactAction: String? = null

    private val binding = LiveViewCommentInteractBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * It is created on the first right-button tap, not on each bind.
     */
    private val mLiveLanmeBexMainTakeAShotUseCase: LiveLanmeBexMainTakeAShotUseCase by lazy {
        LiveLanmeBexMainTakeAShotUseCase(context)
    }

    init {
        initListener()
    }

    private fun initListener() {
        binding.viewLeftButton.click {
            SocialNavigator.openSocialDetailWithOptions(context, toUserId, "others", true)
            LiveLanvoTixServiceManager.get().getRoomChatService().giveReturnAppClick(liveId, toUserId)
        }
        binding.viewRightButton.click {
            mLiveLanmeBexMainTakeAShotUseCase.fetchTakeAShot(liveId, 1, toUserId)
            LiveLanvoTixServiceManager.get().getRoomChatService().interactAppClick(liveId, toUserId)
        }
    }

    /**
     * With a null bean only the ids change; the text, button visibility and actions keep their
     * earlier values.
     */
    fun bindData(liveId: Long, toUserId: Long, bean: LiveCommentInteractGiveReturnBean?) {
        this.liveId = liveId
        this.toUserId = toUserId
        bean?.let {
            giveReturnAction = it.btnGiveReturnAction
            interactAction = it.btnInteractAction
            // One flag drives both buttons, so they are never shown apart.
            if (it.showBtn) {
                binding.viewLeftButton.setVisible()
                binding.viewRightButton.setVisible()
            } else {
                binding.viewLeftButton.setGone()
                binding.viewRightButton.setGone()
            }
            binding.tvContent.text = it.content
        }
    }
}
