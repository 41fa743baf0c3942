/*
 * Implements the module's router service interface by handing each call to one of the module's own
 * activities, fragments, managers or dialogs. Launch methods pass the context and ids straight
 * through, and fragment getters return a new instance on each call. Data getters forward the
 * caller's callback unchanged to a network or quote manager. Only the skill page view and the
 * declaration dialog do any setup before returning control.
 */
package com.zentezo.heiye.accompany.common.router.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.zentezo.heiye.accompany.buddy.main.ui.activity.AccompanyBuddyMainRootActivity
import com.zentezo.heiye.accompany.buddy.main.ui.fragment.AccompanyBuddyMainFragment
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainDeclarationEditDialog
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainElfQuoteManager
import com.zentezo.heiye.accompany.elf.main.ui.activity.AccompanyElfMainActivity
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.activity.AccompanyHeartbeatMatchMainRootActivity
import com.zentezo.heiye.accompany.home.main.ui.fragment.AccompanyHomeMainFragment
import com.zentezo.heiye.accompany.manager.AccompanyManager
import com.zentezo.heiye.accompany.manager.AccompanyNetworkManager
import com.zentezo.heiye.accompany.market.main.ui.activity.AccompanyMarketMainRootActivity
import com.zentezo.heiye.accompany.market.order.ui.activity.AccompanyMarketOrderActivity
import com.zentezo.heiye.accompany.market.skill.ui.widget.AccompanyMarketSkillPageView
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import org.json.JSONException

class AccompanyModuleServiceProvider : IAccompanyModuleService {

    override fun startOrderActivity(
        context: Context,
        userId: Long,
        skillId: String,
        source: String
    ) {
        AccompanyMarketOrderActivity.launch(context, userId, skillId, source)
    }

    override fun startElfSecondPage(context: Context, userId: Long) {
        AccompanyElfMainActivity.startActivity(context, userId)
    }

    @Throws(JSONException::class)
    override fun getSkillPageView(
        userId: Long,
        list: MutableList<Any?>,
        context: Context
    ): View {
        // Each call builds a fresh view. apply sets the user id before the skill list, then the
        // configured view is returned.
        val pageView = AccompanyMarketSkillPageView(context).apply {
            setUserId(userId)
            // Callers must pass AccompanySkillInfo elements: because of erasure, this cast does
            // not check element types at runtime.
            setSkillList(list as List<AccompanySkillInfo>)
        }
        return pageView
    }

    override fun getAccompanyFragment(): Fragment {
        return AccompanyHomeMainFragment.newInstance()
    }

    override fun stopAccompanyVoice() {
        CommonVoicePlayManager.get().handleReset()
    }

    override fun initBWComponent(context: Context) {
        AccompanyManager.get().initBlackWidow(context)
    }

    override fun startAccompanyBuddyMainPage(context: Context) {
        AccompanyBuddyMainRootActivity.launch(context)
    }

    /**
     * Nothing is returned here; the skill data reaches the caller only through callback, which the
     * network manager invokes.
     */
    override fun getSkillList(userId: Long, callback: (Any?) -> Unit) {
        AccompanyNetworkManager.get().getSkillList(userId, callback)
    }

    override fun getAccompanyBuddyMainFragment(userId: Long, index: Int): Fragment {
        return AccompanyBuddyMainFragment.newInstance(userId, index)
    }

    /**
     * refresh is passed through unchanged, and the quote data reaches the caller only through the
     * two-argument callback.
     */
    override fun getElfQuoteList(refresh: Boolean, callback: (Any?, Any?) -> Unit) {
        AccompanyElfMainElfQuoteManager.get().fetchQuote(refresh, callback)
    }

    override fun startBuddyEditDeclarationCallback(
        context: Context,
        declaration: String,
        declarationId: Long,
        callBack: (Boolean, String) -> Unit
    ) {
        // The dialog opens with the current declaration text already filled in.
        val editDialog = AccompanyBuddyMainDeclarationEditDialog(context, declaration)
        // The id is set before show(), so the dialog already has it when it appears.
        editDialog.setDeclarationId(declarationId)
        // The dialog reports the name first and the confirm flag second; they are swapped here to
        // fit the (Boolean, String) callback. The name must be non-null, or !! throws.
        editDialog.setCallback { name, isConfirm ->
            callBack.invoke(isConfirm, name!!)
        }
        // setCancelable(false) stops the back key and outside touches from dismissing the dialog.
        editDialog.setCancelable(false)
        editDialog.show()
    }

    override fun startAccompanyMarketMainPage(context: Context) {
        AccompanyMarketMainRootActivity.launch(context)
    }

    override fun startAccompanyHeartbeatMatchMainPage(context: Context) {
        AccompanyHeartbeatMatchMainRootActivity.launch(context)
    }

    companion object
}
