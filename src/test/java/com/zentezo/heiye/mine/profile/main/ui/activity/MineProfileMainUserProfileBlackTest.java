/*
 * Blocks another user from their profile's more menu and waits until the menu offers to unblock.
 * The server answers the user's info, the block relation and the block operation. The test opens
 * the profile, waits for the relation answer to reach the view model, taps the block entry and
 * checks the request's target and add flag. It then reopens the menu until the unblock entry
 * appears. Its static helpers open the more sheet, find a row by text in the sheet's list and tap
 * it; the music club test reuses them.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.mvvm.viewModel.MineProfileMainUserProfileViewModel;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Blocking a user from their profile: the more menu's block entry (op 12439), after which the menu offers to unblock. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainUserProfileBlackTest {

    private static final int USER_PLUS_INFO_OP = 12338;
    private static final int BLACK_RELATION_OP = 12440;
    private static final int OPERATE_BLACK_OP = 12439;
    private static final long OTHER = 7704L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theMoreMenusBlockEntryBlocksTheUserAndThenOffersToUnblock() throws Exception {
        // answerOp returns the server, so the three answers chain; all are in place before the
        // profile starts asking.
        home.server()
                .answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                        .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                                .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Dov")))
                        .buildPartial().toByteArray())
                .answerOp(BLACK_RELATION_OP, ZalneRaBusiness.ResponsePPGetUserBlackRelation.newBuilder().setRcode(0).setRelation(0)
                        .buildPartial().toByteArray())
                .answerOp(OPERATE_BLACK_OP, ZalneRaBusiness.ResponsePPUserOperateBlacklist.newBuilder().setRcode(0)
                        .buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        assertTrue(LoggedInHome.showsText(profile.findViewById(R.id.headerView), "Dov"));
        // The relation's answer handled: a later one would undo the block's.
        assertTrue(LoggedInHome.waitFor(() -> new ViewModelProvider(profile).get(MineProfileMainUserProfileViewModel.class)
                .getMBlackRelationLiveData().getValue() != null));

        // The block entry must be on the first menu opened, or tapMenuEntry fails; the request may
        // be sent after the click returns, so the next line waits for it.
        tapMenuEntry(profile, profile.getString(R.string.mine_profile_main_black));
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(OPERATE_BLACK_OP)));
        ZalneRaBusiness.RequestPPUserOperateBlacklist sent =
                ZalneRaBusiness.RequestPPUserOperateBlacklist.parseFrom(home.server().opRequests.get(OPERATE_BLACK_OP));
        // The parsed request must target the viewed user, with the add flag set to 1.
        assertEquals(OTHER, sent.getTargetId());
        assertEquals(1, sent.getIsAddBlack());

        // Once the server agrees, the menu offers to unblock.
        assertTrue(LoggedInHome.waitFor(() -> {
            // Each attempt moves the clock a second, opens a fresh sheet, looks for the unblock
            // row and closes every dialog before reporting, so the next attempt starts with no
            // sheet on top.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View sheet = openMenu(profile);
            boolean unblock = findEntry(sheet, profile.getString(R.string.mine_profile_main_cancel_black)) != null;
            // dismissAllowingStateLoss closes the dialog even if the activity's state has already
            // been saved, where a plain dismiss would throw.
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
            }
            return unblock;
        }));
    }

    /** The more button's sheet (a tap a second after the last, past the button's 800 ms guard). */
    static View openMenu(MineProfileMainUserProfileActivity profile) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.iftvMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = null;
        // The last DialogFragment the manager lists is taken as the sheet; callers close earlier
        // sheets, so it is the one just shown.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        }
        assertNotNull(sheet);
        // The sheet's decor view is returned because the dialog has its own window, outside the
        // activity's view tree.
        return sheet.getDialog().getWindow().getDecorView();
    }

    /** The sheet's row reading entry, scrolled to in its list (rows off screen are not laid out). */
    static View findEntry(View sheet, String entry) {
        // The list is looked up by the dialog library's id, so sheet must be a view returned by
        // openMenu.
        RecyclerView list = sheet.findViewById(com.zentezo.spider.dialog.R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // For each adapter position, the list is scrolled there, measured at 1080 wide and up
            // to 1920 tall, and laid out so that row gets bound; a row still unbound gives a null
            // holder and is skipped.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The first position whose row holds the text wins; if no row matches, null is
            // returned, which callers use to test that an entry is absent.
            if (row != null && LoggedInHome.holdsText(row.itemView, entry)) return row.itemView;
        }
        return null;
    }

    /**
     * Fails with the entry text as the message if the row is missing, then clicks it and idles so
     * the click's work runs.
     */
    static void tapMenuEntry(MineProfileMainUserProfileActivity profile, String entry) {
        View row = findEntry(openMenu(profile), entry);
        assertNotNull(entry, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
