/*
 * Drives the publish screen's two actions, posting a trend and sending a comment. Each action
 * shows a loading dialog, passes the request to SquareTrendPublishMainUseCase, and on the use
 * case's callback hides the dialog and writes the result into its own LiveData. Keeping a separate
 * private MutableLiveData per action, exposed read-only, lets observers tell the two results
 * apart. Writes use value, which LiveData permits only on the main thread.
 */
package com.zentezo.heiye.square.trend.publish.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSceneRequest
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSendCommentSceneRequest
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMainBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishSendCommentBizModel
import com.zentezo.heiye.square.trend.publish.useCase.SquareTrendPublishMainUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.ext.getString

class SquareTrendPublishMainViewModel : BaseV2ViewModel() {

    // 服务层
    private val useCase: SquareTrendPublishMainUseCase = SquareTrendPublishMainUseCase()

    // 发布动态结果
    private val publishTrendResult: MutableLiveData<SquareTrendPublishMainBizModel?> = MutableLiveData()

    // 发送评论结果
    private val sendCommentResult: MutableLiveData<SquareTrendPublishSendCommentBizModel?> = MutableLiveData()

    /**
     * The type allows null, so observers of this result must handle a null model.
     */
    val mPublishTrendResultLiveData: LiveData<SquareTrendPublishMainBizModel?>
        get() = publishTrendResult

    val mSendCommentResultLiveData: LiveData<SquareTrendPublishSendCommentBizModel?>
        get() = sendCommentResult

    fun publishTrend(bean: SquareTrendPublishSceneRequest) {
        MethodTracer.i(37520)
        // 显示loading弹窗
        showLoading(
            message = R.string.square_trend_publish_main_publishing_tips.getString(),
        )
        // The loading dialog stays up until this callback runs, because stopLoading is called only
        // inside it.
        useCase.publishTrend(
            bean = bean,
            function = {
                MethodTracer.i(37516)
                // 停止loading
                stopLoading()
                // 发布结果回调
                publishTrendResult.value = it
                MethodTracer.o(37516)
            }
        )
        MethodTracer.o(37520)
    }

    fun sendComment(bean: SquareTrendPublishSendCommentSceneRequest) {
        MethodTracer.i(37521)
        // 显示loading
        showLoading(
            message = R.string.square_trend_publish_main_send_comment_tips.getString(),
        )
        // Follows the same flow as publishTrend but writes to sendCommentResult, so a comment
        // result never reaches trend observers.
        useCase.sendComment(
            bean = bean,
            function = {
                MethodTracer.i(37518)
                // 关闭loading
                stopLoading()
                // 发表评论结果回调
                sendCommentResult.value = it
                MethodTracer.o(37518)
            }
        )
        MethodTracer.o(37521)
    }

    companion object
}
