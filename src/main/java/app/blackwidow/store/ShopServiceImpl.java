/*
 * Passes a shop-list request, keyed by a TextHolder performance id, straight to the shared network
 * service with the caller's callback; unlike the goods service, no argument check or logging
 * happens first.
 */
package app.blackwidow.store;

import app.holder.value.TextHolder;
import com.zentezo.black.widow.common.network.manager.BWNetworkServiceManager;
import com.zentezo.black.widow.store.contract.BWIShopServiceContract;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.functions.Function1;

public final class ShopServiceImpl implements BWIShopServiceContract {

    @Override
    public void getShopList(TextHolder performanceId,
                            Function1 action) {
        MethodTracer.i(93139);
        BWNetworkServiceManager.Companion.get().getNetworkService().getShopList(performanceId, action);
        MethodTracer.o(93139);
    }
}
