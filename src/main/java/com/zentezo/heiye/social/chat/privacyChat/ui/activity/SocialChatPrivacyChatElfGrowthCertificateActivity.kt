/*
 * Shows a certificate screen built from a UI state that arrives as a JSON string in the launch
 * intent and is written back under the same key when instance state is saved. On setup it plays
 * two looping effects, loads a static image into a cached bitmap, fills in names and avatars, and
 * starts entrance animations. Each animation set joins a shared list while it runs and leaves it
 * when it ends, and onDestroy cancels whatever is still in the list. The save button builds up to
 * two bitmap configs from the effect views and hands them, with the save area container, to the
 * use case.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.social.chat.privacyChat.mvvm.viewModel.SocialChatPrivacyChatElfGrowthCertificateViewModel
import com.zentezo.heiye.social.chat.privacyChat.uiState.SocialChatPrivacyChatElfGrowthCertificateUiState
import com.zentezo.heiye.social.chat.privacyChat.useCase.SocialChatPrivacyChatElfGrowthCertificateUseCase
import androidx.core.animation.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatActivityElfGrowthCertificateBinding
import app.effect.EffectUtils
import app.text.JsonUtils2
import effect2.EffectState
import app.common.ResourceStrings
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 精灵成长证书界面
 */
class SocialChatPrivacyChatElfGrowthCertificateActivity :
    CommonBaseViewModelActivity<SocialChatPrivacyChatActivityElfGrowthCertificateBinding, SocialChatPrivacyChatElfGrowthCertificateViewModel>() {

    companion object {
        const val TAG = "SocialChatPrivacyChatElfGrowthCertificateActivity"

        /**
         * 跳转到[SocialChatPrivacyChatElfGrowthCertificateActivity]界面
         */
        fun startActivity(
            context: Context?,
            growthCertificateUiState: SocialChatPrivacyChatElfGrowthCertificateUiState
        ) {
            // A null context makes the call do nothing, and no activity is started.
            if (context == null) return
            Intent(context, SocialChatPrivacyChatElfGrowthCertificateActivity::class.java).apply {
                // Application and Service contexts have no task of their own, so starting an
                // activity from them needs FLAG_ACTIVITY_NEW_TASK.
                if (context is Application || context is Service) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The state travels as JSON under "keyElfGrowthCertificate", which is the same key
                // that getBundleData reads and onSaveInstanceState writes.
                putExtra("keyElfGrowthCertificate", JsonUtils2.toJson(growthCertificateUiState))
                context.startActivity(this)
            }
        }

    }

    //region View
    /**
     * 精灵成长证书相关数据
     */
    private var elfGrowthCertificateUiState: SocialChatPrivacyChatElfGrowthCertificateUiState? =
        null

    /**
     * 精灵播放效果的位图信息
     */
    private var elfBitmap: Bitmap? = null

    /**
     * 连链效果的位图信息
     */
    private var bondBitmap: Bitmap? = null
    //endregion

    //region Animation
    /**
     * 进入动画的偏移量
     */
    private val translationOffset = 40.getDp()

    /**
     * 保存所有的未销毁的动画
     */
    private val animListLazy = lazy {
        // onDestroy cancels sets while iterating this list, and the cancel fires each set's onEnd
        // listener, which removes it from the list. Copy-on-write iteration works on a snapshot,
        // so that removal during forEach does not throw.
        CopyOnWriteArrayList<AnimatorSet>()
    }
    //endregion

    /**
     * 图片保存用例
     */
    private val useCaseLazy = lazy {
        SocialChatPrivacyChatElfGrowthCertificateUseCase()
    }

    private val mAnimList by animListLazy

    private val mElfGrowthCertificateUseCase by useCaseLazy

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        // With no bundle the state stays null, so initViews skips all data binding but still runs
        // the entrance animations.
        bundle ?: return
        // A missing key or unparsable JSON here leaves the state as whatever JsonUtils2.fromJson
        // returns for it.
        elfGrowthCertificateUiState =
            JsonUtils2.fromJson(
                bundle.getString("keyElfGrowthCertificate"),
                SocialChatPrivacyChatElfGrowthCertificateUiState::class.java
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when the state is null, so a recreated activity then gets no state back
        // under this key.
        if (elfGrowthCertificateUiState.isNotNull()) {
            outState.putString(
                "keyElfGrowthCertificate",
                JsonUtils2.toJson(elfGrowthCertificateUiState)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both transition resources are set before super.onCreate so the opening animation is
        // overridden from the start.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        StatusBarUtils.setWindowTransparentStatusBar(window)
        initViews()
        initListener()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Cancelling a running set triggers its onEnd, which removes it from the list. The clear
        // afterwards empties anything left.
        mAnimList.forEach {
            it.cancel()
        }
        mAnimList.clear()
        super.onDestroy()
    }

    /**
     * 点击关闭按钮
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * [SocialChatPrivacyChatActivityElfGrowthCertificateBinding]初始化事件
     */
    private fun initListener() {
        mBinding.viewClose.setOnClickListener(this::onCloseClick)
        mBinding.viewSavePicture.limitClick {
            val containerView = mBinding.clSavePictureArea
            try {
                // Either config may be null, because the elf config depends on the loaded static
                // image and the bond config depends on a captured frame.
                mElfGrowthCertificateUseCase.savePicture2Album(
                    containerView,
                    arrayListOf(
                        getElfEffectBitmapConfigModel(mBinding),
                        getBondEffectBitmapConfigModel(mBinding)
                    )
                )
            } catch (e: Throwable) {
                // Any failure while saving, of any Throwable type, is reduced to a short failure
                // toast, and the exception is not rethrown.
                R.string.social_chat_privacy_chat_elf_growth_certificate_save_failure.toastShort()
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        // All content binding, including bindOwnerInfo, runs only when a state was parsed.
        elfGrowthCertificateUiState?.let { uiState ->
            val elfEffectState = EffectState(uiState.elfEffectUrl).apply {
                // The repeat count is cleared and looping is set so the effect repeats until the
                // view stops it.
                clearRepeatCount()
                setLooping(true)
            }
            mBinding.hyEffectViewElf.playAnim(elfEffectState)
            mBinding.tvElfName.text = uiState.elfName
            mBinding.tvSecondTitle?.text = ResourceStrings.getString(
                R.string.social_chat_privacy_chat_elf_growth_certificate_4_upgrade,
                uiState.elfRankName
            )
            // The static image is loaded only to fill elfBitmap for saving. If the load fails,
            // elfBitmap stays null and the elf config is built with a null bitmap.
            LZImageLoader.getInstance()
                .loadImage(
                    uiState.staticResourceUrl,
                    object : ImageLoadingListener {
                        override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                            elfBitmap = bitmap
                        }

                        override fun onException(url: String?, view: View?, e: Exception?) {

                        }
                    }
                )
            bindOwnerInfo(uiState)
        }
        // Types 1 and 2 slide along X and types 3 and 4 slide along Y, and every type also fades
        // in. The flowers start at different positions, and the close and save buttons rise from
        // below.
        mBinding.apply {
            // 播放动画
            playTranslationAnimation(ivTitle, 3)
            playTranslationAnimation(tvSecondTitle, 3)
            playAnim4ClElfInfoView()
            playTranslationAnimation(viewElfInfoLeftFlower, 1)
            playTranslationAnimation(viewElfInfoRightFlower, 2)
            playTranslationAnimation(viewClose, 4)
            playTranslationAnimation(viewSavePicture, 4)
        }
    }

    override fun viewModelCreate(): SocialChatPrivacyChatElfGrowthCertificateViewModel {
        return ViewModelProviders.of(this)
            .get(SocialChatPrivacyChatElfGrowthCertificateViewModel::class.java)
    }

    override fun inflateBinding(): SocialChatPrivacyChatActivityElfGrowthCertificateBinding =
        SocialChatPrivacyChatActivityElfGrowthCertificateBinding.inflate(layoutInflater)

    /**
     * 播放缩放动画
     */
    private fun playAnim4ClElfInfoView() {
        val targetView = mBinding.clElfInfo
        val scaleYAnimator =
            ObjectAnimator.ofFloat(targetView, "scaleY", 0.4f, 1.0f)
        val scaleXAnimator =
            ObjectAnimator.ofFloat(targetView, "scaleX", 0.4f, 1.0f)
        // Both axes scale from 0.4 to 1.0 together over 500 ms, so the info block grows in from
        // 40% size.
        AnimatorSet().apply {
            playTogether(scaleYAnimator, scaleXAnimator)
            // The set is in mAnimList only between start and end, so onDestroy cancels only sets
            // that are still running.
            addListener(
                onStart = {
                    mAnimList += this
                },
                onEnd = {
                    mAnimList -= this
                }
            )
            duration = 500
            start()
        }
    }

    private fun playTranslationAnimation(view: View?, type: Int) {
        view ?: return
        // These are the sizes measured at the moment of the call. If the view has not been
        // measured yet they are 0, so every translation then ends at 0.
        val width = view.measuredWidth.toFloat()
        val height = view.measuredHeight.toFloat()
        val oa = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // Each translation ends at the view's own width or height. For example, with height 100
        // and translationOffset 30, type 4 moves translationY from 130 to 100, and type 3 moves it
        // from 70 to 100.
        val translationAnimatorX = when (type) {
            1 -> ObjectAnimator.ofFloat(view, "translationX", 0f, width)
            // Type 2 starts translationOffset further right than its end point and moves back left
            // to width.
            2 -> ObjectAnimator.ofFloat(view, "translationX", width + translationOffset, width)
            else -> null
        }
        val translationAnimatorY = when (type) {
            3 -> ObjectAnimator.ofFloat(view, "translationY", height - translationOffset, height)
            4 -> ObjectAnimator.ofFloat(view, "translationY", height + translationOffset, height)
            else -> null
        }
        AnimatorSet().apply {
            // with() makes each translation run at the same time as the alpha fade, under the
            // shared 500 ms duration.
            play(oa).also { builder ->
                if (translationAnimatorX != null) {
                    builder.with(translationAnimatorX)
                }
                if (translationAnimatorY != null) {
                    builder.with(translationAnimatorY)
                }
            }
            addListener(
                onStart = {
                    mAnimList += this
                },
                onEnd = {
                    mAnimList -= this
                }
            )
            duration = 500
            start()
        }
    }


    /**
     * 创建精灵特效的位图配置
     */
    private fun getElfEffectBitmapConfigModel(binding: SocialChatPrivacyChatActivityElfGrowthCertificateBinding): SocialChatPrivacyChatElfGrowthCertificateUseCase.BitmapConfigModel? {
        return mElfGrowthCertificateUseCase.createBitmapConfigModel(
            binding.hyEffectViewElf,
            elfBitmap
        )
    }

    /**
     * 创建连结特效的位图配置
     */
    private fun getBondEffectBitmapConfigModel(binding: SocialChatPrivacyChatActivityElfGrowthCertificateBinding): SocialChatPrivacyChatElfGrowthCertificateUseCase.BitmapConfigModel? {
        val uiState = elfGrowthCertificateUiState
        // A frame is captured only when bondUlr is an SVGA/zip or PAG file, and only once. Later
        // saves reuse that first captured frame rather than the current one.
        if (EffectUtils.isSvgaOrZipFile(uiState?.bondUlr) || EffectUtils.isPagFile(uiState?.bondUlr)) {
            if (bondBitmap == null) {
                // SVGA、PAG 特效取当前帧作为位图
                bondBitmap = binding.hyEffectViewBond.currentBitmap()
            }
        }
        // When no frame was captured, for example because the URL is of another type or
        // currentBitmap returned null, no bond config is made and null goes to the use case.
        return bondBitmap?.let {
            mElfGrowthCertificateUseCase.createBitmapConfigModel(
                binding.hyEffectViewBond,
                it
            )
        }
    }

    private fun bindOwnerInfo(uiState: SocialChatPrivacyChatElfGrowthCertificateUiState) {
        // The bond effect loops in the same way as the elf effect, and the two owners' avatars and
        // nicknames fill the left and right slots.
        mBinding.hyEffectViewBond.let { effect ->
            val bgEffectState = EffectState(uiState.bondUlr).apply {
                clearRepeatCount()
                setLooping(true)
            }
            effect.playAnim(bgEffectState)
            CommSvgaResEasyUtil.loadImage(
                this,
                mBinding.civLeftAvatar,
                uiState.leftOwnerAvatarUrl
            )
            mBinding.tvLeftUserName.text = uiState.leftOwnerNickname
            CommSvgaResEasyUtil.loadImage(
                this,
                mBinding.civRightAvatar,
                uiState.rightOwnerAvatarUrl
            )
            mBinding.tvRightUserName.text = uiState.rightOwnerNickname
        }
    }
}
