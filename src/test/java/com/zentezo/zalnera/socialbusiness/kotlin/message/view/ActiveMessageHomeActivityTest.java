/*
 * Exercises the interactive message home against a fake server. Each test registers a protobuf
 * answer for an op before logging in, opens the activity from its intentFor intent, and then
 * checks what the screen shows and which requests reached the server. The first test follows the
 * comments tab to a sender's profile. The second drives the more menu's mark-all-read option and
 * checks that the server call, the session's unread count and the tab badge all agree.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The interactive message home, opened as the message panel's interactive row opens it: its first tab, the comments,
 * asks the server for the comment messages (op 12377, type 1), lists each by its text, and a comment tapped opens its
 * sender's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ActiveMessageHomeActivityTest {

    private static final int MESSAGES_OP = 12377;
    private static final int ALL_READ_OP = 12376;
    /**
     * Session key whose value the tab strip shows as an unread count; the second test stores 3
     * under it and expects 0 after marking all read.
     */
    private static final int LIKES_UNREAD = 2003;
    private static final long COMMENTER = 7705L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theCommentsTabListsTheServersCommentsAndOneOpensItsSendersProfile() throws Exception {
        // The answer is registered before the activity opens, because the comments tab asks for
        // its list when shown; buildPartial skips protobuf's required-field check.
        home.server().answerOp(MESSAGES_OP, ZalneRaBusiness.ResponsePPGetMessageList.newBuilder().setRcode(0).setIsLastPage(true)
                .addMessages(ZalneRaBusiness.structPPMessage.newBuilder().setType(1).setId(1L).setContent("nice trend")
                        .setCreateTime(System.currentTimeMillis()).setRelation(0)
                        .setUser(ZalneRaBusiness.structPPSimpleUser.newBuilder().setUserId(COMMENTER).setName("Dee")
                                .setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/dee.png"))))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();

        ActiveMessageHomeActivity active = home.open(ActiveMessageHomeActivity.class, ActiveMessageHomeActivity.intentFor(app));

        View list = active.findViewById(com.dorvinia.cylavik.socialbusiness.R.id.viewPager);
        assertTrue(LoggedInHome.showsText(list, "nice trend"));
        // Decodes the request body recorded for the op to confirm that the tab asked for type 1.
        assertEquals(1, ZalneRaBusiness.RequestPPGetMessageList.parseFrom(home.server().opRequests.get(MESSAGES_OP)).getType());
        // The row (TrendMessageItemView) holds its texts in a column; the row takes the tap.
        ((View) LoggedInHome.findText(list, "nice trend").getParent().getParent()).performClick();
        MineProfileMainUserProfileActivity profile = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        assertEquals(COMMENTER, profile.getIntent().getLongExtra("KEY_USER_ID", 0));
    }

    @Test
    public void theMoreListsMarkAllReadGoesToTheServerAndClearsTheTabsUnreadCounts() throws Exception {
        home.server().answerOp(ALL_READ_OP, ZalneRaBusiness.ResponsePPSetMessageReaded.newBuilder().setRcode(0).buildPartial().toByteArray());
        LoggedInHome.logIn();
        // Set after login and before the activity opens, so the tab strip already reads 3 when it
        // first draws.
        SessionManager.getSessionHelper().putValue(LIKES_UNREAD, 3);

        ActiveMessageHomeActivity active = home.open(ActiveMessageHomeActivity.class, ActiveMessageHomeActivity.intentFor(app));
        View tabs = active.findViewById(com.dorvinia.cylavik.socialbusiness.R.id.titleTagLayout);
        assertTrue(LoggedInHome.holdsText(tabs, "3"));

        active.findViewById(com.dorvinia.cylavik.socialbusiness.R.id.icMoreBtn).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        ListView options = more.findViewById(com.dorvinia.cylavik.common.R.id.dialog_list);
        // Finds the option's position by matching its label in the options array, so the test does
        // not depend on the order of the menu entries.
        int read = java.util.Arrays.asList(active.getResources().getStringArray(com.dorvinia.cylavik.socialbusiness.R.array.social_active_message_more_options))
                .indexOf(active.getString(com.dorvinia.cylavik.socialbusiness.R.string.message_more_options_read));
        // The found index serves as both the position and the id of the simulated item click.
        options.performItemClick(options.getChildAt(read), read, read);

        // The assertion fails if the badge still shows 3 when waitFor returns false.
        assertTrue(LoggedInHome.waitFor(() -> !LoggedInHome.holdsText(tabs, "3")));
        assertTrue(home.server().opRequests.containsKey(ALL_READ_OP));
        assertEquals(0, SessionManager.getSessionHelper().getValue(LIKES_UNREAD));
        // Choosing the option is also expected to close the dialog.
        assertFalse(more.isShowing());
    }
}
