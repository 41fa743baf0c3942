/*
 * Backs a live room's info panel: the host id, live id and cross-PK flag are stored by
 * bindLiveIdAndNjId, room info is loaded through the repository into the UI state, and clicks are
 * turned into one-shot UiEvent values. bindLiveIdAndNjId must run before fetchLiveRoomInfo,
 * fetchFollowUser and the report, user-card and room jump events, because they read the stored
 * ids, which stay 0 until bound. Action strings are parsed as JSON on the IO dispatcher before a
 * JumpAction is sent. The share and room-manager clicks first send FinishPage, then post an
 * EventBus event.
 */
package com.zentezo.hy.live.component.roomInfo.main.mvvm.viewModel

import app.rx.util.ClipboardHelper
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.compose.mvvm.BaseComposeViewModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.main.mvvm.repository.LiveRoomInfoMainRepository
import com.zentezo.hy.live.component.roomInfo.main.mvvm.uistate.LiveRoomInfoMainUiState
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRspRoomInfoBizModel
import com.zentezo.hy.live.component.roomMember.main.useCase.LiveRoomMemberMainFollowUseCase
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.commonbusiness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.event.LiveRoomManagementEvent
import share.LiveRoomShareEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import role.LiveRoomRoleChecker
import follow.FollowUtil

