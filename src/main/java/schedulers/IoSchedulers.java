package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/** The scheduler for blocking work: network, disk and database. */
public final class IoSchedulers {
    private IoSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    /** A scheduler running on the given executor. */
    public static Scheduler from(Executor executor) {
        return Schedulers.from(executor);
    }
}
