/*
 * Forwards goods-list and order requests to the shared network service, first logging an error
 * when an argument looks invalid; the checks only log, so every request is still sent with the
 * callback unchanged.
 */
package app.blackwidow.store;

import app.holder.value.LongHolder;
import com.zentezo.black.widow.common.network.manager.BWNetworkServiceManager;
import com.zentezo.black.widow.store.contract.BWIGoodsServiceContract;
import com.zentezo.black.widow.store.network.request.BWOrderRequest;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import widowlog.WidowLogger;

import kotlin.jvm.functions.Function1;

public final class GoodsServiceImpl implements BWIGoodsServiceContract {

    @Override
    public void getGoodsList(LongHolder performanceId,
                             Function1 action) {
        MethodTracer.i(93133);
        // Only a performance id of exactly 0 is logged; negative ids pass without a log.
        if (performanceId.getValue() == 0) {
            WidowLogger.logError("getGoodsList params error");
        }
        BWNetworkServiceManager.Companion.get().getNetworkService().getGoodsList(performanceId, action);
        MethodTracer.o(93133);
    }

    @Override
    public void orderGoods(BWOrderRequest nmOrderRequest,
                           Function1 action) {
        MethodTracer.i(93134);
        // Logs when goodsId is 0 or less, shopId is negative or the remark is empty; shopId 0 is
        // accepted, and the call below runs whatever the outcome.
        if (nmOrderRequest.getGoodsId() <= 0 || nmOrderRequest.getShopId() < 0 || nmOrderRequest.getRemark().length() == 0) {
            WidowLogger.logError("orderGoods params error");
        }
        BWNetworkServiceManager.Companion.get().getNetworkService().orderGoods(nmOrderRequest, action);
        MethodTracer.o(93134);
    }
}
