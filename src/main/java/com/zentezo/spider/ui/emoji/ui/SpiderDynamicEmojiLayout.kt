/*
 * Shows emoji groups as a ViewPager2 paged in step with a TabLayout, with a foreground that stands
 * in for the content while loading, empty or failed. Becoming visible calls show(), which renders
 * cached groups at once and then fetches fresh ones through the bound fetch delegate; both results
 * go through setDynamicEmojiGroupInfo, which rebuilds pages and tabs only when the render snapshot
 * changes. Selecting a tab updates the pager at once and posts the listener call, page rendering
 * and the group's prompt bubble or toast. The updating flag silences pager and tab callbacks
 * during rebuilds, and requestToken lets later selections, hides and data changes cancel posted
 * work. The fetch delegate should be bound before the layout is shown, or no request is sent.
 */
package com.zentezo.spider.ui.emoji.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.display.DisplayUtils
import app.stats.EmotionKeyboardReporter
import com.google.android.material.tabs.TabLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow
import com.zentezo.spider.toast.manager.toastLong
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.spider.ui.emoji.bean.ResponseDynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.delegate.DynamicEmojiFetchDelegate
import com.zentezo.spider.ui.emoji.manager.SpiderDynamicEmojiCacheManager
import com.zentezo.spider.ui.emoji.ui.provider.SpiderDynamicEmojiPagerProvider
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.SpiderUiDynamicEmojiBinding
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.math.abs
import shape.ShapeUtils

/**
 * 表情包视图
 */
class SpiderDynamicEmojiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), SpiderIDynamicEmojiLayoutContract {
    /**
     * Inflated with attachToParent true, so the panel's children become children of this
     * FrameLayout during construction.
     */
    private val binding = SpiderUiDynamicEmojiBinding.inflate(LayoutInflater.from(context), this, true)
    private var stateListener: EmojiStateListener? = null
    private var adapter: LzMultipleItemAdapter<DynamicEmojiGroupInfo>? = null
    /**
     * Snapshot of the last rendered group list; when an equal snapshot arrives (for example the
     * network returns what the cache already showed), the tabs and pages are not rebuilt.
     */
    private var renderSnapshot: SpiderDynamicEmojiRenderSnapshot? = null

    /** 正在程序化更新，忽略 pager/tab 回调 */
    private var updating = false

    /**
     * Incremented by selectTab, hide and both branches of setDynamicEmojiGroupInfo; a posted
     * selection block captures the value and does nothing if it has changed by the time it runs.
     */
    private var requestToken: Long = 0L
    private var fetchDelegate: DynamicEmojiFetchDelegate? = null
    /**
     * Cancelled before each new fetch, so at most one request started here is still pending.
     */
    private var fetchFuture: Future? = null
    /**
     * Last successful response; its version and performance values are sent with the next fetch,
     * and 0 and "" are sent before any success.
     */
    private var responseInfo: ResponseDynamicEmojiGroupInfo? = null
    private var editText: EditText? = null
    private var bubbleTipsView: SpiderBubbleTipsView? = null
    private var clickActionCallback: (() -> Unit)? = null

    /**
     * Stays -1 until a posted selection block finishes, and is reset to -1 by hide and by data
     * changes; handleTabPrompt reads -1 as a first selection rather than a switch.
     */
    private var selectedIndex: Int = -1  // 选中的item
    /**
     * Passed to selectEmoji for each emoji callback, with 0 used when it is null.
     */
    private var selectedGroupId: Long? = -1L  // 选中的分组id
    /**
     * loadData returns early while this is 2, and the foreground click reloads only in states 1, 3
     * and 4.
     */
    private var loadState = 1  // 状态（1:默认；2:加载中；3:空数据；4:错误）
    private var emojiType = 1

    /**
     * Applied to each tab's custom view when the tab is added or unselected; the selected tab is
     * set to 1f.
     */
    private var unselectedAlpha = 0.3f

