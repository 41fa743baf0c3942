/*
 * Hosts the group chat info settings screen, either full screen or as a bottom sheet 80% of the
 * screen tall when started with KEY_IS_HALF. onCreate reads the half flag and group id from the
 * intent, sizes and slides in the container, then adds the first settings fragment. intoSecondPage
 * stacks a second fragment on the back stack, passing along the same flag and group id. Back
 * presses close the second page first, then either finish normally or, in half mode, slide the
 * sheet out and finish once the slide ends.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivitySocialGroupChatInfoSettingBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupLocalEditDataBean
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment.SocialGroupChatInfoSettingFragment
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment.SocialGroupChatInfoSettingSecondFragment
import ui.util.ScreenUtils

@RouteNode(path = "/SocialGroupChatInfoSettingActivity")
class SocialGroupChatInfoSettingActivity : BaseActivity() {

    private lateinit var mBinding: SocialActivitySocialGroupChatInfoSettingBinding
    private var infoFragment: SocialGroupChatInfoSettingFragment? = null
    private var secondFragment: SocialGroupChatInfoSettingSecondFragment? = null
    /**
     * True when shown as a bottom sheet; set once from the intent in onCreate.
     */
    private var isHalf = false
    private var groupId: String? = null
    /**
     * Sheet height in pixels and the slide distance for both animations; computed even in
     * full-screen mode.
     */
    private var halfHeight = 0

    override fun onBackPressed() {
        val secondFragment =
            supportFragmentManager.findFragmentByTag(SocialGroupChatInfoSettingSecondFragment::class.java.name)
        // While the second page is open, Back closes it instead of leaving the activity.
        if (secondFragment != null) {
            supportFragmentManager.popBackStack()
            return
        } else {
            if (!isHalf) {
                super.onBackPressed()
            } else {
                // In half mode the activity finishes only after the slide-out animation ends.
                animateDismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        isHalf = intent.getBooleanExtra("KEY_IS_HALF", false)
        groupId = intent.getStringExtra("KEY_GROUP_ID")
        if (isHalf) {
            // Replaces the enter transition with base_no_anim in half mode, so the sheet's own
            // slide is the motion shown.
            overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)
        }
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        mBinding = SocialActivitySocialGroupChatInfoSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Must follow setContentView, since it reads and changes the inflated container's layout
        // params.
        applyHalfHeight()
        initView()
        initBgClickListener()
    }

    fun intoSecondPage(data: SocialGroupLocalEditDataBean) {
        val tag = SocialGroupChatInfoSettingSecondFragment::class.java.name
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        // A repeat call while the page is shown adds nothing, so only one copy is ever stacked.
        if (existingFragment != null) {
            return
        }
        val fragment = SocialGroupChatInfoSettingSecondFragment()
        val bundle = Bundle()
        bundle.putParcelable(
            "KEY_EDIT_DATA",
            data
        )
        bundle.putBoolean("KEY_IS_HALF", isHalf)
        bundle.putString("KEY_GROUP_ID", groupId)
        fragment.arguments = bundle
        secondFragment = fragment
        // The back stack entry lets popBackStack in onBackPressed remove it, playing the right-out
        // animation on the way out.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.social_anim_right_in, R.anim.social_anim_right_out,
                R.anim.social_anim_right_in, R.anim.social_anim_right_out
            )
            .add(R.id.clRootView, fragment, tag)
            .addToBackStack(null)
            .commit()

    }

    private fun initView() {
        val fragment = SocialGroupChatInfoSettingFragment()
        infoFragment = fragment
        val bundle = Bundle()
        bundle.putBoolean("KEY_IS_HALF", isHalf)
        bundle.putString("KEY_GROUP_ID", groupId)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.clRootView, fragment, SocialGroupChatInfoSettingFragment::class.java.name)
            .commit()
    }

    private fun initBgClickListener() {
        // Tapping the backdrop acts like Back.
        mBinding.viewBg.limitClick {
            onBackPressed()
        }
    }

    private fun applyHalfHeight() {
        val screenHeight = ScreenUtils.getScreenHeight(this)
        // Example: a 2000 px screen gives a halfHeight of 1600.
        halfHeight = (screenHeight * 0.8).toInt()
        if (isHalf) {
            val layoutParams = mBinding.clRootView.layoutParams
            // If layoutParams is null, the safe call skips the resize.
            layoutParams?.height = halfHeight
            mBinding.clRootView.layoutParams = layoutParams
            animateShow()
        }
    }

    private fun animateShow() {
        mBinding.viewBg.setVisible()
        // Fades the backdrop from 0.3 to 1 while the sheet slides up from halfHeight to 0, both
        // over 200 ms.
        val bgAlphaAnim = ObjectAnimator.ofFloat(mBinding.viewBg, "alpha", 0.3f, 1f)
        bgAlphaAnim.duration = 200
        bgAlphaAnim.start()
        val rootViewAnim =
            ObjectAnimator.ofFloat(mBinding.clRootView, "translationY", halfHeight.toFloat(), 0f)
        rootViewAnim.duration = 200
        rootViewAnim.start()
    }

    private fun animateDismiss() {
        mBinding.viewBg.setVisible()
        val bgAlphaAnim = ObjectAnimator.ofFloat(mBinding.viewBg, "alpha", 1f, 0f)
        bgAlphaAnim.duration = 200
        bgAlphaAnim.start()
        val rootViewAnim =
            ObjectAnimator.ofFloat(mBinding.clRootView, "translationY", 0f, halfHeight.toFloat())
        rootViewAnim.duration = 200
        rootViewAnim.start()
        // finish waits for the slide end, so the sheet leaves the screen before the activity
        // closes.
        rootViewAnim.addListener(animationEnd = { finish() })
    }
}
