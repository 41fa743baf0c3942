/*
 * Builds the editor's live info model from a my-lives protobuf response. As a side effect, it
 * stores each non-null entry in the shared MyLiveCache and each entry's live in LiveCache. Only
 * the first entry becomes liveInfo, and roomTitleName is not set by this conversion.
 */
package com.zentezo.hy.live.component.roomInfo.edit.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.MyLiveBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveOpenLiveConfigInfo
import com.dorvinia.cylavik.protocol.LZLivePtlbuf
import app.user2.LiveCache
import app.user2.MyLiveCache

class LiveRoomInfoEditMyLiveInfoBizModel {

    companion object {

        const val TAG = "LiveRoomInfoEditMyLiveInfoBizModel"

        fun from(pbResp: LZLivePtlbuf.ResponseMyLives): LiveRoomInfoEditMyLiveInfoBizModel {
            MethodTracer.i(3217)
            val model = LiveRoomInfoEditMyLiveInfoBizModel()
            // runCatching swallows any exception, so a failure midway returns a partially filled
            // model. Entries cached before the failure stay cached.
            runCatching {
                if (pbResp.hasConfig()) {
                    model.openLiveConfig = LiveOpenLiveConfigInfo.from(pbResp.config)
                }
                if (pbResp.myLivesCount > 0) {
                    for (protoMyLive in pbResp.myLivesList) {
                        if (protoMyLive != null) {
                            MyLiveCache.getInstance().cacheProto(protoMyLive)
                            if (protoMyLive.hasLive()) {
                                LiveCache.getInstance().putProtoLive(protoMyLive.live)
                            }
                        }
                    }
                    // This is reached only when the count is positive, so index 0 exists. With
                    // three entries, all three are cached but only the first is wrapped.
                    model.liveInfo = MyLiveBean(pbResp.getMyLives(0))
                }
            }
            MethodTracer.o(3217)
            return model
        }
    }

    var openLiveConfig: LiveOpenLiveConfigInfo? = null

    var roomTitleName: String? = null

    var liveInfo: MyLiveBean? = null
}