class LiveRoomInfoMainComposeViewModel :
    BaseComposeViewModel<LiveRoomInfoMainUiState, LiveRoomInfoMainComposeViewModel.UiEvent>() {

    /**
     * Room context set by bindLiveIdAndNjId and read by the fetch and event methods below.
     */
    private var isTargetCrossPkRoom = false
    private var njId = 0L
    private var liveId = 0L

    private val mLiveRoomInfoMainRepository by lazy {
        LiveRoomInfoMainRepository()
    }

    private val mLiveRoomMemberMainFollowUseCase by lazy {
        LiveRoomMemberMainFollowUseCase()
    }

    /**
     * Returns true only when liveId is nonzero. A zero njId is still stored and accepted: bind(5,
     * 0, false) stores all three values but returns false.
     */
    fun bindLiveIdAndNjId(njId: Long, liveId: Long, isTargetCrossPkRoom: Boolean): Boolean {
        this.liveId = liveId
        this.njId = njId
        this.isTargetCrossPkRoom = isTargetCrossPkRoom
        return liveId != 0L
    }

    fun getIsTargetCrossPkRoom(): Boolean {
        return isTargetCrossPkRoom
    }

    override fun initialState(): LiveRoomInfoMainUiState {
        return initialUiState()
    }

    fun initialUiState(): LiveRoomInfoMainUiState {
        return LiveRoomInfoMainUiState.initial()
    }

    /**
     * Rank info is hidden only when the seat manager is in mode nine and the current user is not
     * the jockey. In mode nine, a manager gets false and a jockey gets true; outside mode nine,
     * everyone gets true.
     */
    fun isShowRankInfo(): Boolean {
        return !LiveRoomSeatManager.getInstance().isModeNine || LiveRoomRoleChecker.isJockey()
    }

    fun fetchLiveRoomInfo() {
        mLiveRoomInfoMainRepository.requestRoomInfo(
            njId,
            liveId,
            object : CommonArchitectureNetworkCallContract<LiveRoomInfoMainRspRoomInfoBizModel> {
                override fun onResult(success: Boolean, data: LiveRoomInfoMainRspRoomInfoBizModel?, rCode: Int, prompt: String?) {
                    // On failure or null data the state is left as it was; rCode and prompt are
                    // ignored here.
                    if (success && data != null) {
                        updateUiState {
                            // Manager permission is always false in a target cross-PK room,
                            // whatever the role. The room counts as followed when FollowUtil
                            // reports njId as followed, or when the host is the logged-in user.
                            copy(
                                roomInfo = data.roomInfo,
                                familyInfo = data.familyInfo,
                                honorCertification = data.honorCertification,
                                rankAction = data.rankAction,
                                hasManagerPermission = !isTargetCrossPkRoom && (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()),
                                isShowRankInfo = isShowRankInfo(),
                                isFollowRoom = FollowUtil.isFollowed(njId) || LiveUser.isLoginUser(njId)
                            )
                        }
                    }
                }
            }
        )
    }

    fun fetchFollowUser(isFollow: Boolean) {
        // 1 = follow, 2 = unfollow
        val operation = if (isFollow) 1 else 2
        // The server prompt is shown whatever the rcode. The follow use case and isFollowRoom are
        // updated only when rcode is 0, and a null response changes nothing.
        mLiveRoomInfoMainRepository.fetchFollowUser(liveId, njId, operation) {
            it?.prompt?.showPrompt()
            if (it?.rcode == 0) {
                mLiveRoomMemberMainFollowUseCase.onFollowChanged(operation, liveId, njId)
                updateUiState { copy(isFollowRoom = isFollow) }
            }
        }
    }

    /**
     * Only emits the confirmation dialog event; no unfollow request is sent from here.
     */
    fun toUiEventByJumpUpFollowConfirmDialog() {
        launchUiEvent(UiEvent.UnFollowUserConfirmDialog)
    }

    fun toUiEventByJumpRankActionStr(actionStr: String?) {
        // Null or empty action strings return before any coroutine is started.
        if (actionStr.isNullOrEmpty()) return
        launchSafe {
            // JSON parsing runs inside withContext(Dispatchers.IO), and the event is sent after it
            // returns.
            val result = withContext(Dispatchers.IO) {
                val json = JSONObject(actionStr)
                Action.parseJson(json, "")
            }
            sendUiEvents(UiEvent.JumpAction(result!!))
        }
    }

    fun toUiEventByJumpOnlineUserPage() {
        launchUiEvent(UiEvent.JumpOnlineUserPage)
    }

    fun toUiEventByReportRoom() {
        launchUiEvent(UiEvent.ReportLiveRoom(liveId, njId))
    }

    fun toUiEventByJumpShare() {
        launchSafe {
            // FinishPage is sent before the share event is posted on the default EventBus.
            sendUiEvents(UiEvent.FinishPage)
            EventBus.getDefault().post(LiveRoomShareEvent())
        }
    }

    fun toUiEventByJumpLiveUserCard() {
        launchSafe {
            // The room id is read from LivePlayerHelper at click time and goes into radioId.
            sendUiEvents(UiEvent.JumpLiveUserCardPage(liveId, njId, LivePlayerHelper.getInstance().getRoomId()))
        }
    }

    fun toUiEventByJumpFamilyInfo(actionStr: String?) {
        if (actionStr.isNullOrEmpty()) return
        runCatching {
            launchSafe {
                val result = withContext(Dispatchers.IO) {
                    val json = JSONObject(actionStr)
                    Action.parseJson(json, "")
                }
                sendUiEvents(UiEvent.JumpAction(result!!))
            }
        }
    }

    fun toUiEventByJumpGotoFindHim() {
        launchSafe {
            // The home report is reset with an empty string before the jump event carrying the
            // bound liveId is sent.
            LiveService.liveHomeService.resetLiveHomeReport("")
            sendUiEvents(UiEvent.JumpLiveRoom(liveId))
        }
    }

    fun toUiEventByJumpRoomManager() {
        launchSafe {
            sendUiEvents(UiEvent.FinishPage)
            // Same order as the share click: FinishPage first, then the management event on the
            // default EventBus.
            EventBus.getDefault().post(LiveRoomManagementEvent())
        }
    }

    fun toUiEventByClickUserBandId(bandId: String?) {
        if (!bandId.isNullOrEmpty()) {
            // The toast is shown only when ClipboardHelper reports a successful copy; a null or
            // empty bandId does nothing.
            if (ClipboardHelper.copyText(bandId)) {
                launchUiEvent(UiEvent.Toast(getString(R.string.clip_success)))
            }
        }
    }

    fun toUiEventByClickPrettyBandId(bandId: String, latelyReceivedTime: Long) {
        // The band id and time are passed through unchanged for the dialog to display.
        launchUiEvent(UiEvent.JumpPrettyBandDialog(bandId, latelyReceivedTime))
    }

    fun toUiEventByClickAnnouncementInfoEditPage() {
        launchUiEvent(UiEvent.JumpAnnouncementInfoEditPage)
    }

    fun toUiEventByJumpMedalActionStr(action: String?) {
        if (action.isNullOrEmpty()) return
        runCatching {
            launchSafe {
                val result = withContext(Dispatchers.IO) {
                    val json = JSONObject(action)
                    Action.parseJson(json, "")
                }
                sendUiEvents(UiEvent.JumpAction(result!!))
            }
        }
    }

    fun toUiEventByFinishPage() {
        launchUiEvent(UiEvent.FinishPage)
    }

    /**
     * One-shot events emitted through launchUiEvent or sendUiEvents. Objects carry no data; data
     * classes carry the ids or text the receiver needs.
     */
    sealed class UiEvent {
        data object UnFollowUserConfirmDialog : UiEvent()
        data class Toast(val message: String) : UiEvent()
        data object JumpOnlineUserPage : UiEvent()
        data class JumpAction(val action: Action) : UiEvent()
        data object JumpAnnouncementInfoEditPage : UiEvent()
        data class JumpLiveRoom(val liveId: Long) : UiEvent()
        data class JumpLiveUserCardPage(val liveId: Long, val njId: Long, val radioId: Long) : UiEvent()
        data class ReportLiveRoom(val liveId: Long, val njId: Long) : UiEvent()
        data class JumpPrettyBandDialog(val bandId: String, val latelyReceivedTime: Long) : UiEvent()
        data object FinishPage : UiEvent()
    }
}
