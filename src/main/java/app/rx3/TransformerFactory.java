/*
 * Each call hands out a new SchedulerTransformer with both schedulers unset, so chains subscribe
 * on IoSchedulers.io() and observe on SchedulerProvider.mainThread().
 */
package app.rx3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class TransformerFactory {


    /**
     * 定义默认线程调度器
     */
    public static SchedulerTransformer create() {
        MethodTracer.i(96376);
        SchedulerTransformer transformer = new SchedulerTransformer();
        MethodTracer.o(96376);
        return transformer;
    }


}
