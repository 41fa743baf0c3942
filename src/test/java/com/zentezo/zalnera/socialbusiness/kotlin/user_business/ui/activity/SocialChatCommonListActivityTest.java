/*
 * Covers the message tab's visitor and fan lists against a fake server. Each test registers
 * protobuf answers by op number, logs in, opens the home and switches to the message tab. It then
 * taps a header and builds the list activity from the intent that tap started. Visitors come from
 * op 12398, and fans come from the message list op 12377 with the request type set to 3. The last
 * two tests tap a fan row's follow button and expect a follow request on op 12340 and the row's
 * mutual-follow label.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.socialbusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message tab's visitors and fans: its visitor row opens the recent visitors the server lists (op 12398), its fans
 * row the new fans (the message list of fans, op 12377); a visitor or fan tapped opens their profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SocialChatCommonListActivityTest {

    /**
     * Op number for the recent-visitor list; its answer here carries one visitor, VISITOR, named
     * Bea.
     */
    private static final int VISITORS_OP = 12398;
    private static final long VISITOR = 7703L;
    private static final int MESSAGES_OP = 12377;
    private static final long FAN = 7704L;
    /**
     * Second fan, used only in the test where two rows are followed back together.
     */
    private static final long SECOND_FAN = 7705L;
    /**
     * Op number for follow requests; the answer registered for it reports relation 3, and the
     * tests check the request's operate type 1.
     */
    private static final int FOLLOW_OP = 12340;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theVisitorRowListsTheServersVisitorsAndOneOpensTheirProfile() throws Exception {
        home.server().answerOp(VISITORS_OP, ZalneRaBusiness.ResponseRecentVisitorList.newBuilder().setRcode(0)
                .addVisitors(ZalneRaBusiness.structHYRecentVisitor.newBuilder().setVisitTime(System.currentTimeMillis())
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(VISITOR).setName("Bea")))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        // clickTab returns the selected tab, and that tab's view holds the visitor and fans
        // headers.
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();

        messages.findViewById(R.id.visitorHeader).performClick();
        SocialChatCommonListActivity visitors = home.open(SocialChatCommonListActivity.class, Start.nextStarted(app));

        // The row's name is a SpiderShiningTextView (no TextView), read through its text.
        RecyclerView list = visitors.findViewById(R.id.recyclerView);
        // The null check covers the time before the answered list binds its first row; the cast
        // holds because the name view is a SpiderShiningTextView.
        assertTrue(LoggedInHome.waitFor(() -> {
            View name = list.findViewById(R.id.user_fans_user_name);
            return name != null && "Bea".equals(((SpiderShiningTextView) name).getText().toString());
        }));
        // Child 0 is the only row, because the answer holds a single visitor.
        list.getChildAt(0).performClick();
        MineProfileMainUserProfileActivity profile = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        assertEquals(VISITOR, profile.getIntent().getLongExtra("KEY_USER_ID", 0));
    }

    @Test
    public void theFansRowListsTheServersNewFansAndOneOpensTheirProfile() throws Exception {
        home.server().answerOp(MESSAGES_OP, ZalneRaBusiness.ResponsePPGetMessageList.newBuilder().setRcode(0).setIsLastPage(true)
                .addMessages(ZalneRaBusiness.structPPMessage.newBuilder().setType(3).setId(1L).setContent("followed you")
                        .setCreateTime(System.currentTimeMillis()).setRelation(0)
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(FAN).setName("Cal")
                                .setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/cal.png"))))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();

        messages.findViewById(R.id.fansHeader).performClick();
        SocialChatCommonListActivity fans = home.open(SocialChatCommonListActivity.class, Start.nextStarted(app));

        RecyclerView list = fans.findViewById(R.id.recyclerview);
        assertTrue(LoggedInHome.showsText(list, "followed you"));
        // The recorded request for op 12377 must ask for type 3, and the answered message carries
        // the same type.
        assertEquals(3, ZalneRaBusiness.RequestPPGetMessageList.parseFrom(home.server().opRequests.get(MESSAGES_OP)).getType());
        // The fan row itself takes the tap and opens the profile of the message's user, FAN.
        list.getChildAt(0).performClick();
        MineProfileMainUserProfileActivity profile = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        assertEquals(FAN, profile.getIntent().getLongExtra("KEY_USER_ID", 0));
    }

    @Test
    public void aNewFanFollowedBackFromTheirRowGoesToTheServerAndTheRowShowsTheMutualFollow() throws Exception {
        home.server().answerOp(MESSAGES_OP, ZalneRaBusiness.ResponsePPGetMessageList.newBuilder().setRcode(0).setIsLastPage(true)
                .addMessages(ZalneRaBusiness.structPPMessage.newBuilder().setType(3).setId(2L).setContent("followed you too")
                        .setCreateTime(System.currentTimeMillis()).setRelation(0)
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(FAN).setName("Cal")
                                .setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/cal.png"))))
                .buildPartial().toByteArray());
        // The row is expected to show the mutual-follow label once this answer, relation 3, comes
        // back.
        home.server().answerOp(FOLLOW_OP, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).setUserRelation(3)
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();
        messages.findViewById(R.id.fansHeader).performClick();
        SocialChatCommonListActivity fans = home.open(SocialChatCommonListActivity.class, Start.nextStarted(app));
        RecyclerView list = fans.findViewById(R.id.recyclerview);
        // The list must show the fan's row before its follow button can be found through child 0.
        assertTrue(LoggedInHome.showsText(list, "followed you too"));

        // The row's follow button, as the user taps it on a fan not yet followed back (relation 0).
        list.getChildAt(0).findViewById(R.id.llFollow).performClick();

        String mutual = app.getString(R.string.social_follow_allfollowed);
        // Compares against the string resource, so the check follows the label's translation
        // rather than fixed text.
        assertTrue(LoggedInHome.showsText(list, mutual));
        ZalneRaBusiness.RequestPPFollowUser follow = ZalneRaBusiness.RequestPPFollowUser.parseFrom(home.server().opRequests.get(FOLLOW_OP));
        // The follow request must name the fan of the tapped row and carry operate type 1.
        assertEquals(FAN, follow.getUserId());
        assertEquals(1, follow.getOperateType());
    }

    @Test
    public void twoNewFansFollowedBackOneRightAfterTheOtherBothShowTheMutualFollow() throws Exception {
        // Two fan messages with distinct ids and users, both with relation 0, so neither fan is
        // followed back yet.
        home.server().answerOp(MESSAGES_OP, ZalneRaBusiness.ResponsePPGetMessageList.newBuilder().setRcode(0).setIsLastPage(true)
                .addMessages(ZalneRaBusiness.structPPMessage.newBuilder().setType(3).setId(3L).setContent("followed you first")
                        .setCreateTime(System.currentTimeMillis()).setRelation(0)
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(FAN).setName("Cal")
                                .setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/cal.png"))))
                .addMessages(ZalneRaBusiness.structPPMessage.newBuilder().setType(3).setId(4L).setContent("followed you second")
                        .setCreateTime(System.currentTimeMillis()).setRelation(0)
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(SECOND_FAN).setName("Dee")
                                .setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/dee.png"))))
                .buildPartial().toByteArray());
        // Only one follow answer is registered, and both follow requests below are expected to
        // receive it.
        home.server().answerOp(FOLLOW_OP, ZalneRaBusiness.ResponsePPFollowUser.newBuilder().setRcode(0).setUserRelation(3)
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        View messages = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MESSAGE_TAB).getView();
        messages.findViewById(R.id.fansHeader).performClick();
        SocialChatCommonListActivity fans = home.open(SocialChatCommonListActivity.class, Start.nextStarted(app));
        RecyclerView list = fans.findViewById(R.id.recyclerview);
        // Checking for the second message's text before tapping makes sure row 1 is present for
        // the tap at child 1.
        assertTrue(LoggedInHome.showsText(list, "followed you second"));

        // Both rows' follow buttons are tapped before either answer is back.
        list.getChildAt(0).findViewById(R.id.llFollow).performClick();
        list.getChildAt(1).findViewById(R.id.llFollow).performClick();

        String mutual = app.getString(R.string.social_follow_allfollowed);
        // Checks each row on its own, so the test fails if only one of the two rows gets the
        // mutual-follow label.
        assertTrue(LoggedInHome.waitFor(() -> LoggedInHome.findText(list.getChildAt(0), mutual) != null
                && LoggedInHome.findText(list.getChildAt(1), mutual) != null));
    }
}
