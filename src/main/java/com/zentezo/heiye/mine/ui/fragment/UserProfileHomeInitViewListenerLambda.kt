/*
 * Click handler for a relationship card: it opens the user page of the card's target user, passing
 * that user's id and an empty string as the second argument.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.zalnera.ZalneRaBusiness

object UserProfileHomeInitViewListenerLambda : (View, ZalneRaBusiness.structPPUserRelationCard) -> Unit {
    override fun invoke(view: View, data: ZalneRaBusiness.structPPUserRelationCard) {
        MethodTracer.enter(56788)
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(data.targetUser.userId, "")
        MethodTracer.exit(56788)
    }
}
