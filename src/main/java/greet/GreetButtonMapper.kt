/*
 * Builds a CommonWelcomeButtonBean from a protobuf greetButton. Fields that are absent in the
 * message, or whose seat conditions fail, keep the bean's default values.
 */
package greet

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.common.bean.CommonWelcomeButtonBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

object GreetButtonMapper {
    @JvmStatic
    fun toWelcomeButtonBean(greetButton: LZModelsPtlbuf.greetButton): CommonWelcomeButtonBean {
        MethodTracer.i(43595)
        val buttonBean = CommonWelcomeButtonBean()
        if (greetButton.hasTargetUserId()) {
            buttonBean.anchorId = greetButton.targetUserId
        }
        // A missing session gives 0, which never counts as a valid user.
        val uid = SessionManager.getSessionHelper()?.uid ?: 0L
        // The uid > 0 check short-circuits, so isOnSeat is not queried for a missing user.
        val isSelfOnSeat = uid > 0 && LiveService.liveModuleService.isOnSeat(uid)
        // visibility only applies while the current user is on a seat
        if (greetButton.hasCanShowButton() && isSelfOnSeat) {
            buttonBean.visible = greetButton.canShowButton
        }
        // Applied only when the target user is the current user and is on a seat; the anchorId > 0
        // check stops the default id from matching.
        if (greetButton.hasGreetButtonColor() && buttonBean.anchorId > 0 && LiveService.liveModuleService.isOnSeat(
                buttonBean.anchorId
            ) && buttonBean.anchorId == uid
        ) {
            buttonBean.textColor = greetButton.greetButtonColor
        }
        MethodTracer.o(43595)
        return buttonBean
    }
}
