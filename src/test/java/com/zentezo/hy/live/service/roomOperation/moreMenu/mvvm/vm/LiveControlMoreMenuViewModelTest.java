/*
 * Runs the more-menu request against a local AppServer. Setup logs in and builds a
 * FragmentActivity. The test queues the answer for op 12321, one group holding one item, then gets
 * LiveControlMoreMenuViewModel from the activity and asks for menu type 3 of LIVE_ID. The view
 * model's menu group LiveData is expected to hold one flat list, the group title first and its
 * item after it. The request bytes are parsed back to check what was sent.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.vm;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveControlMoreTitleItemBean;
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The room's "more" menu: the input bar asks for the menu of the room and the menu panel gets the server's groups and items. */
@RunWith(RobolectricTestRunner.class)
public class LiveControlMoreMenuViewModelTest {

    private static final long LIVE_ID = 34L;
    private AppServer server;
    private ActivityController<FragmentActivity> room;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        server = AppServer.start();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        room.pause().stop().destroy();
        LoggedInHome.stop(server);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theRoomsMenuReachesTheMenuPanel() throws Exception {
        // The item's action is a JSON string; only the names are asserted, and the performance id
        // is set but never read back.
        server.answerOp(12321, ZalneRaBusiness.ResponsePPMenuList.newBuilder().setRcode(0).setPerformanceId("p1")
                .addMenus(ZalneRaBusiness.structPPMenuGroup.newBuilder().setName("Tools")
                        .addItems(ZalneRaBusiness.structPPMenuItem.newBuilder().setName("Share").setAction("{\"type\":0}")))
                .build().toByteArray());
        // What the room's input bar does as it sets up its "more" menu.
        LiveControlMoreMenuViewModel menu = ViewModelProviders.of(room.get()).get(LiveControlMoreMenuViewModel.class);
        // Menu type 3 and LIVE_ID are the values checked in the parsed request below.
        menu.requestLiveControlMoreMenu(3, LIVE_ID);

        // The LiveData value stays null until the answer is handled, so a non-null value marks its
        // arrival.
        assertTrue("the menu panel's items", waitFor(() -> menu.getMenuGroupLiveData().getValue() != null));
        // The list mixes two bean types, the group title at index 0 and its item at index 1, so
        // each entry is cast to read its name.
        assertEquals("Tools", ((LiveControlMoreTitleItemBean) menu.getMenuGroupLiveData().getValue().get(0)).getName());
        assertEquals("Share", ((LiveMenuItemBean) menu.getMenuGroupLiveData().getValue().get(1)).getName());
        // opRequests keeps the raw bytes sent under op 12321; parsing them shows what the view
        // model put in its request.
        ZalneRaBusiness.RequestPPMenuList request = ZalneRaBusiness.RequestPPMenuList.parseFrom(server.opRequests.get(12321));
        assertEquals(3, request.getMenuType());
        assertEquals(LIVE_ID, request.getLiveId());
    }
}
