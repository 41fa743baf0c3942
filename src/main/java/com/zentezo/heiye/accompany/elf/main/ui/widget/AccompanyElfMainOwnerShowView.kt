/*
 * Shows the current pair of users with a bond icon between them and lets the owner switch elves
 * through a dropdown. updateUsers fills the two user slots and picks an animated or static bond
 * icon. Avatar and name taps open the stored user's profile. The more button opens a popup whose
 * panel forwards the chosen elf index through itemClickCallback and then closes. The popup is
 * closed on detach or through dismissPopupWindow.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewElfOwnerBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainUtil
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import effect2.EffectState

/**
 * 陪伴精灵，当前关系展示view
 *
 */
class AccompanyElfMainOwnerShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: AccompanyElfMainViewElfOwnerBinding =
        AccompanyElfMainViewElfOwnerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Receives the elf index chosen in the popup panel; the popup is dismissed right after it is
     * invoked.
     */
    var itemClickCallback: ((Int) -> Unit)? = null
    private var popWindow: SpiderDialogPopWindow? = null
    /**
     * Both ids stay 0 until updateUsers assigns them, and taps open the profile of whichever id is
     * stored at tap time.
     */
    private var mineUserId: Long = 0
    private var otherUserId: Long = 0

    init {
        initView()
    }

    private fun initView() {
        MethodTracer.i(34681)
        // The button is rotated on open and rotated again by the popup's dismiss listener, so each
        // opening is paired with a closing rotation.
        binding.moreView.click {
            AccompanyElfMainUtil.rotateView(binding.moreView)
            showPopupWindow()
        }

        binding.mineAvatar.click {
            openUserProfile(mineUserId)
        }

        binding.mineName.click {
            openUserProfile(mineUserId)
        }

        binding.otherAvatar.click {
            openUserProfile(otherUserId)
        }

        binding.otherName.click {
            openUserProfile(otherUserId)
        }
        MethodTracer.o(34681)
    }

    fun updateUsers(users: List<BasicUserInfo>, url: String) {
        MethodTracer.i(34676)
        // A non-empty url plays a looping effect; an empty one clears the view and shows the
        // static bond drawable instead.
        if (url.isNotEmpty()) {
            // Stopping first ensures a previously playing effect does not keep running when a new
            // url replaces it.
            binding.buddyIcon.stopAnim()
            binding.buddyIcon.setBackgroundResource(0)
            val effectState = EffectState(url)
            effectState.clearRepeatCount()
            effectState.setLooping(true)
            binding.buddyIcon.playAnim(effectState)
        } else {
            binding.buddyIcon.clear()
            binding.buddyIcon.setBackgroundResource(0)
            binding.buddyIcon.setBackgroundResource(R.drawable.accompany_elf_main_icon_buddy)
        }

        // An empty list still updates the bond icon above but leaves the earlier names, avatars
        // and ids untouched.
        if (users.isEmpty()) {
            MethodTracer.o(34676)
            return
        }

        // A user whose id equals the session uid (0 when there is no session) fills the mine slot.
        // Every other user fills the other slot, so with several others the last one in the list
        // is shown.
        users.forEach {
            if (it.userId == (SessionManager.getSessionHelper()?.getUid() ?: 0L)) {
                binding.mineName.text = it.nickname
                GlideImageLoader.loadImage(context, it.avatarURL.toString(), binding.mineAvatar)
                mineUserId = it.userId
            } else {
                GlideImageLoader.loadImage(context, it.avatarURL.toString(), binding.otherAvatar)
                binding.otherName.text = it.nickname
                otherUserId = it.userId
            }
        }
        MethodTracer.o(34676)
    }

    private fun showPopupWindow() {
        MethodTracer.i(34683)
        context?.let {
            val builder = SpiderDialogPopWindow.PopWindowBuilder()
            val dataSize = AccompanyElfMainDataManager.get()
                .ownerInfoList.size
            // More than four owners caps the popup height at 175dp; for example, five owners give
            // 175dp and four give wrap content.
            val height = if (dataSize > 4) dp2px(175) else ViewGroup.LayoutParams.WRAP_CONTENT
            builder.setLayoutId(R.layout.accompany_elf_main_view_owner_selector_panel)
            builder.setSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, height
            )
            builder.setFocusable(true)
            builder.setOutsideTouchable(true)
            builder.setOnDismissListener {
                AccompanyElfMainUtil.rotateView(binding.moreView)
            }
            builder.setAnimationStyle(com.dorvinia.cylavik.commonbusiness.R.style.pop_anim_style)
            builder.setTouchable(true)
            // A new popup is created on each open and replaces the stored reference. Its content
            // is wired only when it is an AccompanyElfMainOwnerPanelView; otherwise selections are
            // not forwarded.
            popWindow = builder.create(context)
            (popWindow?.getContentView() as? AccompanyElfMainOwnerPanelView)?.itemClickCallback = { index ->
                itemClickCallback?.invoke(index)
                popWindow?.dismiss()
            }
            // Anchored below this view, shifted right by the view width minus 110dp and 2dp down.
            popWindow?.showAsDropDown(
                this,
                this.width - dp2px(110),
                dp2px(2)
            )
        }
        MethodTracer.o(34683)
    }

    fun openUserProfile(userId: Long) {
        MethodTracer.i(34682)
        UserService.userModuleService.startUserPlusActivity(userId, "")
        MethodTracer.o(34682)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(34684)
        // Dismissing on detach keeps the popup from staying on screen after this view leaves the
        // window.
        super.onDetachedFromWindow()
        popWindow?.dismiss()
        MethodTracer.o(34684)
    }

    /**
     * The more button is left out, so it keeps its own alpha while the content fades.
     */
    fun setContentAreaAlpha(targetAlpha: Float) {
        MethodTracer.i(34678)
        binding.mineAvatar.setAlpha(targetAlpha)
        binding.mineName.setAlpha(targetAlpha)
        binding.buddyIcon.setAlpha(targetAlpha)
        binding.otherAvatar.setAlpha(targetAlpha)
        binding.otherName.setAlpha(targetAlpha)
        MethodTracer.o(34678)
    }

    fun setMoreViewVisible(visible: Boolean) {
        MethodTracer.i(34680)
        if (visible) {
            binding.moreView.setVisible()
        } else {
            binding.moreView.setGone()
        }
        MethodTracer.o(34680)
    }

    companion object {

    }

    /**
     * Pauses the looping bond effect while the page is hidden; updateUsers plays it again.
     */
    fun pause() {
        binding.buddyIcon.pauseAnim()
    }

    /**
     * Does nothing when no popup has been created yet.
     */
    fun dismissPopupWindow() {
        MethodTracer.i(34679)
        popWindow?.dismiss()
        MethodTracer.o(34679)
    }

}
