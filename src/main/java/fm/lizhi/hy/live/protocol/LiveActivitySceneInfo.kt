package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Description: 直播间活动场景信息
 *
 * Properties:
 * @param activityName  直播间活动名称
 * @param activityTime  活动时间
 * @param activityStageName  赛事阶段名称
 * @param countdown  倒计时
 * @param backgroundUrl  背景图
 * @param action  动作
 * @param status  直播间活动赛事状态
 * @param liveId  liveId
 */
data class LiveActivitySceneInfo(
    @JvmField var activityName: String?,
    @JvmField var activityTime: String?,
    @JvmField var activityStageName: String?,
    @JvmField var countdown: Int?,
    @JvmField var backgroundUrl: String?,
    @JvmField var action: String?,
    @JvmField var status: Int?,
    @JvmField var liveId: Long?,
): Struct
