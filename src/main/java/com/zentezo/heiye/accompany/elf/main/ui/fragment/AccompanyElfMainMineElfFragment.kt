/*
 * Shows the user's elves in a looping ViewPager2, together with an owner panel, a remaining-time
 * countdown and one of three side panels (tasks, skins, skills) for the selected elf. A page
 * position maps to an elf by position modulo the list size. AccompanyElfMainDataManager holds the
 * elf list, the current selection and cached panel data. Each panel shows cached data or asks the
 * view model, and the LiveData observers write the results back into the manager. Dragging past
 * halfway previews the neighbour's data, selecting a page selects the elf and restarts its effect,
 * and a per-second counter replays the effect every pageLimit seconds.
 */
package com.zentezo.heiye.accompany.elf.main.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainFragmentMineElfBinding
import com.zentezo.heiye.accompany.elf.main.constant.define.AccompanyElfMainSkinStatus
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainElfQuoteManager
import com.zentezo.heiye.accompany.elf.main.mvvm.viewModel.AccompanyElfMainViewModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.ui.adapter.AccompanyElfMainViewPagerAdapter
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfSkillPanelView
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfSkinPanelView
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainMineElfTaskPanelView
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainNameEditDialog
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainSkinTipsDialog
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainTransformer
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainLogUtil
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainUtil
import com.zentezo.heiye.accompany.middleware.effect.manager.AccompanyMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setCurrentItem
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.page.ext.isNext
import app.common.ResourceStrings
import effect2.DisplayConfig
import effect2.EffectState
import kotlin.math.abs
import app.prefs.AppSettings

