/*
 * Gives the collect screens gem and treasure data in two ways: a suspend call passed on to a
 * lazily created MineProfileCollectGemNetworkService, and two protobuf requests sent directly with
 * PBCoTask. Each protobuf request gets a new header from RequestHeaderBuilder and sets its user
 * and filter fields. It is paired with an empty response builder of the matching type and tagged
 * with its own operation number before sendAsync().
 */
package com.zentezo.heiye.mine.profile.collect.mvvm.repository

import app.session2.RequestHeaderBuilder
import base.BaseViewModel2 as ConversationManager
import com.zentezo.heiye.mine.profile.collect.network.MineProfileCollectGemNetworkService
import com.zentezo.heiye.mine.profile.collect.network.contract.MineProfileCollectGemNetworkContract
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask

class MineProfileCollectGemRepository : ConversationManager() {

    private val networkServiceLazy = lazy {
        MineProfileCollectGemNetworkService()
    }

    suspend fun fetchMineGemTypeList(userId: Long) = networkService()
        .fetchMineGemTypeListAsync(userId)

    /**
     * Returns the same service instance on every call, because networkServiceLazy builds it only
     * once.
     */
    fun networkService(): MineProfileCollectGemNetworkContract = networkServiceLazy.value


    fun requestInfoTreasureList(userId: Long, treasureTypeId: Long, type: Int) =
        ZalneRaBusiness.RequestHYGetInfoTreasureList.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
            setTreasureTypeId(treasureTypeId)
            setType(type)
        }.run {
            PBCoTask(
                this,
                ZalneRaBusiness.ResponseHYGetInfoTreasureList.newBuilder(),
            ).apply {
                setOP(12327)
            }.sendAsync()
        }


    fun requestTreasureTypeList(userId: Long) =
        ZalneRaBusiness.RequestHYGetTreasureTypeList.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
        }.run {
            PBCoTask(
                this,
                ZalneRaBusiness.ResponseHYGetTreasureTypeList.newBuilder(),
            ).apply {
                setOP(12326)
            }.sendAsync()
        }
}
