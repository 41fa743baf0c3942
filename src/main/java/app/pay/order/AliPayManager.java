/*
 * Process-wide holder for an IAliPay: getInstance returns the single static instance, and
 * setAliPay replaces whatever was set before.
 */
package app.pay.order;

import pay.cylavik.dorvinia.com.core.IAliPay;

public final class AliPayManager {
    public static final AliPayManager INSTANCE = new AliPayManager();
    public IAliPay aliPay;

    public static AliPayManager getInstance() {
        return INSTANCE;
    }

    public void setAliPay(IAliPay aliPay) {
        this.aliPay = aliPay;
    }

}