class AccompanyElfMainMineElfFragment : BaseLazyFragment(), IBaseHomeNavChildFragment {
    companion object {
        /**
         * The two keys written here are the same ones onBundleReady reads and onSaveInstanceState
         * writes back, so renaming one means renaming all three.
         */
        fun newInstance(appreciateAction: String, defaultIndex: Int = 0): AccompanyElfMainMineElfFragment {
            val fragment = AccompanyElfMainMineElfFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putString("KEY_MINE_ELF_ACTION", appreciateAction)
            bundle.putInt("KEY_MINE_ELF_DEFAULT_INDEX", defaultIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created on first use. It is started and stopped by handleElfQuote and onChildVisibleHint,
     * and each tick goes to BasicCountTimeCallback.
     */
    private val mBasicCountTimeProvider: BasicCountTimeProvider by lazy {
        BasicCountTimeProvider(BasicCountTimeCallback(this))
    }
    internal lateinit var mBinding: AccompanyElfMainFragmentMineElfBinding
    private var mViewPagerAdapter: AccompanyElfMainViewPagerAdapter? = null
    private var mTaskPanel: AccompanyElfMainMineElfTaskPanelView? = null
    private var mSkinPanel: AccompanyElfMainMineElfSkinPanelView? = null
    private var mSkillPanel: AccompanyElfMainMineElfSkillPanelView? = null
    private var mNameEditDialog: AccompanyElfMainNameEditDialog? = null
    private var mSkinTipsDialog: AccompanyElfMainSkinTipsDialog? = null
    private var mAlertDialog: SpiderDialog? = null
    private var mCurrentPanel: View? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Adapter position of the shown page, not an elf index. It stays -1 until the pager is set up,
     * and the arrow buttons ignore clicks while it is -1.
     */
    private var mCurrentPosition: Int = -1
    /**
     * One counter shared by all elves. It is subtracted from whichever elf is current and is reset
     * to 0 only by reloadElfList.
     */
    private var mElapsedSeconds: Int = 0
    /**
     * Page whose task list was last requested, or -1 when the task panel shows cached data.
     */
    private var mTaskRequestPosition: Int = -1
    /**
     * Page whose effect view was last started, so startElfAnim can stop it before starting the
     * next one; -1 before the first start.
     */
    private var mLastPosition: Int = -1
    /**
     * Side panel on show: 0 for tasks, 1 for skins, 2 for skills. refreshElfData and the load
     * methods branch on it.
     */
    private var mCurrentTab: Int = 0
    /**
     * Used as an interval in seconds: BasicCountTimeCallback replays the effect on every count
     * divisible by it, such as 6, 12 or 18.
     */
    internal val pageLimit = 6
    private var viewModel: AccompanyElfMainViewModel? = null
    private var appreciateAction: String = ""
    private var defaultIndex: Int = 0
    /**
     * This flag and isInitialScroll make each crossing of the halfway point trigger one
     * refreshElfData call rather than one per scroll frame.
     */
    private var isPageSettling: Boolean = false
    private var isInitialScroll: Boolean = true
    /**
     * Pixel offset from the previous scroll callback. It is compared with the new offset to tell
     * the drag direction.
     */
    private var lastScrollPixels: Int = -1
    private var scrollPosition: Int = -1

    /**
     * Previews the neighbour's panel data while a drag is in progress, dims the panels during the
     * drag, and on selection switches the current elf.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // An offset of 0 means the pager is resting on a page, so only frames of real movement
            // change the flags or alpha.
            if (positionOffset != 0f) {
                scrollPosition = position
                // The offset growing since the last frame counts as a move toward the next page.
                val scrollToRight = lastScrollPixels < positionOffsetPixels
                // realOffset mirrors the offset when moving back, so the alpha below falls and
                // rises the same way in both directions.
                val realOffset = if (scrollToRight) {
                    positionOffset
                } else {
                    1 - abs(positionOffset)
                }
                // For example, dragging right from page 100: at offset 0.6 page 101 is refreshed
                // and the flags flip. Dragging back to 0.4 then refreshes page 100 and flips them
                // again.
                if (positionOffset <= 0.5f && !isInitialScroll) {
                    refreshElfData(scrollPosition)
                    isInitialScroll = true
                    isPageSettling = false
                } else if (positionOffset > 0.5f && !isPageSettling) {
                    // The neighbour to preview is chosen from the drag direction, one page either
                    // side of the reported position.
                    val targetPosition = if (scrollToRight) scrollPosition + 1 else scrollPosition - 1
                    refreshElfData(targetPosition)
                    isPageSettling = true
                    isInitialScroll = false
                }
                // Fade the panel out toward the middle of the swipe and back in toward its end
                val floatOffset = 1 - abs(realOffset)
                // Alpha is the larger of floatOffset and 1 - floatOffset, so it never drops below
                // 0.5. A floatOffset of 0.8 or 0.2 both give 0.8, and 0.5 gives 0.5.
                if (floatOffset <= 0.5f) {
                    mCurrentPanel?.alpha = 1 - floatOffset
                    mBinding.ownerShowPanel.setContentAreaAlpha(1 - floatOffset)
                } else {
                    mCurrentPanel?.alpha = floatOffset
                    mBinding.ownerShowPanel.setContentAreaAlpha(floatOffset)
                }
            }
            // Updated on every callback, including resting frames, so the next drag compares
            // against a fresh value.
            lastScrollPixels = positionOffsetPixels
        }

        // Runs in this order: update the current elf from the new position, then redraw owners,
        // countdown and quote timer from it. After 100 ms the panels are restored to full alpha
        // and the effect is started.
        override fun onPageSelected(position: Int) {
            AccompanyElfMainLogUtil.elf
                .i("AccompanyElfMainMineElfFragment", "onPageScrolled", "position $position")
            mCurrentPosition = position
            updateElfData(mCurrentPosition)
            updateOwnerInfo()
            updateCountdownText()
            handleElfQuote()
            mBinding.viewPager.postDelayed({
                settlePage()
            }, 100)
        }

        // Undoes any dimming left by onPageScrolled and plays the effect for the newly selected
        // page.
        private fun settlePage() {
            mCurrentPanel?.alpha = 1f
            mBinding.ownerShowPanel.setContentAreaAlpha(1f)
            startElfAnim()
        }
    }

    /**
     * For a missing action key, toString on the null string gives the text "null". The default
     * index falls back to 0.
     */
    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        appreciateAction = bundle.getString("KEY_MINE_ELF_ACTION").toString()
        defaultIndex = bundle.getInt("KEY_MINE_ELF_DEFAULT_INDEX", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = AccompanyElfMainFragmentMineElfBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Tears down what initView set up. The page callback and both timers would otherwise outlive
     * the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback)
        mCountDownTimer?.cancel()
        mBasicCountTimeProvider.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_MINE_ELF_ACTION", appreciateAction)
        outState.putInt("KEY_MINE_ELF_DEFAULT_INDEX", defaultIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no elves, nothing is set up: there is no view model, no observers, no pager and no
        // countdown.
        if (AccompanyElfMainDataManager.get().elfInfoList.isNotEmpty()) {
            initView()
        }
    }

    /**
     * The view model must exist before initObserver, and the pager must be set up before the task
     * panel reads the current elf and records mCurrentPosition.
     */
    private fun initView() {
        // Without a context, viewModel stays null, and every later viewModel call, including
        // observer registration, is skipped.
        if (context != null) {
            viewModel = ViewModelProviders.of(this).get(AccompanyElfMainViewModel::class.java)
        }
        BasicBitmapUtil.setImageFromResId(mBinding.bgView, R.drawable.accompany_elf_main_bg_mine_elf)
        initObserver()
        initViewPager()
        initTaskPanel()
        startCountdown()
        // A single elf gets no arrows and no "more" entry. initViewPager and reloadElfList also
        // turn off swiping in that case.
        if (AccompanyElfMainDataManager.get().isSingleElf()) {
            mBinding.ownerShowPanel.setMoreViewVisible(false)
            mBinding.rightArrowView.setGone()
            mBinding.leftArrowView.setGone()
        } else {
            mBinding.ownerShowPanel.setMoreViewVisible(true)
            mBinding.rightArrowView.setVisible()
            mBinding.leftArrowView.setVisible()
        }
        // The callback receives an elf index and turns it into a page in the looping range. For
        // example, 3 elves and index 2 give 150002, and 150002 % 3 is 2.
        mBinding.ownerShowPanel.itemClickCallback = {
            val elfList = AccompanyElfMainDataManager.get().elfInfoList
            if (elfList.isNotEmpty()) {
                // The jump is made without animation, and panel data is refreshed for the new page
                // 100 ms later.
                mCurrentPosition = (elfList.size * 50000) + it
                mBinding.viewPager.setCurrentItem(mCurrentPosition, false)
                mBinding.viewPager.postDelayed({
                    refreshElfData(mCurrentPosition)
                }, 100)
            }
        }
        mBinding.appreciateView.click {
            appreciateAction.goAction(context)
        }
        mBinding.buttonView.click {
            openMineAction()
        }
        // Indices 0, 1 and 2 open the task, skin and skill panels. Any other value is ignored.
        mBinding.sideBarView.clickCallBack = {
            when (it) {
                0 -> loadTaskPanel()
                1 -> loadSkinPanel()
                2 -> loadSkillPanel()
            }
        }
        mBinding.leftArrowView.click {
            // A position of -1 means the pager was never set up, so there is no page to move from.
            if (mCurrentPosition < 0) return@click
            mBinding.viewPager.setCurrentItem(mCurrentPosition - 1, 500L)
        }
        mBinding.rightArrowView.click {
            if (mCurrentPosition < 0) return@click
            mBinding.viewPager.setCurrentItem(mCurrentPosition + 1, 500L)
        }
    }

    /**
     * Returns without an adapter when the list is empty, which leaves mViewPagerAdapter null for
     * reloadElfList.
     */
    private fun initViewPager() {
        val elfList = AccompanyElfMainDataManager.get().elfInfoList
        if (elfList.isEmpty()) {
            return
        }
        mViewPagerAdapter = AccompanyElfMainViewPagerAdapter()
        mViewPagerAdapter?.setElves(elfList)
        // Swiping is turned off when there is exactly one elf, because every page would show the
        // same one.
        mBinding.viewPager.isUserInputEnabled = elfList.size != 1
        mBinding.viewPager.adapter = mViewPagerAdapter
        // Keeps two pages on each side attached. startElfAnim and stopAllElfEffects look up these
        // pages among the pager's RecyclerView children.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.setPageTransformer(AccompanyElfMainTransformer())
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback)
        // Start far inside the looping page range so the user can swipe both ways
        mCurrentPosition = (elfList.size * 50000) + defaultIndex

        // For example, with 4 elves and defaultIndex 1 the start page is 200001, and 200001 % 4
        // gives elf 1.
        mBinding.viewPager.setCurrentItem(mCurrentPosition, false)
        mViewPagerAdapter?.setCallback {
            showEditDialog()
        }
    }

    /**
     * Shows the task panel straight away, without the hide animation the tab switches use. It
     * leaves mCurrentTab at its value, which starts at 0.
     */
    fun initTaskPanel() {
        // A ViewStub can be inflated only once, so the panel is inflated only while the field is
        // still null.
        if (mTaskPanel == null) {
            mTaskPanel = mBinding.taskStub.inflate() as? AccompanyElfMainMineElfTaskPanelView
        }
        // If the stub's view is not a task panel, the cast gives null and the method stops here.
        val taskPanel = mTaskPanel ?: return
        val elfInfo = AccompanyElfMainDataManager.get().currentElf
        val taskList = elfInfo?.taskList
        // An empty task list counts as not cached. The request records the page it is for, so the
        // observer can store the result under that page.
        if (elfInfo == null || taskList.isNullOrEmpty()) {
            mTaskRequestPosition = mCurrentPosition
            viewModel?.getElfTaskList(elfInfo?.elfId ?: 0L)
        } else {
            // Clearing the request position makes the observer drop a late response from an
            // earlier request, so it cannot overwrite the cached list on show.
            mTaskRequestPosition = -1
            taskPanel.setTaskList(taskList)
        }
        taskPanel.setVisible()
        AccompanyElfMainUtil.startShowAnim(taskPanel)
        mSkinPanel?.setGone()
        mSkillPanel?.setGone()
        mCurrentPanel = taskPanel
    }

    private fun initObserver() {
        // Task results are stored against the page they were requested for. The other results are
        // stored against mCurrentPosition as it stands when the response arrives, not when the
        // request was made.
        viewModel?.getMElfTaskLiveData()?.observe(viewLifecycleOwner, Observer {
            // The request position is not cleared after a result, so further results go to the
            // same page until a cached list resets it to -1.
            if (mTaskRequestPosition < 0) return@Observer
            mTaskPanel?.setTaskList(it)
            AccompanyElfMainDataManager.get().updateTasks(mTaskRequestPosition, it)
        })
        viewModel?.getMElfSkinLiveData()?.observe(viewLifecycleOwner, Observer {
            mSkinPanel?.setSkinListData(it)
            AccompanyElfMainDataManager.get().updateSkins(mCurrentPosition, it)
        })
        viewModel?.getMElfSkillLiveData()?.observe(viewLifecycleOwner, Observer {
            // Rank type used when the current elf or its rank info is missing; loadSkillPanel and
            // refreshElfData use the same 1.
            val bizRankInfoType = 1
            mSkillPanel?.setSkillData(
                it.skillInfoList, AccompanyElfMainDataManager.get().currentElf?.rankInfo?.type ?: bizRankInfoType, it.skillAction
            )
            AccompanyElfMainDataManager.get().updateSkill(mCurrentPosition, it)
        })
        // dismissDialog runs for every result. The name dialog closes and the nickname is stored
        // only when the returned name is non-empty.
        viewModel?.getMElfEditNameLiveData()?.observe(viewLifecycleOwner, Observer {
            dismissDialog()
            if (it.isNotEmpty()) {
                mNameEditDialog?.dismiss()
                AccompanyElfMainDataManager.get().setElfNickName(mCurrentPosition, it)
                mViewPagerAdapter?.setElves(AccompanyElfMainDataManager.get().elfInfoList)
                mViewPagerAdapter?.notifyItemChanged(mCurrentPosition)
            }
        })
        // A null result opens the skin tips dialog instead of equipping anything.
        viewModel?.getMElfEquipSkinLiveData()?.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                activity?.let { activity ->
                    mSkinTipsDialog = AccompanyElfMainSkinTipsDialog(activity)
                    mSkinTipsDialog?.showDialog()
                }
            } else {
                equipSkin(it)
            }
        })
    }

    /**
     * Passing click = false skips the early return. Otherwise the call returns when the panel was
     * never inflated or tasks are already on show.
     */
    fun loadTaskPanel(click: Boolean = true) {
        if (click && (mTaskPanel == null || mCurrentTab == 0)) {
            return
        }
        mCurrentTab = 0
        val elfInfo = AccompanyElfMainDataManager.get().currentElf
        val taskList = elfInfo?.taskList
        // Same cache rule as initTaskPanel, but a loading state is shown while the request runs.
        if (elfInfo == null || taskList.isNullOrEmpty()) {
            mTaskPanel?.showLoading()
            mTaskRequestPosition = mCurrentPosition
            viewModel?.getElfTaskList(elfInfo?.elfId ?: 0L)
        } else {
            mTaskRequestPosition = -1
            mTaskPanel?.setTaskList(taskList)
        }
        // The switch happens only after the hide animation of the current panel ends. When no
        // panel has been shown yet, nothing is made visible.
        mCurrentPanel?.let {
            AccompanyElfMainUtil.startHideAnim(it) {
                mTaskPanel?.let { panel ->
                    panel.setVisible()
                    AccompanyElfMainUtil.startShowAnim(panel)
                    mSkinPanel?.setGone()
                    mSkillPanel?.setGone()
                    mCurrentPanel = panel
                }
            }
        }
    }

    /**
     * Unlike the task panel, this method inflates its stub on first use.
     */
    fun loadSkinPanel(click: Boolean = true) {
        if (click && mCurrentTab == 1) {
            return
        }
        if (mSkinPanel == null) {
            mSkinPanel = mBinding.skinStub.inflate() as? AccompanyElfMainMineElfSkinPanelView
        }
        mCurrentTab = 1
        // The equip callback is set again on every call. It routes the user's choice through
        // showDialog before anything is sent.
        mSkinPanel?.setOnEquipSkinCallback {
            showDialog(it)
        }
        val elfInfo = AccompanyElfMainDataManager.get().currentElf
        // For skins, a non-null list, even an empty one, counts as cached. Tasks also need a
        // non-empty list.
        if (elfInfo?.skinList != null) {
            elfInfo.skinList?.let { skinList ->
                mSkinPanel?.setSkinListData(skinList)
            }
        } else {
            mSkinPanel?.showLoading()
            viewModel?.getElfSkinInfo(elfInfo?.elfId ?: 0L)
        }
        mCurrentPanel?.let {
            AccompanyElfMainUtil.startHideAnim(it) {
                mSkinPanel?.let { panel ->
                    panel.setVisible()
                    mTaskPanel?.setGone()
                    mSkillPanel?.setGone()
                    AccompanyElfMainUtil.startShowAnim(panel)
                    mCurrentPanel = panel
                }
            }
        }
    }

    fun loadSkillPanel(click: Boolean = true) {
        if (click && mCurrentTab == 2) {
            return
        }
        if (mSkillPanel == null) {
            mSkillPanel = mBinding.skillStub.inflate() as? AccompanyElfMainMineElfSkillPanelView
        }
        // Set to invisible first, so the panel keeps its layout space but shows nothing until the
        // hide animation finishes.
        mSkillPanel?.setInVisible()
        mCurrentTab = 2
        val elfInfo = AccompanyElfMainDataManager.get().currentElf
        // Rank type falls back to 1 when rank info is missing, as in the skill observer.
        if (elfInfo?.skillList != null) {
            val type = elfInfo.rankInfo?.type ?: 1
            elfInfo.skillList?.let { skillData ->
                mSkillPanel?.setSkillData(skillData.skillInfoList, type, skillData.skillAction)
            }
        } else {
            mSkillPanel?.showLoading()
            viewModel?.getElfSkillInfo(elfInfo?.elfId ?: 0L)
        }
        mCurrentPanel?.let {
            AccompanyElfMainUtil.startHideAnim(it) {
                mSkillPanel?.let { panel ->
                    panel.setVisible()
                    mTaskPanel?.setGone()
                    mSkinPanel?.setGone()
                    AccompanyElfMainUtil.startShowAnim(panel)
                    mCurrentPanel = panel
                }
            }
        }
    }

    /**
     * Hiding stops both timers, every page's effect and the owner panel, and closes any open
     * dialog. Becoming visible restarts the quote counter and a previously started countdown, and
     * refreshes the owner panel.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            stopAllElfEffects()
            mCountDownTimer?.cancel()
            mBasicCountTimeProvider.stop()
            mBinding.ownerShowPanel.pause()
            if (mNameEditDialog?.isShowing == true) {
                mNameEditDialog?.dismiss()
            }
            if (mSkinTipsDialog?.isShowing == true) {
                mSkinTipsDialog?.dismiss()
            }
            if (mAlertDialog?.dialog?.isShowing == true) {
                mAlertDialog?.dismiss()
            }
        } else {
            mBasicCountTimeProvider.start()
            // A non-null timer means initView has run, so the countdown and owner panel are only
            // restored for a fragment that was set up.
            if (mCountDownTimer != null) {
                startCountdown()
                updateOwnerInfo()
            }
        }
    }

    private fun openMineAction() {
        AppSettings.getUserRelationAction().goAction(context, hashMapOf("source" to "mine"), null)
    }

    /**
     * Owner data comes from the manager's current elf, so updateElfData must run first for a new
     * page to show its owners.
     */
    fun updateOwnerInfo() {
        val currentElf = AccompanyElfMainDataManager.get().currentElf
        currentElf?.let {
            mBinding.ownerShowPanel.updateUsers(it.ownerList, it.bondUrl)
        }
    }

    fun updateCountdownText() {
        val currentElf = AccompanyElfMainDataManager.get().currentElf
        currentElf?.let {
            // For example, a remainTime of 65 after 5 ticks shows 60. Once the result is negative,
            // each tick asks the parent to reload the elf list until mElapsedSeconds is reset.
            if (it.remainTime - mElapsedSeconds >= 0) {
                mBinding.remainTimeText.setText(AccompanyElfMainUtil.formatRemainTime(it.remainTime - mElapsedSeconds))
            } else if (parentFragment is AccompanyElfMainFragment) {
                (parentFragment as AccompanyElfMainFragment).loadElfListInfo()
            }
        }
    }

    /**
     * Cancelling first keeps exactly one timer adding to mElapsedSeconds.
     */
    fun startCountdown() {
        mCountDownTimer?.cancel()
        // Long.MAX_VALUE keeps the timer ticking once a second for as long as the fragment lets
        // it, so onFinish has nothing to do.
        mCountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mElapsedSeconds++
                updateCountdownText()
            }

            override fun onFinish() {}
        }
        mCountDownTimer?.start()
    }

    /**
     * Stops the effect on the previously started page and plays the current skin's effect on the
     * current page. Errors are logged, not thrown.
     */
    fun startElfAnim() {
        runCatching {
            AccompanyElfMainLogUtil.elf.i(
                "AccompanyElfMainMineElfFragment",
                "startElfAnim",
                "mLastPosition: $mLastPosition mCurrentPosition: $mCurrentPosition"
            )
            // ViewPager2's first child is its internal RecyclerView. Page views are looked up
            // there by adapter position.
            val viewPagerAdapter = mBinding.viewPager.getChildAt(0)
            if (viewPagerAdapter is RecyclerView) {
                var view: View?
                if (mLastPosition != -1) {
                    // The old page may already be detached, in which case nothing is stopped.
                    view = viewPagerAdapter.layoutManager?.findViewByPosition(mLastPosition)
                    view?.let {
                        it.findViewById<HYEffectView>(R.id.ivElfEffect).stopAnim()
                    }
                }
                val recyclerView = viewPagerAdapter.layoutManager
                view = recyclerView?.findViewByPosition(mCurrentPosition)
                view?.let {
                    val effectView = it.findViewById<HYEffectView>(R.id.ivElfEffect)
                    val currentElf = AccompanyElfMainDataManager.get().currentElf
                    currentElf?.let {
                        // The effect URL comes from the skin worn by the current elf, so equipSkin
                        // calls this method again after a change.
                        val effectState = EffectState(currentElf.currentSkinInfo?.effectResourceUrl)
                        val displayConfig = DisplayConfig()
                        displayConfig.shown = true
                        displayConfig.text = AccompanyMiddlewareEffectMemoryCacheManager.get().elfEffectKey
                        effectState.callback = displayConfig
                        effectState.clearRepeatCount()
                        effectView.playAnim(effectState)
                        AccompanyElfMainLogUtil.elf.i(
                            "AccompanyElfMainMineElfFragment",
                            "startElfAnim",
                            "effectUrl: ${currentElf.currentSkinInfo?.effectResourceUrl}"
                        )
                    }
                }
                // Recorded even when no view was found for the position, so the next call stops at
                // this page.
                mLastPosition = mCurrentPosition
            }
        }.onFailure {
            AccompanyElfMainLogUtil.elf
                .e("AccompanyElfMainMineElfFragment", "startElfAnim", "exception $it")
        }
    }

    /**
     * Updates the owner panel and the panel for the current tab from the elf at the given
     * position, without changing the manager's current elf.
     */
    fun refreshElfData(position: Int) {
        val currentElf = AccompanyElfMainDataManager.get().getElfAt(position)
        currentElf?.let { elf ->
            mBinding.ownerShowPanel.updateUsers(elf.ownerList, elf.bondUrl)
            // Only the tab on show is refreshed. Other panels pick up their data when loaded.
            when (mCurrentTab) {
                0 -> {
                    // Only the task branch records a request position. Skin and skill results are
                    // stored under mCurrentPosition when they arrive.
                    if (elf.taskList.isNotEmpty()) {
                        AccompanyElfMainLogUtil.elf.i(
                            "AccompanyElfMainMineElfFragment",
                            "refreshData",
                            "task 有缓存: ${elf.taskList.size} position: $position"
                        )
                        mTaskRequestPosition = -1
                        mTaskPanel?.setTaskList(elf.taskList)
                    } else {
                        mTaskPanel?.showLoading()
                        mTaskRequestPosition = position
                        viewModel?.getElfTaskList(elf.elfId)
                    }
                }
                1 -> {
                    // As in loadSkinPanel, a non-null skin list counts as cached even when empty.
                    if (elf.skinList != null) {
                        elf.skinList?.let { skinList ->
                            mSkinPanel?.setSkinListData(skinList)
                        }
                        AccompanyElfMainLogUtil.elf.i(
                            "AccompanyElfMainMineElfFragment",
                            "refreshData",
                            "skin 有缓存: ${elf.skinList?.size} position: $position"
                        )
                    } else {
                        mSkinPanel?.showLoading()
                        viewModel?.getElfSkinInfo(elf.elfId)
                    }
                }
                2 -> {
                    if (elf.skillList != null) {
                        val type = elf.rankInfo?.type ?: 1
                        elf.skillList?.let { skillData ->
                            mSkillPanel?.setSkillData(skillData.skillInfoList, type, skillData.skillAction)
                        }
                        AccompanyElfMainLogUtil.elf.i(
                            "AccompanyElfMainMineElfFragment",
                            "refreshData",
                            "skill 有缓存 ${elf.skillList?.skillInfoList?.size}" + "  type:${elf.rankInfo?.type}" + " position: $position"
                        )
                    } else {
                        mSkillPanel?.showLoading()
                        viewModel?.getElfSkillInfo(elf.elfId)
                    }
                }
                else -> {
                    AccompanyElfMainLogUtil.elf
                        .i("AccompanyElfMainMineElfFragment", "refreshData", "无匹配 tab")
                }
            }
        }
    }

    /**
     * Rebuilds the pager after the manager's list changes and keeps the current elf on screen. For
     * example, 5 elves with current index 3 give page 250003.
     */
    fun reloadElfList() {
        val elfList = AccompanyElfMainDataManager.get().elfInfoList
        if (elfList.isEmpty()) return
        // The position is derived from the manager's current elf, and updateElfData then reselects
        // that same elf.
        mCurrentPosition = (elfList.size * 50000) + AccompanyElfMainDataManager.get().indexOfCurrentElf()
        updateElfData(mCurrentPosition)
        mElapsedSeconds = 0
        startCountdown()
        mViewPagerAdapter?.setElves(elfList)
        mBinding.viewPager.isUserInputEnabled = elfList.size != 1
        // Setting the adapter again makes the pager rebind its pages with the new list before the
        // jump.
        mBinding.viewPager.adapter = mViewPagerAdapter
        // A fake drag left running would fight the jump that follows, so it is ended first.
        if (mBinding.viewPager.isFakeDragging) {
            mBinding.viewPager.endFakeDrag()
        }
        mBinding.viewPager.setCurrentItem(mCurrentPosition, false)
        if (AccompanyElfMainDataManager.get().isSingleElf()) {
            mBinding.ownerShowPanel.setMoreViewVisible(false)
            mBinding.rightArrowView.setGone()
            mBinding.leftArrowView.setGone()
        } else {
            mBinding.ownerShowPanel.setMoreViewVisible(true)
            mBinding.rightArrowView.setVisible()
            mBinding.leftArrowView.setVisible()
        }
        // Panel data is refreshed 100 ms later, after the jump has been posted.
        mBinding.viewPager.postDelayed({
            refreshElfData(mCurrentPosition)
        }, 100)
    }

    /**
     * Asks for confirmation before equipping a skin. The request is sent only if the user
     * confirms.
     */
    fun showDialog(skinInfo: AccompanyElfMainSkinInfoBizModel) {
        activity?.let {
            // Nothing is shown unless the host is a BaseActivity for which isNext() returns true.
            val activity = if (it is BaseActivity && it.isNext()) it else null
            activity?.let {
                val builder = SpiderDialogAlertDialogBuilder()
                builder.setTitle(com.zentezo.hy.basic.ext.getString(R.string.accompany_elf_main_skin_dialog_title))
                builder.setMessage(
                    ResourceStrings.getString(
                        R.string.accompany_elf_main_skin_dialog_content,
                        AccompanyElfMainUtil.getSkinName(skinInfo.type)
                    )
                )
                builder.setPositiveText(com.zentezo.hy.basic.ext.getString(R.string.accompany_elf_main_skin_dialog_confirm))
                builder.setNegativeText(com.zentezo.hy.basic.ext.getString(R.string.accompany_elf_main_skin_dialog_cancel))
                // The elf is read at confirm time, so the skin is equipped on whichever elf is
                // current then.
                builder.setOnContentSelected {
                    val elfInfo = AccompanyElfMainDataManager.get().currentElf
                    elfInfo?.let {
                        viewModel?.equipElfSkin(elfInfo.elfId, skinInfo)
                    }
                }
                // Neither back nor an outside touch closes the dialog, so only the two buttons end
                // it.
                builder.setCancelable(false)
                builder.setCanceledOnTouchOutside(false)
                mAlertDialog = builder.build()
                mAlertDialog?.show(it.supportFragmentManager, nowString())
            }
        }
    }

    /**
     * Applies a skin confirmed by the server to the current page's elf and replays its effect.
     */
    fun equipSkin(skinInfo: AccompanyElfMainSkinInfoBizModel) {
        if (AccompanyElfMainDataManager.get().elfInfoList.size == 0) return
        // updateCurrentSkin empties the stored skin list, so the list is read first and stored again.
        val skinList = AccompanyElfMainDataManager.get().getElfAt(mCurrentPosition)?.skinList
        // The equipped skin itself is marked with status 1 before it is stored as the current
        // skin.
        skinInfo.status = 1
        AccompanyElfMainDataManager.get().updateCurrentSkin(mCurrentPosition, skinInfo)
        skinList?.let {
            // Only the skin of the equipped type stays marked as worn.
            it.forEach { skin ->
                skin.status = if (skin.type == skinInfo.type) {
                    AccompanyElfMainSkinStatus.STATUS_SKIN_WEARING
                } else {
                    AccompanyElfMainSkinStatus.STATUS_SKIN_NOT_WEAR
                }
            }
            AccompanyElfMainDataManager.get().updateSkins(mCurrentPosition, it)
            mSkinPanel?.setSkinListData(it)
        }
        // Replays the effect so the page shows the newly worn skin's effect.
        startElfAnim()
    }

    /**
     * A new dialog is built on every call, prefilled with the current nickname, or empty when
     * there is none.
     */
    fun showEditDialog() {
        activity?.let { activity ->
            mNameEditDialog = AccompanyElfMainNameEditDialog(activity)
            val elfName = AccompanyElfMainDataManager.get().currentElf?.nickName ?: ""
            mNameEditDialog?.setName(elfName)
            // On confirm the dialog stays open with a loading message. The name observer closes it
            // when a non-empty name comes back.
            mNameEditDialog?.setCallback { confirm, newName ->
                if (confirm) {
                    showMessage(ResourceStrings.getString(R.string.accompany_elf_main_loading_tips))
                    viewModel?.editElfName(AccompanyElfMainDataManager.get().currentElf?.elfId ?: 0L, newName)
                } else {
                    mNameEditDialog?.dismiss()
                }
            }
            mNameEditDialog?.showDialog()
        }
    }

    /**
     * Stops the effect on every page view attached to the pager's RecyclerView. Errors are logged,
     * not thrown.
     */
    fun stopAllElfEffects() {
        runCatching {
            (mBinding.viewPager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
                for (i in 0 until recyclerView.childCount) {
                    // Pages without an effect view are skipped through the null check.
                    recyclerView.getChildAt(i)?.findViewById<HYEffectView>(R.id.ivElfEffect)?.stopAnim()
                }
            }
        }.onFailure {
            AccompanyElfMainLogUtil.elf
                .e("AccompanyElfMainMineElfFragment", "controlAllElfEffect", "exception $it")
        }
    }

    /**
     * Turns an adapter position into an elf index and makes that elf current in the manager. An
     * empty list leaves the selection unchanged.
     */
    fun updateElfData(position: Int) {
        val elfList = AccompanyElfMainDataManager.get().elfInfoList
        if (elfList.isEmpty()) {
            return
        }
        // For example, 150002 % 3 gives 2. In Kotlin a negative position gives a negative
        // remainder, so -1 % 3 is -1.
        val index = position % elfList.size
        // Only a negative remainder can fail this check. In that case the selection is cleared
        // with -1.
        if (index < 0 || index >= elfList.size) {
            AccompanyElfMainLogUtil.elf
                .i("AccompanyElfMainMineElfFragment", "updateElfData", "position $position , exceed size")
            AccompanyElfMainDataManager.get().selectElf(-1)
            return
        }
        AccompanyElfMainDataManager.get().selectElf(index)
    }

    /**
     * Restarts the quote counter for the new page. If no quote is cached yet, it starts only after
     * a fetch reports back, whatever the fetch's result.
     */
    fun handleElfQuote() {
        if (AccompanyElfMainDataManager.get().currentElf == null) {
            return
        }
        // Stopped before either branch, so the counter never runs while a fetch is still pending.
        mBasicCountTimeProvider.stop()
        if (AccompanyElfMainElfQuoteManager.get().cachedQuote == null) {
            AccompanyElfMainElfQuoteManager.get().fetchQuote(true) { _, _ ->
                mBasicCountTimeProvider.start()
            }
        } else {
            mBasicCountTimeProvider.start()
        }
    }

    /**
     * Receives the provider's counts and replays the elf effect every pageLimit seconds. It holds
     * a strong reference to the fragment.
     */
    private class BasicCountTimeCallback(private val fragment: AccompanyElfMainMineElfFragment) :
        BasicCountTimeProvider.Callback {
        override fun onCountInSeconds(second: Long) {
            // For example, with pageLimit 6, counts 6 and 12 replay the effect, while counts 7 to
            // 11 do nothing.
            if (second % fragment.pageLimit == 0L) {
                fragment.startElfAnim()
            }
        }
    }

}
