/*
 * Keeps a per-seat queue of gift effects for receivers who are on a seat, and hands each effect to
 * EventBus once its resource is available locally. addSeatEffect looks up the receiver's seat and
 * appends the effect to that seat's queue. If the SVGA/PAG package is not yet cached, it starts a
 * download through RxDB and WalrusResourceManager. notifySeatEffect posts the matching queued
 * entries or marks them to wait. The download-success path writes the local path into every queued
 * copy and calls notifySeatEffect again in callback mode, which posts entries that were waiting.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.manager

import app.common.platform.base.effect.anim.AnimEffectHelper
import app.common.platform.base.log.util.ModuleLogger
import app.common.platform.base.router.provider.ActionHost
import app.common.platform.live.business.seat.helper.LiveSeatHelper
import app.common.resource.download.bean.ResourceDownloadRequest
import app.common.resource.download.bean.ResourceRequest
import app.common.resource.download.bean.ResourceResult
import com.zentezo.hy.basic.common.tracer.BasicTraceManager
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zalnera.loach.download.bean.AnimEffect
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.dorvinia.cylavik.livebusiness.live_gift.bean.LiveSeatEffect
import com.dorvinia.cylavik.livebusiness.live_gift.bean.LiveSeatStateEffect
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * 麦位礼物特效管理器
 */
class LiveSeatEffectManager private constructor() {

    /**
     * Maps the seat index returned by LiveSeatHelper to that seat's pending effects; after a seat
     * move the old key stays mapped to null rather than being removed.
     */
    private var mSeatEffectMap = HashMap<Int, ArrayList<LiveSeatStateEffect>?>()

