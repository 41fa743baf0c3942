/*
 * Keeps the ILifeCycle objects registered by addILifeCycle, and on refresh calls
 * onLifeDestroyCycle on each one and then clears the list.
 */
package com.zentezo.hy.common.mvvm.repository

import com.zentezo.hy.common.mvvm.life.base.ILifeCycle
import com.zentezo.hy.common.mvvm.life.base.ILifeCycleDelgate
import java.util.concurrent.CopyOnWriteArrayList

open class LifecycleRepository : Repository(), ILifeCycleDelgate {

    private val lock = Any()

    /**
     * Because this is a copy-on-write list, add and remove can run while the loop iterates over a
     * snapshot.
     */
    private val lifeCycles: CopyOnWriteArrayList<ILifeCycle> = CopyOnWriteArrayList<ILifeCycle>()

    override fun refresh() {
        super.refresh()
        onLifeDestroyCycle()
    }

    override fun addILifeCycle(lifeCycle: ILifeCycle) {
        lifeCycles.add(lifeCycle)
    }

    override fun onLifeDestroyCycle() {
        // The lock runs concurrent destroy passes one after another.
        synchronized(lock) {
            for (data in lifeCycles) {
                data?.onLifeDestroyCycle()
            }
            lifeCycles.clear()
        }
    }

    override fun removeLifeCycle(lifeCycle: ILifeCycle) {
        lifeCycles.remove(lifeCycle)
    }
}
