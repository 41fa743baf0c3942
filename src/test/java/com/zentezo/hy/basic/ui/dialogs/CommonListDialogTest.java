/*
 * Uses the LoggedInHome rule, whose server answers op 12336 with rcode 0. The test logs in, stores
 * the profile and sets stored user 1001's gender to 2, so the edit page shows it as not set. From
 * the mine tab it opens the edit page, taps the gender row and picks row 1 of the list dialog. It
 * then checks that the dialog closed, that the request carried gender 1 and that female is shown.
 * The @After hook writes the original gender back.
 */
package com.zentezo.hy.basic.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import app.core.AppCore;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shared list dialog (CommonDialog.showListDialogWithSelection) as the profile edit page uses it for a gender
 * not yet set: the gender row opens it with both genders; the row tapped closes it and its gender is sent (op 12336)
 * and, once the server agrees, shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class CommonListDialogTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * MIN_VALUE marks that no gender was read, so nothing is written back if the test stopped
     * before that.
     */
    private int heldGender = Integer.MIN_VALUE;

    /** The stored user outlives the test: its gender is put back. */
    @After
    public void putTheGenderBack() {
        User user = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        // Skips the restore when the user is missing or its gender was never read.
        if (user == null || heldGender == Integer.MIN_VALUE) return;
        user.gender = heldGender;
        AppCore.getAccountStorage().getUserStorage().addUser(user);
    }

    @Test
    public void aGenderPickedInTheListDialogIsSentAndShown() throws Exception {
        // buildPartial builds the answer without the initialization check on its fields.
        home.server().answerOp(12336, ZalneRaBusiness.ResponsePPChangeUserInfo.newBuilder().setRcode(0).buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        User user = AppCore.getAccountStorage().getUserStorage().getUser(1001L);
        heldGender = user.gender;
        // A gender of 2 is stored so that the edit page shows not set.
        user.gender = 2;
        // addUser writes the changed user back into storage.
        AppCore.getAccountStorage().getUserStorage().addUser(user);
        View mine = LoggedInHome.clickTab(home.openHome(), LoggedInHome.MINE_TAB).getView();
        assertTrue(LoggedInHome.showsText(mine, "Ada"));
        mine.findViewById(R.id.ifEditView).performClick();
        ChangeUserInfoActivity edit = home.open(ChangeUserInfoActivity.class, Start.nextStarted(app));
        assertTrue(LoggedInHome.showsText(edit.genderItem, edit.getString(R.string.not_setted)));

        edit.genderItem.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertTrue(LoggedInHome.showsText(list.getWindow().getDecorView(), edit.getString(R.string.male)));
        assertTrue(LoggedInHome.holdsText(list.getWindow().getDecorView(), edit.getString(R.string.female)));
        ListView rows = list.findViewById(R.id.dialog_list);
        // Row 1 is the female row; it leads to gender 1 in the request below.
        shadowOf(rows).performItemClick(1);
        assertFalse(list.isShowing());

        // The request is sent asynchronously, so the test polls until the server has recorded op
        // 12336.
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(12336)));
        assertEquals(1, ZalneRaBusiness.RequestPPChangeUserInfo.parseFrom(home.server().opRequests.get(12336)).getGender());
        // Female is shown only once the server has answered with rcode 0.
        assertTrue(LoggedInHome.showsText(edit.genderItem, edit.getString(R.string.female)));
    }
}
