package com.dorvinia.cylavik.sdk.platformtools.ui.webview;

/**
 * WebView 滚动监听
 *
 */
@Deprecated
public interface LWebViewScrollListener {
    /**
     * This is called in response to an internal scroll in this view (i.e., the
     * view scrolled its own contents). This is typically as a result of
     * #scrollBy(int, int) or #scrollTo(int, int) having been called.
     *
     * @param l    Current horizontal scroll origin.
     * @param t    Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * 滚动越界时回调
     *
     * @param scrollX  x轴滚动位置
     * @param scrollY  y轴滚动位置
     * @param clampedX 是否到达x轴的边缘
     * @param clampedY 是否到达y轴的边缘
     */
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
