/*
 * Builds a route launch for host "home" and path "/NavBarActivity", filling the launcher's params
 * with a tab id, a page id and three flags. All three constructors funnel into putNavParams. The
 * two short ones take the page id from HomeService.service.findPageId(), set showPubGuide and
 * showRecordGuide to false and set delayLoad to true. The full constructor passes every value from
 * its caller.
 */
package com.zentezo.hy.basic.router.module.home

import android.content.Context
import app.router.RouteLauncher
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.HomeService

class NavBarActivityIntent : RouteLauncher {
    /**
     * Tab 0 is used when no tab id is given.
     */
    constructor(context: Context) : super(context) {
        putNavParams(
            0,
            HomeService.service.findPageId(),
            showPubGuide = false,
            delayLoad = true,
            showRecordGuide = false
        )
    }

    constructor(context: Context, navTabId: Int) : super(context) {
        putNavParams(
            navTabId,
            HomeService.service.findPageId(),
            showPubGuide = false,
            delayLoad = true,
            showRecordGuide = false
        )
    }

    constructor(
        context: Context,
        navTabId: Int,
        pageId: Int,
        showPubGuide: Boolean,
        autoShowPubGuide: Boolean,
        showRecordGuide: Boolean
    ) : super(
        context
    ) {
        // The autoShowPubGuide argument is the one written under the "delay_load" key.
        putNavParams(navTabId, pageId, showPubGuide, autoShowPubGuide, showRecordGuide)
    }

    fun putNavParams(
        navType: Int,
        pageId: Int,
        showPubGuide: Boolean,
        delayLoad: Boolean,
        showRecordGuide: Boolean
    ) {
        MethodTracer.i(47200)
        params.putInt("nav_type", navType)
        params.putInt("page_id", pageId)
        params.putBoolean("show_pub_guide", showPubGuide)
        params.putBoolean("delay_load", delayLoad)
        // Unlike the other four keys, this one is upper case, and the reading side must use it
        // exactly.
        params.putBoolean("KEY_SHOW_RECORD_GUIDE", showRecordGuide)
        MethodTracer.o(47200)
    }

    override fun getHost(): String {
        return "home"
    }

    override fun getPath(): String {
        return "/NavBarActivity"
    }

    companion object
}
