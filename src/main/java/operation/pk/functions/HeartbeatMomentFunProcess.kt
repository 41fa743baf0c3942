/*
 * Supplies the heartbeat-moment mode of the live-room fun panel. It reports game type 110 and
 * reads whether the mode is running from the shared LiveRoomSeatManager singleton. Both page
 * methods create a new play fragment for the current live id from LivePlayerHelper.
 */
package operation.pk.functions

import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract
import com.zentezo.hy.live.component.roomOperation.heartbeatMoment.ui.fragment.LiveRoomOperationHeartbeatMomentPlayFragment
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

class HeartbeatMomentFunProcess : LiveRoomOperationFunProcessManagerContract {

    override fun isPlaying(): Boolean {
        MethodTracer.i(4763)
        var isOpenHeartbeatMomentStatus = LiveRoomSeatManager.getInstance().isLikeMomentOn
        // Being muted also counts as playing, even when the like-moment flag is off.
        isOpenHeartbeatMomentStatus = isOpenHeartbeatMomentStatus || LiveRoomSeatManager.getInstance().isMuted()
        MethodTracer.o(4763)
        return isOpenHeartbeatMomentStatus
    }

    override fun gameType(): Int {
        // Game type code 110; TeamWarFunProcess uses 100.
        return 110
    }

    override fun getCurrentShowPage(context: Context?): FunFragmentHolder {
        MethodTracer.i(4764)
        val result = FunFragmentHolder()
        result.funFragment =
            LiveRoomOperationHeartbeatMomentPlayFragment.newInstance(LivePlayerHelper.getInstance().liveId)
        // Panel visibility follows the muted flag only, not isLikeMomentOn.
        result.isFunPanelShown = LiveRoomSeatManager.getInstance().isMuted()
        MethodTracer.o(4764)
        return result
    }

    /**
     * Returns the same kind of fragment as getCurrentShowPage, without a holder or panel flag.
     */
    override fun getStartUpPage(): Fragment {
        MethodTracer.i(4765)
        val result =
            LiveRoomOperationHeartbeatMomentPlayFragment.newInstance(LivePlayerHelper.getInstance().liveId)
        MethodTracer.o(4765)
        return result
    }
}
