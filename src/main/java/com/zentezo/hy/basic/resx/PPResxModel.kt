/*
 * Keeps a list of resource descriptors that the backend supplies, and restores and saves that list
 * through SharedPrefStore as Gson JSON. A call to requestResourcesAsync starts a background task,
 * and requestResources runs under a lock on the model. The model is marked requested, the key list
 * is built, and loadCache restores the cached performanceId and list before the request is sent.
 * The response is then handled on another background task. Code 0 replaces the list and saves the
 * cache and the key MD5, and code 1 keeps the cached list. Both paths end in sortAndPrepare, which
 * sets ready and hands beans to PPResxManager, while an error clears requested so the request can
 * be sent again.
 */
package com.zentezo.hy.basic.resx

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentezo.hy.basic.ext.noOpDelegate
import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.common.CryptoUtils
import io.reactivex.Observer
import app.sharedpref.SharedPrefEntry
import app.sharedpref.SharedPrefStore
import app.session2.RequestHeaderBuilder

/**
 * PP直播资源数据模型
 *
 * - 维护一个可用的资源列表
 * - 读取后台配置填充到列表中，并缓存到本地
 */
class PPResxModel {
    /**
     * Set from each response before it is processed, and reported together with the list size in
     * sortAndPrepare.
     */
    private var rcode: Int = 0 // 最近一次请求的返回码

    /**
     * Only set inside the lock in requestResources and cleared only by onError. It stays true when
     * the key list is empty, so later calls return at once.
     */
    private var requested: Boolean = false // 标记是否已发起请求，避免重复请求
    /**
     * Becomes true only in sortAndPrepare and is never reset.
     */
    private var ready: Boolean = false // 资源列表是否就绪

    /**
     * Replaced from the cache in loadCache or from a code-0 response that has resources, and
     * sorted in place afterwards.
     */
    private val resources = mutableListOf<PPResxBean>()  // 资源列表
    /**
     * An empty value means the request carries no previous id. It is restored by loadCache,
     * cleared there when the key MD5 differs, and overwritten when a response includes one.
     */
    private var performanceId = ""

    /**
     * When true, sortAndPrepare sets downloadWay to 1 on every bean and puts a fixed number of
     * copies of one bean at the front of the list.
     */
    var debugPreload = false    // 是否开启资源预热

    /**
     * Grows by one for each copy and is never reset, so copy keys stay distinct across calls.
     */
    private var keySuffix = 1

    fun isReady(): Boolean = ready

    /**
     * Before ready it returns a new empty list. After that it returns the model's own mutable
     * list, so callers see later changes to it.
     */
    fun getReadyResources(): List<PPResxBean> {
        return if (ready) resources else ArrayList()
    }

    // 读取缓存
    private fun loadCache(resxKeys: String) {
        // Any failure, such as malformed cached JSON, is logged, and whatever was already assigned
        // is kept.
        try {
            //如果本地缓存的performance不为空，并且缓存的resxKeys和本地的md5比较一致，请求报文带上，否则包体缺省为空
            SharedPrefStore.getInstance().get("pp_resx_performance_id")?.let {
                performanceId = it.value
            }
            SharedPrefStore.getInstance().get("pp_resx_cache_data")?.let {
                if (ObjectUtils.isNotEmpty(it.value)) {
                    //加载到内存
                    val listToken = object : TypeToken<List<PPResxBean>>() {}
                    // The TypeToken keeps the generic element type, so Gson builds PPResxBean
                    // items and not plain maps.
                    val cacheResxDataList: List<PPResxBean> = Gson().fromJson<List<PPResxBean>>(it.value, listToken.type)
                    // Cached items replace the list's contents instead of being added to them.
                    resources.clear()
                    resources.addAll(cacheResxDataList)
                }
            }
            // The id is only dropped when a stored MD5 exists and does not match. If the key
            // string changed, the hash differs and the request goes out with an empty id.
            if (ObjectUtils.isNotEmpty(performanceId)) {
                val md5Entry = SharedPrefStore.getInstance().get("pp_resx_req_keys_md5")
                if (ObjectUtils.isNotEmpty(md5Entry?.value)) {
                    //Keys的Md5不相等，清空performanceId
                    if (!CryptoUtils.verifyMd5(resxKeys, md5Entry!!.value)) {
                        performanceId = ""
                    }
                }
            }
        } catch (e: Exception) {
            PPResxManager.logger.e(e)
        }
    }

