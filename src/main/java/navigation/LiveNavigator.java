/*
 * Static entry points for live-room pages; each method builds one intent or route from its
 * arguments, sends it, and is bracketed by MethodTracer calls with a matching id. Unlike the other
 * navigators it has no static block, so no router module is loaded when this class initialises.
 */
package navigation;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.module.live.MyLiveStudioActivityIntent;

import app.route.LiveStudioRoute;

/**
 * 直播路由导航 - 门面模式
 * 提供统一的直播模块页面跳转入口
 */
public class LiveNavigator {

    /**
     * 打开我的直播间页面
     */
    public static void openMyLiveStudio(Context context, long id, boolean refreshRoom, boolean refreshVoice) {
        MethodTracer.i(48495);
        new MyLiveStudioActivityIntent(context, id, refreshRoom, refreshVoice).send();
        MethodTracer.o(48495);
    }

    /**
     * 打开直播间页面
     */
    public static void openLiveChannel(Context context, long roomId, long anchorId) {
        MethodTracer.i(48496);
        new LiveStudioRoute(context, roomId, anchorId).send();
        MethodTracer.o(48496);
    }
}
