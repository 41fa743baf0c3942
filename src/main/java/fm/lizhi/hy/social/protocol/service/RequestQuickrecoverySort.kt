package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestQuickrecoverySort
 * Description: 排序一句话话术
 */
data class RequestQuickrecoverySort(
    @JvmField var quickrecoveryIds: List<Long>,	/* 一句话话术id */
) : Struct
