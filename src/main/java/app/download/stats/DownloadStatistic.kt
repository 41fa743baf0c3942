/*
 * Reports download task events to statistics: each report method copies its thirteen arguments
 * into a map under keys of the same names, with taskState first converted by mapTaskState, then
 * sends the map through Statistic.out.stat and writes it to the download log. The two report
 * methods differ only in the event name they send.
 */
package app.download.stats

import com.zentezo.component.basetool.common.Statistic
import download2.DownloadLogger

object DownloadStatistic {

    /**
     * @param transactionId    下载文件任务ID
     * @param downloaderVersion 下载SDK版本
     * @param url              下载URL
     * @param taskState        下载任务状态，上报前经 [mapTaskState] 转换
     * @param downloadCost      总共耗时
     * @param retry             重试次数
     * @param progress          下载进度
     * @param bytesAvailableLength
     * @param contentLength     文件长度
     * @param bandWidthAverage  平均下载速度
     * @param bandWidthLimit    带宽限制
     * @param errorCode         错误码
     * @param errorDesc         错误描述
     */

    fun reportTaskState(
        downloaderVersion: String, transactionId: String, url: String,
        taskState: Int, downloadCost: Long,
        retry: Int, progress: Float, bytesAvailableLength: Long, contentLength: Long,
        bandWidthAverage: Double, bandWidthLimit: Int,
        errorCode: Int, errorDesc: String?
    ) {
        // Values are held as Any? because the fields mix strings and numbers, and a null errorDesc
        // is stored as a null value under its key.
        val statisticExtra = HashMap<String, Any?>()
        statisticExtra["downloaderVersion"] = downloaderVersion
        statisticExtra["transactionId"] = transactionId
        statisticExtra["url"] = url
        // The raw state is not reported; for example, a state of 30 is sent as 3, and 40 as 1.
        statisticExtra["taskState"] = mapTaskState(taskState)
        statisticExtra["downloadCost"] = downloadCost
        statisticExtra["retry"] = retry
        statisticExtra["progress"] = progress
        statisticExtra["bytesAvailableLength"] = bytesAvailableLength
        statisticExtra["contentLength"] = contentLength
        statisticExtra["bandWidthAverage"] = bandWidthAverage
        statisticExtra["bandWidthLimit"] = bandWidthLimit
        statisticExtra["errorCode"] = errorCode
        statisticExtra["errorDesc"] = errorDesc
        Statistic.out.stat("EVENT_SUPPORT_TEKIDOWNLOADER_TASK_STATE", statisticExtra)
        // The map's toString appears in the log line, so an absent errorDesc shows as null there.
        DownloadLogger.logInfo("DownloadStatistic_statDownloadResult:EVENT_TEKIDOWNLOADER_TASK_STATE,$statisticExtra")
    }

    /** Maps the downloader's task state to the value reported in statistics; unknown states give -1. */
    fun mapTaskState(taskState: Int) = when (taskState) {
        // Six states have mappings; for example, 20 is reported as 5 and -10 as 6.
        10 -> 4
        20 -> 5
        30 -> 3
        40 -> 1
        50 -> 2
        -10 -> 6
        else -> -1
    }


    /**
     * Builds the same fields with the same state mapping as reportTaskState but sends them under
     * the task exception event, so the caller chooses the event by choosing the method.
     */
    fun reportTaskException(
        downloaderVersion: String, transactionId: String, url: String,
        taskState: Int, downloadCost: Long,
        retry: Int, progress: Float, bytesAvailableLength: Long, contentLength: Long,
        bandWidthAverage: Double, bandWidthLimit: Int,
        errorCode: Int, errorDesc: String?
    ) {
        val statisticExtra = HashMap<String, Any?>()
        statisticExtra["downloaderVersion"] = downloaderVersion
        statisticExtra["transactionId"] = transactionId
        statisticExtra["url"] = url
        statisticExtra["taskState"] = mapTaskState(taskState)
        statisticExtra["downloadCost"] = downloadCost
        statisticExtra["retry"] = retry
        statisticExtra["progress"] = progress
        statisticExtra["bytesAvailableLength"] = bytesAvailableLength
        statisticExtra["contentLength"] = contentLength
        statisticExtra["bandWidthAverage"] = bandWidthAverage
        statisticExtra["bandWidthLimit"] = bandWidthLimit
        statisticExtra["errorCode"] = errorCode
        statisticExtra["errorDesc"] = errorDesc
        // The event is sent before logging, so an exception thrown by the stat call skips the log
        // line.
        Statistic.out.stat("EVENT_SUPPORT_TEKIDOWNLOADER_TASK_EXCEPTION", statisticExtra)
        DownloadLogger.logInfo("DownloadStatistic_statDownloadResult:EVENT_TEKIDOWNLOADER_TASK_EXCEPTION,$statisticExtra")
    }
}
