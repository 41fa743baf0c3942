/*
 * Registers twelve routes for the mine module under the host "mine". initMap calls the base setup
 * first, then puts each path key with its activity class into the inherited routeMapper, between
 * MethodTracer entry and exit calls that share one id.
 */
package com.luojilab.gen.router;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.collect.ui.activity.MineProfileCollectGemDetailActivity;
import com.zentezo.heiye.mine.setting.noble.ui.activity.MineNobleSettingsMainActivity;
import com.zentezo.heiye.mine.ui.activity.AccountSecurityListActivity;
import com.zentezo.heiye.mine.ui.activity.ChangeUserInfoActivity;
import com.zentezo.heiye.mine.ui.activity.EditContentActivity;
import com.zentezo.heiye.mine.ui.activity.LiveVipUserListActivity;
import com.zentezo.heiye.mine.ui.activity.NetCheckerActivity;
import com.zentezo.heiye.mine.ui.activity.PrivacyDialogActivity;
import com.zentezo.heiye.mine.ui.activity.PromptDiagnosisActivity;
import com.zentezo.heiye.mine.ui.activity.QRCodeActivity;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;
import com.zentezo.heiye.mine.ui.activity.UserFansFollowListActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

public class MineUiRouter extends BaseCompRouter{
    @Override
    public void initMap() {
        MethodTracer.i(30145);
        super.initMap();
        // Most keys repeat the activity's simple name, so the class that opens can be read off the
        // path.
        this.routeMapper.put("/ChangeUserInfoActivity", ChangeUserInfoActivity.class);
        this.routeMapper.put("/EditContentActivity", EditContentActivity.class);
        this.routeMapper.put("/LiveVipUserListActivity", LiveVipUserListActivity.class);
        this.routeMapper.put("/NetCheckerActivity", NetCheckerActivity.class);
        this.routeMapper.put("/PromptDiagnosisActivity", PromptDiagnosisActivity.class);
        this.routeMapper.put("/QRCodeActivity", QRCodeActivity.class);
        this.routeMapper.put("/SettingsActivity", SettingsActivity.class);
        this.routeMapper.put("/UserFansFollowListActivity", UserFansFollowListActivity.class);
        // Two exceptions: "/MallMineGemDetailAty" opens MineProfileCollectGemDetailActivity, and
        // the next key, "/UserNobleExclusiveSettingsActivity", opens
        // MineNobleSettingsMainActivity, so callers must use these exact paths.
        this.routeMapper.put("/MallMineGemDetailAty", MineProfileCollectGemDetailActivity.class);
        this.routeMapper.put("/UserNobleExclusiveSettingsActivity", MineNobleSettingsMainActivity.class);
        this.routeMapper.put("/AccountSecurityListActivity", AccountSecurityListActivity.class);
        this.routeMapper.put("/PrivacyDialogActivity", PrivacyDialogActivity.class);
        // Closes the tracing call opened with the same id at the start of the method; new entries
        // go above this line so they stay inside that pair.
        MethodTracer.o(30145);
    }

    @Override
    public String getHost() {
        return "mine";
    }
}
