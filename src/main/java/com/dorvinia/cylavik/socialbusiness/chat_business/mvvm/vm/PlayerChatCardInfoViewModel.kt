/*
 * Loads a player's chat card together with their first voice clip, and separately checks whether a
 * user is currently live, publishing each result through LiveData. The card fetch starts two
 * repository requests in parallel on viewModelScope, waits for both, and emits one combined bean.
 * The live check reads the first follow-user entry and, for status 1 or 2, emits a parsed Action
 * and a filled LiveUserDoing. Each launch carries its own handler that only logs, so a thrown
 * error ends that coroutine without emitting anything.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.temp.live.bean.LiveUserDoing
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.repository.Repository
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerChatCardInfo
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.component.PlayerChatCardInfoComponent
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository.PlayerChatCardInfoRepository

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

class PlayerChatCardInfoViewModel : BaseViewModel<PlayerChatCardInfoRepository>()
    , PlayerChatCardInfoComponent.IViewModel {

    private val onLiveRoomDoingLiveData = MutableLiveData<LiveUserDoing>()

    private val onLiveRoomActionLiveData = MutableLiveData<Action>()

    /**
     * Also returned by getCardInfoLiveData; every completed fetch sets one bean here, even when
     * both parts are null.
     */
    internal val cardInfoLiveData = MutableLiveData<PlayerChatCardInfoBean>()

    override fun fetchPlayerChatCardInfoAndAudioInfo(userId: Long) {
        MethodTracer.i(21455)
        val handler = CardInfoExceptionHandler(CoroutineExceptionHandler)
        viewModelScope.launch(handler) {
            MethodTracer.i(21446)
            // Both async blocks start before either await, so the card and media requests overlap
            // instead of running one after the other.
            val cardInfoDeff = async {
                MethodTracer.i(21438)
                val info = repo?.requestPlayerChatCardInfoKt(userId)
                MethodTracer.o(21438)
                info
            }
            val mediaListDeff = async { repo?.fetchPlayerMediaList(userId) }
            var mediaRecord: CommonMediaInfo? = null
            mediaListDeff.await()?.run {
                // A voice is taken only when rcode is 0 and at least one exists; with voiceCount 3
                // only getVoice(0) is converted, and with 0 mediaRecord stays null.
                takeIf { rcode == 0 && 0 < voiceCount }?.run {
                    mediaRecord = CommonMediaInfo.converFromProtol(getVoice(0))
                }
            }
            // A card is kept only if the response exists and rcode is 0, so an error response
            // reaches observers as a null cardInfo rather than a skipped emission.
            val cardInfo = cardInfoDeff.await()
                    .takeIf { null != it && 0 == it.rcode }
            // The server prompt is shown only for an accepted card; a rejected response's prompt
            // is ignored.
            cardInfo?.takeIf { true == it.hasPrompt() }?.run {
                PromptUtil.getInstance().showPromptSimple(prompt)
            }
            // Setting value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            cardInfoLiveData.value = PlayerChatCardInfoBean(cardInfo, mediaRecord)

            MethodTracer.o(21446)
        }

        MethodTracer.o(21455)
    }

    fun getCardInfoLiveData(): MutableLiveData<PlayerChatCardInfoBean> {
        return cardInfoLiveData
    }

    val onLiveRoomAction: MutableLiveData<Action> get() {
        return onLiveRoomActionLiveData
    }

    val onLiveRoomDoing: MutableLiveData<LiveUserDoing> get() {
        return onLiveRoomDoingLiveData
    }

    /**
     * Each call builds a fresh repository through createRepository.
     */
    override fun getRepository(): PlayerChatCardInfoRepository {
        MethodTracer.i(21458)
        val repository = createRepository()
        MethodTracer.o(21458)
        return repository
    }

    fun createRepository(): PlayerChatCardInfoRepository {
        MethodTracer.i(21457)
        val repository = PlayerChatCardInfoRepository()
        MethodTracer.o(21457)
        return repository
    }

    override fun queryUserState(uid: Long) {
        MethodTracer.i(21456);

        var handler = UserStateExceptionHandler(CoroutineExceptionHandler)
        viewModelScope.launch(handler) {
            MethodTracer.i(21451);
            // With no repository, the coroutine leaves early but still closes its tracer so the
            // i/o pair stays matched.
            repo ?: run {
                MethodTracer.o(21451)
                return@launch
            }
            repo?.queryUserState(uid)?.run {
                // Only the first entry of the list is examined; further entries are ignored.
                if (rcode == 0 &&
                        null != livefollowuserListList && livefollowuserListList.isNotEmpty()) {
                    val liveFollowUser = livefollowuserListList.get(0)
                    val filterStatusCode = liveFollowUser.statusCode
                    if (filterStatusCode == 1 || filterStatusCode == 2) { // 主播正在直播
                        //通知ui更新
                        val liveActionJsonInfo = JSONObject(liveFollowUser.action)
                        val clickAction = Action.parseJson(liveActionJsonInfo, "")
                        // The action is set synchronously while the doing value is posted, so
                        // observers can receive the action before the doing data.
                        onLiveRoomAction.value = clickAction
                        // Fields of the copy are overwritten with the follow-user's own values and
                        // the queried uid.
                        val liveUserDoing = LiveUserDoing.copyFromLiveUserDoing(liveFollowUser.liveUserDoing)
                        liveUserDoing.action = liveFollowUser.action
                        liveUserDoing.userId = uid
                        liveUserDoing.name = liveFollowUser.name
                        liveUserDoing.portrait = liveFollowUser.portrait
                        onLiveRoomDoing.postValue(liveUserDoing)
                    }
                }
            }
            MethodTracer.o(21451);
        }
        MethodTracer.o(21456);
    }

    /**
     * Created with the CoroutineExceptionHandler key so the launch recognises it as its exception
     * handler.
     */
    class CardInfoExceptionHandler(key: CoroutineExceptionHandler.Key)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MethodTracer.i(21437)
            Logz.e(exception)
            MethodTracer.o(21437)
        }

    }

    class UserStateExceptionHandler(key: CoroutineExceptionHandler.Key)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MethodTracer.i(21450)
            Logz.e(exception)
            MethodTracer.o(21450)
        }

    }

    /**
     * Either field may be null independently: a failed card can come with a voice and the reverse.
     */
    data class PlayerChatCardInfoBean(val cardInfo: ResponsePPPlayerChatCardInfo?
                                      , val mediaRecord: CommonMediaInfo?)
}
