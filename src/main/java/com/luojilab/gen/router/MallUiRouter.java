/*
 * Registers the route path "/MallMineGemDetailAty" under the host "mall" after the base initMap
 * runs, mapping it to a gem-detail activity class in the inherited routeMapper.
 */
package com.luojilab.gen.router;

import com.zentezo.heiye.mine.profile.collect.ui.activity.MineProfileCollectGemDetailActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MallUiRouter extends BaseCompRouter {
    @Override
    public void initMap() {
        MethodTracer.enter(12317);
        super.initMap();
        routeMapper.put("/MallMineGemDetailAty", MineProfileCollectGemDetailActivity.class);
        MethodTracer.exit(12317);
    }

    @Override
    public String getHost() {
        return "mall";
    }
}
