/*
 * Fetches recharge entrance info over the network. fetchRechargeEntrance builds a
 * RequestHYRechargeEntranceInfo with the common request head and pairs it with an empty response
 * builder in a PBCoTask for operation 12325. It starts the task asynchronously, and the caller
 * awaits the returned Deferred for the response builder.
 */
package recharge.entrance;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBCoTask;

import app.session2.RequestHeaderBuilder;
import kotlinx.coroutines.Deferred;

public final class RechargeEntranceRepository extends LifecycleRepository {
    public RechargeEntranceRepository() {
    }

    public final Deferred<ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder> fetchRechargeEntrance() {
        MethodTracer.i(1224);
        ZalneRaBusiness.RequestHYRechargeEntranceInfo.Builder requestBuilder = ZalneRaBusiness.RequestHYRechargeEntranceInfo.newBuilder();
        ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder responseBuilder = ZalneRaBusiness.ResponseHYRechargeEntranceInfo.newBuilder();
        requestBuilder.setHead(RequestHeaderBuilder.buildHead());
        // Each call makes its own request, response builder and task, so separate fetches share no
        // builder.
        PBCoTask<ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder> taskPB = new PBCoTask<>(requestBuilder, responseBuilder);
        taskPB.setOP(12325);
        // Sent with the default request timeout.
        Deferred<ZalneRaBusiness.ResponseHYRechargeEntranceInfo.Builder> deferred = taskPB.sendAsync(PBCoTask.DEFAULT_REQ_TIMEOUT);
        MethodTracer.o(1224);
        return deferred;
    }
}
