/*
 * Opens QuickReplyActivity against a fake server whose quickrecoveryQuery answer holds one phrase.
 * The first test adds a phrase through the page's add dialog. It checks both the list, which must
 * grow to two rows, and the request recorded for quickrecoveryUpdate. The second test also puts a
 * list of Emotion in the query answer and checks that the phrase is still listed.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.socialbusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import fm.lizhi.hy.asset.protocol.Quickrecovery;
import fm.lizhi.hy.live.protocol.Emotion;
import fm.lizhi.hy.social.protocol.service.ResponseQuickrecoveryQuery;
import fm.lizhi.hy.social.protocol.service.ResponseQuickrecoveryUpdate;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quick reply page the private chat's phrase strip opens: the user's phrases as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class QuickReplyActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPhraseAddedOnThePageIsSentToTheServerAndJoinsTheList() throws Exception {
        LoggedInHome.logIn();
        // The page's first query gets one phrase with id 11; both answers are registered before
        // the page is opened.
        home.server().answer("quickrecoveryQuery", new ResponseQuickrecoveryQuery(
                List.of(new Quickrecovery(11L, "Running late, sorry!")), 10, null, null));
        // The server answers the add with id 12, while the request itself is checked below to
        // carry 0.
        home.server().answer("quickrecoveryUpdate", new ResponseQuickrecoveryUpdate(12L, "See you soon", null));
        QuickReplyActivity page = home.open(QuickReplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickReplyActivity.class));
        View list = page.findViewById(R.id.recyclerView);
        assertTrue(LoggedInHome.showsText(list, "Running late, sorry!"));

        page.findViewById(R.id.tvAdd).performClick();
        // Runs pending main-thread work, so the dialog fragment the click shows is attached before
        // the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment add = null;
        // The last DialogFragment found wins; if none is found, add stays null and the next
        // assertion fails.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) add = (DialogFragment) f;
        }
        assertNotNull(add);
        // Searches the dialog's own window, since its views are not in the activity's hierarchy.
        View dialog = add.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etContentInput)).setText("See you soon");
        dialog.findViewById(R.id.dialog_ok).performClick();

        // The new phrase is the list's second row; main's build still has the full-height row layout mended beside it.
        assertTrue(LoggedInHome.waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == 2));
        ((RecyclerView) list).scrollToPosition(1);
        assertTrue(LoggedInHome.showsText(list, "See you soon"));
        // calls holds one entry per server call, keyed by method name; get throws if no
        // quickrecoveryUpdate call was made, which fails the test.
        Map<?, ?> sent = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("quickrecoveryUpdate")).findFirst().get().getValue().get("request");
        assertEquals(0L, ((Number) sent.get("quickrecoveryId")).longValue());
        assertEquals("See you soon", sent.get("content"));
    }

    @Test
    public void thePhrasesStillListWhenTheServerAlsoSendsQuickReplyEmotions() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("quickrecoveryQuery", new ResponseQuickrecoveryQuery(
                List.of(new Quickrecovery(11L, "Running late, sorry!")), 10, null,
                List.of(new Emotion(7L, 1, "wave", null, null, null, 2, 1))));
        QuickReplyActivity page = home.open(QuickReplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickReplyActivity.class));
        assertTrue(LoggedInHome.showsText(page.findViewById(R.id.recyclerView), "Running late, sorry!"));
    }
}
