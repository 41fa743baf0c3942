package com.zentezo.hy.live.component.lanmeBex.main.useCase

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.vibrator
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager
import com.zentezo.hy.live.component.lanmeBex.main.util.LiveLanmeBexMainLogUtil
import com.zentezo.hy.live.service.lanmeBex.bean.UserRelationPatRecordCache
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.event2.EventBusHelper
import platform.CompositePlatformService
import platform.LivePlatformService
import app.user.LoginGuard
import app.seating.cache.RelationPatRecordCache
import live.seat.RelationPatRecord

class LiveLanmeBexMainTakeAShotUseCase(
    val context: Context?,
) {
    companion object {}

    /**
     * Only read after the null check in fetchTakeAShot, and the cast expects that context to be a
     * FragmentActivity.
     */
    private val mLiveLanmeBexPlatformService: LiveILanmeBexPlatformService by lazy {
        LivePlatformService
            .instance
            .getActivityContract(context as FragmentActivity) as CompositePlatformService
    }

    fun fetchTakeAShot(
        liveId: Long,
        source: Int,
        userId: Long,
    ) {
        if (context == null) return
        if (!ButtonPermissionChecker.check("btn_key_2")) return
        // A true result stops the request here.
        if (LoginGuard.instance.checkLoginContext(context)) return
        if (!LiveRoomStateManager.instance.foreground) return
        if (userId <= 0) return
        // The vibration happens before the cooldown and self checks, so the tap is felt even when
        // no request is sent.
        val vibrator = context.vibrator
        vibrator.vibrate(300L)

        // 获取缓存中拍一拍的记录
        val record: UserRelationPatRecordCache? =
            RelationPatRecordCache.getRecord(
                RelationPatRecordCache.buildCacheKey(SessionManager.getInstance().sessionUid, userId)
            )
        if (record != null) {
            val duration: Long = System.currentTimeMillis() - record.prePatTime
            // Cooldown is roomType seconds, e.g. roomType 3 gives 3000 ms; a pat exactly 3000 ms
            // ago is still blocked.
            val permitDuration = LiveRoomStateManager.instance.roomType * 1000L
            if (duration <= permitDuration) {
                LiveLanmeBexMainLogUtil.getTakeAShotLogProvider().info("LiveLanmeBexMainTakeAShotUseCase", "fetchTakeAShot", "冷却时间为 $permitDuration 毫秒，当前仅过去 $duration 毫秒，liveId = $liveId source = $source userId = $userId")
                return
            }
        }
        if (userId == SessionManager.getInstance().sessionUid) {
            LiveLanmeBexMainLogUtil.getTakeAShotLogProvider().info("LiveLanmeBexMainTakeAShotUseCase", "fetchTakeAShot", "自己拍自己，liveId = $liveId source = $source userId = $userId")
            return
        }
        LiveLanmeBexMainLogUtil.getTakeAShotLogProvider().info("LiveLanmeBexMainTakeAShotUseCase", "fetchTakeAShot", "协议请求，liveId = $liveId source = $source userId = $userId")
        mLiveLanmeBexPlatformService.fetchTakeAShot(
            liveId,
            source,
            userId,
        ) {
            // Replies for another room are ignored and leave the cooldown record unchanged.
            if (it.liveId == liveId) {
                RelationPatRecordCache.putRecord(
                    RelationPatRecordCache.buildCacheKey(it.fromUid, it.targetUid),
                    UserRelationPatRecordCache(it.fromUid, it.targetUid, System.currentTimeMillis()),
                )
                EventBusHelper.post(RelationPatRecord(it))
            }
        }
    }
}
