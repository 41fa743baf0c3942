/*
 * Supplies the tag that prefixes this module's log messages.
 */
package com.zentezo.hy.cloud.config.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class CloudConfigLogProvider : BasicAbstractLogProvider() {

    override fun getLogTag(): String = "【客户端云配】"
}
