/*
 * Builds the label map sent with each Dolphin tracking event. Four keys are always written from
 * the error code, message and reason, and every other argument is added only when present.
 * DolphinTracker's report methods call it with their own subset of arguments and pass the result
 * straight to trackEvent.
 */
package dolphin.event

import com.zentezo.bizarch.dolphin.base.report.DolphinFaultDomain
import com.zentezo.bizarch.dolphin.base.report.DolphinSdkErrorCode
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object DolphinEventParams {
    fun buildParams(
        traceId: String? = null,
        bizId: String? = null,
        sceneType: Int? = null,
        errorCode: DolphinSdkErrorCode,
        errorMsg: String,
        reason: String,
        faultDomain: DolphinFaultDomain? = null,
        responseCode: Int? = null,
        api: String? = null,
        fetchSource: String? = null,
        enterStage: String? = null,
        consecutiveFailures: Int? = null,
        activeBizId: String? = null,
        source: String? = null,
        type: String? = null,
        songId: String? = null,
        segmentId: String? = null,
        mediaId: String? = null,
        roleType: String? = null,
        ktvRoleType: String? = null,
        ): Map<String, Any> {
        MethodTracer.i(61221)
            // LinkedHashMap keeps insertion order, so the mandatory keys come first. String
            // arguments are skipped when null or empty, but bizId and activeBizId are skipped only
            // when null, so an empty id is still sent. Int arguments are kept even at zero.
            // Example: traceId = "" and bizId = "" yield a bizID key but no traceID key.
            val params = LinkedHashMap<String, Any>().apply {
                // errorDomain is taken from the error code's own domain rather than passed
                // separately.
                put("errorDomain", errorCode.domain.value)
                put("errorCode", errorCode.value)
                put("errorMsg", errorMsg)
                put("reason", reason)

                if (!traceId.isNullOrEmpty()) put("traceID", traceId)
                if (bizId != null) put("bizID", bizId)
                if (sceneType != null) put("sceneType", sceneType)

                if (faultDomain != null) put("faultDomain", faultDomain.value)
                if (responseCode != null) put("responseCode", responseCode)
                if (!api.isNullOrEmpty()) put("api", api)
                if (!fetchSource.isNullOrEmpty()) put("fetchSource", fetchSource)
                if (!enterStage.isNullOrEmpty()) put("enterStage", enterStage)
                if (consecutiveFailures != null) put("consecutiveFailures", consecutiveFailures)

                if (activeBizId != null) put("activeBizID", activeBizId)

                if (!source.isNullOrEmpty()) put("source", source)
                if (!type.isNullOrEmpty()) put("type", type)
                // Key spellings mix ID and Id (traceID, segmentID, songId), and readers of the
                // label must use these exact strings.
                if (!songId.isNullOrEmpty()) put("songId", songId)
                if (!segmentId.isNullOrEmpty()) put("segmentID", segmentId)
                if (!mediaId.isNullOrEmpty()) put("mediaID", mediaId)
                if (!roleType.isNullOrEmpty()) put("roleType", roleType)
                if (!ktvRoleType.isNullOrEmpty()) put("ktvRoleType", ktvRoleType)
            }
            MethodTracer.o(61221)
            return params

    }

}
