package com.zentezo.heiye.home.livehome.mvp.model

import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPJumpLive
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPJumpLive
import app.session2.RequestHeaderBuilder
import io.reactivex.Observable

/**
 * 首页上有伴 M 层：跳转直播间的前置数据
 */
class LiveHomeAccompanyModel : BaseModel() {

    /**
     * Jump type 1 is the jump to a guest: the live goes as userId and the guest as targetId
     * (op 12631), as the common jump request sends them.
     */
    fun fetchJumpLiveWithGuestPreData(liveId: Long, targetGuestUid: Long): Observable<ResponsePPJumpLive> {
        val builder = RequestPPJumpLive.newBuilder()
        builder.setHead(RequestHeaderBuilder.buildHead())
        builder.setType(1)
        builder.setUserId(liveId)
        builder.setTargetId(targetGuestUid)
        val task = PBRxTask(builder, ResponsePPJumpLive.newBuilder())
        task.setOP(12631)
        return task.observe().map { (it as ResponsePPJumpLive.Builder).build() }
    }
}
