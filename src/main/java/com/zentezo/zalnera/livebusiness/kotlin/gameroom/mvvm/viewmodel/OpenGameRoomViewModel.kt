/*
 * Backs the open-game-room screen. Each request method hands the repository a NetResultCallback
 * and at once returns a shared MutableLiveData, which the callback fills in later on success. If
 * the repository is null, nothing is sent and the returned LiveData keeps its old value. The
 * loading indicator is started in requestPPPubLive and stopped by the error handlers, by a nonzero
 * pub-live rcode, and by any open-live reply.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMyLivesInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOpenGameRoomTitles
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOpenLive
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPubLive
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.mvvm.repository.OpenGameRoomRepository
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.mvvm.components.IOpenGameRoomComponent
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.common.base.utils.PromptUtil

class OpenGameRoomViewModel : BaseViewModel<OpenGameRoomRepository>(),
    IOpenGameRoomComponent.ViewModel {

    /**
     * Every call to a request method returns this same instance, so observers of an earlier call
     * also see later replies.
     */
    var titlesLiveData: MutableLiveData<List<String>> = MutableLiveData()

    var pubLiveData: MutableLiveData<ResponsePPPubLive> = MutableLiveData()

    var openLiveData: MutableLiveData<ResponsePPOpenLive> = MutableLiveData()

    var myLivesInfo: MutableLiveData<ResponsePPMyLivesInfo> = MutableLiveData()


    override fun createRepository(): OpenGameRoomRepository {
        return OpenGameRoomRepository()
    }

    /**
     * The status is passed to the repository unchanged, and onGetCallback runs only for replies
     * that MyLivesInfoCallback accepts.
     */
    private fun loadMyLivesInfo(status: Int, onGetCallback: (ResponsePPMyLivesInfo) -> Unit) {
        repository?.requestPPMyLivesInfo(
            status,
            MyLivesInfoCallback(onGetCallback)
        )
    }

    override fun requestPPMyLiveInfoLiving(): LiveData<ResponsePPMyLivesInfo> {
        // Passes status 1, and only accepted replies reach myLivesInfo.
        loadMyLivesInfo(1) {
            myLivesInfo.value = it
        }
        return myLivesInfo
    }

    override fun requestPPOpenGameRoomTitles(type: Int): LiveData<List<String>> {
        repository?.requestPPOpenGameRoomTitles(type, object : NetResultCallback<ResponsePPOpenGameRoomTitles>() {
            override fun onSuccess(data: ResponsePPOpenGameRoomTitles) {
                if (data.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(data.prompt)
                }
                // Titles are published only when rcode is present and zero and the list is not
                // empty; an rcode 0 reply with zero titles leaves the previous list in place.
                if (data.hasRcode() && data.rcode == 0 && data.titlesCount > 0) {
                    titlesLiveData.value = data.titlesList
                }
            }
        })

        return titlesLiveData
    }

    override fun requestPPOpenLive(liveId: Long): LiveData<ResponsePPOpenLive> {
        repository?.requestPPOpenLive(liveId, object : NetResultCallback<ResponsePPOpenLive>() {
            override fun onSuccess(rsp: ResponsePPOpenLive) {
                // The response is stored whatever its rcode. This method never calls showLoading,
                // so stopLoading ends an indicator left running elsewhere, such as the one
                // requestPPPubLive keeps after an rcode 0 reply.
                openLiveData?.value = rsp
                stopLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                stopLoading()
            }
        })

        return openLiveData
    }

    override fun requestPPPubLive(gameType: Int, title: String): LiveData<ResponsePPPubLive> {
        showLoading("")
        repository?.requestPPPubLive(gameType, title, object : NetResultCallback<ResponsePPPubLive>() {
            override fun onSuccess(rsp: ResponsePPPubLive) {
                pubLiveData?.value = rsp
                // An rcode of 3 stops loading here, but an rcode of 0 or a missing rcode leaves it
                // running.
                if (rsp.hasRcode() && rsp.rcode != 0) {
                    stopLoading()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                stopLoading()
            }
        })

        return pubLiveData
    }


    // Shows the server prompt and hands successful responses to the callback
    class MyLivesInfoCallback(private val callback: (ResponsePPMyLivesInfo) -> Unit) : NetResultCallback<ResponsePPMyLivesInfo>() {
        override fun onSuccess(rsp: ResponsePPMyLivesInfo) {
            if (rsp.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(rsp.prompt)
            }
            // A reply without an rcode never reaches the callback, so the target LiveData stays
            // unchanged.
            if (rsp.hasRcode() && rsp.rcode == 0) {
                callback(rsp)
            }
        }
    }
}
