/*
 * Title row of the waiting-song list, an ItemBean that carries only the number of waiting songs, 0
 * by default.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * @Description 房间--直播间待点歌曲标题业务层
 */
class LiveRoomOperationSingWaitSongTitleBizModel : ItemBean {

    companion object {
        const val TAG = "LiveRoomOperationSingWaitSongTitleBizModel"
    }

    // 待点歌曲数
    var waitSongCount : Int = 0

}
