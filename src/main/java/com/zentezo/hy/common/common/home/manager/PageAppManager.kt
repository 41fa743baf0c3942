/*
 * Keeps the home screen's tab lists and per-tab preference entries in one process-wide instance
 * reached through get(), and republishes every change through LiveData. Each update method refills
 * a list in place and posts that same list object, so observers share one instance.
 * updatePreferTabs merges entries by tabId and first publishes a copy set to default resources. It
 * then registers a download listener that republishes the raw map once resource downloads finish
 * or are not needed. The switch and name lookups read that map by fixed keys and fall back to
 * built-in defaults.
 */
package com.zentezo.hy.common.common.home.manager

import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData
import com.zentezo.hy.common.manager.ServerConfigManager
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.prefs.AppSettings

class PageAppManager {
    // 主页标签
    private var mainPageTabs = ArrayList<PPMainPageTabData>()
    /**
     * Observers receive the same ArrayList that mainPageTabs holds, so a value they already
     * received changes when the next update clears and refills it.
     */
    private val mainPageTabsLiveData = MutableLiveData<ArrayList<PPMainPageTabData>>()

    // 交友页面标签
    private var makeFriendTabs = ArrayList<PPMainPageTabData>()
    private val makeFriendTabsLiveData = MutableLiveData<ArrayList<PPMainPageTabData>>()

    // 约会标签
    private val datingTabs: MutableList<PPMainPageTabData> = mutableListOf()
    private val datingTabsLiveData = MutableLiveData<List<PPMainPageTabData>>()

    // 动态标签
    private val trendTabs: MutableList<PPMainPageTabData> = mutableListOf()
    private val trendTabsLiveData = MutableLiveData<List<PPMainPageTabData>>()

    // 其他标签
    private val otherTabs: MutableList<PPMainPageTabData> = mutableListOf()
    private val otherTabsLiveData = MutableLiveData<List<PPMainPageTabData>>()

    /**
     * This class only returns downloadLiveData and localTabLiveData through getters and never sets
     * them, so any value comes from callers.
     */
    private val downloadLiveData = MutableLiveData<Any>()

    private val localTabLiveData = MutableLiveData<Any>()

    /**
     * Keyed by tabId. updatePreferTabs only adds or overwrites entries and never removes them, so
     * tabs missing from a later payload keep their earlier data.
     */
    private var preferTabs: MutableMap<String, PPMainPreferTabData> = mutableMapOf()
    private val preferTabsLiveData = MutableLiveData<PreferTabsState>()

    /**
     * Fixed AppSettings keys for saveJumpType and saveDateTips; renaming them orphans values
     * already stored.
     */
    private val jumpKey = "pp_player_card_jump"
    private val tipsKey = "pp_date_tips"

    companion object {
        /**
         * Created lazily on first read; this getter has no lock of its own, so creation relies on
         * access going through the synchronized get().
         */
        private var instance: PageAppManager? = null
            get() {
                MethodTracer.i(41718)
                if (null == field) {
                    field = PageAppManager()
                }
                val pageAppManager = field
                MethodTracer.o(41718)
                return pageAppManager
            }

        @Synchronized
        fun get(): PageAppManager {
            MethodTracer.i(41719)
            // The assertion cannot fail, because reading instance creates the object when it is
            // absent.
            val pageAppManager = instance!!
            MethodTracer.o(41719)
            return pageAppManager
        }
    }

    // 将各标签替换为使用默认资源的数据
    private fun buildDefaultResourceMap(map: Map<String, PPMainPreferTabData>): Map<String, PPMainPreferTabData> {
        MethodTracer.i(41734)
        // Builds a new map with the same keys, each value replaced by its useDefaultResource()
        // result, so the published state is a separate map object from preferTabs.
        val defaultResources = map.entries.fold(mutableMapOf<String, PPMainPreferTabData>()) { acc, spec ->
            acc[spec.key] = spec.value.useDefaultResource()
            acc
        }
        MethodTracer.o(41734)
        return defaultResources
    }

    /** The main page tabs as last updated (empty until the first update). */
    fun tabList(): List<PPMainPageTabData> = mainPageTabs

    /**
     * Entries are copied into the existing collection, not stored by reference, so later changes
     * to the caller's list do not show up here; an empty list clears the tabs and still posts.
     */
    fun updateMainPageTabs(list: List<PPMainPageTabData>) {
        MethodTracer.i(41729)
        Logz.tag("PageAppManager").i("updateMainPageTabData size: ${list.size}")
        this.mainPageTabs.clear()
        this.mainPageTabs.addAll(list)
        // postValue delivers on the main thread later, and several posts before delivery collapse
        // into the last one; every post carries the same object, so observers still see the
        // current contents.
        mainPageTabsLiveData.postValue(this.mainPageTabs)
        MethodTracer.o(41729)
    }

