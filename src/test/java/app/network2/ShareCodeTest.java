/*
 * Runs the logged-in home with a share code on the clipboard and checks the whole round trip. It
 * covers the request the home sends to the local server under op 772, the dialog built from the
 * canned answer, and the page the dialog's confirm starts. The clipboard text and the answer are
 * set up before logIn and openHome, so both are in place when the home opens. The request and the
 * dialog come from other threads, so each is polled for with waitFor. The dialog helper scans the
 * home's fragments for a showing DialogFragment.
 */
package app.network2;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A share code the user copied (♪code♪ on the clipboard) when the home opens: the app asks the server what it is
 * (op 772, VerifyShareCodeScene), shows the server's answer as the share-code dialog, and its confirm opens the
 * shared page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ShareCodeTest {

    private static final int VERIFY_SHARE_CODE_OP = 772;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aCopiedShareCodeIsAskedForAndItsDialogOpensTheSharedPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", "Come and listen ♪Xk82Pq♪ now"));
        // The canned answer has rcode 0 and a prompt whose action is itself a JSON string (type 7
        // with a url). buildPartial builds the message without the protobuf check for required
        // fields.
        home.server().answerOp(VERIFY_SHARE_CODE_OP, LZCommonPartPtlbuf.ResponseVerifyShareCode.newBuilder().setRcode(0)
                .setPrompt(LZModelsPtlbuf.Prompt.newBuilder().setType(2).setMsg("Bea shared her room with you")
                        .setAction("{\"type\":7,\"url\":\"https://example.com/shared\"}"))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        // waitFor polls until the server has recorded a request under this op. If it never does,
        // assertTrue fails.
        assertTrue(waitFor(() -> home.server().opRequests.containsKey(VERIFY_SHARE_CODE_OP)));
        // The kept request bytes parse as RequestVerifyShareCode. Its code is the text between the
        // two ♪ marks, so "Come and listen ♪Xk82Pq♪ now" gives Xk82Pq.
        assertEquals("Xk82Pq", LZCommonPartPtlbuf.RequestVerifyShareCode.parseFrom(
                home.server().opRequests.get(VERIFY_SHARE_CODE_OP)).getCode());
        // A one-element array lets the lambda hand out the dialog it found, because a lambda can
        // only capture effectively final locals.
        Dialog[] shown = new Dialog[1];
        // The assignment inside the lambda both keeps the dialog and tests it. While dialog
        // returns null, waitFor keeps polling.
        assertTrue(waitFor(() -> (shown[0] = dialog(nav)) != null));
        View window = shown[0].getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(window, "Bea shared her room with you"));
        // Besides the server's prompt text, the dialog must show the share-code title from the
        // common-business strings.
        assertTrue(LoggedInHome.holdsText(window, app.getString(com.dorvinia.cylavik.commonbusiness.R.string.share_code_title)));

        // The confirm button is found by its localized text and clicked.
        LoggedInHome.findText(window, app.getString(com.dorvinia.cylavik.common.R.string.confirm)).performClick();
        // nextStarted idles the main looper and polls the application for the next started intent.
        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page's URL extra must be the url carried in the prompt's action JSON.
        assertEquals("https://example.com/shared", page.getStringExtra(WebViewActivity.URL));
    }

    /**
     * Returns the dialog of the first DialogFragment whose dialog exists and is showing, or null
     * if there is none.
     */
    private static Dialog dialog(NavBarActivity nav) {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) return ((DialogFragment) f).getDialog();
        }
        return null;
    }
}
