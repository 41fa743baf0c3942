/*
 * Drives the gem detail page end to end through a logged-in home rule whose server answers three
 * ops: the other user's info, their gem types and the gems of one type. The test opens the user's
 * profile, switches to its third tab and taps the listed gem type. It then checks that the started
 * intent carries the user and type ids, and opens that intent as the detail activity. There it
 * checks the header, the tab label that joins type name and quantity, the listed gem and the
 * recorded gem-list request, and finally that tapping the gem starts a view intent for the URL in
 * its action.
 */
package com.zentezo.heiye.mine.profile.collect.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGemDetailItemView;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGemTypeItemView;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The gem detail page, opened from a gem type of another user's profile's collect tab: the user's gem types as its tabs, each type's gems as its list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileCollectGemDetailActivityTest {

    private static final int USER_PLUS_INFO_OP = 12338;
    private static final int GEM_TYPES_OP = 12326;
    private static final int GEMS_OF_TYPE_OP = 12327;
    private static final long OTHER = 7703L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aGemTypeOfTheCollectTabOpensItsGemsAndAGemOpensItsAction() throws Exception {
        // buildPartial skips the protobuf required-field check, so unset fields do not throw; the
        // band set here is what the detail page shows after its ID label.
        ZalneRaBusiness.ppUserPlus bea = ZalneRaBusiness.ppUserPlus.newBuilder()
                .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(OTHER).setName("Bea")
                        .setPortrait(LZModelsPtlbuf.photo.newBuilder().setUrl("https://example.com/")
                                .setOriginal(LZModelsPtlbuf.image.newBuilder().setFile("bea.png"))))
                .setBand("7703001")
                .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(OTHER)).buildPartial();
        // All answers are registered before anything opens, so the requests made while the pages
        // load find their replies.
        home.server().answerOp(USER_PLUS_INFO_OP, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(bea).buildPartial().toByteArray());
        // One type, id 31 with quantity 2, which the detail page shows as the tab label "Rubies ·
        // 2" and sends back as the requested type id.
        home.server().answerOp(GEM_TYPES_OP, ZalneRaBusiness.ResponseHYGetTreasureTypeList.newBuilder().setRcode(0)
                .setTgtUser(bea)
                .addTypes(ZalneRaBusiness.structHYTreasureType.newBuilder().setId(31L).setName("Rubies").setQuantity(2).setTreasureType(1))
                .buildPartial().toByteArray());
        // The gem's action is JSON with a type and a URL; tapping the gem must later start a view
        // intent on that URL.
        home.server().answerOp(GEMS_OF_TYPE_OP, ZalneRaBusiness.ResponseHYGetInfoTreasureList.newBuilder().setRcode(0)
                .addTreasures(ZalneRaBusiness.structHYInfoTreasure.newBuilder().setId(3101L).setName("Red ruby").setDesc("Shines")
                        .setAction("{\"type\":6,\"url\":\"https://example.com/ruby\"}"))
                .buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        // The profile is started through the user module service, and its intent is then taken
        // from the start queue and opened as the profile activity.
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(OTHER, "");
        MineProfileMainUserProfileActivity profile = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        // The collect tab is at index 2, so the test waits until more than two tabs exist before
        // selecting it; the tabs may not be there yet when the activity opens.
        assertTrue(LoggedInHome.waitFor(() -> tabs.getTabCount() > 2));
        tabs.getTabAt(2).select();
        // Idling lets the tab switch and the collect content settle before the pager is searched.
        shadowOf(Looper.getMainLooper()).idle();

        // The collect tab lists the user's gem type; tapped, it opens the gem detail page on that type.
        View pager = profile.findViewById(R.id.vpProfile);
        assertTrue(LoggedInHome.showsText(pager, "Rubies"));
        // The click goes to the enclosing type row found by rowOf, not to the text view that
        // matched.
        rowOf(LoggedInHome.findText(pager, "Rubies"), MineProfileCollectGemTypeItemView.class).performClick();
        Intent opened = Start.nextStarted(app);
        assertEquals(OTHER, opened.getLongExtra("keyUserId", 0));
        assertEquals(31L, opened.getLongExtra("keyTypeId", 0));
        MineProfileCollectGemDetailActivity detail = home.open(MineProfileCollectGemDetailActivity.class, opened);

        // The page shows the user and the type as its tab, and asks for the type's gems (op 12327), which it lists.
        View page = detail.getWindow().getDecorView();
        assertTrue(LoggedInHome.showsText(page, "Bea"));
        assertTrue(LoggedInHome.holdsText(page, "ID：7703001"));
        assertTrue(LoggedInHome.showsText(page, "Rubies · 2"));
        assertTrue(LoggedInHome.showsText(page, "Red ruby"));
        assertTrue(LoggedInHome.holdsText(page, "Shines"));
        // The bytes the server recorded for the gem-list op are parsed back to prove the page
        // asked for this user (7703) and this type (31).
        ZalneRaBusiness.RequestHYGetInfoTreasureList asked =
                ZalneRaBusiness.RequestHYGetInfoTreasureList.parseFrom(home.server().opRequests.get(GEMS_OF_TYPE_OP));
        assertEquals(OTHER, asked.getUserId());
        assertEquals(31L, asked.getTreasureTypeId());

        // A gem tapped opens where its action points.
        rowOf(LoggedInHome.findText(page, "Red ruby"), MineProfileCollectGemDetailItemView.class).performClick();
        // The action's url ends up as the data of an ACTION_VIEW intent.
        Intent browser = Start.nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/ruby", browser.getDataString());
    }

    /**
     * Walks up the parent chain until it reaches an instance of type; the given view itself counts
     * if it already matches, and a view with no matching ancestor makes the walk end in an
     * exception, which fails the test.
     */
    private static View rowOf(View view, Class<? extends View> type) {
        while (!type.isInstance(view)) view = (View) view.getParent();
        return view;
    }
}
