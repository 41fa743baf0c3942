/*
 * Drives a quick-reply screen through four server calls (query, update, delete and sort), each run
 * with launchMain on one shared SocialServiceClient. Results reach the UI only through the
 * LiveData fields: the query fills the reply list, the maximum limit and the emotions, while the
 * other three calls post a success or failure marker. On a nonzero response code each call shows
 * the server prompt through PromptUtil. In this class no call depends on state left by another, so
 * they can run in any order.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.quickreply.bean.QuickReplyBean

import app.common.ResourceStrings
import emoji.EmojiConverter

import fm.lizhi.hy.social.protocol.service.RequestQuickrecoveryDelete
import fm.lizhi.hy.social.protocol.service.RequestQuickrecoveryQuery
import fm.lizhi.hy.social.protocol.service.RequestQuickrecoverySort
import fm.lizhi.hy.social.protocol.service.RequestQuickrecoveryUpdate
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class QuickReplyViewModel : BaseV2ViewModel() {
    val mQuickReplyLiveData = MutableLiveData<List<QuickReplyBean>>()
    /**
     * Carries the deleted row's position on success or -1 on failure, so an observer must check
     * for -1 before removing an item.
     */
    val mQuickReplyDeleteLiveData = MutableLiveData<Int>()
    /**
     * On failure an empty QuickReplyBean is posted, which observers must tell apart from a real
     * updated reply.
     */
    val mQuickReplyModifyLiveData = MutableLiveData<QuickReplyBean>()
    val mQuickReplySortLiveData = MutableLiveData<Boolean>()
    val mMaxLimitLiveData = MutableLiveData<Int>()
    /**
     * Kept private so only this class posts emotions; outside code reads them through the
     * read-only LiveData view below.
     */
    private val mQuickReplyEmotionUnPeekLiveData = UnPeekLiveData.Builder<List<DynamicEmojiInfo>>().build()
    val mQuickReplyEmotionLiveData: LiveData<List<DynamicEmojiInfo>>
        get() = mQuickReplyEmotionUnPeekLiveData


    /**
     * Built on first use and then shared by all four calls.
     */
    private val mServiceClient: SocialServiceClient by lazy { SocialServiceClient().withConfig() }

    /**
     *  删除快捷回复
     */
    fun deleteQuickReply(id: Long, position: Int) {
        // Only the id goes to the server, wrapped in a one-element list; position is just echoed
        // back to observers on success.
        launchMain {
            val requestQuickrecoveryDelete = RequestQuickrecoveryDelete(mutableListOf(id))
            val responseQuickrecoveryDelete = mServiceClient.quickrecoveryDelete(requestQuickrecoveryDelete)
            if (responseQuickrecoveryDelete.code == 0) {
                mQuickReplyDeleteLiveData.postValue(position)
                ResourceStrings.getString(R.string.social_delete_success).toastShort()
            } else {
                mQuickReplyDeleteLiveData.postValue(-1)
                PromptUtil.getInstance().showPromptFromProto(responseQuickrecoveryDelete.data?.prompt)
            }
        }
    }

    /**
     * 修改快捷回复
     */
    fun modifyQuickReply(id: Long, content: String) {
        launchMain {
            val requestQuickrecoveryUpdate = RequestQuickrecoveryUpdate(id, content)
            val response = mServiceClient.quickrecoveryUpdate(requestQuickrecoveryUpdate)
            // Both conditions are needed because the bean is built from data; with code 0 but null
            // data the failure branch runs and the prompt passed there is null.
            if (response.code == 0 && response.data != null) {
                mQuickReplyModifyLiveData.postValue(QuickReplyBean.copyFromQuickUpdate(response.data!!))
                ResourceStrings.getString(R.string.social_update_success).toastShort()
            } else {
                mQuickReplyModifyLiveData.postValue(QuickReplyBean())
                PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
            }
        }
    }

    /**
     *  获取快捷回复列表
     */
    fun requestQuickReplyList() {
        launchMain {
            val requestQuickrecoveryQuery = RequestQuickrecoveryQuery()
            val responseQuickrecoveryQuery = mServiceClient.quickrecoveryQuery(requestQuickrecoveryQuery)
            if (responseQuickrecoveryQuery.code == 0) {
                // With code 0 but null data nothing is posted at all, so observers keep their
                // previous values.
                responseQuickrecoveryQuery.data?.apply {
                    val allQuickRecovery = arrayListOf<QuickReplyBean>()
                    val quickReplyEmotions = arrayListOf<DynamicEmojiInfo>()
                    if (quickrecoverys.isNotEmpty()) {
                        for (index in quickrecoverys.indices) {
                            allQuickRecovery.add(QuickReplyBean.copyFromQuickRecovery(quickrecoverys.get(index)))
                        }
                    }
                    // The explicit this reads the response field, because inside the block the
                    // bare name quickReplyEmotions means the local list declared above, which
                    // shadows it.
                    if (this.quickReplyEmotions != null) {
                        for (emotion in this.quickReplyEmotions) {
                            quickReplyEmotions.add(EmojiConverter.toDynamicEmojiInfoFromEmotion(emotion))
                        }
                    }
                    // The list is posted before the emotions, so an empty list cannot hide an
                    // emotion row that PrivateQuickReplyView has just shown.
                    mQuickReplyLiveData.postValue(allQuickRecovery)
                    // The limit is posted even when the reply list is empty.
                    mMaxLimitLiveData.postValue(maxLimit)
                    // An empty emotion list is never posted, so emotion observers keep whatever
                    // they last received.
                    if (quickReplyEmotions.isNotEmpty()) {
                        mQuickReplyEmotionUnPeekLiveData.postValue(quickReplyEmotions)
                    }
                }
            } else {
                PromptUtil.getInstance().showPromptFromProto(responseQuickrecoveryQuery.data?.prompt)
            }
        }
    }

    /**
     *  排序快捷回复列表
     */
    fun sortQuickReplyList(ids: List<Long>) {
        launchMain {
            // The ids are sent in the order given, so the caller passes the full list already in
            // its new order.
            val requestQuickrecoverySort = RequestQuickrecoverySort(ids)
            val responseQuickrecoverySort = mServiceClient.quickrecoverySort(requestQuickrecoverySort)
            if (responseQuickrecoverySort.code == 0) {
                mQuickReplySortLiveData.postValue(true)
                ResourceStrings.getString(R.string.social_save_success).toastShort()
            } else {
                // Posting false lets an observer react to the failed save, alongside the server
                // prompt.
                mQuickReplySortLiveData.postValue(false)
                PromptUtil.getInstance().showPromptFromProto(responseQuickrecoverySort.data?.prompt)
            }
        }
    }

}
