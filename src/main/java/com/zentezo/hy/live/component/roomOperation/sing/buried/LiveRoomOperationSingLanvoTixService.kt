/*
 * Turns sing-room page views and taps into analytics events. Each method fills a new
 * SpiderLanvoTixOption.Builder with a fixed exclusive id, a page title and, for clicks, an element
 * name, converts it with getJsonObject, and passes the result to the manager returned by
 * SpiderLanvoTixManager.get(). Two methods report page views through trackAppViewScreen; all the
 * others report clicks through trackAppClick. The class has no fields, so reports share no state
 * and can be called in any order; the only shared object is the lazily created instance returned
 * by get(). Numeric inputs are sent as their toString text, isMine and menuType are mapped to
 * fixed strings, and pageType is passed through as given.
 */
package com.zentezo.hy.live.component.roomOperation.sing.buried

import com.zentezo.hy.live.component.roomOperation.sing.buried.contract.LiveRoomOperationSingLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Callers that hold the contract type reach these reports through this class. Every method returns
 * Unit, so nothing about the outcome of tracking comes back to the caller.
 */
class LiveRoomOperationSingLanvoTixService : LiveRoomOperationSingLanvoTixContract {

    companion object {
        // for java
        @JvmStatic
        fun get(): LiveRoomOperationSingLanvoTixService {
            // Every call returns the one object created by the lazy delegate below, so Java and
            // Kotlin callers share the same instance.
            return instance
        }

        /**
         * by lazy uses Kotlin's default synchronized mode, so the object is built on the first
         * get() call and concurrent first calls still receive a single instance.
         */
        private val instance by lazy { LiveRoomOperationSingLanvoTixService() }
    }

