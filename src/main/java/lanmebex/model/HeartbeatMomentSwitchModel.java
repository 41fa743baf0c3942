/*
 * Forwards a switch request, made of the target user id and the open status, to a fun-mode
 * repository created on first use, and returns the repository's Observable unchanged.
 */
package lanmebex.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentSwitchContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.LiveIFunModeRepository;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

public class HeartbeatMomentSwitchModel extends BaseModel implements LiveIHeartbeatMomentSwitchContract.IModel {

    /**
     * Public and settable from outside; if it is left null, getRepository fills it on first use.
     */
    public LiveIFunModeRepository repository;

    /**
     * Creates the repository once and reuses it for every later request this model makes.
     */
    private LiveIFunModeRepository getRepository() {
        MethodTracer.i(17444);
        if (repository == null) {
            repository = new LiveFunModeRepository();
        }
        MethodTracer.o(17444);
        return repository;
    }

    @Override
    public Observable fetchLiveHeartbeatMomentSwitch(long toUserId, int momOpenStatus) {
        MethodTracer.i(17445);
        Observable rxObserv = getRepository().requestLiveHeartbeatMomentSwitch(toUserId, momOpenStatus);
        MethodTracer.o(17445);
        return rxObserv;
    }


}
