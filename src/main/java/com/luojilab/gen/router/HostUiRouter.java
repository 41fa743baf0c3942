/*
 * Maps route paths to Activity classes for a router whose host is "host". initMap first runs the
 * base class's initMap, then puts nine path strings, each starting with "/", into the inherited
 * routeMapper, each paired with one Activity class. getHost returns the constant host name for
 * this router.
 */
package com.luojilab.gen.router;

import com.zentezo.zalnera.record.activity.RecordSortBgMusicActivity;
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.dorvinia.cylavik.activities.QRCodeActivity;
import com.dorvinia.cylavik.activities.fm.EditContentActivity;
import com.zentezo.heiye.mine.ui.activity.UserFansFollowListActivity;
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity;
import com.zentezo.heiye.home.ui.activity.NewRechargeActivity;
import com.zentezo.heiye.mine.ui.activity.AccountSecurityListActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;

public class HostUiRouter extends BaseCompRouter {
    /**
     * The superclass call comes first, so its setup runs before these nine entries are added.
     */
    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/WebViewActivity", WebViewActivity.class);
        routeMapper.put("/AccountSecurityListActivity", AccountSecurityListActivity.class);
        // The key "/RechargeActivity" does not match the class name NewRechargeActivity, so
        // lookups must use the path rather than the class name.
        routeMapper.put("/RechargeActivity", NewRechargeActivity.class);
        routeMapper.put("/FeedBackTypeActivity", FeedBackTypeActivity.class);
        routeMapper.put("/EditContentActivity", EditContentActivity.class);
        routeMapper.put("/UserFansFollowListActivity", UserFansFollowListActivity.class);
        routeMapper.put("/QRCodeActivity", QRCodeActivity.class);
        routeMapper.put("/RecordSortBgMusicActivity", RecordSortBgMusicActivity.class);
        routeMapper.put("/UserPlusHomeActivity", UserPlusHomeActivity.class);
    }

    /**
     * Fixed host string that does not depend on the map contents.
     */
    @Override
    public String getHost() {
        return "host";
    }
}
