/*
 * Checks that a type-2700 action run on the home shows its message in a dialog. The test fires the
 * action through the host's action service and waits until a dialog fragment with a live dialog is
 * attached to the home. It then searches that dialog's view tree for the message text.
 */
package app.action;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The prompt action (type 2700): its extraData's prompt (type 1, a notice) shows on the page on top. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class PromptActionTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Returns the first DialogFragment on the home whose dialog has been created, or null. A
     * dialog fragment that has been added but not yet shown still has a null dialog, so it is
     * skipped.
     */
    private static DialogFragment dialogOf(NavBarActivity nav) {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void thePromptActionShowsItsNoticeOnThePageOnTop() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject(
                "{\"type\":2700,\"extraData\":{\"type\":1,\"msg\":\"The party starts at nine\"}}"), ""), nav, "");

        // The dialog appears asynchronously. The wait must pass before dialogOf(nav) is
        // dereferenced on the next line, or that line would hit null.
        assertTrue(LoggedInHome.waitFor(() -> dialogOf(nav) != null));
        assertTrue(LoggedInHome.showsText(dialogOf(nav).getDialog().getWindow().getDecorView(), "The party starts at nine"));
    }
}
