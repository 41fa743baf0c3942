package pay.cylavik.dorvinia.com.core;

import android.app.Activity;

/**
 * Unlike IWeiXinPay, pay needs an Activity rather than a plain Context.
 */
public interface IAliPay {

    /**
     * Alibaba Payment.
     *
     * @param orderNo      The order of the Payment's Id
     * @param modifyPrice  The order of Payment's amount
     * @param wareDescribe The order of Payment's Title
     * @param paymentId    Payment attempted Id
     */
    void pay(Activity activity, final String orderNo, final long modifyPrice, final String wareDescribe, OnPayListener onPayListener, long paymentId);

    void clear();

}
