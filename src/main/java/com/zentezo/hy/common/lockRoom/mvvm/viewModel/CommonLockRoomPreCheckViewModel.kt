/*
 * Sends pre-enter checks for a live room as protobuf tasks and publishes the results through
 * lazily created LiveData streams. Both requests build a RequestPreEnterLive with a fresh header
 * and the same op code, and the password check also sets the password. On success any prompt is
 * shown, and a LivePreEnterItem goes to the matching stream only when a result code is present; a
 * failure sets the shared error stream to true.
 */
package com.zentezo.hy.common.lockRoom.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.live.bean.LivePreEnterItem
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import app.session2.RequestHeaderBuilder

class CommonLockRoomPreCheckViewModel : BaseV2ViewModel() {

    /**
     * Created on first read through the private getters below, so nothing is built until a request
     * or an observer touches it.
     */
    private val checkLockLazy = lazy { UnPeekLiveData.Builder<LivePreEnterItem>().build() }
    private val checkPreEnterLazy = lazy { UnPeekLiveData.Builder<LivePreEnterItem>().build() }
    private val errorLazy = lazy { MutableLiveData<Boolean>() }


    /**
     * 校验房间密码请求
     */
    fun checkLockRoomPassword(liveId: Long, password: String) {
        val rawReq = ZalneRaBusiness.RequestPreEnterLive.newBuilder().also {
            it.head = RequestHeaderBuilder.buildHead()
            it.liveId = liveId
            it.password = password
        }
        val reqTask = PBCoTask(
            rawReq, ZalneRaBusiness.ResponsePreEnterLive.newBuilder()
        ).apply { setOP(12673) }
        fetch(reqTask.sendAsync(), {
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            // A response without rcode posts nothing and raises no error, so observers see no
            // result at all.
            if (it.hasRcode()) {
                checkLockData.value = LivePreEnterItem(liveId, it.rcode)
            }

        }, {
            // Both requests report failure through this one stream, so an observer cannot tell
            // which check failed.
            errorData.value = true
        })
    }

    /**
     * 预校验
     */
    fun checkPreEnterLive(liveId: Long, action: Action? = null) {
        val rawReq = ZalneRaBusiness.RequestPreEnterLive.newBuilder().also {
            it.head = RequestHeaderBuilder.buildHead()
            it.liveId = liveId
        }
        val reqTask = PBCoTask(
            rawReq, ZalneRaBusiness.ResponsePreEnterLive.newBuilder()
        ).apply { setOP(12673) }
        fetch(reqTask.sendAsync(), {
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            if (it.hasRcode()) {
                // The optional action is carried through with the result.
                checkPreEnterData.value = LivePreEnterItem(liveId, it.rcode, action)
            }
        }, {
            errorData.value = true
        })
    }

    private val checkLockData get() = checkLockLazy.value
    private val checkPreEnterData get() = checkPreEnterLazy.value
    private val errorData get() = errorLazy.value


    val checkLockLiveData: LiveData<LivePreEnterItem> get() = checkLockData
    val checkPreEnterLiveData: LiveData<LivePreEnterItem> get() = checkPreEnterData
    val errorLiveData: MutableLiveData<Boolean> get() = errorData

}
