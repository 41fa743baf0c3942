/*
 * Presents a seat-side service and a play-side service behind one object that implements both
 * interfaces. Seat, mic, waiting-list, banner, anonymous-mode and host-permission calls go to
 * lanmeBexService; heartbeat-moment, team-war and charm-clearing calls go to playService. No state
 * is kept beyond the two delegates, and no call order is enforced here. Any pairing, such as
 * starting and stopping a polling or countdown task, is left to the delegate that owns it.
 */
package platform

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveLanmeBexAnonymousModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentResultPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper

// Combines the seating and play services, forwarding each call to the service that owns it.
class CompositePlatformService(
    iLanmeBex: LiveILanmeBexPlatformService,
    iPlay: LiveIPlayPlatformService
) : LiveILanmeBexPlatformService, LiveIPlayPlatformService {

    /**
     * Set once from the constructor and never reassigned; it gets every seat, mic, waiting-list,
     * banner, anonymous-mode and host-permission call.
     */
    private val lanmeBexService = iLanmeBex
    /**
     * Also fixed at construction; it gets the heartbeat-moment, team-war and charm-clearing calls,
     * including the team-war save and get pair.
     */
    private val playService = iPlay

    override fun fetchTakeAShot(
        targetUserId: Long,
        liveId: Int,
        clickTime: Long,
        callback: ((LiveUserRelationPatRecordResponse) -> Unit)?
    ) {
        // Every method brackets its forwarded call with MethodTracer.i and MethodTracer.o using
        // the same number, so keep both around the delegate call; the callback, even null, is
        // handed on untouched.
        MethodTracer.i(13012)
        lanmeBexService.fetchTakeAShot(targetUserId, liveId, clickTime, callback)
        MethodTracer.o(13012)
    }

    override fun fetchLiveSeatCallModeOperate(
        liveId: Long,
        isCallUp: Int,
        callback: ((LiveSeatCallModeResponse) -> Unit)?
    ) {
        MethodTracer.i(13008)
        // isCallUp is an Int flag and is forwarded without any range check; its valid values are
        // defined by the seat delegate.
        lanmeBexService.fetchLiveSeatCallModeOperate(liveId, isCallUp, callback)
        MethodTracer.o(13008)
    }

    override fun fetchLiveSeatGuestManager(
        liveId: Long,
        operation: Int,
        userId: Long,
        callback: LiveIDataCallback<Boolean>?
    ) {
        MethodTracer.i(13009)
        // Any result or failure reaches the caller only through the optional LiveIDataCallback;
        // this class adds no handling of its own.
        lanmeBexService.fetchLiveSeatGuestManager(liveId, operation, userId, callback)
        MethodTracer.o(13009)
    }

    override fun fetchLiveGuestSeatOperation(
        liveId: Long,
        operation: Int,
        callback: LiveIDataCallback<Boolean>?
    ) {
        MethodTracer.i(13006)
        lanmeBexService.fetchLiveGuestSeatOperation(liveId, operation, callback)
        MethodTracer.o(13006)
    }

    override fun fetchLiveSeatLayoutOperate(
        liveId: Long,
        operation: Int,
        callback: ((LiveSeatStyleResponse) -> Unit)?
    ) {
        MethodTracer.i(13010)
        lanmeBexService.fetchLiveSeatLayoutOperate(liveId, operation, callback)
        MethodTracer.o(13010)
    }

    override fun fetchLockSeat(
        liveId: Long,
        action: Int,
        direction: Int,
        callback: LiveIDataCallback<Boolean>?
    ) {
        MethodTracer.i(13011)
        lanmeBexService.fetchLockSeat(liveId, action, direction, callback)
        MethodTracer.o(13011)
    }

    override fun fetchLiveFunModeClearCharm(
        liveUserId: Long,
        callback: () -> Unit
    ) {
        // Unlike the fun-mode mic calls around it, clearing charm goes to playService, and its
        // callback cannot be null.
        MethodTracer.i(13023)
        playService.fetchLiveFunModeClearCharm(liveUserId, callback)
        MethodTracer.o(13023)
    }

    override fun fetchLiveFunModeApplyMic(
        liveUserId: Long,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        MethodTracer.i(13003)
        // Success and failure arrive as separate optional lambdas, both passed on unchanged, so
        // which one fires is decided by the seat delegate.
        lanmeBexService.fetchLiveFunModeApplyMic(liveUserId, onSuccess, onFailure)
        MethodTracer.o(13003)
    }

    override fun fetchLiveFunModeFreeApplyMic(
        liveId: Long,
        isFreeMicStatus: Int,
        callWaitType: Int,
        callback: (() -> Unit)?
    ) {
        MethodTracer.i(13004)
        // Arguments are forwarded positionally in the declared order, so a change to the
        // delegate's parameter order must be mirrored here.
        lanmeBexService.fetchLiveFunModeFreeApplyMic(
            liveId,
            isFreeMicStatus,
            callWaitType,
            callback
        )
        MethodTracer.o(13004)
    }

    override fun checkMySelfIsLiveFunModeWaitingUsers(
        liveUserId: Long,
        checkCallback: (() -> Unit)?
    ) {
        MethodTracer.i(13002)
        lanmeBexService.checkMySelfIsLiveFunModeWaitingUsers(liveUserId, checkCallback)
        MethodTracer.o(13002)
    }

    override fun fetchLiveFunModeWaitingUsersPolling() {
        MethodTracer.i(13005)
        // Nothing is returned here; the only polling listener hook on this class is
        // setLiveWaitingUsersPollingListener, which goes to the same delegate.
        lanmeBexService.fetchLiveFunModeWaitingUsersPolling()
        MethodTracer.o(13005)
    }

    override fun showMoreItems(liveId: Int) {
        MethodTracer.i(13018)
        lanmeBexService.showMoreItems(liveId)
        MethodTracer.o(13018)
    }

    override fun fetchLiveRoomMicNumChange(
        liveId: Long,
        action: Int,
        guestCount: Int,
        callback: ((Int) -> Unit)?
    ) {
        MethodTracer.i(13007)
        lanmeBexService.fetchLiveRoomMicNumChange(liveId, action, guestCount, callback)
        MethodTracer.o(13007)
    }

    override fun getBannerInfo(liveId: Long, callback: ((List<BasicBannerBean>) -> Unit)?) {
        MethodTracer.i(13013)
        lanmeBexService.getBannerInfo(liveId, callback)
        MethodTracer.o(13013)
    }

    override fun updateLiveFunWaitingUsers(isAdd: Int, enterRoom: Boolean) {
        MethodTracer.i(13022)
        lanmeBexService.updateLiveFunWaitingUsers(isAdd, enterRoom)
        MethodTracer.o(13022)
    }

    override fun startLiveWaitingUserPollingTask() {
        // Start and stop both go to lanmeBexService, so any rule about calling them in pairs lives
        // in that delegate.
        MethodTracer.i(13019)
        lanmeBexService.startLiveWaitingUserPollingTask()
        MethodTracer.o(13019)
    }

    override fun stopLiveWaitingUserPollingTask() {
        MethodTracer.i(13020)
        lanmeBexService.stopLiveWaitingUserPollingTask()
        MethodTracer.o(13020)
    }

    override fun getCallIndex(): Int {
        MethodTracer.i(13014)
        // The result is held in a local so MethodTracer.o runs before returning; any code placed
        // after a return statement would never run.
        val callIndex = lanmeBexService.getCallIndex()
        MethodTracer.o(13014)
        return callIndex
    }

    override fun getCallState(): Int {
        MethodTracer.i(13015)
        // Same local-then-return pattern as getCallIndex, keeping the exit trace on the path.
        val callState = lanmeBexService.getCallState()
        MethodTracer.o(13015)
        return callState
    }

    override fun switchLiveAnonymousModeOperate(
        liveId: Long,
        operation: Int,
        callback: ((LiveLanmeBexAnonymousModeResponse) -> Unit)?
    ) {
        MethodTracer.i(13021)
        lanmeBexService.switchLiveAnonymousModeOperate(liveId, operation, callback)
        MethodTracer.o(13021)
    }

    override fun fetchLiveHeartbeatMomentData(
        liveId: Long,
        callback: ((List<LiveFunSeat>) -> Unit)?
    ) {
        MethodTracer.i(13024)
        playService.fetchLiveHeartbeatMomentData(liveId, callback)
        MethodTracer.o(13024)
    }

    override fun handleLiveHeartbeatMomentData(
        data: LiveFunLikeMomentBean?,
        onSuccess: ((Boolean) -> Unit)?,
        onFailure: ((List<LiveFunLikeMomentItem>) -> Unit)?
    ) {
        MethodTracer.i(13028)
        // data may be null and is passed as is; onSuccess carries a Boolean while onFailure
        // carries a list of moment items.
        playService.handleLiveHeartbeatMomentData(data, onSuccess, onFailure)
        MethodTracer.o(13028)
    }

    override fun fetchLiveHeartbeatMomentSwitch(
        liveId: Long,
        type: Int,
        callback: ((Boolean) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        MethodTracer.i(13026)
        playService.fetchLiveHeartbeatMomentSwitch(liveId, type, callback, onFailure)
        MethodTracer.o(13026)
    }

    override fun fetchLiveHeartbeatMomentSelectGuest(
        liveId: Long,
        presenterId: Int,
        userId: Long,
        targetPosition: Long,
        callback: ((Boolean) -> Unit)?
    ) {
        MethodTracer.i(13025)
        // presenterId is an Int and targetPosition a Long; they are forwarded in declared order
        // alongside liveId and userId.
        playService.fetchLiveHeartbeatMomentSelectGuest(
            liveId,
            presenterId,
            userId,
            targetPosition,
            callback
        )
        MethodTracer.o(13025)
    }

    override fun saveLiveFunTeamWarData(data: LiveFunTeamWar?) {
        MethodTracer.i(13031)
        playService.saveLiveFunTeamWarData(data)
        MethodTracer.o(13031)
    }

    override fun getLiveFunTeamWarData(): LiveFunTeamWar? {
        MethodTracer.i(13027)
        // Whatever saveLiveFunTeamWarData last gave playService is read back from there, so the
        // round trip never touches state in this class.
        val liveFunTeamWarData = playService.getLiveFunTeamWarData()
        MethodTracer.o(13027)
        return liveFunTeamWarData
    }

    override fun startTeamWarInfoCountdownTask() {
        MethodTracer.i(13034)
        playService.startTeamWarInfoCountdownTask()
        MethodTracer.o(13034)
    }

    override fun stopTeamWarInfoCountdownTask() {
        MethodTracer.i(13035)
        playService.stopTeamWarInfoCountdownTask()
        MethodTracer.o(13035)
    }

    override fun setOnTeamWarInfoCountdownListener(
        listener: ((Long, StringBuilder) -> Unit)?
    ) {
        MethodTracer.i(13033)
        // The listener gets a Long and a StringBuilder, matching the arguments of
        // updateTeamWarInfoDuration, which is sent to the same delegate.
        playService.setOnTeamWarInfoCountdownListener(listener)
        MethodTracer.o(13033)
    }

    override fun setDrawViewCallBack(callback: LiveHeartbeatMomentResultPresenter.DrawViewCallBack) {
        MethodTracer.i(13032)
        playService.setDrawViewCallBack(callback)
        MethodTracer.o(13032)
    }

    override fun onShareHeartbeatMomentResult(callback: (Boolean, Boolean) -> Unit) {
        MethodTracer.i(13030)
        playService.onShareHeartbeatMomentResult(callback)
        MethodTracer.o(13030)
    }

    override fun changeHostPermission(
        operation: Long,
        liveId: Boolean,
        callback: LiveIDataCallback<Boolean>?
    ) {
        MethodTracer.i(13001)
        // operation (a Long) and liveId (a Boolean) are forwarded positionally in the declared
        // order; the delegate's signature decides what each means.
        lanmeBexService.changeHostPermission(operation, liveId, callback)
        MethodTracer.o(13001)
    }

    override fun updateTeamWarInfoDuration(
        teamId: Long,
        sb: StringBuilder
    ) {
        MethodTracer.i(13036)
        playService.updateTeamWarInfoDuration(teamId, sb)
        MethodTracer.o(13036)
    }

    override fun handleMatchData(matchData: List<LiveFunGuestLikeMoment>?, callback: (LiveHeartbeatMomentMatchResultBean) -> Unit) {
        MethodTracer.i(13029)
        // matchData may be null while the callback is required; both are passed to playService
        // unchanged.
        playService.handleMatchData(matchData, callback)
        MethodTracer.o(13029)
    }

    override fun setLiveWaitingUsersPollingListener(listener: LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener) {
        MethodTracer.i(13017)
        // The listener type comes from LiveCallListPresenterWrapper and is registered on the seat
        // delegate, the same one that runs the polling.
        lanmeBexService.setLiveWaitingUsersPollingListener(listener)
        MethodTracer.o(13017)
    }

    override fun receiverUpMicInvite(liveId: Long) {
        MethodTracer.i(13016)
        lanmeBexService.receiverUpMicInvite(liveId)
        MethodTracer.o(13016)
    }
}
