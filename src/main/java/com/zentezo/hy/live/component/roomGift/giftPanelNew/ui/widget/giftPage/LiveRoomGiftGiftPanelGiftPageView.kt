/*
 * Shows the gift panel's group tabs, a paged gift grid and a parcel shortcut, and keeps the three
 * in step. setShowPanelData stores the request and asks the activity-wide view model to fetch; the
 * group-data LiveData then drives renderPageData, which binds tabs and pager and the parcel red
 * dot. Tab taps, pager swipes and parcel clicks feed back into each other and write the current
 * group and page into the stored showPanelData. The view is its own LifecycleOwner, so observers
 * deliver only while it is attached. isPageSwitching, set by any user-driven page change and
 * cleared by setShowPanelData and dismiss, stops a no-data update from overriding the user's
 * choice.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftLocalCacheManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.mvvm.viewModel.LiveRoomGiftGiftPanelGiftPageViewModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelGiftPageViewBinding
import event.GiftRedFlagEvent
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus

class LiveRoomGiftGiftPanelGiftPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayoutCompat(context, attrs), LifecycleOwner {
    companion object {}

    /**
     * Scoped to the hosting activity, so the context must be a FragmentActivity or the cast
     * throws; it is first touched from init through initObservers.
     */
    private val mViewModel: LiveRoomGiftGiftPanelGiftPageViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity)
                .get(LiveRoomGiftGiftPanelGiftPageViewModel::class.java)
    }

    //自定义view中自行调用onstart/onstop
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view; it
     * is declared above init, so it exists when init wires listeners.
     */
    private val binding: LiveRoomGiftGiftPanelGiftPageViewBinding =
        LiveRoomGiftGiftPanelGiftPageViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var giftGroupData: LiveRoomGiftGiftPanelGiftGroupDataBean? = null
    private var parcelGroup: LiveRoomGiftGiftPanelGiftGroupBean? = null
    /**
     * True only while the parcel click handler runs; it makes the pager's group callback notify
     * parcelTabClickListener instead of moving the tab.
     */
    private var isActiveSelected: Boolean = false
    /**
     * Marks that the user has changed page since the last setShowPanelData or dismiss; the no-data
     * observer returns early while it is true.
     */
    private var isPageSwitching: Boolean = false

    init {
        initListeners()
        initObservers()
    }

    private var tabSelectedChangeListener: ((LiveRoomGiftGiftPanelGiftGroupBean) -> Unit)? = null
    private var itemSelectedChangeListener: ((LiveRoomGiftGiftPanelSelectedGiftBean, isFirstSelected: Boolean) -> Unit)? =
        null
    private var parcelTabClickListener: ((LiveRoomGiftGiftPanelGiftGroupBean) -> Unit)? = null

    fun setOnTabSelectedChangeListener(listener: ((LiveRoomGiftGiftPanelGiftGroupBean) -> Unit)?) {
        tabSelectedChangeListener = listener
    }

    fun setOnItemSelectedChangeListener(listener: ((LiveRoomGiftGiftPanelSelectedGiftBean, isFirstSelected: Boolean) -> Unit)?) {
        itemSelectedChangeListener = listener
    }

    fun setOnParcelTabClickListener(listener: ((LiveRoomGiftGiftPanelGiftGroupBean) -> Unit)?) {
        parcelTabClickListener = listener
    }

    /**
     * Holds the last item the pager reported; a tab change clears the pager's highlight but not
     * this value, which only clearSelectedGiftItem and dismiss reset.
     */
    fun getSelectedGiftItem(): LiveRoomGiftGiftPanelSelectedGiftBean? {
        return selectedGift
    }

    fun clearSelectedGiftItem() {
        this.selectedGift = null
    }

    private var selectedGift: LiveRoomGiftGiftPanelSelectedGiftBean? = null

    // 恢复状态
    fun dismiss() {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelGiftPageView",
            "dismiss",
            "恢复默认选中 page = ${0}"
        )
        binding.tabLayout.selectTab(0)
        binding.viewPager.selectGroupPage(0)
        binding.viewPager.updateSelectedItemState(false)
        binding.viewPager.clearSelectedItem()
        showPanelData?.apply {
            this.productId = 0
        }
        isPageSwitching = false
        selectedGift = null
    }

    private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null

    /**
     * Reaching STARTED lets the observers run, and each LiveData then delivers its latest value.
     * After a detach the observers were removed on DESTROYED, so they are added again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A first attach finds INITIALIZED, so the observers added in init are kept and only a
        // later attach adds new ones.
        val reattached = lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        if (reattached) initObservers()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private fun initListeners() {
        binding.viewPager.setOnGroupSelectListener { groupData: LiveRoomGiftGiftPanelGiftGroupBean, position: Int ->
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                "LiveRoomGiftGiftPanelGiftPageView",
                "addOnPageSelectedChangeListener",
                "page change position = $position "
            )
            // Every group change reported by the pager counts as user switching, including ones
            // started by a tab tap or the parcel click.
            isPageSwitching = true
            showPanelData?.pageIndex = position
            // The branch is taken only when the pager reports the change during the parcel
            // handler's selectGroupPage call; that handler positions the tab itself.
            if (isActiveSelected) {
                parcelTabClickListener?.invoke(groupData)
            } else {
                binding.tabLayout.selectTab(position)
            }
            // Reaching the group with id -10086L, the same id the parcel click looks up, hides the
            // parcel red dot.
            if (-10086L == groupData.groupId) {
                consumeParcelRedPoint()
            }
        }
        // viewpager item选中回调
        binding.viewPager.setOnItemSelectedChangeListener { selectedGiftData: LiveRoomGiftGiftPanelSelectedGiftBean, isFirstSelectedGift: Boolean ->
            selectedGift = selectedGiftData
            itemSelectedChangeListener?.invoke(
                selectedGiftData,
                isFirstSelectedGift
            )
        }
        // The selectedGift parameter here is a group bean that shadows the field of that name, so
        // the field is left untouched.
        binding.tabLayout.setOnTabSelectedChangeListener { selectedGift: LiveRoomGiftGiftPanelGiftGroupBean, position: Int, isTabClick: Boolean ->
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                "LiveRoomGiftGiftPanelGiftPageView",
                "setOnTabSelectedChangeListener",
                "tab selected gift groupId = ${selectedGift.groupId}, groupTitle = ${selectedGift.groupTitle}, groupPosition = $position"
            )
            showPanelData?.apply {
                groupId = selectedGift.groupId
                groupIndex = position
            }
            tabSelectedChangeListener?.invoke(selectedGift)
            // Only a tap moves the pager and counts as switching; otherwise the tab follows and
            // the pager stays where it is.
            if (isTabClick) {
                isPageSwitching = true
                binding.viewPager.selectGroupPage(position)
            }
            // Any tab change, tapped or not, clears the pager's highlight.
            binding.viewPager.updateSelectedItemState(false)
            binding.viewPager.clearSelectedItem()
            // The parcel label is bright while a group of type 2 is current and dimmed for every
            // other group.
            if (2 == selectedGift.groupType) {
                binding.giftParcelText.setTextColor(getColor(R.color.white))
            } else {
                binding.giftParcelText.setTextColor(getColor(R.color.white_30))
            }
        }
        binding.viewPager.setOnViewPagerScrollListener { position: Int ->
            binding.tabLayout.selectTab(position)
        }
        binding.giftParcelText.limitClick {
            val index = binding.tabLayout.indexOfGroup(-10086L)
            // The handler acts only when the lookup returns a position above 0; otherwise nothing
            // changes.
            if (index > 0) {
                // isActiveSelected is raised around selectGroupPage so the pager's group callback,
                // if it fires during that call, leaves the tab alone and calls
                // parcelTabClickListener.
                this.isActiveSelected = true
                consumeParcelRedPoint()
                this.isPageSwitching = true
                this.binding.viewPager.selectGroupPage(index, false)
                this.binding.tabLayout.setSelectTabPosWithoutScroll(index)
                this.isActiveSelected = false
            }
        }
    }

    /**
     * Called from init and again on each reattach; every call adds a new set of observers tied to
     * this view's lifecycle.
     */
    private fun initObservers() {
        mViewModel.getLiveRoomGiftGiftPanelGiftGroupDataLiveData().observe(
            this,
            Observer {
                // The group-data LiveData must not carry null, or the !! throws.
                renderPageData(it!!)
            }
        )
        mViewModel.getLiveRoomGiftGiftPanelGiftPageLoadFinishLiveData().observe(
            this,
            Observer {
                LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                    "LiveRoomGiftGiftPanelGiftPageView",
                    "liveRoomGiftGiftPanelGiftPageLoadFinishLiveData",
                    "加载完成，隐藏 loading"
                )
                binding.loadingView.hideLoading()
            }
        )
        mViewModel.getLiveRoomGiftGiftPanelGiftPageNoDataUpdateLiveData().observe(
            this,
            Observer {
                LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                    "LiveRoomGiftGiftPanelGiftPageView",
                    "liveRoomGiftGiftPanelGiftPageNoDataUpdateLiveData",
                    "礼物面板无数据更新，isActiveSelected = $isPageSwitching, 选中指定 selectedGroupIndex = ${it.first}, selectedProductId = ${it.second}"
                )
                // The pair holds the group index first and the product id second; once the user
                // has switched pages, the stored selection is not reapplied.
                if (isPageSwitching) {
                    return@Observer
                }
                binding.tabLayout.selectTab(it.first, isOpen = true)
                binding.viewPager.restoreSelection(it.first, it.second)
            }
        )
    }

    /**
     * Stores the data before fetching so that renderPageData can read openSource and liveId from
     * it, and resets isPageSwitching so a no-data reply may restore the selection.
     */
    fun setShowPanelData(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean) {
        if (showPanelData.isNeedShowLoading) {
            binding.loadingView.showLoading()
        }
        isPageSwitching = false
        this.showPanelData = showPanelData
        this.binding.viewPager.setInitData(showPanelData)
        mViewModel.fetchLiveGiftProducts(showPanelData)
    }

    fun clearPerformanceId() {
        mViewModel.clearPerformanceId()
    }

    /**
     * Hides the dot, brightens the label, saves to the local cache and clears isShowRed on the
     * cached parcel group, so a later render of the same bean keeps the dot hidden; the event with
     * false is posted for other subscribers.
     */
    fun consumeParcelRedPoint() {
        binding.parcelRedPoint.setVisibility(View.GONE)
        binding.giftParcelText.setTextColor(getColor(R.color.white))
        LiveRoomGiftGiftLocalCacheManager.get().savePerformanceId()
        parcelGroup?.isShowRed = false
        EventBus.getDefault().post(GiftRedFlagEvent(false))
    }

    /**
     * Scans from the last group back and stops at the first of type 2, so for group types [1, 2,
     * 3, 2] it takes index 3; it can only show the dot, never hide it, and with no such group
     * parcelGroup keeps its previous value.
     */
    fun updateParcelRedPoint(giftPanelData: LiveRoomGiftGiftPanelGiftGroupDataBean) {
        for (index in giftPanelData.giftGroupList.indices.reversed()) {
            if (giftPanelData.giftGroupList[index].groupType == 2) {
                parcelGroup = giftPanelData.giftGroupList[index]
                if (giftPanelData.giftGroupList[index].isShowRed) {
                    binding.parcelRedPoint.visibility = View.VISIBLE
                }
                break
            }
        }
    }

    /**
     * The same selectedGroupIndex goes to both tabs and pager, so they start on matching
     * positions.
     */
    private fun renderPageData(resultGiftGroupData: LiveRoomGiftGiftPanelGiftGroupDataBean) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelGiftPageView",
            "renderPageData",
            "resultGiftGroupData"
        )
        giftGroupData = resultGiftGroupData

        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelGiftPageView",
            "renderPageData",
            "selectedGiftGroupId = ${resultGiftGroupData.selectedGroupId}, selectedGroupIndex = ${resultGiftGroupData.selectedGroupIndex}, selectedProductId = ${resultGiftGroupData.selectedProductId}"
        )
        giftGroupData?.apply groupData@{
            //渲染红点
            updateParcelRedPoint(this)
            //渲染礼物类型
            binding.tabLayout.apply {
                // With no panel data stored, the open source falls back to 3 and the live id below
                // to 0.
                setOpenSource(showPanelData?.openSource ?: 3)
                bindGiftGroups(this@groupData.giftGroupList, resultGiftGroupData.selectedGroupIndex)
            }
            //渲染viewpager
            binding.viewPager.bindData(
                showPanelData?.liveId ?: 0L,
                this.giftGroupList,
                resultGiftGroupData.selectedGroupIndex,
                resultGiftGroupData.selectedProductId
            )
        }
    }
}
