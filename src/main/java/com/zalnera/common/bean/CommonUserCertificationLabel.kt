/*
 * Holds a user certification label's display data as a Gson-mapped data class: background image,
 * label image, width/height aspect ratio, name, description, id and expiry. Two factory methods
 * build it from a protobuf model or from a basic model. Each one passes the seven fields to the
 * constructor by position, so the source values must keep the constructor's parameter order.
 */
package com.zalnera.common.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * description 用户认证标签
 */
data class CommonUserCertificationLabel(
    @SerializedName("labelURL") val labelURL: String? = null,//标签背景图
    @SerializedName("cardResURL") val cardResURL: String? = null,//标签图
    @SerializedName("aspect") val aspect: Float? = null,//背景图宽高比（宽/高）
    @SerializedName("name") val name: String? = null,//标签名
    @SerializedName("describe") val describe: String? = null,//标签描述
    @SerializedName("labelId") val labelId: Long? = null,//标签id
    @SerializedName("expireTime") val expireTime: Long? = null //过期时间
) {
    companion object {
        /**
         * Copies the protobuf fields by position. labelName lands in name and labelDesc in
         * describe; these are the only fields whose source names differ from this class.
         */
        fun from(certificationLabelInfo: LZModelsPtlbuf.CertificationLabelInfo): CommonUserCertificationLabel {
            // The entry and exit trace calls bracket the construction, and the exit call runs
            // before return so every entry has a matching exit.
            MethodTracer.i(44524)
            val label = CommonUserCertificationLabel(
                certificationLabelInfo.labelUrl,
                certificationLabelInfo.cardResUrl,
                certificationLabelInfo.aspect,
                certificationLabelInfo.labelName,
                certificationLabelInfo.labelDesc,
                certificationLabelInfo.labelId,
                certificationLabelInfo.expireTime
            )
            MethodTracer.o(44524)
            return label
        }

        /**
         * Uses the same positional copy from the basic model, whose field names match this class
         * one to one. Nulls pass straight through because every parameter is nullable.
         */
        fun from(basicCertificationLabelInfo: BasicCertificationLabelInfo): CommonUserCertificationLabel {
            MethodTracer.i(44525)
            val label = CommonUserCertificationLabel(
                basicCertificationLabelInfo.labelURL,
                basicCertificationLabelInfo.cardResURL,
                basicCertificationLabelInfo.aspect,
                basicCertificationLabelInfo.name,
                basicCertificationLabelInfo.describe,
                basicCertificationLabelInfo.labelId,
                basicCertificationLabelInfo.expireTime
            )
            MethodTracer.o(44525)
            return label
        }
    }
}
