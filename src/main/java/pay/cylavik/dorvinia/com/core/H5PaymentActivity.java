/*
 * Shows a payment web page in a WebView with a title bar. onCreate reads the url and title extras,
 * throws on an empty url, then initWebView binds the views, applies settings, turns cookie
 * acceptance off and loads the page. Link navigation stays inside the same WebView, and close and
 * flush take a View argument, the signature used by click handlers.
 */
package pay.cylavik.dorvinia.com.core;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

public class H5PaymentActivity extends Activity {
	public static final String TAG = "H5PaymentActivity";

	public WebView webView;
	public TextView titleView;
	public String url;
	public String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		MethodTracer.i(73264);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_web_pay);

		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		// TextUtils.isEmpty treats null and "" alike, so a missing extra also throws, after the
		// trace exit call.
		if (TextUtils.isEmpty(url))
		{
			NullPointerException e = new NullPointerException("url can't be null !");
			MethodTracer.o(73264);
			throw e;
		}
		Logger2.info(TAG + " pay h5 uri:" + url);
		initWebView();
		MethodTracer.o(73264);
	}

	public final void initWebView() {
		MethodTracer.i(73265);
		webView = (WebView) findViewById(R.id.pay_web_view);
		titleView = (TextView) findViewById(R.id.pay_web_title);

		configureWebSettings();
		// CookieManager is process-wide, so this turns off cookie acceptance for every WebView in
		// the app, not only this one.
		disableCookies();

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				MethodTracer.i(73260);
				Logger2.info(TAG + " shouldOverrideUrlLoading url:" + url);
				webView.loadUrl(url);
				MethodTracer.o(73260);
				return true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
				MethodTracer.i(73261);
				webView.loadUrl(request.getUrl().toString());
				MethodTracer.o(73261);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				MethodTracer.i(73262);
				super.onReceivedError(view, request, error);
				MethodTracer.o(73262);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				MethodTracer.i(73263);
				super.onReceivedSslError(view, handler, error);
				MethodTracer.o(73263);
			}

		});
		// Loads the url field set in onCreate, so initWebView must run after the extras are read.
		webView.loadUrl(url);
		titleView.setText(title);

		MethodTracer.o(73265);
	}

	public final void configureWebSettings() {
		MethodTracer.i(73266);
		WebSettings settings;
		// An exception from any setter is logged and skips the remaining settings, leaving earlier
		// ones applied.
		try {
			settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setBlockNetworkImage(false);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setUseWideViewPort(true);
			settings.setDomStorageEnabled(true);
			settings.setDatabaseEnabled(true);
			settings.setSavePassword(false);
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			settings.setAllowFileAccess(false);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);

			webView.setVerticalScrollbarOverlay(true);

			settings.setTextSize(WebSettings.TextSize.NORMAL);
			settings.setMediaPlaybackRequiresUserGesture(false);
			settings.setMixedContentMode(0);
		}
		catch(Exception e) {
			Logger2.error(TAG + e.getMessage());
		}
		MethodTracer.o(73266);
	}

	public final void disableCookies() {
		MethodTracer.i(73267);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(false);
		MethodTracer.o(73267);
	}

	public void close(final View v) {
		MethodTracer.i(73268);
		finish();
		MethodTracer.o(73268);
	}

	public void flush(final View v) {
		MethodTracer.i(73269);
		this.webView.reload();
		MethodTracer.o(73269);
	}

	@Override
	public void onDestroy() {
		MethodTracer.i(73270);
		super.onDestroy();
		this.webView.removeAllViews();
		// After destroy the WebView must not be used again, so this stays the last call on it.
		this.webView.destroy();
		MethodTracer.o(73270);
	}

	@Override
	public void onBackPressed() {
		MethodTracer.i(73271);
		super.onBackPressed();
		// Reports the back press after the default handling, which normally finishes the activity.
		CobraClickReport.reportOnBackPressed();
		MethodTracer.o(73271);
	}
}
