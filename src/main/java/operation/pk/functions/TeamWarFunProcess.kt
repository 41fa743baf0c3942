/*
 * Supplies the team-war mode of the live-room fun panel, using game type 100. Whether it is
 * running and its current data both come from the shared LiveRoomSeatManager singleton. Each page
 * method creates a new play fragment for the current live id.
 */
package operation.pk.functions

import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder
import com.zentezo.hy.live.component.roomOperation.teamWar.ui.fragment.LiveRoomOperationTeamWarPlayFragment
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager

class TeamWarFunProcess : LiveRoomOperationFunProcessManagerContract {

    override fun isPlaying(): Boolean {
        MethodTracer.i(4769)
        // Reads the singleton's team-war flag directly; nothing else is combined with it.
        val isTeamWarOn = LiveRoomSeatManager.getInstance().isTeamWarActive
        MethodTracer.o(4769)
        return isTeamWarOn
    }

    override fun gameType(): Int {
        return 100
    }

    override fun getCurrentShowPage(context: Context?): FunFragmentHolder {
        MethodTracer.i(4770)
        // The current team-war state is passed into the fragment, so the page opens with existing
        // data.
        val teamWar = LiveRoomSeatManager.getInstance().teamWar
        val result = FunFragmentHolder()
        result.funFragment = LiveRoomOperationTeamWarPlayFragment.newInstance(
            LivePlayerHelper.getInstance().liveId,
            teamWar
        )
        // isFunPanelShown is left unset here, so it keeps the holder's default.
        MethodTracer.o(4770)
        return result
    }

    override fun getStartUpPage(): Fragment {
        MethodTracer.i(4771)
        // Uses a newly created LiveFunTeamWar rather than the seat manager's current state, unlike
        // getCurrentShowPage.
        val result = LiveRoomOperationTeamWarPlayFragment.newInstance(
            LivePlayerHelper.getInstance().liveId,
            LiveFunTeamWar()
        )
        MethodTracer.o(4771)
        return result
    }
}
