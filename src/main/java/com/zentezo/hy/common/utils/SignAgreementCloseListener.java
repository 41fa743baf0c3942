/*
 * Singleton listener that turns MileTro close callbacks into a "sign_agreement_close" post on
 * NotificationCenter. register adds it to MileTro once and returns false on repeat calls.
 * unregister removes it and clears the flag so it can be added again.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.lizhi.miletro.views.listener.OnLZSCloseListener;

import app.notification.NotificationCenter;

public class SignAgreementCloseListener implements OnLZSCloseListener {
    public static final SignAgreementCloseListener INSTANCE = new SignAgreementCloseListener();
    /**
     * Guards against adding the same listener twice; only register and unregister change it.
     */
    public boolean registered;

    public static SignAgreementCloseListener getInstance() {
        return INSTANCE;
    }

    public boolean register() {
        MethodTracer.i(45298);
        if (this.registered) {
            MethodTracer.o(45298);
            return false;
        }
        MileTro.getInstance().addOnLZSCloseListener(this);
        this.registered = true;
        MethodTracer.o(45298);
        return true;
    }

    public void unregister() {
        MethodTracer.i(45299);
        MileTro.getInstance().removeOnLZSCloseListener(this);
        this.registered = false;
        MethodTracer.o(45299);
    }

    @Override
    public void onLZSClose() {
        MethodTracer.i(45300);
        NotificationCenter.getInstance().post("sign_agreement_close");
        MethodTracer.o(45300);
    }
}
