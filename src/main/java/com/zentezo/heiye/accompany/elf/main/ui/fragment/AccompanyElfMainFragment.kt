/*
 * Hosts a three-tab page (elf, market, rank) that swaps child fragments inside one container by
 * hiding and showing them rather than replacing them. Elf data comes from the view model's
 * LiveData. It fills the strategy and appreciate actions and the market and rank URLs, and it
 * decides whether tab 0 shows the mine page or the exhibit page. Tab clicks and visibility changes
 * both go through refreshWebView, which builds a missing web page or reloads an existing one at
 * most once per 60 seconds per tab. The fragment passes itself as a Runnable to the APM interval
 * task, and run() removes both web view fragments once the page is hidden and the interval has
 * elapsed. Backgrounds are decoded off the main thread and cached per kind.
 */
package com.zentezo.heiye.accompany.elf.main.ui.fragment

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainFragmentMainBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.mvvm.viewModel.AccompanyElfMainViewModel
import com.zentezo.heiye.accompany.elf.main.useCase.AccompanyElfMainApmCheckUseCase
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainLogUtil
import com.zentezo.heiye.accompany.home.main.ui.fragment.AccompanyHomeMainFragment
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginBottom
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.view.core.ext.getStatusBarHeight
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.fragment.WebViewFragment
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Implements Runnable so it can be handed to the APM check use case's interval task, and run()
 * releases the web views.
 */
class AccompanyElfMainFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, Runnable {

    companion object {
        private const val TAG = "AccompanyElfMainFragment"
        private const val KEY_TARGET_USER_ID = "targetUserId"
        private const val KEY_LOAD_PAGE_INFO_FIRSTLY = "loadPageInfoFirstly"

        /**
         * The arguments Bundle is created before the setters run, because each setter only
         * persists its value when arguments is non-null.
         */
        fun newInstance(targetUserId: Long = 0, loadPageInfoFirstly: Boolean = false): AccompanyElfMainFragment {
            MethodTracer.i(34445)
            val fragment = AccompanyElfMainFragment()
            fragment.arguments = Bundle()
            fragment.setTargetUserId(targetUserId)
            // 是否需要先请求数据
            fragment.setLoadPageInfoFirstly(loadPageInfoFirstly)
            MethodTracer.o(34445)
            return fragment
        }
    }

    /**
     * 0 is the elf tab, 1 the market web page, 2 the rank web page. The tab click callback sets it
     * before anything reads it.
     */
    private var tabIndex = 0
    private lateinit var mBinding: AccompanyElfMainFragmentMainBinding
    private var mineElfFragment: AccompanyElfMainMineElfFragment? = null
    private var exhibitElfFragment: AccompanyElfMainExhibitElfFragment? = null
    /**
     * The child shown in flContainer. switchFragment hides it before showing the next one, and
     * releaseWebViews clears it when it points at a removed web view.
     */
    private var currentFragment: Fragment? = null
    private var marketWebViewFragment: WebViewFragment? = null
    private var rankWebViewFragment: WebViewFragment? = null
    private var loadPageInfoFirstly = false
    private var viewModel: AccompanyElfMainViewModel? = null
    /**
     * Chooses the mine page over the exhibit page on tab 0. It stays false until the observer
     * receives a non-empty elf list.
     */
    private var hasElfInfo = false
    private var targetUserId: Long = 0
    /**
     * Position of targetUserId in the elf list. It is read only when the mine fragment is first
     * created.
     */
    private var defaultIndex = 0
    /**
     * Cached decoded backgrounds. They stay null until setBackground's IO decode finishes for that
     * kind.
     */
    private var mainBackground: BitmapDrawable? = null
    private var rankBackground: BitmapDrawable? = null

    /**
     * Empty until elf info arrives. While a URL stays blank, showMarketPage and showRankPage
     * create no web view.
     */
    private var strategyAction = ""
    private var appreciateAction = ""
    private var rankUrl = ""
    private var supermarketUrl = ""

    // 记录上次刷新时间的Map，key: tabIndex的字符串形式，value: 上次刷新时间戳
    private val lastRefreshTimes = ConcurrentHashMap<String, Long>()

