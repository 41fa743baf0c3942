/*
 * Shows one user's gem tabs and header. A user id and optional type id come from the bundle,
 * onMounted asks MallMineGemViewModel for the data, and each emission of mineGemLiveData builds a
 * pager with one fragment per tab plus the avatar, name and copyable id header. tabList,
 * pagerAdapter and rightMenuAction are filled by initViewPager and setRightMenuByTabPosition, then
 * read by the page listener, onResume and the right-menu click. Until the first emission with a
 * non-empty list, those readers return without effect.
 */
package com.zentezo.heiye.mall.ui.activity

import android.annotation.SuppressLint
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.common.base.core.kit.router.ActionRouter
import app.common.base.core.kit.statusbar.SimpleStatusBarCompatHelper
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import app.common.base.core.kit.utils.shape.ShapeBuilder
import app.platform.basic.tools.clip.ClipboardUtils
import app.platform.basic.tools.web.UrlParamHelper
import app.platform.image.loader.ImageLoaderHelper
import app.sdk.event.report.page.exit.PageExitHelper
import com.zentezo.heiye.mall.R
import com.zentezo.heiye.mall.bean.MallMineGemItemBean
import com.zentezo.heiye.mall.mvvm.vm.MallMineGemViewModel
import com.zentezo.heiye.mall.ui.fragment.MallMineGemDetailFragment
import com.zentezo.heiye.mall.ui.fragment.MallMineGemSecondListFragment
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.toast.manager.showToast
import com.zalnera.base.ext.click
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setMarginBottom
import com.zalnera.base.ext.setVisible
import com.zentezo.hy.basic.maven.LtFragmentStatePagerAdapter
import com.zalnera.base.maven.isAlive
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.common.svga.SvgaLocalManager
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.luojilab.router.facade.annotation.RouteNode
import kotlinx.android.synthetic.main.mall_activity_mine_gem_detail.*
import org.json.JSONObject

@RouteNode(path = "/MallMineGemDetailAty")
class MallMineGemDetailActivity : VmV2BaseActivity<MallMineGemViewModel>() {
    override val layoutReIds = R.layout.mall_activity_mine_gem_detail

    /**
     * Read in getBundleData and passed to the view model request and to every tab fragment. It is
     * saved in onSaveInstanceState, so a recreated activity requests the same user.
     */
    private var userId: Long = 0
    /**
     * Tab type to open first. With 0 (the default in start), or a value no tab matches, tab 0
     * opens.
     */
    private var typeId: Long = 0
    /**
     * Set only from a non-empty list, in the same order as the adapter pages, so a page position
     * indexes straight into it.
     */
    private var tabList: List<MallMineGemItemBean>? = null
    /**
     * JSON text of the last valid tab menu action. setRightMenuByTabPosition only hides the view
     * and does not clear this value.
     */
    private var rightMenuAction: String? = null
    /**
     * Kept so onResume and page selection can reach the created fragments; it is cleared in
     * onDestroy.
     */
    private var pagerAdapter: LtFragmentStatePagerAdapter<BaseWrapperFragment>? = null

    override val viewModel: MallMineGemViewModel by lazy {
        ViewModelProviders.of(this).get(MallMineGemViewModel::class.java)
    }
    private val radioIdPrefix = ""
    private val titleSplit = ""
    private val radioViewBgShape = ShapeBuilder.ofShape(0)
            .cornerRadius(100f)
            .solidColor("").build()

