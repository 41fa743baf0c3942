/*
 * Forwards a clear-charm request for one client seat id to a fun-mode repository, created on first
 * use, and returns its Observable unchanged.
 */
package lanmebex.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

public class LiveClearCharmModel extends BaseModel implements LiveIClearCharmContract.IModel {

    /**
     * Typed as the concrete LiveFunModeRepository rather than the interface, so only that class or
     * a subclass can be assigned here.
     */
    public LiveFunModeRepository repository;

    /**
     * Public and final, so outside callers get the same lazily created repository that the request
     * method uses.
     */
    public final LiveFunModeRepository getRepository() {
        MethodTracer.i(17440);
        if (repository == null) {
            repository = new LiveFunModeRepository();
        }
        MethodTracer.o(17440);
        return repository;
    }

    @Override
    public Observable requestLiveFunModeClearCharm(long clientSeatId) {
        MethodTracer.i(17441);
        Observable rxObserv = getRepository().requestLiveClearCharm(clientSeatId);
        MethodTracer.o(17441);
        return rxObserv;
    }
}
