/*
 * Model for the waiting users list. It forwards the polling request to a LiveFunModeRepository and
 * returns that repository's Observable as it is, without subscribing.
 */
package app.live.seat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveIFunCallListContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

/**
 * 等待用户列表model 层操作
 */
public class LiveFunCallListModel extends BaseModel implements LiveIFunCallListContract.IModel {

    public LiveFunModeRepository repository;

    /**
     * A repository already assigned to the public field is used as it is; otherwise one is created
     * on the first call and kept for later calls.
     */
    private LiveFunModeRepository getRepository() {
        MethodTracer.i(17457);
        if (repository == null) {
            repository = new LiveFunModeRepository();
        }
        MethodTracer.o(17457);
        return repository;
    }

    @Override
    public Observable requestLiveWaitingUsersPolling(long liveId, String cursorId, long faceId) {
        MethodTracer.i(17458);
        Observable observable = getRepository().requestLiveWaitingUsersPolling(liveId, cursorId, faceId);
        MethodTracer.o(17458);
        return observable;
    }
}
