/*
 * Handles the publish click by first checking that the trend provider has content and that the
 * text is within its length limit, then sending through the activity's presenter. For trend type
 * 5, when the host module enables transcoding, the first media item is re-encoded into a new mp4
 * before sending. An UploadProgressDialog shows progress, and the encode listener's callbacks
 * decide the outcome. On success the media path is swapped and the trend is sent, on failure an
 * error is shown, and cancelling the dialog cancels the transcoder.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.net.Uri
import android.view.View
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVedio
import com.zalnera.common.utils.VideoTransCodeHelper
import com.zentezo.hy.common.ui.widget.dialog.UploadProgressDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.utils.videotranscode.ExtractDecodeEditEncodeMux
import com.zentezo.hy.basic.ui.widget.FixBytesEditText
import com.dorvinia.cylavik.commonbusiness.base.utils.FileStorageHelper
import com.dorvinia.cylavik.socialbusiness.R
import java.io.File

/**
 * 发送点击
 */
class TrendPublishClickListener(val activity: PublicTrendActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Requires mTrendProvider to be set, since !! throws on null; the generic toast appears
        // only when the provider did not show its own empty tip.
        if (activity.mTrendProvider!!.isEmpty()) {
            if (!activity.mTrendProvider!!.showEmptyTip()) {
                ToastUtils.toast(
                    activity,
                    activity.getString(R.string.input_content_empty)
                )
            }
            return
        }
        val pubTrendContent = activity.findViewById<FixBytesEditText>(R.id.pub_trend_content)
        // A negative leftWordsCount is treated as over the limit and stops publishing.
        if (pubTrendContent.leftWordsCount < 0) {
            ToastUtils.toast(
                activity,
                activity.getString(R.string.pub_trend_max_length_toast)
            )
            return
        }
        // The text is read once here and captured by the success callback, so edits made while
        // transcoding are not sent.
        val content = activity.getContentText()
        activity.mTrendProvider?.let { provider ->
            val trendType = provider.getTrendType()
            val trendMedia = provider.getTrendMedia()
            // 视频动态在开启转码时先转码，转码成功后再发送
            if (trendType == 5 &&
                ModuleServiceUtil.HostService.module.isVideoTransCodeEnable
            ) {
                // Only the first media item is transcoded; a null or empty media list skips both
                // transcoding and sending.
                trendMedia?.firstOrNull()?.let { media ->
                    val uploadProgressDialog = UploadProgressDialog(activity)
                    val extractDecodeEditEncodeMuxTest = ExtractDecodeEditEncodeMux(activity)
                    ModuleServiceUtil.HostService.module.videoTransCodeConfig?.let {
                        extractDecodeEditEncodeMuxTest.setTransCodeConfig(it)
                    }
                    // The cast throws if a type-5 item is not a TrendVedio; its extraJson is used
                    // as the local source path.
                    val trendVedio = (media as TrendVedio)
                    val inputFile = File(trendVedio.extraJson)
                    if (!inputFile.exists()) {
                        // This leaves only the let block, so a missing source file ends the click
                        // without sending or any message.
                        return@let
                    }
                    // The output is named from the current time in milliseconds plus .mp4, inside
                    // the storage helper's directory.
                    val outputFile =
                        File(
                            FileStorageHelper.getInstance().getDirectory(),
                            System.currentTimeMillis().toString() + ".mp4"
                        )
                    // Any existing file with that name is replaced by a new empty one.
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    outputFile.createNewFile()
                    extractDecodeEditEncodeMuxTest.setInputUri(Uri.fromFile(inputFile))
                    extractDecodeEditEncodeMuxTest.setOutputUri(Uri.fromFile(outputFile))
                    extractDecodeEditEncodeMuxTest.setOnEncodeListener(object :
                        ExtractDecodeEditEncodeMux.OnEncodeListener {
                        override fun onProgress(progress: Float) {
                            uploadProgressDialog.setProgress(progress)
                        }

                        override fun onSuccess(outPutFile: Uri, encoded: Boolean) {
                            VideoTransCodeHelper.handleTransCodeResult(activity, inputFile, encoded, encoded)
                            // This mutates the same object held in trendMedia, so sending that
                            // list uploads the transcoded file instead of the source.
                            trendVedio.extraJson = outPutFile.path!!
                            uploadProgressDialog.dismiss()
                            // Sending happens only here on the video path, after the dialog
                            // closes.
                            activity.mPresenter?.sendTrend(trendType, content, trendMedia)
                        }

                        // Dismissal on cancel is done by the dialog's cancel listener.
                        override fun onCancel() {

                        }

                        override fun onFail() {
                            uploadProgressDialog.dismiss()
                            VideoTransCodeHelper.handleTransCodeResult(activity, inputFile, true, false)
                            var error =
                                activity.getResources()
                                    .getString(R.string.str_transcode_fail)
                            // After a failure nothing is sent; the user must click again.
                            activity.toastError(error)
                        }

                    })
                    // Cancelling the dialog also stops the transcoder.
                    uploadProgressDialog.setOnCancelListener { dialog ->
                        dialog.dismiss()
                        extractDecodeEditEncodeMuxTest.cancel()
                    }
                    uploadProgressDialog.show()
                    // The listener and cancel hook are attached before start() runs.
                    extractDecodeEditEncodeMuxTest.start()
                }
            } else {
                // Other types, or a disabled transcoder, send immediately with the media as
                // picked.
                activity.mPresenter?.sendTrend(trendType, content, trendMedia)
            }
        }
    }

}