    // 应用响应结果
    private fun applyResponse(model: ZalneRaBusiness.ResponsePPAppResource) {
        // Sorting and saving run whatever the count is. With zero resources the cached list is
        // kept, is still marked ready, and is written back.
        PPResxManager.logger.d("resx size：${model.resourcesCount}")
        // 缓存
        if (model.hasPerformanceId()) {
            performanceId = model.performanceId
            savePerformanceId()
        }
        if (model.resourcesCount > 0) {
            resources.clear()
            model.resourcesList.forEach {
                val bean = PPResxBean.parse(it)
                resources.add(bean)
            }
        }
        sortAndPrepare()
        saveCache()
    }

    // 重新处理（未变更时）
    private fun reprocessResources(model: ZalneRaBusiness.ResponsePPAppResource) {
        // The response is not read here, and the list loaded by loadCache is used as it is.
        sortAndPrepare()
    }

    private fun sortAndPrepare() {
        // This report runs before sorting, with the list as received.
        DyResxReporter.reportQueryConfig(rcode, resources.size)
        try {
            // Uses the natural ordering of PPResxBean. If the in-place sort throws
            // UnsupportedOperationException, sortByFallback sorts a copy instead.
            resources.sort()
        } catch (e: UnsupportedOperationException) {
            sortByFallback()
        }
        if (debugPreload) {
            // If no bean has the matching key, copies are made from this default bean.
            var lastBean = PPResxBean()
            resources.forEach {
                it.downloadWay = 1
                if (it.resourceKey == "key_font_alipuhuiti") {
                    lastBean = it
                }
            }
            val count = 501
            for (i in 0 until count) {
                resources.add(0, cloneBeanWithSuffix(lastBean))
            }
        }
        // Set before beans are handed to the manager, so isReady is already true during
        // isBeanAvailable.
        ready = true
        resources.forEach { bean ->
            val manager = PPResxManager
            // A bean whose resourceKey has a registered callback in the manager is flagged, and
            // ResxDownloader passes this flag to PPDownloadManager.download.
            if (manager.callbacks.isNotEmpty() && manager.callbacks.containsKey(bean.resourceKey)) {
                bean.needJumpInLine = true
            }
            // Only beans with downloadWay 2 or the flag are passed on here; the others are left
            // alone.
            if (bean.downloadWay == 2 || bean.needJumpInLine) {
                manager.isBeanAvailable(bean)
            }

        }
    }

    /**
     * Example: with keySuffix at 1, key "k" becomes "k1" and the next copy becomes "k2".
     * downloadWay 2 makes every copy go through isBeanAvailable.
     */
    private fun cloneBeanWithSuffix(origin: PPResxBean): PPResxBean {
        return PPResxBean().apply {
            id = origin.id
            resourceKey = origin.resourceKey + keySuffix++
            resourceType = origin.resourceType
            md5 = origin.md5
            url = origin.url
            downloadWay = 2
        }
    }

    private fun sortByFallback() {
        // Copies the elements into a new ArrayList, sorts that copy, and then refills the list
        // from it.
        val sortedList = ArrayList(resources.toList())
        sortedList.sort()
        resources.clear()
        resources.addAll(sortedList)
    }

    fun requestResourcesAsync() {
        // This unlocked check only skips the task. The check under the lock in requestResources is
        // the one that stops duplicate requests.
        if (requested) {
            return
        }
        TaskExecutor.execute {
            // 尝试获取资源列表
            requestResources(this)
        }
    }

    private fun savePerformanceId() {
        SharedPrefEntry().apply {
            key = "pp_resx_performance_id"
            value = performanceId
        }.also {
            SharedPrefStore.getInstance().put(it)
        }
    }