    private val mAccompanyElfMainApmCheckUseCase: AccompanyElfMainApmCheckUseCase by lazy {
        AccompanyElfMainApmCheckUseCase()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.i(34467)
        mBinding = AccompanyElfMainFragmentMainBinding.inflate(inflater, container, false)
        MethodTracer.o(34467)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(34468)
        super.onViewCreated(view, savedInstanceState)
        // Saved argument values win over the field values, and the current fields serve only as
        // defaults.
        arguments?.let {
            targetUserId = it.getLong(KEY_TARGET_USER_ID, targetUserId)
            loadPageInfoFirstly = it.getBoolean(KEY_LOAD_PAGE_INFO_FIRSTLY, loadPageInfoFirstly)
        }

        // 获取状态栏高度
        context?.let {
            val statusBarHeight = getStatusBarHeight()
            val layoutParams = mBinding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin += statusBarHeight
        }

        initView()
        initObserver()
        MethodTracer.o(34468)
    }

    override fun onPause() {
        MethodTracer.i(34469)
        super.onPause()
        handleVisibility(false)
        MethodTracer.o(34469)
    }

    override fun onResume() {
        MethodTracer.i(34470)
        super.onResume()
        // Passes the base class's visibilityHint, so a resume while the parent tab is hidden does
        // not trigger reloads.
        handleVisibility(visibilityHint)
        MethodTracer.o(34470)
    }

    override fun onDestroyView() {
        MethodTracer.i(34471)
        // Stops the interval task before the views go away, so no further release attempts run
        // against a dead view.
        mAccompanyElfMainApmCheckUseCase.stopIntervalTask()
        super.onDestroyView()
        MethodTracer.o(34471)
    }

