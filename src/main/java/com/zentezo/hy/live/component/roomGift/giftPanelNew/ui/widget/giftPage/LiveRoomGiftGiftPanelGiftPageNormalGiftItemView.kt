/*
 * Renders one gift cell in the gift panel's page grid: name, cover animation, price or
 * description, corner label, lock badge, blind-box progress and one status line (send-limit
 * countdown, recipient name or offline time). bind computes the seconds left until sendLimitTime,
 * drops the old product's timer listener, redraws everything through updateContent, then registers
 * with the shared LiveRoomGiftGiftSendLimitTimerManager, whose onCountdownTick calls refresh the
 * countdown text. setSelectedState animates between selected and unselected looks without a full
 * redraw. The countdown, box and lock views come from ViewStubs that are inflated on first need
 * and cached in nullable fields. Every status and corner-label decision reads currentProduct and
 * sendLimitCountdown, so both must be set before the content is drawn.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.ResourceStrings
import common.StringUtils
import app.ui.FontManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftSendLimitTimerManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.ViewAnimationUtil
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelViewGiftBoxBinding
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelViewGiftCountdownBinding
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelViewGiftItemBinding
import od.DensityUtils2
import effect2.EffectState
import effect2.LoadConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import live.util.LiveUtils

/**
 * 普通礼物项视图
 */
class LiveRoomGiftGiftPanelGiftPageNormalGiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LiveRoomGiftGiftSendLimitTimerManager.OnGiftCountdownListener {

    /** View Binding */
    private val mBinding by lazy {
        // Inflating with attachToRoot true adds the item layout as a child of this
        // ConstraintLayout; the first access, from initView in init, triggers the inflation.
        LiveRoomGiftGiftPanelViewGiftItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** 盲盒视图 Binding */
    private var boxBinding: LiveRoomGiftGiftPanelViewGiftBoxBinding? = null

    /** 倒计时视图 Binding */
    private var countdownBinding: LiveRoomGiftGiftPanelViewGiftCountdownBinding? = null

    /** 锁视图 */
    private var lockView: View? = null

    /** 当前礼物产品 */
    private var currentProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel? = null

    // 当前倒计时时间(单位 s)
    private var sendLimitCountdown = 0

    // 上次显示的倒计时文本
    private var countdownText = ""

    /** 自定义点击监听器 */
    private var customClickListener: ICustomClickListener? = null

    /**
     * 自定义点击监听器接口
     */
    interface ICustomClickListener {
        /**
         * isAuto is false for a real tap and true when performAutoClick fires it for a
         * default-selected gift.
         */
        fun onClick(view: View, isAuto: Boolean)
    }

    init {
        // 设置布局参数
        layoutParams = RecyclerView.LayoutParams(-1, DensityUtils2.dpToPx(context, 90f))
        initView()
    }

    /**
     * 初始化视图
     * 配置基础属性和点击事件
     */
    private fun initView() {
        // Turning off clipping lets children draw past their bounds, such as the effect view when
        // it is scaled to 1.2 while selected.
        clipChildren = false
        clipToPadding = false
        setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            view?.let {
                // Taps always report isAuto = false; only performAutoClick sends true.
                customClickListener?.onClick(it, false)
            }
            CobraClickReport.reportSafely(0)
        }
        FontManager.applyProductSansBoldTypeface(mBinding.tvGiftPrice)
    }

    /**
     * 判断当前产品是否被选中
     * @return 是否选中
     */
    private fun isProductSelected(): Boolean = currentProduct?.isSelected == true

    /**
     * 重置所有视图状态
     * 隐藏所有文本和图标，重置透明度和缩放
     */
    private fun resetViews() {
        // 隐藏所有标签和文本
        mBinding.llGiftNaming.setGone()
        // Stub-backed views (countdown, lock) are hidden through safe calls, so a stub that was
        // never inflated stays uninflated.
        mBinding.tvGiftOffline.setGone()
        countdownBinding?.root?.setGone()
        mBinding.ivGiftLabel.setGone()
        mBinding.tvGiftTag.setGone()
        mBinding.ivGiftCoin.setInVisible()
        mBinding.tvGiftPrice.setInVisible()
        mBinding.tvGiftSubName.setGone()
        lockView?.setGone()

        // 重置颜色
        mBinding.tvGiftName.setGradientColors(
            arrayListOf(
                getColor(R.color.white),
                getColor(R.color.white)
            )
        )

        // 重置所有视图的透明度和缩放
        arrayOf(
            mBinding.tvGiftTag,
            mBinding.ivGiftLabel,
            mBinding.llGiftNaming,
            mBinding.tvGiftOffline,
            countdownBinding?.root,
            mBinding.ivGiftSelectBackground
        ).forEach { it?.alpha = 1f }

        // Undoes the 1.2 scale applied to selected items, because a recycled view may still carry
        // it.
        mBinding.hyEffectViewGiftItem.scaleX = 1f
        mBinding.hyEffectViewGiftItem.scaleY = 1f

        // Clearing the cached text makes the next updateCountdownText write the label again, even
        // if the new value matches what this view showed for a previous product.
        countdownText = ""
    }

