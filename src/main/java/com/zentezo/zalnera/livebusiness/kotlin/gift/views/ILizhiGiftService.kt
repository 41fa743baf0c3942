/*
 * Builds a gift panel from one inflated layout: a tab row of gift groups, a ViewPager of gift
 * pages, a multiple-count picker, and balance and recharge controls. Construction wires the
 * listeners and asks the presenter for groups. When the groups arrive, startUp splits each group
 * into pages of maxItemsPerPage, records each group's global page indices in groupPositionMap,
 * chooses the default tab, page and product, binds the pager and rebuilds the tabs. Selecting a
 * tab moves the pager into its group, and swiping across a group boundary selects the neighbouring
 * tab; isUserClickTab and isDefaultLocation damp one round of that loop. Per-group red dots are
 * remembered in LivePreferences.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gift.views

import android.view.View
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup
import com.zentezo.hy.basic.ui.activity.LZTradeActivity
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.utils.LiveRechargeUtils
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo
import com.dorvinia.cylavik.common.base.listeners.live.OnSendGiftButtonClickListener
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.dorvinia.cylavik.downloader.GiftResourceDownloader
import com.dorvinia.cylavik.downloader.LoachGiftDownloader
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.common.utils.LivePreferences
import com.dorvinia.cylavik.livebusiness.common.views.adapters.GiftViewPagerAdapter
import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener
import com.dorvinia.cylavik.livebusiness.common.views.widget.LzGiftItemView
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftProductsComponent
import com.dorvinia.cylavik.livebusiness.gift.presenters.LiveGiftProductsPresenter
import com.dorvinia.cylavik.livebusiness.module.GiftGroupStorage
import com.dorvinia.cylavik.livebusiness.module.events.GiftRedPointEvent
import com.dorvinia.cylavik.sdk.platformtools.PlatformLogger
import com.dorvinia.cylavik.sdk.platformtools.ResourceUtils
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class ILizhiGiftService(context: Context, mOnILizhiGiftServiceListenter: OnILizhiGiftServiceListenter){
    /**
     * Handles clicks on the multiple picker, the right multiple button and the balance area. One
     * instance is set on every one of those views in init, so it branches on the clicked view's
     * id.
     */
    private inner class ButtonClickListener(service: ILizhiGiftService) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null view has no id to branch on, so the click is dropped.
            val id = v?.id ?: return
            when (id) {
                R.id.live_parcel_use_button -> {
                    // nothing to do
                }



                R.id.multiple_live_btn_left -> {
                    // The popup is built on first use and then reused, so its listener keeps the
                    // view from that first click for its context.
                    if (multipleGiftPopup == null) {
                        multipleGiftPopup = LiveMultipleGiftPopup(v.context,
                                object : LiveMultipleGiftPopup.onMultipleGiftClickListener {
                                    override fun onItemMultipleGiftClick(liveGiftCount: LiveGiftCount) {
                                        // A positive count is shown as its number, otherwise the
                                        // option's title: count 10 shows "10", count 0 shows the
                                        // title. The LiveGiftCount itself is kept in the text
                                        // view's tag, and resetMultipleToOne clears it back to
                                        // null.
                                        val title =
                                                if (liveGiftCount.count > 0) liveGiftCount.count.toString() else liveGiftCount.title
                                        multipleNumText?.text = title
                                        multipleNumText?.tag = liveGiftCount
                                    }

                                    // Flips the arrow back to the up glyph when the popup closes;
                                    // the down glyph is set below each time it opens.
                                    override fun onPopDimission() {
                                        iconFontTextView!!.text = v.context.resources.getString(R.string.live_multiple_gift_btn_icon_up)
                                    }

                                })
                    }
                    iconFontTextView?.text = v.context.resources.getString(R.string.live_multiple_gift_btn_icon_down)
                    // The popup is anchored to the multiple layout container.
                    multipleGiftPopup?.show(multipleLayoutContainer)
                }



                R.id.multiple_live_btn_right -> {
                    // Reads the group from the selected tab's tag. Both the tab layout and a
                    // selected tab must exist, or this throws.
                    val tab = giftGroupTabLayout!!.getTabAt(giftGroupTabLayout!!.selectedTabPosition)
                    val group = tab!!.tag
                    if (group is LiveGiftGroup) {
                        val isParcels =
                                v.context.resources.getString(R.string.live_parcel_tab_title)
                        // the comparison result is not used
                        if (group.title != null && group.title == isParcels) {
                        }
                    }
                    // Acts only once a product has been selected; the log carries the current
                    // group id.
                    if (selectedProduct != null) {
                        Logz.d("赠送礼物组id为:%s",
                                selectedGroupId)
                        onRefreshTriggered()
                    }
                }
                // All five balance-area views share this branch.
                R.id.lizhi_popu_coin_img, R.id.lizhi_popu_money, R.id.lizhi_popu_arrows,
                R.id.lizhi_popu_balance, R.id.lizhi_popu_recharge_tv -> {
                    // A logged-out user is sent to the login entrance instead of to recharge.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        // When LiveRechargeUtils intercepts, no recharge screen is started, but
                        // the panel is still dismissed below.
                        if (!LiveRechargeUtils.interceptRecharge(v.context, false, 0, 0L)) {
                            // Recharge starts only from an LZTradeActivity context. The selected
                            // product id is passed, or 0 when nothing is selected.
                            if (v.context is LZTradeActivity) {
                                (v.context as LZTradeActivity).startRechargeForResult(
                                        selectedProduct?.productId ?: 0L,
                                        3,
                                        1, 2)
                            }
                        }
                        // Runs after either recharge outcome for a logged-in user and tells the
                        // owner to close the panel.
                        listener?.onDismiss()
                    } else {
                        AppRouter.AppConfigHolder.loginModuleService.loginEntranceUtilStartActivity(v.context)
                    }
                }
            }
        }


        private val service: ILizhiGiftService
        init {
            this.service = service
        }
    }

    /**
     * Its INSTANCE listener is empty, and that listener is the one init attaches to the bottom
     * content root.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Logz.i("mBottomViewRoot,拦截View")
        }

        val INSTANCE = View.OnClickListener {}
    }

    private var context: Context? = null
    /**
     * Receives onDismiss after a logged-in user taps the balance area.
     */
    private var listener: OnILizhiGiftServiceListenter? = null
    private var containerView: View? = null
    // 分页整体布局
    private var pageLayout: View? = null
    // 分页头部布局
    private var pageHead: View? = null
    // 包裹提示
    private var parcelTips: TextView? = null
    //头部tab根布局
    private var giftGroupTabLayout: TabLayout? = null
    // 底部内容跟布局
    private var bottomContentRoot: View? = null
    // 分组引导图标
    private var tipIv: ImageView? = null
    // 多倍选择布局
    private var multipleLayoutContainer: RelativeLayout? = null
    // 多倍数量文本
    private var multipleNumText: TextView? = null
    // 包裹使用按钮布局
    private var parcelUseButtonWrap: RelativeLayout? = null
    // 包裹使用按钮
    private var parcelUseButton: Button? = null
    //加载布局
    private var loadingView: AVLoadingIndicatorView? = null
    //刷新按钮布局
    private var refreshView: View? = null
    //余额
    private var balanceTv: TextView? = null
    private var coinIcon: IconFontTextView? = null
    private var moneyTv: TextView? = null
    private var arrowIcon: IconFontTextView? = null
    private var rechargeTv: TextView? = null
    // 多倍箭头图标
    private var iconFontTextView: IconFontTextView? = null
    //送礼left
    private var multipleLayoutLeft: RelativeLayout? = null
    //送礼right
    private var multipleLayoutRight: RelativeLayout? = null
    private var multipleLayoutRightText: TextView? = null
    //接收礼物用户昵称
    private var userNickname: TextView? = null
    //接受礼物用户头像
    private var avatar: CircleImageView? = null
    //接收礼物用户主页按钮
    private var homePageTv: ShapeTvTextView? = null
    /**
     * Shows dots only for the pages of the current group. It is driven through the tab's
     * BridgeViewPager and the forwarded page callbacks below.
     */
    private var springIndicator: LZSpringIndicator? = null
    private var viewPager: ViewPager? = null
    /**
     * Created on the first successful group load and reused afterwards. onTabSelected and the page
     * callbacks skip their work while it is null.
     */
    private var giftPagerAdapter: GiftViewPagerAdapter? = null
    private var multipleGiftPopup: LiveMultipleGiftPopup? = null
    // 加载状态标记
    @Volatile
    private var loadState: Int = 0
    // 标识当前选中组id
    private var selectedGroupId: Long = 0
    // 标识当前选中礼物id
    private var selectedProductId: Long = 0
    //总数据
    private var giftGroups: List<LiveGiftGroup>? = null
    //选中礼物
    private var selectedProduct: LiveGiftProduct? = null
    //总页数
    private var totalPageCount: Int = 0
    // 默认pagerView位置
    private var defaultPosition = 0
    //上一次和当前pagerView位置
    private var lastPosition = 0
    /**
     * lastPosition and currentPosition are the global page indices before and after the latest
     * onPageSelected. Their order tells onTabSelected whether a swipe moved forward or back.
     */
    private var currentPosition = 0
    // 是否用户点击tab
    private var isUserClickTab = false
    // 是否定位到默认位置
    private var isDefaultLocation = false
    private var isFirstShow = false
    private var isFirstReport = false
    //默认tab
    private var defaultTab = 0
    //最近一次保存的tab
    private var lastTab: Int = 0
    // 当次定位的tab
    private var currentTab: Int = -1
    //tab总大小
    private var tabCount: Int = 0
    //礼物赠送来源
    private var mGroupSource:Int = 0

    // 需定位的分组下标，-1 表示不指定
    private var pendingGroupIndex: Int = -1

    /**
     * Set by bindPresenter; the refresh view's click re-requests the groups through it.
     */
    private var presenter: LiveGiftProductsComponent.IPresenter? = null
    private var sendGiftClickListener: OnSendGiftButtonClickListener? = null
    // 每页礼物数
    private val maxItemsPerPage = 8
    /**
     * Maps a group id to its consecutive global page indices. For example, groups of 10 and 3
     * gifts give {first: [0, 1], second: [2]}. It is rebuilt by resetValues and caculation on each
     * startUp and handed to the adapter.
     */
    private var groupPositionMap: HashMap<Long, List<Int>> = HashMap()
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Without the adapter no page can be resolved, so the selection is ignored.
            if (giftPagerAdapter != null) {
                //当前对应tab数据
                val liveGiftGroup: LiveGiftGroup = tab!!.tag as LiveGiftGroup
                // A tab switch always shows the gift options and the balance, never the parcel
                // layout.
                showParcelOrGiftOptionView(false)
                selectedGroupId = liveGiftGroup.groupId
                saveSelectGroupName(liveGiftGroup.title)
                // Remembering the position lets bindTab reselect it. resetValues zeroes it on each
                // startUp, though, unless caculatDefault sets it again.
                updateDefaultTab(tab)
                PlatformLogger.info("TabLayout 回调 - liveParcelGroupForAppend = $liveGiftGroup")
                // Picks the global page to show. After startUp it uses the precomputed
                // defaultPosition once. After a tap it uses the group's first page. After a swipe
                // it uses the first page when moving forward and the last page when moving back.
                // For example, with A=[0,1] and B=[2], swiping from 2 to 1 selects A with
                // lastPosition 2 > currentPosition 1, so page 1 (A's last page) is used. -1 leaves
                // the pager where it is, including for a group with no pages.
                val productPage = if (giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId) != null && giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId)!!.size > 0) {
                    if (isDefaultLocation){
                        PlatformLogger.verbose("TabLayout - defaultPosition = $defaultPosition")
                        isDefaultLocation = false
                        defaultPosition
                    }else if (isUserClickTab){
                        giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId)!![0]
                    }else {
                        if (lastPosition < currentPosition){
                            giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId)!![0]
                        }else if (lastPosition > currentPosition){
                            giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId)!![giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId)!!.size - 1]
                        }else{
                            -1
                        }
                    }
                } else {
                    -1
                }
                if (productPage != -1) {
                    viewPager?.run {
                        currentItem = productPage
                    }
                }
                // The hidden BridgeViewPager in the tab's tag gets this group's page count. The
                // spring indicator bound to it then shows one dot per page of this group, and it
                // is hidden when the group fits on one page.
                if (giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId) != null && giftPagerAdapter?.getGroupPagePositions(liveGiftGroup.groupId)!!.size > 0) {
                    val tabView: View = tab.customView!!
                    val realAdapter: BridgeViewPager.BridgeAdapter = (tabView.getTag(R.id.live_tab_viewPager) as BridgeViewPager).adapter as BridgeViewPager.BridgeAdapter
                    realAdapter.pageSize = giftPagerAdapter!!.getGroupPagePositions(liveGiftGroup.groupId)!!.size
                    springIndicator!!.setViewPager((tabView.getTag(R.id.live_tab_viewPager) as ViewPager))
                    springIndicator!!.visibility = if ((tabView.getTag(R.id.live_tab_viewPager) as ViewPager).adapter!!.count > 1) View.VISIBLE else View.INVISIBLE
                }
                // Highlights the selected tab's name; onTabUnselected restores the dim colour.
                tab.customView!!.findViewById<TextView>(R.id.tv_groupName).setTextColor(ResourceUtils.getColor(R.color.color_00c3ff))
                // The guide icon appears only for groups that carry one. Its click opens the
                // group's guide action and then reports the click with the group id.
                if (!StringUtils.isEmpty(liveGiftGroup.guideIcon)) {
                    tipIv!!.visibility = View.VISIBLE
                    LZImageLoader.getInstance().displayImage(liveGiftGroup.guideIcon, tipIv)
                    tipIv!!.setOnClickListener {
                        try {
                            if (!StringUtils.isBlank(liveGiftGroup.guideAction)) {
                                val action = Action.parseJson(JSONObject(liveGiftGroup.guideAction), "")
                                val actionIntent = ModuleServiceUtil.HostService.action.getActionIntent(action, context, "", 0, 0)
                                if (actionIntent != null) {
                                    if (context != null) {
                                        context!!.startActivity(actionIntent)
                                    }
                                }
                            }
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("groupId", liveGiftGroup.groupId)
                                com.wbtech.ums.b_2.a(context, "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK", jsonObject.toString(), 1)
                            } catch (e: JSONException) {
                                Logz.e(e)
                            }
                        } catch (e: JSONException) {
                            PlatformLogger.error(e)
                        }
                    }
                } else {
                    tipIv!!.visibility = View.GONE
                }
                // Clears this tab's dot, marks it read if the group is red, and refreshes the dots
                // on the other tabs.
                updateTabRedPoint(tab, tab.customView!!, false)
                val position = productPage
                val tabView: View = tab.customView!!
                // Runs 150 ms later on the tab view. It reselects the previously selected product
                // if that product is on the page now shown, using currentPosition when no page was
                // chosen. Otherwise it selects the group's first gift.
                tabView.postDelayed({
                    Logz.e("xyq=== run()....")
                    lastTab = currentTab
                    currentTab = tab.position
                    val currentGirt = giftPagerAdapter!!.getPageProducts(if (position != -1) position else currentPosition)
                    var getSelect = false
                    if (currentGirt != null && currentGirt.size > 0) {
                        for (liveGiftProduct in currentGirt) {
                            if (selectedProductId == liveGiftProduct.productId) {
                                liveGiftSelected(liveGiftProduct)
                                getSelect = true
                                break
                            }
                        }
                    }
                    Logz.e("xyq=== run() %s....", getSelect)
                    // The fallback takes the group's own first gift, not the first gift of the
                    // page being shown.
                    if (!getSelect && liveGiftGroup.getGifts() != null && liveGiftGroup.getGifts().size > 0) {
                        liveGiftSelected(liveGiftGroup.getGifts()[0])
                    }
                }, 150)
                finallyStartUp()
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabView: View = tab?.customView!!
            tabView.findViewById<TextView>(R.id.tv_groupName).setTextColor(context!!.resources.getColor(R.color.color_4cffffff))
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
    /**
     * Forwards pager callbacks to the spring indicator's own listener, after turning the global
     * page index into an index within its group. onPageSelected then keeps the selected tab in
     * step with group boundaries.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            if (springIndicator != null && springIndicator!!.onPageChangeListener != null) {
                val tempListener = springIndicator!!.onPageChangeListener
                try {
                    tempListener.onPageScrollStateChanged(state)
                } catch (ignore: Exception) {}

            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (springIndicator != null && springIndicator!!.onPageChangeListener != null && giftPagerAdapter != null) {
                val tempListener = springIndicator!!.onPageChangeListener
                // getSameGroupPositions returns the pages of the group that holds position. For
                // pages [2, 3, 4] and position 3, the indicator receives index 1.
                val list = giftPagerAdapter!!.getSameGroupPositions(position)
                if (list != null && list.size > 0) {
                    val index = list.indexOf(position)
                    try {
                        tempListener.onPageScrolled(index, positionOffset, positionOffsetPixels)
                    } catch (ignore: Exception) {}
                }
            }
        }

        override fun onPageSelected(position: Int) {
            if (springIndicator != null && springIndicator!!.onPageChangeListener != null && giftPagerAdapter != null) {
                val tempListener = springIndicator!!.onPageChangeListener
                val list = giftPagerAdapter!!.getSameGroupPositions(position)
                if (list != null && list.size > 0) {
                    val index = list.indexOf(position)
                    try {
                        tempListener.onPageSelected(index)
                    } catch (ignore: Exception) {}
                }
            }
            // The pair is shifted before the checks below so every path sees the new values. The
            // two flag branches then make them equal to mark that there is no direction.
            lastPosition = currentPosition
            currentPosition = position
            //点击了切换的
            if (isUserClickTab){
                // A page change caused by a tab tap already matches the tab, so the flag is
                // consumed here and no tab is selected.
                lastPosition = currentPosition
                isUserClickTab = false
                return
            }
            //默认显示
            if (isDefaultLocation){
                // The same applies to the default positioning after startUp, if onTabSelected has
                // not consumed the flag first.
                lastPosition = currentPosition
                isDefaultLocation = false
                return
            }
            if (lastPosition == currentPosition) {
                return
            }
            // Crossing into another group moves the tab one step in the swipe's direction, clamped
            // to the last tab at the top and to 0 at the bottom. Selecting it calls onTabSelected,
            // which reads the same lastPosition and currentPosition to land on the group's first
            // or last page.
            if (giftPagerAdapter != null && giftPagerAdapter!!.isGroupChanged(lastPosition, currentPosition)) {
                var selectedTabPosition = if (lastPosition < currentPosition) {
                    giftGroupTabLayout!!.selectedTabPosition + 1
                } else if (lastPosition > currentPosition) {
                    giftGroupTabLayout!!.selectedTabPosition - 1
                } else {
                    0
                }
                if (selectedTabPosition > giftGroupTabLayout!!.tabCount - 1) {
                    selectedTabPosition = giftGroupTabLayout!!.tabCount - 1
                }
                val tab: TabLayout.Tab? = giftGroupTabLayout!!.getTabAt(if (selectedTabPosition >= 0) selectedTabPosition else 0)
                tab!!.select()
            }
        }
    }
    /**
     * Adapter item clicks arrive untyped; only LiveGiftProduct items change the selection.
     */
    private val parcelItemClickListener: OnLiveGiftParcelItemClickListener<Any> = object : OnLiveGiftParcelItemClickListener<Any> {
        override fun onClickItem(parcel: Any) {
            if (parcel is LiveGiftProduct) {
                liveGiftSelected(parcel)
            }
        }
    }
    private val tabClickListener: TabClickListener = TabClickListener()
    private val buttonClickListener: ButtonClickListener = ButtonClickListener(this)

    /**
     * Never shown. One is kept per tab in the custom view's tag, so the spring indicator can bind
     * to a pager whose count equals one group's page count.
     */
    private class BridgeViewPager(context: Context) : ViewPager(context) {
        override fun getCurrentItem(): Int {
            return super.getCurrentItem()
        }

        // Supplies only a count; onTabSelected sets pageSize before the indicator is bound to it.
        class BridgeAdapter : PagerAdapter() {
            var pageSize: Int = 0

            override fun getCount(): Int {
                return pageSize
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }
    }

    interface OnILizhiGiftServiceListenter {
        fun onDismiss()
    }

    /**
     * Custom tab views take the clicks themselves. The flag is set only when switching to another
     * tab: reselecting fires no onTabSelected to use it, so the flag would otherwise wait for an
     * unrelated onPageSelected.
     */
    private inner class TabClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The index comes from the live_tab_index tag set in bindTab; a view without that tag
            // throws.
            val index = v!!.getTag(R.id.live_tab_index) as Int
            var tab = giftGroupTabLayout?.getTabAt(index)
            if (tab != null && !tab.isSelected) {
                isUserClickTab = true
            }
            tab?.select()
        }
    }

    /**
     * bindPresenter runs last, so its request and callbacks find every view already bound.
     */
    init {
        this.context = context
        this.listener = mOnILizhiGiftServiceListenter
        // Inflated with no parent, so getView hands the caller a detached root to attach.
        containerView = LayoutInflater.from(context).inflate(R.layout.view_popu_gift_layout, null)
        pageLayout = containerView!!.findViewById(R.id.lizhi_page_layout)
        pageHead = containerView!!.findViewById(R.id.lizhi_pupo_head)
        parcelTips = containerView!!.findViewById(R.id.parcel_tips)
        giftGroupTabLayout = containerView!!.findViewById(R.id.tl_giftgroud)
        bottomContentRoot = containerView!!.findViewById(R.id.rl_bottom_content_root)
        // Setting a click listener makes the view clickable, so taps on the bottom content are
        // consumed there instead of reaching views behind it.
        bottomContentRoot!!.setOnClickListener(NoOpClickListener.INSTANCE)
        tipIv = containerView!!.findViewById(R.id.iv_tip)
        giftGroupTabLayout?.setBackgroundColor(context.resources.getColor(R.color.transparent))
        giftGroupTabLayout?.addOnTabSelectedListener(tabSelectedListener)
        multipleLayoutContainer = containerView!!.findViewById<RelativeLayout>(R.id.mutipleLayoutContainer)
        multipleNumText = multipleLayoutContainer?.findViewById<TextView>(R.id.txtMultipleNum)
        parcelUseButtonWrap = containerView!!.findViewById<RelativeLayout>(R.id.liveParcelUseButtonWrap)
        parcelUseButton = parcelUseButtonWrap!!.findViewById<Button>(R.id.live_parcel_use_button)
        parcelUseButton!!.setOnClickListener(buttonClickListener)
        loadingView = containerView!!.findViewById<AVLoadingIndicatorView>(R.id.lizhi_popu_loading)
        refreshView = containerView!!.findViewById(R.id.lizhi_popu_refresh)
        balanceTv = containerView!!.findViewById(R.id.lizhi_popu_balance)
        coinIcon = containerView!!.findViewById(R.id.lizhi_popu_coin_img)
        moneyTv = containerView!!.findViewById(R.id.lizhi_popu_money)
        arrowIcon = containerView!!.findViewById(R.id.lizhi_popu_arrows)
        rechargeTv = containerView!!.findViewById(R.id.lizhi_popu_recharge_tv)
        coinIcon?.setOnClickListener(buttonClickListener)
        moneyTv?.setOnClickListener(buttonClickListener)
        arrowIcon?.setOnClickListener(buttonClickListener)
        balanceTv?.setOnClickListener(buttonClickListener)
        rechargeTv?.setOnClickListener(buttonClickListener)
        iconFontTextView = multipleLayoutContainer?.findViewById(R.id.iconFont)
        multipleLayoutLeft = multipleLayoutContainer!!.findViewById(R.id.multiple_live_btn_left)
        multipleLayoutRight = multipleLayoutContainer!!.findViewById(R.id.multiple_live_btn_right)
        multipleLayoutRightText = multipleLayoutContainer!!.findViewById(R.id.multiple_live_btn_right_text)
        multipleLayoutLeft!!.setOnClickListener(buttonClickListener)
        multipleLayoutRight!!.setOnClickListener(buttonClickListener)
        iconFontTextView?.run {
            text = context.resources.getString(R.string.live_multiple_gift_btn_icon_up)
        }
        userNickname = containerView!!.findViewById(R.id.fun_gift_receiver_nickname)
        avatar = containerView!!.findViewById(R.id.fun_gift_receiver_avatar)
        homePageTv = containerView!!.findViewById(R.id.fun_gift_receiver_home_page)
        avatar?.setOnClickListener { onReceiverInfoClicked() }
        homePageTv?.setOnClickListener { onReceiverInfoClicked() }
        springIndicator = containerView!!.findViewById(R.id.indicator)
        viewPager = containerView!!.findViewById(R.id.viewpager)
        // This is the pager's own listener; the spring indicator's listener is fed only through
        // it.
        viewPager!!.addOnPageChangeListener(pageChangeListener)
        //连击按钮布局灰色
        multipleLayoutRight?.isEnabled = false
        // Forces a new group request through the presenter.
        refreshView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.requestLiveGiftGroup(true)
            }
        })
        // Shows the stored balance, resets the count to 1, and disables the multiple picker and
        // hides its arrow.
        bindBalance()
        resetMultipleToOne()
        setParcelOptionViewEnable(false)
        bindPresenter()
    }

    /**
     * Count 1 with a null tag means no LiveGiftCount has been picked.
     */
    private fun resetMultipleToOne() {
        multipleNumText?.text = "1"
        multipleNumText?.tag = null
    }

    /**
     * caculation appends after totalPageCount, so the total must start at 0. Otherwise every
     * group's page indices would be shifted by the previous total.
     */
    private fun resetValues() {
        totalPageCount = 0
        if (groupPositionMap == null) {
            groupPositionMap = HashMap()
        }
        groupPositionMap!!.clear()
        defaultTab = 0
        defaultPosition = 0
    }

    private fun onFinalizeStart() {}

    private fun onReceiverInfoClicked() {}

    private fun clickSendLogic(countString: String?) {}

    private fun sendGift() {}

    /**
     * 绑定分组tab
     *
     * @param giftGroupList
     */
    private fun bindTab(giftGroupList: List<LiveGiftGroup>?) {
        // A null list leaves the existing tabs untouched.
        if (giftGroupList != null) {
            giftGroupTabLayout!!.removeAllTabs()
            tabCount = giftGroupList.size
            var haveRedPoint = false
            for (i in 0 until tabCount) {
                val giftGroup = giftGroupList[i]
                val tab: TabLayout.Tab = giftGroupTabLayout!!.newTab()
                tab.setCustomView(R.layout.layout_tab_giftgroup)
                val tvGiftGroupName = tab.customView!!.findViewById<TextView>(R.id.tv_groupName)
                val viewline = tab.customView!!.findViewById<View>(R.id.viewline)
                if (i == tabCount - 1) {//不显示最后一个分割线
                    viewline.visibility = View.GONE
                } else {
                    viewline.visibility = View.VISIBLE
                }
                tvGiftGroupName.text = giftGroup.title
                tab.tag = giftGroup
                tab.customView!!.isClickable = true
                tab.customView!!.setTag(R.id.live_tab_index, i)
                tab.customView!!.setOnClickListener(tabClickListener)
                // Each tab gets its own bridge pager in its tag; onTabSelected sizes it and binds
                // the indicator to it.
                val cloneViewPager: ViewPager = BridgeViewPager(context!!)
                cloneViewPager.adapter = BridgeViewPager.BridgeAdapter()
                tab.customView!!.setTag(R.id.live_tab_viewPager, cloneViewPager)
                // Adding the default tab as selected fires onTabSelected right away, which is why
                // startUp binds the pager first. That callback handles the default tab's red dot,
                // so only the other tabs are checked here.
                if (i == defaultTab) {
                    PlatformLogger.verbose("TabLayout - defaultTab = $defaultTab")
                    giftGroupTabLayout!!.addTab(tab, true)
                } else {
                    giftGroupTabLayout!!.addTab(tab, false)
                    val isRedPoint: Boolean = updateTabRedPoint(tab, tab.customView!!, true)
                    if (isRedPoint) {
                        haveRedPoint = isRedPoint
                    }
                }
            }
            // Tells listeners whether any unselected group still shows a dot.
            EventBus.getDefault().post(GiftRedPointEvent(haveRedPoint))
        }
    }

    /**
     * 当前余额
     */
    fun bindBalance() {
        // There is nothing to show before the balance view exists.
        if (moneyTv == null) {
            return
        }
        // getData reads the session balance through RxDB and onSucceed writes it. Values of 0 or
        // below show as 0, and a failure leaves the old text.
        RxDB.execute(object : RxDB.RxGetDBDataListener<Int>() {
            override fun onSucceed(data: Int) {
                if (data > 0) {
                    moneyTv?.text = data.toString()
                } else {
                    moneyTv?.text = 0.toString()
                }
            }

            override fun getData(): Int {
                val db = LzSession.getSession()
                return db.getBalance()
            }

            override fun onFail() {}
        })
    }

    /**
     * The steps run in a fixed order: counters are cleared, pages are counted, the adapter gets
     * the page map, and the default is chosen from those counts. Then the pager is bound, and only
     * after that are the tabs rebuilt, because selecting the default tab reads the adapter and
     * defaultPosition.
     */
    private fun startUp() {
        loadState = 0
        // An absent list is treated as empty, giving zero pages and no tabs.
        if (giftGroups == null) {
            giftGroups = ArrayList<LiveGiftGroup>()
        }
        resetValues()
        caculationTotalPagerSize(giftGroups)
        // Every setter in the chain is skipped while the adapter is null.
        giftPagerAdapter?.setMaxItemCountPerPage(maxItemsPerPage)?.setTotalPageCount(totalPageCount)?.setGroupPositionMap(groupPositionMap)?.setOnLiveGiftParcelItemListener(parcelItemClickListener)
        selectDefaultProduct(giftGroups)
        bindViewPager(giftGroups)
        bindTab(giftGroups)
        finallyStartUp()
    }

    private fun finallyStartUp() {
        onFinalizeStart()
    }

    /**
     * 获取礼物分组数据
     */
    private fun bindPresenter() {
        // The view callbacks below turn presenter results into panel state.
        presenter = LiveGiftProductsPresenter(object : LiveGiftProductsComponent.IView {
            override fun showLoadingView() {
                loadingView?.visibility = View.VISIBLE
            }

            override fun hideLoadingView() {
                loadingView?.visibility = View.GONE
            }

            override fun showRefreshView() {
                refreshView?.run {
                    visibility = View.VISIBLE
                }
                // The right multiple button is enabled only when a product is already selected.
                multipleLayoutRight?.isEnabled = if (selectedProduct != null) true else false
            }

            override fun hideRefreshView() {
                refreshView?.run {
                    visibility = View.GONE
                }
            }

            override fun onListLiveGiftGroup(giftGroupList: MutableList<LiveGiftGroup>?) {
                PlatformLogger.debug("parcel - 获取礼物成功", *arrayOfNulls(0))
                // A null list from the presenter throws here rather than being treated as empty.
                if (giftGroupList == null) {
                    throw NullPointerException()
                }
                // The first group becomes the selection only when none was chosen; an id set
                // earlier through selectGroupId is kept.
                if (giftGroupList.size > 0 && selectedGroupId == 0L && giftGroupList[0] != null) {
                    selectGroupId(giftGroupList[0].groupId)
                }
                hideLoadingView()
                hideRefreshView()
                // The adapter is created once and reused by later loads.
                if (giftPagerAdapter == null) {
                    giftPagerAdapter = GiftViewPagerAdapter(context)
                }
                loadState = loadState or 2
                // Filtering happens before startUp, so the removed group gets no tab and no pages.
                giftGroups = filterProtectGiftGroup(giftGroupList)
                // Every successful load, including refresh-view retries, rebuilds the pages and
                // tabs from scratch through startUp.
                switchShow(true)
            }

            override fun onBoxGiftWindowInfo(maps: MutableMap<Long, BoxGiftWindowInfo>?, isLoadMore: Boolean) {}

            override fun onGetGiftError() {}
        })
        // The group source is passed before the first request, so that request carries it.
        presenter?.setGroupSource(mGroupSource)
        presenter?.requestLiveGiftGroup(true)
    }


    private fun switchShow(isSuccess: Boolean) {
        startUp()
    }

    private fun bindViewPager(giftGroupList: List<LiveGiftGroup>?) {
        if (giftPagerAdapter != null) {
            giftPagerAdapter!!.setGroups(giftGroupList)
            // Keeps up to five pages on each side of the current page alive.
            viewPager!!.offscreenPageLimit = 5
            viewPager!!.adapter = giftPagerAdapter
            giftPagerAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 移除守护团
     *
     * @param giftGroupList
     * @return
     */
    private fun filterProtectGiftGroup(giftGroupList: MutableList<LiveGiftGroup>?): List<LiveGiftGroup> {
        // Only the first group whose title equals the fixed string is removed. It is removed from
        // the caller's own list before the rest are copied. A null list throws at the copy.
        val resultGiftGroupList: MutableList<LiveGiftGroup> = ArrayList()
        var index = -1
        if (giftGroupList != null) {
            for (i in giftGroupList.indices) {
                if ("守护团" == giftGroupList[i].title) {
                    index = i
                    break
                }
            }
        }
        if (index >= 0) {
            giftGroupList!!.removeAt(index)
        }
        resultGiftGroupList.addAll(giftGroupList!!)
        return resultGiftGroupList
    }

    /**
     * 计算页数
     *
     * @param giftGroups
     */
    private fun caculationTotalPagerSize(giftGroups: List<LiveGiftGroup>?) {
        // Groups with no gifts get no pages and no map entry, so the adapter never pages into
        // them.
        if (giftGroups != null) {
            for (giftGroup in giftGroups) {
                val giftProductList = giftGroup.gifts
                if (giftProductList != null && giftProductList.size > 0) {
                    caculation(giftGroup, giftProductList.size)
                }
            }
            PlatformLogger.info("总页：$totalPageCount")
        }
    }

    private fun caculation(giftGroup: LiveGiftGroup, itemCount: Int) {
        // Pages round up: 10 gifts at 8 per page give 2. If 3 pages already exist, the group gets
        // [3, 4] and the total becomes 5.
        val pageCount = Math.ceil(itemCount / (maxItemsPerPage * 1.0)).toInt()
        val pageList: MutableList<Int> = ArrayList()
        for (i in 0 until pageCount) {
            pageList.add(totalPageCount + i)
        }
        groupPositionMap[giftGroup.groupId] = pageList
        PlatformLogger.info("组 %s  ,  分 %d 页", giftGroup.title, pageCount)
        totalPageCount += pageCount
    }

    /**
     * pendingGroupIndex wins first. Otherwise this searches for the remembered group and product,
     * summing the pages of the groups before it. If nothing matches, defaultTab and
     * defaultPosition stay at the zeros set by resetValues.
     */
    private fun selectDefaultProduct(giftGroupList: List<LiveGiftGroup>?) {
        if (restoreDefaultSelection(giftGroupList)) {
            return
        }
        // A null list throws here unless restoreDefaultSelection has already returned.
        val endLoop = giftGroupList!!.size
        var totalPager = 0
        if (endLoop > 0) {
            var isBreak = false
            for (i in 0 until endLoop) {
                val liveGiftGroup = giftGroupList[i]
                if (liveGiftGroup != null) {
                    if (liveGiftGroup.gifts != null && liveGiftGroup.gifts.size > 0) {
                        for (j in 0 until liveGiftGroup.gifts.size) {
                            if (selectedGroupId == liveGiftGroup.groupId && selectedProductId == liveGiftGroup.gifts[j].productId) {
                                PlatformLogger.verbose("parcel - mSelectGroupId = $selectedGroupId  mSelectProductId = $selectedProductId")
                                writeSelectGiftProduct(liveGiftGroup.gifts[j])
                                caculatDefault(totalPager, i, j)
                                isBreak = true
                                break
                            }
                        }
                        // Pages of a group that did not match are added, so the offset for a later
                        // group comes out right.
                        val pagerNum = Math.ceil(liveGiftGroup.gifts.size / (maxItemsPerPage * 1.0)).toInt()
                        totalPager += pagerNum
                    }
                }
                if (isBreak) {
                    break
                }
            }
        }
    }

    /**
     * When pendingGroupIndex points at a group, that group's first gift becomes the default, after
     * summing the pages of the groups before it. For example, groups of 8, 9 and 5 gifts with
     * index 2 give 1 + 2 = 3 pages before it. It returns true even when that group is empty, so
     * the remembered selection is not searched. An index past the list returns false.
     */
    private fun restoreDefaultSelection(giftGroupList: List<LiveGiftGroup>?): Boolean {
        if (pendingGroupIndex >= 0) {
            if (giftGroupList == null) {
                throw NullPointerException()
            }
            if (pendingGroupIndex < giftGroupList.size) {
                var totalPageCount = 0
                for ((i, item) in giftGroupList.withIndex()) {
                    if (i != pendingGroupIndex) {
                        // Only groups before the index are summed, since the loop stops at the
                        // index.
                        totalPageCount += Math.ceil(item.gifts.size / (maxItemsPerPage * 1.0)).toInt()
                    } else {
                        if (item.gifts != null && item.gifts.size > 0) {
                            writeSelectGiftProduct(item.gifts[0])
                            caculatDefault(totalPageCount, i, 0)
                        }
                        break
                    }
                }
                return true
            }
        }
        return false
    }

    private fun caculatDefault(totalPager: Int, i: Int, j: Int) {
        val pageSize = maxItemsPerPage
        this.defaultTab = i
        // Equals totalPager + j / 8 in integer terms. With 2 pages before and gift index 9:
        // ceil((16 + 10) / 8) - 1 = 3.
        defaultPosition = Math.ceil((totalPager * pageSize + (j + 1)) / (pageSize * 1.0)).toInt() - 1
        // Tells the first onTabSelected or onPageSelected to use this page instead of deriving
        // one.
        isDefaultLocation = true
        PlatformLogger.verbose("parcel - defaultTab = %s  defaultPosition = %s", defaultTab, defaultPosition)
    }

    /**
     * Builds BOX_GIFT_RED_TIP_ followed by the group id and session uid; group 42 and uid 7 give
     * BOX_GIFT_RED_TIP_42_7. A null group or a missing session drops that part.
     */
    private fun getRedPointKey(liveGiftGroup: LiveGiftGroup?): String {
        val sb = StringBuilder()
        sb.append("BOX_GIFT_RED_TIP_")
        if (liveGiftGroup != null) {
            sb.append(liveGiftGroup.groupId.toString() + "_")
        }
        val dbHelper = LzSession.getSession()
        if (dbHelper.hasSession()) {
            sb.append(dbHelper.getSessionUid().toString())
        }
        return sb.toString()
    }

    /**
     * 更新tab红点，返回其余tab是否存在红点
     */
    private fun updateTabRedPoint(tab: TabLayout.Tab, tabItemView: View, isFromAddView: Boolean): Boolean {
        // When called from bindTab, it only sets this tab's dot and returns whether it shows. When
        // called from a selection, it hides this tab's dot and marks a red group as read so the
        // dot stays hidden. It then refreshes every other tab, posts the result, and returns
        // whether any other tab shows a dot.
        var hasRedPoint: Boolean
        if (isFromAddView) {
            val group = tab.tag as LiveGiftGroup?
            hasRedPoint = updateRedPointVisibility(tab, group, getRedPointKey(group), isFromAddView)
        } else {
            val count = giftGroupTabLayout!!.tabCount
            val position = tab.position
            hasRedPoint = false
            for (i in 0 until count) {
                if (position == i) {
                    val key = getRedPointKey(tab.tag as LiveGiftGroup?)
                    tabItemView.findViewById<View>(R.id.v_redpoint).visibility = View.GONE
                    val tabAt = giftGroupTabLayout!!.getTabAt(i)
                    if (tabAt != null) {
                        val group = tabAt.tag as LiveGiftGroup?
                        if (group != null && group.red) {
                            LivePreferences.putBoolean(key, true)
                        }
                    }
                } else {
                    val tabAt = giftGroupTabLayout!!.getTabAt(i)
                    if (tabAt != null) {
                        val group = tabAt.tag as LiveGiftGroup?
                        val isShow = updateRedPointVisibility(tabAt, group, getRedPointKey(group), isFromAddView)
                        if (isShow) {
                            hasRedPoint = isShow
                        }
                    }
                }
            }
            PlatformLogger.debug("linmo 是否存在红点点: %s", hasRedPoint)
            EventBus.getDefault().post(GiftRedPointEvent(hasRedPoint))
        }
        return hasRedPoint
    }

    /**
     * The dot shows only when the group is red and its key is unread, or when there is no group
     * and the key is unread. True is returned only if a dot view was found and shown.
     */
    private fun updateRedPointVisibility(tab: TabLayout.Tab, group: LiveGiftGroup?, key: String, isFromAddView: Boolean): Boolean {
        val hasRead = LivePreferences.getBoolean(key)
        val redPoint: View? = tab.customView?.findViewById(R.id.v_redpoint)
        if (group != null) {
            if (group.red && !hasRead) {
                if (redPoint != null) {
                    redPoint.visibility = View.VISIBLE
                    return true
                }
            } else {
                redPoint?.visibility = View.GONE
            }
        } else if (!hasRead) {
            if (redPoint != null) {
                redPoint.visibility = View.VISIBLE
                return true
            }
        } else {
            redPoint?.visibility = View.GONE
        }
        return false
    }

    /**
     * Any change of enablement resets the count to 1; the arrow is hidden while the picker is
     * disabled.
     */
    private fun setParcelOptionViewEnable(isEnable: Boolean) {
        resetMultipleToOne()
        multipleLayoutLeft?.isEnabled = isEnable
        if (iconFontTextView != null) {
            iconFontTextView!!.visibility = if (isEnable) View.VISIBLE else View.GONE
        }
    }

    /**
     * The parcel-use wrap is always hidden and the multiple container always shown. For parcels,
     * the balance controls are made invisible but keep their space.
     */
    private fun showParcelOrGiftOptionView(isParcel: Boolean) {
        multipleLayoutContainer?.visibility = View.VISIBLE
        parcelUseButtonWrap?.visibility = View.GONE
        if (isParcel) {
            setBalanceVisibility(View.INVISIBLE)
        } else {
            setBalanceVisibility(View.VISIBLE)
        }
    }

    private fun setBalanceVisibility(visibility: Int) {
        balanceTv?.visibility = visibility
        coinIcon?.visibility = visibility
        moneyTv?.visibility = visibility
        arrowIcon?.visibility = visibility
        rechargeTv?.visibility = visibility
    }

    private fun setSendBtnEnabled(enabled: Boolean) {
        parcelUseButton!!.isEnabled = enabled
    }

    //多倍按钮状态
    private fun setMultipleOptionsEnabled(isEnable: Boolean, isSupportMultiple: Boolean) {
        multipleLayoutRight?.isEnabled = isEnable
        if (!isSupportMultiple) {
            multipleLayoutLeft?.isEnabled = false
        } else {
            multipleLayoutLeft?.isEnabled = isEnable
        }
        multipleLayoutRightText?.isEnabled = isEnable
        iconFontTextView?.visibility = if (!isSupportMultiple) View.GONE else View.VISIBLE
    }

    /**
     * 更新默认选中tab
     *
     * @param tab
     */
    private fun updateDefaultTab(tab: TabLayout.Tab?) {
        // Throws when the tab is null.
        this.defaultTab = tab?.position!!
    }

    /**
     * The root inflated in init; it is never null afterwards.
     */
    fun getView(): View {
        return containerView!!
    }

    /**
     * Only stores the id, which decides which product selectDefaultProduct restores on the next
     * startUp.
     */
    fun selectGroupId(groupId: Long){
        selectedGroupId = groupId
    }

    /**
     * Called on every tab selection with the group's title, which may be null.
     */
    fun saveSelectGroupName(groupName: String?){
        GiftGroupStorage.saveGroupName(groupName)
    }

    /**
     * Resets the count to 1, moves the selection effect from the old item view to the new one,
     * stores the product id, and starts downloading the product's resources.
     */
    private fun liveGiftSelected(product: LiveGiftProduct) {
        resetMultipleToOne()
        //首次显示pager
        if (isFirstShow) {
            isFirstShow = false
            if (selectedProduct != null){
                selectedProduct?.isSelected = true
                if (selectedProduct?.itemView != null) {
                    val lzItem: LzGiftItemView = selectedProduct?.itemView as LzGiftItemView
                    lzItem.setSelectEffect(selectedProduct)
                }
            }else{
                writeSelectGiftProduct(product)
                selectedProduct?.isSelected = true
                if (selectedProduct?.itemView != null) {
                    val lzItem: LzGiftItemView = selectedProduct?.itemView as LzGiftItemView
                    lzItem.setSelectEffect(selectedProduct)
                }
            }
        } else {
            // The old product's flag is cleared and its item view redrawn before the new product
            // is written.
            if (selectedProduct != null) {
                selectedProduct?.isSelected = false
                if (selectedProduct?.itemView != null) {
                    val lzItem: LzGiftItemView = selectedProduct?.itemView as LzGiftItemView
                    lzItem.setSelectEffect(selectedProduct)
                }
            }
            writeSelectGiftProduct(product)
            selectedProduct?.isSelected = true
            if (selectedProduct?.itemView != null) {
                val lzItem: LzGiftItemView = selectedProduct?.itemView as LzGiftItemView
                lzItem.setSelectEffect(selectedProduct)
            }
        }
        // Kept so that a later tab change or reload can find the same product again.
        selectedProductId = selectedProduct?.productId!!
        // Source 1 shows the page head and hides the parcel tips.
        if (mGroupSource == 1){
            pageHead?.visibility = View.VISIBLE
            parcelTips?.visibility = View.GONE
        }
        val hostModuleService: IHostModuleService? = ModuleServiceUtil.HostService.module
        // Policy 2 sends the download to LoachGiftDownloader and skips GiftResourceDownloader.
        if (hostModuleService != null && hostModuleService.loachComponentPolicy == 2) {
            LoachGiftDownloader.getInstance().download(product)
            return
        }
        GiftResourceDownloader.instance.download(product)
    }

    private fun writeSelectGiftProduct(product: LiveGiftProduct) {
        // The previous item is unmarked only when it is a different product with a bound item
        // view, so reselecting the same product keeps it marked.
        if (selectedProduct != null && selectedProduct?.itemView != null && selectedProduct?.productId != product.productId) {
            selectedProduct!!.isSelected = false
            val lzItem: LzGiftItemView = selectedProduct?.itemView as LzGiftItemView
            lzItem.setSelectEffect(selectedProduct)
        }
        selectedProduct = product
    }
}
