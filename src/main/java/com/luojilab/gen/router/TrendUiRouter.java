/*
 * Registers four activity classes under path keys in the inherited routeMapper, and reports
 * "trend" as the host name that goes with those paths.
 */
package com.luojilab.gen.router;

import com.zentezo.heiye.trend.ui.activity.GifRewardTrendInfoActivity;
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.ReadyPublicTrendActivity;
import com.zentezo.heiye.trend.ui.activity.SquareTrendListActivity;
import com.zentezo.heiye.trend.ui.activity.TrendInfoActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class TrendUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {

        MethodTracer.begin(41584);
        // The inherited setup runs first, and only then are the four path-to-class entries below
        // added.
        super.initMap();
        routeMapper.put("/GifRewardTrendInfoActivity", GifRewardTrendInfoActivity.class);
        routeMapper.put("/ReadyPublicTrendActivity", ReadyPublicTrendActivity.class);
        routeMapper.put("/SquareTrendListActivity", SquareTrendListActivity.class);
        routeMapper.put("/TrendInfoActivity", TrendInfoActivity.class);
        MethodTracer.end(41584);
    }

    @Override
    public String getHost() {
        // A fixed host string, returned on every call; it is the host paired with the paths that
        // initMap registers.
        return "trend";
    }
}
