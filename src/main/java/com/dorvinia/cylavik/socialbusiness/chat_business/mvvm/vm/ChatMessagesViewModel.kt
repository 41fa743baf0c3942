/*
 * Sends chat relationship and intimacy requests to the social service from viewModelScope and
 * publishes their results through LiveData. Most request methods follow one path: build a request,
 * await the service, show any prompt the response carries, then on code 0 write the result into a
 * private or internal MutableLiveData that observers read through a read-only LiveData view. The
 * service client is created on first use and then reused. Apart from the LiveData, the only state
 * is the report throttle pair lastReportTime and reportNeeded, which only reportSendMsgToEachOther
 * reads and writes.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.component.basetool.common.DateUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialRelationShipIntimacyInfoBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialUserIntimacyInfoChangeBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.UserIntimacyRelationshipBean
import chat.relation.stats.ChatRelationReporter
import fm.lizhi.hy.social.protocol.service.RequestAgreeRelationInvite
import fm.lizhi.hy.social.protocol.service.RequestGetRelationStatus
import fm.lizhi.hy.social.protocol.service.RequestIntimacyInfoChangeWithIMPage
import fm.lizhi.hy.social.protocol.service.RequestSendMsgEachOtherReport
import fm.lizhi.hy.social.protocol.service.RequestSendPokeMsgEachOther
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import com.zentezo.hy.common.idl.withConfig
import io.rong.imlib.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatMessagesViewModel : BaseV2ViewModel() {
    /**
     * The client is built and configured only when socialService is first read.
     */
    private val socialServiceLazy = lazy { SocialServiceClient().withConfig() }
    internal val socialService
        get() = socialServiceLazy.value

    private val agreeRelationInviteLazy = lazy { MutableLiveData<Pair<Int, Int>>() }
    private val mutableAgreeRelationInviteLiveData
        get() = agreeRelationInviteLazy.value
    /**
     * Reading the getter here forces the lazy during construction, so the public view and the
     * mutable holder are the same object; the same holds for the other four pairs, and each lazy
     * must be declared above its public view.
     */
    val agreeRelationInviteLiveData: LiveData<Pair<Int, Int>> = mutableAgreeRelationInviteLiveData

    private val userIntimacyRelationStatusLazy = lazy { MutableLiveData<List<Int>>() }
    internal val mutableUserIntimacyRelationStatusLiveData
        get() = userIntimacyRelationStatusLazy.value
    val userIntimacyRelationStatusLiveData: LiveData<List<Int>> = mutableUserIntimacyRelationStatusLiveData

    private val userIntimacyInfoChangeLazy = lazy { MutableLiveData<SocialUserIntimacyInfoChangeBean>() }
    private val mutableUserIntimacyInfoChangeLiveData
        get() = userIntimacyInfoChangeLazy.value
    val userIntimacyInfoChangeLiveData: LiveData<SocialUserIntimacyInfoChangeBean> = mutableUserIntimacyInfoChangeLiveData

    private val pokeMsgLazy = lazy { MutableLiveData<Boolean>() }
    private val mutablePokeMsgLiveData
        get() = pokeMsgLazy.value
    val pokeMsgLiveData: LiveData<Boolean> = mutablePokeMsgLiveData

    private val relationShipIntimacyInfoLazy = lazy { MutableLiveData<SocialRelationShipIntimacyInfoBean>() }
    internal val mutableRelationShipIntimacyInfoLiveData
        get() = relationShipIntimacyInfoLazy.value
    val mRelationShipIntimacyInfoLiveData: LiveData<SocialRelationShipIntimacyInfoBean> = mutableRelationShipIntimacyInfoLiveData

    private var lastReportTime: Long = 0
    /**
     * Starts true so the first call always reports.
     */
    private var reportNeeded: Boolean = true

    fun sendPokeMsg(targetUserId: Long) {
        viewModelScope.launch {
            val response = socialService.sendPokeMsgEachOther(
                RequestSendPokeMsgEachOther(
                    SessionManager.getSessionHelper()?.uid ?: 0,
                    targetUserId
                )
            )
            // The prompt is shown whatever the code, so failure messages reach the user as well.
            response.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            if (response.code == 0) {
                // Only true is ever posted, and each success sets it again so observers are
                // notified once per successful poke.
                mutablePokeMsgLiveData.value = true
            }
        }
    }

    fun requestUserIntimacyRelationshipStatus(
        relationIds: List<Long>,
        updateMessagesMap: Map<Int, Message>
    ) {
        viewModelScope.launch {
            val response = socialService.getRelationStatus(
                RequestGetRelationStatus(
                    relationIds
                )
            )
            response.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            if (response.code == 0) {
                // The updates are applied on the main thread.
                withContext(Dispatchers.Main) {
                    // updateMessagesMap is passed through unchanged; on a non-zero code nothing is
                    // applied.
                    applyRelationStatusUpdates(
                        response,
                        updateMessagesMap
                    )
                }
            }
        }
    }

    fun requestIntimacyInfoChangeWithIMPage(userId: Long?) {
        viewModelScope.launch {
            // A null userId is sent as 0.
            val response = socialService.intimacyInfoChangeWithIMPage(
                RequestIntimacyInfoChangeWithIMPage(
                    userId ?: 0
                )
            )
            response.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            if (response.code == 0) {
                response.data?.let {
                    // A success without data leaves the LiveData unchanged.
                    mutableUserIntimacyInfoChangeLiveData.value = SocialUserIntimacyInfoChangeBean.copyFrom(it)
                }
            }
        }
    }

    fun requestAgreeRelationInvite(
        messageId: Int,
        relationId: Long
    ) {
        viewModelScope.launch {
            val response =
                socialService.agreeRelationInvite(
                    RequestAgreeRelationInvite(
                        relationId
                    )
                )
            response.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }

            val msg = response.data?.prompt?.msg ?: ""
            // Reported for every response, success or failure, with an empty message when there is
            // no prompt.
            ChatRelationReporter.reportAgreeStatus(relationId, response.code, msg)

            if (response.code == 0) {

                // Pairs the caller's messageId with the converted status so observers can tell
                // which invite message to update; missing data is converted as status 0.
                mutableAgreeRelationInviteLiveData.value = Pair(
                    messageId, UserIntimacyRelationshipBean.convertStatus(response.data?.status ?: 0)
                )
            }
        }
    }

    fun reportSendMsgToEachOther(
        senderId: String,
        receiverId: String
    ) {
        // Once the server says no report is needed, skip further reports for the rest of that day
        if (reportNeeded || !DateUtil.isSameDay(System.currentTimeMillis(), lastReportTime)) {
            viewModelScope.launch {
                // Both ids must parse as Long; toLong throws NumberFormatException otherwise.
                val response = socialService.sendMsgEachOtherReport(
                    RequestSendMsgEachOtherReport(
                        senderId.toLong(), receiverId.toLong()
                    )
                )

                response.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                }

                if (response.code == 0) {
                    // Example: the first call reports because reportNeeded starts true. If the
                    // reply has needReport false, lastReportTime becomes now and later calls that
                    // day skip the request. The first call on a later day reports again. A reply
                    // with no data keeps reporting on, and a non-zero code leaves both fields as
                    // they were.
                    reportNeeded = response.data == null || response.data!!.needReport
                    if (!reportNeeded) {
                        lastReportTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    fun getRelationShipIntimacyInfoWithIMPage(userId: Long) {
        viewModelScope.launch {
            // Runs inside viewModelScope, so the work is cancelled when the ViewModel is cleared.
            fetchRelationShipIntimacyInfoWithIMPage(userId)
        }
    }
}