    /**
     * 设置标签优先级显示
     * 根据优先级显示不同的标签内容
     * @param giftProduct 礼物产品数据
     */
    private fun setTagPriorityShow(giftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel) {
        // Status lines appear only on unselected items. Priority: a positive countdown wins, then
        // a non-empty recipient name, then a non-empty offline time. For example, with 30 s left
        // and a recipient name set, only the countdown shows. If none applies, no view is changed
        // here.
        if (!isProductSelected()) {
            when {
                // 倒计时优先级最高
                sendLimitCountdown > 0 -> {
                    // getCountdownBinding inflates the countdown stub the first time a countdown
                    // is needed.
                    getCountdownBinding().root.setVisible()
                    mBinding.llGiftNaming.setGone()
                    mBinding.tvGiftOffline.setGone()
                    // The text is set after the binding exists, because updateCountdownText
                    // returns early while countdownBinding is null.
                    updateCountdownText()
                }
                // 受赠人名称优先级其次
                giftProduct.giftRecipientName.isNotEmpty() -> {
                    countdownBinding?.root?.setGone()
                    mBinding.llGiftNaming.setVisible()
                    mBinding.tvGiftOffline.setGone()
                    mBinding.tvGiftNaming.text = giftProduct.giftRecipientName
                }

                else -> {
                    // 过期时间优先级最低
                    val offlineText = formatOfflineTime(giftProduct.offlineTime)
                    // An empty result (missing, zero or unparsable time) leaves the three status
                    // views as they are.
                    if (offlineText.isNotEmpty()) {
                        countdownBinding?.root?.setGone()
                        mBinding.llGiftNaming.setGone()
                        mBinding.tvGiftOffline.setVisible()
                        mBinding.tvGiftOffline.text = offlineText
                    }
                }
            }
        }
    }

    /**
     * 获取倒计时视图的 Binding
     * 使用懒加载方式初始化
     * @return 倒计时视图的 Binding
     */
    fun getCountdownBinding(): LiveRoomGiftGiftPanelViewGiftCountdownBinding {
        // A ViewStub can be inflated only once, so the binding is cached and later calls reuse it.
        return countdownBinding ?: LiveRoomGiftGiftPanelViewGiftCountdownBinding.bind(
            mBinding.viewStubGiftCountdown.inflate()
        ).also { countdownBinding = it }
    }

