/*
 * Drives the blacklist flow end to end under Robolectric against the fake server held by the
 * LoggedInHome rule. Canned replies for both ops are registered first, ahead of the navigation
 * that sends their requests. The test then goes from the settings row to the blacklist page and
 * waits for the list to render the server's user. It taps unblock and confirms in the dialog.
 * Finally it checks that the row is gone and what the page sent.
 */
package com.zentezo.heiye.mine.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import navigation.MineNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The blacklist: the settings row opens the users the server lists as blocked, and unblocking one removes its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MyBlackListActivityTest {

    /**
     * Op codes the fake server is keyed by: answerOp registers a reply under one, and opRequests
     * holds the request body the page sent under it, read back at the end of the test.
     */
    private static final int BLACKLIST_OP = 12438;
    private static final int OPERATE_BLACKLIST_OP = 12439;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theBlacklistShowsTheBlockedUsersAndAConfirmedUnblockRemovesTheRow() throws Exception {
        LoggedInHome.logIn();
        // buildPartial serializes the response without checking required fields; the single user
        // carries band 8882002, which the list is expected to show prefixed as ID：8882002.
        home.server().answerOp(BLACKLIST_OP, ZalneRaBusiness.ResponsePPGetUserBlacklist.newBuilder()
                .addUsers(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(2002L).setName("Bo"))
                        .setBand("8882002")
                        .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(2002L).setAge(20)))
                .buildPartial().toByteArray());
        home.server().answerOp(OPERATE_BLACKLIST_OP,
                ZalneRaBusiness.ResponsePPUserOperateBlacklist.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        // The route only starts an intent; Start.nextStarted takes that intent and home.open
        // creates the activity from it.
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));

        settings.findViewById(R.id.setting_black_list).findViewById(R.id.settings_btn).performClick();
        MyBlackListActivity blacklist = home.open(MyBlackListActivity.class, Start.nextStarted(app));
        View list = blacklist.findViewById(R.id.myBlackListRecyclerView);
        // Server replies and list binding land on later main-looper turns, so each poll advances
        // the looper clock by 100 ms before looking for the name, and waitFor's result is asserted
        // true.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(list, "Bo");
        }));
        assertTrue(LoggedInHome.holdsText(list, "ID：8882002"));

        // The list holds one user, so the first unblock button found belongs to user 2002.
        list.findViewById(R.id.item_my_black_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        // The loop keeps the last DialogFragment in the manager, which here is the confirmation
        // the unblock tap opened.
        for (Fragment f : blacklist.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        View ok = LoggedInHome.findText(confirm.getDialog().getWindow().getDecorView(),
                blacklist.getString(com.dorvinia.cylavik.commonbusiness.R.string.confirm_another));
        assertNotNull(ok);
        while (!ok.isClickable()) ok = (View) ok.getParent();
        ok.performClick();

        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !LoggedInHome.holdsText(list, "Bo");
        }));
        // The recorded body is parsed back to check the unblock targeted user 2002 with operate
        // type 0; the page then stays open even after removing its only row.
        ZalneRaBusiness.RequestPPUserOperateBlacklist sent =
                ZalneRaBusiness.RequestPPUserOperateBlacklist.parseFrom(home.server().opRequests.get(OPERATE_BLACKLIST_OP));
        assertEquals(2002L, sent.getUserId());
        assertEquals(0, sent.getOperateType());
        assertFalse(blacklist.isFinishing());
    }
}
