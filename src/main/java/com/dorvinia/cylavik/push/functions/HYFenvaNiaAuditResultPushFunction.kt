/*
 * Forwards each audit-result push payload, unchanged and possibly null, to the module service's
 * receiver.
 */
package com.dorvinia.cylavik.push.functions

import com.google.protobuf.ByteString
import com.zentezo.hy.basic.router.ModuleServiceUtil.HYFenvaNiaModuleService
import push.function.PushFunction

/**
 * 小游戏审核结果通知
 */
class HYFenvaNiaAuditResultPushFunction : PushFunction(){

    companion object {}

    override operator fun invoke(extend: ByteString?) {
        // Base handling runs first, before the service sees the payload.
        super.invoke(extend)
        HYFenvaNiaModuleService.service.receiveFenvaNiaAuditResult(extend)
    }

}
