/*
 * Tracks where each home-screen tab sits in the app's navigation and picks the tab that opens
 * first, reading all tab data through a lazily built AppVersionNav viewed as a TabManager. The
 * default tab comes from the server's value, then from the host module's value, then from the
 * first visible tab. Preference rendering either forwards the given tab list to
 * ServerConfigManager and PageAppManager or, for null or empty input, rebuilds a default list from
 * current tab visibility. A nullable flag records whether the last applied list was that default,
 * and the next update receives it. One shared instance is reached through the companion get().
 */
package com.zentezo.hy.common.common.home.manager

import android.annotation.SuppressLint
import app.main.tab.MainTab
import app.nav.AppVersionNav
import app.nav.TabManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData
import com.zentezo.hy.common.manager.OnDefaultTabChangeListener
import com.zentezo.hy.common.manager.ServerConfigManager
import com.dorvinia.cylavik.lzlogan.Logz
import java.util.LinkedList

/**
 * 功能：首页PageNavIndex记录管理
 * 1.获取到APP导航的TAB页数
 * 2.自定义入口时，【默认TAB 选中页】
 *
 */
class PageNavIndexManager {
    // pp端默认偏好是否经过渲染过
    private var defaultPreferTabDataRendering: Boolean? = null

    /**
     * app 所有TAB 列表
     */
    val tabList: LinkedList<MainTab>
        get() {
            // Each MethodTracer.i call is paired with an o call of the same id, and every return
            // path calls o before returning.
            MethodTracer.i(41779)
            val items = navIndexConfig.items
            MethodTracer.o(41779)
            return items
        }

    /**
     * 获取默认开启TAB页
     */
    fun getDefaultTabIndex(
        listener: OnDefaultTabChangeListener?,
        addListener: Boolean,
    ): Int {
        MethodTracer.i(41782)
        // A null or empty server value sends control to the host-module fallback below.
        var defTabIndexId: String? = ServerConfigManager.getInstance().defaultTab
        //服务端未下发默认TAB时，取PP端配置的默认TAB
        if (defTabIndexId.isNullOrEmpty()) {
            // The listener is registered only on this fallback path, and only when addListener is
            // true.
            if (addListener) {
                ServerConfigManager.getInstance().addDefaultTabChangeListener(listener)
            }
            defTabIndexId = getDefaultTabId()
        }
        Logz.tag("PageNavIndexManager").i("defTabIndexId: $defTabIndexId")
        // This value is non-null here because getDefaultTabId returns a non-null String.
        val mainTab = navIndexConfig.findTab(defTabIndexId!!)
        if (mainTab != null) {
            Logz.tag("PageNavIndexManager").i("getAppNavIndex isEnable=${mainTab.isTabVisible}")
            // The stored index is returned only for a visible tab, so a hidden or unfound id falls
            // through to the scan below.
            if (mainTab.isTabVisible) {
                val index = mainTab.index
                MethodTracer.o(41782)
                return index
            }
        }
        //默认TAB不可见时，选中第一个可见的TAB下标
        val items = navIndexConfig.items
        // For example, visibility [false, true, true] gives 1; if no tab is visible, or the list
        // is empty, the value stays 0.
        var firstTab = 0 //默认第一个下标
        for (i in items.indices) {
            if (items[i].isTabVisible) {
                firstTab = i
                break
            }
        }
        // When this check fails, the method still returns 0, so an empty or all-hidden list always
        // yields 0.
        if (firstTab < navIndexConfig.getCount()) {
            MethodTracer.o(41782)
            return firstTab
        }
        MethodTracer.o(41782)
        return 0
    }

    /**
     *  获取 app导航页数
     */
    val tabCount: Int
        get() {
            MethodTracer.i(41780)
            val tabCount = navIndexConfig.getCount()
            MethodTracer.o(41780)
            return tabCount
        }

    /**
     * 获取默认开启 TAB ID
     */
    fun getDefaultTabId(): String {
        MethodTracer.i(41784)
        // This is the fallback default id, used when the server sends none.
        val zalneRaHomeDefTab: String = HostService.module.getZalneRaHomeDefTab()
        MethodTracer.o(41784)
        return zalneRaHomeDefTab
    }

    /**
     * 获取当前首页某一个tab的位置
     * @param tabIndexId 某Tab 对应的下标id
     */
    fun getNavIndex(tabIndexId: String): Int {
        MethodTracer.i(41781)
        // The lookup is left to TabManager, so what an unknown id yields depends on that class.
        val position = navIndexConfig.getTabIndex(tabIndexId)
        MethodTracer.o(41781)
        return position
    }

    /**
     * 偏好：根据TAB列表构建偏好数据
     */
    fun buildPreferTabDataList(): List<PPMainPreferTabData> {
        // Builds one entry per tab in tabList order, keyed by tabKey, with funcSwitch copying the
        // tab's current visibility.
        MethodTracer.i(41797)
        val preferTabDataList = arrayListOf<PPMainPreferTabData>()
        tabList.forEach {
            val preferTabData = PPMainPageTabData().apply {
                funcSwitch = it.isTabVisible
            }
            preferTabDataList.add(PPMainPreferTabData(tabId = it.tabKey, tabData = preferTabData))
        }
        MethodTracer.o(41797)
        return preferTabDataList
    }

