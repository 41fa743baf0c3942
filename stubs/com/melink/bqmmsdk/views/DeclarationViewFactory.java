// Stand-in for the emoji store SDK's terms page factory: a title bar over a web view with hidden empty and failed layouts; the root's tag maps their names to view ids.
package com.melink.bqmmsdk.views;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melink.bqmmsdk.ui.state.EmptyLayout;
import com.melink.bqmmsdk.ui.state.LoadFailedLayout;
import com.melink.bqmmsdk.widget.TitleViewFactory;

import java.util.HashMap;
import java.util.Map;

public final class DeclarationViewFactory {
    private DeclarationViewFactory() {
    }

    /**
     * Tag keys: declarationTitleView, declarationWebView (WebView), declarationEmptyLayout
     * (EmptyLayout, GONE), declarationFailedlLoadLayout (LoadFailedLayout, GONE).
     */
    public static View create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Map<String, Integer> ids = new HashMap<String, Integer>();

        View title = TitleViewFactory.create(context);
        ids.put("declarationTitleView", withId(title));
        root.addView(title);

        FrameLayout body = new FrameLayout(context);
        WebView webView = new WebView(context);
        ids.put("declarationWebView", withId(webView));
        body.addView(webView);
        EmptyLayout empty = new EmptyLayout(context);
        empty.setVisibility(View.GONE);
        ids.put("declarationEmptyLayout", withId(empty));
        body.addView(empty);
        LoadFailedLayout failed = new LoadFailedLayout(context);
        failed.setVisibility(View.GONE);
        ids.put("declarationFailedlLoadLayout", withId(failed));
        body.addView(failed);
        root.addView(body);

        root.setTag(ids);
        return root;
    }

    private static int withId(View view) {
        int id = View.generateViewId();
        view.setId(id);
        return id;
    }
}
