/*
 * Holds the app's tab configuration in one shared PageAppManager instance: per-screen lists of
 * page tabs and a map of preferred tabs keyed by tab id, each paired with a LiveData that
 * observers watch. The list update methods refill a list in place and then post it.
 * updatePreferTabDataKeyValue merges tabs into the map and publishes it at once. It then registers
 * a download listener and starts AppTabResDownloadManager, so finished downloads rewrite each
 * tab's cached selected SVGA path, save the tabs to PreferTabDataCache and publish again. The
 * getters read a switch or name from the map, and a few methods store values through SpUtils.
 */
package com.zalnera.common.manager

import androidx.lifecycle.MutableLiveData
import app.base.common.cache.tab.PreferTabDataCache
import app.base.common.util.storage.local.sp.SpUtils
import app.social.home.event.MakeFriendTabDataEvent
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData
import com.zentezo.hy.common.common.home.bean.PPMainPreferTabData
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PageAppManager {

    companion object {
        private const val TAG = "PageAppManager"

        private var instance: PageAppManager? = null

        /**
         * Synchronized on the companion so concurrent first calls create one instance;
         * ensureInstance builds it lazily on first use and returns the same object afterwards.
         */
        @Synchronized
        fun getInstance(): PageAppManager {
            return ensureInstance()!!
        }

        private fun ensureInstance(): PageAppManager? {
            if (instance == null) {
                instance = PageAppManager()
            }
            return instance
        }
    }

    /**
     * Snapshot delivered through mainPreferTabLiveData: the tab map plus whether observers should
     * refresh the selected tab. Only the first publish in updatePreferTabDataKeyValue passes the
     * caller's flag; both download callbacks pass false.
     */
    class MainPreferTabConfig(
        val mainPreferTabs: Map<String, PPMainPreferTabData>,
        val refreshSelected: Boolean
    )

    /**
     * The list objects are reused: update methods clear and refill them and post this same
     * instance, not a copy, so anything holding a posted list sees its contents change on the next
     * update.
     */
    var mainPageTabData = arrayListOf<PPMainPageTabData>()
    val mainPageTabDataLiveData = MutableLiveData<List<PPMainPageTabData>>()

    var makeFriendPageTabData = arrayListOf<PPMainPageTabData>()
    val makeFriendPageTabDataLiveData = MutableLiveData<List<PPMainPageTabData>>()

    //交友页tab数据
    val datingTabData = mutableListOf<PPMainPageTabData>()
    val datingTabDataLiveData = MutableLiveData<List<PPMainPageTabData>>()

    //最新
    val trendTabData = mutableListOf<PPMainPageTabData>()
    val trendTabDataLiveData = MutableLiveData<List<PPMainPageTabData>>()

    val goodnightTabData = mutableListOf<PPMainPageTabData>()
    val goodnightTabDataLiveData = MutableLiveData<List<PPMainPageTabData>>()

    //陪伴Ta
    var accompanyLoverTabData: PPMainPageTabData? = null
    val accompanyLoverTabDataLiveData = MutableLiveData<PPMainPageTabData>()

    /** 声区ICON */
    var soundTabData: PPMainPageTabData? = null
    val soundTabDataLiveData = MutableLiveData<PPMainPageTabData>()

    /**
     * Keyed by tabId; entries are added or overwritten by updatePreferTabDataKeyValue and are
     * never removed in this class.
     */
    var mainPreferTabData = mutableMapOf<String, PPMainPreferTabData>()
    val mainPreferTabLiveData = MutableLiveData<MainPreferTabConfig>()

    private val SP_KEY_PP_PLAYER_CARD_JUMP_INDEX: String? = ""
    private val SP_KEY_PP_DATE_TIPS = ""

    //我的tab
    val isMyFunc: Boolean
        get() {
            // False when the map has no entry under the key, the entry has no tabData, or
            // funcSwitch is null.
            return mainPreferTabData[""]?.tabData?.funcSwitch ?: false
        }

    fun getSoundTabTitle(): String {
        return mainPreferTabData[""]?.tabData?.name
            ?: ""
    }

    val isSoundFunc: Boolean
        get() {
            return mainPreferTabData[""]?.tabData?.funcSwitch ?: false
        }

    //消息tab
    fun getMessageTabTitle(): String {
        return mainPreferTabData[""]?.tabData?.name
            ?: ""
    }

    val isMessageFunc: Boolean
        get() {
            return mainPreferTabData[""]?.tabData?.funcSwitch ?: false
        }

    //首页Title
    fun getHomeTabTitle(): String {
        // Falls back to an empty title when the entry, its tabData or its name is missing, as the
        // other title getters do.
        return mainPreferTabData[""]?.tabData?.name ?: ""
    }

    fun updateMainPageTabData(list: List<PPMainPageTabData>) {
        Logz.tag(TAG).i("updateMainPageTabData size: ${list.size}")
        this.mainPageTabData.clear()
        this.mainPageTabData.addAll(list)
        // postValue hands the list to the main thread, so observers see it after this returns,
        // possibly after a later update has already refilled it.
        this.mainPageTabDataLiveData.postValue(this.mainPageTabData)
    }

    fun updateMakeFriendPageTabData(list: List<PPMainPageTabData>) {
        Logz.tag(TAG).i("updateMakeFriendPageTabData size: ${list.size}")
        this.makeFriendPageTabData.clear()
        this.makeFriendPageTabData.addAll(list)
        if (this.makeFriendPageTabData.size > 0) {
            // The event goes out only when the new list has at least one tab; an empty update
            // still posts the empty list to the LiveData.
            EventBus.getDefault().post(MakeFriendTabDataEvent())
        }
        this.makeFriendPageTabDataLiveData.postValue(this.makeFriendPageTabData)
    }

    fun updateDatingTabData(list: List<PPMainPageTabData>) {
        Logz.tag(TAG).i("updateDatingTabData size: ${list.size}")
        this.datingTabData.clear()
        this.datingTabData.addAll(list)
        this.datingTabDataLiveData.postValue(this.datingTabData)
    }

    fun updateTrendTabData(list: List<PPMainPageTabData>) {
        Logz.tag(TAG).i("updateTrendTabData size: ${list.size}")
        this.trendTabData.clear()
        this.trendTabData.addAll(list)
        this.trendTabDataLiveData.postValue(this.trendTabData)
    }

    fun updateGoodNightPageTabData(list: List<PPMainPageTabData>) {
        this.goodnightTabData.clear()
        this.goodnightTabData.addAll(list)
        this.goodnightTabDataLiveData.postValue(this.goodnightTabData)
    }

    private fun useDefaultResource(source: Map<String, PPMainPreferTabData>): Map<String, PPMainPreferTabData> { //工具方法
        val defaultResourceMap = mutableMapOf<String, PPMainPreferTabData>()
        // Builds a new map with each value replaced by its useDefaultResource() result, leaving
        // the entries of mainPreferTabData in place.
        source.entries.forEach { defaultResourceMap[it.key] = it.value.useDefaultResource() }
        return defaultResourceMap
    }

    private fun reSetMainPreferTabData(downloadResources: Map<String, AppTabResDownloadManager.DownloadResourceInfo>) { //工具方法
        this.mainPreferTabData.entries.forEach { entry ->
            val tabData = entry.value ?: return@forEach
            val downloadResource =
                downloadResources[AppTabResDownloadManager.getDownloadInfoTag(
                    tabData.tabId,
                    ""
                )]
            // A tab gets a cache path only when a download record for its tag exists and
            // succeeded; a failed or absent record clears the path, so a path from an earlier
            // download is not kept.
            if (downloadResource != null && downloadResource.isSuccessful) {
                tabData.tabData?.cacheSelectedSvgaPath =
                    AppTabResCacheManager.appTabResourcePath + downloadResource.fileNameValue
            } else {
                tabData.tabData?.cacheSelectedSvgaPath = ""
            }
        }
        // Saves every tab in the map, including ones that had no download record.
        PreferTabDataCache.getInstance()
            .saveTabs(this.mainPreferTabData.values)
    }

    fun updatePreferTabDataKeyValue(
        list: List<PPMainPreferTabData>?,
        refreshSelected: Boolean
    ) {
        // A null or empty list leaves the map unchanged but still triggers the publish and
        // download steps below. Tabs merge by tabId: if two tabs share an id the later one wins,
        // and tabs not in the list keep their old entries.
        list?.ifEmpty { null }?.let { tabs ->
            for (tab in tabs) {
                this.mainPreferTabData[tab.tabId] = tab
            }
        }
        // setValue must run on the main thread, hence the launch; this first publish carries the
        // defaults-applied copy, while the callbacks below post the map itself.
        GlobalScope.launch(Dispatchers.Main) {
            this@PageAppManager.mainPreferTabLiveData.setValue(
                MainPreferTabConfig(
                    useDefaultResource(this@PageAppManager.mainPreferTabData),
                    refreshSelected
                )
            )
        }
        // The listener is installed before configAppTabRes so callbacks triggered by that call
        // reach it.
        AppTabResDownloadManager.setOnDownloadListener(object :
            AppTabResDownloadManager.ResDownloadListener {
            override fun notNeedDownloadTask() {
                mainPreferTabLiveData.postValue(
                    MainPreferTabConfig(
                        mainPreferTabData,
                        false
                    )
                )
                Logz.tag("AppPageResourceManager").d("-- notNeedDownloadTask --")
            }

            override fun onDownloadFinish(
                resultList: Map<String, AppTabResDownloadManager.DownloadResourceInfo>
            ) {
                // An empty result posts nothing, so observers keep the defaults-applied snapshot.
                if (resultList.isNotEmpty()) {
                    reSetMainPreferTabData(resultList)
                    mainPreferTabLiveData.postValue(
                        MainPreferTabConfig(
                            mainPreferTabData,
                            false
                        )
                    )
                }
                Logz.tag("AppPageResourceManager").d("-- onDownloadFinish --")
            }
        })
        // Receives the caller's list as given, null or empty included.
        AppTabResDownloadManager.configAppTabRes(list)
    }

    private fun getTabValueByKey(
        key: String?,
        list: List<PPMainPreferTabData>?
    ): PPMainPageTabData? {
        // Returns the tabData of the first tab whose tabId equals key; a null or empty list, or no
        // match, gives null.
        if (list == null || list.isEmpty()) return null
        for (tab in list) {
            if (key == tab.tabId) {
                return tab.tabData
            }
        }
        return null
    }

    /**
     * 保存跳转交友页的pageIndex
     */
    fun savenPlaycardJumpIndex(index: Int) {
        SpUtils.putInt(SP_KEY_PP_PLAYER_CARD_JUMP_INDEX, index)
    }

    /**
     * 是否需要显示交友页
     */
    fun isPlayCardJumpUserPage(): Boolean {
        // The stored index defaults to 1 when nothing was saved; only a stored 2 gives true, so
        // savenPlaycardJumpIndex(2) makes this true and 0 or 1 leaves it false.
        return SpUtils.getInt(SP_KEY_PP_PLAYER_CARD_JUMP_INDEX, 1) == 2
    }

    /**
     * AI恋爱页是否有落地页
     */
    fun isAIPageFunc(): Boolean {
        // Same rule as isMyFunc: a missing entry, tabData or funcSwitch gives false.
        return mainPreferTabData.get("")?.tabData?.funcSwitch ?: false
    }

    /**
     * 首页是否有落地页
     */
    fun isHomePageFunc(): Boolean {
        return mainPreferTabData.get("")?.tabData?.funcSwitch ?: false
    }

    /**
     * 保存交友引导文案
     *
     * @param tips
     */
    fun saveDatingTips(tips: String) {
        SpUtils.putString(SP_KEY_PP_DATE_TIPS, tips)
    }

    /**
     * 获取引导交友
     */
    fun getSaveDatingTips(): String {
        return SpUtils.getString(SP_KEY_PP_DATE_TIPS)
    }

    /**
     * 陪伴是否有落地页
     */
    fun isAccompanyPageFunc(): Boolean {
        return mainPreferTabData.get("")?.tabData?.funcSwitch ?: false
    }

    //AI恋爱Title
    fun getAITabTitle(): String {
        return mainPreferTabData.get("")?.tabData?.name
            ?: ""
    }

    fun getMyTabTitle(): String {
        return mainPreferTabData.get("")?.tabData?.name
            ?: ""
    }

    fun getAccompanyTabTitle(): String {
        // Empty string when the entry, its tabData or its name is missing.
        return mainPreferTabData.get("")?.tabData?.name
            ?: ""
    }
}
