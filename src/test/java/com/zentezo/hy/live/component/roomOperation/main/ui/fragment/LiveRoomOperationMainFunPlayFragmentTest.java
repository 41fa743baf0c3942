/*
 * Checks that the play fragment asks the server for the room's menu and turns it into one play per
 * menu item. The menu answer is queued as protobuf bytes under 12321 before the fragment is added,
 * so the request it makes finds it. The assertions start from the list adapter's count. They then
 * check the view model's LiveData values, the row text and the hidden empty tip, and end with the
 * recorded request's live id.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentFunLikeMomentListBinding;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The room's play list (the seat setting page's play tab) shows the plays the server's menu offers the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationMainFunPlayFragmentTest {

    private static final long LIVE_ID = 33L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theServersMenuOfPlaysIsListed() throws Exception {
        // One group named "plays" with one item; its action JSON carries extraData.itemId 18,
        // which the play model below reports as its fun type.
        server.answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0)
                .addMenus(ZalneRaBusiness.structPPMenuGroup.newBuilder().setName("plays")
                        .addItems(ZalneRaBusiness.structPPMenuItem.newBuilder().setName("Team war").setIntroduce("Two camps")
                                .setAction("{\"type\":0,\"extraData\":{\"itemId\":18}}")))
                .build().toByteArray());
        // What the seat setting page's play tab holds (its tab adapter's play page).
        LiveRoomOperationMainFunPlayFragment page = LiveRoomOperationMainFunPlayFragment.newInstance(LIVE_ID, null);
        // commitNow adds the page synchronously; idling then runs what it posted while starting.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The binding exists once the view is created, so it is read after commitNow.
        LiveFragmentFunLikeMomentListBinding binding = page.getMBinding();

        // A count of 1 for one group with one item shows the group itself adds no row.
        assertTrue("the menu is listed", waitFor(() -> binding.evnoNiaList.getAdapter() != null
                && binding.evnoNiaList.getAdapter().getItemCount() == 1));
        // Read after the adapter holds the item, so the LiveData already has its value.
        List<LiveRoomOperationMainFunBizModel> plays = page.getMViewModel().getMFunPlayModelListLiveData().getValue();
        assertEquals("Team war", plays.get(0).getName());
        // 18 comes from itemId in the action's extraData, not from the item's position.
        assertEquals(18, plays.get(0).getFunType());
        assertTrue("its row shows it", waitFor(() -> LoggedInHome.holdsText(binding.evnoNiaList, "Team war")));
        // The empty tip stays hidden because the list has a play.
        assertEquals(View.GONE, binding.datingPlayDefaultTip.getVisibility());
        // The request recorded under 12321 is parsed and must name this room.
        assertEquals(LIVE_ID, ZalneRaBusiness.RequestPPMenuList.parseFrom(server.opRequests.get(12321)).getLiveId());
    }
}
