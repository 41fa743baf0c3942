/*
 * Drives the registration page under Robolectric to check that a birthday picked in the spider
 * date picker reaches the page. The test clicks the birthday row and polls the activity's
 * fragments until a SpiderDialog with a live dialog turns up. It then sets a date directly on the
 * picker view inside that dialog's window, clicks the dialog's OK button and reads the page's
 * three birthday text views. findDialog and find are recursive searches over the fragment tree and
 * the view tree, because the dialog and the picker are located by type rather than by id.
 */
package com.zentezo.spider.dialog.datePickerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.RegisterUserInfoActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.dialog.datePickerDialog.ui.widget.datePickerView.view.SpiderDialogDatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Picking a birthday on the registration page: its birthday row opens the spider date picker dialog (on the base
 * DatePickerView); the date turned to in the picker comes back through the dialog's confirm button and shows as the
 * page's year, month and day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SpiderDialogDatePickerDialogTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aDateTurnedToInThePickerIsTheBirthdayTheRegistrationPageShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RegisterUserInfoActivity page = home.open(RegisterUserInfoActivity.class,
                RegisterUserInfoActivity.getRegisterIntent(app, "13800000000", "123456", "auth-1", true));
        page.findViewById(R.id.layout_birthday).performClick();

        // A one-element array lets the lambda below store the dialog it finds, since a lambda can
        // only capture effectively final locals.
        SpiderDialog[] shown = new SpiderDialog[1];
        // The fragment tree is searched again on each poll until a dialog is found; the assertion
        // fails if waitFor reports that the condition never held.
        assertTrue(LoggedInHome.waitFor(() -> {
            shown[0] = findDialog(page.getSupportFragmentManager().getFragments());
            return shown[0] != null;
        }));
        // The decor view is the root of the dialog's own window, so the picker search and the
        // dialog_ok lookup both run inside the dialog rather than in the page.
        View dialog = shown[0].getDialog().getWindow().getDecorView();
        SpiderDialogDatePickerView picker = find(dialog, SpiderDialogDatePickerView.class);
        assertNotNull(picker);
        Calendar date = Calendar.getInstance();
        // clear() resets every field, including the time of day, so the calendar holds only the
        // date set below and not the current time.
        date.clear();
        // Calendar months are zero-based (JUNE is 5), so the "6" expected for the month view means
        // the page shows months one-based.
        date.set(1995, Calendar.JUNE, 15);
        picker.setDate(date);
        // The OK button's id comes from the dialog module's R, not the login module's R used for
        // the page's views.
        dialog.findViewById(com.zentezo.spider.dialog.R.id.dialog_ok).performClick();
        // Runs the tasks queued on the main looper, so work posted by the OK click finishes before
        // the text views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1995", ((TextView) page.findViewById(R.id.tvBirthDayYear)).getText().toString());
        assertEquals("6", ((TextView) page.findViewById(R.id.tvBirthDayMonth)).getText().toString());
        assertEquals("15", ((TextView) page.findViewById(R.id.tvBirthDayDay)).getText().toString());
    }

    /**
     * Depth-first search over the given fragments and each one's child fragment manager; it
     * returns the first SpiderDialog that has a dialog, or null if there is none. The loop
     * iterates over a copy, so changes to the manager's list during the search do not disturb it.
     */
    private static SpiderDialog findDialog(List<Fragment> fragments) {
        for (Fragment f : new ArrayList<>(fragments)) {
            // A SpiderDialog whose getDialog() is still null is passed over, so the polling caller
            // keeps waiting until the dialog exists.
            if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null) return (SpiderDialog) f;
            SpiderDialog inner = findDialog(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Pre-order search that returns the view itself if it has the requested type, otherwise the
     * first match among its descendants, or null when no match exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
