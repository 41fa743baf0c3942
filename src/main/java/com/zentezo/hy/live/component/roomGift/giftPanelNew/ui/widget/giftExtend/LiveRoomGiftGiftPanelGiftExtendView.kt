/*
 * Hosts a gift panel's extension area, which shows a gift's detail as an H5 web view or an image,
 * or shows a new-user welfare entrance instead. The view is its own LifecycleOwner: it is STARTED
 * on attach and DESTROYED on detach, so the activity-scoped view model's LiveData only reaches it
 * while it is in a window. setShowPanelData registers the entrance observer and fetches entrance
 * data on the first call. Arriving data shows the welfare view and hides the gift detail.
 * bindSelectedGift routes by gift type to showNormalGift or showDecorationGift, which show detail
 * only while the welfare view is gone.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftExtend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.mvvm.viewModel.LiveRoomGiftGiftPanelGiftExtendNewUserWelfareViewModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesWebView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelGiftExtendViewBinding
import effect2.EffectState

/**
 * 礼物面板扩展区域
 */
class LiveRoomGiftGiftPanelGiftExtendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner {

    /**
     * The two-argument inflate takes this view as parent, so the bound children are laid out
     * inside this ConstraintLayout.
     */
    private val binding = LiveRoomGiftGiftPanelGiftExtendViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private fun initEntranceInfoObserver() {
        // Removes the old observer first, so repeated setShowPanelData calls never stack
        // observers.
        mViewModel.newEntranceInfoLiveData.removeObservers(this)
        mViewModel.newEntranceInfoLiveData.observe(this) {
            // Null or empty entrance data is ignored and leaves the current views as they are.
            if (it?.isNotEmpty() != true) return@observe
            binding.liveNewUserWelfareView.setVisible()
            binding.ivGiftDetail.setGone()
            webView?.setGone()
            binding.liveNewUserWelfareView.entranceData = it!!
        }
    }

    companion object {}

    /**
     * The registry starts INITIALIZED, so an observer added before attach stays inactive until
     * onAttachedToWindow moves it to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Stays null until getOrCreateWebView runs, and is reset to null on detach.
     */
    private var webView: LiveActivitiesWebView? = null

    /**
     * A null value means the panel has never been shown or was reset; setShowPanelData uses this
     * to decide whether to fetch.
     */
    private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null

    /**
     * Only sent as a string in the report calls; it is 0 until set.
     */
    var liveId = 0L

    private var newUserWelfareShowListener: ((show: Boolean) -> Unit)? = null

    /**
     * 获取或创建H5详情界面
     */
    fun getOrCreateWebView(): LiveActivitiesWebView {
        // Reuses the cached view. Otherwise it inflates without attaching, caches the result, then
        // adds it. The layout root must be a LiveActivitiesWebView, or the cast throws.
        return webView ?: (LayoutInflater.from(context)
            .inflate(
                R.layout.live_room_gift_gift_panel_gift_extend_webview,
                this,
                false
            ) as LiveActivitiesWebView).also {
            webView = it
            addView(it)
        }
    }

