// Stand-in for the X5 web SDK's ValueCallback: is an android.webkit.ValueCallback, so it can be
// handed to the platform WebView as it is.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