    /**
     * Only a visible page with a live activity touches the status bar, while the visibility
     * handling runs in both cases.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(34472)
        if (isVisibleToUser) {
            activity?.run {
                if (!isDestroyed) {
                    StatusBarUtils.setTranslucentStatusBar(this, false)
                }
            }
        }
        AccompanyElfMainLogUtil.elf.e(Companion.TAG, "onChildVisibleHint", "onChildVisibleHint $isVisibleToUser")
        handleVisibility(isVisibleToUser)
        MethodTracer.o(34472)
    }

    override fun run() {
        MethodTracer.i(34473)
        releaseWebViews()
        MethodTracer.o(34473)
    }

    private fun initView() {
        MethodTracer.i(34478)
        context?.let {
            // With no context the view model stays null, and loadElfListInfo and initObserver then
            // do nothing.
            viewModel = ViewModelProviders.of(this).get(AccompanyElfMainViewModel::class.java)
        }

        mBinding.strategyView.click {
            // 执行策略按钮点击的跳转
            strategyAction.goAction(context)
        }

        // Tab 0 is the starting tab, so the main background is requested first.
        setBackground(false)
        // tabIndex is set first so that notifyParentHome, refreshWebView and setBackground's later
        // tab check all read the new tab. On tabs 1 and 2 refreshWebView may already create and
        // show the page, and the show call that follows then finds it current and returns early.
        mBinding.tabLayout.clickCallback = {
            tabIndex = it
            notifyParentHome()
            refreshWebView()
            when (it) {
                0 -> {
                    setBackground(false)
                    mBinding.strategyView.setVisible()
                    // Before any data arrives hasElfInfo is false, so the exhibit page is shown
                    // until the observer switches to the mine page.
                    if (hasElfInfo) {
                        showMineElfPage()
                    } else {
                        showExhibitElfPage()
                    }
                    setPageTopLayout(true)
                }

                1 -> {
                    setBackground(false)
                    mBinding.strategyView.setGone()
                    showMarketPage()
                }

                2 -> {
                    setBackground(true)
                    mBinding.strategyView.setGone()
                    showRankPage()
                }
            }
        }

        // Requests data immediately when asked to. Otherwise the first request waits for
        // visibility in handleVisibility.
        if (loadPageInfoFirstly) {
            loadElfListInfo()
        }

        // 设置底部距离
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            val layoutParams = mBinding.containerLayout.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.setMarginBottom(50.dp + StatusBarUtils.getStatusBarHeight())
            }
        }

        MethodTracer.o(34478)
    }

    private fun isRankTab() = 2 == tabIndex

    fun loadElfListInfo() {
        MethodTracer.i(34475)
        // Falls back to uid 0 when there is no session helper or uid.
        viewModel?.getElfListInfo(SessionManager.getSessionHelper()?.uid ?: 0L, 2)
        MethodTracer.o(34475)
    }

    private fun initObserver() {
        MethodTracer.i(34479)
        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // with a fresh view.
        viewModel?.getMAllElfInfoLiveData()?.observe(viewLifecycleOwner) { elfInfo ->
            strategyAction = elfInfo.strategyAction
            // A parse failure only logs, and the previous URL is kept. On the first load that
            // means an empty URL, so that web page is not built.
            try {
                supermarketUrl = Action.parseJson(JSONObject(elfInfo.supermarketAction), "").url
            } catch (e: Throwable) {
                AccompanyElfMainLogUtil.elf.w(Companion.TAG, "initObserver", "超市链接解析失败，reason = $e")
            }
            try {
                rankUrl = Action.parseJson(JSONObject(elfInfo.rankAction), "").url
            } catch (e: Throwable) {
                AccompanyElfMainLogUtil.elf.w(Companion.TAG, "initObserver", "榜单链接解析失败，reason = $e")
            }

            AccompanyElfMainLogUtil.elf.i(Companion.TAG, "initObserver", "是否存在精灵数据: ${elfInfo.elfInfoList.isNotEmpty()} mSelectedTabIndex: $tabIndex")

            // A non-empty elf list takes priority over noneElfInfoList. If both are empty,
            // hasElfInfo and the shown page are left unchanged.
            if (elfInfo.elfInfoList.isNotEmpty()) {
                AccompanyElfMainDataManager.get().elfInfoList = elfInfo.elfInfoList.toMutableList()
                defaultIndex = AccompanyElfMainDataManager.get().indexOfUser(targetUserId)
                AccompanyElfMainLogUtil.elf.i(Companion.TAG, "initObserver", "mTargetUserId $targetUserId mDefaultIndex: $defaultIndex mStrategyAction $strategyAction")
                hasElfInfo = true
                // Stored before showMineElfPage because the mine fragment reads it only once, when
                // it is created.
                appreciateAction = elfInfo.appreciateAction

                // Only switches while tab 0 is selected. On other tabs the choice is applied the
                // next time tab 0 is clicked.
                if (tabIndex == 0) {
                    showMineElfPage()
                }
            } else if (elfInfo.noneElfInfoList.isNotEmpty()) {
                AccompanyElfMainDataManager.get().itemList = elfInfo.noneElfInfoList
                hasElfInfo = false

                if (tabIndex == 0) {
                    showExhibitElfPage()
                }
            }
        }
        MethodTracer.o(34479)
    }

    /**
     * Tab 0 does nothing here. Worked example for a web tab: if the last refresh was at 1,000,000
     * ms, a check at 1,059,999 ms skips the reload and a check at 1,060,000 ms reloads and records
     * the new time.
     */
    private fun refreshWebView() {
        MethodTracer.i(34485)

        // 获取当前tabIndex上次刷新的时间
        val lastRefreshTime = lastRefreshTimes[tabIndex.toString()] ?: 0L

        when {
            tabIndex == 1 -> {
                // The interval task is started on every web-tab refresh, including skipped
                // reloads.
                mAccompanyElfMainApmCheckUseCase.startIntervalTask(this)
                // A null fragment means it was never built or was released by run(). The time is
                // recorded even if a blank URL leaves nothing built.
                if (marketWebViewFragment == null) {
                    AccompanyElfMainLogUtil.elf.e(Companion.TAG, "refreshWebViewFragment", "超市页，销毁后重建刷新")
                    // 记录刷新时间
                    lastRefreshTimes[tabIndex.toString()] = System.currentTimeMillis()
                    showMarketPage()
                } else {
                    // Check if enough time has passed since the last refresh (60 seconds)
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastRefreshTime >= 60 * 1000) {
                        AccompanyElfMainLogUtil.elf.e(Companion.TAG, "refreshWebViewFragment", "超市页，执行刷新操作")
                        // 记录刷新时间
                        lastRefreshTimes[tabIndex.toString()] = System.currentTimeMillis()
                        marketWebViewFragment?.reloadPage()
                    } else {
                        AccompanyElfMainLogUtil.elf.e(Companion.TAG, "refreshWebViewFragment", "超市页，阀值内跳过刷新操作")
                    }
                }
            }

            isRankTab() -> {
                mAccompanyElfMainApmCheckUseCase.startIntervalTask(this)
                if (rankWebViewFragment == null) {
                    AccompanyElfMainLogUtil.elf.e(Companion.TAG, "refreshWebViewFragment", "榜单页，销毁后重建刷新")
                    // 记录刷新时间
                    lastRefreshTimes[tabIndex.toString()] = System.currentTimeMillis()
                    showRankPage()
                } else {
                    // Check if enough time has passed since the last refresh (60 seconds)
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastRefreshTime >= 60 * 1000) {
                        AccompanyElfMainLogUtil.elf.e(Companion.TAG, "refreshWebViewFragment", "榜单页，执行刷新操作")
                        // 记录刷新时间
                        lastRefreshTimes[tabIndex.toString()] = System.currentTimeMillis()
                        rankWebViewFragment?.reloadPage()
                    } else {
                        AccompanyElfMainLogUtil.elf.e(Companion.TAG, "refreshWebViewFragment", "榜单页，阀值内跳过刷新操作")
                    }
                }
            }
        }
        MethodTracer.o(34485)
    }

    private fun releaseWebViews() {
        MethodTracer.i(34487)
        // Releases only while the page is hidden and the use case reports the interval elapsed.
        // Both web views go together, so either tab rebuilds on its next refresh.
        if (!visibilityHint && mAccompanyElfMainApmCheckUseCase.isIntervalElapsed()) {
            marketWebViewFragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
            marketWebViewFragment = null
            rankWebViewFragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
            rankWebViewFragment = null
            mAccompanyElfMainApmCheckUseCase.stopIntervalTask()
            // Clearing currentFragment stops switchFragment from hiding a fragment that was just
            // removed.
            if (currentFragment is WebViewFragment) {
                currentFragment = null
            }
        }
        MethodTracer.o(34487)
    }

    private fun setBackground(isRankBackground: Boolean) {
        MethodTracer.i(34488)
        // The cached value is reused; the existing comment below explains the decode-once flow.
        val targetBackground = if (isRankBackground) rankBackground else mainBackground
        // A decoded background is cached per kind and reused directly. The first use decodes on
        // IO, then caches the result on Main and applies it if that kind is still wanted.
        if (targetBackground != null) {
            mBinding.bgView.background = targetBackground
            MethodTracer.o(34488)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            var resultBackground: BitmapDrawable? = null
            val drawableResourceId = if (isRankBackground) {
                R.drawable.accompany_elf_main_bg_rank
            } else {
                R.drawable.accompany_elf_main_bg_main
            }
            // Without a context nothing is decoded or cached, so a later call will try again.
            context?.resources?.let {
                resultBackground = BitmapDrawable(
                    resources,
                    BasicBitmapUtil.decodeResource2(context, drawableResourceId)
                )
            }
            withContext(Dispatchers.Main) {
                resultBackground?.let {
                    if (isRankBackground) {
                        rankBackground = it
                    } else {
                        mainBackground = it
                    }
                    // Applies the result only if the selected tab still wants this kind. For
                    // example, if a rank decode finishes after the user has moved to tab 0, the
                    // drawable is cached but the main background stays.
                    if (isRankTab() == isRankBackground) {
                        mBinding.bgView.background = it
                    }
                }
            }
        }
        MethodTracer.o(34488)
    }

    private fun setPageTopLayout(isMineElfPage: Boolean) {
        MethodTracer.i(34484)
        // The cast assumes the container always sits in a ConstraintLayout.
        val containerLayoutParams = mBinding.containerLayout.layoutParams as ConstraintLayout.LayoutParams
        // The mine page anchors to the parent top with no margin, so it sits beneath the tab bar.
        // Other pages start 4dp below the tab bar.
        if (isMineElfPage) {
            containerLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            containerLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            containerLayoutParams.setMarginTop(0)
        } else {
            containerLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            containerLayoutParams.topToBottom = mBinding.tabLayout.id
            containerLayoutParams.setMarginTop(4.dp)
        }
        MethodTracer.o(34484)
    }
    
    /**
     * 设置是否需要先请求数据
     * @param loadPageInfoFirstly 是否需要先请求数据
     */
    fun setLoadPageInfoFirstly(loadPageInfoFirstly: Boolean) {
        // Without a Bundle only the field is set, and onViewCreated will then have no saved value
        // to read back.
        this.loadPageInfoFirstly = loadPageInfoFirstly
        arguments?.putBoolean(KEY_LOAD_PAGE_INFO_FIRSTLY, loadPageInfoFirstly)
    }

    fun setTargetUserId(targetUserId: Long) {
        this.targetUserId = targetUserId
        arguments?.putLong(KEY_TARGET_USER_ID, targetUserId)
    }
    
    // 根据是否为榜单页通知父页面
    fun notifyParentHome() {
        MethodTracer.i(34474)
        // Paging in the parent home is disabled while the rank tab is selected and enabled on the
        // other tabs.
        if (parentFragment is AccompanyHomeMainFragment) {
            (parentFragment as AccompanyHomeMainFragment).setViewPagerScrollable(!isRankTab())
        }
        MethodTracer.o(34474)
    }

    /**
     * Forwards visibility to the current child if it implements the nav-child interface. Elf data
     * reloads when no child is shown yet or an elf page is shown, and hiding records a check time
     * with the use case.
     */
    private fun handleVisibility(isVisibleToUser: Boolean) {
        MethodTracer.i(34486)
        if (currentFragment is IBaseHomeNavChildFragment) {
            (currentFragment as IBaseHomeNavChildFragment).onChildVisibleHint(isVisibleToUser)
        }
        if (isVisibleToUser) {
            if (currentFragment == null || currentFragment is AccompanyElfMainMineElfFragment || currentFragment is AccompanyElfMainExhibitElfFragment) {
                loadElfListInfo()
            }
            refreshWebView()
        } else {
            mAccompanyElfMainApmCheckUseCase.recordCheckTime()
        }
        MethodTracer.o(34486)
    }

    private fun showExhibitElfPage() {
        MethodTracer.i(34481)
        if (exhibitElfFragment != null) {
            switchFragment(exhibitElfFragment!!)
        } else {
            exhibitElfFragment = AccompanyElfMainExhibitElfFragment.newInstance()
            exhibitElfFragment?.let { switchFragment(it) }
        }
        MethodTracer.o(34481)
    }

    /**
     * The tag defaults to the class's simple name. A fragment already registered under that tag is
     * reused in preference to the passed instance.
     */
    private fun switchFragment(fragmentToShow: Fragment, tag: String? = null) {
        MethodTracer.i(34476)
        val fragmentTag = if (tag.isNullOrBlank()) {
            fragmentToShow.javaClass.simpleName
        } else {
            tag
        }

        // 检查当前是否已经是想要显示的Fragment
        val fragmentToActivate = childFragmentManager.findFragmentByTag(fragmentTag) ?: fragmentToShow
        if (currentFragment == fragmentToActivate) {
            // Re-selecting the mine page reloads its elf list instead of switching, and errors
            // from that reload are only logged.
            if (mineElfFragment == fragmentToActivate) {
                try {
                    mineElfFragment?.reloadElfList()
                } catch (e: Throwable) {
                    AccompanyElfMainLogUtil.elf.w(Companion.TAG, "switchFragment", "refreshPageInfo: $e")
                }
            }
            MethodTracer.o(34476)
            return
        }

        // 获取Fragment事务
        val transaction = childFragmentManager.beginTransaction()

        // 隐藏当前Fragment
        currentFragment?.let {
            transaction.hide(it)
        }

        // 检查是否已添加
        if (fragmentToActivate.isAdded) {
            transaction.show(fragmentToActivate)
        } else {
            // Adding with the tag lets the next lookup by tag find this instance.
            transaction.add(R.id.flContainer, fragmentToActivate, fragmentTag)
        }

        // 执行事务
        transaction.commitAllowingStateLoss()
        try {
            // Runs the commit at once so the child is attached before currentFragment changes. A
            // failure here is logged and the reference is still updated.
            childFragmentManager.executePendingTransactions()
        } catch (e: Throwable) {
            AccompanyElfMainLogUtil.elf.w(Companion.TAG, "switchFragment", "msg: $e")
        }
        // 更新当前Fragment引用
        currentFragment = fragmentToActivate
        MethodTracer.o(34476)
    }

    private fun showMineElfPage() {
        MethodTracer.i(34480)
        if (mineElfFragment != null) {
            switchFragment(mineElfFragment!!)
        } else {
            // appreciateAction and defaultIndex are fixed at creation, so later data does not
            // reach an existing mine fragment.
            mineElfFragment = AccompanyElfMainMineElfFragment.newInstance(appreciateAction, defaultIndex)
            mineElfFragment?.let { switchFragment(it) }
        }
        MethodTracer.o(34480)
    }

    private fun showMarketPage() {
        MethodTracer.i(34482)
        // Built only once the URL is known. With a blank URL nothing is shown and the top layout
        // is left as it was.
        if (marketWebViewFragment == null && supermarketUrl.isNotBlank()) {
            marketWebViewFragment = WebViewFragment.newInstance(supermarketUrl, true, true)
        }
        marketWebViewFragment?.let { showMarketFragment ->
            switchFragment(showMarketFragment, "MarketWebViewFragment")
            setPageTopLayout(false)
        }
        MethodTracer.o(34482)
    }

    private fun showRankPage() {
        MethodTracer.i(34483)
        if (rankWebViewFragment == null && rankUrl.isNotBlank()) {
            rankWebViewFragment = WebViewFragment.newInstance(rankUrl, true, true)
        }
        rankWebViewFragment?.let {
            // Uses its own fixed tag for the same reason as the market page.
            switchFragment(it, "RankWebViewFragment")
            setPageTopLayout(false)
        }
        MethodTracer.o(34483)
    }

}
