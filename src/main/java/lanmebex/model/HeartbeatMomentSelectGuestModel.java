/*
 * Forwards a guest-selection request, with its four arguments unchanged, to a fun-mode repository
 * created on first use, and returns that repository's Observable as it is.
 */
package lanmebex.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentSelectGuestContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.LiveIFunModeRepository;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

public class HeartbeatMomentSelectGuestModel extends BaseModel implements LiveIHeartbeatMomentSelectGuestContract.IModel {

    /**
     * Public, so it can be set from outside; while it is still null, the first request creates a
     * LiveFunModeRepository here.
     */
    public LiveIFunModeRepository repository;

    /**
     * Returns the repository already set if there is one, otherwise creates a
     * LiveFunModeRepository and keeps it for later calls.
     */
    private LiveIFunModeRepository getRepository() {
        MethodTracer.i(17442);
        if (repository == null) {
            repository = new LiveFunModeRepository();
        }
        MethodTracer.o(17442);
        return repository;
    }

    @Override
    public Observable fetchLiveHeartbeatMomentSelectGuest(long toUserId, int momOpenStatus, long behaviorId, long guestId) {
        MethodTracer.i(17443);
        // Nothing is transformed or cached here, so results and errors come straight from the
        // repository's stream.
        Observable rxObserv = getRepository().requestLiveHeartbeatSelectGuest(toUserId, momOpenStatus, behaviorId, guestId);
        MethodTracer.o(17443);
        return rxObserv;
    }


}
