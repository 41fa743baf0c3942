package pay.cylavik.dorvinia.com.core;

import android.content.Context;

/**
 * 微信支付
 *
 */
public interface IWeiXinPay {

    /**
     * WeChat Payment
     *
     * @param appId Appid, your WeChat Application ;
     * @param merchantId Merchant account ;
     * @param modifyPrice The order of Payment's amount
     * @param prepayId Prepay Id ;
     * @param nonce Random code string ;
     * @param timeStamp timeStamp ;
     * @param packageValue Package data ;
     * @param signStr Signature string ;
     * @param orderBody Order -> Body
     * @param onPayListener Payment listener ;
     * @param paymentId Payment attempted Id ;
     */
    public void pay(Context context, String appId, long modifyPrice, String merchantId, String prepayId, String nonce, String timeStamp, String packageValue, String signStr, String orderBody, OnPayListener onPayListener, long paymentId);

    /**
     * Pay returns void, so its result reaches callers only through the OnPayListener passed in.
     */
    public void clear();

    /**
     * Test WeChat Payment
     *
     * @return true WeChat is Payment
     */
    public boolean isWeiXinAppPaySupport(Context context);
}
