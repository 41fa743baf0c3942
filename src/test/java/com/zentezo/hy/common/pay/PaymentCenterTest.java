package com.zentezo.hy.common.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zentezo.component.cashier.PaymentProxyProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentCenterTest {

    @Test
    public void probe() {
        PaymentCenter.INSTANCE.initCashier(com.dorvinia.cylavik.commonbusiness.R.drawable.common_ic_back2);
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        System.out.println("current " + app.manager.ActivityStack.getInstance().getCurrentActivity());
        PaymentCenter.openPayment("mine");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        System.out.println("next " + next + " url " + (next == null ? null : next.getStringExtra("url")));
        System.out.println("proxies " + PaymentProxyProvider.INSTANCE.listProxyName());
    }
}
