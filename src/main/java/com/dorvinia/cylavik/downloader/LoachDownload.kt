/*
 * Queues downloads of gift animation packages, either one gift at a time or for a whole gift list.
 * Lookups of stored effect records go through RxDB.exec, and the actual transfers go to
 * EffectDownloadManager. Before any download is queued, setAnimResRootPath gives the animation SDK
 * its root path once, guarded by a shared flag that callers can also read or reset through
 * isSetPath. Completion is broadcast on the default EventBus, and single-download failures are
 * handed to one lazily created handler.
 */
package com.dorvinia.cylavik.downloader

import com.animeffect.base.path.PathConfig
import com.animeffect.sdk.download.manager.EffectDownloadManager
import com.animeffect.sdk.download.manager.LoachDownloadStatusListener
import com.animeffect.sdk.download.setup.AnimEffectSDKManager
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zalnera.loach.download.bean.AnimEffect
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct
import com.dorvinia.cylavik.live.data.effect.storage.AnimEffectStorage
import com.dorvinia.cylavik.live.data.event.EffectDownloadFinishEvent
import com.dorvinia.cylavik.live.data.event.download.EffectListDownloadFinishEvent
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import org.greenrobot.eventbus.EventBus

object LoachDownload {

    /**
     * Stays true after the first successful setAnimResRootPath call. Setting isSetPath back to
     * false makes the next download push the path to the SDK again.
     */
    private var setPath:Boolean = false

    /**
     * A single shared failure handler, created on first use by AnimEffectDownloadListener.
     */
    private val downloadListener by lazy {
        BasicLoachDownloadEffectHandler()
    }

    var isSetPath: Boolean
        get() {
            return setPath
        }
        set(value) {
            setPath = value
        }

    /**
     * 批量预下载礼物列表中带有动画包的礼物动画资源
     * @param ppGifts
     */
    fun triggerDownloadsPPGifts(ppGifts: List<LiveGiftProduct>) {
        // An empty list returns before the root path is set or any database work is queued.
        if (ppGifts.isEmpty()) {
            return
        }
        setAnimResRootPath()
        Logz.i("triggerDownloadsPPGifts ppGifts size = ${ppGifts.size}")
        RxDB.exec(
            object : RxDB.RxGetDBDataListener<List<AnimEffect>> {
                override fun getData(): List<AnimEffect> {
                    val animEffects = arrayListOf<AnimEffect>()
                    val productsSize: Int = ppGifts.size
                    // Only gifts with a positive effectPackageId that also have a stored effect
                    // record are collected. The rest are skipped, so the list passed on may be
                    // shorter than ppGifts or empty.
                    for (i in 0 until productsSize) {
                        val product =ppGifts[i]
                        if (product.effectPackageId > 0L) {
                            val effect =
                                AnimEffectStorage.getInstance().getAnimEffect(product.effectPackageId)
                            effect?.let {
                                val ppAnimEffect = AnimEffect(it.effectId, it.url, it.md5)
                                animEffects.add(ppAnimEffect)
                            }
                        }
                    }
                    // The batch download is started inside getData itself, so onSucceed only logs
                    // what was queued.
                    EffectDownloadManager.getInstance()
                        .downloadList(animEffects, ListDownloadFinishListener())
                    return animEffects
                }

                override fun onSucceed(animEffects: List<AnimEffect>) {
                    Logz.i("animEffects size = ${animEffects.size}, animEffects = $animEffects")
                }

                override fun onFail() {
                }
            }
        )
    }

    /**
     * Fires once per batch, when the manager reports the whole list finished, and posts a
     * list-finished event without any ids.
     */
    private class ListDownloadFinishListener : LoachDownloadStatusListener() {
        override fun onListDownloadFinished() {
            Logz.i(
                "triggerDownloadAnimEffect LoachDownloadStatusListener onListDownloadFinished"
            )
            EventBus.getDefault().post(EffectListDownloadFinishEvent())
        }
    }

