/*
 * Walks the feedback flow as the app does, against the fake server. openFeedbackPage registers the
 * feedback answer with the given rcode, writes a one-category package file, logs in and starts
 * logging. It then opens the categories by route, lays out and clicks the first row, and opens
 * FeedBackActivity from the intent started for a result. Tests read the recorded request body, the
 * page's result intent or the toast. The @After step deletes the package file and the stored
 * contact, because both persist between tests.
 */
package com.zentezo.heiye.mine.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import app.router.RouteLauncher;
import feedback.FeedbackPaths;
import startup.logging.LogInitializer;
import shared.app.module.common.feedback.scene.FeedbackNetScene;

/**
 * Feedback: the host route opens the category page, a category opens the feedback page, and its
 * submit sends the typed text as a RequestFeedBack on op 8; the page closes with the commit result
 * only when the server accepts it. The category page shows the official contact of the start config (op 12288).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheConfig() {
        // Without this, the config test's stored contact or the package file would still be there
        // for the next test.
        new File(FeedbackPaths.filePath).delete();
        AppPreferences.removePref(AppPreferences.KEY_PP_OFFICIAL_CONTACT);
    }

    /** The feedback page of category 3, opened as the app opens it: the host route, then a tap on the category. */
    private FeedBackActivity openFeedbackPage(int rcode) throws Exception {
        // rcode 0 makes the server accept the feedback, and the refusal test passes 1.
        home.server().answerOp(FeedbackNetScene.OP_FEEDBACK,
                LZUserCommonPtlbuf.ResponseFeedBack.newBuilder().setRcode(rcode).buildPartial().toByteArray());
        // The feedback package as the feedback updater downloads it.
        new File(FeedbackPaths.feedbackDir).mkdirs();
        try (FileWriter out = new FileWriter(FeedbackPaths.filePath)) {
            // A single category with cid 3, titled "Other", so the first list row is that
            // category.
            out.write("{\"category\":[{\"cid\":3,\"title\":\"Other\"}],\"problem\":{}}");
        }
        LoggedInHome.logIn();
        // What the app's boot does: the page sends the day's log with each feedback.
        new LogInitializer().initialize(app);

        FeedBackTypeActivity types = openCategories();
        RecyclerView list = types.findViewById(com.dorvinia.cylavik.R.id.feedback_type_recyclerview);
        // Measuring and laying out the list by hand gives it child rows; without this,
        // getChildAt(0) could be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();

        // The category page starts the feedback page for a result, and that intent carries the
        // chosen category into FeedBackActivity.
        ShadowActivity.IntentForResult forResult = shadowOf(types).getNextStartedActivityForResult();
        return home.open(FeedBackActivity.class, forResult.intent);
    }

    /** The feedback categories page, opened by the host route. */
    private FeedBackTypeActivity openCategories() throws Exception {
        // A RouteLauncher with host "host" and path "/FeedBackTypeActivity", whose send() is
        // expected to start the categories page.
        new RouteLauncher(app) {
            @Override
            public String getHost() {
                return "host";
            }

            @Override
            public String getPath() {
                return "/FeedBackTypeActivity";
            }
        }.send();
        return home.open(FeedBackTypeActivity.class, Start.nextStarted(app));
    }

    @Test
    public void aFeedbackTypedUnderACategoryReachesTheServer() throws Exception {
        FeedBackActivity page = openFeedbackPage(0);
        page.commentsInput.setText("the mic is silent");
        page.contactInput.setText("qq 123");
        // The header's right button submits the feedback.
        page.header.rightButton.performClick();

        assertTrue(waitFor(() -> home.server().opRequests.containsKey(FeedbackNetScene.OP_FEEDBACK)));
        LZUserCommonPtlbuf.RequestFeedBack sent =
                LZUserCommonPtlbuf.RequestFeedBack.parseFrom(home.server().opRequests.get(FeedbackNetScene.OP_FEEDBACK));
        JSONObject comments = new JSONObject(sent.getComments());
        // Spaces arrive as "+" because the text is form-encoded before sending: "the mic is
        // silent" becomes "the+mic+is+silent", and "qq 123" becomes "qq+123".
        assertEquals("the+mic+is+silent", comments.getString("content"));
        assertEquals(3, comments.getJSONObject("category").getInt("cid"));
        assertEquals("qq+123", sent.getContact());

        assertTrue(waitFor(page::isFinishing));
        Intent result = shadowOf(page).getResultIntent();
        // The default of 0 would mean the extra is missing; the accepted answer must set SUSSECE.
        assertEquals(FeedBackTypeActivity.SUSSECE, result.getIntExtra(FeedBackTypeActivity.COMMIT_RESULT, 0));
    }

    @Test
    public void aFeedbackTheServerRefusesKeepsThePageOpen() throws Exception {
        FeedBackActivity page = openFeedbackPage(1);
        page.commentsInput.setText("the mic is silent");
        page.header.rightButton.performClick();

        // The toast uses the spider toast's own layout, so its text is read from tvToastMsg inside
        // the toast view.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && "上传失败".contentEquals(((TextView)
                ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText())));
        assertFalse(page.isFinishing());
        // A refused feedback leaves no result set on the page.
        assertNull(shadowOf(page).getResultIntent());
    }

    @Test
    public void theOfficialContactOfTheStartConfigShowsOnTheCategoriesAndATapCopiesIt() throws Exception {
        // Op 12288 carries the start config, here holding only an official contact of "QQ:12345".
        home.server().answerOp(12288, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                .setOfficialContact("QQ:12345").buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        // Opening the home is what sends the start config request; the wait ends once the contact
        // has been stored in the preferences.
        assertTrue(waitFor(() -> !AppPreferences.getString(AppPreferences.KEY_PP_OFFICIAL_CONTACT).isEmpty()));

        TextView contact = openCategories().findViewById(com.dorvinia.cylavik.R.id.feeback_contact);
        assertTrue(contact.isShown());
        assertEquals("QQ:12345", contact.getText().toString());
        contact.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The page shows "QQ:12345", but only "12345" is put on the clipboard.
        assertEquals("12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