    /**
     * Stores the MD5 of the exact joined key string, which loadCache later checks against the
     * current keys.
     */
    private fun saveKeysMd5(resxKeys: String) {
        SharedPrefEntry().apply {
            key = "pp_resx_req_keys_md5"
            value = CryptoUtils.md5(resxKeys)
        }.also {
            SharedPrefStore.getInstance().put(it)
        }
    }

    //缓存最新的数据到SharedPreferences中
    private fun saveCache() {
        SharedPrefEntry().apply {
            key = "pp_resx_cache_data"
            value = Gson().toJson(resources)
        }.also {
            SharedPrefStore.getInstance().put(it)
        }
    }

    /**
     * These helpers let the static request code call the model's private instance methods.
     */
    companion object {
        /**
         * 应用新的资源响应并更新缓存
         * @param model 资源模型
         * @param response 服务端响应
         */
        private fun applyResource(model: PPResxModel, response: ZalneRaBusiness.ResponsePPAppResource) {
            model.applyResponse(response)
        }

        /**
         * 处理未变更的资源，重新排序和预加载
         * @param model 资源模型
         * @param response 服务端响应
         */
        private fun handleUnchanged(model: PPResxModel, response: ZalneRaBusiness.ResponsePPAppResource) {
            model.reprocessResources(response)
        }

        /**
         * 缓存请求的 key MD5 值
         * @param model 资源模型
         * @param resxKeys 请求的资源 key 列表
         */
        private fun storeKeysMd5(model: PPResxModel, resxKeys: String) {
            model.saveKeysMd5(resxKeys)
        }

        /**
         * 请求资源配置
         */
        private fun requestResources(model: PPResxModel) {
            // requested is checked and set while holding the model's lock, so two tasks cannot
            // both send.
            synchronized(model) { // 确保只有一个线程执行资源请求操作
                if (model.requested) { // 资源已请求过，直接返回
                    return
                }
                model.requested = true
                val resxKeys = ResxKeys.buildKeyList()
                if (resxKeys.isEmpty()) {
                    return
                }
                PPResxManager.logger.d("resxKeys: $resxKeys")
                //读取缓存
                model.loadCache(resxKeys)
                //设置请求体内容
                val requestBuilder = ZalneRaBusiness.RequestPPAppResource.newBuilder()
                val responseBuilder = ZalneRaBusiness.ResponsePPAppResource.newBuilder()
                requestBuilder.setHead(RequestHeaderBuilder.buildHead())
                requestBuilder.setPerformanceId(model.performanceId)
                requestBuilder.setResxKeys(resxKeys)

                // 发起网络请求
                PBRxTask(requestBuilder, responseBuilder).apply {
                    setOP(12322)
                }.observe()
                    .map {
                        (it as ZalneRaBusiness.ResponsePPAppResource.Builder).build()  // 转换响应类型
                    }
                    .subscribe(
                        object : Observer<ZalneRaBusiness.ResponsePPAppResource> by noOpDelegate() {

                            /**
                             * 订阅数据变化
                             */
                            override fun onNext(response: ZalneRaBusiness.ResponsePPAppResource) {
                                // Processing runs on a separate task, so the prompt below can be
                                // shown before the list is updated.
                                TaskExecutor.execute {
                                    // 根据响应码处理不同逻辑
                                    PPResxManager.logger.d("requestPPAppResource: ${response.rcode}")
                                    model.rcode = response.rcode
                                    // Any code other than 0 or 1 leaves the list and ready
                                    // untouched.
                                    if (response.rcode == 0) {
                                        applyResource(model, response)
                                        // The key MD5 is stored only after a code-0 response has
                                        // been applied.
                                        storeKeysMd5(model, resxKeys)
                                    } else if (response.rcode == 1) {
                                        handleUnchanged(model, response)
                                    }
                                }
                                if (response.hasPrompt()) {
                                    // 提示语显示
                                    PromptUtil.getInstance().showPromptSimple(response.prompt)
                                }
                            }

                            /**
                             * 订阅出错
                             *
                             * @param e
                             */
                            override fun onError(e: Throwable) {
                                PPResxManager.logger.e(e)
                                // Lets a later requestResourcesAsync call send the request again.
                                model.requested = false // 允许再次请求
                            }
                        }
                    )
            }
        }
    }
}
