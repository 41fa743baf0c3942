/*
 * Static entry points for opening pages of the home module: each method builds one route or intent
 * object from its arguments and calls send, or sendForResult with the caller's request code. The
 * static block asks RouterNavigator to load the "home" module when the class is first initialised,
 * which happens before any of the methods can run. Every method is bracketed by MethodTracer.i and
 * MethodTracer.o, and each pair uses the same numeric id on entry and exit.
 */
package navigation;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.module.home.NavBarActivityIntent;

import app.route.ValidatePhoneRoute;
import home.intent.DealingSlipRoute;
import home.intent.DebugSettingRoute;
import router.RouterNavigator;

/**
 * 首页路由导航 - 门面模式
 * 提供统一的首页模块页面跳转入口
 */
public class HomeNavigator {

    static {
        // Class initialisation runs this ahead of any static method body, so the load request is
        // always issued before the first route is sent.
        RouterNavigator.getInstance().loadModule("home");
    }

    /**
     * 打开 DealingSlipRoute 对应的页面
     */
    public static void openHomeMain(Context context) {
        MethodTracer.i(48490);
        new DealingSlipRoute(context).send();
        MethodTracer.o(48490);
    }

    /**
     * 打开 DebugSettingRoute 对应的页面
     */
    public static void openHomeSecondary(Context context) {
        MethodTracer.i(48489);
        new DebugSettingRoute(context).send();
        MethodTracer.o(48489);
    }

    /**
     * 打开导航栏页面
     */
    public static void openNavBar(Context context, int index, int serviceStatus,
                                  boolean listenPublicity, boolean pickUpService,
                                  boolean jumpImmediately) {
        MethodTracer.i(48491);
        // All five values pass through by position; swapping two of the booleans would still
        // compile but would change what the page receives.
        new NavBarActivityIntent(context, index, serviceStatus, listenPublicity, pickUpService, jumpImmediately).send();
        MethodTracer.o(48491);
    }

    /**
     * 打开 ValidatePhoneRoute 对应的页面（带返回结果）
     * @param requestCode 请求码
     */
    public static void openNavBarTab(Context context, int index, int requestCode) {
        MethodTracer.i(48494);
        // index goes to the route's constructor, while requestCode is passed separately to
        // sendForResult rather than stored in the route.
        new ValidatePhoneRoute(context, index).sendForResult(requestCode);
        MethodTracer.o(48494);
    }

    /**
     * 打开 ValidatePhoneRoute 对应的页面（带标题和返回结果）
     * @param title 页面标题
     * @param requestCode 请求码
     */
    public static void openNavBarTabWithTitle(Context context, int index, String title, int requestCode) {
        MethodTracer.i(48493);
        // Same route as openNavBarTab with the extra title argument; both dispatch through
        // sendForResult.
        new ValidatePhoneRoute(context, index, title).sendForResult(requestCode);
        MethodTracer.o(48493);
    }
}
