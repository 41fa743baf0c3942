/*
 * Opens the companion order page the way a shop card does, with a stubbed user-info answer, and
 * checks both what the page shows and what it asked for. The shown name must come from the
 * server's answer, and the recorded request must name exactly the companion's id, nothing more.
 */
package com.zentezo.heiye.accompany.market.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import fm.lizhi.hy.live.protocol.SimpleUser;
import fm.lizhi.hy.user.protocol.service.ResponseBatchGetUserSimpleInfo;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ordering a companion: the order page, opened as a market shop card's order button opens it, shows the companion the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AccompanyMarketOrderActivityTest {

    /**
     * The companion's user id; the launch, the stubbed answer and the checked request all use it.
     */
    private static final long COMPANION = 4242L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theOrderPageAsksTheServerForTheCompanionAndShowsTheirName() throws Exception {
        LoggedInHome.logIn();
        // Stubbed before the page opens, so the page's first user-info request gets this user.
        home.server().answer("batchGetUserSimpleInfo", new ResponseBatchGetUserSimpleInfo(null, List.of(
                new SimpleUser(COMPANION, "Mira", null, false, 2, 22, 0, null, "5550042", null))));
        Application app = RuntimeEnvironment.getApplication();
        // What a shop card's order button does (AccompanyMarketMainShopItemView.openOrderPage): no skill chosen yet.
        AccompanyMarketOrderActivity.launch(home.openHome(), COMPANION, "", "accompany");
        AccompanyMarketOrderActivity page = home.open(AccompanyMarketOrderActivity.class, Start.nextStarted(app));

        assertTrue(LoggedInHome.showsText(page.findViewById(R.id.tvName), "Mira"));
        // Takes the first recorded batchGetUserSimpleInfo call and reads its request body as a
        // map.
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("batchGetUserSimpleInfo")).findFirst().get().getValue().get("request");
        // The ids are compared as longs whatever Number type the recorded request holds them as,
        // so 4242 matches 4242L; the list must hold that one id only.
        assertEquals(List.of(COMPANION), ((List<?>) asked.get("userIds")).stream().map(id -> ((Number) id).longValue()).toList());
    }
}
