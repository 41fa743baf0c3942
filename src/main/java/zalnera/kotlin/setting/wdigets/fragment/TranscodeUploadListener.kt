/*
 * Turns the video transcoder's callbacks into progress-dialog updates and an upload for
 * UserGalleryGridFragment, reading and writing that fragment's uploadProgressDialog,
 * isWaitForRefresh, transCodePercent and uploadingId directly. Transcoding can fill at most the
 * first half of the bar, since its percentage is halved. On success the transcoded file or the
 * original picked video is handed to EasyUploader. The fragment's onUploadEvent then draws the
 * rest of the bar from transCodePercent onward.
 */
package zalnera.kotlin.setting.wdigets.fragment

import android.graphics.Bitmap
import android.net.Uri
import com.zentezo.heiye.R
import com.zalnera.common.manager.upload.EasyUploader
import com.zentezo.hy.common.upload.model.PlayVideoUpload
import com.zalnera.common.utils.TransCodeReporter
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.common.base.utils.videotranscode.ExtractDecodeEditEncodeMux
import java.io.File
import kotlin.math.max

class TranscodeUploadListener(private val uploader: EasyUploader,
                              private val outputFile: File,
                              private val encodeByteArray: ByteArray,
                              private val thumbnail: Bitmap?, private val data: Uri?,
                              private val duration: Long,
                              private val videoPath: String,
                              private val fileSize: Long,
                              private val fragment: UserGalleryGridFragment) : ExtractDecodeEditEncodeMux.OnEncodeListener {

    /**
     * Failure closes the dialog and clears isWaitForRefresh so grid taps work again, then reports
     * the failure and shows a toast.
     */
    override fun onFail() {
        fragment.uploadProgressDialog?.dismiss()
        fragment.isWaitForRefresh = false
        fragment.activity?.let { TransCodeReporter.report(it, data, true, false) }
        fragment.context?.let { SignLogger.showToast(it.resources.getString(R.string.str_transcode_fail)) }
    }

    override fun onProgress(percentage: Float) {
        // max keeps the bar from moving backwards. For example, percentage 0.6 gives 0.3, but if
        // transCodePercent is already 0.35 it stays 0.35.
        fragment.transCodePercent = max(0.5f * percentage, fragment.transCodePercent)
        fragment.uploadProgressDialog?.setProgress(fragment.transCodePercent)
    }

    /**
     * The transcoder reports whether it actually produced a compressed output, and that flag picks
     * which file is uploaded.
     */
    override fun onSuccess(outputPath: Uri?, compressed: Boolean) {
        fragment.activity?.let { TransCodeReporter.report(it, data, compressed, compressed) }
        val videoUpload: PlayVideoUpload = run {
            // Compressed output is uploaded from outputFile with base 0.5, so upload progress p
            // shows as 0.5 + 0.5p. Otherwise the original videoPath and the size measured at pick
            // time are sent with base 0, and the upload fills the whole bar. Duration is
            // milliseconds cut to seconds, e.g. 30500 gives 30.
            if (compressed) {
                fragment.transCodePercent = 0.5f
                PlayVideoUpload(outputFile.absolutePath,
                        (duration / 1000).toInt(), String(encodeByteArray), outputFile.length().toInt())
            } else {
                fragment.transCodePercent = 0f
                PlayVideoUpload(videoPath, (duration / 1000).toInt(), String(encodeByteArray), fileSize.toInt())
            }
        }
        uploader.upload(videoUpload, object : EasyUploader.OnUploadResult {
            override fun onError(errMsg: String) {
                fragment.uploadProgressDialog?.dismiss()
                SignLogger.showToast(errMsg)
                // Resetting uploadingId to 0 stops onUploadEvent from matching further events of
                // the failed upload.
                fragment.uploadingId = 0
                fragment.isWaitForRefresh = false
            }

            override fun onGetUploadId(uploadingId: Long) {
                // The id lets the dialog's cancel button cancel this upload and lets onUploadEvent
                // filter events to it.
                fragment.uploadingId = uploadingId
            }

            // onError does not always follow a failure, so the failure itself closes the dialog.
            override fun uploadResult(uploadId: Long, isSuccess: Boolean) {
                // A successful result needs nothing here, because the fragment's onUploadEvent
                // dismisses the dialog and reloads the list when the finished event arrives.
                if (!isSuccess) {
                    fragment.uploadProgressDialog?.dismiss()
                    fragment.isWaitForRefresh = false
                }
            }
        })
    }

    /**
     * Canceling is started by the dialog's click listener in the fragment, which already dismisses
     * the dialog and clears isWaitForRefresh.
     */
    override fun onCancel() {
    }
}
