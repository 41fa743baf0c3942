/*
 * Keeps one LInterceptor in a static field. INSTANCE's getter and setter read and write that
 * field, so every caller shares one interceptor, null until it is set.
 */
package app.webview.interceptor;

import com.dorvinia.cylavik.sdk.webview.interfaces.LInterceptor;

/**
 * 拦截器持有类
 */
public final class InterceptorHolder {
    public static final InterceptorHolder INSTANCE = new InterceptorHolder();

    public static LInterceptor interceptor;

    public final LInterceptor getInterceptor() {
        return interceptor;
    }

    public final void setInterceptor(LInterceptor interceptor) {
        InterceptorHolder.interceptor = interceptor;
    }
}
