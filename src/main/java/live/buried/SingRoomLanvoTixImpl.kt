/*
 * Implements the sing-room tracking contract by building one SpiderLanvoTixOption per event, each
 * with its own fixed exclusive id. The option's jsonObject goes to SpiderLanvoTixManager as either
 * a result-back record or an app-click record.
 */
package live.buried

import com.zentezo.hy.live.service.roomSing.buried.contract.LiveISingRoomLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class SingRoomLanvoTixImpl : LiveISingRoomLanvoTixContract {

    override fun chooseSongResultBack(
        id: Long?,
        toUserId: String,
        isSuccess: Boolean
    ) {
        SpiderLanvoTixManager.get().trackResultBack(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("RB2023041001")
            // A null id is recorded as an empty business id.
            setPageBusinessId((id ?: "").toString())
            setResultType("SingResult")
            setIsSuccess(if (isSuccess) "success" else "fail") //success成功；fail失败
        }.jsonObject.apply {
            // toUserId is not set through the builder; it is added directly to the built JSON.
            put("toUserId", toUserId)
        })
    }

    override fun singEntranceAppClick(id: Long?, isAppEntry: Boolean) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2023041001")
            setTitle("房间")
            setElementName("点歌入口")
            // App entry is encoded as "0", and any other entry as "1".
            setPageBusinessType(if(isAppEntry) "0" else "1")
            setPageBusinessId(id.toString())
        }.jsonObject)
    }

    override fun onSingSeatLayoutStyleChangedResultBack(id:Long,
        layoutStyle: Int
    ) {
        SpiderLanvoTixManager.get().trackResultBack(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("RB2024091001")
            setResultType("MicrophoneLayout")
            // The layout style number travels as the business type string, so style 2 is sent as
            // "2".
            setPageBusinessType((layoutStyle).toString())
            setPageBusinessId(id.toString())
        }.jsonObject)
    }

}
