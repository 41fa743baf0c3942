/*
 * Fetches a user's song menu over the network contract, shows any prompt carried in the response,
 * and turns a successful response into a business model. A non-zero response code gives null.
 */
package com.zentezo.heiye.mine.profile.info.mvvm.respository

import com.zentezo.heiye.mine.profile.info.network.MineProfileInfoMainNetworkService
import com.zentezo.heiye.mine.profile.info.network.contract.MineProfileInfoMainNetworkContract
import com.zentezo.heiye.mine.profile.info.network.model.MineProfileInfoSongMenuBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu

class MineProfileInfoMainRepository {

    /**
     * Built on the first call to getUserSongMenu and then reused for every later request from this
     * repository.
     */
    private val mMineProfileInfoMainNetworkContract: MineProfileInfoMainNetworkContract by lazy {
        MineProfileInfoMainNetworkService()
    }

    suspend fun getUserSongMenu(userId: Long): MineProfileInfoSongMenuBizModel? {
        val result: ITResponse<ResponseGetUserSongMenu> =
            mMineProfileInfoMainNetworkContract.getUserSongMenu(userId)
        // The server prompt is shown whether or not the request succeeded
        PromptUtil.getInstance().showPromptFromProto(result.data?.prompt)
        // Only code 0 counts as success; any other code gives null and skips the conversion.
        return if (result.code == 0) {
            MineProfileInfoSongMenuBizModel.from(result.data)
        } else {
            null
        }
    }

    companion object {
    }
}