    /**
     * 记录目前应用的偏好配置，是否是默认的
     */
    fun dispatchDefaultPreferTabRendering(value: Boolean) {
        MethodTracer.i(41795)
        Logz.tag("PageNavIndexManager")
            .i("dispatchIsDefaultPreferTabDataRendering: olde=$defaultPreferTabDataRendering,value=$value")
        // The flag is null until the first dispatch. After that, true means the last applied list
        // was the rebuilt default.
        if (defaultPreferTabDataRendering != value) {
            defaultPreferTabDataRendering = value
        }
        MethodTracer.o(41795)
    }

    /**
     * 渲染偏好TABs
     */
    fun renderPreferTabData(preferTabData: List<PPMainPreferTabData>?) {
        MethodTracer.i(41793)
        Logz.tag("PageNavIndexManager").d("renderPreferTabData : $preferTabData")
        // Null or empty input resets to defaults. Otherwise the list is stored, then applied with
        // a flag telling whether the previous render was the default, and only after that is the
        // flag set to false.
        if (preferTabData.isNullOrEmpty()) {
            //重置-设置偏好默认结构
            resetPreferTabs()
        } else {
            //设置更新偏好对外数据
            ServerConfigManager.getInstance().setPreferDataTabs(preferTabData)
            //更新偏好的TABs
            PageAppManager.get().updatePreferTabs(
                preferTabData,
                defaultPreferTabDataRendering == true
            )
            //记录偏好配置是否是默认数据
            dispatchDefaultPreferTabRendering(false)
        }
        MethodTracer.o(41793)
    }

    /**
     * 重置-设置偏好默认结构
     */
    fun resetPreferTabs() {
        MethodTracer.i(41794)
        // The cache is cleared before the default list is applied. The update gets false as its
        // second argument, and the flag is set to true afterwards.
        AppTabResCacheManager.clearCache()
        //清空设置当前偏好数据对外数据列表
        ServerConfigManager.getInstance().setPreferDataTabs(arrayListOf())
        //恢复到默认的配置，刷新偏好的Tab
        PageAppManager.get().updatePreferTabs(buildPreferTabDataList(), false)
        //记录偏好配置是否是默认数据
        dispatchDefaultPreferTabRendering(true)
        MethodTracer.o(41794)
    }

    /**
     * The instance is created once, on the first access to navIndexConfig.
     */
    private val mIAppVersionNav: AppVersionNav by lazy {
        AppVersionNav().also { Logz.tag("PageNavIndexManager").i("app VersionNav : $it") }
    }

    private val navIndexConfig: TabManager
        get() {
            MethodTracer.i(41778)
            // Every tab query goes through this view of the single lazily built instance.
            val appVersionNav = mIAppVersionNav as TabManager
            MethodTracer.o(41778)
            return appVersionNav
        }

    /**
     * 直播间NavIndex
     */
    val liveRoomNavIndex by lazy { getNavIndex("1@tab").also { Logz.tag("PageNavIndexManager").i("tab liveRoom index init : $it") } }

    /**
     * 夜聊NavIndex
     */
    val goodnightNavIndex by lazy { getNavIndex("13@tab").also { Logz.tag("PageNavIndexManager").i("tab goodnight index init : $it") } }
    /**
     * 陪伴师tabNavIndex
     */
    val accompanyNavIndex by lazy { getNavIndex("20@tab").also { Logz.tag("PageNavIndexManager").i("tab message index init : $it") } }


    /**
     * 消息NavIndex
     */
    val messageNavIndex by lazy { getNavIndex("4@tablocal").also { Logz.tag("PageNavIndexManager").i("tab message index init : $it") } }

    /**
     * 我的Nav Index
     */
    val myNavIndex by lazy { getNavIndex("3@tab").also { Logz.tag("PageNavIndexManager").i("tab my index init : $it") } }

    /**
     * 电台的Nav Index
     */
    val soundNavIndex by lazy { getNavIndex("15@tab").also { Logz.tag("PageNavIndexManager").i("tab my index init : $it") } }

    /**
     * 广场tabNavIndex
     */
    val squareNavIndex by lazy { getNavIndex("30@tab").also { Logz.tag("PageNavIndexManager").i("tab my index init : $it") } }

    /**
     * Like the other named indexes, this is computed on first read and then kept, so later changes
     * to tab order are not reflected.
     */
    val aiNavIndex by lazy { getNavIndex("19@tab").also { Logz.tag("PageNavIndexManager").i("tab liveRoom index init : $it") } }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: PageNavIndexManager? = null

        /**
         * This has no lock of its own and is called only from the synchronized get, which
         * serializes creation.
         */
        private fun getInstance(): PageNavIndexManager? {
            MethodTracer.i(41758)
            if (instance == null) {
                instance =
                    PageNavIndexManager()
            }
            MethodTracer.o(41758)
            return instance
        }

        @Synchronized
        fun get(): PageNavIndexManager {
            MethodTracer.i(41759)
            // The !! never throws, because getInstance assigns the instance before returning it.
            val pageNavIndexMgr = getInstance()!!
            MethodTracer.o(41759)
            return pageNavIndexMgr
        }
    }
}
