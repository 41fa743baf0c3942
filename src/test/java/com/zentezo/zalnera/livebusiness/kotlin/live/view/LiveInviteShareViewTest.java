/*
 * Checks the copy-link path of the room invite dialog. The test logs in and opens the home
 * NavBarActivity, then shows a LiveInviteEnterRoomDialog on it with hand-built share info and a
 * callback that records every platform type reported as a success. It clicks the dialog's copy
 * button and checks the clipboard, the recorded platforms and that the dialog has closed. The main
 * looper is idled after setup and after the click, so posted work runs before each check.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveInviteEnterRoomDialog;
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting friends into the room: the room's share action opens the invite dialog with the room's share info, as
 * LiveRoomInfoComponent does; its share row's copy-link button puts the room's link on the clipboard, tells the
 * share callback it succeeded (platform 21) and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveInviteShareViewTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theCopyLinkButtonCopiesTheRoomsLinkReportsTheShareAndClosesTheInviteDialog() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        LiveShareInfoBean info = new LiveShareInfoBean();
        info.title = "Night Show";
        info.url = "https://example.com/live/5005";
        // Only onSuccess adds to this list; failures and cancels are ignored, so either of those
        // leaves it empty and the final comparison fails.
        List<Integer> shared = new ArrayList<>();
        LiveInviteEnterRoomDialog dialog = new LiveInviteEnterRoomDialog(nav);
        dialog.show();
        dialog.updateShareData(info, new BasicIShareResultContract() {
            @Override
            public void onSuccess(int platformType) {
                shared.add(platformType);
            }

            @Override
            public void onFailure(int platformType, String reason) {
            }

            @Override
            public void onCancel(int platformType) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the dialog is still open after the share data is set, so the closed state
        // checked at the end comes from the click.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.mLiveShareCopy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is read from the first item of the primary clip on the activity's clipboard
        // service.
        assertEquals("https://example.com/live/5005", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of(21), shared);
        assertFalse(dialog.isShowing());
    }
}