    // 属性相关字段
    private var emptyIconBitmap: Bitmap? = null
    private var emptyImgRes: Int = -1
    private var loadingIconBitmap: Bitmap? = null
    private var loadingImgRes: Int = -1
    private var panelBgBitmap: Bitmap? = null
    private var panelBgRes: Int = -1
    private var loadingTxt: String? = null
    private var emptyTxt: String? = null
    private var desTxtColor: Int = 0xff000000.toInt()
    private var contentTxtColor: Int = 0xff000000.toInt()
    private var lineColor: Int = 0xff000000.toInt()
    private var nicknameShow: Boolean = true
    private var popWindow: SpiderDialogPopWindow? = null
    private var pendingRunnable: Runnable? = null
    /**
     * Positions whose pages may load their content, read by the page provider's shouldLoadPage; it
     * starts with the initially selected position and grows as other tabs are selected.
     */
    private val renderedTabs = mutableSetOf<Int>()

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpiderDynamicEmojiLayout)

        // -1 marks a resource that is not set; applyAttributes and the state methods check for it
        // before using the resource.
        emptyImgRes = typedArray.getResourceId(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_empty_img, -1)
        loadingImgRes = typedArray.getResourceId(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_loading_img, -1)
        panelBgRes = typedArray.getResourceId(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_panel_bg, -1)

        loadingTxt = typedArray.getString(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_loading_txt)
        emptyTxt = typedArray.getString(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_empty_txt)

        desTxtColor = typedArray.getColor(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_desTxtColor, 0xff000000.toInt())
        contentTxtColor = typedArray.getColor(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_contentTxtColor, 0xff000000.toInt())

        nicknameShow = typedArray.getBoolean(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_nickname_show, true)

        emojiType = typedArray.getInt(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_type, 1)

        // -1 is the default here, and applyAttributes hides the divider when the value is -1.
        lineColor = typedArray.getColor(R.styleable.SpiderDynamicEmojiLayout_spider_emoji_line_color, -1)

        typedArray.recycle()

        // Starts hidden; a later change to VISIBLE reaches onVisibilityChanged, which calls show()
        // and starts loading.
        setGone()

        applyAttributes()
        setupListeners()
    }

    /**
     * Applies the loading icon and text up front, since loading is the first state the foreground
     * shows.
     */
    private fun applyAttributes() {
        val hasText = !emptyTxt.isNullOrEmpty()
        if (loadingImgRes != -1) {
            binding.ivIcon.setImageResource(loadingImgRes)
        }
        if (panelBgRes != -1) {
            binding.ivBg.setImageResource(panelBgRes)
        }
        if (!loadingTxt.isNullOrEmpty()) {
            binding.tvDesTxt.text = loadingTxt
        }
        binding.tvDesTxt.setTextColor(desTxtColor)

        if (lineColor != -1) {
            binding.viewLine.setBackgroundColor(lineColor)
        } else {
            binding.viewLine.setGone()
        }
    }

    private fun setupListeners() {
        binding.viewPager.registerPageCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 程序化更新期间不响应 pager 回调，避免副作用
                if (updating) return

                Logz.tag("SpiderDynamicEmojiLayout").d("onPageSelected()")

                // The bounds check prevents selecting a tab that does not exist when the pager
                // reports a position the tab list does not have.
                if (position >= 0 && position < binding.tabLayout.tabCount) {
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        })

        // 手动滚动 tab 栏时，气泡弹窗直接隐藏掉
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs API 23 for View scroll listeners; a horizontal move of more than 10 px
            // dismisses the bubble, and smaller jitter is ignored.
            binding.tabLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (abs(scrollX - oldScrollX) > 10) {
                    popWindow?.dismiss()
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Ignored during rebuilds, so removeAllTabs and addTab trigger no selection side
                // effects; the rebuild then selects a tab itself through selectTabAt.
                if (updating) return
                tab?.let { selectTab(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Logz.tag("SpiderDynamicEmojiLayout").d("onTabUnselected()")
                // Returns the tab to the dimmed, borderless look; selectTab gives the selected tab
                // full alpha and a background.
                tab?.customView?.alpha = unselectedAlpha
                tab?.customView?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //no op
            }
        })

        // 仅在未加载、空数据或错误状态下点击重新加载
        binding.llForeGroup.setOnClickListener {
            // A click during state 2 does nothing, so taps on the loading view do not start
            // duplicate requests.
            if (loadState == 1 || loadState == 3 || loadState == 4) {
                loadData()
            }
        }
    }

    /**
     * Cache-then-network: a cache hit is rendered at once and a fetch still follows; a miss shows
     * the loading view. The first report value is 1 for the cache step and 2 for the network step,
     * and the last value tells success, empty or failure apart.
     */
    private fun loadData() {
        if (this.loadState == 2) {
            return
        }

        // 从缓存加载数据
        val info = SpiderDynamicEmojiCacheManager.loadGroupInfo(this.emojiType)
        if (info != null) {
            EmotionKeyboardReporter.reportLoadState(this.emojiType, info.toString(), 1, 0)
            setDynamicEmojiGroupInfo(info.groupEmotions)
        } else {
            EmotionKeyboardReporter.reportLoadState(this.emojiType, "", 1, 1)
            showLoadingState()
        }

        // The old request is cancelled and state 2 is set before the new fetch, so taps on the
        // reload foreground are ignored until a callback sets another state.
        fetchFuture?.cancel()
        this.loadState = 2
        val type = this.emojiType
        // With no delegate bound, fetchFuture becomes null and loadState stays 2, so later
        // loadData calls return early; bind the delegate before show().
        fetchFuture = fetchDelegate?.fetchDynamicEmojiGroupData(
            type = type,
            version = responseInfo?.version ?: 0,
            performance = responseInfo?.performance ?: "",
            successCallback = { info ->
                this.responseInfo = info
                if (info.groupEmotions.isNullOrEmpty()) {
                    // An empty response clears the cache, so the next show does not render stale
                    // groups, and the empty list sends setDynamicEmojiGroupInfo to its empty-state
                    // branch.
                    EmotionKeyboardReporter.reportLoadState(this.emojiType, info.toString(), 2, 1)
                    this.loadState = 3
                    SpiderDynamicEmojiCacheManager.clearGroupInfo(this.emojiType)
                    setDynamicEmojiGroupInfo(ArrayList())
                    Logz.tag("SpiderDynamicEmojiLayout").d("数据为空")
                } else {
                    EmotionKeyboardReporter.reportLoadState(this.emojiType, info.toString(), 2, 0)
                    // The response is cached before rendering; if it matches what the cache
                    // already showed, setDynamicEmojiGroupInfo finds an equal snapshot and skips
                    // the rebuild.
                    this.loadState = 1

                    // 加载成功后写入缓存，下次进入可以从缓存数据加载
                    SpiderDynamicEmojiCacheManager.saveGroupInfo(this.emojiType, info)
                    setDynamicEmojiGroupInfo(info.groupEmotions)
                    Logz.tag("SpiderDynamicEmojiLayout").d("加载数据成功")
                }
            },
            failCallback = {
                EmotionKeyboardReporter.reportLoadState(this.emojiType, it, 2, 2)
                this.loadState = 4
                showErrorStateView()
                Logz.tag("SpiderDynamicEmojiLayout").d("加载数据错误")
            }
        )
    }

    /**
     * Does the visual selection and the pager move right away, and defers the listener call, page
     * rendering and prompt to a posted block. Example: tapping tab 2 and then tab 3 quickly raises
     * the token to 5 and then 6; tab 2's block sees 6 ≠ 5 and exits.
     */
    private fun selectTab(tab: TabLayout.Tab) {
        // 获取当前 tabPosition
        val position = tab.position
        val adapter = adapter ?: return
        val groupInfo: List<DynamicEmojiGroupInfo> = adapter.data ?: return
        val currentGroupInfo = groupInfo.getOrNull(position) ?: return
        tab.customView?.alpha = 1f
        tab.customView?.background = this.createTabBackground(currentGroupInfo)
        binding.viewPager.setCurrentItem(position)
        // 取消上次未执行的回调
        removeCallbacks(pendingRunnable)
        // 关闭气泡弹窗
        popWindow?.dismiss()

        // 作废此前 token，并用最新 token 绑定
        requestToken += 1
        val token = requestToken
        // Deferred until after the current layout pass; each guard below drops the work if a newer
        // selection, a hide or a tab change has happened since.
        tab.customView?.post {
            // 若 tab/内容已变或组件已隐藏，放弃本次回调
            if (token != requestToken) return@post
            if (this.visibility != View.VISIBLE) return@post
            if (binding.tabLayout.selectedTabPosition != position) return@post
            // 取当前位置的 group（从数据源重新取，避免竞态）
            val cur = this.adapter?.data ?: return@post
            val newCurrentGroupInfo = cur.getOrNull(position) ?: return@post
            // The first time a position is shown it is added to renderedTabs, and the page is
            // rebound so shouldLoadPage now returns true and its content loads.
            if (renderedTabs.add(position)) {
                this.adapter?.notifyItemChanged(position)
            }
            // The group listener fires only when the index or group id has changed, so reselecting
            // the same group through selectTabAt does not notify again.
            if (selectedIndex != position || selectedGroupId != newCurrentGroupInfo.groupId) {
                stateListener?.selectEmojiGroup(newCurrentGroupInfo)
            }
            selectedGroupId = newCurrentGroupInfo.groupId

            // 处理当前分组的提示
            this.handleTabPrompt(position, tab)

            // 更新选中的索引
            this.selectedIndex = position
        }
    }

    /**
     * Handles the prompt of the group at position by its type: 1 shows the clickable bubble, 2
     * shows a long toast, and 0 or no prompt dismisses any bubble.
     */
    private fun handleTabPrompt(position: Int, tab: TabLayout.Tab?) {
        val adapter = adapter ?: return
        val groupInfo = adapter.data ?: return

        if (position < 0 || position >= groupInfo.size) return
        val currentGroupInfo = groupInfo[position]
        val prompt = currentGroupInfo.prompt
        when (prompt?.type) {
            1 -> {
                // 提示可点击的气泡，切换分组且分组较多时延迟 310ms 再显示，否则直接显示
                if (this.selectedIndex != -1 && groupInfo.size > 5) {
                    val runnable = Runnable {
                        this.showBubble(
                            prompt.content,
                            prompt.action,
                            currentGroupInfo.bizType,
                            tab
                        )
                    }
                    pendingRunnable = runnable
                    postDelayed(runnable, 310)
                } else {
                    this.showBubble(
                        prompt.content,
                        prompt.action,
                        currentGroupInfo.bizType,
                        tab
                    )
                }
            }

            2 -> {
                // 提示 toast
                if (prompt.content.isNotEmpty()) {
                    toastLong(prompt.content)
                }
            }

            3 -> {
                // 提示 自定义功能的UI
            }

            0, null -> {
                // 隐藏提示
                popWindow?.dismiss()
            }
        }
    }

    /**
     * Builds the selected tab's rounded background from the group's uiConfig, with per-type
     * default colors; type 1 also draws a stroke. If building throws, a rounded shape with no
     * stroke or fill is returned.
     */
    private fun createTabBackground(groupInfo: DynamicEmojiGroupInfo): Drawable {
        try {
            when (this.emojiType) {
                1 -> {
                    val borderColorStr =
                        if (!groupInfo.uiConfig?.borderColor.isNullOrEmpty()) groupInfo.uiConfig?.borderColor ?: "#4c8858ff"
                        else "#4c8858ff"
                    val backgroundColorStr =
                        if (!groupInfo.uiConfig?.backgroundColor.isNullOrEmpty()) groupInfo.uiConfig?.backgroundColor ?: "#198858ff"
                        else "#198858ff"
                    // The stroke is 0.5 when uiConfig or its borderWidth is null.
                    val borderWidth = groupInfo.uiConfig?.borderWidth?.toFloat() ?: 0.5f
                    return ShapeUtils.getShape(0)
                        .setCornerRadius(8f)
                        .setStrokeWidthColor(borderWidth, borderColorStr)
                        .setSolidColor(backgroundColorStr)
                        .build()
                }

                // Type 2 and any other type build the same fill-only shape, with the same default
                // color.
                2 -> {
                    val backgroundColorStr =
                        if (!groupInfo.uiConfig?.backgroundColor.isNullOrEmpty()) groupInfo.uiConfig?.backgroundColor ?: "#f5f5f5"
                        else "#f5f5f5"
                    return ShapeUtils.getShape(0)
                        .setCornerRadius(8f)
                        .setSolidColor(backgroundColorStr)
                        .build()
                }

                else -> {
                    val backgroundColorStr =
                        if (!groupInfo.uiConfig?.backgroundColor.isNullOrEmpty()) groupInfo.uiConfig?.backgroundColor ?: "#f5f5f5"
                        else "#f5f5f5"
                    return ShapeUtils.getShape(0)
                        .setCornerRadius(8f)
                        .setSolidColor(backgroundColorStr)
                        .build()
                }
            }
        } catch (e: Exception) {
            return ShapeUtils.getShape(0)
                .setCornerRadius(8f)
                .build()
        }
    }

    /**
     * Shows at most one bubble at a time, and only while this layout is attached and not GONE; the
     * bubble is positioned under the tab's custom view using screen coordinates.
     */
    private fun showBubble(
        content: String?,
        route: String?,  // 路由
        bizType: Int,
        tab: TabLayout.Tab?
    ) {
        // 如果已经有气泡提示正在显示，那么直接不再显示当前的
        if (popWindow?.popupWindow?.isShowing == true) {
            return
        }
        if (!this.isAttachedToWindow || this.visibility == View.GONE) {
            return
        }

        // Inflated with this layout as parent only for its layout params, without attaching it;
        // the popup becomes its owner.
        this.bubbleTipsView = LayoutInflater.from(this.context)
            .inflate(R.layout.common_view_container_bubble, this, false) as SpiderBubbleTipsView
        // A tab with no custom view has no anchor, so no bubble is shown, even though the view was
        // already inflated.
        val customView = tab?.customView ?: return
        val rect = Rect()
        customView.getGlobalVisibleRect(rect)

        bubbleTipsView?.setClickActionCallback {
            clickActionCallback?.invoke()
        }
        bubbleTipsView?.showTips(content.orEmpty(), route.orEmpty())

        val builder = SpiderDialogPopWindow.PopWindowBuilder().apply {
            setContentView(bubbleTipsView)
            setSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setFocusable(true)
            setOutsideTouchable(false)
            setAnimationStyle(R.style.pop_anim_style)
            setBackgroundDimEnabled(false)
        }
        popWindow = builder.create(context)
        val x = rect.left - 5.dp
        // 内容底部为基准点
        val toY = rect.bottom + 3.dp
        // The bubble is shown only when the computed top edge is more than 500 px; otherwise
        // nothing is shown. Example: a tab bottom of 400 px plus 3dp (9 px at density 3) gives
        // 409, so no bubble.
        if (toY > 500) {
            popWindow?.showAtLocation(this.rootView, 0, x, toY)
            // After 10 ms the bubble has a measured width, so the arrow can be aimed at the tab's
            // center. Example: screen 1080, bubble 400, so maxX 680; x 785 becomes finalX 680; a
            // tab spanning 800–920 at density 3 gives 800 − 680 − 12 + 60 = 168. finalX only feeds
            // this arrow offset and is not applied to the window.
            popWindow?.getContentView()?.postDelayed({
                if (this.visibility == View.GONE) return@postDelayed
                val screenWidth = DisplayUtils.getScreenWidth(context)
                val tmpRect = Rect()
                bubbleTipsView?.getGlobalVisibleRect(tmpRect)
                val maxX = screenWidth - (bubbleTipsView?.width ?: 0)
                val finalX = if (x > maxX) maxX.toInt() else x
                val left = rect.left
                val right = rect.right
                bubbleTipsView?.setBubbleShowType(bizType)
                bubbleTipsView?.setArrowPosition(left - finalX - 4.dp + (right - left) / 2)
            }, 10)
        }
    }

    /**
     * Kept for showEmptyState and showErrorStateView, and also shown at once whatever the current
     * state.
     */
    override fun setEmojiEmptyIcon(bitmap: Bitmap) {
        emptyIconBitmap = bitmap
        if (binding != null) {
            binding.ivIcon.setImageBitmap(bitmap)
        }
    }

    /**
     * In the state methods the resource is applied after the bitmap, so a set resource takes
     * precedence over a bitmap.
     */
    override fun setEmojiEmptyIconRes(iconRes: Int) {
        emptyImgRes = iconRes
        binding.ivIcon.setImageResource(iconRes)
    }

    /**
     * Kept for showLoadingState, and also shown at once whatever the current state.
     */
    override fun setEmojiLoadingIcon(bitmap: Bitmap) {
        loadingIconBitmap = bitmap
        binding.ivIcon.setImageBitmap(bitmap)
    }

    override fun setEmojiLoadingIconRes(iconRes: Int) {
        loadingImgRes = iconRes
        binding.ivIcon.setImageResource(iconRes)
    }

    override fun setEmojiPanelBg(bitmap: Bitmap) {
        panelBgBitmap = bitmap
        binding.ivBg.setImageBitmap(bitmap)
    }

    override fun setEmojiPanelBgRes(bgRes: Int) {
        panelBgRes = bgRes
        binding.ivBg.setImageResource(bgRes)
    }

    /**
     * Used by showEmptyState and showErrorStateView, and also written to the description at once.
     */
    override fun setEmojiEmptyTxt(content: String) {
        emptyTxt = content
        binding.tvDesTxt.text = content
    }

    override fun setEmojiEmptyTxt(contentRes: Int) {
        emptyTxt = getString(contentRes)
        binding.tvDesTxt.text = emptyTxt
    }

    /**
     * Used by showLoadingState, and also written to the description at once.
     */
    override fun setEmojiLoadingTxt(content: String) {
        loadingTxt = content
        binding.tvDesTxt.text = content
    }

    override fun setEmojiLoadingTxt(contentRes: Int) {
        loadingTxt = getString(contentRes)
        binding.tvDesTxt.text = loadingTxt
    }

    /**
     * Loads before showing. If setVisible moves this layout to VISIBLE, onVisibilityChanged calls
     * show() again; that second loadData returns early while the first fetch is still in state 2.
     */
    fun show() {
        Logz.tag("SpiderDynamicEmojiLayout").d("show()")

        loadData()
        setVisible()
    }

    /**
     * If the tab is already selected, TabLayout only reports a reselect, which is ignored, so
     * selectTab is called directly to redo the deferred work.
     */
    fun selectTabAt(tabPosition: Int) {
        val tabAt = binding.tabLayout.getTabAt(tabPosition) ?: return
        if (binding.tabLayout.selectedTabPosition == tabPosition) {
            this.selectTab(tabAt)
        } else {
            tabAt.select()
        }
    }

    /**
     * Resetting selectedIndex makes the next first selection show its bubble without the 310 ms
     * delay.
     */
    fun hide() {
        // 作废此前回调
        requestToken += 1
        // 取消上次未执行的回调
        this.removeCallbacks(pendingRunnable)

        setGone()
        popWindow?.dismiss()

        selectedIndex = -1
    }

    fun setBubbleClickAction(block: () -> Unit) {
        clickActionCallback = block
    }

    private var onBackPressedListener: (() -> Unit)? = null

    /**
     * The listener runs when the back key is released while this layout has the key focus; the
     * back key is then consumed here.
     */
    fun setOnBackPressedListener(listener: (() -> Unit)?) {
        onBackPressedListener = listener
    }

    /**
     * While a listener is set, both down and up back events are consumed here, so neither reaches
     * the parent; the listener runs only on up. Without a listener the event passes through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val listener = onBackPressedListener
        if (listener != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                listener()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun bindEditText(editText: EditText) {
        this.editText = editText
    }

    override fun bindDynamicEmojiFetchDelegate(delegate: DynamicEmojiFetchDelegate) {
        this.fetchDelegate = delegate
    }

    fun setEmojiStateListener(listener: EmojiStateListener) {
        stateListener = listener
    }

    /**
     * Affects only the current popup; a bubble created later by showBubble does not get this
     * alpha.
     */
    fun setPopupWindowAlpha(alpha: Float) {
        popWindow?.getContentView()?.alpha = alpha
    }

    /**
     * Also called when an ancestor's visibility changes; any change away from VISIBLE dismisses
     * the bubble, but only this layout's own changes call show or hide.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            popWindow?.dismiss()
        }

        // 只处理自身的可见性变化
        if (changedView != this) return

        if (visibility == View.VISIBLE) {
            this.show()
        } else {
            this.hide()
        }
    }

    /**
     * Dropping the popup reference after dismissing it lets the next showBubble create a new
     * popup; showBubble also refuses to show while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popWindow?.dismiss()
        popWindow = null
    }

    /**
     * Renders a group list from the cache or the network; an empty list clears everything and
     * shows the empty state, an equal snapshot keeps the current tabs, and any other list rebuilds
     * the pages and tabs while keeping the selected group when it is still present.
     */
    override fun setDynamicEmojiGroupInfo(groupInfo: List<DynamicEmojiGroupInfo>) {
        val snapshot = SpiderDynamicEmojiRenderSnapshot.from(groupInfo)

        if (groupInfo.isEmpty()) {
            // 作废此前回调
            requestToken += 1
            renderedTabs.clear()
            // 取消上次未执行的回调
            this.removeCallbacks(pendingRunnable)
            // 关闭气泡弹窗
            popWindow?.dismiss()
            // 程序化更新开始
            updating = true
            try {
                adapter?.setNewData(ArrayList())
                binding.tabLayout.removeAllTabs()
            } finally {
                updating = false
            }

            renderSnapshot = snapshot
            selectedIndex = -1
            selectedGroupId = -1L
            this.showEmptyState()
            return
        }

        binding.viewPager.setVisible()
        binding.tabLayout.setVisible()
        binding.llForeGroup.setGone()
        // Equal data needs no rebuild; if no selection has completed yet (for example after hide),
        // tab 0 is selected.
        if (snapshot == renderSnapshot) {
            if (this.selectedIndex == -1) {
                this.selectTabAt(tabPosition = 0)
            }
            return
        }

        // Keeps the selection by group id across rebuilds. Example: tabs [A, B, C] with B
        // selected, new list [D, B], so B is at index 1 and stays selected; if B is gone, index 0
        // is used.
        var selectGroupId: Long? = null
        if (this.selectedIndex >= 0) {
            adapter?.data?.getOrNull(binding.tabLayout.selectedTabPosition)
                ?.let { selectGroupId = it.groupId }
        }
        val selectedIndex = groupInfo.indexOfFirst {
            selectGroupId != null && it.groupId == selectGroupId
        }
        val selectedIndex2 = if (selectedIndex >= 0) selectedIndex else 0

        // 作废此前回调
        requestToken += 1
        // 取消上次未执行的回调
        this.removeCallbacks(pendingRunnable)
        // 关闭气泡弹窗
        popWindow?.dismiss()
        this.selectedIndex = -1
        renderedTabs.clear()
        // Only the page that will be selected may load at first; other pages load when first
        // selected.
        renderedTabs.add(selectedIndex2)

        // The adapter is created once; its provider lambdas read renderedTabs and selectedGroupId
        // when they are called, so later changes to them take effect.
        if (adapter == null) {
            adapter = LzMultipleItemAdapter(
                binding.viewPager.getChildView(0) as RecyclerView,
                *arrayOf(
                    SpiderDynamicEmojiPagerProvider(
                        contentTxtColor,
                        nicknameShow,
                        emojiType,
                        shouldLoadPage = { index ->
                            renderedTabs.contains(index)
                        },
                        onEnabledChanged = { data, isClick ->
                            stateListener?.selectEmoji(data, selectedGroupId ?: 0, isClick)
                            EmotionKeyboardReporter.reportClick(
                                data.id,
                                data.type,
                                data.iconType,
                                data.resourceIcon.orEmpty()
                            )
                        }
                    )
                )
            )
            binding.viewPager.setAdapter(adapter)
            binding.viewPager.setOrientation(RecyclerView.HORIZONTAL)
        }

        // 程序化更新开始
        updating = true
        try {
            // The limit equals the number of groups, which is at least 1 on this path, so all
            // pages stay attached; whether a page loads content is still decided by renderedTabs.
            binding.viewPager.setOffscreenPageLimit(groupInfo.size)
            adapter?.setNewData(ArrayList(groupInfo))
            binding.tabLayout.removeAllTabs()
            for (i in groupInfo.indices) {
                val tab = binding.tabLayout.newTab()
                tab.setCustomView(R.layout.spider_ui_dynamic_emoji_tab_view)
                val tabView = tab.customView?.findViewById<ImageView>(R.id.ivTabIcon)
                tabView?.let {
                    GlideImageLoader.loadWithErrorPlaceholder(
                        it.context,
                        "${groupInfo[i].groupIcon}",
                        it,
                        R.drawable.spider_dynamic_emoji_item_loading_icon
                    )
                }
                // The tab's custom view is tagged with its position in the group list.
                tab.customView?.setTag(R.id.spider_dynamic_emoji_layout_tab, i)

                // Tabs are added unselected, so nothing is selected during the loop; selectTabAt
                // picks the tab after updating is cleared, letting the normal callbacks run.
                binding.tabLayout.addTab(tab, false)
                tab.customView?.alpha = unselectedAlpha
            }
        } finally {
            updating = false
        }

        renderSnapshot = snapshot
        this.selectTabAt(selectedIndex2)
    }

    /**
     * The bitmap is applied first and the resource second, so a set resource wins; unset text
     * leaves the description as it was.
     */
    private fun showLoadingState() {
        binding.tabLayout.setGone()
        binding.viewPager.setGone()
        binding.llForeGroup.setVisible()

        loadingIconBitmap?.let {
            binding.ivIcon.setImageBitmap(it)
        }
        if (loadingImgRes != -1) {
            binding.ivIcon.setImageResource(loadingImgRes)
        }
        if (!loadingTxt.isNullOrEmpty()) {
            binding.tvDesTxt.text = loadingTxt
        }
    }

    private fun showEmptyState() {
        binding.tabLayout.setGone()
        binding.viewPager.setGone()
        binding.llForeGroup.setVisible()

        emptyIconBitmap?.let {
            binding.ivIcon.setImageBitmap(it)
        }
        if (emptyImgRes != -1) {
            binding.ivIcon.setImageResource(emptyImgRes)
        }
        if (!emptyTxt.isNullOrEmpty()) {
            binding.tvDesTxt.text = emptyTxt
        }
    }

    /**
     * Uses the same icon and text as the empty state; only loadState (4 instead of 3) tells the
     * two apart.
     */
    private fun showErrorStateView() {
        binding.tabLayout.setGone()
        binding.viewPager.setGone()
        binding.llForeGroup.setVisible()

        emptyIconBitmap?.let {
            binding.ivIcon.setImageBitmap(it)
        }
        if (emptyImgRes != -1) {
            binding.ivIcon.setImageResource(emptyImgRes)
        }
        if (!emptyTxt.isNullOrEmpty()) {
            binding.tvDesTxt.text = emptyTxt
        }
    }

    companion object

    /**
     * selectEmoji is called from the page provider with the current selectedGroupId;
     * selectEmojiGroup is called from selectTab's posted block when the selected index or group id
     * changes.
     */
    interface EmojiStateListener {
        /**
         * 选择表情
         * @param emoji 表情信息
         * @param groupId 组id
         * @param enableSend 是否可发送
         */
        fun selectEmoji(emoji: DynamicEmojiInfo, groupId: Long, enableSend: Boolean)

        /**
         * 选择表情组
         */
        fun selectEmojiGroup(groupInfo: DynamicEmojiGroupInfo)
    }
}
