/*
 * Drives MineHomeMainMenuItemClickManager.onClick directly with the wallet menu row on a bare
 * FragmentActivity, and checks where the click leads. Setup logs a user in and initializes the
 * cashier before the screen is built. Teardown removes the "mycoin" action group and logs out,
 * because ServerConfigManager and the session are reached through process-wide getters. The row's
 * own action JSON stays the same in both tests, so only the "mycoin" group decides the outcome:
 * with it set, the cashier page opens with "mine" as its source; without it, nothing opens and a
 * toast reports the error.
 */
package com.zentezo.heiye.mine.home.main.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.component.cashier.page.CashierActivity;
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean;
import com.dorvinia.cylavik.commonbusiness.R;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.pay.CashierFuncDelegateImpl;
import com.zentezo.hy.common.pay.PaymentCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine page's menu rows as their clicks run them: the wallet row follows the server's "mycoin" action group. */
@RunWith(RobolectricTestRunner.class)
public class MineHomeMainMenuItemClickManagerTest {

    /**
     * Built fresh in each setup; it is the context the click starts pages from, and its started
     * intents are what the tests inspect.
     */
    private Activity screen;

    /** Signed in, the cashier set up as at boot, the mine page's screen in front. */
    @Before
    public void signInWithAScreenInFront() {
        // Logs in as user 1001 before anything else; the after-method logs out again.
        SessionManager.getSessionHelper().login(1001L);
        // The cashier is initialized with a drawable resource before any click that can open
        // CashierActivity.
        PaymentCenter.INSTANCE.initCashier(com.dorvinia.cylavik.commonbusiness.R.drawable.common_ic_back2);
        // setup() takes the activity through create, start and resume, so it is able to start
        // other activities.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        // Removes only the group the first test sets; the second test relies on that group being
        // absent.
        ServerConfigManager.getInstance().removeActionGroup("mycoin");
        SessionManager.getSessionHelper().logout();
    }

    /** The wallet row as the server's menu lists it (name, click report, action). */
    private void clickWallet() {
        // The row's own action JSON is identical in both tests, so any difference in outcome comes
        // from the "mycoin" group alone.
        MineHomeMainMenuItemClickManager.get().onClick(screen, new UserMinePageMenuItemBean(-1L, "我的金币", "", "EVENT_MINE_WALLET",
                "{\"type\":3}", "", "", "", "", null, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWalletRowOpensRechargeWhenTheServerSetsItsActionGroup() {
        // The group's value is itself action JSON; when it is present, the wallet click opens the
        // recharge page.
        ServerConfigManager.getInstance().setActionGroup("mycoin", "{\"type\":2691}");

        clickWallet();

        // getNextStartedActivity takes the first intent the screen started, and returns null when
        // there is none.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), page.getComponent().getClassName());
        // The cashier delegate keeps the source in a companion-level field, which is why it can
        // still be read after the click.
        assertEquals("mine", CashierFuncDelegateImpl.Companion.getTempSource());
    }

    @Test
    public void withoutTheActionGroupTheWalletRowOpensNothingAndSaysSo() {
        clickWallet();

        assertNull(shadowOf(screen).getNextStartedActivity());
        // The latest toast shown in the process; its message is read from the tvToastMsg text view
        // of the toast's own layout, not from a default toast text.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(screen.getString(R.string.common_action_group_goto_error),
                ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString());
    }
}
