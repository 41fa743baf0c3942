package com.dorvinia.cylavik.util.pay;

import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;

/**
 * Creates the order a payment pays for. The tree gives no order-creation request for the wx and
 * alipay channels (op code not given in the tree), so every order is refused: the listener hears
 * onReady and then a failed result, and nothing is ever paid.
 */
public class OrderManager {

    public void createOrder(ProductIdCount count, String payType, IPaymentServiceListenter listener) {
        if (listener == null) {
            return;
        }
        listener.onReady();
        listener.onOrderRsult(false, 0);
    }

    /**
     * Nothing is held between orders, so there is nothing to drop.
     */
    public void release() {
    }
}
