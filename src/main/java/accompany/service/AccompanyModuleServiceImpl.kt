/*
 * Implements IAccompanyModuleService on top of AccompanyModuleBase, but none of its own methods
 * does any work. Each start, stop, fetch and init method returns at once. The Fragment and View
 * getters each return a newly created blank instance. The callbacks passed to getSkillList,
 * getElfQuoteList and startBuddyEditDeclarationCallback are never called here, so callers waiting
 * on them get no result.
 */
package accompany.service

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.registry.AccompanyModuleBase
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService

class AccompanyModuleServiceImpl : AccompanyModuleBase(), IAccompanyModuleService {



    override fun getAccompanyFragment(): Fragment {
        return Fragment()
    }


    override fun startOrderActivity(
        context: Context, requestCode: Long, skillId: String, source: String
    ) {
    }


    override fun stopAccompanyVoice() {}

    override fun getSkillList(id: Long, callback: (Any?) -> Unit) {}

    override fun getAccompanyBuddyMainFragment(id: Long, v: Int): Fragment {
        return Fragment()
    }

    override fun startAccompanyBuddyMainPage(context: Context) {
    }

    override fun getElfQuoteList(refresh: Boolean, callback: (Any?, Any?) -> Unit) {}

    override fun startElfSecondPage(context: Context, id: Long) {}

    override fun startAccompanyMarketMainPage(context: Context) {}

    override fun startAccompanyHeartbeatMatchMainPage(context: Context) {}

    /**
     * The id and list arguments are not read; only the context is used, to build an empty View.
     */
    override fun getSkillPageView(
        id: Long, list: MutableList<Any?>, context: Context
    ): View {
        return View(context)
    }

    override fun startBuddyEditDeclarationCallback(
        context: Context, declaration: String, functionCommon: Long, callBack: (Boolean, String) -> Unit
    ) {
    }

    override fun initBWComponent(context: Context) {
    }
}
