/*
 * Seat model for the interactive mode. Each method turns a seat action into a call on one lazily
 * created LiveFunModeRepository and returns the resulting Observable without subscribing. Several
 * actions share the same repository call and differ only in fixed arguments.
 * requestLiveGuestSeatOperation is called with operation 6, operation 1, or a type given by the
 * caller. requestLiveRoomMicNumChange is called either with all values from the caller or with a
 * fixed last argument of 0.
 */
package app.live.seat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveIGuestSeatManagerContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

/**
 * 麦位模块的数据层处理者,发送请求即可
 */
public class LiveFunModeSeatModel extends BaseModel implements LiveIGuestSeatManagerContract.IModel {

    public LiveFunModeRepository repository;

    /**
     * A repository assigned to the public field beforehand is reused; otherwise one is created on
     * the first call.
     */
    private LiveFunModeRepository getRepository() {
        MethodTracer.i(17446);
        if (repository == null) {
            repository = new LiveFunModeRepository();
        }
        MethodTracer.o(17446);
        return repository;
    }

    @Override
    public Observable fetchLiveFreeCallMicOrChange(long liveId, int status, int chatMode, int fromClient) {
        MethodTracer.i(17447);
        // status, chatMode and fromClient go straight into requestLiveRoomMicNumChange, the same
        // call that fetchLiveRoomMicNumChange uses.
        Observable observable = getRepository().requestLiveRoomMicNumChange(liveId, status, chatMode, fromClient);
        MethodTracer.o(17447);
        return observable;
    }

    /**
     * 互动语音上麦状态
     *
     * @param liveId                房间id
     * @param micStatus             麦位状态
     * @param preferredFrequencyCnt 当前的设置的频率
     */
    @Override
    public Observable fetchLiveRoomMicNumChange(long liveId, int micStatus, int preferredFrequencyCnt) {
        MethodTracer.i(17449);
        // The fourth argument is fixed to 0, where fetchLiveFreeCallMicOrChange passes fromClient.
        // preferredFrequencyCnt fills the third slot, which chatMode fills there.
        Observable observable = getRepository().requestLiveRoomMicNumChange(liveId, micStatus, preferredFrequencyCnt, 0);
        MethodTracer.o(17449);
        return observable;
    }

    /**
     * 接受被嘉宾邀请上麦
     *
     * @param liveId 房间id
     */
    @Override
    public Observable receiverUpMicInvite(long liveId) {
        MethodTracer.i(17448);
        // This is the same call as fetchLiveGuestSeatOperation, with the operation type fixed to
        // 6.
        Observable observable = getRepository().requestLiveGuestSeatOperation(liveId, 6);
        MethodTracer.o(17448);
        return observable;
    }

    @Override
    public Observable fetchLiveFunModeApplyMic(long liveId) {
        MethodTracer.i(17450);
        // This is the same call as fetchLiveGuestSeatOperation, with the operation type fixed to
        // 1.
        Observable observable = getRepository().requestLiveGuestSeatOperation(liveId, 1);
        MethodTracer.o(17450);
        return observable;
    }

    @Override
    public Observable checkMySelfIsLiveFunModeWaitingUsers(long liveId) {
        MethodTracer.i(17451);
        // Polls the waiting list from an empty cursor with faceId 0; LiveFunCallListModel makes
        // the same call with values from its caller.
        Observable observable = getRepository().requestLiveWaitingUsersPolling(liveId, "", 0);
        MethodTracer.o(17451);
        return observable;
    }

    @Override
    public Observable fetchLiveGuestSeatOperation(long liveId, int operationType) {
        MethodTracer.i(17452);
        Observable observable = getRepository().requestLiveGuestSeatOperation(liveId, operationType);
        MethodTracer.o(17452);
        return observable;
    }

}
