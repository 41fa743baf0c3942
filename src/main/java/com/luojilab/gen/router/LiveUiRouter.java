/*
 * Registers the live module's routes under the host "live": after the base initMap runs, four path
 * keys are put into the inherited routeMapper, each naming the activity class to open.
 */
package com.luojilab.gen.router;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveAnchorLevelDetailActivity;
import com.zentezo.hy.live.component.roomMember.ui.activity.LiveFollowUserListActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

public class LiveUiRouter extends BaseCompRouter{
    @Override
    public void initMap() {
        MethodTracer.i(17647);
        super.initMap();
        this.routeMapper.put("/LiveStudioActivity", LiveStudioActivity.class);
        this.routeMapper.put("/MyLiveStudioActivity", MyLiveStudioActivity.class);
        this.routeMapper.put("/LiveFollowUserListActivity", LiveFollowUserListActivity.class);
        // This key differs from its class: "/LiveUserCardAnchorLevelActivity" opens
        // LiveAnchorLevelDetailActivity, so lookups must use the path, not the class name.
        this.routeMapper.put("/LiveUserCardAnchorLevelActivity", LiveAnchorLevelDetailActivity.class);
        MethodTracer.o(17647);
    }

    @Override
    public String getHost() {
        // Fixed host string that pairs with the paths registered above.
        return "live";
    }
}