    companion object {
        const val KEY_USER_ID = "keyUserId"
        const val KEY_TYPE_ID = "keyTypeId"
        // Application and Service contexts have no task of their own, so FLAG_ACTIVITY_NEW_TASK is
        // needed to start an activity from them. A null context returns silently.
        fun start(context: Context?,userId:Long,typeId:Long = 0) {
            context ?: return
            val intent = Intent(context, MallMineGemDetailActivity::class.java)
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(KEY_USER_ID,userId)
            intent.putExtra(KEY_TYPE_ID,typeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SimpleStatusBarCompatHelper.makeTranslucent(this)
        SimpleStatusBarCompatHelper.setStatusBarDarkFont(this, false)
        super.onCreate(savedInstanceState)
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.let {
            // getLong gives 0 for a missing key, and a null bundle keeps both defaults of 0.
            userId = it.getLong(KEY_USER_ID)
            typeId = it.getLong(KEY_TYPE_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_USER_ID, userId)
        outState.putLong(KEY_TYPE_ID, typeId)
    }

    override fun onDestroy() {
        pagerAdapter?.clear()
        SvgaLocalManager.removeCacheMemoryByKey("cacheMallMineGem")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes whatever page is showing; before any adapter exists refreshTargetListData
        // returns at once.
        refreshTargetListData(findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    override fun onMounted() {
        val params = fontTvGoBack.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is made translucent in onCreate, and the back button gets a bottom margin
        // equal to the status bar height.
        params.setMarginBottom(DimenUtils.getStatusBarHeight(this))
        fontTvGoBack.layoutParams = params
        fontTvGoBack.setOnClickListener { onBackPressed() }
        // The result arrives through the observer registered in onObserver, which builds the tabs.
        viewModel.requestMineGemData(userId)
        tvRadioId.setOnClickListener {
            // Strips the prefix that renderUserInfo put in front of the id, so only the id is
            // copied.
            val wavebandId = tvRadioId.text.toString().replace(radioIdPrefix, "")
            if (ClipboardUtils.copyText(wavebandId)) {
                showToast("")
            }
        }
        tvRightMenu.click {
            // Does nothing until a tab with a valid menu has been selected.
            val menuAction = rightMenuAction ?: return@click
            try {
                val action = Action.parseJson(JSONObject(menuAction), "")
                val tempTabList = tabList
                val tabIndex = if (tempTabList.isNullOrEmpty()) {
                    0
                } else {
                    val currentTab = sTabLayout.currentTab
                    // If the tab layout's position is out of range for tabList, tab 0 is used.
                    if (currentTab < tempTabList.size) currentTab else 0
                }
                // the selected tab's type is passed on to the menu's target page
                val filterValue = if (tempTabList.isNullOrEmpty()) {
                    null
                } else {
                    "typeId=${tempTabList[tabIndex].typeId}"
                }
                // Adds the selected tab's type filter. For example, a current tab with typeId 7
                // appends "typeId=7"; with no tabs the filter is null.
                action.url = UrlParamHelper.appendParam(action.url, filterValue)
                ActionRouter.Services.actionService.action(action, this@MallMineGemDetailActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onObserver() {
        viewModel.mineGemLiveData.observe(this) { state ->
            initViewPager(state.tabList)
            state.userPlus?.run {
                renderUserInfo(this)
            }
        }
    }

    /**
     * Shows the menu only when the tab's menu JSON has both a non-blank name and a non-blank
     * action, and hides it otherwise. A position past the list leaves the view untouched.
     */
    private fun setRightMenuByTabPosition(position: Int) {
        val temp = tabList ?: return
        if (position >= temp.size) {
            return
        }
        val rawMenu = temp[position].menu
        if (!rawMenu.isNullOrBlank()) {
            val menuJson = JSONObject(rawMenu)
            try {
                // takeIf yields null when either key is missing, so both values become null and
                // the code falls through to hiding the menu.
                val json = menuJson.takeIf { it.has("name") && it.has("action") }
                val menuName = json?.optString("name")
                val menuAction = json?.optString("action")
                if (!menuName.isNullOrBlank() && !menuAction.isNullOrBlank()) {
                    tvRightMenu.text = menuName
                    rightMenuAction = menuAction
                    tvRightMenu.setVisible()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvRightMenu.setGone()
    }

    @SuppressLint("")
    private fun renderUserInfo(userPlusInfo: ZalneRaBusiness.ppUserPlus?) {
        // The background is set before the null check, so the id view has its shape even without
        // user data.
        tvRadioId.background = radioViewBgShape
        userPlusInfo ?: return
        // The avatar and id come from the copied UserPlus, while the name is read from the raw
        // object.
        val userPlus = UserPlus.copyFrom(userPlusInfo, null)
        ImageLoaderHelper.loadAvatar(this, userPlus.originalFile, ivAvatar)
        tvName.text = userPlusInfo.user.name
        tvRadioId.text = "$radioIdPrefix${userPlus.waveband}"
    }

    private fun filterTargetIndex(list: List<MallMineGemItemBean>?): Int {
        // Returns 0 without a type filter or tabs. Otherwise it returns the first index whose
        // typeId matches, or -1 when none does. For example, typeId 5 against tab typeIds [3, 5,
        // 5] gives 1.
        if (typeId <= 0 || list.isNullOrEmpty()) {
            return 0
        }
        var result = -1
        var index = 0
        for (item in list) {
            if (typeId == item.typeId) {
                result = index
                break
            }
            index++
        }
        return result
    }

    private fun initViewPager(tabList: List<MallMineGemItemBean>?) {
        if (tabList == null || tabList.isEmpty()) {
            return
        }
        this.tabList = tabList
        val adapter = LtFragmentStatePagerAdapter<BaseWrapperFragment>(supportFragmentManager)
        for (item in tabList) {
            if (item.subList.isNullOrEmpty()) {
                // Each tab title is title, then titleSplit, then subTitle.
                adapter.addFragment(MallMineGemDetailFragment.newInstance(userId, item.typeId, item.listType), "${item.title}$titleSplit${item.subTitle}")
            } else {
                // Tabs with a non-empty subList get a second-level list fragment. The !! holds
                // because isNullOrEmpty was false here.
                adapter.addFragment(MallMineGemSecondListFragment.newInstance(userId, item.subList!!), "${item.title}$titleSplit${item.subTitle}")
            }
        }
        pagerAdapter = adapter
        viewPager.adapter = adapter
        // With the offscreen limit equal to the page count, the pager keeps every created page
        // instead of destroying distant ones.
        viewPager.offscreenPageLimit = adapter.count
        sTabLayout.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            // Selecting a page both reloads its list and switches the right menu to that tab.
            override fun onPageSelected(position: Int) {
                refreshTargetListData(position)
                setRightMenuByTabPosition(position)
            }
        })
        val targetIndex = filterTargetIndex(tabList)
        var setRightMenuTab = 0
        // A -1 or out-of-range index falls back to 0. For example, typeId 9 that no tab matches
        // gives -1, so tab 0 is used.
        if (adapter.count != 0 && targetIndex >= 0 && adapter.count > targetIndex) {
            setRightMenuTab = targetIndex
        }
        // The menu is set directly because selecting page 0 while it is already current does not
        // trigger onPageSelected.
        setRightMenuByTabPosition(setRightMenuTab)
        jumpToTargetTabIndex(setRightMenuTab)
    }

    private fun jumpToTargetTabIndex(targetIndex: Int) {
        sTabLayout.onPageSelected(targetIndex)
        viewPager.currentItem = targetIndex
    }

    private fun refreshTargetListData(targetIndex: Int) {
        val adapter = pagerAdapter
        // Returns when no adapter exists yet or the index is past the page count.
        if (adapter == null || targetIndex >= adapter.count) {
            return
        }
        val item = adapter.getItem(targetIndex)
        // Only fragments for which isAlive holds are refreshed, and each fragment type has its own
        // branch.
        if (item is MallMineGemDetailFragment && item.isAlive()) {
            item.refreshListData()
        } else if (item is MallMineGemSecondListFragment && item.isAlive()) {
            item.refreshListData()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The page-exit report runs after the base back handling.
        PageExitHelper.onPageExit()
    }
}
