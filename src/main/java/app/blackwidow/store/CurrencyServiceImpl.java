/*
 * Fulfils the currency contract by passing the caller's Function1 straight to the network service
 * from BWNetworkServiceManager; nothing is computed or checked here.
 */
package app.blackwidow.store;

import com.zentezo.black.widow.common.network.manager.BWNetworkServiceManager;
import com.zentezo.black.widow.store.contract.BWICurrencyServiceContract;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.functions.Function1;

public final class CurrencyServiceImpl implements BWICurrencyServiceContract {
    @Override
    public void getCurrency(Function1 action) {
        MethodTracer.i(93132);
        BWNetworkServiceManager.Companion.get().getNetworkService().getCurrency(action);
        MethodTracer.o(93132);
    }
}