    companion object {

        // Lazily builds one shared instance under a synchronized lazy, so every caller shares the
        // same map.
        fun getInstance() = instance.value

        private val instance: Lazy<LiveSeatEffectManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveSeatEffectManager() }
    }


    /**
     * Points the resource manager at the same cache root that isLocalSeatEffectFileExist reads,
     * and runs before each download.
     */
    private fun setAnimResRootPath() {
        //设置特效资源的根路径地址
        WalrusResourceManager.getInstance().setResourceRootPath(AnimEffectHelper.getAnimResCacheRootPath())
    }

    /**
     * 是否已下载本地特效文件
     */
    private fun isLocalSeatEffectFileExist(seatEffect: LiveSeatEffect): Boolean {
        // The directory is the root string and the effect id joined by plain concatenation, with
        // no separator added between them.
        val file = File(AnimEffectHelper.getAnimResCacheRootPath() + seatEffect.effectId)
        if (!file.exists() || !file.isDirectory) {
            return false
        }
        val mainFileName = when {
            seatEffect.isSvga -> "index.svga"
            seatEffect.isPag -> "index.pag"
            else -> ""
        }

        // Types other than SVGA and PAG count as already present, so downLoadSeatEffect never
        // starts a download for them.
        if (mainFileName.isEmpty()) {
            ModuleLogger.log("下载特效类型${seatEffect.effectType}不对,仅支持SVGA和PAG")
            return true
        }

        val mainEffectResFile = File(file.getAbsolutePath(), mainFileName)
        if (!mainEffectResFile.isFile || !mainEffectResFile.exists()) {
            return false
        }
        // A found file also writes its absolute path into the effect as a side effect of this
        // check.
        seatEffect.animUrl = mainEffectResFile.absolutePath
        return true
    }

    /**
     * 下载麦位特效
     *
     */
    private fun downLoadSeatEffect(seatEffect: LiveSeatEffect) {
        // The trace id is read here, before the task starts, and then captured for use inside
        // getData.
        val traceId = BasicTraceManager.getInstance().traceId
        // 如果本地已有资源包，无需下载，并且当前无下载任务，才启动下载任务
        if (isLocalSeatEffectFileExist(seatEffect).not() && !seatEffect.isDownloading) {
            ModuleLogger.log("特效${seatEffect.effectId}开始下载")
            // getData loads the stored config, and its result (possibly null) is passed to
            // onSucceed.
            RxDB.runTask(object : RxDB.RxGetDBDataListener<AnimEffect> {

                /**
                 * 根据 resourceKey 从本地数据库下发特效表获取特效配置信息（下载地址 url、特效包 md5 等）
                 */
                override fun getData(): AnimEffect {
                    // The type argument is 3 for SVGA, 6 for PAG and 0 otherwise; the resource key
                    // and effect id select the config row.
                    val animOrm = BasicEffectRdsBasicInfoOrm(traceId,
                        seatEffect.resourceKey,
                        seatEffect.effectId,
                        when {
                            seatEffect.isSvga -> 3
                            seatEffect.isPag -> 6
                            else -> 0
                        },
                        "麦位特效")

                    return ActionHost.liveModuleService
                        .getEffectConfigFromStorage(animOrm, false)
                }

                /**
                 * 开始下载资源包
                 */
                override fun onSucceed(animEffect: AnimEffect?) {
                    // A null config means no stored entry matched, so the effect stays queued
                    // without a download.
                    if (animEffect == null) {
                        ModuleLogger.log("特效${seatEffect.effectId} 在下发特效配置信息池找不到对应配置")
                        return
                    }

                    setAnimResRootPath()
                    // The request is built from the config's url and md5, with the effect id as a
                    // string.
                    val requestBean = ResourceDownloadRequest.create(animEffect.url,
                        animEffect.md5,
                        animEffect.effectId.toString())

                    //开始执行传入下载对象
                    WalrusResourceManager.download(
                        requestBean,
                        WalrusResourcePriority.Immediately,
                        object : WalrusResourceListener {
                            override fun onSuccess(result: ResourceResult) {
                                ModuleLogger.log("特效${animEffect.effectId}下载完成")
                                // An empty result path is only logged, so queued entries for this
                                // effect are never notified by this download.
                                if (result.path.isNotEmpty()) {
                                    // The path is written into every queued copy before notifying,
                                    // so the posted effect already carries its local file.
                                    setAnimUrl(animEffect.effectId, result.path)
                                    notifySeatEffect(seatEffect.receiverId, animEffect.effectId, true)
                                } else {
                                    ModuleLogger.log("特效${animEffect.effectId}解压目录异常，特效包必须要 pag 或者 svga 类型")
                                }
                            }

                            override fun onFail(request: ResourceRequest) {
                                ModuleLogger.log("特效链接${request.url} 下载失败")
                            }
                        }
                    )
                }

                // A failed config lookup is ignored, and the queued entry remains until a later
                // notify or clear.
                override fun onFail() {
                }
            })
        } else {
            ModuleLogger.log("特效${seatEffect.effectId}本地已有资源，无需下载")
        }
    }


    /**
     * 添加麦位特效
     *
     * 刚送出礼物，接收人是否在麦位上？ -> 否,不处理
     *                                -> 是,主动触发下载，加入播放队列
     */
    fun addSeatEffect(seatEffect: LiveSeatEffect) {
        //获取对应接收人所在的麦位
        val seatIndex = LiveSeatHelper.getSeatIndexByUserId(seatEffect.receiverId)
        // A receiver off-seat (-1) means the effect is neither queued nor downloaded.
        if (seatIndex == -1) {
            ModuleLogger.log("接收的礼物特效${seatEffect.effectId}对应的接收人不在麦位上")
            return
        }

        if (mSeatEffectMap[seatIndex] == null) {
            mSeatEffectMap[seatIndex] = ArrayList()
        }
        mSeatEffectMap[seatIndex]?.let {
            val stateEffect = LiveSeatStateEffect().apply {
                this.effect = seatEffect
            }
            it.add(stateEffect)
        }
        // Enqueuing happens before the download starts, so the success callback can find this
        // entry via setAnimUrl and notifySeatEffect.
        downLoadSeatEffect(seatEffect)
    }

    /**
     * 通知麦位播放特效，特效下载完成时也会回调到这里
     *
     * @param isDownLoadCallBack 是否为下载完成回调
     */
    fun notifySeatEffect(receiverId: Long, effectId: Long, isDownLoadCallBack: Boolean = false) {
        //获取对应接收人所在的麦位
        val seatIndex = LiveSeatHelper.getSeatIndexByUserId(receiverId)
        if (seatIndex == -1) {
            ModuleLogger.log("接收的礼物特效对应的接收人不在麦位上")
            return
        }

        //检测用户是否有过换麦操作，如果有，队列位置需要对应发生改变
        val originalSeat = findOriginalPosOnSeat(receiverId)
        // For example, entries queued while the receiver sat on seat 2, with the receiver now on
        // seat 5, move the whole list to key 5 and set key 2 to null.
        if (originalSeat != -1 && seatIndex != originalSeat) {
            ModuleLogger.log("用户${receiverId}做了麦位切换,从${originalSeat}号麦位切换到${seatIndex}麦位")
            mSeatEffectMap[seatIndex] = mSeatEffectMap[originalSeat]
            mSeatEffectMap[originalSeat] = null
        }
        ModuleLogger.log("开始通知麦位播放特效，${seatIndex}号麦位触发播放特效${effectId}逻辑")
        // A missing or null list (for example after clear) makes the loop below do nothing.
        val listStateEffects = mSeatEffectMap[seatIndex]
        val postedEffects = ArrayList<LiveSeatStateEffect>()
        listStateEffects?.forEach { stateEffect ->
            if (effectId == stateEffect.effect.effectId) {
                if (isDownLoadCallBack) {
                    ModuleLogger.log("找到对应特效${effectId},stateEffect.isPreState${stateEffect.isPreState},effectUrl: ${stateEffect.effect.animUrl}")
                    //下载完成且队列还处于排队状态，释放事件通知
                    if (stateEffect.isPreState && stateEffect.effect.isDownloaded) {
                        ModuleLogger.log("${seatIndex}号麦位特效${effectId}下载完成，触发补偿逻辑，执行麦位播放")
                        //通知播放
                        EventBus.getDefault().post(stateEffect.effect)
                        // Posted entries are collected here and removed after the loop, not during
                        // it.
                        postedEffects.add(stateEffect)
                    }

                } else {
                    //预下载流程没有下载完成，不播放动效，设置提前播放特效标签
                    if (!stateEffect.effect.isDownloaded && !stateEffect.effect.isDownloading) {
                        //异常分支，设置前置特效状态State为true，待下载完成后再播放
                        stateEffect.isPreState = true
                        // The entry stays queued with isPreState true, so only a later
                        // download-callback call can post it.
                        ModuleLogger.log( "对应麦位特效${effectId}未下载完成，需等待下载完成之后再播放")
                    } else {
                        // This branch covers an effect that is already downloaded or still
                        // downloading, and it posts immediately.
                        postedEffects.add(stateEffect)
                        //通知播放
                        EventBus.getDefault().post(stateEffect.effect)
                        ModuleLogger.log( "${seatIndex}号麦位前置特效播放完毕，执行麦位特效播放")
                    }
                }
            }
        }
        //特效已通知播放，移出队列
        if (postedEffects.isNotEmpty()) {
            // Removes every entry that was posted for playback above.
            mSeatEffectMap[seatIndex]?.let {
                val iterable = it.iterator()
                while (iterable.hasNext()) {
                    val next = iterable.next()
                    // Removal compares by reference, so only the exact objects posted above leave
                    // the queue, even if other entries share their effect id.
                    if (postedEffects.any { posted -> posted === next }) {
                        iterable.remove()
                    }
                }
            }
        }
    }

    /**
     * 返回麦位索引
     */
    private fun findOriginalPosOnSeat(receiverId: Long): Int {
        // Returns the first key whose list's first entry belongs to this receiver; null or empty
        // lists are skipped, and with several matches HashMap order decides.
        mSeatEffectMap.forEach {
            if (it.value?.firstOrNull()?.effect?.receiverId == receiverId) {
                return it.key
            }
        }
        return -1
    }

    /**
     * 设置已经下载完成的礼物特效资源包路径
     */
    private fun setAnimUrl(effectId: Long, animUrl: String) {
        // Updates matching entries on every seat, not only the receiver's, because one download
        // can serve several queued copies of the same effect.
        mSeatEffectMap.forEach { set ->
            set.value?.forEach {
                if (it.effect.effectId == effectId) {
                    it.effect.animUrl = animUrl
                }
            }
        }
    }


    /**
     * 清除所有数据
     */
    fun clear() {
        // Drops all queues; later download callbacks then find no list and post nothing.
        mSeatEffectMap.clear()
    }


}
