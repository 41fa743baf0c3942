package com.zentezo.heiye.social.chat.privacyChat.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean
import com.zentezo.heiye.social.chat.privacyChat.ui.fragment.SocialChatPrivacyChatSongMenuFragment
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.page.ext.addFragment
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PrivateChatViewModel
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatActivitySongMenuBinding
import od.DensityUtils2

class SocialChatPrivacyChatSongMenuActivity :
    CommonBaseViewModelActivity<SocialChatPrivacyChatActivitySongMenuBinding, PrivateChatViewModel>() {

    companion object {
        private const val KEY_MUSICIAN_CARD_INFO = "KEY_MUSICIAN_CARD_INFO"
        private const val KEY_SIMPLE_USER = "KEY_SIMPLE_USER"
        fun startActivity(
            context: Context?,
            musicianCardInfo: SocialChatPrivacyChatMusicianCardInfoBean?,
            user: SimpleUser?
        ) {
            context ?: return
            Intent(context, SocialChatPrivacyChatSongMenuActivity::class.java).apply {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or Android throws when starting it.
                if (context is Application || context is Service) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Null arguments are left out of the intent, so the activity reads them back as
                // null.
                if (musicianCardInfo != null) {
                    putExtra(KEY_MUSICIAN_CARD_INFO, musicianCardInfo)
                }
                if (user != null) {
                    putExtra(KEY_SIMPLE_USER, user)
                }
            }.apply {
                context.startActivity(this)
            }
        }
    }

    private var musicianCardInfo: SocialChatPrivacyChatMusicianCardInfoBean? = null
    private var user: SimpleUser? = null

    private fun <T : Parcelable> Bundle.getParcelableCompat(
        key: String,
        clazz: Class<T>
    ): T? {
        // On API 33 and above the typed getter is used. Older releases fall back to the untyped
        // getter plus a cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, clazz)
        } else {
            val result = getParcelable<Parcelable>(key)
            @Suppress("UNCHECKED_CAST")
            return result as? T
        }
    }

    private class RoundRectOutlineProvider(private val radius: Int) : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            // The outline runs radius pixels past the bottom edge, so the lower corners fall
            // outside the view. With clipping on, only the top corners show rounded, like a bottom
            // sheet.
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtils.setWindowTransparentStatusBar(window)

        setupPanelHeight()
        setupOutline()

        val songMenuFragment = SocialChatPrivacyChatSongMenuFragment.newInstance(
            musicianCardInfo = musicianCardInfo,
            user = user
        )
        addFragment(R.id.flContainer, songMenuFragment)
    }

    private fun setupPanelHeight() {
        val screenHeight = DensityUtils2.getScreenHeight(this)
        // The panel takes 72% of the screen height. For example, 2000 px gives 1440 px.
        val panelHeight = (screenHeight * 0.72f).toInt()
        mBinding.flContainer.layoutParams = mBinding.flContainer.layoutParams.apply {
            height = panelHeight
        }

        // Tapping the uncovered area above the panel closes the page.
        mBinding.topArea.limitClick {
            finish()
        }
    }

    private fun setupOutline() {
        // A 20 dp corner radius, turned into pixels for the outline.
        val radius = 20.getDp()
        mBinding.flContainer.apply {
            outlineProvider = RoundRectOutlineProvider(radius)
            clipToOutline = true
        }
    }

    /**
     * Keys must match those written in startActivity and onSaveInstanceState. An absent key leaves
     * the field null.
     */
    private fun restoreBundleData(isRestore: Boolean?, bundle: Bundle) {
        super.getBundleData(isRestore, bundle)
        musicianCardInfo = bundle.getParcelableCompat(
            KEY_MUSICIAN_CARD_INFO, SocialChatPrivacyChatMusicianCardInfoBean::class.java
        )
        user = bundle.getParcelableCompat(
            KEY_SIMPLE_USER, SimpleUser::class.java
        )
    }

    private fun createBinding() = SocialChatPrivacyChatActivitySongMenuBinding.inflate(
        layoutInflater
    )

    private fun createViewModel(): PrivateChatViewModel {
        return ViewModelProviders.of(this).get(
            PrivateChatViewModel::class.java
        )
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // The panel enters with the bottom-dialog slide. The old page stays without animation.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
    }

    override fun finish() {
        super.finish()
        // The transition must be set after super.finish() to replace the default exit with the
        // slide-down.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are saved, matching how startActivity writes extras.
        musicianCardInfo?.let { outState.putParcelable(KEY_MUSICIAN_CARD_INFO, it) }
        user?.let { outState.putParcelable(KEY_SIMPLE_USER, it) }
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle) =
        restoreBundleData(isRestore, bundle)

    override fun inflateBinding(): ViewBinding = createBinding()

    override fun viewModelCreate(): BaseV2ViewModel = createViewModel()
}
