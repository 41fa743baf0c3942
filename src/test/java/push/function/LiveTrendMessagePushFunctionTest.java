package push.function;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.push.PushFucBridge;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.zalnera.ZalneRaBusiness.structPPSimpleUser;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserMsgAction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A followed user's trend push (op 12298's selector 9: a user went on the mic) shows on the page in front, the
 * logged-in home, as a top notice with the user's name and the push's words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveTrendMessagePushFunctionTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aFollowedUsersTrendPushShowsAsATopNoticeOnTheHome() throws Exception {
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        home.openHome();

        structPPUserMsgAction action = structPPUserMsgAction.newBuilder()
                .setUser(structPPSimpleUser.newBuilder().setUserId(2002L).setName("Bea").setGender(1).setAge(22))
                .setDesc("is on the mic now").setAction("{\"type\":0}").build();
        PushFucBridge.INSTANCE.invoke(structPPPush.newBuilder().setSelector(9).setRawData(action.toByteString()).build().toByteArray());

        assertTrue("the notice's words", LoggedInHome.waitFor(() -> onScreen("is on the mic now")));
        assertTrue("the user's name", onScreen("Bea"));
    }

    /** Whether a window on screen (the page's, or the notice's popup above it) shows a text view reading text. */
    private static boolean onScreen(String text) {
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(windows))) {
                if (root.isShown() && LoggedInHome.holdsText(root, text)) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
