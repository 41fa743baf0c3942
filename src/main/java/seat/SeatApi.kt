package seat

import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveFunModeLockSeat
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat
import com.zentezo.zalnera.ZalneRaBusiness.RequestRoomLayoutOperate
import com.zentezo.zalnera.ZalneRaBusiness.RequestRoomMicModeOperate
import com.zentezo.zalnera.ZalneRaBusiness.ResponseRoomLayoutOperate
import com.zentezo.zalnera.ZalneRaBusiness.ResponseRoomMicModeOperate
import kotlinx.coroutines.Deferred

/**
 * Seat requests of the room: lock or unlock a seat, switch the mic mode, switch the seat layout.
 * Every function builds a fresh header, sets its op code and returns the Deferred from sendAsync.
 */
class SeatApi {

    companion object {
        /** The same op as LiveFunModeRepository.requestLiveLockSeat. */
        private const val OP_LOCK_SEAT = 4706

        // op code not given in the tree
        private const val OP_ROOM_MIC_MODE_OPERATE = 0

        // op code not given in the tree
        private const val OP_ROOM_LAYOUT_OPERATE = 0

        /** Operation 1 locks a seat and 2 unlocks it, as the seat presenter sends them. */
        private const val OPERATION_LOCK = 1
        private const val OPERATION_UNLOCK = 2
    }

    fun lockSeat(liveId: Long, positionName: Int): Deferred<ResponseLiveFunModeLockSeat.Builder> {
        return lockOperate(liveId, OPERATION_LOCK, positionName)
    }

    fun unlockSeat(liveId: Long, positionName: Int): Deferred<ResponseLiveFunModeLockSeat.Builder> {
        return lockOperate(liveId, OPERATION_UNLOCK, positionName)
    }

    private fun lockOperate(liveId: Long, operation: Int, seat: Int): Deferred<ResponseLiveFunModeLockSeat.Builder> {
        val pbRequest = RequestLiveFunModeLockSeat.newBuilder()
        val pbResponse = ResponseLiveFunModeLockSeat.newBuilder()
        pbRequest.head = RequestHeaderBuilder.buildHead()
        pbRequest.liveId = liveId
        pbRequest.operation = operation
        pbRequest.seat = seat
        val pbTask = PBCoTask(pbRequest, pbResponse)
        pbTask.setOP(OP_LOCK_SEAT)
        return pbTask.sendAsync()
    }

    /** 直播间麦位模式操作 */
    fun roomMicModeOperate(liveId: Long, micMode: Int): Deferred<ResponseRoomMicModeOperate.Builder> {
        val pbRequest = RequestRoomMicModeOperate.newBuilder()
        val pbResponse = ResponseRoomMicModeOperate.newBuilder()
        pbRequest.head = RequestHeaderBuilder.buildHead()
        pbRequest.liveId = liveId
        pbRequest.micMode = micMode
        val pbTask = PBCoTask(pbRequest, pbResponse)
        pbTask.setOP(OP_ROOM_MIC_MODE_OPERATE)
        return pbTask.sendAsync()
    }

    /** 直播间麦位布局操作 */
    fun roomLayoutOperate(liveId: Long, layout: Int): Deferred<ResponseRoomLayoutOperate.Builder> {
        val pbRequest = RequestRoomLayoutOperate.newBuilder()
        val pbResponse = ResponseRoomLayoutOperate.newBuilder()
        pbRequest.head = RequestHeaderBuilder.buildHead()
        pbRequest.liveId = liveId
        pbRequest.layout = layout
        val pbTask = PBCoTask(pbRequest, pbResponse)
        pbTask.setOP(OP_ROOM_LAYOUT_OPERATE)
        return pbTask.sendAsync()
    }
}
