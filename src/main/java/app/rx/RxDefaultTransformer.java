package app.rx;

import rxschedulers.IoSchedulers;

import mainscheduler.SchedulerProvider;

public class RxDefaultTransformer extends RxTransformer {
    /**
     * Work runs on the io scheduler and results arrive on the main thread.
     */
    public RxDefaultTransformer() {
        super(IoSchedulers.io(), SchedulerProvider.mainThread());
    }
}
