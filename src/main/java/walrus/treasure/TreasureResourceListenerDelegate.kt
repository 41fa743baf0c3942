/*
 * Collects download callbacks for a batch of treasure resources and writes the downloaded file
 * paths back into the gifts held by the given result. Each successful effect or image item is
 * matched by id against the gifts and sets their local path, while failed items are stored. When
 * the batch completes, the callback gets a success flag and, on failure, a summary of every stored
 * failure.
 */
package walrus.treasure

import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusEffectResult
import com.zentezo.walrus.download.bean.WalrusImageResult
import com.zentezo.walrus.download.bean.WalrusResourceError
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.resource.callback.WalrusResourceListListener
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

internal open class TreasureResourceListenerDelegate(
    private val result: WalrusTreasureResourceResult,
    private val onCompleteCallback: (Boolean, String?) -> Unit,
): WalrusResourceListListener {

    private val tag = "TreasureResourceListenerDelegate"

    /**
     * Filled by onItemFail and read only when onComplete builds its summary.
     */
    private val failures = mutableListOf<Pair<WalrusResourceRequest, WalrusResourceError>>()

    override fun onTotalProgress(progress: Float) {
    }

    override fun onItemProgress(request: WalrusResourceRequest, progress: Float) {
    }

    override fun onItemSuccess(result: WalrusResourceResult) {
        applyResultFilePath(result)
    }

    private fun applyResultFilePath(result: WalrusResourceResult) {
        when (result) {
            is WalrusEffectResult -> {
                // An effect matching the base gift stops here, so target gifts with the same
                // effect id are left unchanged.
                if (this.result.baseGift?.getEffectId() == result.getEffectId()) {
                    this.result.baseGift?.setEffectFilePath(result.getFilePath())
                } else {
                    // Every target gift with a matching effect id gets the path, not just the
                    // first one found.
                    this.result.targetGifts?.listIterator()?.let { iter ->
                        while (iter.hasNext()) {
                            val walrusGift = iter.next()
                            if (walrusGift.getEffectId() == result.getEffectId() ) {
                                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "EffectFilePath Set,id=${result.effectId} filePath=${result.filePath}")
                                walrusGift.setEffectFilePath(result.getFilePath())
                            }
                        }
                    }
                }
            }
            is WalrusImageResult -> {
                // Images are matched only against target gifts; the base gift never receives an
                // image path here.
                this.result.targetGifts?.listIterator()?.let { iter ->
                    while (iter.hasNext()) {
                        val walrusGift = iter.next()
                        if (walrusGift.getImageId() == result.id) {
                            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "ImageFilePath Set,id=${result.id} filePath=${result.filePath}")
                            walrusGift.setImageFilePath(result.getFilePath())
                        }
                    }
                }
            }
        }
    }

    override fun onItemFail(request: WalrusResourceRequest, error: WalrusResourceError) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "TreasureResource onItemFail url=${request.url} error=${error.message}")
        // Failures are stored in arrival order, which is the order the summary lists them.
        failures.add(Pair(request, error))
    }

    override fun onComplete(hasFail: Boolean) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "TreasureResource onComplete hasFail=$hasFail")
        var errorMessage: String? = null
        // hasFail comes from the caller, so the summary can be an empty list,
        // treasureResourceFail:[], if no item failure was recorded.
        if (hasFail) {
            errorMessage = buildFailureSummary()
            WalrusLogger.logError(tag, errorMessage)
            logMessage(errorMessage)
        } else {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "TreasureResource onComplete Success.")
        }
        // Success is the negation of hasFail; errorMessage stays null on success.
        onCompleteCallback.invoke(!hasFail, errorMessage)
    }

    /**
     * Entries are appended with no separator, so two failures give
     * treasureResourceFail:[{request=A,error=X}{request=B,error=Y}], where each part is that
     * object's toString.
     */
    private fun buildFailureSummary(): String {
        val result = StringBuilder()
        result.append("treasureResourceFail:[")
        failures.forEach { item ->
            result.append("{")
                .append("request=${item.first}")
                .append(",")
                .append("error=${item.second}")
                .append("}")
        }
        result.append("]")
        val summary = result.toString()
        return summary
    }

    // Does nothing by default; subclasses may override to report the failure summary
    open fun logMessage(msg: String) {
    }

}