    /**
     * 新手福利组件初始化
     */
    private fun initNewUserWelfareListener() {
        // Plays the finger-click guide effect once when the welfare view is shown, and stops and
        // hides it otherwise.
        binding.liveNewUserWelfareView.setOnNewUserWelfareShowListener { show ->
            if (show) {
                binding.effectViewFirstChargeGuide.setVisible()
                binding.effectViewFirstChargeGuide.playAnim(
                    EffectState("key_svga_live_gift_finger_click").apply {
                        setPending(true)
                        setRepeatCount(1)
                    }
                )
            } else {
                binding.effectViewFirstChargeGuide.stopAnim()
                binding.effectViewFirstChargeGuide.setGone()
            }
            // The outside listener is called after the local effect handling, for both true and
            // false.
            newUserWelfareShowListener?.invoke(show)
        }
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * 礼物详情点击回调处理
     */
    fun onGiftDetailClick(
        productId: Long,
        introductionAction: String?
    ) {
        // A null or empty action does nothing at all. The click is reported only after goAction
        // runs.
        if (!introductionAction.isNullOrEmpty()) {
            introductionAction.goAction(context)
            LiveRoomGiftGiftPanelLanvoTixService.get()
                .reportGiftDetailClick(
                    liveId.toString(),
                    productId.toString()
                )
        }
    }

    /**
     * 绑定选中的礼物并展示详情
     */
    fun bindSelectedGift(
        liveGiftData: LiveRoomGiftGiftPanelSelectedGiftBean
    ) {
        // Clears the previous gift's detail before anything else, so unsupported types end with
        // nothing shown.
        hideGiftDetail()
        (binding.liveNewUserWelfareView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // -1 is ConstraintLayout's unset value. It drops the bottom-to-top constraint, so the
            // welfare view anchors to the parent bottom with a 12dp margin. Assigning layoutParams
            // back requests a relayout.
            it.bottomToTop = -1
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomMargin = 12.getDp()
            binding.liveNewUserWelfareView.layoutParams = it
        }
        // Type 1 is a normal gift and type 4 a decoration gift. Any other type, or a null model,
        // only gets the hide and re-anchor steps above.
        when (liveGiftData.giftType) {
            1 -> {
                liveGiftData.normalGiftProductBizModel?.let(::showNormalGift)
            }

            4 -> {
                liveGiftData.decorationGiftItemUiState?.let(::showDecorationGift)
            }
        }
    }

    /**
     * 新手福利组件显示监听，注意在未显示时也可能触发
     */
    fun setOnNewUserWelfareShowListener(onNewUserWelfareShowListener: ((show: Boolean) -> Unit)?) {
        this.newUserWelfareShowListener = onNewUserWelfareShowListener
    }

    /**
     * 点击装扮礼物进行展示
     */
    fun showDecorationGift(
        decorationGift: LiveRoomGiftGiftPanelDecorationGiftItemUiState
    ) {
        // The method is public, so it hides again itself even though bindSelectedGift already did.
        hideGiftDetail()
        // Replaces any earlier listener, so a click always refers to this gift's id and action.
        binding.ivGiftDetail.setOnClickListener {
            onGiftDetailClick(
                productId = decorationGift.productId,
                introductionAction = decorationGift.introductionAction
            )
        }
        val url = decorationGift.introductionImgUrl
        if (!url.isNullOrEmpty()) {
            // A visible welfare entrance takes priority, so the image is shown only while that
            // view is gone.
            if (binding.liveNewUserWelfareView.visibility == View.GONE) {
                GlideImageLoader.loadOriginalImage(
                    context,
                    binding.ivGiftDetail,
                    url
                )
                binding.ivGiftDetail.setVisible()
                LiveRoomGiftGiftPanelLanvoTixService.get().reportGiftDetailExposure(
                    liveId.toString(),
                    decorationGift.productId.toString()
                )
                // Returns early so the page clearing below is skipped.
                return
            }
        }
        // Reached when nothing was shown; the web view was already hidden and cleared by
        // hideGiftDetail.
        webView?.clearPage()
    }

    /**
     * 点击普通礼物进行展示
     */
    fun showNormalGift(
        liveGiftData: LiveRoomGiftGiftPanelNormalGiftProductBizModel
    ) {
        hideGiftDetail()
        binding.ivGiftDetail.setOnClickListener {
            onGiftDetailClick(
                productId = liveGiftData.productId,
                introductionAction = liveGiftData.introductionAction
            )
        }
        // The component URL wins over the introduction image. The image below is only a fallback.
        val url = liveGiftData.componentUrl
        if (!url.isNullOrEmpty()) {
            if (binding.liveNewUserWelfareView.visibility == View.GONE) {
                val webView = getOrCreateWebView()
                webView.setVisible()
                // If layout is complete and nothing is pending, the width is final and the ratio
                // is applied now. Otherwise the ratio waits for the next layout pass.
                if (webView.isLaidOut && !webView.isLayoutRequested) {
                    // 如果布局完成就直接保持实际宽高比
                    if (this@LiveRoomGiftGiftPanelGiftExtendView.webView == webView
                        && webView.visibility == View.VISIBLE
                        && webView.width > 0
                    ) {
                        // The height keeps a 351:70 ratio with truncation. For example, a width of
                        // 1080 gives 75600 / 351 = 215.38, so the height is 215.
                        val height = (webView.width * 70f / 351f).toInt()
                        // Updates only when the height changes, which avoids needless relayouts.
                        if (webView.layoutParams.height != height) {
                            webView.updateLayoutParams {
                                this.height = height
                            }
                        }
                    }
                } else {
                    webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the listener runs for one layout only.
                            webView.removeOnLayoutChangeListener(this)
                            // 设置WebView展示宽高比例
                            if (this@LiveRoomGiftGiftPanelGiftExtendView.webView == webView
                                && webView.visibility == View.VISIBLE
                                && webView.width > 0
                            ) {
                                val height = (webView.width * 70f / 351f).toInt()
                                if (webView.layoutParams.height != height) {
                                    webView.updateLayoutParams {
                                        this.height = height
                                    }
                                }
                            }
                        }
                    })
                }
                // Loading need not wait for the resize. The return skips the image fallback.
                webView.loadUrl(url)
                return
            }
        }
        // 兜底展示礼物详情图片
        if (liveGiftData.introductionImgUrl?.isNotEmpty() == true && binding.liveNewUserWelfareView.visibility == View.GONE) {
            // Reached when the URL is empty or the welfare view is visible. In the second case
            // this check fails too, because it also requires the welfare view to be gone.
            GlideImageLoader.loadOriginalImage(
                context,
                binding.ivGiftDetail,
                liveGiftData.introductionImgUrl
            )
            binding.ivGiftDetail.setVisible()
            LiveRoomGiftGiftPanelLanvoTixService.get().reportGiftDetailExposure(
                liveId.toString(),
                liveGiftData.productId.toString()
            )
            return
        }
        // Neither web content nor an image was shown.
        webView?.clearPage()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED makes observers registered with this owner active.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the field before destroying the view, so pending layout listeners fail their
        // identity check and a later getOrCreateWebView builds a new view.
        val webView = this.webView
        this.webView = null
        webView?.destroyWebView()
        // DESTROYED makes LiveData drop the observers registered with this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    fun resetGiftPanel() {
        // Resetting to null makes the next setShowPanelData count as first and fetch again.
        showPanelData = null
        binding.ivGiftDetail.setGone()
        binding.effectViewFirstChargeGuide.setGone()
        binding.effectViewFirstChargeGuide.clear()
        binding.liveNewUserWelfareView.setGone()
        binding.liveNewUserWelfareView.reset()
        webView?.setGone()
        // After this, entrance updates are not shown until setShowPanelData registers the observer
        // again.
        mViewModel.newEntranceInfoLiveData.removeObservers(this)
    }

    fun hideGiftDetail() {
        webView?.apply {
            setGone()
            clearPage()
        }
        binding.ivGiftDetail.setGone()
    }

    fun setOnGiftPanelUserWelfareEntranceDataChangeListener(listener: ((String, String) -> Unit)?) {
        binding.liveNewUserWelfareView.setOnGiftPanelUserWelfareEntranceDataChangeListener(listener)
    }

    fun setShowPanelData(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean) {
        // Read before the assignment below, or it would always be false.
        val isFirst = this.showPanelData == null
        this.showPanelData = showPanelData
        initEntranceInfoObserver()
        if (isFirst) {
            // The fetch passes this view's hash code.
            mViewModel.fetchFirstRechargeEntranceInfo(hashCode())
        } else {
            // Later calls send no request. They pass the cached non-empty value straight to the
            // welfare view, which does not change visibility by itself.
            mViewModel.newEntranceInfoLiveData.value?.takeIf {
                it.isNotEmpty()
            }?.let(binding.liveNewUserWelfareView::setEntranceData)
        }
    }

    private val mViewModel by lazy {
        // The context must be a FragmentActivity, or the cast throws. The view model is scoped to
        // the activity and created on first use.
        ViewModelProviders.of(context as FragmentActivity)
            .get(LiveRoomGiftGiftPanelGiftExtendNewUserWelfareViewModel::class.java)
    }

    init {
        // Properties are set up in declaration order, so binding already exists when this init
        // block runs.
        initNewUserWelfareListener()
    }

}