    fun updateDatingTabs(list: List<PPMainPageTabData>) {
        MethodTracer.i(41730)
        Logz.tag("PageAppManager").i("updateDatingTabData size: ${list.size}")
        this.datingTabs.clear()
        this.datingTabs.addAll(list)
        datingTabsLiveData.postValue(this.datingTabs)
        MethodTracer.o(41730)
    }

    fun updateTrendTabs(list: List<PPMainPageTabData>) {
        MethodTracer.i(41731)
        Logz.tag("PageAppManager").i("updateTrendTabData size: ${list.size}")
        this.trendTabs.clear()
        this.trendTabs.addAll(list)
        trendTabsLiveData.postValue(this.trendTabs)
        MethodTracer.o(41731)
    }

    fun updateMakeFriendTabs(list: List<PPMainPageTabData>) {
        MethodTracer.i(41732)
        Logz.tag("PageAppManager").i("updateMakeFriendPageTabData size: ${list.size}")
        this.makeFriendTabs.clear()
        this.makeFriendTabs.addAll(list)
        makeFriendTabsLiveData.postValue(this.makeFriendTabs)
        MethodTracer.o(41732)
    }

    fun updateOtherTabs(list: List<PPMainPageTabData>) {
        MethodTracer.i(41733)
        this.otherTabs.clear()
        this.otherTabs.addAll(list)
        otherTabsLiveData.postValue(this.otherTabs)
        MethodTracer.o(41733)
    }

    fun saveJumpType(type: Int) {
        MethodTracer.i(41738)
        AppSettings.saveInt(jumpKey, type)
        MethodTracer.o(41738)
    }

    fun saveDateTips(tips: String) {
        MethodTracer.i(41740)
        AppSettings.saveString(tipsKey, tips)
        MethodTracer.o(41740)
    }

    fun getDownloadLiveData(): MutableLiveData<Any> = downloadLiveData

    fun getLocalTabLiveData(): MutableLiveData<Any> = localTabLiveData

    /**
     * Returns false when the "30@tab" entry or its tabData is missing, unlike the lookups for
     * "3@tab", "4@tablocal", "1@tab" and "20@tab", which default to true.
     */
    fun isTab30SwitchOn(): Boolean {
        MethodTracer.i(41743)
        val tab = preferTabs["30@tab"]
        var switchOn = false
        tab?.let {
            switchOn = it.tabData?.funcSwitch ?: false
        }
        MethodTracer.o(41743)
        return switchOn
    }

    /**
     * Although the return type is nullable, this and the other name getters return an empty
     * string, not null, when the entry or its tabData is missing.
     */
    fun getTab30Name(): String? {
        MethodTracer.i(41745)
        val tab = preferTabs["30@tab"]
        var name = ""
        tab?.let {
            name = it.tabData?.name ?: ""
        }
        MethodTracer.o(41745)
        return name
    }

    /**
     * A tab with no server entry counts as switched on.
     */
    fun isTab3SwitchOn(): Boolean {
        MethodTracer.i(41746)
        val tab = preferTabs["3@tab"]
        var switchOn = true
        tab?.let {
            switchOn = it.tabData?.funcSwitch ?: true
        }
        MethodTracer.o(41746)
        return switchOn
    }

    fun getTab3Name(): String? {
        MethodTracer.i(41747)
        val tab = preferTabs["3@tab"]
        var name = ""
        tab?.let {
            name = it.tabData?.name ?: ""
        }
        MethodTracer.o(41747)
        return name
    }

    fun isLocalTabSwitchOn(): Boolean {
        MethodTracer.i(41748)
        val tab = preferTabs["4@tablocal"]
        var switchOn = true
        tab?.let {
            switchOn = it.tabData?.funcSwitch ?: true
        }
        MethodTracer.o(41748)
        return switchOn
    }

    fun getLocalTabName(): String? {
        MethodTracer.i(41749)
        val tab = preferTabs["4@tablocal"]
        var name = ""
        tab?.let {
            name = it.tabData?.name ?: ""
        }
        MethodTracer.o(41749)
        return name
    }

    fun isTab1SwitchOn(): Boolean {
        MethodTracer.i(41750)
        val tab = preferTabs["1@tab"]
        var switchOn = true
        tab?.let {
            switchOn = it.tabData?.funcSwitch ?: true
        }
        MethodTracer.o(41750)
        return switchOn
    }

    fun getTab1Name(): String {
        MethodTracer.i(41751)
        val tab = preferTabs["1@tab"]
        val name = tab?.tabData?.name ?: ""
        MethodTracer.o(41751)
        return name
    }

    /**
     * Like isTab30SwitchOn, this returns false when nothing is configured.
     */
    fun isTab19Enabled(): Boolean {
        MethodTracer.i(41752)
        val tab = preferTabs["19@tab"]
        val enable = tab?.tabData?.funcSwitch ?: false
        MethodTracer.o(41752)
        return enable
    }

