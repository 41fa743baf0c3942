package com.zalnera.loach.web.jsbridge;

import com.tencent.smtt.sdk.ValueCallback;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&J\"\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/zalnera/loach/web/jsbridge/LoadJavaScript;", "", "loadJavaScriptString", "", "javascript", "", "callback", "Lcom/tencent/smtt/sdk/ValueCallback;", "loachweb_release"}, k = 1, mv = {1, 1, 16})
public interface LoadJavaScript {
    void loadJavaScriptString(@Nullable String javascript);

    void loadJavaScriptString(@Nullable String javascript, @Nullable ValueCallback<String> callback);
}
