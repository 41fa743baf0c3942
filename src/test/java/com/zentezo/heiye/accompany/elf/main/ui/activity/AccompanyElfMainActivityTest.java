/*
 * Drives the elf page against the fake server held by LoggedInHome. Each test scripts
 * getElfListInfo and any follow-up endpoints, then opens the page as an action would, through the
 * accompany module service. It taps views and polls with waitFor while answers are handled. It
 * then checks both the recorded requests and the state held by AccompanyElfMainDataManager.
 */
package com.zentezo.heiye.accompany.elf.main.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorvinia.cylavik.R;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager;
import com.zentezo.heiye.accompany.elf.main.ui.fragment.AccompanyElfMainExhibitElfFragment;
import com.zentezo.heiye.accompany.elf.main.ui.fragment.AccompanyElfMainMineElfFragment;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The elf page: it asks the server for the user's elves and, for an elf the user owns, shows the user's elf page with its tasks asked for. */
@RunWith(RobolectricTestRunner.class)
public class AccompanyElfMainActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Runs after every test, passed or failed, emptying the elf list, the current elf and the item
     * list.
     */
    @After
    public void forgetElves() {
        // The elves are the process's (AccompanyElfMainDataManager); the next test's page has loaded none.
        AccompanyElfMainDataManager.Companion.get().setElfInfoList(new ArrayList<>());
        AccompanyElfMainDataManager.Companion.get().setCurrentElf(null);
        AccompanyElfMainDataManager.Companion.get().setItemList(Collections.emptyList());
    }

    @Test
    public void theElfPageShowsTheUsersElfAndAsksForItsTasks() throws Exception {
        LoggedInHome.logIn();
        // Scripts one owned elf, id 31, whose owner list holds both 1001 and 2002.
        home.server().answer("getElfListInfo", "{\"code\":0,\"data\":{\"elfInfoList\":[{\"elfId\":31,\"name\":\"Pip\","
                + "\"remainTime\":3600,\"ownerList\":[{\"userId\":1001},{\"userId\":2002}]}],\"noneElfInfoList\":[]}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // What an action to the elf page (ActionEngine) does through the accompany module service.
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(from, 2002L);
        // Opens the page from the intent startElfSecondPage started, so it carries the extras the
        // service set.
        AccompanyElfMainActivity page = home.open(AccompanyElfMainActivity.class, Start.nextStarted(app));

        // Polls until the page has asked for tasks; only then are the list request and the current
        // elf read.
        assertTrue(waitFor(() -> home.server().callsOf("getElfTaskList") > 0));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getElfListInfo")).findFirst().get().getValue().get("request");
        // The list request targets 1001 with source 2, although startElfSecondPage was passed
        // 2002.
        assertEquals(1001L, ((Number) asked.get("targetUserId")).longValue());
        assertEquals(2, ((Number) asked.get("source")).intValue());
        // The user's own elf page shows, the elf answered its current elf, and its tasks are asked for that elf.
        assertTrue(page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof AccompanyElfMainMineElfFragment && f.isVisible()));
        // The current elf's nickname is taken from the answer's name field.
        assertEquals("Pip", AccompanyElfMainDataManager.Companion.get().getCurrentElf().getNickName());
        Map<?, ?> tasks = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getElfTaskList")).findFirst().get().getValue().get("request");
        // Tasks are asked for elf 31, the only elf in the answer.
        assertEquals(31L, ((Number) tasks.get("elfId")).longValue());
    }

    @Test
    public void theElfsNameTappedAndSavedRenamesIt() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getElfListInfo", "{\"code\":0,\"data\":{\"elfInfoList\":[{\"elfId\":31,\"name\":\"Pip\","
                + "\"remainTime\":3600,\"ownerList\":[{\"userId\":1001},{\"userId\":2002}]}],\"noneElfInfoList\":[]}}");
        // Scripted empty success for the rename.
        home.server().answer("editElfName", "{\"code\":0,\"data\":{}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(from, 2002L);
        AccompanyElfMainActivity page = home.open(AccompanyElfMainActivity.class, Start.nextStarted(app));
        // Waits for the page to show the elf's name before tapping near it.
        assertTrue(LoggedInHome.showsText(page.getWindow().getDecorView(), "Pip"));

        // The elf's name on its page (the name area over it), tapped, opens the rename dialog holding that name.
        View elf = (View) LoggedInHome.findText(page.getWindow().getDecorView(), "Pip").getParent();
        elf.findViewById(R.id.viewNickName).performClick();
        // Idles the main looper so the dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.etContent);
        // The dialog opens holding the elf's current name.
        assertEquals("Pip", edit.getText().toString());
        edit.setText("Dot");
        dialog.findViewById(R.id.viewSave).performClick();

        // The new name goes to the server for that elf, and on its answer the elf's page shows it.
        assertTrue(waitFor(() -> home.server().callsOf("editElfName") > 0));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("editElfName")).findFirst().get().getValue().get("request");
        assertEquals(31L, ((Number) asked.get("elfId")).longValue());
        assertEquals("Dot", asked.get("editName"));
        assertTrue(LoggedInHome.showsText(page.getWindow().getDecorView(), "Dot"));
        // Both the page and the data manager carry the new name.
        assertEquals("Dot", AccompanyElfMainDataManager.Companion.get().getCurrentElf().getNickName());
    }

    @Test
    public void aSkinChosenAndConfirmedIsWornByTheElf() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getElfListInfo", "{\"code\":0,\"data\":{\"elfInfoList\":[{\"elfId\":31,\"name\":\"Pip\","
                + "\"remainTime\":3600,\"ownerList\":[{\"userId\":1001},{\"userId\":2002}]}],\"noneElfInfoList\":[]}}");
        // Scripts one skin of type 3 with wearStatus 2 and no resource url, so the tab has a skin
        // to offer.
        home.server().answer("getElfSkinInfo", "{\"code\":0,\"data\":{\"skinInfoList\":[{\"staticResourceUrl\":\"\",\"wearStatus\":2,\"type\":3}]}}");
        home.server().answer("wearElfSkin", "{\"code\":0,\"data\":{}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(from, 2002L);
        AccompanyElfMainActivity page = home.open(AccompanyElfMainActivity.class, Start.nextStarted(app));
        assertTrue(LoggedInHome.showsText(page.getWindow().getDecorView(), "Pip"));

        // The side bar's skin tab asks the server for the elf's skins, and the skin it lists offers to be worn.
        page.findViewById(R.id.viewSkin).performClick();
        // Polls until the skin list has bound its status view.
        assertTrue(waitFor(() -> page.findViewById(R.id.tvSkinStatus) != null));
        Map<?, ?> skins = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getElfSkinInfo")).findFirst().get().getValue().get("request");
        // The skins are asked for elf 31.
        assertEquals(31L, ((Number) skins.get("elfId")).longValue());
        page.findViewById(R.id.tvSkinStatus).performClick();
        // Idles the main looper so the confirm dialog fragment is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Confirmed, the skin goes to the server to be worn by that elf, and on its answer it is the elf's skin.
        String confirm = app.getString(R.string.accompany_elf_main_skin_dialog_confirm);
        // The confirm dialog is a DialogFragment on the activity's own fragment manager.
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof androidx.fragment.app.DialogFragment).findFirst().get();
        LoggedInHome.findText(ask.getDialog().getWindow().getDecorView(), confirm).performClick();
        // The worn skin appears on the current elf only after the wear answer, so the test polls.
        assertTrue(waitFor(() -> AccompanyElfMainDataManager.Companion.get().getCurrentElf().getCurrentSkinInfo() != null));
        Map<?, ?> worn = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("wearElfSkin")).findFirst().get().getValue().get("request");
        assertEquals(31L, ((Number) worn.get("elfId")).longValue());
        // The type sent is the listed skin's type, 3, and the current elf then holds that same
        // type.
        assertEquals(3, ((Number) worn.get("type")).intValue());
        assertEquals(3, AccompanyElfMainDataManager.Companion.get().getCurrentElf().getCurrentSkinInfo().getType());
    }

    @Test
    public void theMarketTabShowsTheMarketPageTheElfListNames() throws Exception {
        LoggedInHome.logIn();
        // marketAction is JSON carried inside a string, as in the other action fields.
        home.server().answer("getElfListInfo", "{\"code\":0,\"data\":{\"elfInfoList\":[{\"elfId\":31,\"name\":\"Pip\","
                + "\"remainTime\":3600,\"ownerList\":[{\"userId\":1001},{\"userId\":2002}]}],\"noneElfInfoList\":[],"
                + "\"marketAction\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://example.com/elf-market\\\"}\"}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(from, 2002L);
        AccompanyElfMainActivity page = home.open(AccompanyElfMainActivity.class, Start.nextStarted(app));
        assertTrue(LoggedInHome.showsText(page.getWindow().getDecorView(), "Pip"));

        // The market tab, tapped, shows the market's web page at the url the elf list's marketAction names.
        page.findViewById(R.id.tvMineMarket).performClick();
        // Idles the main looper so the switch to the market fragment completes.
        shadowOf(Looper.getMainLooper()).idle();
        // The market page sits in the child fragment manager of the activity's first fragment,
        // under its tag.
        androidx.fragment.app.Fragment market = page.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("MarketWebViewFragment");
        assertTrue(market instanceof com.zentezo.hy.basic.ui.fragment.WebViewFragment && market.isVisible());
        // The url reaches the web fragment through its KeyUrl argument.
        assertEquals("https://example.com/elf-market", market.getArguments().getString("KeyUrl"));
    }

    @Test
    public void withoutAnElfThePageShowsTheElvesOnOfferAndASkillPanelTappedOpensThatElfsSkillPage() throws Exception {
        LoggedInHome.logIn();
        StringBuilder offered = new StringBuilder();
        // Builds five offered elves. Each has one skin, one skill and an action whose url ends in
        // its index, skill-0 to skill-4.
        for (int i = 0; i < 5; i++) {
            offered.append(i == 0 ? "" : ",").append("{\"skinList\":[{\"staticResourceUrl\":\"\",\"effectResourceUrl\":\"\",\"type\":1}],\"skillInfoList\":[{\"type\":1,\"url\":\"\"}],\"action\":\"{\\\"type\\\":7,"
                    + "\\\"url\\\":\\\"https://example.com/skill-").append(i).append("\\\"}\"}");
        }
        // With no owned elves, the page shows the elves on offer instead.
        home.server().answer("getElfListInfo", "{\"code\":0,\"data\":{\"elfInfoList\":[],\"noneElfInfoList\":[" + offered + "]}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(from, 2002L);
        AccompanyElfMainActivity page = home.open(AccompanyElfMainActivity.class, Start.nextStarted(app));

        // The page shows the elves on offer; the skill panel takes the skills of the elf the selector centres.
        assertTrue(waitFor(() -> page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof AccompanyElfMainExhibitElfFragment && f.isVisible())));
        View skills = page.findViewById(R.id.spvSkillPanel);
        // Polls until the panel has a click listener, so the tap does not land on an unbound
        // panel.
        assertTrue(waitFor(skills::hasOnClickListeners));
        skills.performClick();

        Intent opened = Start.nextStarted(app);
        // The skill page opens as a WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Which elf the selector settles on follows the lists' measured widths; the page opened is an offered elf's.
        assertTrue(opened.getStringExtra(WebViewActivity.URL).matches("https://example\\.com/skill-[0-4]"));
    }
}
