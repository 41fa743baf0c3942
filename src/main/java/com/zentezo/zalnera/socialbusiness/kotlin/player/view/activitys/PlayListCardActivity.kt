/*
 * Shows a swipeable tab page of player cards, one tab and one list fragment per PlayerType, with a
 * collapsing header that takes its look from the selected type. The type list comes from the
 * launch Intent or, when that is empty, from the view model's request; either way initPlayListPage
 * then builds the titles, the pager adapter and the selected tab. The selected type id is the
 * shared state: tab switches, pull-to-refresh and the gender popup all read it, and
 * PlayCardChangeEvent updates from EventBus are applied only when their typeId matches it. The
 * code relies on onPreInit reading the extras before onMounted loads the page.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zentezo.hy.common.mvvm.view.VmBaseActivity
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.PlayCardChangeEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.PlayCardRefreshEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.manager.card.PlayCardManager
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerType
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.FindPlayerHomeViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.ICPlayerList
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments.PlayerListCardFragmentV2
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChoseSexPopWindow
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.socialbusiness.R
import com.luojilab.router.facade.annotation.RouteNode
import com.zentezo.component.monitor.app.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.base.common.utils.StatusBarHelper
import com.zentezo.base.extension.image.ImageLoader
import com.social.stat.module.player.report.card.PlayerCardStatReporter
import kotlinx.android.synthetic.main.social_activity_play_card.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import kotlin.math.abs

@RouteNode(path = "/PlayListCardActivity")
class PlayListCardActivity : VmBaseActivity<FindPlayerHomeViewModel>() {

    companion object {

        /**
         * Built once for the class and shared by every caller of centerPlayerOption: RGB_565
         * decoding uses two bytes per pixel, images are cached on disk, and a fade-in animation
         * and placeholder color are applied.
         */
        private val centerPlayerImageOptions: ImageLoaderOptions  = ImageLoaderOptions.Builder()
            .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
            .cacheOnDisk()
            .animation(R.anim.base_anim_load_img)
            .placeholder(R.color.white_70)
            .build()


        /**
         * The list is copied into a new mutableListOf, which is an ArrayList on the JVM, because
         * onPreInit casts the extra back to ArrayList. The selected id is put only when it is
         * positive. For example, with selected = 0 no extra is written, onPreInit reads -1, and
         * the first type becomes the selected tab.
         */
        fun start(
            context: Context,
            selected: Long = -1L,
            types: MutableList<PlayerType>? = null
        ) {
            // Each method is bracketed by MethodTracer enter and exit calls with matching ids;
            // keep them paired when adding return paths.
            MethodTracer.enter(111895);
            val intent = Intent()
            if (types != null) {
                val typeArrays = mutableListOf<PlayerType>()
                typeArrays.addAll(types)
                intent.putExtra("types", typeArrays as Serializable)

            }
            if (selected > 0) {
                intent.putExtra("selected", selected)
            }

            intent.setClass(context, PlayListCardActivity::class.java)

            context.startActivity(intent)
            MethodTracer.exit(111895);
        }


        @JvmStatic
        val centerPlayerOption: ImageLoaderOptions
            get() {
                MethodTracer.enter(111897);
                val options = centerPlayerImageOptions
                MethodTracer.exit(111897);
                return options
            }
    }


    /**
     * 卡片ID
     */
    private var mSelectedTypeId: Long = 0
    /**
     * 卡片配置
     */
    private var mSelectedType: PlayerType? = null

    private var mChoseSexPopWindow: ChoseSexPopWindow? = null

    /**
     * Tab Title
     */
    private val mTitles = mutableListOf<String>()

    /**
     * tab 配置
     */
    private val mTypes = mutableListOf<PlayerType>()

    /**
     * Tab 适配器
     */
    private var mAdapter: PlayListCardAdapter? = null

    override fun bindViewModel(): Class<FindPlayerHomeViewModel> {
        return FindPlayerHomeViewModel::class.java
    }

    override fun onBindLiveData() {
        MethodTracer.enter(113608);
        super.onBindLiveData()
        // A null result is ignored. Otherwise the fetched types replace mTypes and the page is
        // built from them.
        viewModel?.onPlayerTypeResult?.observe(this, Observer { it ->
            MethodTracer.enter(113616);
            it?.let {
                mTypes.clear()
                mTypes.addAll(it)
                initPlayListPage()
            }
            MethodTracer.exit(113616);
        })
        MethodTracer.exit(113608);
    }

    override fun onMounted() {
        MethodTracer.enter(113609);
        super.onMounted()
        // The status bar height is read from the platform dimen resource. It falls back to 0 when
        // the resource is missing or the lookup throws, and then adjustToStatusBar leaves the
        // layout unchanged.
        val result = try {
            val resourceId = resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
        // 调整状态栏
        adjustToStatusBar(result)
        mChoseSexPopWindow = ChoseSexPopWindow(this)

        // 返回
        header_back_btn.setOnClickListener {
            MethodTracer.enter(113617);
            finish()
            MethodTracer.exit(113617);
        }

        // 性别搜索
        homeSex.setOnClickListener {
            MethodTracer.enter(113618);
            mAdapter?.let {
                // Finds the pager index of the selected type; if the id is not in mTypes, no popup
                // is shown.
                var index = -1
                mTypes.forEachIndexed { i, playerType ->
                    if (mSelectedTypeId == playerType.id) {
                        index = i
                    }
                }

                if (index >= 0) {
                    mChoseSexPopWindow?.let { popWindow ->
                        popWindow.show(refresh_play_card, it.getPlayListGender(index)) { sex ->
                            MethodTracer.enter(112160);
                            EventBus.getDefault().post(PlayCardRefreshEvent(mSelectedTypeId, sex))
                            MethodTracer.exit(112160);
                        }
                    }
                }
            }
            MethodTracer.exit(113618);
        }

        // 监听顶部折叠的偏移
        home_appbar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            MethodTracer.enter(111702);
            // verticalOffset runs from 0 down to -distance, so alpha runs from 0 to 1 and the
            // container fades out as the header collapses. For example, with a height of 600, a
            // minimum of 200 and an offset of -100, the distance is 400, alpha is 0.25 and the
            // container is at 0.75.
            val distance = home_appbar_layout.height - collapsing_tool_bar.minimumHeight

            val alpha = abs(verticalOffset).toFloat() / distance
            rl_container.alpha = 1 - alpha // 设置顶部不跟手的折叠动效
            MethodTracer.exit(111702);
        })

        // 设置头部
        val header = ClassicsHeader(this)
        header.setAccentColor(ContextCompat.getColor(this, R.color.black))
        refresh_play_card.setRefreshHeader(header)
        refresh_play_card.setEnableLoadMore(false)
        // Pull-to-refresh asks for new data for the current type only. The spinner is stopped in
        // onPlayCardChangeEvent when data for that type arrives.
        refresh_play_card.setOnRefreshListener {
            MethodTracer.enter(113619);
            EventBus.getDefault().post(PlayCardRefreshEvent(mSelectedTypeId))
            MethodTracer.exit(113619);
        }

        // 加载播放卡
        justLoadPlayerListPage()

        MethodTracer.exit(113609);
    }

    override fun onPreInit() {
        MethodTracer.enter(113607);
        super.onPreInit()
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The translucent status bar lets content draw under it, which is why onMounted enlarges
        // the header by the status bar height.
        StatusBarHelper.setTranslucent(this)
        val types = intent.getSerializableExtra("types")
        if (types != null) {
            // This cast depends on start having put an ArrayList of PlayerType.
            val list = types as ArrayList<PlayerType>
            mTypes.addAll(list)
        }
        // -1 when the extra is absent; initPlayListPage treats -1 as "select the first type".
        mSelectedTypeId = intent.getLongExtra("selected", -1L)
        MethodTracer.exit(113607);
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_play_card
    }

    override fun onDestroy() {
        MethodTracer.enter(113606);
        super.onDestroy()
        PlayCardManager.release()
        // Unregistering here stops events from reaching a destroyed activity and its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.exit(113606);
    }

    /**
     * Delivered on the main thread because it touches views. Events for other types are ignored,
     * so pages loading in the background do not overwrite the center players or end the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayCardChangeEvent(event: PlayCardChangeEvent) {
        MethodTracer.enter(113612);
        if (mSelectedTypeId == event.typeId) {
            mTypes.forEach {
                if (it.id == event.typeId) {
                    mSelectedType = it
                }
            }
            event.cPlayers?.let {
                updateCenterPlayer(it, mSelectedType?.name.toString())
            }
            refresh_play_card.finishRefresh()
        }
        MethodTracer.exit(113612);
    }

    /**
     * 初始化列表页
     */
    private fun initPlayListPage() {
        MethodTracer.enter(113611);
        if (mTypes.size > 0) {
            // Stays -1 unless the selected id is found in mTypes.
            var position = -1
            if (mSelectedTypeId == -1L) {
                mTypes.firstOrNull()?.let {
                    mSelectedType = it
                    mSelectedTypeId = it.id
                }

            }
            // Titles are added in mTypes order, so tab index, pager position and mTypes index all
            // line up.
            mTypes.forEachIndexed { index, type ->
                if (type.id == mSelectedTypeId) {
                    mSelectedType = type
                    position = index
                }
                mTitles.add(type.name)
            }

            // When the requested id is not in the list, the first type is chosen. position stays
            // -1, so the pager remains on page 0.
            if (mSelectedType == null) {
                mTypes.firstOrNull()?.let {
                    mSelectedType = it
                    mSelectedTypeId = it.id
                }
            }

            mSelectedType?.let {
                updateTitle(it.tabTopBgImg, it.tabTopCImg, it.tabTopIcon, it.tabTopIntro, it.fontColor)
            }

            // The adapter is kept in mAdapter so that the popup and page changes can query its
            // fragments.
            viewpager.adapter = PlayListCardAdapter(supportFragmentManager).apply {
                mAdapter = this
            }
            ppTabsBarView.setTitleAlwaysBold(true)
            ppTabsBarView.setTabPadding(0, 0, 0, 0)
            ppTabsBarView.setTextSize(20f, 14f)
            ppTabsBarView.setViewPager(viewpager)
            ppTabsBarView.setTitles(mTitles)
            // Posted so the refresh runs after the tab bar has been laid out.
            ppTabsBarView.post {
                MethodTracer.enter(113620);
                ppTabsBarView.refresh()
                MethodTracer.exit(113620);
            }
            // A tab tap scrolls the pager with animation, which in turn fires the pager's
            // onPageSelected.
            ppTabsBarView.setPageSelectLisenter(object : PPTabsBarView.OnPageSelectLisenter {
                override fun onPageSelected(position: Int) {
                    MethodTracer.enter(111651);
                    viewpager.setCurrentItem(position, true)
                    MethodTracer.exit(111651);
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

            })
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    MethodTracer.enter(115480);
                    // Pager positions index mTypes directly, because getCount returns mTypes.size
                    // and the fragments are built in the same order.
                    mSelectedType = mTypes[position]
                    mSelectedTypeId = mSelectedType!!.id
                    mAdapter?.let {
                        updateCenterPlayer(
                            it.getCPlayerList(position),
                            mSelectedType?.name.toString()
                        )
                    }
                    mSelectedType?.let {
                        PlayerCardStatReporter.reportCardExpose(it.name)
                    }
                    updateTitle(mSelectedType!!.tabTopBgImg, mSelectedType!!.tabTopCImg, mSelectedType!!.tabTopIcon, mSelectedType!!.tabTopIntro, mSelectedType!!.fontColor)
                    MethodTracer.exit(115480);
                }

            })
            // For example, with type ids [5, 8, 9] and a selected id of 8, position is 1 and
            // setCurrentItem triggers onPageSelected, which reports the exposure. With id 5,
            // position is 0, no page change fires, and the exposure is reported in the else branch
            // instead.
            if (position > 0) {

                // Posted so the switch happens after the adapter and tab bar have been set up.
                viewpager.post {
                    MethodTracer.enter(113621);
                    viewpager.setCurrentItem(position, true)
                    MethodTracer.exit(113621);
                }

            } else {
                mSelectedType?.let {
                    PlayerCardStatReporter.reportCardExpose(it.name)
                }
            }
        }
        MethodTracer.exit(113611);
    }

    /**
     * 没有类型数据时先请求列表，否则直接初始化列表页
     */
    private fun justLoadPlayerListPage() {
        MethodTracer.enter(113610);
        // With no types from the Intent, the list is requested and the page is built later by the
        // onPlayerTypeResult observer.
        if (mTypes.isEmpty()) {
            viewModel?.requestPlayerTypeList()
        } else {
            initPlayListPage()
        }
        MethodTracer.exit(113610);
    }


    /**
     * 按状态栏高度加高顶部布局
     */
    private fun adjustToStatusBar(result: Int) {
        MethodTracer.enter(113613);
        collapsing_tool_bar.run {
            // Raising the collapsed height keeps the pinned toolbar below the status bar. This
            // also shortens the fade distance computed in the offset listener.
            minimumHeight += result
        }

        val layoutParams =
            (ll_tag.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.topMargin += result

        iv_bg.layoutParams.height += result
        collapsing_tool_bar.layoutParams.height += result
        MethodTracer.exit(113613);
    }

    /**
     * 更新title
     */
    private fun updateTitle(tabTopBgImg: String, tabTopCImg: String, tabTopIcon: String, tabTopIntro: String, fontColor: Long) {
        MethodTracer.enter(113614);
        ImageLoader.loadImage(this, tabTopBgImg, iv_bg)
        rl_container.updateTitle(tabTopCImg, tabTopIcon, tabTopIntro)
        // The pair holds the _70 color first and the plain color second; fontColor 1 picks the
        // white set and any other value picks the black set.
        val fontColorHex = if (fontColor == 1L) {
            Pair(R.color.white_70, R.color.white)
        } else {
            Pair(R.color.black_70, R.color.black)
        }
        //Tab Title
        ppTabsBarView.setTitleColor(resources.getColor(fontColorHex.second), resources.getColor(fontColorHex.first))
        //Back
        header_back_btn.setTextColor(resources.getColor(fontColorHex.second))
        //Sex
        homeSex.setTextColor(resources.getColor(fontColorHex.second))
        // Status bar icons are made dark only when fontColor is 0.
        StatusBarHelper.setDarkFont(this, fontColor == 0L)
        MethodTracer.exit(113614);
    }


    private fun updateCenterPlayer(
        cPlayers: MutableList<PlayerUserCard>,
        tab: String
    ) {
        MethodTracer.enter(113615);
        rl_container.updateCenterPlayer(cPlayers, tab)
        MethodTracer.exit(113615);
    }

    /**
     * Declared inner so that it can read the activity's mTypes.
     */
    inner class PlayListCardAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val mFragments = mutableListOf<Fragment>()

        private var mFragmentManager: FragmentManager? = null

        /**
         * One fragment is created eagerly per type, in mTypes order, and the same instances are
         * reused for the pager's lifetime.
         */
        init {
            mTypes.forEachIndexed { _, it ->
                mFragments.add(PlayerListCardFragmentV2.newInstance(it.id, it.name, it.defaultSelectGender))
            }
            mFragmentManager = fm
        }


        fun getCPlayerList(position: Int): MutableList<PlayerUserCard> {
            MethodTracer.enter(113671);
            // Each page fragment must implement ICPlayerList. A null list becomes an empty
            // ArrayList, so callers never receive null.
            val list = (mFragments[position] as ICPlayerList).getCPlayer()
            val arrayList = list ?: arrayListOf()
            MethodTracer.exit(113671);
            return arrayList

        }

        fun getPlayListGender(position: Int): Int {
            MethodTracer.enter(113672);
            val playListGender = (mFragments[position] as ICPlayerList).getPlayListGender()
            MethodTracer.exit(113672);
            return playListGender

        }

        override fun getItem(position: Int): Fragment {
            MethodTracer.enter(113670);
            val fragment = mFragments[position]
            MethodTracer.exit(113670);
            return fragment
        }

        /**
         * This does not call super, so the fragment is only hidden and stays in the
         * FragmentManager with its state. commitAllowingStateLoss avoids an exception if this runs
         * after the activity's state has been saved.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            MethodTracer.enter(113674);
            mFragmentManager?.let {

                val transaction = it.beginTransaction().apply {
                    hide(mFragments[position])
                }

                transaction.commitAllowingStateLoss()

            }
            MethodTracer.exit(113674);
        }

        override fun getCount(): Int {
            MethodTracer.enter(113673);
            val size = mTypes.size
            MethodTracer.exit(113673);
            return size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            MethodTracer.enter(113675);
            // super adds or reattaches the fragment. show then reverses any earlier hide from
            // destroyItem, so a revisited page becomes visible again.
            val item = super.instantiateItem(container, position) as Fragment

            mFragmentManager?.let {
                val transaction = it.beginTransaction().apply {
                    show(item)
                }
                transaction.commitAllowingStateLoss()

            }
            MethodTracer.exit(113675);
            return item
        }
    }

    override fun onBackPressed() {
        MethodTracer.enter(113625);
        super.onBackPressed()
        // AppExitHelper is notified after the default back handling has run.
        AppExitHelper.onBackPressed()
        MethodTracer.exit(113625);
    }
}
