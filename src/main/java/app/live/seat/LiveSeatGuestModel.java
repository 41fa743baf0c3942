/*
 * Model for seat guest management. It forwards guest actions, host permission changes and seat
 * locking to a repository and returns each Observable as it is. The field is typed as the
 * LiveIFunModeRepository interface, so any implementation assigned to it is used. When the field
 * is null, a LiveFunModeRepository is created on the first call and kept.
 */
package app.live.seat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatGuestManagerContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.LiveIFunModeRepository;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

/**
 * 座位嘉宾管理的数据处理者
 */
public class LiveSeatGuestModel extends BaseModel implements LiveISeatGuestManagerContract.IModel {

    public LiveIFunModeRepository repository;

    private LiveIFunModeRepository getRepository() {
        MethodTracer.i(17453);
        if (repository == null) {
            repository = new LiveFunModeRepository();
        }
        MethodTracer.o(17453);
        return repository;
    }

    @Override
    public Observable requestLiveManagerSeatGuest(long liveId, int operateType, long targetId) {
        MethodTracer.i(17454);
        // liveId, operateType and targetId pass through unchanged, and the model adds no checks of
        // its own.
        Observable observable = getRepository().requestLiveManagerSeatGuest(liveId, operateType, targetId);
        MethodTracer.o(17454);
        return observable;
    }

    @Override
    public Observable requestChangeHostPermission(long liveId, boolean changeHostPermission) {
        MethodTracer.i(17455);
        Observable observable = getRepository().requestChangeHostPermission(liveId, changeHostPermission);
        MethodTracer.o(17455);
        return observable;
    }

    @Override
    public Observable requestLockSeat(long liveId, int operateType, int lockOp) {
        MethodTracer.i(17456);
        // requestLockSeat maps onto the repository's requestLiveLockSeat, passing operateType and
        // lockOp in the same order.
        Observable observable = getRepository().requestLiveLockSeat(liveId, operateType, lockOp);
        MethodTracer.o(17456);
        return observable;
    }
}
