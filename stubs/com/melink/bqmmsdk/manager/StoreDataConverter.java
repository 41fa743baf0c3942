// Stand-in for the emoji store SDK's StoreDataConverter: turns store responses into beans; the stand-in knows no packs, so it answers an empty category list and an empty banner.
package com.melink.bqmmsdk.manager;

import android.content.Context;

import com.melink.bqmmsdk.bean.AdBannerInfoBean;
import com.melink.bqmmsdk.bean.PackageCategoryBean;

import java.util.ArrayList;
import java.util.List;

public final class StoreDataConverter {
    private StoreDataConverter() {
    }

    public static List<PackageCategoryBean> toCategories(Context context, List<?> categories) {
        return new ArrayList<PackageCategoryBean>();
    }

    public static AdBannerInfoBean toAdBanner(Context context, Object index) {
        return new AdBannerInfoBean();
    }
}
