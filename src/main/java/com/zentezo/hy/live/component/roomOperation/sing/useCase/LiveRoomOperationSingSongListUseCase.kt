/*
 * Turns a polling snapshot of the sing room into a flat list of adapter items, and turns a
 * waiting-song operation code into one click report on the singing analytics service. The list
 * puts the current song first, then a title item holding the waiting count, then the waiting songs
 * in the order given. The constants are the operation codes that reportWaitingSingOperate switches
 * on, and callers pass them in as type.
 */
package com.zentezo.hy.live.component.roomOperation.sing.useCase

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingWaitSongTitleBizModel

class LiveRoomOperationSingSongListUseCase {
    companion object{
        const val WAIT_SING_OPT_KTV_LIVE_START = 1
        const val WAIT_SING_OPT_KTV_LIVE_FINISH = 2
        const val WAIT_SING_OPT_STICK = 3
        const val WAIT_SING_OPT_CANCEL = 4
        const val WAIT_SING_OPT_EDITOR_LYRICS = 5
        const val WAIT_SING_OPT_HIS_SONG = 6
    }
    /**
     * 构建演唱歌曲列表
     */
    fun buildSongList(singPollingInfoBizModel: LiveRoomOperationSingPollingInfoBizModel?): MutableList<ItemBean> {
        val songList = arrayListOf<ItemBean>()

        (singPollingInfoBizModel)?.let { sing ->
            //正在演唱的歌曲
            sing.singingInfo?.let {
                // A recordId of zero or below counts as no song in progress, so the list then
                // starts with the title item or stays empty.
                if (it.recordId > 0) {
                    //添加到第一个位置
                    songList.add(it)
                }
            }

            //正在等待的歌曲列表
            sing.waitingSingSongList?.let {
                // An empty waiting list adds nothing, not even the title item, so a room with no
                // current and no waiting songs yields an empty list.
                if (it.isNotEmpty()) {
                    songList.add(
                        LiveRoomOperationSingWaitSongTitleBizModel().apply {
                            // The count is taken from waitingSingCount, falling back to 0 when
                            // that is null, and is not derived from the size of the list added
                            // just below.
                            waitSongCount = sing.waitingSingCount?.toInt() ?: 0
                        }
                    )
                    songList.addAll(sing.waitingSingSongList.orEmpty())
                }
            }
        }
        return songList
    }

    /**
     * 按操作类型上报待唱操作的点击埋点
     */
    fun reportWaitingSingOperate(type: Int,isConfirm: Boolean = false,onlySelf: Boolean = false){
        // The live id is read once here and passed to whichever report the branch below picks.
        val liveId = LivePlayerHelper.getInstance().liveId
        // Codes outside 1 to 6 match no branch and report nothing; isConfirm only changes the
        // report for start, finish and cancel, and onlySelf is only passed on for the history-song
        // code.
        when(type){
            WAIT_SING_OPT_KTV_LIVE_START->{
                if(isConfirm){
                    LiveRoomOperationSingLanvoTixService.get().reportStartWaitingSingConfirmAppClick(liveId)
                }else{
                    LiveRoomOperationSingLanvoTixService.get().reportStartWaitingSingAppClick(liveId)
                }
            }
            WAIT_SING_OPT_KTV_LIVE_FINISH->{
                if(isConfirm){
                    LiveRoomOperationSingLanvoTixService.get().reportFinishWaitingSingConfirmAppClick(liveId)
                }else{
                    LiveRoomOperationSingLanvoTixService.get().reportFinishWaitingSingAppClick(liveId)
                }
            }
            WAIT_SING_OPT_STICK->{
                LiveRoomOperationSingLanvoTixService.get().reportTopWaitingSingAppClick(liveId)
            }
            WAIT_SING_OPT_CANCEL->{
                if(isConfirm){
                    LiveRoomOperationSingLanvoTixService.get().reportDeleteWaitingSingConfirmAppClick(liveId)
                }else{
                    LiveRoomOperationSingLanvoTixService.get().reportDeleteWaitingSingAppClick(liveId)
                }
            }
            WAIT_SING_OPT_EDITOR_LYRICS->{
                LiveRoomOperationSingLanvoTixService.get().reportEditWaitingSingAppClick(liveId)
            }
            WAIT_SING_OPT_HIS_SONG->{
                LiveRoomOperationSingLanvoTixService.get().reportHisSongWaitingSingAppClick(liveId,onlySelf)
            }
        }
    }
}
