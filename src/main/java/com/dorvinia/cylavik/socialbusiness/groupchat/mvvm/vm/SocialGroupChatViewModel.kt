/*
 * Backs group chat screens by sending requests to two backends and publishing each mapped result
 * in its own UnPeekLiveData holder. Callback requests (edit, dissolve, info, join, ban state) go
 * to the chat group service. Social requests (biz info, members, renew, identity) are suspend
 * calls on the social service client run inside launchMain. GroupProtocolMapper turns every
 * response into a screen bean before it is stored. Views observe the read-only getters at the
 * bottom, and each holder is created lazily on first use.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import androidx.lifecycle.LiveData
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.group.HYChatGroupChatServiceProvider as HYChatGroupChatService
import com.zentezo.heiye.hychat.group.HYChatIGroupChatServiceContract
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.common.bean.SocialSimpleResultResponse
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBizInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupMemberBizInfo
import app.text.JsonUtils2
import fm.lizhi.hy.social.protocol.service.RequestGetGroupBizInfo
import fm.lizhi.hy.social.protocol.service.RequestGetGroupMemberIdentity
import fm.lizhi.hy.social.protocol.service.RequestGetGroupMembers
import fm.lizhi.hy.social.protocol.service.RequestGroupMemberRenew
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import com.zentezo.hy.common.idl.withConfig
import groupedit.GroupEditModel
import app.groupchat.GroupProtocolMapper

class SocialGroupChatViewModel : BaseV2ViewModel() {

    companion object{
    }
    /**
     * Built once on first access with withConfig applied, then shared by every social request made
     * through this ViewModel.
     */
    internal val socialServiceClient: SocialServiceClient by lazy { SocialServiceClient().withConfig() }
    private val mGroupChatService: HYChatIGroupChatServiceContract by lazy { HYChatGroupChatService() }
    private val _socialGroupChatBasicInfoLiveData: UnPeekLiveData<SocialGroupChatBasicInfo> by lazy {
        UnPeekLiveData.Builder<SocialGroupChatBasicInfo>().build()
    }
    /**
     * Internal rather than private, so code elsewhere in the module can set biz info directly as
     * well as through fetchGroupChatBizInfo.
     */
    internal val _socialGroupChatBizInfoLiveData: UnPeekLiveData<SocialGroupChatBizInfo> by lazy {
        UnPeekLiveData.Builder<SocialGroupChatBizInfo>().build()
    }
    internal val _socialGroupUserIdentityLiveData: UnPeekLiveData<Int> by lazy { UnPeekLiveData.Builder<Int>().build() }

    private val _socialJoinGroupChatSimpleResultLiveData: UnPeekLiveData<SocialSimpleResultResponse> by lazy { UnPeekLiveData.Builder<SocialSimpleResultResponse>().build() }
    internal val _socialRenewGroupChatSimpleResultLiveData: UnPeekLiveData<SocialSimpleResultResponse> by lazy { UnPeekLiveData.Builder<SocialSimpleResultResponse>().build() }
    private val _socialGroupInfoEditResult: UnPeekLiveData<SocialSimpleResultResponse> by lazy { UnPeekLiveData.Builder<SocialSimpleResultResponse>().build() }
    private val _socialGroupExitResult: UnPeekLiveData<SocialSimpleResultResponse> by lazy { UnPeekLiveData.Builder<SocialSimpleResultResponse>().build() }
    internal val _groupMemberListResult: UnPeekLiveData<List<SocialGroupMemberBizInfo>> by lazy {
        UnPeekLiveData.Builder<List<SocialGroupMemberBizInfo>>().build()
    }

    /**
     * 仅仅针对来源，做一下 收到的信息和半屏信息，用message归类
     */
    internal fun getRealSource(source:String):String{
        // For example, "screenMessage" becomes "message", while any other value such as "live" is
        // returned unchanged.
        return when(source){
            "push","halfMessage","screenMessage"-> "message"
            else -> source
        }
    }

    /**
     * bizType chooses the single field of GroupEditModel that receives content: 1 sets name, 2
     * sets announcement, 3 sets avatar. Any other value sends a model with none of them set.
     */
    fun editGroupChatInfo(groupId: String, content: String,bizType: Int){
        Logz.tag("SocialGroupChatViewMode").d(" request edit group chat info groupId = $groupId")
        var editModel = GroupEditModel()
        when(bizType){
            1->{
                editModel.name = content
            }
            2->{
                editModel.announcement = content
            }
            3->{
                editModel.avatar = content
            }
        }
        mGroupChatService.editGroupInfo(groupId,editModel){
            Logz.tag("SocialGroupChatViewMode").d(" response edit group chat info groupId = ${JsonUtils2.toJson(it)}")
            // Only code 0 reaches observers. Any other code is only logged, so after a failed edit
            // mSocialGroupInfoEditResultLiveData keeps its previous value.
            if(it.code == 0){
                _socialGroupInfoEditResult.value = GroupProtocolMapper.toSimpleResultResponse(it)
            }
        }
    }

    fun exitGroupChat(groupId: String){
        Logz.tag("SocialGroupChatViewMode").d(" request exit group chat groupId = $groupId")
        // The mapped response is posted whatever its code, unlike an edit, so observers must check
        // the result themselves.
        mGroupChatService.dissolutionGroup(groupId) {
            Logz.tag("SocialGroupChatViewMode").d(" response exit group chat = ${JsonUtils2.toJson(it)}")
            _socialGroupExitResult.value = GroupProtocolMapper.toSimpleResultResponse(it)
        }
    }

    fun fetchGroupChatBasicInfo(groupId: String) {
        Logz.tag("SocialGroupChatViewMode").d(" request group basic info groupId = $groupId")
        mGroupChatService.getGroupInfo(groupId){
            Logz.tag("SocialGroupChatViewMode").d(" response group basic info = ${JsonUtils2.toJson(it)}")
            // Each response replaces the stored basic info, so the latest callback wins if several
            // requests for different groups overlap.
            _socialGroupChatBasicInfoLiveData.value = GroupProtocolMapper.toGroupChatBasicInfo(it)
        }
    }

    /**
     * The defaults let a caller pass only the keys it knows. source is normalised by getRealSource
     * first, so "push" is sent as "message".
     */
    fun fetchGroupChatBizInfo(jockeyUserId: Long = 0L, liveId: Long = 0L, groupId: String = "", source: String = "") {
        Logz.tag("SocialGroupChatViewMode").d(" request group biz info groupId = $groupId, liveId = $liveId, jockeyUserId = $jockeyUserId, source= $source")
        launchMain {
            val response = socialServiceClient.getGroupBizInfo(RequestGetGroupBizInfo(jockeyUserId, liveId, groupId, getRealSource(source)))
            // Only response.data is mapped here, whereas the other social calls hand the whole
            // response to the mapper.
            _socialGroupChatBizInfoLiveData.value = GroupProtocolMapper.toGroupChatBizInfo(response.data)
        }
    }

    /**
     * role and performanceId are forwarded unchanged. Each response replaces the whole member list
     * rather than appending to it.
     */
    fun fetchGroupIdentityMembers(groupId: String,role: Int,performanceId:String=""){
        launchMain {
            val response = socialServiceClient.getGroupMembers(RequestGetGroupMembers(groupId, role, performanceId))
            _groupMemberListResult.value = GroupProtocolMapper.toGroupMemberList(response)
        }
    }

    /**
     * The renew result goes to a holder separate from the join result, so observers can tell the
     * two actions apart.
     */
    fun fetchGroupRenew(groupId: String) {
        launchMain {
            val response = socialServiceClient.groupMemberRenew(RequestGroupMemberRenew(groupId))
            _socialRenewGroupChatSimpleResultLiveData.value = GroupProtocolMapper.toRenewSimpleResultResponse(response)
        }
    }

    /**
     * targetUserId picks whose role in groupId is asked for. The mapper reduces the response to a
     * single Int.
     */
    fun fetchGroupUserIdentity(groupId: String, targetUserId: Long) {
        launchMain {
            val response = socialServiceClient.getGroupMemberIdentity(RequestGetGroupMemberIdentity(groupId, targetUserId))
            _socialGroupUserIdentityLiveData.value = GroupProtocolMapper.toGroupUserIdentity(response)
        }
    }

    /**
     * Joining uses the chat group service, not the social client. The mapped result is posted
     * regardless of its code.
     */
    fun fetchJoinGroupChat(groupId: String) {
        Logz.tag("SocialGroupChatViewMode").d(" request join group chat = $groupId")
        mGroupChatService.joinGroup(groupId){
            Logz.tag("SocialGroupChatViewMode").d(" response group join = ${JsonUtils2.toJson(it)}")
            _socialJoinGroupChatSimpleResultLiveData.value = GroupProtocolMapper.toSimpleResultResponse(it)
        }
    }

    fun getGroupChatBanState(targetId: String,conversationType: HYChatConversationType){
        Logz.tag("SocialGroupChatViewMode").d(" request getGroupChatBanState targetId = $targetId")
        // The ban state is only written to the log together with targetId; no LiveData receives
        // it.
        mGroupChatService.getConversationBanState(targetId,conversationType) { state ->
            Logz.tag("SocialGroupChatViewMode").d(" response getGroupChatBanState targetId = $targetId, state = $state")
        }
    }

    /**
     * These properties return the backing fields as read-only LiveData, so only this ViewModel can
     * set values.
     */
    val mGroupMemberListLiveData: LiveData<List<SocialGroupMemberBizInfo>> get() {
        // Fed by fetchGroupIdentityMembers. Each emission is a complete list for one request.
        return _groupMemberListResult
    }

    val mSocialGroupChatBasicInfoLiveData: LiveData<SocialGroupChatBasicInfo> get() {
        return _socialGroupChatBasicInfoLiveData
    }
    val mSocialGroupChatBizInfoLiveData: LiveData<SocialGroupChatBizInfo> get() {
        return _socialGroupChatBizInfoLiveData
    }
    /**
     * Fed by exitGroupChat, which calls dissolutionGroup on the chat group service.
     */
    val mSocialGroupExitResultLiveData: LiveData<SocialSimpleResultResponse> get() {
        return _socialGroupExitResult
    }

    /**
     * Emits only after an edit whose response code is 0.
     */
    val mSocialGroupInfoEditResultLiveData: LiveData<SocialSimpleResultResponse> get() {
        return _socialGroupInfoEditResult
    }

    /**
     * Carries the Int produced by GroupProtocolMapper.toGroupUserIdentity for the last
     * fetchGroupUserIdentity call.
     */
    val mSocialGroupUserIdentityLiveData: LiveData<Int> get() {
        return _socialGroupUserIdentityLiveData
    }

    val mSocialJoinGroupChatSimpleResultLiveData: LiveData<SocialSimpleResultResponse> get() {
        return _socialJoinGroupChatSimpleResultLiveData
    }

    /**
     * Fed by fetchGroupRenew through toRenewSimpleResultResponse rather than the mapper used for
     * join, exit and edit.
     */
    val mSocialRenewGroupChatSimpleResultLiveData: LiveData<SocialSimpleResultResponse> get() {
        return _socialRenewGroupChatSimpleResultLiveData
    }
}
