/*
 * Holds one downloadable resource's metadata, copied field by field from a structPPAppResource by
 * parse, and sorts beans so that a higher downloadWeight comes first. Two beans count as the same
 * resource by resourceKey alone, and that key also serves as the local file name.
 */
package com.zentezo.hy.basic.resx

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.DontProguardClass
import com.zentezo.zalnera.ZalneRaBusiness.structPPAppResource

@DontProguardClass
class PPResxBean : Comparable<PPResxBean> {

    @Suppress("PropertyName")
    var resxFilePath: String = ""

    var id: String? = null
    var resourceKey: String = ""
    var resourceType: Int? = null
    var md5: String? = null
    var url: String? = null

    var downloadWay: Int? = null
    var downloadWeight: Int = 0
    var needJumpInLine: Boolean = false

    /**
     * Compares other's weight with this one, which reverses the natural order: with this at 5 and
     * other at 2, 2.compareTo(5) gives -1, so a sort puts weight 5 ahead of 2.
     */
    override fun compareTo(other: PPResxBean): Int {
        MethodTracer.i(47074)
        var compareTo = other.downloadWeight.compareTo(downloadWeight)
        MethodTracer.o(47074)
        return compareTo
    }

    companion object {
        fun isExist(bean1: PPResxBean, bean2: PPResxBean): Boolean {
            MethodTracer.i(47070)
            // Only the keys are compared, so beans with different id, md5 or url still match.
            var isExist = bean1.resourceKey == bean2.resourceKey
            MethodTracer.o(47070)
            return isExist
        }

        /**
         * needJumpInLine is not copied and keeps its default of false.
         */
        fun parse(struct: structPPAppResource): PPResxBean {
            MethodTracer.i(47071)
            val bean = PPResxBean()
            bean.id = struct.id
            bean.resourceKey = struct.resourceKey
            bean.resourceType = struct.resourceType
            bean.md5 = struct.md5
            bean.url = struct.url
            bean.downloadWay = struct.downloadWay
            bean.downloadWeight = struct.downloadWeight
            bean.resxFilePath = ""
            MethodTracer.o(47071)
            return bean
        }
    }

    /**
     * Two beans with the same key therefore map to the same file name.
     */
    val fileName: String
        get() = resourceKey
}
