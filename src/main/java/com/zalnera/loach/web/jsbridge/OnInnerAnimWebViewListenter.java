package com.zalnera.loach.web.jsbridge;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/zalnera/loach/web/jsbridge/OnInnerAnimWebViewListenter;", "", "closeWebViewCall", "", "loachweb_release"}, k = 1, mv = {1, 1, 16})
public interface OnInnerAnimWebViewListenter {
    void closeWebViewCall();
}
