package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for blocking work: network, disk and database. */
public final class IoSchedulers {
    private IoSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
