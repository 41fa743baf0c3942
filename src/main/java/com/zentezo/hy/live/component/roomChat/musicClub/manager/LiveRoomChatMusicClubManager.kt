/*
 * Process-wide singleton that decides when a room's music club message is shown. setBizModel
 * supplies the switch, duration and message; startCountdown arms BasicCountTimeProvider, whose
 * callback decrements countdown until it reaches zero and then dispatches the room ID to the
 * listener and tryShowMessage. Shown rooms are kept in CommonPrefs as a comma-joined ID string
 * tied to a day key, and the list is emptied when the day changes, so tryShowMessage posts for a
 * given room at most once per day.
 */
package com.zentezo.hy.live.component.roomChat.musicClub.manager

import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubMessageEvent
import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubBizModel
import common.prefs.CommonPrefs
import java.util.Calendar

/**
 * 听友圈状态管理：维护开关、停留倒计时与每日按房间去重。
 */
class LiveRoomChatMusicClubManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one instance is created even with
         * concurrent first calls.
         */
        private val instance: LiveRoomChatMusicClubManager by lazy { LiveRoomChatMusicClubManager() }

        /**
         * 获取单例实例。
         */
        fun get(): LiveRoomChatMusicClubManager = instance
    }

    /** 听友圈业务配置（是否弹消息、停留时长）。 */
    private var bizModel: LiveRoomChatMusicClubBizModel? = null

    /** 当前开关状态。 */
    private var musicClubEnabled = false

    /** 当前配置时长（秒）。 */
    private var duration = 30

    /** 当前房间剩余秒数。 */
    private var countdown = 0

    /** 当前计时绑定的房间 ID。 */
    private var currentRoomId = 0L

    /** 停留满时长后的回调。 */
    private var roomIdListener: ((Long) -> Unit)? = null

    /**
     * 计时任务：每次触发倒计时减一，归零时停止计时并分发当前房间 ID。
     */
    private val countTimeProvider: BasicCountTimeProvider by lazy {
        // The callback's argument is ignored; each call counts as one unit of the stored duration.
        BasicCountTimeProvider { _ ->
            countdown -= 1
            if (countdown <= 0) {
                // Copied before stopCountdown because that resets currentRoomId to 0, and
                // dispatchRoomId ignores IDs of 0 or less.
                val roomId = currentRoomId
                stopCountdown()
                dispatchRoomId(roomId)
            }
        }
    }

    /**
     * 若存储的日期与当前日期不一致，更新日期并清空今日已展示过的房间集合。
     */
    private fun resetDailyRecordIfNeeded() {
        val today = getTodayKey()
        val prefs = CommonPrefs.instance
        // The default of 0 never equals a real day key, so the first call always writes today and
        // empties the ID list.
        val storedDate = prefs.getInt("LIVE_ROOM_CHAT_MUSIC_CLUB_ENTER_DATE", 0)
        if (storedDate != today) {
            prefs.putInt("LIVE_ROOM_CHAT_MUSIC_CLUB_ENTER_DATE", today)
            prefs.putString("LIVE_ROOM_CHAT_MUSIC_CLUB_ENTER_LIVE_ROOM_IDS", "")
        }
    }

    /**
     * 获取今日已展示过的房间 ID 集合。
     * @return 房间 ID 集合，首次或重置后为空。
     */
    private fun getEnteredRoomIds(): Set<Long> {
        val stored = CommonPrefs.instance.getString("LIVE_ROOM_CHAT_MUSIC_CLUB_ENTER_LIVE_ROOM_IDS")
        // An empty stored string splits into one blank item that toLongOrNull turns into null,
        // giving an empty set; malformed items are dropped the same way.
        return stored?.split(",")?.mapNotNull { it.toLongOrNull() }?.toSet().orEmpty()
    }

    /** 获取当前绑定的业务模型。 */
    fun getBizModel(): LiveRoomChatMusicClubBizModel? = bizModel

    /** 以年份 * 1000 + 年内天数计算每日重置键。 */
    private fun getTodayKey(): Int {
        val today = Calendar.getInstance()
        // Day 45 of year Y gives Y*1000+45; keys never collide because the day of year stays below
        // 1000.
        return today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 尝试展示听友圈消息。
     *
     * 以下情况不展示：
     * - 开关关闭
     * - 今日已展示过该房间
     * - 头像或消息内容为空
     *
     * 校验通过后把 [LiveRoomChatMusicClubBizModel.musicClubCommentInfo] 发给页面，并标记该房间为已展示。
     */
    fun tryShowMessage(roomId: Long) {
        // hasEnteredRoom also runs the daily reset, so a room shown yesterday passes this check
        // today.
        if (!musicClubEnabled || hasEnteredRoom(roomId)) return
        val messageInfo = bizModel?.musicClubCommentInfo ?: return
        // A null or empty avatar or content blocks here.
        if (
            messageInfo.musicClubAvatar.isNullOrEmpty() ||
            messageInfo.messageContent.isNullOrEmpty()
        ) return
        LiveRoomChatMusicClubMessageEvent.post(messageInfo)
        // Marked only after posting, so rooms blocked by the switch or missing content can be
        // tried again later.
        markEnteredRoom(roomId)
    }

    /**
     * 判断 [roomId] 当前是否正处于听友圈计时中。
     *
     * @param roomId 待核对的房间 ID。
     * @return 是否正在为 [roomId] 计时（当前 [currentRoomId] 等于 [roomId] 且倒计时进行中）。
     */
    fun isCountingFor(roomId: Long): Boolean = roomId == currentRoomId && countdown > 0

    /**
     * 查询 [roomId] 今日是否已展示过，查询前先校验每日重置。
     * @param roomId 房间 ID。
     */
    fun hasEnteredRoom(roomId: Long): Boolean {
        resetDailyRecordIfNeeded()
        return roomId in getEnteredRoomIds()
    }

    /**
     * 将 [roomId] 记入今日已展示过的集合。
     */
    private fun markEnteredRoom(roomId: Long) {
        resetDailyRecordIfNeeded()
        val newRoomIds = getEnteredRoomIds().toMutableSet().apply {
            add(roomId)
        }
        CommonPrefs.instance.putString(
            "LIVE_ROOM_CHAT_MUSIC_CLUB_ENTER_LIVE_ROOM_IDS",
            newRoomIds.joinToString(",")
        )
    }

    /**
     * 当前进入房间时尝试展示听友圈消息。
     */
    fun onRoomEntered(roomId: Long) {
        tryShowMessage(roomId)
    }

    /**
     * 为房间启动停留计时。
     *
     * 以下情况不启动：
     * - 房间 ID 非法
     * - 今日已展示过该房间
     * - 已在为该房间计时
     * - 开关关闭
     *
     * 若时长不大于 0（秒），立即视为停留完成并分发。
     */
    fun startCountdown(roomId: Long) {
        // Invalid or already-shown rooms return before anything is stopped, so another room's
        // running countdown keeps going.
        if (roomId <= 0L || hasEnteredRoom(roomId)) return
        // Calling again for the room already being timed does not restart the countdown.
        if (isCountingFor(roomId)) return
        // Any other room's countdown is stopped before the switch is checked, so a disabled switch
        // still cancels it.
        stopCountdown()
        if (!musicClubEnabled) return
        currentRoomId = roomId
        countdown = duration
        // For example, a model with a null duration leaves duration at 0, so the room is
        // dispatched at once with no timer.
        if (countdown <= 0) {
            stopCountdown()
            dispatchRoomId(roomId)
            return
        }
        countTimeProvider.start()
    }

    /** 更新当前房间绑定的听友圈业务模型。 */
    fun setBizModel(bizModel: LiveRoomChatMusicClubBizModel?) {
        this.bizModel = bizModel
        // A null model turns the switch off and sets the duration to 0.
        musicClubEnabled = bizModel?.showMusicClubMessage ?: false
        duration = bizModel?.duration ?: 0
    }

    /** 停止当前房间计时并重置计数。 */
    fun stopCountdown() {
        countTimeProvider.stop()
        // Zeroing both fields makes isCountingFor false for every room until the next start.
        currentRoomId = 0L
        countdown = 0
    }

    /** 完全释放当前绑定状态。 */
    fun release() {
        clearListener()
        bizModel = null
        currentRoomId = 0L
        countdown = 0
        musicClubEnabled = false
    }

    /**
     * 停留满时长后的通知：房间 ID 有效时回调监听并尝试展示消息。
     * @param roomId 触发展示的房间 ID。
     */
    private fun dispatchRoomId(roomId: Long) {
        // Skips the 0 that stopCountdown and release write into currentRoomId.
        if (roomId <= 0L) return
        roomIdListener?.invoke(roomId)
        // tryShowMessage still checks the switch, the daily record and the message content before
        // posting.
        tryShowMessage(roomId)
    }

    /** 停止计时并清除停留回调监听。 */
    private fun clearListener() {
        // Stopping first ensures no tick can dispatch after the listener is cleared.
        stopCountdown()
        roomIdListener = null
    }
}
