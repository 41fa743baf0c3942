/*
 * Implements the config contract by passing each network operation to one
 * HYFenvaNiaConfigRepository. That repository is created on first use and then shared by every
 * call on the same provider instance. The optional success and failure callbacks go to the
 * repository unchanged, so results arrive however the repository delivers them. The class is open,
 * so subclasses can override contract methods. getLiveRoomNjUserName only returns the contract's
 * default.
 */
package com.zentezo.hy.small.game.service

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.small.game.network.model.HYFenvaNiaConfigBizModel
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel
import com.zentezo.hy.small.game.repository.HYFenvaNiaConfigRepository
import com.zentezo.hy.small.game.service.contract.HYFenvaNiaConfigContract

open class HYFenvaNiaBaseConfigProvider : HYFenvaNiaConfigContract {

    /**
     * As a JVM field, Java code can read the Lazy itself. The default lazy is synchronized, so
     * concurrent first calls still build a single repository.
     */
    @JvmField
    val repository: Lazy<HYFenvaNiaConfigRepository> = lazy {
        MethodTracer.i(39947)
        MethodTracer.i(39946)
        val configRepository = HYFenvaNiaConfigRepository()
        MethodTracer.o(39946)
        MethodTracer.o(39947)
        return@lazy configRepository
    }

    fun getRepository(): HYFenvaNiaConfigRepository {
        MethodTracer.i(39948)
        val value = repository.value
        MethodTracer.o(39948)
        return value
    }

    override fun getSealToken(
        success: ((HYFenvaNiaTokenBizModel) -> Unit)?,
        failure: ((String) -> Unit)?
    ) {
        MethodTracer.i(39949)
        getRepository().fetchSealToken(success, failure)
        MethodTracer.o(39949)
    }

    override fun loadGameConfig(
        type: Int,
        gameId: String,
        channel: String,
        onSuccess: ((List<HYFenvaNiaConfigBizModel>) -> Unit)?,
        onFailure: ((String) -> Unit)?
    ) {
        MethodTracer.i(39950)
        getRepository().loadGameConfig(type, gameId, channel, onSuccess, onFailure)
        MethodTracer.o(39950)
    }

    /**
     * Unlike the other calls, this one takes only a success callback, which receives a nullable
     * String.
     */
    override fun loadFenvaNiaSkinInfo(
        targetUserList: List<Long>,
        style: Int,
        gameId: String,
        fileSign: Long,
        channel: String,
        handlerSuccess: ((String?) -> Unit)?
    ) {
        MethodTracer.i(39951)
        getRepository().loadGameSkinInfo(
            targetUserList,
            style,
            gameId,
            fileSign,
            channel,
            handlerSuccess
        )
        MethodTracer.o(39951)
    }

    override fun getLiveRoomNjUserName(): String {
        MethodTracer.i(39952)
        val defaultLiveRoomNjUserName = super.getLiveRoomNjUserName()
        MethodTracer.o(39952)
        return defaultLiveRoomNjUserName
    }

}
