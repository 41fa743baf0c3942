/*
 * Registers the home module's screen routes. initMap runs the base class setup first and then puts
 * path-to-activity entries into the inherited routeMapper, between MethodTracer entry and exit
 * calls that share one id. getHost supplies the fixed host "home" that groups these paths.
 */
package com.luojilab.gen.router;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.search.main.ui.activity.HomeRoomSearchMainActivity;
import com.zentezo.heiye.home.search.main.ui.activity.HomeSearchMainActivity;
import com.zentezo.heiye.home.ui.activity.DealingSlipActivity;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.home.ui.activity.debug.DebugSettingActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

public class HomeUiRouter extends BaseCompRouter{
    @Override
    public void initMap() {
        MethodTracer.i(33787);
        super.initMap();
        // Path keys need not match the class: "/ZalneRaHomeSearchActivity" opens
        // HomeSearchMainActivity and "/SearchUserActivity" opens HomeRoomSearchMainActivity.
        this.routeMapper.put("/ZalneRaHomeSearchActivity", HomeSearchMainActivity.class);
        // The remaining keys match their activity's simple name, so the class that opens can be
        // read straight off the path.
        this.routeMapper.put("/DealingSlipActivity", DealingSlipActivity.class);
        this.routeMapper.put("/NavBarActivity", NavBarActivity.class);
        this.routeMapper.put("/DebugSettingActivity", DebugSettingActivity.class);
        this.routeMapper.put("/SearchUserActivity", HomeRoomSearchMainActivity.class);
        MethodTracer.o(33787);
    }

    @Override
    public String getHost() {
        return "home";
    }
}
