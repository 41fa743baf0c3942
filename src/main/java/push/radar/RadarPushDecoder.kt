/*
 * Turns a radar push payload into a PushModel or null. decode reads the bytes as UTF-8 JSON into a
 * general struct and requires its type to equal 1. It then parses the struct's nested contentJson
 * into version info and requires non-empty sceneID and bizID before building the model. Each
 * rejection goes through logFailure with its own reason code and whatever fields were known, while
 * a success is logged with the model's fields. All parsing shares one Gson instance.
 */
package push.radar

import com.google.gson.Gson
import com.zentezo.bizarch.dolphin.base.utils.DLog
import push.model.PushModel
import fm.lizhi.commons.amusement.protocol.radar.bean.HYPushGeneralStruct
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

/**
 * 雷达推送解析实现。
 *
 * 仅支持 `type=1` 的推送，解析失败或字段缺失时记录原因并返回 null。
 */
object RadarPushDecoder {

    @JvmField
    val gson = Gson()

    fun decode(payload: ByteArray): PushModel? {
        return try {
            val general = parseGeneralStruct(payload)
            // Gson returns null for an empty payload, so zero bytes end here rather than in the
            // catch.
            if (general == null) {
                logFailure("push_struct_null", payload.size)
                return null
            }

            // A missing type is null, which also differs from 1 and is rejected.
            if (general.type != 1) {
                logFailure("type_mismatch", payload.size, mapOf("pushType" to general.type))
                return null
            }

            val versionInfo = parseVersionInfo(general.contentJson)
            if (versionInfo == null) {
                logFailure("version_info_null", payload.size, mapOf("pushType" to general.type))
                return null
            }

            // An empty sceneID is treated the same as a missing one.
            val sceneId = versionInfo.sceneID?.takeIf { it.isNotEmpty() }
            if (sceneId == null) {
                logFailure(
                    "scene_id_empty",
                    payload.size,
                    mapOf(
                        "pushType" to general.type,
                        "bizID" to versionInfo.bizID,
                        "dataVersion" to versionInfo.dataVersion
                    )
                )
                return null
            }

            val bizId = versionInfo.bizID?.takeIf { it.isNotEmpty() }
            if (bizId == null) {
                logFailure(
                    "biz_id_empty",
                    payload.size,
                    mapOf(
                        "pushType" to general.type,
                        "sceneID" to sceneId,
                        "dataVersion" to versionInfo.dataVersion
                    )
                )
                return null
            }

            PushModel(
                pushType = general.type ?: 0,
                dataVersion = versionInfo.dataVersion ?: 0L,
                traceId = versionInfo.traceID,
                bizId = bizId,
                sceneId = sceneId,
                maxDelayRequestTime = versionInfo.maxDelayRequestTime
            ).also {
                DLog.logInfo(
                    "DolphinRadarPushDecoder",
                    DLog.formatMessage(
                        message = "decode radar push succeeded",
                        metadata = mapOf(
                            "pushTraceID" to it.traceId,
                            "payloadLength" to payload.size,
                            "pushType" to it.pushType,
                            "bizID" to it.bizId,
                            "sceneID" to it.sceneId,
                            "dataVersion" to it.dataVersion,
                            "maxDelayRequestTime" to it.maxDelayRequestTime
                        )
                    )
                )
            }
        } catch (e: Throwable) {
            // Any Throwable thrown inside the try, not only malformed JSON, is reported under this
            // reason, with the exception message as the error field.
            logFailure(
                reason = "json_parse",
                payloadLength = payload.size,
                extra = mapOf("error" to e.message)
            )
            null
        }
    }

    fun parseGeneralStruct(payload: ByteArray): HYPushGeneralStruct? {
        return gson.fromJson(String(payload, Charsets.UTF_8), HYPushGeneralStruct::class.java)
    }

    fun parseVersionInfo(contentJson: String?): PushPollingDataVersionInfo? {
        return contentJson
            ?.takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, PushPollingDataVersionInfo::class.java) }
    }

    /**
     * Later keys win in Map plus, so extra could replace reason or payloadLength; for instance,
     * type_mismatch on a 42-byte payload with pushType 3 logs reason, payloadLength 42 and
     * pushType 3.
     */
    fun logFailure(
        reason: String,
        payloadLength: Int,
        extra: Map<String, Any?> = emptyMap()
    ) {
        DLog.logInfo(
            "DolphinRadarPushDecoder",
            DLog.formatMessage(
                message = "decode radar push failed",
                metadata = mapOf(
                    "reason" to reason,
                    "payloadLength" to payloadLength
                ) + extra
            )
        )
    }
}
