/*
 * Requests pages of recommended live cards through a protobuf task and publishes the outcome
 * through three read-only LiveData streams. Each successful response stores the paging cursors
 * performanceId, timeStamp and lastLiveId, which the next request sends back, while a refresh
 * clears only performanceId. Card lists from the server are turned into item beans for the
 * adapter. A failed call, or an rcode other than 0 or 153, posts true to the error stream.
 */
package com.zalnera.sound.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.hy.basic.utils.ResponseCodeHelper
import base.user.account.session.AccountSession
import com.zentezo.hy.basic.temp.home.bean.MediaAdv
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import org.json.JSONObject

/**
 * 演播容器 VM
 */
class SoundContainerViewModel : BaseV2ViewModel() {

    /**请求时需要过滤的房间*/
    private val filterRooms by lazy {
        // Sent in full with every request through addAllFilterRooms.
        ArrayList<Long>()
    }

    /**是否为刷新第一页的请求*/
    var isRefresh = true

    /**
     * Server paging cursor: cleared on refresh and replaced whenever a response carries one.
     */
    private var performanceId = ""

    /**
     * Unlike performanceId, a refresh does not reset this; it keeps the last value a response
     * supplied.
     */
    private var timeStamp = 0

    /**上一页的最后一个房间*/
    private var lastLiveId = 0L


    private val _errorLiveData by lazy {
        MutableLiveData<Boolean>()
    }


    // 外部不可以改变该LiveData
    private val _liveCardLiveData by lazy {
        MutableLiveData<List<ItemBean>>()
    }

    // 外部不可以改变该LiveData
    private val _lastPageLiveData by lazy {
        MutableLiveData<Boolean>()
    }


    val liveCardLiveData: LiveData<List<ItemBean>> get() = _liveCardLiveData
    val lastPageLiveData: LiveData<Boolean> get() = _lastPageLiveData
    val errorLiveData: LiveData<Boolean> get() = _errorLiveData

    /**
     * 请求推荐直播卡片
     * @param isRefresh 是否刷新第一页，否则加载更多
     * @param exId 透传的扩展 id
     */
    fun requestPPRecommendLiveCards(isRefresh: Boolean = true, exId: String = "", source: Int = 1) {
        // Stored so observers can tell whether the next card list starts a new first page or
        // continues the last one.
        this.isRefresh = isRefresh
        if (isRefresh) {
            performanceId = ""
        }
        // 4: 刷新第一页，2: 加载更多
        val pagetType =
            if (isRefresh) 4 else 2

        val pushParams = JSONObject()
        pushParams.put("firstEnter", false)
        pushParams.put("useNewMainPageSwitch", true)

        val request = ZalneRaBusiness.RequestPPRecommendLiveCards.newBuilder()
        request.userId = AccountSession.userId()
        request.performanceId = performanceId
        request.exId = exId
        request.pageType = pagetType
        request.timeStamp = timeStamp
        request.lastLiveId = lastLiveId
        request.filterRoomsList
        request.pushParams = pushParams.toString()
        request.addAllFilterRooms(filterRooms)
        request.source = source
        val responseBuilder = ZalneRaBusiness.ResponsePPRecommendLiveCards.newBuilder()
        // Replies are handled through the success and failure callbacks of the base request
        // helper, under operation code 12545.
        this.request(PBCoTask(request, responseBuilder).apply {
            setOP(12545)
        }.sendAsync(), { resp ->
            if (resp.hasPrompt()) {
                PromptUtil.getInstance().alert(resp.prompt)
            }
            // A response without an rcode posts nothing, neither cards nor an error.
            if (resp.hasRcode()) {
                // 153 交由通用 rcode 处理
                if (resp.rcode == 153) {
                    // Code 153 goes only to the common handler, so no error is posted for it.
                    ResponseCodeHelper.handleRcode(resp.rcode)
                } else if (resp.rcode == 0) {
                    doResponseSuccess(exId, resp)
                } else {
                    _errorLiveData.value = true
                }
            }
        }, { _: ResponseThrowable ->
            _errorLiveData.value = true
        })
    }

    private fun doResponseSuccess(
        exId: String,
        response: ZalneRaBusiness.ResponsePPRecommendLiveCards.Builder?
    ) {
        // A null builder leaves all state and LiveData unchanged.
        response?.run {

            if (hasPerformanceId()) {
                this@SoundContainerViewModel.performanceId = performanceId
            }
            if (hasTimeStamp()) {
                this@SoundContainerViewModel.timeStamp = timeStamp
            }

            // The cursor comes only from the last card: with 10 cards it reads index 9, and if
            // that card has no live the previous lastLiveId stays.
            if (zalneRaCardsCount > 0) {
                val liveCard = zalneRaCardsList[zalneRaCardsCount - 1]
                if (liveCard?.hasLive() == true) {
                    val live = liveCard.getLive()
                    lastLiveId = live.getId()
                }
            }
            this.zalneRaCardsList.let {
                val cards = convertToLiveMediaCard(it, exId)
                // The stream holds only this page's items, not an accumulated list, so observers
                // combine pages using isRefresh.
                _liveCardLiveData.value = cards
            }
            _lastPageLiveData.value = this.isLastPage
        }
    }

    /**
     * 将LiveCard转换为LiveMediaCard
     */
    private fun convertToLiveMediaCard(
        liveCards: List<ZalneRaBusiness.structLZPPliveMediaCard>,
        exId: String
    ): List<ItemBean> {
        val cards = mutableListOf<ItemBean>()
        // One server card can add zero, one or two items: a live card, an ad, or both.
        liveCards.forEach {
            val card = LiveMediaCard(it)
            val isPhotoWall =
                if (exId.isNotEmpty()) "6@type" == exId else false
            if (card.isLive) {
                cards.add(card)
            }

            if (card.isNewAd) {
                val ad = MediaAdv.from(it.adNew)
                cards.add(MediaAdvItemModel.toMediaAdvItemModel(ad))
            }
        }
        return cards
    }
}
