// Stand-in for the X5 web SDK's WebSettings: hands every setting on to the android.webkit.WebSettings
// of the platform WebView inside the X5 WebView. App-cache settings (gone from the platform) are
// kept only.
package com.tencent.smtt.sdk;

public class WebSettings {
    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    public enum TextSize {
        SMALLEST(50), SMALLER(75), NORMAL(100), LARGER(150), LARGEST(200);

        final int value;

        TextSize(int value) {
            this.value = value;
        }
    }

    private final android.webkit.WebSettings s;
    private boolean appCacheEnabled;
    private String appCachePath;

    WebSettings(android.webkit.WebSettings platform) {
        s = platform;
    }

    public boolean getJavaScriptEnabled() {
        return s.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean flag) {
        s.setJavaScriptEnabled(flag);
    }

    public boolean getLoadsImagesAutomatically() {
        return s.getLoadsImagesAutomatically();
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        s.setLoadsImagesAutomatically(flag);
    }

    public boolean getBlockNetworkImage() {
        return s.getBlockNetworkImage();
    }

    public void setBlockNetworkImage(boolean flag) {
        s.setBlockNetworkImage(flag);
    }

    public boolean supportZoom() {
        return s.supportZoom();
    }

    public void setSupportZoom(boolean support) {
        s.setSupportZoom(support);
    }

    public boolean getBuiltInZoomControls() {
        return s.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean enabled) {
        s.setBuiltInZoomControls(enabled);
    }

    public boolean getDisplayZoomControls() {
        return s.getDisplayZoomControls();
    }

    public void setDisplayZoomControls(boolean enabled) {
        s.setDisplayZoomControls(enabled);
    }

    public boolean getUseWideViewPort() {
        return s.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean use) {
        s.setUseWideViewPort(use);
    }

    public boolean getLoadWithOverviewMode() {
        return s.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean overview) {
        s.setLoadWithOverviewMode(overview);
    }

    public boolean getDomStorageEnabled() {
        return s.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean flag) {
        s.setDomStorageEnabled(flag);
    }

    public boolean getDatabaseEnabled() {
        return s.getDatabaseEnabled();
    }

    public void setDatabaseEnabled(boolean flag) {
        s.setDatabaseEnabled(flag);
    }

    public void setAppCacheEnabled(boolean flag) {
        appCacheEnabled = flag;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    /**
     * Matches by name, so the platform's TEXT_AUTOSIZING, which has no X5 constant here, comes
     * back as NORMAL.
     */
    public LayoutAlgorithm getLayoutAlgorithm() {
        android.webkit.WebSettings.LayoutAlgorithm l = s.getLayoutAlgorithm();
        for (LayoutAlgorithm x5 : LayoutAlgorithm.values()) {
            if (x5.name().equals(l.name())) {
                return x5;
            }
        }
        return LayoutAlgorithm.NORMAL;
    }

    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
    }

    public void setAllowFileAccess(boolean allow) {
        s.setAllowFileAccess(allow);
    }

    public void setAllowContentAccess(boolean allow) {
        s.setAllowContentAccess(allow);
    }

    @SuppressWarnings("deprecation")
    public void setAllowFileAccessFromFileURLs(boolean flag) {
        s.setAllowFileAccessFromFileURLs(flag);
    }

    @SuppressWarnings("deprecation")
    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        s.setAllowUniversalAccessFromFileURLs(flag);
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return s.getJavaScriptCanOpenWindowsAutomatically();
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        s.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public String getUserAgentString() {
        return s.getUserAgentString();
    }

    public void setUserAgentString(String ua) {
        s.setUserAgentString(ua);
    }

    public int getCacheMode() {
        return s.getCacheMode();
    }

    public void setCacheMode(int mode) {
        s.setCacheMode(mode);
    }

    /**
     * Only an exact match counts, so a zoom of 120 gives NORMAL, where android.webkit's
     * getTextSize returns the closest size.
     */
    public TextSize getTextSize() {
        int zoom = s.getTextZoom();
        for (TextSize size : TextSize.values()) {
            if (size.value == zoom) {
                return size;
            }
        }
        return TextSize.NORMAL;
    }

    public void setTextSize(TextSize t) {
        s.setTextZoom(t.value);
    }

    public int getTextZoom() {
        return s.getTextZoom();
    }

    public void setTextZoom(int textZoom) {
        s.setTextZoom(textZoom);
    }

    public int getMixedContentMode() {
        return s.getMixedContentMode();
    }

    public void setMixedContentMode(int mode) {
        s.setMixedContentMode(mode);
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return s.getMediaPlaybackRequiresUserGesture();
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        s.setMediaPlaybackRequiresUserGesture(require);
    }
}
