/*
 * Declares what other modules may ask of the accompany module through the router: opening its
 * pages, getting its fragments and views, fetching skill and quote data through callbacks, and
 * stopping its voice playback.
 */
package com.zentezo.hy.basic.router.provider.accompany

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.router.provider.IBaseService

/**
 * The accompany module's service: its pages, its skill data and its voice playback, for other
 * modules to reach through the router.
 */
interface IAccompanyModuleService : IBaseService {

    fun startOrderActivity(context: Context, userId: Long, skillId: String, source: String)

    fun startElfSecondPage(context: Context, userId: Long)

    /**
     * The list is mutable and typed Any?, so the implementation decides what its items are.
     */
    fun getSkillPageView(userId: Long, list: MutableList<Any?>, context: Context): View

    fun getAccompanyFragment(): Fragment

    fun stopAccompanyVoice()

    fun initBWComponent(context: Context)

    fun startAccompanyBuddyMainPage(context: Context)

    /**
     * The skill data comes back untyped, so callers must cast it.
     */
    fun getSkillList(userId: Long, callback: (Any?) -> Unit)

    fun getAccompanyBuddyMainFragment(userId: Long, index: Int): Fragment

    fun getElfQuoteList(refresh: Boolean, callback: (Any?, Any?) -> Unit)

    fun startBuddyEditDeclarationCallback(
        context: Context,
        declaration: String,
        declarationId: Long,
        callBack: (Boolean, String) -> Unit
    )

    fun startAccompanyMarketMainPage(context: Context)

    fun startAccompanyHeartbeatMatchMainPage(context: Context)
}
