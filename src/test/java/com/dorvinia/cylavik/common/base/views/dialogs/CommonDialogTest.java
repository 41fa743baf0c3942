/*
 * Builds each common dialog on a plain activity, shows it, and taps its views or list rows. The
 * callbacks it runs are recorded in ran, so each test can check which actions ran, in what order,
 * and whether the dialog closed.
 */
package com.dorvinia.cylavik.common.base.views.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's common dialogs: what they show, and which of the caller's actions a tap runs. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    private Activity activity;
    /**
     * Shared by a test's callbacks; each test starts with an empty list, since JUnit builds the
     * class anew for each test.
     */
    private final List<String> ran = new ArrayList<>();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idling the main looper after the click lets anything the click posted, such as a dismissal,
     * run before the caller asserts.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aConfirmDialogShowsItsTextAndOkRunsOnlyTheOkActionAndCloses() {
        Dialog dialog = CommonDialog.showDialogWithCancel(activity, "Delete photo", "It can't be restored", "Delete",
                () -> ran.add("ok"), () -> ran.add("cancel"));
        dialog.show();

        assertEquals("Delete photo", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("It can't be restored", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals("Delete", ((TextView) dialog.findViewById(R.id.dialog_ok)).getText().toString());
        tap(dialog, R.id.dialog_ok);

        assertEquals(List.of("ok"), ran);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aListDialogHandsOnTheTappedRowAndItsCancelRowOnlyCancels() {
        Dialog dialog = CommonDialog.showSingleChoiceCancelDialog(activity, "Report", new String[] {"Spam", "Abuse"}, -1,
                (d, which) -> ran.add("row " + which), d -> ran.add("cancel"));
        dialog.show();
        ListView list = dialog.findViewById(R.id.dialog_list);
        // populateItems makes the shadow lay out the adapter's rows as children, so rows can be
        // clicked and read by index.
        shadowOf(list).populateItems();

        shadowOf(list).performItemClick(1);
        assertFalse(dialog.isShowing());
        dialog.show();
        // Two rows are given, so child 2 is the row after them, the cancel row; clicking it should
        // run only the cancel action and close the dialog again.
        list.getChildAt(2).performClick();

        assertEquals(List.of("row 1", "cancel"), ran);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMultiselectDialogHandsOnTheRowsSelectedWhenOkIsTapped() {
        List<int[]> chosen = new ArrayList<>();
        Dialog dialog = CommonDialog.showMultiselectDialog(activity, "Interests", new String[] {"Music", "Games", "Travel"},
                new int[] {1}, (d, indexes) -> chosen.add(indexes), null);
        dialog.show();
        ListView list = dialog.findViewById(R.id.dialog_list);
        shadowOf(list).populateItems();

        // Each click toggles its row: 0 goes on, 1 goes off and 2 goes on, leaving {0, 2}, and the
        // dialog stays open until ok is tapped.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        shadowOf(list).performItemClick(2);
        assertTrue(dialog.isShowing());
        tap(dialog, R.id.dialog_ok);

        assertEquals(1, chosen.size());
        assertArrayEquals(new int[] {0, 2}, chosen.get(0));
        assertFalse(dialog.isShowing());
    }
}