    /**
     * 格式化过期时间
     * @param offlineTime 过期时间戳
     * @return 格式化后的过期时间文本
     */
    fun formatOfflineTime(offlineTime: String?): String {
        // Any parse failure, such as a non-numeric string throwing NumberFormatException, yields
        // an empty string instead of propagating.
        return try {
            if (StringUtils.isEmpty(offlineTime)) {
                return ""
            }
            // The value is treated as epoch milliseconds, since Date(Long) takes milliseconds.
            val time = offlineTime!!.toLong()
            if (time == 0L) {
                return ""
            }
            // Uses the device's default locale; a new formatter is created on each call.
            val format = SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault())
            val date = format.format(Date(time))
            ResourceStrings.getString(
                com.dorvinia.cylavik.common.R.string.live_gift_offline,
                date
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 注册倒计时监听器
     * 监听倒计时更新并刷新UI
     */
    fun registerCountdown() {
        // Registers only while time remains and the product has a positive id, so expired or
        // id-less gifts never get ticks.
        currentProduct?.let { product ->
            if (sendLimitCountdown > 0 && product.productId > 0) {
                LiveRoomGiftGiftSendLimitTimerManager
                    .get()
                    .registerListener(product.productId, this)
            }
        }
    }

    /**
     * 绑定礼物数据
     * @param giftProduct 礼物产品数据
     */
    fun bind(giftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel) {
        // sendLimitTime is compared with the current time in seconds. For example, sendLimitTime =
        // now + 90 gives 90, and a limit in the past (or 0) gives a value ≤ 0, which means no
        // countdown. It is computed before updateContent because setTagPriorityShow reads it.
        sendLimitCountdown = (giftProduct.sendLimitTime - (System.currentTimeMillis() / 1000)).toInt()
        // 先取消旧礼物的倒计时监听
        unregisterCountdown()

        // unregisterCountdown above reads currentProduct's id, so it must run before this
        // assignment or it would remove the new product's listener instead of the old one.
        this.currentProduct = giftProduct
        // Gives the product a back-reference to the view currently displaying it.
        giftProduct.itemView = this
        updateContent(giftProduct)
        // 注册新礼物的倒计时监听
        registerCountdown()
    }

    /**
     * 更新盲盒礼物视图
     * @param product 礼物产品数据
     */
    fun updateBoxGift(product: LiveRoomGiftGiftPanelNormalGiftProductBizModel, isAuto: Boolean) {
        // The blind-box bar appears only for a selected gift that has box info and only on a
        // user-driven update, not an automatic one.
        if (product.isSelected && product.boxGiftWindowInfo != null && !isAuto) {
            // 盲盒礼物视图 - 只有在选中状态下才显示
            val boxBinding = this.boxBinding ?: LiveRoomGiftGiftPanelViewGiftBoxBinding.bind(
                mBinding.viewStubGiftBox.inflate()
            ).also { this.boxBinding = it }

            boxBinding.root.setVisible()
            // The bar's max falls back to 0 when lucky is missing.
            boxBinding.pbGiftBoxProgress.max = product.boxGiftWindowInfo?.lucky ?: 0
            boxBinding.pbGiftBoxProgress.progress = product.boxGiftWindowInfo!!.currentLucky
            // With currentLucky 3 and lucky 10 the label reads "3/10".
            boxBinding.tvGiftBoxProgress.text = String.format("%s/%s", product.boxGiftWindowInfo?.currentLucky, product.boxGiftWindowInfo?.lucky)
        } else {
            // 未选中或非盲盒，隐藏布局
            boxBinding?.root?.setGone()
        }
    }

    /**
     * 更新角标
     * 优先加载角标图片，没有时显示文字标签
     * @param giftProduct 礼物产品数据
     */
    fun updateCornerImage(giftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel) {
        // Corner labels belong to the unselected look; when selected they are faded out, and
        // setSelectedState reruns this on deselection.
        if (!isProductSelected()) {
            // 优先加载角标图片
            if (giftProduct.cornerImageURL.isNotEmpty()) {
                mBinding.ivGiftLabel.setVisible()
                // The image loads asynchronously, so the callbacks may arrive after this view has
                // been rebound to another product.
                LZImageLoader.getInstance().loadImage(giftProduct.cornerImageURL, object : ImageLoadingListener {
                    override fun onResourceReady(s: String?, view: View?, bitmap: Bitmap?) {
                        // Drops a stale result when the bound product's corner URL has changed
                        // since the request; a different product with the same URL still accepts
                        // it.
                        if (currentProduct?.cornerImageURL != giftProduct.cornerImageURL) return
                        bitmap?.let {
                            mBinding.ivGiftLabel.apply {
                                val params = layoutParams
                                // 按图片宽高比调整宽度
                                params.width = (params.height * it.width / (it.height * 1.0f)).toInt()
                                layoutParams = params
                            }
                            mBinding.ivGiftLabel.setImageBitmap(bitmap)
                        }
                    }

                    override fun onException(s: String?, view: View?, e: Exception?) {
                        if (currentProduct?.cornerImageURL != giftProduct.cornerImageURL) return
                        // On a failed load, the label is hidden instead of left empty.
                        mBinding.ivGiftLabel.setGone()
                    }
                })
            } else {
                // 如果没有角标图片，尝试显示文字标签
                giftProduct.tag?.takeIf { it.isNotEmpty() }?.let {
                    // The text tag is used only when there is no corner image and the tag is
                    // non-null and non-empty; otherwise it is hidden.
                    mBinding.tvGiftTag.setVisible()
                    mBinding.tvGiftTag.text = it
                } ?: run {
                    // 如果没有任何标签，隐藏文字标签
                    mBinding.tvGiftTag.setGone()
                }
            }
        }
    }

    /**
     * 更新内容显示
     * 更新所有相关UI元素
     * @param giftProduct 礼物产品数据
     */
    fun updateContent(giftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel) {
        // 重置所有视图状态
        resetViews()

        // 设置标签优先级显示
        setTagPriorityShow(giftProduct)

        // 设置礼物名称
        mBinding.tvGiftName.text = giftProduct.name

        // 如果选中状态，设置选中时的文字颜色
        if (isProductSelected()) {
            // resetViews set a plain white gradient; selected items switch to the white-to-purple
            // gradient.
            mBinding.tvGiftName.setGradientColors(
                arrayListOf(
                    getColor(R.color.white_90),
                    getColor(R.color.live_room_gift_color_d7abff)
                )
            )
        }

        updateCornerImage(giftProduct)

        // 加载礼物底图
        giftProduct.cover?.let { url ->
            val effectState = EffectState(url)
            // When the image-performance switch is on, the cover is decoded at 50dp × 50dp instead
            // of full size.
            if (LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
                effectState.setOwner(LoadConfig().apply {
                    setSize(50.dp, 50.dp)
                })
            }
            // The repeat count is cleared and looping is enabled, so the cover animation plays
            // continuously.
            effectState.clearRepeatCount()
            effectState.setLooping(true)
            mBinding.hyEffectViewGiftItem.playAnim(effectState)
        } ?: mBinding.hyEffectViewGiftItem.setGone()

        // 加载锁标签
        if (giftProduct.isGiftLocked) {
            // The lock stub is inflated at most once; later locked gifts reuse the cached view.
            val view = lockView ?: mBinding.viewStubGiftLock.inflate().also { lockView = it }
            view.setVisible()
        } else {
            lockView?.setGone()
        }

        // 设置说明文案或价格
        if (giftProduct.giftDesc.isNotEmpty()) {
            // 如果有说明文案，显示说明文案
            mBinding.tvGiftSubName.setVisible()
            mBinding.tvGiftSubName.text = giftProduct.giftDesc
        } else {
            // 如果没有说明文案，显示货币图标和价格
            mBinding.ivGiftCoin.setVisible()
            mBinding.tvGiftPrice.setVisible()
            // Gifts of sub-type ten get the localized "highest" text and a space before the price.
            val prefix = if (GiftPanelTypeChecker.isTypeTen(giftProduct.giftSubType)) {
                "${getString(R.string.live_room_gift_gift_panel_coin_highest)} "
            } else {
                ""
            }
            // With no prefix and price 100, the label shows "100".
            mBinding.tvGiftPrice.text = "$prefix${giftProduct.price}"
        }

        // 设置选中背景的可见性
        mBinding.ivGiftSelectBackground.visibility =
            if (giftProduct.isSelected) View.VISIBLE else View.INVISIBLE

        // 产品选中状态调整
        if (giftProduct.isSelected) {
            // Selected items start enlarged; setSelectedState animates the same change when the
            // selection toggles.
            mBinding.hyEffectViewGiftItem.scaleX = 1.2f
            mBinding.hyEffectViewGiftItem.scaleY = 1.2f
        }

        // 默认选中的礼物
        if (giftProduct.isDefaultSelected) {
            // The flag is cleared before posting, so a later redraw of the same product does not
            // schedule a second auto-click.
            giftProduct.isDefaultSelected = false
            // After 200 ms, performAutoClick fires the listener with isAuto = true, but only if
            // this view still shows the same product instance.
            postDelayed({ performAutoClick(this, giftProduct) }, 200)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers using the last computed sendLimitCountdown, which is not recalculated here.
        registerCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listener on detach stops the shared timer from calling back into an
        // off-screen view.
        unregisterCountdown()
    }

    override fun onCountdownTick(productId: Long) {
        // The manager may deliver ticks for other products, and those are ignored.
        if (productId == currentProduct?.productId) {
            val curr = System.currentTimeMillis() / 1000
            // Remaining time is recomputed from the clock on each tick rather than decremented.
            // For example, sendLimitTime = now + 5 gives 5, and once it reaches 0 the countdown is
            // hidden and the listener removed.
            sendLimitCountdown = ((currentProduct?.sendLimitTime ?: 0) - curr).toInt()
            if (sendLimitCountdown <= 0) {
                countdownBinding?.root?.setGone()
                unregisterCountdown()
            } else {
                updateCountdownText()
            }
        }
    }

    /**
     * 设置选中状态
     * 更新各个标签的显示状态
     * @param giftProduct 礼物产品数据
     */
    fun setSelectedState(giftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel?, isAuto: Boolean) {
        giftProduct?.let {
            // Copies the flag onto currentProduct so isProductSelected, read by setTagPriorityShow
            // and updateCornerImage, sees the new state.
            currentProduct?.isSelected = it.isSelected
            setTagPriorityShow(it)

            // Selecting fades out every status and label view, fades in the selection background,
            // scales the cover up and switches the name to the selected gradient.
            if (it.isSelected) {
                // 选中状态动画
                listOf(
                    mBinding.tvGiftTag,
                    mBinding.ivGiftLabel,
                    mBinding.llGiftNaming,
                    mBinding.tvGiftOffline,
                    countdownBinding?.root
                ).forEach { view ->
                    view?.let { ViewAnimationUtil.animateAlpha(it, false) }
                }

                mBinding.ivGiftSelectBackground.setVisible()
                ViewAnimationUtil.animateAlpha(mBinding.ivGiftSelectBackground, true)
                ViewAnimationUtil.animateScale(mBinding.hyEffectViewGiftItem)

                mBinding.tvGiftName.setGradientColors(
                    arrayListOf(
                        getColor(R.color.white_90),
                        getColor(R.color.live_room_gift_color_d7abff)
                    )
                )
            } else {
                // 取消选中状态动画
                listOf(
                    mBinding.tvGiftTag,
                    mBinding.ivGiftLabel,
                    mBinding.llGiftNaming,
                    mBinding.tvGiftOffline,
                    countdownBinding?.root
                ).forEach { view ->
                    view?.let { ViewAnimationUtil.animateAlpha(it, true) }
                }

                // Deselecting reverses each step: labels fade back in, the background hides and
                // the cover scales back down.
                mBinding.ivGiftSelectBackground.setInVisible()
                ViewAnimationUtil.animateAlpha(mBinding.ivGiftSelectBackground, false)
                ViewAnimationUtil.animateScale(mBinding.hyEffectViewGiftItem, true)

                // The corner label is reloaded because updateCornerImage skipped it while the item
                // was selected.
                updateCornerImage(it)
                mBinding.tvGiftName.setGradientColors(
                    arrayListOf(
                        getColor(R.color.white),
                        getColor(R.color.white)
                    )
                )
            }
        }
    }

    /**
     * 取消倒计时监听
     * 移除当前产品的倒计时监听器
     */
    fun unregisterCountdown() {
        // Uses the id of whatever product is currently bound, so callers must run this before
        // replacing currentProduct.
        currentProduct?.let { product ->
            val productId = product.productId
            LiveRoomGiftGiftSendLimitTimerManager
                .get()
                .unregisterListener(productId, this@LiveRoomGiftGiftPanelGiftPageNormalGiftItemView)
        }
    }

    /**
     * 更新倒计时显示
     * 格式化并显示倒计时文本
     */
    fun updateCountdownText() {
        // Does nothing until the countdown stub has been inflated.
        val binding: LiveRoomGiftGiftPanelViewGiftCountdownBinding
            = countdownBinding ?: return
        val text = LiveUtils.formatDuration(sendLimitCountdown.toLong())
        // Skips setText when the formatted duration has not changed since the last tick.
        if (text == countdownText) { return }
        countdownText = text
        binding.tvGiftCountdown.text = text
    }

    companion object {
        private fun performAutoClick(
            view: LiveRoomGiftGiftPanelGiftPageNormalGiftItemView,
            giftProduct: LiveRoomGiftGiftPanelNormalGiftProductBizModel
        ) {
            // The identity check (!==) cancels the delayed auto-click if the view was rebound to
            // any other product object in the meantime, even one with the same id.
            if (view.currentProduct !== giftProduct) { return }
            view.customClickListener?.onClick(view, true)
        }
    }

    /**
     * Passing null removes the listener, so taps and auto-clicks then do nothing.
     */
    fun setOnCustomClickListener(listener: ICustomClickListener?) {
        this.customClickListener = listener
    }
}
