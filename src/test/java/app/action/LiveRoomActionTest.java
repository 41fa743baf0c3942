/*
 * Tests type 16 actions run on the logged-in home against a fake server. The pre-enter check at op
 * 12673 is answered with rcode 0 so entry passes, and the started LiveStudioActivity intent is
 * read from the application. With an id, the room opened is that id. With only a userId, the
 * action first calls getUserLiveStatus and opens the room id it returns.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.live.protocol.service.ResponseGetUserLiveStatus;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A room action (type 16, as a push, a banner or a web page sends it) run on the home: the room's
 * entry check goes to the server, and once it passes (not the user's own room, no password) the
 * room opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveRoomActionTest {

    /**
     * The op number the pre-enter request is sent under; answerOp keys the canned reply by it.
     */
    private static final int PRE_ENTER_LIVE_OP = 12673;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aRoomActionOpensThatRoomOnceItsEntryCheckPasses() throws Exception {
        // buildPartial builds the reply without checking required fields, since only rcode is
        // filled.
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":16,\"id\":\"6006\"}"), ""), nav, "");

        Intent room = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        // The id "6006" in the JSON comes out as the long program id extra.
        assertEquals(6006L, room.getLongExtra("key_program_id", 0L));
    }

    @Test
    public void aRoomActionNamingAUserOpensTheRoomTheServerSaysTheUserIsLiveIn() throws Exception {
        // The reply carries room 7007, which is the program id the test then expects.
        home.server().answer("getUserLiveStatus", new ResponseGetUserLiveStatus(1, 7007L));
        home.server().answerOp(PRE_ENTER_LIVE_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":16,\"userId\":\"2002\"}"), ""), nav, "");

        Intent room = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(LiveStudioActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(7007L, room.getLongExtra("key_program_id", 0L));
        // Exactly one status call shows the user id was looked up once, not repeated.
        assertEquals(1, home.server().callsOf("getUserLiveStatus"));
    }
}
