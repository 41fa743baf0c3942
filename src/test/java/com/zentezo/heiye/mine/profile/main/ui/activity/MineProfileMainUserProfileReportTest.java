/*
 * Drives the report flow under Robolectric. The rule's fake server is given answers for the
 * start-config op and the user-info op, and the home is opened so the start config's action groups
 * load. Then the other user's profile is opened through the user module service and its more
 * menu's report entry is tapped. The next started intent is checked for the web page class and for
 * the configured URL with the target user and source appended. The upload provider's host list is
 * copied when the test instance is made and put back after the test, and the report action group
 * is removed, because both sit in process-wide objects reached through get() and getInstance().
 */
package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.rome.upload.provider.BasicRomeUploadProvider;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reporting a user from their profile: the more menu's report entry opens the report page that the
 * home's start config (op 12288) names in its action groups (baseReport), with the reported user and
 * the profile's source (3) in its query, through the host service (CommonReportUtil).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainUserProfileReportTest {

    private static final int PPAC_OP = 12288;
    private static final int USER_PLUS_INFO_OP = 12338;
    /**
     * User id of the profile being reported: it is the id in the user-info answer and also the
     * targetUserId expected in the page's query.
     */
    private static final long OTHER = 7704L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private final List<String> heldUploadHosts = new ArrayList<>(uploadHosts());

    /**
     * Reads the provider's private hostList field by reflection; a renamed or missing field
     * becomes an AssertionError, which fails the test as soon as its instance is built.
     */
    @SuppressWarnings("unchecked")
    private static List<String> uploadHosts() {
        try {
            Field hosts = BasicRomeUploadProvider.class.getDeclaredField("hostList");
            hosts.setAccessible(true);
            return (List<String>) hosts.get(BasicRomeUploadProvider.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetTheStartConfig() {
        // Without this removal, the next test's wait for a non-empty baseReport group could pass
        // on this test's leftover config.
        ServerConfigManager.getInstance().removeActionGroup("baseReport");
        // Passes a new list rather than heldUploadHosts itself, so nothing done to the passed list
        // can alter the saved copy.
        BasicRomeUploadProvider.get().updateHosts(new ArrayList<>(heldUploadHosts), true);
    }

    @Test
    public void theMoreMenusReportEntryOpensTheReportPageForTheUser() throws Exception {
        // The action group data is a JSON object whose baseReport value is itself a JSON string,
        // hence the double escaping; buildPartial skips protobuf's required-field check, so only
        // the fields the screens read need setting.
        home.server()
                .answerOp(PPAC_OP, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                        .setActionGroupData("{\"baseReport\":{\"action\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://report.example/user\\\"}\"}}")
                        .buildPartial().toByteArray())
                .answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                        .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                                .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Dov")))
                        .buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        // The expected page URL comes from this group, so the profile and its report tap must wait
        // until the home's fetch has stored it.
        assertTrue(LoggedInHome.waitFor(() -> !ServerConfigManager.getInstance().getActionGroup("baseReport").isEmpty()));
        Application app = RuntimeEnvironment.getApplication();
        // The service starts the profile by intent; Start.nextStarted takes that intent, and the
        // rule opens the activity it names.
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile =
                home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        // The answered user's name in the header shows the user-info answer was applied before the
        // menu is used.
        assertTrue(LoggedInHome.showsText(profile.findViewById(R.id.headerView), "Dov"));

        // Reuses the menu-tapping helper from the block test, finding the entry by its report
        // title string.
        MineProfileMainUserProfileBlackTest.tapMenuEntry(profile, profile.getString(R.string.mine_profile_main_report_title));

        Intent page = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // With OTHER = 7704 the expected URL is the configured one followed by
        // ?targetUserId=7704&source=3, so the query must be appended to a URL that had none.
        assertEquals("https://report.example/user?targetUserId=" + OTHER + "&source=3", page.getStringExtra(WebViewActivity.URL));
    }
}
