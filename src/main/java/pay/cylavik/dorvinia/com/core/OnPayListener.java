package pay.cylavik.dorvinia.com.core;

/**
 * Result of one payment order, from a channel SDK (IAliPay, IWeiXinPay) or from the order-status
 * polling that confirms it with the server.
 */
public interface OnPayListener {

    void onPaySuccess(long orderId);

    /**
     * @param status the channel's or the server's failure code for the order
     */
    void onPayFail(long orderId, int status);
}