    // VS2023041001
    /**
     * 待唱列表
     * @param [pageBusinessId] 页面业务id
     * @param [isMine] 是否为我的页面
     */
    override fun reportWaitingSingAppViewScreen(
        pageBusinessId: Long,
        isMine: Boolean,
    ) {
        // The manager is fetched on each call rather than kept in a field, so this class holds no
        // reference to it between reports.
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        // A new builder for each report means values set for one event cannot carry over into the
        // next one.
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("VS2023041001")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        // This is the same true-to-"0", false-to-"1" mapping that reportHisSongWaitingSingAppClick
        // uses, so keep the two in step if either changes.
        spiderLanvoTixOptionBuilder.setPageBusinessType(if (isMine) "0" else "1") //页面类型 0: 自己 1：他人
        // A Long becomes its decimal text, so 12345 gives "12345". There is no range check, which
        // means 0 or a negative id is sent unchanged.
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString()) //页面分类ID
        // Page entries go through trackAppViewScreen, while every click report below uses
        // trackAppClick.
        spiderLanvoTixManager.trackAppViewScreen(
            spiderLanvoTixOptionBuilder.getJsonObject()
        )
    }

    // VS2023041002
    /**
     * 点歌列表
     * @param [pageBusinessId] 页面业务id
     * @param [pageType] 页面类型
     * @param [elementBusinessId] 元素业务id
     */
    override fun reportChooseSongAppViewScreen(
        pageBusinessId: Long,
        pageType: String,
        elementBusinessId: Long
    ) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        // Each method in this class uses a different literal exclusive id, so a copied method
        // needs its own id, or its events will be reported under another method's id.
        spiderLanvoTixOptionBuilder.setExclusiveId("VS2023041002")
        spiderLanvoTixOptionBuilder.setTitle("点歌列表")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        // pageType is passed through unchanged, unlike the isMine mapping in
        // reportWaitingSingAppViewScreen, so the caller must already supply the code string
        // expected for this field.
        spiderLanvoTixOptionBuilder.setPageBusinessType(pageType)
        // Only this report and reportMusicFunPlayItemAppClick set an element business id; every
        // other method leaves it unset.
        spiderLanvoTixOptionBuilder.setElementBusinessId(elementBusinessId.toString())
        spiderLanvoTixManager.trackAppViewScreen(
            spiderLanvoTixOptionBuilder.getJsonObject()
        )
    }

    // AC2023041002
    /**
     * 快速点歌
     * @param [pageBusinessId] 页面业务id
     * @param [targetUserIds] 点歌对象列表
     */
    override fun reportQuickChooseSongAppClick(pageBusinessId: Long, targetUserIds: List<Long>) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041002")
        // This title string is shared with reportChooseSongAppViewScreen and the other three
        // song-list clicks, so the element name is what tells these click events apart.
        spiderLanvoTixOptionBuilder.setTitle("点歌列表")
        spiderLanvoTixOptionBuilder.setElementName("快速点歌")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        // The JSON is kept in a local instead of being passed straight to trackAppClick, as the
        // other reports do, so that one extra key can be added to it first.
        val jsonObject = spiderLanvoTixOptionBuilder.getJsonObject()
        // List.toString gives Kotlin's list text: listOf(5L, 7L) becomes "[5, 7]" and an empty
        // list becomes "[]". The value stored under toUserId is therefore that text, not a list of
        // separate ids.
        jsonObject.put("toUserId", targetUserIds.toString())
        // The event is tracked only after the put, so the toUserId key travels with it.
        spiderLanvoTixManager.trackAppClick(jsonObject)
    }

    // AC2023041003
    /**
     * 歌单点歌
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportSingleChooseSongAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041003")
        spiderLanvoTixOptionBuilder.setTitle("点歌列表")
        // This has the same shape as reportAllChooseSongAppClick and
        // reportConfirmChooseSongAppClick: only the exclusive id and element name differ, and
        // pageBusinessId is the only input from the caller.
        spiderLanvoTixOptionBuilder.setElementName("歌单点歌")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041004
    /**
     * 全麦点歌
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportAllChooseSongAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041004")
        spiderLanvoTixOptionBuilder.setTitle("点歌列表")
        // The same pageBusinessId.toString rule applies: any Long, including 0 or a negative
        // value, is sent as its decimal text.
        spiderLanvoTixOptionBuilder.setElementName("全麦点歌")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041005
    /**
     * 立即点歌
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportConfirmChooseSongAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041005")
        spiderLanvoTixOptionBuilder.setTitle("点歌列表")
        spiderLanvoTixOptionBuilder.setElementName("立即点歌")
        // Unlike the quick-choose click, no target user ids are attached here, so the event
        // carries only the page business id from the caller.
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041006
    /**
     * 新增待唱
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportAddWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041006")
        // From here through reportIWantChooseSongAppClick, every click uses the waiting-list
        // title, the same title that reportWaitingSingAppViewScreen uses for the page view.
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("新增待唱")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041007
    /**
     * 保存新增信息
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportSaveWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041007")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("保存新增信息")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041008
    /**
     * 置顶
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportTopWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041008")
        // None of the waiting-list action clicks take an item id. Only the page id is recorded, so
        // events for different list entries on the same page carry the same caller data.
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("置顶")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041009
    /**
     * 开始
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportStartWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041009")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("开始")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041010
    /**
     * 开始二次确认
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportStartWaitingSingConfirmAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        // Each confirmation is a separate method with its own exclusive id and element name.
        // Nothing here links it to the matching plain action, so each of the two must be reported
        // by its own call.
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041010")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("开始二次确认")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041011
    /**
     * 删除
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportDeleteWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041011")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("删除")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041012
    /**
     * 删除二次确认
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportDeleteWaitingSingConfirmAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        // The delete confirmation follows the same rule: it is a separate event from
        // reportDeleteWaitingSingAppClick.
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041012")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("删除二次确认")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041013
    /**
     * 编辑待唱信息
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportEditWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041013")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("编辑待唱信息")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041014
    /**
     * 结束
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportFinishWaitingSingAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041014")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("结束")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041015
    /**
     * 结束二次确认
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportFinishWaitingSingConfirmAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        // The finish confirmation is likewise a separate event from
        // reportFinishWaitingSingAppClick, with its own id.
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041015")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("结束二次确认")
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041016
    /**
     * Ta的歌单
     * @param [pageBusinessId] 页面业务id
     * @param [isMine] 是否为我的页面
     */
    override fun reportHisSongWaitingSingAppClick(
        pageBusinessId: Long,
        isMine: Boolean,
    ) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041016")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("Ta的歌单")
        // Unlike the other waiting-list clicks, this one also sets the page type, using the same
        // true-to-"0" mapping as reportWaitingSingAppViewScreen.
        spiderLanvoTixOptionBuilder.setPageBusinessType(if (isMine) "0" else "1") //页面类型 0: 自己 1：他人
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString()) //页面分类ID
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2023041023
    /**
     * 我要点歌
     * @param [pageBusinessId] 页面业务id
     */
    override fun reportIWantChooseSongAppClick(pageBusinessId: Long) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        spiderLanvoTixOptionBuilder.setExclusiveId("AC2023041023")
        spiderLanvoTixOptionBuilder.setTitle("待唱列表")
        spiderLanvoTixOptionBuilder.setElementName("我要点歌")
        // This report sends only the page id, like the other plain waiting-list clicks.
        spiderLanvoTixOptionBuilder.setPageBusinessId(pageBusinessId.toString())
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }

    // AC2026081001
    /**
     * 音乐互动玩法页面音乐互动玩法入口点击
     * @param [pageBusinessId] 页面业务id
     * @param [elementBusinessId] 来源id
     * @param [menuType] 菜单类型，1 为「轮唱PK」，其余均为「听合唱」
     */
    override fun reportMusicFunPlayItemAppClick(
        pageBusinessId: Long,
        elementBusinessId: Long,
        menuType: Int,
    ) {
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        // apply runs the setters on the new builder and returns that same builder, so
        // spiderLanvoTixOptionBuilder holds the configured builder itself, ready for
        // getJsonObject.
        val spiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2026081001")
            setTitle("音乐互动玩法页面")
            setElementName("音乐互动玩法入口")
            // The source is a fixed literal on every call, so callers cannot change it.
            setSource("点唱台面板")
            // The comparison is on a non-null Int. Any value other than 1, such as 0, 2 or -1, is
            // recorded under the second label, including values meant for some other menu.
            setMenu(if (1 == menuType) "轮唱PK" else "听合唱")
            setPageBusinessId(pageBusinessId.toString())
            // The KDoc calls this a source id, but it is sent in the element business id field,
            // the same field reportChooseSongAppViewScreen fills.
            setElementBusinessId(elementBusinessId.toString())
        }
        // Although this report is about a page, it is recorded as a click through trackAppClick,
        // not as a page view.
        spiderLanvoTixManager.trackAppClick(spiderLanvoTixOptionBuilder.getJsonObject())
    }
}
