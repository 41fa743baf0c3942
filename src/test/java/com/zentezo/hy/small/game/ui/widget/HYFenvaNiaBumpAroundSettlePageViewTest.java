package com.zentezo.hy.small.game.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean;
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.hy.small.game.mvvm.viewModel.HYFenvaNiaViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * When a bump-around round (game type 6) settles, the game's settle message becomes the view model's settle info,
 * and the settle page the room shows for it lists each player's row with the player's name and kill count.
 */
@RunWith(RobolectricTestRunner.class)
public class HYFenvaNiaBumpAroundSettlePageViewTest {

    @After
    public void stop() {
        HYFenvaNiaInnerManager.Companion.get().resetOnDestroy();
    }

    @Test(timeout = 60000)
    public void aSettledRoundListsItsPlayersOnTheSettlePage() throws Exception {
        HYFenvaNiaData game = new HYFenvaNiaData();
        game.setSceneType(1);
        game.setGameType(6);
        game.setChannel("soofun");
        HYFenvaNiaManager.Companion.get().setGameData(game);
        HYFenvaNiaViewModel viewModel = new HYFenvaNiaViewModel();
        viewModel.initData();
        List<HyFenvaNiaSettleInfoBean> settled = new ArrayList<>();
        viewModel.getGameSettleLiveData().observeForever(settled::add);

        viewModel.onGameSettled("soofun", "{\"gameRoundId\":\"r-9\",\"results\":["
                + "{\"userName\":\"Ana\",\"uid\":11,\"rank\":1,\"extras\":\"{\\\"kill\\\":4}\"},"
                + "{\"userName\":\"Bo\",\"uid\":12,\"rank\":2,\"extras\":\"{\\\"kill\\\":1}\"}]}");
        assertEquals(1, settled.size());
        assertNotNull(settled.get(0));

        // what the room's game fragment does with the settle info of a game of type 6
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HYFenvaNiaBumpAroundSettlePageView page = new HYFenvaNiaBumpAroundSettlePageView(room);
        page.setSettleInfo(settled.get(0));
        room.setContentView(page);

        assertTrue(showsText(page, "Ana"));
        assertTrue(showsText(page, "Bo"));
        assertTrue(showsText(page, "4"));
    }
}
