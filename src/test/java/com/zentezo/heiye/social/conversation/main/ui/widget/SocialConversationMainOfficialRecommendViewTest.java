package com.zentezo.heiye.social.conversation.main.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.social.conversation.main.ui.adapter.itemView.SocialConversationMainOfficialRecommendItemView;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.live.protocol.OfficalRecommendRoom;
import fm.lizhi.hy.live.protocol.service.ResponseImOfficalRecommend;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message tab's official recommendation: it shows the server's rooms (imOfficalRecommend), and a room tapped is asked for entry (pre-enter, op 12673). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialConversationMainOfficialRecommendViewTest {

    private static final int PRE_ENTER_OP = 12673;
    private static final long LIVE = 880011L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theRecommendationShowsTheServersRoomsAndATappedOneAsksToEnter() throws Exception {
        home.server().answer("imOfficalRecommend", new ResponseImOfficalRecommend(null, List.of(
                new OfficalRecommendRoom(LIVE, "https://example.com/jazz.png", "Night Jazz", null, 12, null, 77L, 1, null, null, null))));
        home.server().answerOp(PRE_ENTER_OP, ZalneRaBusiness.ResponsePreEnterLive.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();

        assertTrue(LoggedInHome.showsText(messages, "Night Jazz"));
        View room = LoggedInHome.findText(messages, "Night Jazz");
        while (!(room instanceof SocialConversationMainOfficialRecommendItemView)) room = (View) room.getParent();
        room.performClick();

        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(PRE_ENTER_OP)));
        assertEquals(LIVE, ZalneRaBusiness.RequestPreEnterLive.parseFrom(home.server().opRequests.get(PRE_ENTER_OP)).getLiveId());
    }
}
