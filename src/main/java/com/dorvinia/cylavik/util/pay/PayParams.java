package com.dorvinia.cylavik.util.pay;

/**
 * The channel parameters of the order being paid, read when the channel payment starts.
 */
public final class PayParams {
    private PayParams() {
    }

    public static final class WxParams {
        public static String appId;
        public static String partnerId;
        public static String prepayId;
        public static String timestamp;
        public static String nonceStr;
        public static String sign;
        public static String packageValue;
    }

    public static final class AlipayParams {
        public static String alipayParam;
    }
}
