package com.zentezo.component.itnet.base

/**
 * 远端下发的网络策略：按「分组 + 键」读取
 */
interface PolicyTowerBridge {
    fun get(section: String, key: String): Any?
}

/**
 * 该租户的策略来源，未设置时为 null（各处按缺省值处理）
 */
var ITNet.policyTowerBridge: PolicyTowerBridge?
    get() = properties["policyTowerBridge"] as? PolicyTowerBridge
    set(value) {
        properties["policyTowerBridge"] = value
    }

/**
 * Converts a policy value to the wanted type when it only differs in form, for example "1", 1 or
 * "true" for Boolean, or "30" for Int. Returns null when it can't.
 */
fun tryNumericConversion(value: Any, type: Class<*>, section: String, key: String): Any? {
    val text = value.toString().trim()
    return when (type) {
        java.lang.Boolean::class.java -> when {
            value is Number -> value.toInt() != 0
            text.equals("true", true) || text == "1" -> true
            text.equals("false", true) || text == "0" -> false
            else -> null
        }
        java.lang.Integer::class.java -> (value as? Number)?.toInt() ?: text.toDoubleOrNull()?.toInt()
        java.lang.Long::class.java -> (value as? Number)?.toLong() ?: text.toDoubleOrNull()?.toLong()
        java.lang.Double::class.java -> (value as? Number)?.toDouble() ?: text.toDoubleOrNull()
        java.lang.Float::class.java -> (value as? Number)?.toFloat() ?: text.toFloatOrNull()
        java.lang.String::class.java -> text
        else -> null
    }
}
