/*
 * Keeps a queue of gift effects for each seat, makes sure each effect's SVGA or PAG resource is on
 * disk, and posts an effect on the EventBus once its resource is ready. addSeatEffect stores an
 * entry under the receiver's current seat and starts downloadSeatEffect. That method either finds
 * the unpacked file locally, or fetches the effect config and the package. After a download it
 * fills in animUrl for every matching entry and calls notifySeatEffect with success true. A call
 * to notifySeatEffect with false either posts a matching entry at once or marks it as waiting, and
 * the later success call posts the waiting ones. getInstance returns the one shared manager, and
 * all state lives in seatEffects.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.manager

import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zalnera.loach.download.bean.AnimEffect
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveSeatEffectBean
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveSeatStateEffectBean
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.resource.callback.WalrusResourceListener
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import org.greenrobot.eventbus.EventBus
import app.storage3.FilePathHelper
import java.io.File

/**
 *  直播中使用礼物后，麦位用户的动画特效管理
 */
class LiveSeatEffectManager {
    /**
     * Maps a seat number to its entries in the order they were added. A seat can map to null when
     * notifySeatEffect has moved its list away, so every reader checks for null.
     */
    private val seatEffects = HashMap<Int, ArrayList<LiveSeatStateEffectBean>?>()

    companion object {
        // SYNCHRONIZED mode means concurrent first calls to getInstance still build only one
        // manager.
        private val instanceLazy: Lazy<LiveSeatEffectManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LiveSeatEffectManager()
        }
        fun getInstance(): LiveSeatEffectManager {
            return instanceLazy.value
        }
    }
     /**
      * The receiver must be on a seat now: a seat number of -1 from LiveSeatManager drops the
      * effect without storing or downloading it. The entry is stored before the download starts,
      * so updateEffectAnimUrl and notifySeatEffect can find it when the download finishes.
      */
     fun addSeatEffect(effect: LiveSeatEffectBean) {
        val seatIndex = LiveSeatManager.getSeatNumberByUserId(effect.receiverId)
        if (seatIndex == -1) {
            LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                "LiveSeatEffectManager",
                "addSeatEffect",
                "effectId = %s, 麦位特效接收人不在麦位上", effect.effectId
            )
            return
        }
        if (seatEffects[seatIndex] == null) {
            seatEffects[seatIndex] = ArrayList()
        }
        seatEffects[seatIndex]?.add(LiveSeatStateEffectBean().apply {
            this.effect = effect
        })
        downloadSeatEffect(effect)
    }

    /**
     * Drops the entries of every seat. Downloads already running still call updateEffectAnimUrl
     * and notifySeatEffect later, and those calls then find no old entries.
     */
    fun clearSeatEffects() {
        seatEffects.clear()
    }

    fun downloadSeatEffect(effect: LiveSeatEffectBean) {
        val effectTraceId = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId()
        // hasLocalSeatEffect runs first, and when the unpacked file exists it also sets
        // effect.animUrl to that file. Eliminate gifts skip the download either way. When nothing
        // is downloaded, this method makes no notifySeatEffect call.
        if (!hasLocalSeatEffect(effect) && !effect.isEliminateGift) {
            LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                "LiveSeatEffectManager",
                "downLoadSeatEffect",
                "特效${effect.effectId}开始下载"
            )
            RxDB.load(object : RxDB.RxGetDBDataListener<AnimEffect> {
                override fun getData(): AnimEffect {
                    // The type code passed in is 3 when isSVGAType is set, else 6 when isPAGType
                    // is set, else 0, so SVGA wins if both flags are true.
                    return ModuleServiceUtil.LiveService.liveModuleService
                        .getEffectConfigFromStorage(
                            BasicEffectRdsBasicInfoOrm(
                                effectTraceId,
                                effect.liveId,
                                effect.effectId,
                                if (effect.isSVGAType) 3 else if (effect.isPAGType) 6 else 0,
                                "麦位特效"
                            ), false
                        )
                }

                override fun onFail() {
                }

                override fun onSucceed(data: AnimEffect?) {
                    val url = data
                    // A null config means the lookup found nothing for this effect, so no download
                    // happens and the stored entries keep no animUrl.
                    if (url != null) {
                        // Before each download, points the download manager's effect cache at the
                        // same unzip directory that hasLocalSeatEffect checks.
                        initEffectCache()
                        // Requested with Immediately priority using the config's url, md5 and
                        // effect id; orEmpty turns a null url or md5 into an empty string.
                        WalrusResourceManager
                            .downloadResource(
                                WalrusEffectRequest.createRequest(
                                    url.url.orEmpty(),
                                    url.md5.orEmpty(),
                                    url.effectId.toString()
                                ),
                                WalrusResourcePriority.Immediately,
                                object : WalrusResourceListener {
                                    // A failure only writes a log line, so the entries keep no
                                    // animUrl and any entry marked as waiting stays queued.
                                    override fun onFail(request: WalrusResourceRequest) {
                                        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                                            "LiveSeatEffectManager",
                                            "downLoadSeatEffect",
                                            "特效链接" + request.url + " 下载失败"
                                        )
                                    }

                                    override fun onSuccess(result: WalrusResourceResult) {
                                        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                                            "LiveSeatEffectManager",
                                            "downLoadSeatEffect",
                                            "特效${url.effectId}下载完成"
                                        )
                                        // An empty filePath is treated as a bad package: no
                                        // animUrl is set and no notification is sent. Otherwise
                                        // every stored entry with this effect id gets the path,
                                        // and then the receiver's seat is notified with success
                                        // true, so entries already marked as waiting get posted.
                                        if (result.filePath.isNotEmpty()){
                                            updateEffectAnimUrl(url.effectId,result.filePath)
                                            notifySeatEffect(effect.receiverId,url.effectId,true)
                                        }else{
                                            LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                                                "LiveSeatEffectManager",
                                                "downLoadSeatEffect",
                                                "特效${url.effectId}解压目录异常，特效包必须要 pag 或者 svga 类型"
                                            )
                                        }
                                    }
                                })

                    } else {
                        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                            "LiveSeatEffectManager",
                            "downLoadSeatEffect",
                            "特效${effect.effectId} 在下发特效配置信息池找不到对应配置"
                        )
                    }
                }
            })
        } else {
            LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                "LiveSeatEffectManager",
                "downLoadSeatEffect",
                "特效${effect.effectId}本地已有资源，无需下载"
            )
        }
    }

    private fun initEffectCache() {
        WalrusResourceManager
            .config.effectCachePath = FilePathHelper.getLiveAnimUnzipDir()
    }
    /**
     * Matches by effect id alone, so one download serves every queued entry of that effect, on any
     * seat and for any receiver.
     */
    private fun updateEffectAnimUrl(effectId: Long, animUrl: String) {
        for (effects in seatEffects.values) {
            if (effects != null) {
                effects.forEach { effect ->
                    if (effect.effect.effectId == effectId) {
                        effect.effect.animUrl = animUrl
                    }
                }
            }
        }
    }

     /**
      * Looks for index.svga or index.pag, picked by the type flags, inside the unzip directory
      * joined with the effect id. Example: effectId 42 with isSVGAType builds
      * File(getLiveAnimUnzipDir() + "42") and checks for index.svga inside it. A missing directory
      * or file gives false; a found file sets effect.animUrl to its absolute path and gives true.
      */
     private fun hasLocalSeatEffect(effect: LiveSeatEffectBean): Boolean {
        var seatEffectIsExist = false
        val animUnzipFile = File(FilePathHelper.getLiveAnimUnzipDir() + effect.effectId)

           if (animUnzipFile.exists() && animUnzipFile.isDirectory) {
               val svgaOrPagFileName = if (effect.isSVGAType) "index.svga" else if (effect.isPAGType) "index.pag" else ""

               // This type check only runs once the directory exists; with no directory the result
               // is false and a download is still tried.
               if (svgaOrPagFileName.isEmpty()) {
                   LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                       "LiveSeatEffectManager",
                       "isLocalSeatEffectFileExist",
                       "下载特效类型 ${effect.effectType} 不对,仅支持 SVGA 和 PAG"
                   )
                   // 不支持的特效类型，按本地已存在处理，不再下载
                   return true
               }
               val svgaOrPagFile = File(animUnzipFile.absolutePath, svgaOrPagFileName)
                   if (svgaOrPagFile.isFile() && svgaOrPagFile.exists()) {
                       effect.animUrl = svgaOrPagFile.absolutePath
                   seatEffectIsExist = true
               }
           }
        return seatEffectIsExist
    }
  /**
   * Finds where a user's stored entries sit by checking only the first entry of each seat's list,
   * so null or empty lists never match. If several seats match, the HashMap's iteration order
   * decides which one is returned; -1 means no seat matched.
   */
  fun findSeatIndex(userId:Long):Int{
      for (seat in seatEffects) {
          if(seat.value?.firstOrNull()?.effect?.receiverId == userId){
              return seat.key
          }
      }
        return -1
    }
      fun notifySeatEffect(
        userId: Long,
        effectId: Long,
        downLoadSeatEffectSuccess: Boolean
    ) {

        // The seat reported by LiveSeatManager decides where to post. If the user is on no seat,
        // nothing is posted and the stored entries stay.
        var finalSeatIndex = LiveSeatManager.getSeatNumberByUserId(userId)

        if (finalSeatIndex == -1) {
            LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                "LiveSeatEffectManager",
                "notifySeatEffect",
                "麦位特效接收人不在麦位上"
            )
            return
        }
        val originalSeatIndex = findSeatIndex(userId)
        // When the user has changed seats since the entries were stored, the whole list follows
        // the user to the new seat and the old key is set to null. Example: entries stored under
        // seat 2 while the user is now on seat 5, so seatEffects[5] takes the list and
        // seatEffects[2] becomes null.
        if (originalSeatIndex != -1 && finalSeatIndex != originalSeatIndex) {
            LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                "LiveSeatEffectManager",
                "notifySeatEffect",
                "用户${userId}做了麦位切换,从${originalSeatIndex}号麦位切换到${finalSeatIndex}麦位"
            )
            seatEffects[finalSeatIndex] = seatEffects[originalSeatIndex]
            seatEffects[originalSeatIndex] = null
        }

        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
            "LiveSeatEffectManager",
            "notifySeatEffect",
            "开始通知麦位播放特效，${finalSeatIndex}号麦位触发播放特效${effectId}逻辑"
        )
        // Removal waits until the forEachIndexed loop is over, because removing inside that loop
        // would break its iteration.
        val postedEffects = ArrayList<LiveSeatStateEffectBean>()

        // Only entries with the given effectId are touched; other entries on the seat stay as they
        // are.
        seatEffects[finalSeatIndex]?.forEachIndexed { _, stateEffect ->
            if (effectId == stateEffect.effect.effectId) {
                // With success true, only entries already marked as waiting that now have an
                // animUrl are posted. An unmarked entry is left for a later call with false, which
                // then posts it at once because animUrl is set.
                if (downLoadSeatEffectSuccess) {

                    LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                        "LiveSeatEffectManager",
                        "notifySeatEffect",
                        "找到对应特效${effectId},stateEffect.isPreState${stateEffect.isPreState},effectUrl: ${stateEffect.effect.animUrl}"
                    )
                    if (stateEffect.isPreState && stateEffect.effect.hasAnimUrl()) {
                        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                            "LiveSeatEffectManager",
                            "notifySeatEffect",
                            "${finalSeatIndex}号麦位特效${effectId}下载完成，触发补偿逻辑，执行麦位播放"
                        )
                        EventBus.getDefault().post(stateEffect.effect)
                        postedEffects.add(stateEffect)
                        // This return only ends the lambda for the current entry, so the loop goes
                        // on to the next one.
                        return@forEachIndexed
                    }
                } else {
                    // With success false and no resource yet, the entry is marked as waiting for
                    // the download's success call; eliminate gifts and entries that already have
                    // an animUrl are posted right away. Example: effect 42 is not yet downloaded,
                    // so the false call sets isPreState, and the download's later true call posts
                    // and removes the entry.
                    if (!stateEffect.effect.hasAnimUrl() && !stateEffect.effect.isEliminateGift) {
                        stateEffect.isPreState = true
                        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                            "LiveSeatEffectManager",
                            "notifySeatEffect",
                            "对应麦位特效${effectId}未下载完成，需等待下载完成之后再播放"
                        )
                    } else {
                        EventBus.getDefault().post(stateEffect.effect)
                        LiveRoomGiftSmallEffectLogUtil.getSeatEffectLog().log(
                            "LiveSeatEffectManager",
                            "notifySeatEffect",
                            "${finalSeatIndex}号麦位前置特效播放完毕，执行麦位特效播放"
                        )
                        postedEffects.add(stateEffect)
                    }
                }
            }
        }
        // Removes every entry that was posted for playback above.
        if (postedEffects.isNotEmpty()) {
            val list = seatEffects?.get(finalSeatIndex)
            list?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Compares by identity, so only the exact objects that were posted are
                    // removed, never other entries that may be equal to them.
                    if (postedEffects.any { posted -> posted === next }) {
                        iterator.remove()
                    }
                }
            }
        }
    }

}