    fun isTab20SwitchOn(): Boolean {
        MethodTracer.i(41754)
        val tab = preferTabs["20@tab"]
        val switchOn = tab?.tabData?.funcSwitch ?: true
        MethodTracer.o(41754)
        return switchOn
    }

    fun getTab20Name(): String? {
        MethodTracer.i(41755)
        val tab = preferTabs["20@tab"]
        val name = tab?.tabData?.name ?: ""
        MethodTracer.o(41755)
        return name
    }

    /**
     * Returns the live map, so callers that modify it change what the lookups and later published
     * states see.
     */
    fun getPreferTabs(): MutableMap<String, PPMainPreferTabData> = preferTabs

    fun getPreferTabsLiveData(): MutableLiveData<PreferTabsState> = preferTabsLiveData

    fun updatePreferTabs(
        data: List<PPMainPreferTabData>?,
        refreshSelected: Boolean
    ) {
        MethodTracer.i(41735)
        // A null or empty list leaves preferTabs unchanged, but the method still publishes a state
        // and installs the listener. For duplicate tabIds in one list, the later entry wins.
        data?.takeIf { it.isNotEmpty() }?.forEach {
            preferTabs[it.tabId] = it
        }
        // Runs on the main dispatcher so .value can be set directly. The default-resource map is
        // built when the coroutine runs, not when this method is called, and it carries the
        // caller's refreshSelected flag.
        GlobalScope.launch(Dispatchers.Main) {
            getPreferTabsLiveData().value =
                PreferTabsState(buildDefaultResourceMap(getPreferTabs()), refreshSelected)
        }

        // The listener is installed before setPendingTasks receives data, so it is in place for
        // any callback those tasks raise.
        AppTabResDownloadManager.setDownloadListener(object : AppTabResDownloadManager.ResDownloadListener {
            // Publishes the raw preferTabs map with the resource paths it already holds, and
            // forces refreshSelected to false.
            override fun notNeedDownloadTask() {
                MethodTracer.i(41724)
                getPreferTabsLiveData().postValue(
                    PreferTabsState(
                        getPreferTabs(),
                        false
                    )
                )
                Logz.tag("AppPageResourceManager").d("-- notNeedDownloadTask --")
                MethodTracer.o(41724)
            }

            override fun onDownloadFinish(resultList: Map<String, AppTabResDownloadManager.DownloadResourceInfo>) {
                MethodTracer.i(41725)
                // An empty result changes no paths and publishes nothing, so observers keep the
                // earlier default-resource state.
                if (resultList.isNotEmpty()) {
                    applyResourcePaths(resultList)
                    getPreferTabsLiveData().postValue(
                        PreferTabsState(
                            getPreferTabs(),
                            false
                        )
                    )
                }
                Logz.tag("AppPageResourceManager").d("-- onDownloadFinish --")
                MethodTracer.o(41725)
            }
        })
        AppTabResDownloadManager.setPendingTasks(data)
        MethodTracer.o(41735)
    }

    private fun applyResourcePaths(downloadedResources: Map<String, Any?>) {
        MethodTracer.i(41736)
        preferTabs.values.forEach { map ->
            if (map == null) return@forEach
            // The result is looked up under the tag built from the tabId and the fixed name
            // "selectedSvgaUrl.svga"; a missing key gives null through the nullable cast.
            val downSVGAResult =
                downloadedResources[AppTabResDownloadManager.buildTaskTag(
                    map.tabId,
                    "selectedSvgaUrl.svga"
                )] as AppTabResDownloadManager.DownloadResourceInfo?
            if (downSVGAResult != null && downSVGAResult.isSuccess) {
                // The cache directory and fileName are joined with no separator added, so
                // "/c/tab/" and "a.svga" give "/c/tab/a.svga".
                map.tabData?.cacheSelectedSvgaPath =
                    AppTabResCacheManager.getCacheDirPath() + downSVGAResult.fileName
            } else {
                // A failed or absent download resets the path to an empty string, so no stale path
                // from an earlier run remains.
                map.tabData?.cacheSelectedSvgaPath = ""
            }
        }
        // Passes the values of preferTabs, with updated paths, to ServerConfigManager.
        ServerConfigManager.getInstance().setPreferDataTabs(preferTabs.values)
        MethodTracer.o(41736)
    }

    /**
     * Pairs a tab map with whether the selected tab should be refreshed; the flag is readable only
     * through isRefreshSelected().
     */
    class PreferTabsState(
        val mainPreferTabs: Map<String, PPMainPreferTabData>,
        private val refreshSelected: Boolean
    ) {
        fun isRefreshSelected(): Boolean {
            return refreshSelected
        }
    }

}
