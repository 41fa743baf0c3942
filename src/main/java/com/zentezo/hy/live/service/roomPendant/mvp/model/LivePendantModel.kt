/*
 * The model layer for room pendants, which sends every call to one repository. Fetching operation
 * activities passes liveId, type and callback through unchanged, and both destroy hooks reach the
 * repository's cleanup methods.
 */
package com.zentezo.hy.live.service.roomPendant.mvp.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.hy.live.component.common.base.BaseCallback2
import com.zentezo.hy.live.service.roomPendant.mvp.contract.LivePendantContract
import com.zentezo.hy.live.service.roomPendant.mvp.model.repository.LivePendantRepository

class LivePendantModel: BaseModel(), LivePendantContract.IModel {

    /**
     * The JvmName keeps the lazy property's generated getter from clashing with the explicit
     * getRepository function. The default lazy creates the repository once, on first access, under
     * synchronization.
     */
    @get:JvmName("repositoryLazy")
    private val repository by lazy {
        LivePendantRepository()
    }

    fun getRepository() : LivePendantRepository {
        MethodTracer.i(12416)
        val value = repository
        MethodTracer.o(12416)
        return value
    }

    override fun fetchLiveOperationActivitys(liveId: Long, type: Int, callBack: BaseCallback2) {
        MethodTracer.i(12417)
        getRepository().fetchLiveOperationActivities(liveId, type, callBack)
        MethodTracer.o(12417)
    }

    /**
     * Base teardown runs first, then the repository is released through refresh, which ends its subscribers.
     */
    override fun onDestroy() {
        MethodTracer.i(12418)
        super.onDestroy()
        getRepository().refresh()
        MethodTracer.o(12418)
    }

    /**
     * The destroy flag is not read, so every call reaches onLifeDestroyCycle.
     */
    override fun setLifeCycleDestroy(destroy: Boolean) {
        MethodTracer.i(12419)
        getRepository().onLifeDestroyCycle()
        MethodTracer.o(12419)
    }
}
