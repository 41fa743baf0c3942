/*
 * Hosts a swipeable stack of match candidate cards. A page-info request fills the first screen,
 * and later card lists are appended or swapped in as the user swipes or switches gender. A like
 * swipe starts a match, which can end in a success popup. Three LiveData observers on the view
 * model drive the layout state, while swipe callbacks from CardItemTouchHelperCallback feed
 * handleCardSwiped, which records the swipe, refills the stack at low counts and caches it per
 * gender. A daily slip limit, a 250 ms swipe throttle and the isMatching flag gate user actions,
 * and visibility hooks start or stop the top card's voice, report exposure, reload stale data and
 * show a one-time guide animation.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyFragmentHeartbeatMatchBinding
import com.zentezo.heiye.accompany.heartbeatMatch.main.lanvoTix.AccompanyHeartbeatMatchMainLanvoTixService
import com.zentezo.heiye.accompany.heartbeatMatch.main.mvvm.viewModel.AccompanyHeartbeatMatchMainViewModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainAnchorInfoBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainMatchResultBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.adapter.itemProvider.AccompanyHeartbeatMatchItemProvider
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.adapter.itemView.AccompanyHeartbeatMatchMainItemView
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.dialog.AccompanyHeartbeatMatchMainEffectDialog
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainGenderSwitchView
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainSuccessEffectView
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.getVibrator
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.widget.swipe.CardItemTouchHelperCallback
import com.zentezo.hy.basic.ui.widget.swipe.CardLayoutManager
import com.zentezo.hy.basic.ui.widget.swipe.OnSwipeListener
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.common.home.event.DismissHeartBeatMatchAlertEvent
import com.zentezo.hy.common.common.live.network.CommonLiveNetworkService
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R as CommonR
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.accompany.HeartbeatMatchUtil
import effect2.EffectState as SvgaAnimConfig
import app.common.ResourceStrings
import app.storage2.UserStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own item-touch listener, gender-switch listener and swipe listener. Touch
 * interception, gender changes and swipe results therefore all act on the same shared state:
 * gender, mSlippedCount, isMatching and genderCardCache.
 */
