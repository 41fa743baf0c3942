/*
 * Opens the logged-in home, delivers one broadcast comment wrapped in a selector-19 envelope
 * through PushFucBridge, and checks that the home's window then shows the comment's words.
 */
package push.function;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.showsText;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.push.PushFucBridge;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A whole-server float push (op 12298's selector 19, a broadcast comment of the global kind) shows its words in the
 * float screen the home page carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class GlobalFloatPushFunctionTest {

    /**
     * The rule provides the home this test opens.
     */
    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aGlobalFloatPushShowsItsWordsOnTheHome() throws Exception {
        // A logged-in user with a stored profile is set up before the home is opened.
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        NavBarActivity nav = home.openHome();

        // The content is the exact text searched for below.
        LZModelsPtlbuf.broadcastComment comment = LZModelsPtlbuf.broadcastComment.newBuilder()
                .setContent("Ada sent a rocket").setType(0).setBizType(1).build();
        PushFucBridge.INSTANCE.invoke(structPPPush.newBuilder().setSelector(19).setRawData(comment.toByteString()).build().toByteArray());

        // The whole decor view is searched, so the float screen may sit anywhere in the home's
        // window.
        View root = nav.getWindow().getDecorView();
        assertTrue("the float screen shows the push", showsText(root, "Ada sent a rocket"));
    }
}
