package com.dorvinia.cylavik.util.pay;

/**
 * Hears an order being created for a payment: onReady when the request goes out, onOrderRsult
 * with the order id once it is answered.
 */
public interface IPaymentServiceListenter {
    void onOrderRsult(boolean isSucceed, long orderId);

    void onReady();
}
