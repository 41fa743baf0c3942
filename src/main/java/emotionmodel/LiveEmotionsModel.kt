/*
 * Wraps the comment network service's emotion-list fetch in an Observable for the emotions
 * contract and carries a performanceId cursor from one call to the next.
 */
package emotionmodel

import app.response2.IntervalListResponse
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.hy.live.service.roomOperation.emotion.mvp.contract.LiveEmotionsContract
import comment.CommentNetworkService
import io.reactivex.Observable

/**
 * 直播间表情列表；performanceId 跟随上一次返回，reset 后重新全量拉取
 */
class LiveEmotionsModel : BaseModel(), LiveEmotionsContract.IModel {

    private val networkService by lazy { CommentNetworkService() }

    private var performanceId: String = ""

    override fun getLiveEmotions(): Observable<IntervalListResponse> {
        // Observable.create runs the fetch again for each subscriber, so two subscriptions send
        // two requests and either reply may move the cursor.
        return Observable.create { emitter ->
            networkService.fetchEmotionList(performanceId) { response ->
                if (response != null) {
                    // A reply without a performanceId keeps the old cursor.
                    response.performanceId?.let { performanceId = it }
                    emitter.onNext(response)
                }
                emitter.onComplete()
            }
        }
    }

    override fun reset() {
        performanceId = ""
    }
}
