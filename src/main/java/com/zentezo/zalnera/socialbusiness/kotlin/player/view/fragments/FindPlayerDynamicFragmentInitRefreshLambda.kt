/*
 * Callback for a refresh result. Non-null info is applied only when the fragment is in page-id
 * mode: it stores the id and the info, then refreshes the header. After that, if the page id is
 * still 0 and the action string is non-empty, the fragment stores the action and navigates with
 * it.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments

import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import common.base.basic.core.util.TextUtil

import kotlin.jvm.functions.Function2

class FindPlayerDynamicFragmentInitRefreshLambda(private val fragment: FindPlayerDynamicFragment) : Function2<PlayerDynamicModuleInfo?, String, Unit> {
    override fun invoke(info: PlayerDynamicModuleInfo?, actionStr: String) {
        MethodTracer.enter(112701)
        info?.let {
            if (fragment.isFromPageId()) {
                fragment.setPageId(info.id)
                fragment.setModuleInfo(info)
                fragment.refreshHeader()
            }

        }
        if (fragment.getPageId() == 0L && TextUtil.isNotEmpty(actionStr)) {
            fragment.setActionString(actionStr)
            fragment.handleNavigationAction()
        }
        MethodTracer.exit(112701)

    }
}
