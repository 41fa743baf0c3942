/*
 * Subscribes on IoSchedulers.io() and delivers results on SchedulerProvider.mainThread().
 */
package app.rx;

import schedulers.IoSchedulers;

import scheduler.SchedulerProvider;

public class RxDefaultTransformer<T> extends RxTransformer<T> {
    public RxDefaultTransformer() {
        super(IoSchedulers.io(), SchedulerProvider.mainThread());
    }
}
