package com.zentezo.walrus.apm.config

import com.google.gson.annotations.SerializedName

/**
 * The config of one APM kit ("fps", "memory", "cpu"): whether it traces, how often it collects
 * and how often it reports (milliseconds).
 */
class ApmKit {

    @SerializedName("kitName")
    var kitName: String = ""

    @SerializedName("traceEnable")
    var traceEnable: Boolean = false

    @SerializedName("collectTime")
    var collectTime: Long = 0L

    @SerializedName("reportTime")
    var reportTime: Long = 0L
}
