package com.dorvinia.cylavik.commonbusiness.page.lifecycle.helper;

import android.app.Activity;

import com.dorvinia.cylavik.lzlogan.Logz;

public class PageLifecycleHelper {

    /**
     * Logs that the page is gone, with the kind of page the caller gives.
     */
    public static void onPageDestroy(Activity page, int type) {
        Logz.tag("PageLifecycleHelper").i("onPageDestroy page=" + page.getClass().getSimpleName() + " type=" + type);
    }
}