class AccompanyHeartbeatMatchMainFragment : VmV2BaseFragment<AccompanyHeartbeatMatchMainViewModel>(),
    IBaseHomeNavChildFragment,
    RecyclerView.OnItemTouchListener,
    AccompanyHeartbeatMatchMainGenderSwitchView.OnSwitchGenderListener,
    OnSwipeListener<AccompanyHeartbeatMatchMainAnchorInfoBizModel> {

    companion object {
        private const val TAG = "AccompanyHeartbeatMatchMainFragment"

        // 入口参数key
        private const val key_entrance = "KEY_ENTRANCE"

        // 请求甜遇类型
        private const val REQ_TYPE_MATCH_ANCHOR_AUTO = 1 // 自动获取甜遇
        /**
         * The anchor observer skips exposure reporting only for this source value; responses from
         * any other source report the top card.
         */
        private const val REQ_TYPE_MATCH_ANCHOR_AUTO_SUPPLY = 2 // 自动补充甜遇

        // 卡片操作类型：喜欢
        private const val OPERATE_TYPE_MATCH_USER = 1

        // 卡片操作类型：不喜欢
        private const val OPERATE_TYPE_SKIP_USER = 2

        //滑动方向，此值对应ItemTouchHelper
        private const val DIRECTION_UP = 1
        /**
         * handleCardSwiped treats LEFT (4) as a like and UP (1) as a skip; any other direction
         * value sends no card operation.
         */
        private const val DIRECTION_LEFT = 4
        private const val DIRECTION_RIGHT = 8

        /**
         * The entrance goes into the arguments and onViewCreated reads it back. Entrance 2 selects
         * the larger bottom margins and the "0"/0 report values, while any other value reports
         * "1"/1.
         */
        fun newInstance(entrance: Int): AccompanyHeartbeatMatchMainFragment {
            MethodTracer.i(34925)
            val fragment = AccompanyHeartbeatMatchMainFragment()
            val bundle = Bundle()
            bundle.putInt(key_entrance, entrance)
            fragment.arguments = bundle
            MethodTracer.o(34925)
            return fragment
        }
    }

    /**
     * Created on the first call to getCommonLiveNetworkService and reused after that.
     */
    private val commonLiveNetworkServiceLazy = kotlin.lazy {
        CommonLiveNetworkService()
    }

    internal lateinit var mBinding: AccompanyFragmentHeartbeatMatchBinding
    /**
     * Set by onSwitchGender. While it is true, the next anchor-list response replaces the whole
     * stack instead of being appended.
     */
    internal var isSwitchingGender = false
    /**
     * Epoch millis of the last completed swipe. It is 0 until the first swipe, so the throttle
     * never triggers before then.
     */
    private var lastSwipeTime: Long = 0
    private var effectDialog: AccompanyHeartbeatMatchMainEffectDialog? = null
    private lateinit var mCardItemTouchHelperCallback: CardItemTouchHelperCallback<AccompanyHeartbeatMatchMainAnchorInfoBizModel>
    private lateinit var mAdapter: LzMultipleItemAdapter<AccompanyHeartbeatMatchMainAnchorInfoBizModel>
    private lateinit var mItemTouchHelper: ItemTouchHelper
    private lateinit var cardLayoutManager: CardLayoutManager
    private lateinit var itemProvider: AccompanyHeartbeatMatchItemProvider

    // 今日已滑次数
    private var mSlippedCount = 0

    // 配对去玩一玩 弹窗
    var popWindow: SpiderDialogPopWindow? = null

    // 是否被用户看见
    internal var isVisibleToUser = false

    // 剧本是否正在播放
    internal var isGuideShowing = false

    // 当前筛选的性别，默认为异性
    internal var gender: Int = -1

    // 用户头像
    private var userAvatar = ""

    // 是否已播放过新手引导剧本
    private var isGuideEnabled = true

    /**
     * 以下为接口返回的配置信息，当前生效配置，以此次请求结果为准
     */
    // 限制滑动的卡片数量
    private var slipLimitCount = 20

    // 重新请求数据的最短时间间隔（秒）
    private var nextRequestDurationLimit = 5 * 60

    // 介绍跳转地址
    private var introAction = ""

    // 按性别缓存的甜遇卡片列表
    private val genderCardCache = mutableMapOf<Int, List<AccompanyHeartbeatMatchMainAnchorInfoBizModel>>()


    /**
     * Defaults to 2 and is overwritten from the arguments in onViewCreated; entrance 1 also marks
     * the page visible at once.
     */
    private var entrance = 2

    /**
     * 按钮点击：距上次滑动过近或已达滑动上限时不处理
     */
    fun onDislikeButtonClick(view: View) {
        MethodTracer.i(35030)
        CobraClickReport.startTrace(view)
        // A tap within 250 ms of the last swipe shows a toast and does nothing else.
        if (isSwipeTooFrequent()) {
            CobraClickReport.reportSafely(0)
            MethodTracer.o(35030)
            return
        }

        // checkSlipLimit returns true at the daily limit and leaves swiping disabled, so the
        // programmatic swipe-out only runs below the limit.
        if (!checkSlipLimit()) {
            mCardItemTouchHelperCallback.swipeOut(ItemTouchHelper.RIGHT, 300L)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(35030)
    }

    fun onLikeButtonClick(view: View) {
        MethodTracer.i(35031)
        CobraClickReport.startTrace(view)
        if (isSwipeTooFrequent()) {
            CobraClickReport.reportSafely(0)
            MethodTracer.o(35031)
            return
        }

        // Same guards as the other button. The card leaves toward ItemTouchHelper.LEFT, which
        // handleCardSwiped treats as a like that starts a match.
        if (!checkSlipLimit()) {
            mCardItemTouchHelperCallback.swipeOut(ItemTouchHelper.LEFT, 300L)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(35031)
    }

    /**
     * 上次请求时间
     */
    private var lastRequestTime = 0L

    /**
     * Lets onUserVisibilityChanged skip the page-exposure report on the first visible event only.
     */
    private var isFirstVisible = true

    private fun observeLiveData() {
        MethodTracer.i(34991)
        // When isNext() is false, none of the three observers is registered for this instance.
        if (!this@AccompanyHeartbeatMatchMainFragment.isNext()) {
            MethodTracer.o(34991)
            return
        }
        /**
         * 配对页面信息监听：取第一屏数据，作为Main的一级请求
         */
        getMatchViewModel().getMAccompanyHeartBeatMatchPageInfoLiveData().observe(this) {
            // Every response, empty or not, refreshes the reload timestamp and closes the loading
            // message dialog.
            recordLastRequestTime()
            dismissDialog()
            /**
             * 未播放过新手引导剧本时播放
             */
            if (!isGuideEnabled) {
                // isGuideEnabled holds the stored "guide shown" flag, so false here schedules the
                // guide animation 300 ms later.
                scheduleGuideEffect()
            }
            //记录配置信息
            slipLimitCount = it.slipLimitCount
            // Server values replace the defaults (20 swipes, 300 s) and feed checkSlipLimit,
            // showRemainingCountTips and judgeReloadRequest.
            nextRequestDurationLimit = it.nextRequestDurationLimit
            introAction = it.introAction

            // An empty first screen shows the empty tip with its refresh link instead of cards.
            if (it.anchorList.isEmpty()) {
                showEmptyLayout()
                hideLoadingLayout()
                return@observe
            }
            hideLoadingLayout()
            showCardLayout()
            // The adapter and the swipe callback receive the same anchorList instance, keeping the
            // callback's list in step with the shown cards.
            mAdapter.setNewData(it.anchorList)
            mCardItemTouchHelperCallback.setDataList(it.anchorList)
            if (isVisibleToUser) {
                // Delayed 500 ms. Both actions look up the top card through findViewByPosition(0),
                // which finds nothing until the new list has been laid out.
                TaskExecutor.postDelayedToMain({
                    controlTopCardVoice(true)
                    reportCardExposure()
                }, 500L)
            }
        }
        /**
         * 甜遇卡片列表监听
         * 1.自动请求甜遇
         * 2.补充数据
         * 3.切换性别下的请求
         */
        getMatchViewModel().getMAccompanyHeartBeatMatchAnchorLiveData().observe(this) {

            // Serves the initial auto fetch, low-stack supply fetches and gender-switch fetches
            // alike; each first stamps the request time and dismisses the dialog.
            recordLastRequestTime()
            dismissDialog()
            showCardLayout()
            // 返回数据为空
            if (it.list.isEmpty()) {
                // An empty result clears both the adapter and the callback's list, so the page
                // ends on the empty layout.
                mAdapter.resetItems()
                mCardItemTouchHelperCallback.clearData()
                showEmptyLayout()
                hideLoadingLayout()
                return@observe
            }
            //切换性别后刷新数据
            if (isSwitchingGender) {
                // A gender-switch response replaces the stack wholesale, and the old top card's
                // voice is stopped before rebinding.
                controlTopCardVoice(false)
                mAdapter.setNewData(it.list)
                mCardItemTouchHelperCallback.setDataList(it.list as MutableList<AccompanyHeartbeatMatchMainAnchorInfoBizModel>)
                // With the flag cleared, later responses for this gender append again.
                isSwitchingGender = false
                // 已使用的缓存，清空对应内存
                genderCardCache[gender] = emptyList()
            } else {
                //补充数据，避免重复数据
                val newList = it.list.filter { newItem ->
                    mAdapter.data.none { current ->
                        newItem.userId == current.userId
                    }
                }
                // newList holds only entries whose userId is absent from the adapter. For example,
                // current ids {1,2} and response {2,3} append just 3.
                mAdapter.addData(newList)
                // The per-gender snapshot is refreshed only if one already exists for this gender.
                // A cache emptied by a switch stays empty until the next swipe caches again.
                if (!genderCardCache[gender].isNullOrEmpty()) {
                    cacheCurrentCards()
                }
            }
            // 延时恢复顶部卡片声音与透明度
            TaskExecutor.postDelayedToMain({
                // After 500 ms the top card's voice restarts and the stack alpha is reset to
                // 1.0/0.7/0.2.
                controlTopCardVoice(true)
                refreshCardScale()
                // Exposure is reported for every source except supply fetches.
                if (REQ_TYPE_MATCH_ANCHOR_AUTO_SUPPLY != it.fetchSource) {
                    reportCardExposure()
                }
            }, 500L)
        }
        /**
         * 匹配结果
         * 匹配成功，弹出配对弹窗
         */
        getMatchViewModel().getMAccompanyHeartBeatMatchResultInfoLiveData().observe(this) {
            // A null result is ignored and leaves isMatching unchanged.
            if (it == null) {
                return@observe
            }
            if (it.matchSuccess) {
                // Voice stops 400 ms later, and the device vibrates for 500 ms when a context and
                // vibrator are available.
                TaskExecutor.postDelayedToMain({
                    controlTopCardVoice(false)
                }, 400L)
                getContext()?.let { ctx ->
                    getVibrator(ctx)?.vibrate(500L)
                }

                showMatchSuccessPopup(it)
            } else {
                // On failure the match lock is released so the next like can start a new match. On
                // success it stays set until the popup is dismissed.
                isMatching = false
            }
        }

    }

    /**
     * 初始化卡片列表控件
     */
    private fun initCardRecyclerView() {
        MethodTracer.i(34984)
        // Margins depend on entrance, which onViewCreated has already read by this point.
        adjustButtonMargins()
        itemProvider = AccompanyHeartbeatMatchItemProvider()

        mAdapter = LzMultipleItemAdapter(
            mBinding.cardContainer,
            itemProvider
        )

        mBinding.cardContainer.adapter = mAdapter

        // Build order: the callback needs the adapter and container, the touch helper wraps the
        // callback, and CardLayoutManager receives the helper. Each object must exist before the
        // next one is built.
        mCardItemTouchHelperCallback = CardItemTouchHelperCallback(mAdapter, mBinding.cardContainer)
        mItemTouchHelper = ItemTouchHelper(mCardItemTouchHelperCallback)

        cardLayoutManager = CardLayoutManager(mBinding.cardContainer, mItemTouchHelper)

        mBinding.cardContainer.layoutManager = cardLayoutManager
        mItemTouchHelper.attachToRecyclerView(mBinding.cardContainer)

        // 设置滑动事件监听器
        mCardItemTouchHelperCallback.setSwipeListener(this)
        // Nested scrolling is off and change animations are disabled, so rebinding a card does not
        // cross-fade. The item-touch listener then routes every touch through
        // onInterceptTouchEvent, which re-checks the slip limit.
        mBinding.cardContainer.isNestedScrollingEnabled = false
        (mBinding.cardContainer.itemAnimator as DefaultItemAnimator?)?.setChangeDuration(0L)
        (mBinding.cardContainer.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations= false
        // 监听事件拦截
        mBinding.cardContainer.addOnItemTouchListener(this)
        MethodTracer.o(34984)
    }

    private fun loadPageInfo() {
        MethodTracer.i(34986)
        // Shows both the loading layout and a message dialog. The page-info observer later
        // dismisses the dialog and hides the layout.
        showLoadingLayout()
        showMessageDialog(R.string.loading.string, true, null)
        // 后台读取本地配置与用户信息
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Reads the stored guide flag and today's swipe count off the main thread.
                isGuideEnabled = HeartbeatMatchUtil.isGuideShown()
                mSlippedCount = HeartbeatMatchUtil.getSlippedCount()
                // A missing session uid falls back to 0.
                val user = UserStorage.getInstance().getUser(SessionManager.getSessionHelper()?.uid ?: 0)
                // A gender already chosen is kept; only the unset value -1 is derived. User gender
                // 0 gives 1, and any other value or a missing user gives 0.
                if (gender == -1) {
                    gender = if (user?.gender == 0) 1 else 0
                }
                // The avatar stays empty when the user or any part of the portrait path is
                // missing; the success popup uses this value.
                userAvatar = user?.portrait?.thumb?.file ?: ""
            } catch (e: Throwable) {
            }
            // 请求网络
            withContext(Dispatchers.Main) {
                // The request runs on the main thread even if the reads above threw. In that case
                // it uses whatever gender holds, which can still be -1.
                getMatchViewModel().getHeartBeatMatchPageInfo(gender)
            }
        }
        MethodTracer.o(34986)
    }

    /**
     * 触发器：延时重新控制顶部卡片声音和透明度
     */
    private fun refreshCardsAfterDelay() {
        // Runs 200 ms after each swipe. It restarts voice on the new top card, reports that card's
        // exposure and resets the stack alpha.
        resumeTopCardVoice()
        refreshCardScale()
    }

    /**
     * 触发器：延时重新控制顶部卡片声音和透明度,上报埋点
     */
    private fun onSwitchGenderDelayed() {
        // Runs 500 ms after a cached gender switch, once the rebound top card can be found at
        // position 0.
        controlTopCardVoice(true)
        refreshCardScale()
        reportCardExposure()
    }

    /**
     * Reads through getMatchViewModel, so base-class access and direct calls share one view model.
     */
    override val viewModel: AccompanyHeartbeatMatchMainViewModel get() {
        MethodTracer.i(35037)
        val mainViewModel = getMatchViewModel()
        MethodTracer.o(35037)
        return mainViewModel
    }

    fun getCommonLiveNetworkService(): CommonLiveNetworkService {
        MethodTracer.i(34977)
        val value = commonLiveNetworkServiceLazy.value
        MethodTracer.o(34977)
        return value
    }

    override val layoutRes: Int get() = R.layout.accompany_fragment_heartbeat_match
    /**
     * Left empty; view setup happens in initView(container).
     */
    override fun initView() {
    }

    fun getMatchViewModel(): AccompanyHeartbeatMatchMainViewModel {
        MethodTracer.i(34979)
        // ViewModelProvider(this) returns the instance stored for this fragment. Repeated calls
        // across the file therefore reach the same view model and LiveData.
        val model = ViewModelProvider(this).get(AccompanyHeartbeatMatchMainViewModel::class.java)
        MethodTracer.o(34979)
        return model
    }

    override fun initData2() {
    }

    /**
     * 距上次滑动不足250ms时提示并返回true
     */
    fun isSwipeTooFrequent(): Boolean {
        // Example: last swipe at t=1000 ms. A check at 1200 ms gives 200, which is not above 250,
        // so it toasts and returns true; at 1251 ms it returns false. The toast appears on every
        // true result, including calls from onSwiping.
        MethodTracer.i(35006)
        if (System.currentTimeMillis() - lastSwipeTime > 250) {
            MethodTracer.o(35006)
            return false
        } else {
            toastShort(R.string.accompany_heartbeat_match_gap_tips)
            MethodTracer.o(35006)
            return true
        }
    }

    /**
     *  展示卡片布局
     */
    fun showCardLayout() {
        // Also starts the like animation. showLoadingLayout reuses this method and then hides the
        // buttons again.
        MethodTracer.i(34995)
        mBinding.emptyIcon.setGone()
        mBinding.emptyTip.setGone()

        mBinding.likeEffect.setVisible()
        mBinding.unlikeImage.setVisible()
        mBinding.unlikeIcon.setVisible()
        playLikeButtonAnim()
        MethodTracer.o(34995)
    }

    fun hideLoadingLayout() {
        MethodTracer.i(34997)
        // Hides only the loading views; the empty views and buttons keep their current state.
        mBinding.loadingBackground.setGone()
        mBinding.loadingIcon.setGone()
        MethodTracer.o(34997)
    }

    /**
     * 绑定点击事件
     */
    fun bindClickListeners() {
        MethodTracer.i(34983)
        mBinding.likeEffect.setOnClickListener {
            onDislikeButtonClick(it)
        }
        mBinding.unlikeImage.setOnClickListener {
            onLikeButtonClick(it)
        }
        MethodTracer.o(34983)
    }

    /**
     * 触点是否落在顶部卡片的声音控件上
     */
    fun isTouchOnVoiceView(e: MotionEvent): Boolean {
        // Compares raw screen coordinates with the global visible rect of the top card's voice
        // view. With no top card the rect stays empty and contains() is false, and any exception
        // also yields false.
        MethodTracer.i(35011)
        val invoke = runCatching {
            val topView =
                (mBinding.cardContainer.layoutManager?.findViewByPosition(0)) as? AccompanyHeartbeatMatchMainItemView
            val rect = Rect()
            topView?.let {
                val voice = it.voiceView
                voice.getGlobalVisibleRect(rect)
            }
            rect.contains(e.rawX.toInt(), e.rawY.toInt())
        }
        val booleanValue = invoke.getOrDefault(false)
        MethodTracer.o(35011)
        return booleanValue
    }

    /**
     * 距离上次请求超过配置的间隔时，重新请求页面信息
     */
    fun judgeReloadRequest() {
        MethodTracer.i(35003)
        // Runs the time check on the IO dispatcher and switches to Main only to issue the request.
        lifecycleScope.launch(Dispatchers.IO) {
            val lastTime = lastRequestTime
            val currentTime = System.currentTimeMillis()
            val gap = currentTime - lastTime
            Logz.tag(Companion.TAG).i("judgeReloadRequest : lastTime:$lastTime currentTime:$currentTime , gap:$gap, mNextRequestDurationLimit: $nextRequestDurationLimit")
            // A lastRequestTime of 0 means no response yet, so nothing reloads. The gap is floored
            // to whole seconds: with the default limit of 300, a gap of 301000 ms reloads while
            // 300999 ms does not.
            if (lastRequestTime > 0 && gap / 1000 > nextRequestDurationLimit) {
                withContext(Dispatchers.Main) {
                    getMatchViewModel().getHeartBeatMatchPageInfo(gender)
                }
            }
        }
        MethodTracer.o(35003)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 限制滑动的卡片数量
    ///////////////////////////////////////////////////////////////////////////
    fun checkSlipLimit(): Boolean {
        // Returns true when today's count has reached slipLimitCount. Swiping is re-enabled on
        // every call, so it is blocked again only while the limit still holds.
        MethodTracer.i(35013)
        //滑动前重新启用滑动功能
        mCardItemTouchHelperCallback.setSwipeEnabled(true)
        val config = slipLimitCount
        if (mSlippedCount >= config) {
            // When the cached count is at the limit, the stored count is re-read synchronously in
            // case the stored value is lower.
            mSlippedCount = HeartbeatMatchUtil.getSlippedCount()
        }
        // Example, limit 20 and count 20: reports "limit" for the top card, toasts, disables
        // swiping and schedules an async re-read. With limit 20 and count 19 it returns false and
        // swiping stays enabled.
        if (mSlippedCount >= config) {
            // 上报埋点
            AccompanyHeartbeatMatchMainLanvoTixService.get().reportCardSlipResultBack(
                "limit",
                getTopCardUserId()
            )
            // 停用滑动功能
            toastShort(R.string.accompany_heartbeat_slip_limit_tips)
            mCardItemTouchHelperCallback.setSwipeEnabled(false)
            updateSlippedCount()
            MethodTracer.o(35013)
            return true
        }
        MethodTracer.o(35013)
        return false
    }

    /**
     * 显示剩余次数提示
     * [显示时机]剩余次数为5或10时
     */
    fun showRemainingCountTips() {
        MethodTracer.i(35012)
        val config = slipLimitCount
        // This runs after the count increment. With limit 20, the toast shows after the 10th and
        // 15th swipes (10 and 5 left); at 0 left the first condition fails.
        if (config > mSlippedCount && (config - mSlippedCount == 5||config - mSlippedCount == 10)) {
            toastShort(ResourceStrings.getString(R.string.accompany_heartbeat_match_last_count, config - mSlippedCount))
        }
        MethodTracer.o(35012)
    }

    /**
     * 处理滑动完成后的逻辑
     */
    fun handleCardSwiped(
        viewHolder: RecyclerView.ViewHolder?,
        data: AccompanyHeartbeatMatchMainAnchorInfoBizModel?,
        direction: Int
    ) {
        MethodTracer.i(35007)
        // Stamping the throttle time first means a button tap right after this swipe is rejected.
        lastSwipeTime = System.currentTimeMillis()
        // Restores full alpha on the swiped view so the recycled view does not keep the swipe
        // fade.
        viewHolder?.itemView?.alpha = 1F
        // Missing data sends userId 0 and an empty avatar to the operation and match calls.
        val userId = data?.userId ?: 0L
        val avatar = data?.avatar ?: ""
        // Only LEFT and UP send a card operation; every direction runs the shared bookkeeping
        // below.
        when (direction) {
            DIRECTION_LEFT -> {
                // A like records the operation and also starts a match. The match is dropped if
                // another one is still in progress.
                operateMatchCard(OPERATE_TYPE_MATCH_USER, userId)
                startMatch(userId, avatar)
                AccompanyHeartbeatMatchMainLanvoTixService.get().reportOperateLikeAppClick(
                    userId, if (entrance == 2) "0" else "1"
                )
                // 上报埋点
                AccompanyHeartbeatMatchMainLanvoTixService.get().reportCardSlipResultBack(
                    "like",
                    userId
                )
            }

            DIRECTION_UP -> {
                operateMatchCard(OPERATE_TYPE_SKIP_USER, userId)

                AccompanyHeartbeatMatchMainLanvoTixService.get().reportOperateUnlikeAppClick(
                    userId, if (entrance == 2) "0" else "1"
                )
                // 上报埋点
                AccompanyHeartbeatMatchMainLanvoTixService.get().reportCardSlipResultBack(
                    "dislike",
                    userId
                )
            }
        }
        // 剩余卡片不足时补充数据
        if (mAdapter.data.size == 5) {
            // Supply fetches fire only when the adapter reports exactly 5 or exactly 1 item, so
            // there is one fetch per threshold rather than one on every swipe below 5.
            Logz.tag(Companion.TAG).d("剩余卡片不足，加载新请求补充数据")
            fetchMatchAnchorList(REQ_TYPE_MATCH_ANCHOR_AUTO_SUPPLY)
        } else if (mAdapter.data.size == 1) {
            Logz.tag(Companion.TAG).d("剩余卡片不足，加载新请求补充数据")
            fetchMatchAnchorList(REQ_TYPE_MATCH_ANCHOR_AUTO_SUPPLY)
        }
        // 停止滑走卡片上的播放
        if (viewHolder?.itemView is AccompanyHeartbeatMatchMainItemView) {
            (viewHolder.itemView as AccompanyHeartbeatMatchMainItemView).mBinding.voiceView.stopVoice()
        }
        // 滑动结束后延时恢复透明度
        viewHolder?.itemView?.postDelayed({
            refreshCardsAfterDelay()
        }, 200L)

        // The count is incremented, the button dimmed, the count persisted and the remaining-count
        // toast checked, in that order, so the toast sees the new count.
        mSlippedCount++
        setLikeButtonAlpha()

        // 本地记录已滑次数
        HeartbeatMatchUtil.updateSlippedCount(mSlippedCount)

        //提示剩余滑动次数
        showRemainingCountTips()

        // 缓存当前滑结束后的卡片列表
        cacheCurrentCards()
        MethodTracer.o(35007)
    }

    /**
     * 操作卡片
     * @param type 1:喜欢 2:不喜欢
     * @param targetUserId 目标人ID
     */
    fun operateMatchCard(type: Int, targetUserId: Long) {
        MethodTracer.i(34989)
        // The operation is dropped silently when isNext() is false.
        if (!this@AccompanyHeartbeatMatchMainFragment.isNext()) {
            MethodTracer.o(34989)
            return
        }
        getMatchViewModel().operateHeartBeatMatchCard(type, targetUserId)
        MethodTracer.o(34989)
    }

    /**
     * 播放喜欢按钮动画
     */
    fun playLikeButtonAnim() {
        MethodTracer.i(35027)
        // Starts only when the animation is not already running. The SVGA asset path is fixed, and
        // the repeat count is cleared before playing.
        if (!mBinding.likeEffect.isRunning()) {
            val animConfig = SvgaAnimConfig("svga/accompany_heartbeat_match_button_like.svga")
            animConfig.clearRepeatCount()
            mBinding.likeEffect.playAnim(animConfig)
        }
        MethodTracer.o(35027)
    }

    /**
     * 显示加载布局
     */
    fun showLoadingLayout() {
        MethodTracer.i(34996)
        // Sets both background images and shows the loading views. showCardLayout then hides the
        // empty views and starts the like animation, and the three buttons are hidden again right
        // after.
        BasicBitmapUtil.setImageFromResId(
            mBinding.background,
            R.drawable.accompany_bg_heartbeat_match_fragment
        )
        BasicBitmapUtil.setImageFromResId(
            mBinding.loadingBackground,
            R.drawable.accompany_bg_heartbeat_match_loading
        )
        mBinding.loadingBackground.setVisible()
        mBinding.loadingIcon.setVisible()

        showCardLayout()
        mBinding.likeEffect.setGone()
        mBinding.unlikeImage.setGone()
        mBinding.unlikeIcon.setGone()
        MethodTracer.o(34996)
    }

    /**
     * 记录最后的请求时间
     */
    fun recordLastRequestTime() {
        MethodTracer.i(34988)
        lastRequestTime = System.currentTimeMillis()
        MethodTracer.o(34988)
    }

    /**
     * 缓存当前卡片列表
     */
    fun cacheCurrentCards() {
        MethodTracer.i(35024)
        // toList() takes a snapshot of the callback's list, so later changes to that list do not
        // alter the copy cached for this gender.
        genderCardCache[gender] = mCardItemTouchHelperCallback.getDataList().toList()
        MethodTracer.o(35024)
    }

    /**
     * 请求甜遇卡片列表
     */
    fun fetchMatchAnchorList(fetchMatchAnchorListSource: Int) {
        MethodTracer.i(34987)
        if (!this@AccompanyHeartbeatMatchMainFragment.isNext()) {
            MethodTracer.o(34987)
            return
        }
        // Passes the current gender, so onSwitchGender must update gender before fetching.
        getMatchViewModel().getHeartBeatMatchAnchor(fetchMatchAnchorListSource, gender)
        MethodTracer.o(34987)
    }

    /**
     * 获取顶部卡片的用户ID
     * @return 顶部卡片的用户ID
     */
    fun getTopCardUserId(): Long {
        // Adapter position 0 is the top card. Empty data or any exception returns 0, which
        // reportCardExposure treats as no card.
        MethodTracer.i(35023)
        try {
            val data = mAdapter.data
            if (data.isNotEmpty()) {
                val topCard = mAdapter.data[0]
                val userId = topCard.userId
                MethodTracer.o(35023)
                return userId
            }
        } catch (e: Throwable) {
        }
        MethodTracer.o(35023)
        return 0
    }

    /**
     * 流水上报 卡片元素曝光
     */
    fun reportCardExposure() {
        MethodTracer.i(34998)
        val topCardUserId = getTopCardUserId()
        if (topCardUserId <= 0) {
            MethodTracer.o(34998)
            return
        }
        //上报数据
        AccompanyHeartbeatMatchMainLanvoTixService.get().reportCardElementExposure(topCardUserId)
        MethodTracer.o(34998)
    }

    /**
     * 流水上报 页面曝光
     */
    fun reportMainPageExposure() {
        MethodTracer.i(34999)
        // Entrance 2 reports 0 and any other entrance reports 1.
        AccompanyHeartbeatMatchMainLanvoTixService.get()
            .reportMainPageAppViewScreen(if (entrance == 2) 0 else 1)
        MethodTracer.o(34999)
    }


    /**
     * 设置按钮透明度
     */
    fun setLikeButtonAlpha() {
        MethodTracer.i(35005)
        // Resting alpha for unlikeImage; onSwiping raises it toward 1.0 during LEFT swipes, and
        // this resets it.
        mBinding.unlikeImage.alpha = 0.6F
        MethodTracer.o(35005)
    }

    /**
     * 映射主播状态：2 -> 2，3 -> 1，其余 -> 0
     */
    fun mapAnchorStatus(roomStateTranslator: Int): Int {
        // The mapped value is what showMatchSuccessPopup passes to renderView.
        return when (roomStateTranslator) {
            2 -> 2
            3 -> 1
            else -> 0
        }
    }

    fun showEmptyTips() {
        MethodTracer.i(35000)
        try {
            // The refresh text must appear inside the message. If indexOf returns -1, setSpan
            // throws and the catch leaves emptyTip unchanged.
            val refresh = getString(R.string.accompany_heartbeat_match_btn_refresh)
            val message = getString(R.string.accompany_heartbeat_match_empty_tips)
            val content = SpannableString(message)

            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MethodTracer.i(34960)
                    // Tapping the link reruns the full load, including the loading layout and
                    // dialog.
                    loadPageInfo()
                    MethodTracer.o(34960)
                }

                override fun updateDrawState(ds: TextPaint) {
                    MethodTracer.i(34961)
                    super.updateDrawState(ds)
                    ds.run {
                        // The link is underlined always, and tinted from resources only while the
                        // fragment still has a context.
                        isUnderlineText = true
                        context?.let{
                            color = ContextCompat.getColor(it, R.color.accompany_color_4d0b051a)
                        }
                    }
                    MethodTracer.o(34961)
                }
            }
            content.setSpan(
                clickSpan,
                message.indexOf(refresh),
                message.indexOf(refresh) + refresh.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mBinding.emptyTip.text = content
            mBinding.emptyTip.gravity = Gravity.CENTER
            // LinkMovementMethod makes the span clickable, and the transparent highlight hides the
            // press background.
            mBinding.emptyTip.movementMethod = LinkMovementMethod.getInstance()
            mBinding.emptyTip.highlightColor = Color.TRANSPARENT
        } catch (e: Throwable) {
        }
        MethodTracer.o(35000)
    }

    /**
     * 设置卡片透明度
     */
    fun setCardAlpha(position: Int, alpha: Float) {
        MethodTracer.i(35021)
        // Only card item views are changed; positions without a laid-out view are ignored.
        val view = mBinding.cardContainer.layoutManager?.findViewByPosition(position)
        if (view is AccompanyHeartbeatMatchMainItemView) {
            view.alpha = alpha
        }
        MethodTracer.o(35021)
    }

    fun showEmptyLayout() {
        MethodTracer.i(34994)
        mBinding.emptyIcon.setVisible()
        mBinding.emptyTip.setVisible()

        mBinding.likeEffect.setGone()
        mBinding.unlikeImage.setGone()
        mBinding.unlikeIcon.setGone()
        // Rebuilds the tip text every time the empty layout is shown.
        showEmptyTips()
        MethodTracer.o(34994)
    }

    fun scheduleGuideEffect() {
        MethodTracer.i(34993)
        // After 300 ms, showGuideEffectDialog re-checks visibility and the showing flag, so
        // repeated scheduling shows at most one dialog at a time.
        TaskExecutor.postDelayedToMain({
            showGuideEffectDialog()
        }, 300L)
        MethodTracer.o(34993)
    }

    /**
     * Match lock, volatile. startMatch sets it; failed results, popup dismissal, onResume,
     * becoming visible and gender switches clear it.
     */
    @Volatile
    private var isMatching = false
    fun startMatch(targetUserId: Long, targetAvatar: String) {
        MethodTracer.i(34990)
        // A second like while a match is pending is logged and dropped.
        if (isMatching) {
            Logz.tag(Companion.TAG).i("startHeartBeatMatch mIsMatching: $isMatching")
            MethodTracer.o(34990)
            return
        }
        isMatching = true
        if (!this@AccompanyHeartbeatMatchMainFragment.isNext()) {
            MethodTracer.o(34990)
            return
        }
        getMatchViewModel().matchHeartBeatMatchAnchor(targetUserId, targetAvatar)
        MethodTracer.o(34990)
    }

    fun showMatchSuccessPopup(result: AccompanyHeartbeatMatchMainMatchResultBizModel) {
        MethodTracer.i(34992)
        getContext()?.let {
            // The popup is built anew each time, anchored at the bottom and touchable outside, and
            // dismissing it releases the match lock.
            popWindow = SpiderDialogPopWindow.PopWindowBuilder().apply {
                setLayoutId(R.layout.accompany_view_container_heartbeat_match_success)
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setFocusable(true)
                setOutsideTouchable(true)
                setTouchable(true)
                setBackgroundAlpha(0.5f)
                setAnimationStyle(CommonR.style.pop_bottom_anim_style)
                setClippingEnabled(true)
                setOnDismissListener {
                    isMatching = false
                }
            }.build(it)
            // Width is forced to MATCH_PARENT on the underlying popup window as well.
            popWindow?.popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT

            val contentView = popWindow?.contentView
            // Actions and the success report are wired only when the inflated root is the success
            // view. Otherwise the popup still shows, but without them.
            if (contentView is AccompanyHeartbeatMatchMainSuccessEffectView) {
                contentView.setOnClickListener4EnterRoomPlay(StartMatchEnterRoomAction(result.targetUserId, this))
                contentView.setOnClickListener4SayHello(StartMatchSayHelloAction(result.targetUserId, this, contentView))
                // Renders with the mapped status, the user's own avatar from loadPageInfo (empty
                // if unread) and the target's avatar.
                contentView.renderView(
                    mapAnchorStatus(result.anchorStatus),
                    userAvatar,
                    result.targetAvatar
                )
                //上报埋点
                AccompanyHeartbeatMatchMainLanvoTixService.get()
                    .reportMatchSuccessViewScreen(result.targetUserId)
            }

            popWindow?.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0)
        }
        MethodTracer.o(34992)
    }


    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        MethodTracer.i(35001)
        super.onUserVisibilityChanged(isVisibleToUser)
        // Reports only when both the callback argument and the stored flag say visible. The
        // page-exposure report is skipped on the first such event.
        if (isVisibleToUser && this.isVisibleToUser) {
            reportCardExposure()
            if (!isFirstVisible) {
                reportMainPageExposure()
            }
            isFirstVisible = false
        }
        MethodTracer.o(35001)
    }

    fun stopLikeButtonAnim() {
        MethodTracer.i(35028)
        if (mBinding.likeEffect.isRunning()) {
            mBinding.likeEffect.stopAnim()
        }
        MethodTracer.o(35028)
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(35002)
        if (isVisibleToUser) {
            // On becoming visible, the page reloads if its data is stale and reports card and page
            // exposure.
            judgeReloadRequest()
            reportCardExposure()
            reportMainPageExposure()
        }
        // Stored before the guide is scheduled, because showGuideEffectDialog re-reads it when the
        // delay ends.
        this.isVisibleToUser = isVisibleToUser

        // Voice follows visibility after 200 ms, using the value captured at this call.
        TaskExecutor.postDelayedToMain({
            controlTopCardVoice(isVisibleToUser)
        }, 200)
        if (!isGuideEnabled && isVisibleToUser) {
            scheduleGuideEffect()
        }
        // 可见时重置匹配状态
        if (isVisibleToUser) {
            // Becoming visible also clears the match lock.
            isMatching = false
        }
        // Once the guide has been shown, hiding the page dismisses any guide dialog still open.
        if (isGuideEnabled && !isVisibleToUser) {
            effectDialog?.dismiss()
        }
        MethodTracer.o(35002)
    }

    override fun getCustomView(): View? {
        MethodTracer.i(34978)
        // Inflates without a parent. mBinding is valid from here on, and every view access in the
        // file depends on it.
        mBinding = AccompanyFragmentHeartbeatMatchBinding.inflate(LayoutInflater.from(context))
        val rootView = mBinding.root
        MethodTracer.o(34978)
        return rootView
    }

    override fun initView(container: View) {
        MethodTracer.i(34982)
        // Order matters. The loading layout needs mBinding, and the card list is built before
        // loadPageInfo, whose responses reach observers that use mAdapter and the swipe callback.
        super.initView(container)
        // 显示加载布局
        showLoadingLayout()
        // The guard prevents double registration on the same instance; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 订阅livedata数据
        observeLiveData()
        // 初始化卡片容器
        initCardRecyclerView()
        // 绑定事件
        bindClickListeners()
        // 加载页面+网络请求
        loadPageInfo()

        // Gender changes from the switch view arrive in onSwitchGender.
        mBinding.genderSwitch.setSwitchGenderListener(this)
        // Places the gender switch 17 dp below the status bar, and only while a context exists.
        context?.let {
            (mBinding.genderSwitch.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = it.getStatusBarHeight() + 17.getDp()
        }
        MethodTracer.o(34982)
    }

    /**
     * 首页入口时调整卡片容器与加载背景的底部边距
     */
    fun adjustButtonMargins() {
        // Only entrance 2 changes margins: 100 dp for the cards and 90 dp for the loading
        // background. Params of other types are left as they are.
        MethodTracer.i(34985)
        //首页入口
        if (entrance == 2) {
            (mBinding.cardContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.setMarginBottom(100.getDp())
            }
            (mBinding.loadingBackground.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.setMarginBottom(90.getDp())
            }
        }
        MethodTracer.o(34985)
    }

    /**
     * 控制顶部卡片的声音
     * @param startVoice 是否开启声音 true:开启 false:关闭
     */
    fun controlTopCardVoice(startVoice: Boolean) {
        // Acts only on the view at position 0, and only when a CardLayoutManager is installed.
        // While the guide is showing, voice is stopped whatever startVoice says, and failures are
        // logged rather than thrown.
        MethodTracer.i(35018)
        runCatching {
            if (mBinding.cardContainer.layoutManager is CardLayoutManager) {
                val topCard =
                    mBinding.cardContainer.layoutManager?.findViewByPosition(0) as? AccompanyHeartbeatMatchMainItemView
                topCard?.let {
                    // 如果引导剧本播放着，顶部卡片声音必须关闭
                    if (isGuideShowing) {
                        it.voiceView.stopVoice()
                        MethodTracer.o(35018)
                        return
                    }
                    when (startVoice) {
                        true -> {
                            it.voiceView.startVoice()
                        }

                        false -> {
                            it.voiceView.stopVoice()
                        }
                    }
                }
            }
        }.onFailure {
            Logz.tag(Companion.TAG).e(it)
        }

        MethodTracer.o(35018)
    }

    /**
     * 显示引导剧本弹窗
     */
    private fun showGuideEffectDialog() {
        // Re-checks visibility when the delay ends, since the page may have been hidden during the
        // 300 ms wait.
        MethodTracer.i(35033)
        // 弹窗前再一次校验是否可见
        if (!isVisibleToUser) {
            MethodTracer.o(35033)
            return
        }
        //首先确保父Activity可用
        baseActivity2?.let { editActivity ->
            if (isGuideShowing) {
                MethodTracer.o(35033)
                return
            }
            // isGuideShowing is set before showing, so controlTopCardVoice keeps the voice off
            // until the dismiss listener clears the flag and resumes voice.
            isGuideShowing = true
            //剧本弹窗
            effectDialog = AccompanyHeartbeatMatchMainEffectDialog(editActivity)
            effectDialog?.apply {
                // Back presses and outside touches cannot cancel the dialog.
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                this.setUrl("svga/accompany_heartbeat_match_effect_guide.svga")
                this.showDialog()
                setDismissListener(object : SimpleCenterDialog.DismissListener { override fun onDismiss() {
                    isGuideShowing = false
                    resumeTopCardVoice()
                } })
            }
            // 又一次校验，必须关闭声音
            controlTopCardVoice(false)
            // Marks the guide as shown in memory at once, so visibility changes stop scheduling
            // it; the stored flag is written on IO.
            isGuideEnabled = true

            // 记录已播放过引导剧本
            lifecycleScope.launch(Dispatchers.IO) {
                HeartbeatMatchUtil.setGuideShown()
            }
        }
        MethodTracer.o(35033)
    }

    /**
     * 恢复顶部卡片声音+上报埋点
     */
    fun resumeTopCardVoice() {
        MethodTracer.i(35022)
        // Also used by the guide dialog's dismiss listener, so closing the guide restarts voice
        // and reports the top card.
        controlTopCardVoice(true)
        reportCardExposure()
        MethodTracer.o(35022)
    }

    /**
     * 进入房间 玩一玩
     */
    fun enterRoomPlay(liveId: Long, userId: Long){
        MethodTracer.i(35029)
        getContext()?.let {
            // Nothing happens without a context. The pre-enter check receives the live id and a
            // callback holding both ids.
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(
                it, liveId, false,
                EnterRoomPlayResultCallback(liveId, userId)
            )
        }
        MethodTracer.o(35029)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissHeartBeatMatchAlertEvent(event: DismissHeartBeatMatchAlertEvent) {
        MethodTracer.i(35015)
        // Only events with source 2 are handled here.
        if (event.source != 2) {
            MethodTracer.o(35015)
            return
        }
        val context = getContext()
        if (context != null && event.shouldDismiss()) {
            // A non-positive liveId is logged and ignored.
            if (event.liveId <= 0) {
                Logz.tag(Companion.TAG).i("event.liveId: ${event.liveId}")
                MethodTracer.o(35015)
                return
            }
            CommonLockRoomPreEnterCheckManager.checkPreEnterLive(
                context, event.liveId, false,
                DismissHeartBeatMatchAlertCallback(event)
            )
        }
        MethodTracer.o(35015)
    }

    override fun onDestroy() {
        MethodTracer.i(35016)
        super.onDestroy()
        // Pairs with the guarded registration in initView; the gender cache is dropped with the
        // fragment.
        EventBus.getDefault().unregister(this)
        genderCardCache.clear()
        MethodTracer.o(35016)
    }

    override fun onDestroyView() {
        MethodTracer.i(34981)
        // Stops the animation before super.onDestroyView runs, while mBinding's views still exist.
        stopLikeButtonAnim()
        super.onDestroyView()
        MethodTracer.o(34981)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        MethodTracer.i(35010)
        // Every touch on the card list that misses the top card's voice view runs checkSlipLimit,
        // so swiping is re-enabled or blocked as touches arrive. Returning false never steals the
        // event.
        if (!isTouchOnVoiceView(e)) {
            checkSlipLimit()
        }
        MethodTracer.o(35010)
        return false
    }

    override fun onPause() {
        MethodTracer.i(35026)
        super.onPause()
        // Voice pauses only when the page counted as visible; onResume restarts it under the same
        // condition.
        if (isVisibleToUser) {
            controlTopCardVoice(false)
        }
        MethodTracer.o(35026)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onResume() {
        MethodTracer.i(35025)
        super.onResume()
        //恢复时重置匹配状态
        isMatching = false
        // Resuming clears the match lock before restarting voice.
        if (isVisibleToUser) {
            controlTopCardVoice(true)
        }
        MethodTracer.o(35025)
    }

    override fun onSwiped(
        holder: RecyclerView.ViewHolder?,
        data: AccompanyHeartbeatMatchMainAnchorInfoBizModel?,
        direction: Int
    ) {
        MethodTracer.i(35038)
        handleCardSwiped(
            holder,
            data,
            direction
        )
        MethodTracer.o(35038)
    }

    override fun onSwipedClear() {
        MethodTracer.i(35008)
        // When the callback reports the stack swiped empty, the empty tip with its refresh link is
        // shown.
        showEmptyLayout()
        MethodTracer.o(35008)
    }

    override fun onSwiping(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int) {
        MethodTracer.i(35004)
        Logz.tag(Companion.TAG).d("onSwiping direction: $direction ratio:$ratio")
        // Near the end of a drag (|ratio| between 0.95 and 0.96), the throttle is re-checked and
        // swiping is enabled or disabled to match.
        if (0.95F <= abs(ratio) && abs(ratio) <= 0.96F) {
            if (isSwipeTooFrequent()) {
                mCardItemTouchHelperCallback.setSwipeEnabled(false)
            } else {
                mCardItemTouchHelperCallback.setSwipeEnabled(true)
            }
        }
        // alpha = min(|ratio|*10, 1). A ratio of 0.05 gives 0.5, so unlikeImage goes to
        // 0.6+0.4*0.5 = 0.8; any ratio of 0.1 or more gives the full 1.0.
        val alpha = if (abs(ratio) * 10 > 1) 1F else abs(ratio) * 10
        when (direction) {
            DIRECTION_LEFT -> {
                mBinding.unlikeImage.alpha = 0.60F + 0.4F * alpha
            }

            DIRECTION_RIGHT -> {
            }

            else -> {
                // Any direction other than LEFT or RIGHT returns unlikeImage to 0.6.
                setLikeButtonAlpha()
            }
        }
        viewHolder?.let {
            if (it.itemView is AccompanyHeartbeatMatchMainItemView) {
                Logz.tag(Companion.TAG).i("heartBeatMatchSwiping : position:${it.adapterPosition} ratio: $ratio")
                (it.itemView as? AccompanyHeartbeatMatchMainItemView)?.updateSwipeAlpha(ratio, direction)
            }
        }
        // Lower cards fade in as the top card moves away.
        updateCardScale(ratio)
        MethodTracer.o(35004)
    }

    override fun onSwitchGender(gender: Int) {
        MethodTracer.i(35017)
        // Switching sets the replace flag and drops the match lock before anything else.
        isSwitchingGender = true
        isMatching = false
        this.gender = gender
        val cachedCards = genderCardCache[gender]
        // A cached stack for the new gender is restored at once from a copy. Otherwise a loading
        // dialog shows, and an auto fetch replaces the stack in the anchor observer.
        if (!cachedCards.isNullOrEmpty()) {
            val newList = mutableListOf<AccompanyHeartbeatMatchMainAnchorInfoBizModel>()
            newList.addAll(cachedCards)
            controlTopCardVoice(false)
            mAdapter.setNewData(newList)
            mCardItemTouchHelperCallback.setDataList(newList)
            // The flag is cleared right away because the cached list has already replaced the
            // stack, so the supply response below appends.
            isSwitchingGender = false

            // 延时重新控制顶部卡片声音和透明度，上报埋点
            TaskExecutor.postDelayedToMain({ onSwitchGenderDelayed() }, 500L)
            //缓存不足 请求补充数据
            if (newList.size <= 5) {
                // A cached stack of 5 or fewer cards also triggers a supply fetch; for example, 3
                // cached cards show at once and more are appended later.
                fetchMatchAnchorList(REQ_TYPE_MATCH_ANCHOR_AUTO_SUPPLY)
            }
        } else {
            // 显示加载中布局（使用messageDialog）
            showMessageDialog(R.string.loading.string, true, null)
            fetchMatchAnchorList(REQ_TYPE_MATCH_ANCHOR_AUTO)
        }
        MethodTracer.o(35017)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        MethodTracer.i(35014)

        MethodTracer.o(35014)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(34980)
        // Read before super.onViewCreated; missing arguments or a missing key give 2.
        entrance = arguments?.getInt(key_entrance, 2) ?: 2
        if (entrance == 1) {
            // Entrance 1 starts out visible without waiting for a visibility callback.
            isVisibleToUser=true
        }
        super.onViewCreated(view, savedInstanceState)
        MethodTracer.o(34980)
    }

    /**
     * 重置卡片透明度
     */
    fun refreshCardScale() {
        MethodTracer.i(35020)
        // Resting alphas for the top three positions are 1.0, 0.7 and 0.2.
        if (mBinding.cardContainer.layoutManager is CardLayoutManager) {
            setCardAlpha(0, 1.0F)
            setCardAlpha(1, 0.7F)
            setCardAlpha(2, 0.2F)
        }
        MethodTracer.o(35020)
    }

    /**
     * 根据滑动比例实时更新下层卡片透明度
     */
    fun updateCardScale(ratio: Float) {
        MethodTracer.i(35019)
        // Each lower card moves linearly toward the alpha of the position above it. At |ratio|
        // 0.5, cards 1-3 get 0.85, 0.45 and 0.1; at 1.0 they reach 1.0, 0.7 and 0.2, the resting
        // values of positions 0-2.
        if (mBinding.cardContainer.layoutManager is CardLayoutManager) {
            // 第一层(即第二张卡片)
            setCardAlpha(1, 0.7F + abs(ratio) * 0.3F)

            // 第二层(即第三张卡片)
            setCardAlpha(2, 0.2F + abs(ratio) * 0.5F)

            // 第三层(即第四张卡片)
            setCardAlpha(3, 0 + abs(ratio) * 0.2F)
        }
        MethodTracer.o(35019)
    }

    /**
     * 从本地读取最新的今日已滑次数
     */
    fun updateSlippedCount() {
        MethodTracer.i(35009)
        // Re-reads the stored count on IO, so mSlippedCount changes only when the coroutine runs,
        // after this method has returned.
        lifecycleScope.launch(Dispatchers.IO) {
            mSlippedCount = HeartbeatMatchUtil.getSlippedCount()
            Logz.tag(Companion.TAG).i("拿最新已滑次数 mSlippedCount $mSlippedCount")
        }
        MethodTracer.o(35009)
    }
}
