/*
 * Loads the followed-users-live list, a "guess you like" recommendation block and the
 * live-notification entrance state. Every public action ends in requestPPGetLiveTrend, which calls
 * the repository with its flags and the stored performance id, then handles the response in the
 * fetch success callback. That callback saves the returned id, posts the entrance bean and posts
 * the combined list as a ListResult. Entrance reloads are throttled by comparing mLastLoadTime
 * with mRefreshInterval. The error and completion callbacks do nothing.
 */
package com.zentezo.heiye.home.follow.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.home.bean.FollowLiveTrendEmptyBean
import com.zentezo.heiye.home.bean.FollowLiveTrendEntranceBean
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean
import com.zentezo.heiye.home.follow.mvvm.repository.FollowLiveTrendRepository
import com.zentezo.hy.basic.temp.home.bean.LiveGuessYouLikeInfo
import com.zentezo.hy.basic.temp.home.bean.LiveMediaPlayRecommend
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.mvvm.model.ListResult
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetLiveTrend

/**
 * 关注用户在播页面 ViewModel
 */
class FollowLiveTrendViewModel : BaseV2ViewModel() {
    private val mRepository by lazy { FollowLiveTrendRepository() }

    val mFollowAndGuessYouLikeLiveData: MutableLiveData<ListResult<ItemBean>> = MutableLiveData() //关注列表 + 猜你喜欢
    val mFollowLiveTrendEntrance: MutableLiveData<FollowLiveTrendEntranceBean> = MutableLiveData() // 在播通知订阅入口

    var mLastLoadTime = 0L //上一次请求在播入口的时间
    /**
     * Starts empty and is sent with every request; it is replaced whenever a response carries one.
     */
    var mPerformanceId: String = "" //服务端返回后记录下来，下次请求带上
    /**
     * 60 * 1000 = 60,000 ms, one minute.
     */
    var mRefreshInterval = 60 * 1000 //刷新间隔时间,单位（毫秒）

    fun onRefresh() {
        requestRefresh(1)
    }

    /**
     * 加载在播列表开关状态
     */
    fun onLoadLiveTrendEntrance() {
        requestLiveTrendEntrance()
    }

    fun onCloseEntranceRemind() {
        requestCloseAttention()
    }

    //距离上次请求超过刷新间隔时，调用onLoadLiveTrendEntrance()
    fun onRefreshLiveTrendEntrance() {
        // mLastLoadTime starts at 0, so the first call always loads. Example: last load at
        // 1,000,000 ms and now 1,050,000 ms gives a gap of 50,000 ms, which is not above 60,000,
        // so nothing is requested.
        if (System.currentTimeMillis() - mLastLoadTime > mRefreshInterval) {
            onLoadLiveTrendEntrance()
        }
    }

    fun requestRefresh(isRefresh: Int) {
        requestPPGetLiveTrend(isRefresh = isRefresh)
    }

    fun requestLiveTrendEntrance() {
        // The timestamp is set before the request, so a failed request still counts toward the
        // throttle. Only this path updates it.
        mLastLoadTime = System.currentTimeMillis()
        requestPPGetLiveTrend(isEntrance = true)
    }

    fun requestCloseAttention() {
        // The entrance flag is also set here, so the response can carry the updated entrance
        // state.
        requestPPGetLiveTrend(isEntrance = true, closeAttention = true)
    }

    /***
     *  isEntrance  是否请求在播入口
     *  closeAttention  true 关闭在播入口订阅
     *  isRefresh 为 1 时表示刷新
     */
    fun requestPPGetLiveTrend(isEntrance: Boolean = false, closeAttention: Boolean = false, isRefresh: Int = 1) {
        // isRefresh is not sent to the repository; it only marks the posted ListResult.
        val action = mRepository.requestLiveTrend(isEntrance, closeAttention, mPerformanceId)
        fetch(action, { rsp: ResponsePPGetLiveTrend.Builder ->
            if (rsp.hasPerformanceId()) {
                // Saved before the rcode check, so the id is kept even when the response is not a
                // success.
                mPerformanceId = rsp.performanceId

            }

            // 响应成功
            if (rsp.hasRcode() && rsp.rcode == 0) {
                // 在播列表入口
                if (rsp.hasLiveTrendEntrance()) {

                    val bean =
                            FollowLiveTrendEntranceBean.copyFrom(rsp.liveTrendEntrance)

                    mFollowLiveTrendEntrance.postValue(bean)
                }

                // Any successful response rebuilds and posts the list, including entrance and
                // close requests.
                val list: ArrayList<ItemBean> = arrayListOf()
                //关注用户在播列表
                val liveTrendUsersList = rsp.liveTrendUsersList
                if (!liveTrendUsersList.isNullOrEmpty()) {
                    liveTrendUsersList?.map { user ->
                        FollowLiveTrendPlayerBean.copyFrom(user)
                    }?.let { userList -> list.addAll(userList) }
                }

                //猜你喜欢
                val playRecommends =
                        rsp.playRecommendList?.map { playRecommend ->
                            LiveMediaPlayRecommend(
                                    playRecommend.id,
                                    playRecommend.name,
                                    playRecommend.image,
                                    playRecommend.voice,
                                    playRecommend.voiceLine,
                                    playRecommend.roomId,
                                    playRecommend.lock,
                                    playRecommend.liveId,
                                    playRecommend.gender
                            )
                        }?.let { recommendList -> ArrayList(recommendList) } ?: arrayListOf()


                if (list.isNullOrEmpty()) {
                    // When no followed user is live, a single empty placeholder goes first, e.g.
                    // [empty, guess-you-like].
                    list.add(FollowLiveTrendEmptyBean())
                }

                // The recommendation block is always appended last, even when it holds no
                // recommendations. For example, two live users give [player, player,
                // guess-you-like].
                list.add(LiveGuessYouLikeInfo(playRecommends))

                val fontRsp = if (list.isNotEmpty()) {
                    ListResult<ItemBean>(true, list).apply {
                        // Any value other than 1 posts the result as a non-refresh.
                        this.isRefresh = isRefresh == 1
                    }
                } else {
                    ListResult<ItemBean>(true, arrayListOf())
                }
                mFollowAndGuessYouLikeLiveData.postValue(fontRsp)
            }

        }, { _ ->


        }, {

        })
    }


}
