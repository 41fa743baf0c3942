/*
 * Builds the route table for the host "user": after the base initMap runs, fourteen path strings
 * are each mapped to an activity class in the inherited routeMapper. Each key is a slash followed
 * by that activity's simple class name, so a new screen is added with one more put in the same
 * form.
 */
package com.luojilab.gen.router;

import com.zentezo.heiye.user.ui.activity.AccountSecurityListActivity;
import com.zentezo.heiye.user.ui.activity.ChangeUserInfoActivity;
import com.zentezo.heiye.user.ui.activity.EditContentActivity;
import com.zentezo.heiye.user.ui.activity.FeedBackTypeActivity;
import com.zentezo.heiye.user.ui.activity.LiveEffectFixActivity;
import com.zentezo.heiye.user.ui.activity.LiveVipUserListActivity;
import com.zentezo.heiye.user.ui.activity.NetCheckerActivity;
import com.zentezo.heiye.user.ui.activity.PrivacyDialogActivity;
import com.zentezo.heiye.user.ui.activity.PromptDiagnosisActivity;
import com.zentezo.heiye.user.ui.activity.QRCodeActivity;
import com.zentezo.heiye.user.ui.activity.SettingsActivity;
import com.zentezo.heiye.user.ui.activity.UserFansFollowListActivity;
import com.zentezo.heiye.user.ui.activity.UserNobleExclusiveSettingsActivity;
import com.zentezo.heiye.user.ui.activity.UserPlusHomeActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class UserUiRouter extends BaseCompRouter {
    @Override
    public void initMap() {
        // The enter and exit tracer calls share one id and bracket the whole body, so any early
        // return added here must call exit first.
        MethodTracer.enter(19047);
        // The parent's mapping runs first, so these puts come after whatever it registers.
        super.initMap();
        routeMapper.put("/ChangeUserInfoActivity", ChangeUserInfoActivity.class);
        routeMapper.put("/EditContentActivity", EditContentActivity.class);
        routeMapper.put("/FeedBackTypeActivity", FeedBackTypeActivity.class);
        routeMapper.put("/LiveEffectFixActivity", LiveEffectFixActivity.class);
        routeMapper.put("/LiveVipUserListActivity", LiveVipUserListActivity.class);
        routeMapper.put("/NetCheckerActivity", NetCheckerActivity.class);
        routeMapper.put("/PromptDiagnosisActivity", PromptDiagnosisActivity.class);
        routeMapper.put("/QRCodeActivity", QRCodeActivity.class);
        routeMapper.put("/SettingsActivity", SettingsActivity.class);
        routeMapper.put("/UserFansFollowListActivity", UserFansFollowListActivity.class);
        routeMapper.put("/UserPlusHomeActivity", UserPlusHomeActivity.class);
        routeMapper.put("/AccountSecurityListActivity", AccountSecurityListActivity.class);
        routeMapper.put("/PrivacyDialogActivity", PrivacyDialogActivity.class);
        routeMapper.put("/UserNobleExclusiveSettingsActivity", UserNobleExclusiveSettingsActivity.class);
        MethodTracer.exit(19047);
    }

    @Override
    public String getHost() {
        // Returned as this router's host, distinct from the "mall" host of the other router in
        // this package.
        return "user";
    }
}
