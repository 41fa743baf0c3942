/*
 * Plugs the land-mine game, type 1, into the live-room operation panel. It uses two fragment
 * classes: a setting fragment for start-up and a playing fragment, wrapped in a FunFragmentHolder,
 * for the current page. Each call creates a new instance. isPlaying reads the type 1 flag of the
 * shared LiveRoomOperationFenvaNiaInfoCacheManager, the same cache the grab-crown manager reads
 * for type 2.
 */
package operation.pk.functions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.contract.LiveRoomOperationFunProcessManagerContract;
import com.zentezo.hy.live.component.roomOperation.landMine.ui.fragment.LiveRoomOperationLandMinePlayingOpFragment;
import com.zentezo.hy.live.component.roomOperation.landMine.ui.fragment.LiveRoomOperationLandMineStartSettingFragment;
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;

/**
 * 地雷玩法管理
 */
public final class LandMineFunProcessManager implements LiveRoomOperationFunProcessManagerContract {
    public LandMineFunProcessManager() {
    }

    @Override
    public int gameType() {
        return 1;
    }

    @Override
    public FunFragmentHolder getCurrentShowPage(Context context) {
        MethodTracer.i(4767);
        // The holder is built on every call and does not depend on isPlaying.
        FunFragmentHolder fragmentHolder = new FunFragmentHolder();
        fragmentHolder.setFunFragment(LiveRoomOperationLandMinePlayingOpFragment.Companion.newInstance());
        MethodTracer.o(4767);
        return fragmentHolder;
    }

    @Override
    public Fragment getStartUpPage() {
        MethodTracer.i(4768);
        LiveRoomOperationLandMineStartSettingFragment fragment = LiveRoomOperationLandMineStartSettingFragment.Companion.newInstance();
        MethodTracer.o(4768);
        return fragment;
    }

    @Override
    public boolean isPlaying() {
        MethodTracer.i(4766);
        boolean isPlaying = LiveRoomOperationFenvaNiaInfoCacheManager.Companion.get().isType1Active();
        MethodTracer.o(4766);
        return isPlaying;
    }

}
