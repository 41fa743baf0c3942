/*
 * Covers the certification label page from two entry points. The first test starts it directly
 * from the user module service with two labels, the second one selected. It then checks the pager
 * position, one dot per label, the selected label's description, and that a click on the card
 * finishes the activity. The second test opens a user's profile whose info answer carries two
 * labels and waits for the info tab's label pager to fill. It then clicks the first item and
 * checks that the started intent names the label page with the user id and that label's id.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.BasicCertificationLabelInfo;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user's certification label tapped (in the room or on the profile) opens the labels' page on that label, one dot a label; the page tapped closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileMainCertificationLabelDetailActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Fills id, name, description and image URL of a label; the description is the text the page
     * shows for the current label.
     */
    private static BasicCertificationLabelInfo label(long id, String name, String describe) {
        BasicCertificationLabelInfo label = new BasicCertificationLabelInfo();
        label.setLabelId(id);
        label.setName(name);
        label.setDescribe(describe);
        label.setLabelURL("");
        return label;
    }

    @Test
    public void theTappedLabelShowsAmongItsDotsAndATapClosesThePage() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        List<BasicCertificationLabelInfo> labels = new ArrayList<>();
        labels.add(label(11L, "Singer", "Sings in rooms"));
        labels.add(label(12L, "Host", "Hosts rooms"));

        // Label 12 is second in the list, so the page must open at pager index 1, and two labels
        // must give two dot views.
        ModuleServiceUtil.UserService.userModuleService.startCertificationLabelDetailPage(app, 2002L, 12L, labels);
        MineProfileMainCertificationLabelDetailActivity page =
                home.open(MineProfileMainCertificationLabelDetailActivity.class, Start.nextStarted(app));

        ViewPager2 pager = page.findViewById(R.id.vpContainer);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.llViewPaperDot)).getChildCount());
        assertTrue(LoggedInHome.showsText(pager, "Hosts rooms"));

        // The page (its whole card) tapped closes the labels' page.
        ((View) LoggedInHome.findText(pager, "Host").getParent()).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLabelTappedOnAUsersProfileOpensTheLabelsPageOnIt() throws Exception {
        // The user's info (op 12338) carries their two certification labels.
        home.server().answerOp(12338, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder().setRcode(0)
                .setUserPlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                        .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(7702L).setName("Bo"))
                        .addCertificationLabel(LZModelsPtlbuf.CertificationLabelInfo.newBuilder().setLabelId(11L).setLabelName("Singer"))
                        .addCertificationLabel(LZModelsPtlbuf.CertificationLabelInfo.newBuilder().setLabelId(12L).setLabelName("Host")))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        Application app = RuntimeEnvironment.getApplication();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(7702L, "");
        MineProfileMainUserProfileActivity profile = home.open(MineProfileMainUserProfileActivity.class, Start.nextStarted(app));
        // The labels' pager is in the info tab, which the page adds once the user's info has come.
        ViewPager2[] labels = new ViewPager2[1];
        // A ViewPager2's first child is its inner RecyclerView; once that has children, the label
        // items are bound and can be clicked.
        assertTrue(LoggedInHome.waitFor(() -> (labels[0] = profile.findViewById(R.id.vpCertification)) != null
                && labels[0].isShown() && ((ViewGroup) labels[0].getChildAt(0)).getChildCount() > 0));

        ((ViewGroup) labels[0].getChildAt(0)).getChildAt(0).performClick();

        // The first item clicked is label 11, so the intent must carry 11 and the profile's user
        // 7702.
        Intent page = Start.nextStarted(app);
        assertEquals(MineProfileMainCertificationLabelDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7702L, page.getLongExtra(MineProfileMainCertificationLabelDetailActivity.MINE_CERTIFICATION_LABEL_KEY_USER_ID, 0));
        assertEquals(11L, page.getLongExtra(MineProfileMainCertificationLabelDetailActivity.MINE_CERTIFICATION_LABEL_KEY_LABEL_ID, 0));
    }
}