    /**
     * A null product or a non-positive effectPackageId is ignored without logging.
     */
    fun triggerDownloadAnimEffect(liveId: Long, product: LiveGiftProduct?) {
        product?.let {
            if (it.effectPackageId > 0L) {
                Logz.i("triggerDownloadAnimEffect liveGiftProduct = $it")
                RxDB.exec(
                    GiftAnimEffectDownloader(
                        it,
                        liveId
                    )
                )
            }
        }
    }

    private class GiftAnimEffectDownloader(private val product:LiveGiftProduct, private val liveId:Long):RxDB.RxGetDBDataListener<Boolean>{
        override fun getData(): Boolean {
            val isSucceed = fetchData()
            return isSucceed
        }

        override fun onSucceed(result: Boolean?) {
            onDataLoaded(result)
        }

        override fun onFail() {}

        /**
         * Returns true even when no stored effect exists for the package id, in which case nothing
         * is downloaded. The record carries liveId, the effect id and the product name, with an
         * empty string and 0 for its other two fields.
         */
        fun fetchData(): Boolean {
            val effect = AnimEffectStorage.getInstance().getAnimEffect(product.effectPackageId)
            effect?.let {
                val effectKey = BasicEffectRdsBasicInfoOrm(
                    "",
                    liveId,
                    it.effectId,
                    0,
                    product.name
                    )
                // Calls the outer overload with no listener and without clearing ahead of the top
                // of the queue, so single-gift downloads post no finish event.
                triggerDownloadAnimEffect(
                    effectRdsBasicInfoOrm = effectKey,
                    url = it.url,
                    md5 = it.md5,
                    isClearBeforeTop = false,
                    isNeedNotice = false,
                )
            }
            return true
        }

        protected fun onDataLoaded(isSucceed: Boolean?) {

        }
    }

    fun triggerDownloadAnimEffect(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?,
                                  url: String?,
                                  md5: String,
                                  isClearBeforeTop: Boolean,
                                  isNeedNotice: Boolean) {
        val effectName = effectRdsBasicInfoOrm?.getEffectName() ?: ""
        val effectId = effectRdsBasicInfoOrm?.getEffectId() ?: 0L
        // Example: a null record gives effectId 0, so the call returns before the root path is
        // set. A null or empty url also returns here.
        if (effectId == 0L || url.isNullOrEmpty()) {
            return
        }
        Logz.i("triggerDownloadAnimEffect effectId = $effectId")
        setAnimResRootPath()
        // Only downloads requested with isNeedNotice get a listener. Without it, neither finish
        // events nor failure handling happen for that download.
        if (isNeedNotice) {
            EffectDownloadManager.getInstance()
                .download(AnimEffect(effectId, url, md5),
                    isClearBeforeTop, AnimEffectDownloadListener(effectName, effectRdsBasicInfoOrm, url))
        } else {
            EffectDownloadManager.getInstance().download(AnimEffect(effectId, url, md5), isClearBeforeTop, null)
        }
    }

    private class AnimEffectDownloadListener(private val effectName: String, private val effectKey: BasicEffectRdsBasicInfoOrm?, private val url: String?) : LoachDownloadStatusListener() {

        override fun onDownloadFinish(effectId: String) {
            Logz.i(
                    "triggerDownloadAnimEffect LoachDownloadStatusListener onDownloadFinish effectId = $effectId"
            )
            // The manager reports the id as a String; toLong throws NumberFormatException if it is
            // not numeric.
            EventBus.getDefault().post(EffectDownloadFinishEvent(effectId.toLong(), effectName))
        }

        override fun onDownloadFailed(errCode: Int, errMsg: String?) {
            super.onDownloadFailed(errCode, errMsg)
            // Passes the record and url captured at request time along to the shared handler,
            // together with the error code.
            downloadListener.handleDownloadFailed(effectKey, errCode, url)
        }
    }

    private fun setAnimResRootPath() {
        // Makes repeated calls cheap: the SDK path is set only while the flag is false.
        if (setPath) {
            return
        }
        setPath = true
        AnimEffectSDKManager.setPath(PathConfig.getAnimResRootPath())
    }

}
