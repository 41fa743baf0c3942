package webview.provider

import com.dorvinia.cylavik.sdk.webview.factory.WebViewProvider

/**
 * The provider web views are made with: the platform one until another is set (X5Initializer sets
 * the X5 one once the X5 environment is initialized).
 */
object WebViewProviderHolder {

    @Volatile
    private var webViewProvider: WebViewProvider = AndroidWebViewProvider()

    @JvmStatic
    fun setWebViewProvider(provider: WebViewProvider) {
        webViewProvider = provider
    }

    @JvmStatic
    fun getWebViewProvider(): WebViewProvider = webViewProvider
}
