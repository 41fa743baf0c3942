// Stand-in for the X5 web SDK's CookieManager: hands on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private static android.webkit.CookieManager platform() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        platform().setAcceptCookie(accept);
    }

    public boolean acceptCookie() {
        return platform().acceptCookie();
    }

    @SuppressWarnings("deprecation")
    public void removeSessionCookie() {
        platform().removeSessionCookies(null);
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        platform().removeAllCookies(null);
    }

    public void setCookie(String url, String value) {
        platform().setCookie(url, value);
    }

    public String getCookie(String url) {
        return platform().getCookie(url);
    }

    public void flush() {
        platform().flush();
    }
}
